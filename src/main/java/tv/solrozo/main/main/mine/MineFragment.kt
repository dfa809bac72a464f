package tv.solrozo.main.main.mine

/**
 * Measured in dp, not pixels; multiply by display density for pixels.
 */
private const val TABBAR_HEIGHT_DP = 45f
