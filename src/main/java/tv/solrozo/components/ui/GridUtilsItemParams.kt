package tv.solrozo.components.ui

import androidx.recyclerview.widget.RecyclerView

///
/// 封装了GridView布局下列表类容器的间距修复功能的参数数据
///
data class GridUtilsItemParams (
        val size: Int = 0,
        val decoration: RecyclerView.ItemDecoration? = null
)
