/*
 * Bundles script snippets, music, title, author, lyrics and a URL, and condenses them into a
 * MeiPianInfo summary.
 */
package tv.solrozo.main.create.vlog.choosesong

import tv.solrozo.main.create.model.UserFileType

//复杂对象
class MeiPianObject(
    val scripts: ArrayList<ScriptSnippet>,
    val music: MeiPianMusic,
    val title: String,
    val authorNickname: String,
    var lyrics: String = "",
    val url: String
){

    fun createMeiPianInfo(): MeiPianInfo {
        var cover = ""
        // Returning to the run label exits both nested forEach loops at the first photo with a
        // non-empty path.
        kotlin.run loop@{
            scripts.forEach {
                it.materials.forEach { item ->
                    if (item.type == UserFileType.PHOTO && item.path.isNotEmpty()) {
                        cover = item.path
                        return@loop
                    }
                }
            }
        }
        var des = ""
        kotlin.run loop@{
            scripts.forEach {
                if (it.des.isNotEmpty()) {
                    des = it.des
                    return@loop
                }
            }
        }
        // Cover or description stays empty when no snippet supplies one.
        return MeiPianInfo(title, des, cover)
    }
}
