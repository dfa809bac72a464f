/*
 * Extension helpers on Context: read the first clipboard item as text, check whether a package has
 * a launch intent, and start that package's launch intent in a new task.
 */
package tv.solrozo.components.utils

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent

/**
 * Returns "" when there is no clipboard service, no clip, or no text on item 0, or when any
 * throwable is raised on the way, such as getItemAt(0) on an empty clip.
 */
fun Context.readClipboardText(): String {
    try {
        return (getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager)?.let {
            it.primaryClip?.let { clip ->
                clip.getItemAt(0)?.let { item ->
                    item.text?.toString()
                }
            }
        } ?: ""
    } catch (tr: Throwable) {
        tr.printStackTrace()
    }
    return ""
}

fun Context.isAppInstalled(packageName: String): Boolean {
    return packageManager.getLaunchIntentForPackage(packageName) != null
}

fun Context.launchApp(packageName: String) {
    try {
        packageManager.getLaunchIntentForPackage(packageName)?.apply {
            // NEW_TASK is required when the receiver is not an Activity; if there is no launch
            // intent, nothing happens.
            flags =
                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED
            startActivity(this)
        }
    } catch (_: SecurityException) {
    }
}
