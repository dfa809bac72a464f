/*
 * An immutable pairing of a temporary lyrics file path and a saved flag.
 */
package tv.solrozo.modules.solrozo.create.chooselyrics

class EditLyricsEvent(val tempLyricsPath: String,val saved: Boolean) {

}
