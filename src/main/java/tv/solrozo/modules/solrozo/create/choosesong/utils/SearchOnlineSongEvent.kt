package tv.solrozo.modules.solrozo.create.choosesong.utils

/**
 * 在线匹配音频
 */
class SearchOnlineSongEvent(val title: String, val artist: String)
