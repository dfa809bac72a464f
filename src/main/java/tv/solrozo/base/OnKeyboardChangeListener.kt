package tv.solrozo.base

/**
 * Receives the keyboard and window events that HeightProviderPopupWindow and the hosting activity
 * report. A shown or hidden keyboard passes on as a height change (0 when hidden), and a height
 * change as the new bottom level; implementers override the step they need.
 */
interface OnKeyboardChangeListener {
    fun onKeyboardShown(height: Int) {
        onKeyboardHeightChanged(height)
    }

    fun onKeyboardHidden() {
        onKeyboardHeightChanged(0)
    }

    fun onKeyboardHeightChanged(height: Int) {
        onSystemLevelChanged(height)
    }

    fun onSystemLevelChanged(level: Int) {
    }

    fun onActivityVisible() {
    }
}
