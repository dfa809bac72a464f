package tv.solrozo.main.create.mv

/**
 * Values follow ChooseLyricsIndicatorType order: Start is 0, End is 1.
 */
private const val START_INDICATOR_TYPE = 0
private const val END_INDICATOR_TYPE = 1
