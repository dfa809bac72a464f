/*
 * Shows a bottom dialog that lists the report reasons from the main module config and tracks which
 * one is picked. The constructor builds one inflated row per entry. Each row's click stores its
 * index in selectedIndex and restyles every row through refreshSelection. getSelectedType maps
 * that index back to the entry's type for the caller.
 */
package tv.solrozo.modules.main.user

import android.graphics.Color
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import tv.solrozo.base.BaseApplication
import tv.solrozo.libraries.ui.DisplayUtils
import tv.solrozo.libraries.ui.dialog.BottomDialog
import tv.solrozo.libraries.ui.view.Button
import tv.solrozo.libraries.ui.view.Container
import tv.solrozo.modules.main.MainConfig
import tv.solrozo.modules.main.MainModule
import tv.solrozo.modules.main.R

class ReportPopupView(val fragment: UserInfoFragment): BottomDialog(fragment, R.layout.main_report_popup_view) {

    //当前选中的举报项下标
    var selectedIndex: Int = 1
    /**
     * Assigned from the dialog layout during construction by buildReportList.
     */
    var okButton : Button? = null


    init {
        buildReportList()

    }

    private fun buildReportList() {
        findViewById<AppCompatImageView>(R.id.close_image_view).apply {
            setOnClickListener {
                this@ReportPopupView.dismiss()
            }
        }

        val reportContentContainer = findViewById<LinearLayout>(R.id.report_content_container)
        okButton = findViewById<Button>(R.id.ok_button)

        // Clears any views already in the layout so the rows match report_list exactly and each
        // child index equals its list index.
        reportContentContainer.removeAllViews()

        val config = MainModule.instance.config
        for((index,item) in config.report_list.withIndex()){
            val convertView = LayoutInflater.from(this.fragment.requireActivity()).inflate(R.layout.main_report_popup_view_item, null, false)

            val itemContainer = convertView.findViewById<Container>(R.id.item_container)
            val titleTextView = convertView.findViewById<AppCompatTextView>(R.id.title_text_view)
            val selectImageView = convertView.findViewById<AppCompatImageView>(R.id.select_image_view)

            titleTextView.text = item.name

            // selectedIndex starts at 1, so the second entry is highlighted at first; with fewer
            // than two entries, no row is.
            if(index == selectedIndex){
                itemContainer.setBackgroundColor(Color.parseColor("#FFF9EB"))
                selectImageView.isSelected = true
                itemContainer.borderWidth = DisplayUtils.dpToPx(BaseApplication.instance, 1.5f)

            }else{
                itemContainer.setBackgroundColor(Color.parseColor("#EEEEEE"))
                selectImageView.isSelected = false
                itemContainer.borderWidth = 0
            }

            itemContainer.setOnClickListener {
                // The captured loop index becomes the selection; refreshSelection then restyles
                // all rows rather than only the old and new ones.
                selectedIndex = index

                refreshSelection(reportContentContainer)
            }

            reportContentContainer.addView(convertView)
        }
    }

    private fun refreshSelection(reportContentContainer: LinearLayout){
        // Child position stands in for report_list position, which holds only because
        // buildReportList adds the rows in list order.
        for(index in 0 until reportContentContainer.childCount){
            val convertView = reportContentContainer.getChildAt(index)

            val itemContainer = convertView.findViewById<Container>(R.id.item_container)
            val selectImageView = convertView.findViewById<AppCompatImageView>(R.id.select_image_view)

            if(index == selectedIndex){
                itemContainer.setBackgroundColor(Color.parseColor("#FFF9EB"))
                selectImageView.isSelected = true
                itemContainer.borderWidth = DisplayUtils.dpToPx(BaseApplication.instance, 1.5f)

            }else{
                itemContainer.setBackgroundColor(Color.parseColor("#EEEEEE"))
                selectImageView.isSelected = false
                itemContainer.borderWidth = 0
            }

        }
    }
    fun getSelectedType(): Int{
        val config = MainModule.instance.config
        // getOrNull guards an out-of-range index: with an empty or one-entry list and the default
        // index 1, the result is 0.
        val item = config.report_list.getOrNull(selectedIndex)
        return item?.type ?:0
    }
}
