/*
 * Shows a level screen whose title, gradient colors and wording are chosen by
 * viewModel.arguments.levelType, with a horizontal list of grades, a progress bar and numbered
 * tips for each grade. onCreateContentView wires the views, then either binds the response already
 * held in MyLevelViewModel or asks MyLevelPresenter to fetch it. The presenter's posted value
 * reaches bindGradeResponse through the gradeLiveData observer. MyLevelAdapter calls back into
 * isSelectedPosition and selectLevel, which share viewModel.selectedIndex with bindGradeResponse
 * and showTips, so the selection lasts as long as the view model does.
 */
package tv.solrozo.modules.main.mine

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import tv.solrozo.base.BaseApplication
import tv.solrozo.base.screen.BaseScreenFragment
import tv.solrozo.base.screen.PageNavigator
import tv.solrozo.base.screen.ViewBindingHolder
import tv.solrozo.libraries.ui.DisplayUtils
import tv.solrozo.libraries.ui.setRoundCornersDp
import tv.solrozo.modules.main.databinding.MainMineMyLevelFragmentBinding

class MyLevelFragment :
    BaseScreenFragment<MyLevelArguments, MyLevelViewModel, MyLevelPresenter>() {

    /**
     * Every view access goes through requireBinding, so setBinding has to run first in
     * onCreateContentView.
     */
    private val bindingHolder = ViewBindingHolder<MainMineMyLevelFragmentBinding>(this)
    /**
     * Kept so bindGradeResponse and selectLevel can scroll the list; it is null until
     * onCreateContentView creates it.
     */
    private var layoutManager: LinearLayoutManager? = null

    override fun onCreateContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        bindingHolder.setBinding(
            MainMineMyLevelFragmentBinding.inflate(
                inflater,
                container,
                false
            )
        )

        // Grades scroll sideways, and the adapter gets this fragment so its items can query and
        // change the selection.
        layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        bindingHolder.requireBinding().myLevelRecyclerView.layoutManager = layoutManager
        bindingHolder.requireBinding().myLevelRecyclerView.adapter = MyLevelAdapter(this)
        bindingHolder.requireBinding().myLevelTitleTextView.text = getLevelTitle()
        bindingHolder.requireBinding().levelTitleTextView.text = getLevelTitle()

        bindingHolder.requireBinding().closeImageView.setOnClickListener {
            PageNavigator.finishWithNavigator(navigator)
        }

        applyBackgrounds()

        viewModel.gradeLiveData.observe(viewLifecycleOwner) { data ->
            bindGradeResponse(data)
        }

        // When the view model already holds a response, it is bound right away instead of being
        // fetched again. Otherwise the presenter loads it, and the observer above binds the posted
        // value.
        val gradeData = viewModel.gradeLiveData.value
        if (gradeData != null) {
            bindGradeResponse(gradeData)
        } else {
            presenter.loadGradeData()
        }

        return bindingHolder.requireBinding().root
    }

    override fun isSwipeBackEnabled() = true

    override fun isNavigationBarHidden2() = true

    @SuppressLint("SetTextI18n", "NotifyDataSetChanged")
    private fun bindGradeResponse(data: KaraokeGradeResponse) {
        // gradeIndex is the default grade found by the presenter; getOrNull leaves the text null
        // when the index is -1 or out of range.
        bindingHolder.requireBinding().levelTextView.text =
            data.grade_list.getOrNull(viewModel.gradeIndex)?.grade

        // The grade after gradeIndex is the next target. When it exists, the count shows
        // upgrade_amount minus amount, so 1200 - 300 gives 900. When the current grade is the last
        // one, the count is hidden.
        data.grade_list.getOrNull(viewModel.gradeIndex + 1)?.let {
            bindingHolder.requireBinding().countTextView.visibility = View.VISIBLE
            bindingHolder.requireBinding().nextGradeTextView.text = "距离${it.grade}级还需"
            bindingHolder.requireBinding().countTextView.text =
                "${data.upgrade_amount - data.amount}钻石"
        } ?: kotlin.run {
            bindingHolder.requireBinding().countTextView.visibility = View.GONE
        }

        // The received or sent wording follows the level type, and any type other than KTVRoom or
        // Money takes the default wording.
        bindingHolder.requireBinding().receiverDiamondCountTextView.text = when (viewModel.arguments.levelType) {
            LevelType.KTVRoom.value -> "歌厅已收到 ${data.amount}钻石"
            LevelType.Money.value -> "已送出 ${data.amount}钻石"
            else -> "个人已收到 ${data.amount}钻石"
        }

        bindingHolder.requireBinding().diamondTotalTextView.text = "${data.upgrade_amount}钻石"
        bindingHolder.requireBinding().myLevelProgressBg.setRoundCornersDp(10f, BaseApplication.instance)
        // The bar color is chosen per level type, in the same three-way split used in
        // applyBackgrounds.
        val levelProgressColor = when (viewModel.arguments.levelType) {
            LevelType.KTVRoom.value -> Color.parseColor("#535DD6")
            LevelType.Money.value -> Color.parseColor("#AE33C3")
            else -> Color.parseColor("#D52746")
        }
        bindingHolder.requireBinding().myLevelProgressBg.setBackgroundColor(levelProgressColor)

        (bindingHolder.requireBinding().myLevelProgressView.layoutParams as? ConstraintLayout.LayoutParams)?.let {
            // The progress width is a fraction of the bar's constraint width, so amount 300 of
            // upgrade_amount 1200 gives 0.25. layoutParams is assigned back so the new width gets
            // laid out.
            it.matchConstraintPercentWidth = (data.amount.toFloat() / data.upgrade_amount)
            bindingHolder.requireBinding().myLevelProgressView.layoutParams = it
        }

        // The adapter's list is replaced wholesale, so a full notifyDataSetChanged redraws every
        // item.
        val gradeAdapter = bindingHolder.requireBinding().myLevelRecyclerView.adapter
        (gradeAdapter as? MyLevelAdapter)?.apply {
            gradeList.clear()
            gradeList.addAll(data.grade_list)
            notifyDataSetChanged()
        }

        // Restores the current selection. It starts at the default grade and keeps any later tap
        // made through selectLevel.
        layoutManager?.scrollToPosition(viewModel.selectedIndex)
        showTips(viewModel.selectedIndex)
    }

    /**
     * Uses the same split on levelType as the texts and colors: KTVRoom, Money, or anything else.
     */
    private fun getLevelTitle(): String = when (viewModel.arguments.levelType) {
        LevelType.KTVRoom.value -> "歌厅等级"
        LevelType.Money.value -> "财富等级"
        else -> "歌手等级"
    }

    /**
     * Called by the adapter to decide which item to style as selected.
     */
    fun isSelectedPosition(position: Int) = viewModel.selectedIndex == position

    /**
     * Both the old and the new positions are redrawn, so only one item looks selected. The offset
     * centers the item: a screen width of 1080 and an itemWidth of 200 give 540 - 100 = 440 px
     * from the list's start.
     */
    fun selectLevel(adapter: MyLevelAdapter, position: Int, itemWidth: Int) {
        val lastSelectedPosition = viewModel.selectedIndex
        viewModel.selectedIndex = position
        adapter.notifyItemChanged(lastSelectedPosition)
        adapter.notifyItemChanged(position)
        val offset = DisplayUtils.getScreenSize(requireActivity()).width / 2 - itemWidth / 2
        layoutManager?.scrollToPositionWithOffset(position, offset)
        showTips(position)
    }

    /**
     * Rebuilds the tips area for the grade at position and numbers each tip from 1. An unknown
     * position or a missing tip list leaves the area empty.
     */
    fun showTips(position: Int) {
        bindingHolder.requireBinding().tipsContainer.removeAllViews()
        viewModel.gradeLiveData.value?.grade_list?.getOrNull(position)?.list?.let {
            it.forEachIndexed { index, tip ->
                addTipView(bindingHolder.requireBinding().tipsContainer, "${index + 1}、$tip")
            }
        }
    }

    private fun addTipView(container: LinearLayout, tip: String) {
        val tipView = TextView(this.requireContext())
        tipView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f)
        tipView.setTextColor(Color.parseColor("#333333"))
        tipView.text = tip
        val layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        // Adds 15 dp above and below each tip.
        val margin = DisplayUtils.dpToPx(BaseApplication.instance, 15f)
        layoutParams.topMargin = margin
        layoutParams.bottomMargin = margin
        container.addView(tipView, layoutParams)
    }

    private fun applyBackgrounds() {
        // The page background is a top-to-bottom gradient of two colors, chosen per level type.
        var gd = GradientDrawable()
        gd.gradientType = GradientDrawable.LINEAR_GRADIENT
        gd.orientation = GradientDrawable.Orientation.TOP_BOTTOM
        when (viewModel.arguments.levelType) {
            LevelType.KTVRoom.value -> gd.setColors(
                intArrayOf(
                    Color.parseColor("#77BCED"),
                    Color.parseColor("#6783EE")
                )
            )
            LevelType.Money.value -> gd.setColors(
                intArrayOf(
                    Color.parseColor("#D686FF"),
                    Color.parseColor("#CF4EE4")
                )
            )
            else -> gd.setColors(
                intArrayOf(
                    Color.parseColor("#FF786B"),
                    Color.parseColor("#E44667")
                )
            )
        }
        bindingHolder.requireBinding().myLevelContainer.background = gd

        // The card background is a new drawable with rounded corners and a thin stroke. It fades
        // left to right from one color to the same hue at lower alpha.
        gd = GradientDrawable()
        gd.cornerRadius = DisplayUtils.dpToPx(BaseApplication.instance, 10f).toFloat()
        gd.setStroke(DisplayUtils.dpToPx(BaseApplication.instance, 1f), Color.parseColor("#33FFFFFF"))
        when (viewModel.arguments.levelType) {
            LevelType.KTVRoom.value -> gd.colors =
                intArrayOf(Color.parseColor("#6A89EB"), Color.parseColor("#AA6A89EB"))
            LevelType.Money.value -> gd.colors =
                intArrayOf(Color.parseColor("#D04EE6"), Color.parseColor("#AAD04EE6"))
            else -> gd.colors =
                intArrayOf(Color.parseColor("#F2516C"), Color.parseColor("#AAF2516C"))
        }
        gd.orientation = GradientDrawable.Orientation.LEFT_RIGHT
        bindingHolder.requireBinding().cardContainer.background = gd
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }
}
