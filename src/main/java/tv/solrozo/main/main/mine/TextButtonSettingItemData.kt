package tv.solrozo.main.main.mine

// 1: text button view type
class TextButtonSettingItemData(
        val title: String,
        val subtitle: String,
        val onClickedListener: () -> Unit) : SettingItemData(1)
