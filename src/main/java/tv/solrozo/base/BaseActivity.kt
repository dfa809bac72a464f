/*
 * Base activity that adds a keyboard-height popup, a check for a navigation bar background view,
 * and a sequential runtime permission flow. The flow requests each ungranted permission one at a
 * time under request code 1000 and folds each result into permissionState. It reports the final
 * state through the callback once the queue empties or a permission can no longer be requested.
 * Subclasses hook in through onPermissionRequest and onPermissionFlowFinished.
 */
package tv.solrozo.base

import android.content.pm.PackageManager
import android.view.Display
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.view.children
import tv.solrozo.libraries.utils.Permission

open class BaseActivity : AppCompatActivity(), OnKeyboardChangeListener {

    /**
     * Created on the first resume and dismissed and cleared in onDestroy.
     */
    private var keyboardPopup: HeightProviderPopupWindow? = null
    private var permissionCallback: ((PermissionState) -> Unit)? = null
    private var showRationale: Boolean = false
    /**
     * Only ever set to true; it stays null when no such child exists, so the search reruns on each
     * focus change.
     */
    var navBarBackgroundFound: Boolean? = null
        private set
    private val pendingPermissions = ArrayList<Permission>()

    /**
     * Reset to Granted on each request. Once it becomes NotRequest, a later Denied never
     * overwrites it.
     */
    private var permissionState = PermissionState.Granted

    var navigationBarColor: Int
        get() = this.window.navigationBarColor
        set(value) {
            this.window.navigationBarColor = value
        }

    override fun onDestroy() {
        permissionCallback = null
        super<AppCompatActivity>.onDestroy()

        keyboardPopup?.apply {
            dismiss()
        }
        keyboardPopup = null
    }

    override fun onResume() {
        super<AppCompatActivity>.onResume()

        if (keyboardPopup == null) {
            val popupWindow = HeightProviderPopupWindow(this).apply {
                onKeyboardChangeListener = this@BaseActivity
            }
            keyboardPopup = popupWindow

            val decorView = this.window.decorView
            // Posted so the show is attempted after the decor view is laid out; showKeyboardPopup
            // skips it if the window is not yet showable.
            decorView.post {
                showKeyboardPopup(this@BaseActivity)
            }
        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super<AppCompatActivity>.onWindowFocusChanged(hasFocus)

        if (navBarBackgroundFound == null) {
            (window.decorView as? ViewGroup)?.also { decorView ->
                decorView.children.forEach {
                    // getResourceEntryName cannot resolve View.NO_ID.
                    if (it.id != View.NO_ID && resources.getResourceEntryName(it.id) == "navigationBarBackground") {
                        navBarBackgroundFound = true
                        return@also
                    }
                }
            }
        }
    }

    override fun onActivityVisible() {
        super.onActivityVisible()
    }

    override fun onKeyboardHeightChanged(height: Int) {
        super.onKeyboardHeightChanged(height)
    }

    /**
     * True only for a live activity whose view is attached and sits on a valid display.
     */
    fun isViewShowable(decorView: View?): Boolean {
        if (isDestroyed || isFinishing || decorView == null) {
            return false
        }
        if (!decorView.isAttachedToWindow) {
            return false
        }

        val display = decorView.display ?: return false
        if (display.displayId == Display.INVALID_DISPLAY) {
            return false
        }
        return true
    }

    /**
     * Queues only ungranted permissions. If all are already granted, the queue is empty and the
     * callback fires at once with Granted.
     */
    fun requestPermissions(permissions: List<Permission>, showRationale: Boolean, onPermissionState: (PermissionState) -> Unit) {
        pendingPermissions.clear()
        this.permissionState = PermissionState.Granted
        this.showRationale = showRationale
        permissions.forEach {
            if (it.isGranted()) {
                return@forEach
            }
            pendingPermissions.add(it)
        }
        this.permissionCallback = onPermissionState
        requestNextPermission(showRationale = showRationale)
    }

    private fun requestNextPermission(showRationale: Boolean) {
        // Ends the flow when the queue is empty or a permission became NotRequest; any remaining
        // queued permissions are never asked.
        if (pendingPermissions.isEmpty() || permissionState == PermissionState.NotRequest) {
            onPermissionFlowFinished()
            permissionCallback?.invoke(permissionState)
            return
        }

        val permission = pendingPermissions.removeAt(0)
        // Only one permission goes to the system per request; the hook is told after the request
        // is issued.
        ActivityCompat.requestPermissions(this, arrayOf(permission.name), 1000)
        onPermissionRequest(permission, showRationale)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // A denial without a rationale gives NotRequest; a denial with one gives Denied unless
        // NotRequest is already set. For example, camera denied with a rationale gives Denied and
        // the next permission is asked; a later denial without a rationale gives NotRequest and
        // the flow ends.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode != 1000) {
            return
        }
        for (i in permissions.indices) {
            val permission = permissions[i] ?: continue
            val granted = grantResults[i] == PackageManager.PERMISSION_GRANTED
            if (granted) {
                continue
            }

            val shouldShowRequest = ActivityCompat.shouldShowRequestPermissionRationale(this, permission)
            if (!shouldShowRequest) {
                permissionState = PermissionState.NotRequest
            } else if (permissionState != PermissionState.NotRequest) {
                permissionState = PermissionState.Denied
            }
        }
        // Uses the flag stored by requestPermissions.
        requestNextPermission(showRationale)
    }

    protected open fun onPermissionRequest(permission: Permission, showRationale: Boolean) {

    }

    protected open fun onPermissionFlowFinished() {

    }

    private companion object {
        private fun showKeyboardPopup(activity: BaseActivity) {
            val decorView = activity.window.decorView
            if (!activity.isViewShowable(decorView)) {
                return
            }

            // Any exception from showing the popup is swallowed, so a failed show leaves no popup
            // but does not crash the activity.
            runCatching {
                activity.keyboardPopup?.showAtLocation(decorView,0,0,0)
            }
        }
    }
}
