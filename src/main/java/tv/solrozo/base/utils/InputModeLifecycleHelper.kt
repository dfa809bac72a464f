package tv.solrozo.base.utils

import android.view.Window
import android.view.WindowManager
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Sets the window's soft input mode while the observed lifecycle is resumed and puts the earlier
 * mode back when it pauses.
 */
class InputModeLifecycleHelper(private val window: Window?, private val mode: Mode) : DefaultLifecycleObserver {

    enum class Mode(val flag: Int) {
        ADJUST_PAN(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
    }

    private var previousMode: Int? = null

    override fun onResume(owner: LifecycleOwner) {
        val window = window ?: return
        previousMode = window.attributes.softInputMode
        window.setSoftInputMode(mode.flag)
    }

    override fun onPause(owner: LifecycleOwner) {
        val previous = previousMode ?: return
        window?.setSoftInputMode(previous)
        previousMode = null
    }
}
