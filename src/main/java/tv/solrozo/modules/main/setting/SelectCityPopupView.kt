/*
 * Bottom dialog that picks a province and then, if it has any, one of its cities, using one
 * RecyclerView and one adapter. In province mode, a tap on a province with an empty city list
 * closes the dialog with (province, null). A tap on any other province saves the scroll position,
 * updates the header texts and refills the adapter with that province's cities. In city mode, a
 * tap closes the dialog with (selectedProvince, city). Tapping the province header while cities
 * are shown restores areaList and the saved scroll position. The two click handlers share
 * showingProvinces, selectedProvince and the saved position.
 */
package tv.solrozo.modules.main.setting

import android.annotation.SuppressLint
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import tv.solrozo.base.BaseApplication
import tv.solrozo.libraries.ui.dialog.BottomDialog
import tv.solrozo.modules.main.R

class SelectCityPopupView(
    val fragment: EditMyInfoFragment,
    val areaList: List<CityModel>,
    val callback: (CityModel, CityModel?) -> Unit
) : BottomDialog(fragment, R.layout.main_mine_select_city_popup_view) {
    private var selectedProvince: CityModel? = null
    /**
     * True while the adapter holds areaList, and false while it holds the cities of one province.
     */
    private var showingProvinces = true

    // 记录原始位置和偏移量
    private var firstVisiblePosition = 0
    private var scrollOffset = 0

    init {
        initViews()
    }

    @SuppressLint("InflateParams", "NotifyDataSetChanged", "SetTextI18n")
    private fun initViews() {

        val selectProvinceTextView = findViewById<AppCompatTextView>(R.id.select_province_text_view)
        val selectCityTextView = findViewById<AppCompatTextView>(R.id.select_city_text_view)
        val cityRecyclerView = findViewById<RecyclerView>(R.id.city_recycler_view)

        val cityLinearLayoutManager = LinearLayoutManager(fragment.requireContext(), RecyclerView.VERTICAL, false)
        cityRecyclerView.layoutManager = cityLinearLayoutManager
        val cityRecyclerViewAdapter = SelectCityAdapter(areaList) { adapter, item ->
            if (showingProvinces) {
                selectedProvince = item
                if (item.city.isEmpty()) {
                    dismiss()
                    callback.invoke(item, null)
                } else {
                    // Saved before the list is replaced so that the header click can return to the
                    // same row. The offset is the top of the first visible row's view, or 0 when
                    // no holder exists for that position.
                    firstVisiblePosition = cityLinearLayoutManager.findFirstVisibleItemPosition()
                    val firstVisibleView = cityRecyclerView.findViewHolderForAdapterPosition(firstVisiblePosition)?.itemView
                    scrollOffset = firstVisibleView?.top ?: 0
                    selectProvinceTextView.text = item.province
                    selectProvinceTextView.setTextColor(ContextCompat.getColor(BaseApplication.instance, tv.solrozo.base.R.color.base_text_gray))
                    selectCityTextView.visibility = View.VISIBLE
                    showingProvinces = false

                    adapter.cityList = item.city
                    adapter.notifyDataSetChanged()
                }
            } else {
                dismiss()
                // The province tap that switched to city mode set selectedProvince, so it is
                // non-null here.
                callback.invoke(selectedProvince!!, item)
            }
        }
        cityRecyclerView.adapter = cityRecyclerViewAdapter

        selectProvinceTextView.setOnClickListener {
            if (!showingProvinces) {
                selectCityTextView.visibility = View.GONE
                selectProvinceTextView.text = "选择省份/地区"
                selectProvinceTextView.setTextColor(ContextCompat.getColor(BaseApplication.instance, tv.solrozo.base.R.color.base_text_red))
                cityRecyclerViewAdapter.cityList = areaList
                cityRecyclerViewAdapter.notifyDataSetChanged()
                showingProvinces = true
                cityLinearLayoutManager.scrollToPositionWithOffset(firstVisiblePosition, scrollOffset)
            }
        }
    }
}
