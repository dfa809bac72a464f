package tv.solrozo.components.custom

/**
 * 主Fragment的类型：MainActivity 显示的根页面（路由路径）及其默认标签。
 * value is the name the config's main_fragment_type (or the channel default) gives.
 */
enum class MainFragmentType(val value: String, val path: String, val defaultTab: MainTab) {
    /** 标签：首页（视频流）、K歌、聊天、我的，中间为创作按钮 */
    Main("main", "/main/main", MainTab.Flow),

    /** 标签：首页（创作）、视频流、K歌、聊天、我的 */
    MainSolrozo("main_solrozo", "/main/main_solrozo", MainTab.Create),

    /** 相册创作首页，没有标签 */
    MainPhoto("main_photo", "/main/main_photo", MainTab.Create);

    companion object {
        /** An unknown value gives Main. */
        fun fromValue(value: String): MainFragmentType {
            return entries.firstOrNull { it.value == value } ?: Main
        }
    }
}
