package tv.solrozo.main.main.mine

/**
 * Height is in dp. Type 2 must match the separator branch in SettingAdapter.
 */
class SeparatorSettingItemData(
    val height: Float,
) : SettingItemData(
    // separator view type
    2
) {
}
