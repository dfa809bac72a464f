package tv.solrozo.modules.solrozo.create.choosesong.online

/**
 * 发送搜索事件(由search fragment 发送到 child fragment).
 */
class ChooseSongSearchEvent(val keyword: String)
