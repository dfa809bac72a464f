package tv.solrozo.modules.main.user

/**
 * Top-level public constant, so it can be read without an instance.
 */
const val sizeDp = 85f
