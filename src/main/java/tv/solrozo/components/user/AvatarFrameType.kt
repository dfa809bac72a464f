/*
 * Lists the avatar frame types with their integer codes; fromIndex maps a code back to its type
 * and returns Image for any code not listed.
 */
package tv.solrozo.components.user

enum class AvatarFrameType(val index: Int) {
    MV(1),
    KG(2),
    Image(3),
    Svga(4);

    companion object {
        fun fromIndex(index: Int): AvatarFrameType {
            if (index == MV.index) {
                return MV
            } else if (index == KG.index) {
                return KG
            } else if (index == Image.index) {
                return Image
            } else if (index == Svga.index || index == 1 || index == 2) {
                return Svga
            }
            return Image
        }
    }
}
