/*
 * Maps garden states to integer codes, and fromIndex turns a raw integer back into a status.
 */
package tv.solrozo.modules.main.mine

enum class GardenStatus (val index: Int) {
    None(0), // 无播种
    Mature(1), // 果实成熟
    CanGrow(2), // 可以成长
    CanGrowNewUser(4), // 新人可以成长
    ;

    companion object {
        fun fromIndex(i: Int): GardenStatus {
            if (i == None.index) {
                return None
            } else if (i == Mature.index) {
                return Mature
            } else if (i == CanGrow.index) {
                return CanGrow
            } else if (i == CanGrowNewUser.index) {
                return CanGrowNewUser
            } else {
                // Any unmatched code, such as 3 or a negative value, falls back to None instead of
                // failing.
                return None
            }
        }
    }
}
