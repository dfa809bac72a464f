/*
 * Turns integer codes or lowercase names into Sex values, with Unknown for anything unrecognized.
 */
package tv.solrozo.components.user

enum class Sex(val index: Int) {
    Male(0),
    Female(1),
    Unknown(2);

    companion object {
        /**
         * Any code other than 0 or 1 yields Unknown, so 2, 7 and -1 all give Unknown.
         */
        fun fromIndex(value: Int): Sex {
            return when (value) {
                Male.index -> Male
                Female.index -> Female
                else -> Unknown
            }
        }

        /**
         * Matching is case-sensitive, so "Male" gives Unknown.
         */
        fun fromName(value: String): Sex {
            return when (value) {
                "male" -> Male
                "female" -> Female
                else -> Unknown
            }
        }
    }
}
