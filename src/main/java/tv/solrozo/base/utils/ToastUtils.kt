/*
 * Queues toast messages and shows them one at a time on the main thread. showToast posts each
 * request to a main-looper handler, so enqueueMessage, showNext and onToastExpired all run on that
 * thread and share queue, showing and currentMessage without locks. showNext takes the next entry,
 * shows it and schedules onToastExpired after DISPLAY_DURATION, which moves on to the following
 * entry. showError and showDisplayable feed errors into the same queue.
 */
package tv.solrozo.base.utils

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.Toast

object ToastUtils {
    /** The object itself, for callers that read X.instance. */
    val instance get() = this

    private const val DISPLAY_DURATION = 2000L
    private val handler = Handler(Looper.getMainLooper())
    private val queue = ArrayDeque<Pair<Context, String>>()
    private var showing = false
    private var currentMessage: String? = null
    fun showToast(context: Context, message: String) {
        handler.post { enqueueMessage(message, context) }
    }

    // Skips a message that is already on screen or was just queued
    private fun enqueueMessage(message: String, context: Context) {
        if (showing && currentMessage == message) return
        if (queue.lastOrNull()?.second == message) return
        // Keeps the application context, since the entry may be shown after the caller's own
        // context is gone.
        queue.addLast(context.applicationContext to message)
        if (!showing) showNext()
    }

    fun onToastExpired() {
        showing = false
        showNext()
    }

    private fun showNext() {
        // An empty queue clears both flags, so the next enqueueMessage starts display again.
        val (context, message) = queue.removeFirstOrNull() ?: run {
            showing = false
            currentMessage = null
            return
        }
        showing = true
        currentMessage = message
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
        handler.postDelayed({ onToastExpired() }, DISPLAY_DURATION)
    }

    fun showError(context: Context, error: Throwable) {
        if (error is Displayable) {
            showDisplayable(context, error)
        } else {
            showToast(context, "出错了，请稍后再试")
        }
    }

    fun showDisplayable(context: Context, displayable: Displayable) {
        // A null displayMessage shows nothing.
        displayable.displayMessage?.let { showToast(context, it) }
    }
}
