/*
 * Labels kinds of video work, each with a fixed integer value.
 */
package tv.solrozo.main.base.model

enum class VideoWorkLabel(val value: Int) {
    MV(1),
    VLog(2),
    Recite(3);
}
