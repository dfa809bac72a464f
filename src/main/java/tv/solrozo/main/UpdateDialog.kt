/*
 * Shows an update prompt and hands an APK to the system installer, downloading it first when the
 * update is forced. Construction finds the views and sets a dismiss callback; a click goes through
 * onUpdateClick either straight to launchInstaller or to downloadUpdate, whose listener hops back
 * to the UI thread through parentActivity before touching views. setDownloading swaps the button
 * and message for the progress bar while a download runs. Dismissal nulls the view fields, so
 * download callbacks that arrive later reach only null-safe calls and change nothing.
 */
package tv.solrozo.main

import android.content.Intent
import android.text.method.ScrollingMovementMethod
import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.FileProvider
import java.io.File
import tv.solrozo.R
import tv.solrozo.base.BaseApplication
import tv.solrozo.base.http.DownloadListener
import tv.solrozo.base.http.DownloadRequest
import tv.solrozo.base.http.NetworkManager
import tv.solrozo.components.ComponentsFileManager
import tv.solrozo.libraries.ui.dialog.CenterDialog
import tv.solrozo.libraries.ui.view.Button
import tv.solrozo.libraries.utils.deleteRecursivelyIf

class UpdateDialog(
    val parentActivity: AppCompatActivity, val updateMessage: String, val updateUrl: String,
    val forceUpdate: Boolean
) : CenterDialog(parentActivity, R.layout.app_update_dialog, !forceUpdate) {
    private var progressBar: ProgressBar? = null
    private var updateButton: Button? = null
    private var messageTextView: AppCompatTextView? = null

    init {
        dialogView.dialog.setCancelable(!forceUpdate)
        // Clearing the view references here lets in-flight download callbacks run after dismissal
        // without updating detached views.
        dismissCallback = { clearViews() }
        initViews()
    }

    /**
     * Paths are compared as absolute strings, so the same APK reached through a different relative
     * path still counts as the same file.
     */
    private fun File.isOtherFile(other: File) = other.absolutePath != absolutePath

    private fun initViews() {
        messageTextView = findViewById<AppCompatTextView>(R.id.message_text_view)?.apply {
            movementMethod = ScrollingMovementMethod.getInstance()
        }
        updateButton = findViewById(R.id.update_button)
        progressBar = findViewById(R.id.download_progress_bar)

        messageTextView?.apply {
            text = updateMessage
        }

        updateButton?.apply {
            setOnClickListener { onUpdateClick(it) }
        }
    }

    // A forced update still has to be downloaded; otherwise updateUrl already points to the downloaded APK.
    private fun onUpdateClick(v: View) {
        if (forceUpdate) {
            setDownloading(true)
            downloadUpdate(updateUrl)
        } else {
            launchInstaller(File(updateUrl))
        }
    }

    /**
     * The file is exposed through a FileProvider content URI with read permission granted, since
     * the installer app cannot read this app's private files directly.
     */
    private fun launchInstaller(file: File) {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.addCategory(Intent.CATEGORY_DEFAULT)
        val uri = FileProvider.getUriForFile(
            BaseApplication.instance,
            "${BaseApplication.instance.appName}.fileprovider", file
        )
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        intent.setDataAndType(
            uri,
            "application/vnd.android.package-archive"
        )
        BaseApplication.instance.startActivity(intent)
    }

    private fun clearViews() {
        progressBar = null
        updateButton = null
        messageTextView = null
    }


    private fun downloadUpdate(url: String) {
        val apkFile = ComponentsFileManager.getApkFile(url)
        // Empties the APK cache of everything except the target file, so earlier downloads do not
        // accumulate.
        ComponentsFileManager.getApkCacheDir().deleteRecursivelyIf { it.isOtherFile(apkFile) }
        NetworkManager.download(url, apkFile, false, object : DownloadListener {
            override fun onSuccess(request: DownloadRequest) {
                super.onSuccess(request)
                // Listener callbacks may run off the main thread after the activity has gone, so
                // each one checks the activity before posting UI work.
                if (parentActivity.isFinishing || parentActivity.isDestroyed) {
                    return
                }
                parentActivity.runOnUiThread {
                    setDownloading(false)
                    launchInstaller(apkFile)
                }
            }

            override fun onProgress(request: DownloadRequest, cur: Long, total: Long) {
                super.onProgress(request, cur, total)
                if (parentActivity.isFinishing || parentActivity.isDestroyed) {
                    return
                }
                // Skips tiny or unknown totals, which also avoids dividing by zero when total is 0
                // or negative.
                if (total < 10) {
                    return
                }
                parentActivity.runOnUiThread {
                    // The product is taken in Long before narrowing, so large files do not
                    // overflow; e.g. cur 2,500,000 of total 10,000,000 gives 25.
                    progressBar?.progress = (cur * 100 / total).toInt()
                }
            }

            override fun onFailure(request: DownloadRequest, e: Throwable) {
                super.onFailure(request, e)
                if (parentActivity.isFinishing || parentActivity.isDestroyed) {
                    return
                }
                parentActivity.runOnUiThread {
                    // Restores the button and message so the user can tap again to retry.
                    setDownloading(false)
                }
            }
        })
    }

    fun setDownloading(downloading: Boolean) {
        if (downloading) {
            updateButton?.visibility = View.GONE
            messageTextView?.visibility = View.GONE
            progressBar?.visibility = View.VISIBLE
        } else {
            updateButton?.visibility = View.VISIBLE
            messageTextView?.visibility = View.VISIBLE
            progressBar?.visibility = View.GONE
        }

    }
}
