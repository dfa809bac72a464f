package tv.solrozo.main.ui

///
/// 列表底部弹窗中的一条选项：标题和点击时执行的动作
///
open class ListBottomPopupViewItem(
        val title: String,
        val action: (view: ListBottomPopupView, item: ListBottomPopupViewItem) -> Unit
)
