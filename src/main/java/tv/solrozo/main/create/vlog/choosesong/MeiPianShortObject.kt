/*
 * Holds a simple MV's topic, content and materials, summarising them as MeiPianInfo.
 */
package tv.solrozo.main.create.vlog.choosesong

//简单MV
class MeiPianShortObject(
    val topic: String,
    val authorNickname: String,
    val content: String,
    val material: ArrayList<MeipianMaterial> = arrayListOf(),
    var lyrics: String = "",
    val url: String
){
    fun createMeiPianInfo(): MeiPianInfo {
        var cover = ""
        // Cover is the first non-empty material path, of any type, or empty.
        kotlin.run loop@{
            material.forEach {
                if (it.path.isNotEmpty()) {
                    cover = it.path
                    return@loop
                }
            }
        }
        return MeiPianInfo(topic, content, cover)
    }
}
