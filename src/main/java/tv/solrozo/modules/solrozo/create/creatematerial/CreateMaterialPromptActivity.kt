package tv.solrozo.modules.solrozo.create.creatematerial

import kotlinx.serialization.json.Json

private const val MODE_ONE = 1

private const val MODE_TWO = 2

private const val MODE_THREE = 3

private const val DELAY_MILLIS = 2000L

/**
 * Tolerates fields that the local types don't declare.
 */
private val JSON by lazy {
    Json {
        ignoreUnknownKeys = true
    }
}
