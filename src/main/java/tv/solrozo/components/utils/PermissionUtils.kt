/*
 * Shows consent dialogs for four permission areas (record audio, camera, notifications, storage)
 * and sends the user to system settings to grant them. It also offers a grant check. Each show
 * method first makes sure the fragment is attached and its activity is neither finishing nor
 * destroyed. It then builds an AlertDialog whose OK and cancel callbacks go to the matching
 * confirm and cancel handlers. Every confirm handler dismisses the dialog and opens a settings
 * screen with startActivityForResult and request code 1001, so the outcome reaches the activity's
 * onActivityResult; cancel handlers only dismiss. The object holds no state.
 */
package tv.solrozo.components.utils

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.annotation.Size
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import tv.solrozo.base.screen.RootScreenFragment
import tv.solrozo.libraries.ui.dialog.AlertDialog

object PermissionUtils {

    fun onRecordPermissionConfirm(activity: FragmentActivity, dialog: AlertDialog) {
        // Dismissing before leaving for settings means the dialog is already gone when the user
        // comes back.
        dialog.dismiss()
        openAppSettings(activity)
    }

    fun onRecordPermissionCancel(dialog: AlertDialog) {
        dialog.dismiss()
    }

    fun onCameraPermissionConfirm(activity: FragmentActivity, dialog: AlertDialog) {
        dialog.dismiss()
        openAppSettings(activity)
    }

    fun onCameraPermissionCancel(dialog: AlertDialog) {
        dialog.dismiss()
    }

    fun onNotificationPermissionConfirm(activity: FragmentActivity, dialog: AlertDialog) {
        dialog.dismiss()
        // ACTION_APP_NOTIFICATION_SETTINGS exists only from API 26, so older devices go straight
        // to the general app details page.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            try {
                val intent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                intent.putExtra(Settings.EXTRA_APP_PACKAGE, activity.packageName)
                // This uses the same request code as openAppSettings, so the result code alone
                // does not tell which settings page was shown.
                activity.startActivityForResult(intent, 1001)
            } catch (e: Throwable) {
                openAppSettings(activity)
            }
        } else {
            openAppSettings(activity)
        }
    }

    fun onNotificationPermissionCancel(dialog: AlertDialog) {
        dialog.dismiss()
    }

    fun onStoragePermissionConfirm(activity: FragmentActivity, dialog: AlertDialog) {
        dialog.dismiss()
        openAppSettings(activity)
    }

    fun onStoragePermissionCancel(dialog: AlertDialog) {
        dialog.dismiss()
    }

    /**
     * 用当前类的Context变量判断权限申请
     * @param perms Array<String> 申请的权限
     * @return Boolean
     */
    @SuppressLint("ObsoleteSdkInt")
    fun hasPermissions(context: Context, @Size(min = 1) perms: Array<String>): Boolean {
        // 申请的权限为空，这里返回true，不进行申请
        for (perm in perms) {
            // 判断当前类是否有相应权限
            val hasPerm = ContextCompat.checkSelfPermission(context, perm)
            // Permissions are checked in array order, and the first one not granted ends the loop
            // with false.
            if (hasPerm != PackageManager.PERMISSION_GRANTED) {
                return false
            }
        }
        // @Size(min = 1) is only a lint hint, so an empty array is still accepted at runtime and
        // reaches this line.
        return true
    }

    /**
     * 显示开启录音权限的提示框，确认后跳转到应用设置页
     * @param activity FragmentActivity 显示提示框的当前类实例
     */
    fun showRecordAudioDialog(activity: FragmentActivity) {
        // A dialog window cannot be attached to a finishing or destroyed activity, so nothing is
        // shown in that case.
        if (!activity.isFinishing && !activity.isDestroyed) {
            // This builder takes the activity, while the fragment-based dialogs below pass the
            // fragment itself.
            val builder = AlertDialog.Builder(activity)
            builder.title = "开启录音权限"
            builder.content = "你还没有开启录音权限，开启后即可进行K歌"
            builder.okText = "去打开"
            builder.cancelText = "取消"
            builder.onOkClick = { dialog ->
                onRecordPermissionConfirm(activity, dialog)
            }
            builder.onCancelClick = { dialog ->
                onRecordPermissionCancel(dialog)
            }
            builder.build().show()
        }
    }

    /**
     * 需要权限申请的类传递Fragment对象
     * @param fragment RootScreenFragment 申请权限的当前类实例
     */
    fun requestRecordAudio(fragment: RootScreenFragment) {
        // Only the explanatory dialog is shown here; no runtime permission request is made.
        if (!fragment.isDetached && (fragment.activity != null)) {
            // The `!!` relies on the null check above, because activity is read a second time.
            showRecordAudioDialog(fragment.activity!!)
        }
    }

    /**
     * 显示开启拍照权限的提示框
     */
    fun showCameraDialog(fragment: RootScreenFragment) {
        if (!fragment.isDetached && (fragment.activity != null)) {
            // The camera, notification and storage dialogs share this guard shape. The dialog is
            // built from the fragment, but the confirm handler opens settings through the
            // activity.
            fragment.activity?.let { activity ->
                if (!activity.isFinishing && !activity.isDestroyed) {
                    val builder = AlertDialog.Builder(fragment)
                    builder.title = "开启拍照权限"
                    builder.content = "你还没有开启拍照权限，开启后即可使用拍照功能"
                    builder.okText = "去打开"
                    builder.cancelText = "取消"
                    builder.onOkClick = { dialog ->
                        onCameraPermissionConfirm(activity, dialog)
                    }
                    builder.onCancelClick = { dialog ->
                        onCameraPermissionCancel(dialog)
                    }
                    builder.build().show()
                }
            }
        }
    }

    /**
     * 显示开启通知权限的提示框
     */
    fun showNotificationDialog(fragment: RootScreenFragment) {
        if (!fragment.isDetached && (fragment.activity != null)) {
            fragment.activity?.let { activity ->
                if (!activity.isFinishing && !activity.isDestroyed) {
                    val builder = AlertDialog.Builder(fragment)
                    builder.title = "开启通知权限"
                    builder.content = "为了能及时收到其他用户给您的作品的点赞评论，请打开系统通知功能"
                    builder.okText = "去打开"
                    builder.cancelText = "取消"
                    builder.onOkClick = { dialog ->
                        onNotificationPermissionConfirm(activity, dialog)
                    }
                    builder.onCancelClick = { dialog ->
                        onNotificationPermissionCancel(dialog)
                    }
                    builder.build().show()
                }
            }
        }
    }

    /**
     * 显示开启存储权限的提示框
     */
    fun showStorageDialog(fragment: RootScreenFragment) {
        if (!fragment.isDetached && (fragment.activity != null)) {
            fragment.activity?.let { activity ->
                if (!activity.isFinishing && !activity.isDestroyed) {
                    val builder = AlertDialog.Builder(fragment)
                    builder.title = "开启存储权限"
                    builder.content = "你还没有开启存储权限，开启后即可使用选择照片、视频、下载视频等功能"
                    builder.okText = "去打开"
                    builder.cancelText = "取消"
                    builder.onOkClick = { dialog ->
                        onStoragePermissionConfirm(activity, dialog)
                    }
                    builder.onCancelClick = { dialog ->
                        onStoragePermissionCancel(dialog)
                    }
                    builder.build().show()
                }
            }
        }
    }

    /**
     * Builds a package: URI from the activity's own package name, which opens that app's details
     * page in system settings.
     */
    fun openAppSettings(activity: Activity) {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        intent.data = Uri.fromParts("package", activity.packageName, null)
        activity.startActivityForResult(intent, 1001)
    }

}
