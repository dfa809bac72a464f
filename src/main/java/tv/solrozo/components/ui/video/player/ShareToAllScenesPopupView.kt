/*
 * Shows a cancelable bottom dialog with a horizontally paged row of share targets, four per page,
 * and a row of page-indicator bars beneath it. The fixed target list goes to the pager adapter.
 * The adapter's click callback closes the dialog first and then hands the chosen ShareScene to the
 * caller's handler. Indicator bars are built once from the page count. Each page change repaints
 * them so that the current page's bar is darker.
 */
package tv.solrozo.components.ui.video.player

import android.graphics.Color
import android.widget.LinearLayout
import androidx.viewpager2.widget.ViewPager2
import tv.solrozo.base.screen.RootScreenFragment
import tv.solrozo.components.R
import tv.solrozo.libraries.ui.DisplayUtils
import tv.solrozo.libraries.ui.dialog.BottomDialog
import tv.solrozo.libraries.ui.view.Container

class ShareToAllScenesPopupView(fragment: RootScreenFragment, onShareSceneClicked: (shareScene: ShareScene) -> Unit)
    : BottomDialog(fragment, R.layout.components_share_to_all_scenes_popup_view, cancelable = true) {

    init {
        val viewPager = findViewById<ViewPager2>(R.id.share_view_pager)
        val indicator = findViewById<LinearLayout>(R.id.share_indicator_container)
        val list = listOf(
            ShareSceneData(R.drawable.components_share_douyin_icon, "抖音", ShareScene.DouYin),
            ShareSceneData(R.drawable.components_share_kuaishou_icon, "快手", ShareScene.Kuaishou),
            ShareSceneData(R.drawable.components_share_wechat_icon, "微信", ShareScene.Session),
            ShareSceneData(R.drawable.components_share_timeline_icon, "朋友圈", ShareScene.Timeline),
        )
        // The dialog is dismissed before the caller's handler runs, so the handler always sees a
        // closing dialog.
        viewPager.adapter = ShareToAllScenesViewPagerAdapter(list) { shareScene ->
            dismiss()
            onShareSceneClicked(shareScene)
        }
        // The page count rounds up, for example (4 + 3) / 4 = 1 and (5 + 3) / 4 = 2. It must match
        // the adapter's getItemCount so that there is exactly one bar per page.
        updateIndicators((list.size + 3) / 4, indicator)
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Every bar is repainted on each change, light except the one at position, so the
                // previous selection is cleared without being tracked.
                for (i in 0 until indicator.childCount) {
                    indicator.getChildAt(i)
                        .setBackgroundColor(Color.parseColor(if (i == position) "#99000000" else "#33000000"))
                }
            }
        })
    }

    /**
     * Builds size identical light bars, each 10 by 4 dp with 2 dp rounded corners and a 2 dp
     * margin on each side.
     */
    private fun updateIndicators(size: Int, indicator: LinearLayout) {
        // Clearing first means a repeated call replaces the bars instead of appending more.
        indicator.removeAllViews()
        for (index in 0 until size) {
            val indicatorItem = Container(indicator.context)
            indicatorItem.cornerRadius = DisplayUtils.dpToPx(indicator.context, 2f).toFloat()
            indicatorItem.setBackgroundColor(Color.parseColor("#33000000"))
            val params = LinearLayout.LayoutParams(DisplayUtils.dpToPx(indicator.context, 10f), DisplayUtils.dpToPx(indicator.context, 4f))
            params.marginStart = DisplayUtils.dpToPx(indicator.context, 2f)
            params.marginEnd = DisplayUtils.dpToPx(indicator.context, 2f)
            indicator.addView(indicatorItem, params)
        }
    }
}
