/*
 * Enum that maps the integer indices 0, 1 and 2 to follow states.
 */
package tv.solrozo.components.user

enum class FollowState(val index: Int) {
    NotFollowed(0),
    Followed(1),
    FollowedEachOther(2);

    companion object {
        // Unknown indices fall back to NotFollowed
        fun fromIndex(i: Int): FollowState {
            // Checks each entry's index in turn, so 2 matches FollowedEachOther, while -1 or 3
            // reach the final else.
            return if (i == NotFollowed.index) {
                NotFollowed
            } else if (i == Followed.index) {
                Followed
            } else if (i == FollowedEachOther.index) {
                FollowedEachOther
            } else {
                NotFollowed
            }
        }
    }
}
