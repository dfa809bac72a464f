/*
 * Computes the item size for a vertical grid that spans the screen width, and returns it with a
 * RecyclerView decoration that spreads the margin evenly between columns; the two must be used
 * together, because each item's horizontal offsets add up to the width taken off that item.
 */
package tv.solrozo.components.ui

import android.app.Activity
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.roundToInt
import tv.solrozo.libraries.ui.DisplayUtils

object GridUtils {


    ///
    /// 此工具根据设备像素和个数、间距设置来计算合适的item尺寸和decoration参数
    ///
    fun getVerticalItemParams(activity: Activity, spanCount: Int, margin: Float): GridUtilsItemParams {
        // Worked numbers: width 1080, spanCount 3 and margin 30 give totalMargin 60, itemSize 340
        // and marginPerItem 20.
        val totalMargin = margin * (spanCount - 1f)
        val itemSize = (DisplayUtils.getScreenSize(activity).width - totalMargin) / spanCount.toFloat()
        val marginPerItem = totalMargin / spanCount.toFloat()

        return GridUtilsItemParams(
                itemSize.roundToInt(),
                object : RecyclerView.ItemDecoration() {

                    ///
                    /// 第i列的左侧偏移为 i * margin / spanCount，右侧补足到每个item分摊的间距
                    /// (列间距均匀)
                    /// |--i=0----|
                    ///       |--i=1----|
                    ///             |--i=2----|
                    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                        // Top and bottom each get half of totalMargin / spanCount, which is 10 px
                        // in that example.
                        outRect.top = Math.round(totalMargin / spanCount / 2f)
                        outRect.bottom = Math.round(totalMargin / spanCount / 2f)

                        val i = parent.getChildAdapterPosition(view)
                        // For that example, left is 0/10/20 and right is 20/10/0 across the
                        // columns, so every gap between neighbours is 30 and each item's offsets
                        // sum to 20.
                        outRect.left = Math.round(i % spanCount * (margin - marginPerItem))
                        outRect.right = Math.round(marginPerItem - outRect.left)
                    }
                }
        )
    }

}
