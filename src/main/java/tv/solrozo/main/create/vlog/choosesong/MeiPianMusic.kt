/*
 * Holds a music URL, name and description, plus a required hasMusic flag.
 */
package tv.solrozo.main.create.vlog.choosesong

class MeiPianMusic(
    val music_url: String = "",
    val music_name: String = "",
    val music_desc: String = "",
    var hasMusic: Boolean
) {
}
