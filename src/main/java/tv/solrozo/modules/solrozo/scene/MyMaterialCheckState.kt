/*
 * Review states of a material, each with an integer index. fromIndex maps 1 and 2 to Accepted and
 * Rejected, and any other value to Reviewing.
 */
package tv.solrozo.modules.solrozo.scene

enum class MyMaterialCheckState(val index: Int) {
    Reviewing(0),
    Accepted(1),
    Rejected(2);

    companion object {
        public fun fromIndex(index: Int): MyMaterialCheckState {
            if (index == Accepted.index) {
                return Accepted
            }
            if (index == Rejected.index) {
                return Rejected
            }
            return Reviewing
        }
    }
}
