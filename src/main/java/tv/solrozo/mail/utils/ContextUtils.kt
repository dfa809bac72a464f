/*
 * Context helpers for reading the first clipboard item as text, checking whether a package can be
 * launched, and launching it.
 */
package tv.solrozo.mail.utils

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent

fun Context.getClipboardText(): String = try {
    val manager = getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
    // Gives an empty string when there is no clipboard service, no clip, no text, or when anything
    // throws.
    manager?.primaryClip?.getItemAt(0)?.text?.toString() ?: ""
} catch (e: Throwable) {
    e.printStackTrace()
    ""
}

fun Context.isInstalled(packageName: String) = packageManager.getLaunchIntentForPackage(packageName) != null

fun Context.openApp(packageName: String) {
    val intent = packageManager.getLaunchIntentForPackage(packageName) ?: return
    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED
    startActivity(intent)
}
