package tv.solrozo.modules.solrozo.create.components.draft.model

/**
 * Render state of a draft, stored as an Int in MVConfig/MVUserConfig.renderState.
 * The rewrite pipeline advances STARTED, SELECT_SINGER, REWRITING, REWRITTEN and ends in IDLE;
 * a song re-render goes processing, then completed, or FAILED on error.
 */
enum class RenderState(val state: Int) {
    FAILED(-1);

    companion object {
        const val IDLE = 0
        const val STARTED = 1
        const val SELECT_SINGER = 2
        const val REWRITING = 3
        const val REWRITTEN = 4
        const val processing = 5
        const val completed = 6

        fun defaultState(): Int = IDLE

        fun pending(): Int = processing

        fun completed(): Int = completed

        fun failed(): Int = FAILED.state
    }
}
