/*
 * Shows one photo in a popup with its date, loaded from its URL by Glide, plus close and download
 * buttons. Downloading writes the URL's content to a temp file through NetworkManager. The
 * listener callbacks move back to the UI thread, and on success copyToAlbum copies the file into
 * the album and broadcasts a media scan. The download button stays disabled from the click until a
 * failure, so another tap cannot start a second download while one runs or after a save succeeds.
 */
package tv.solrozo.main.main.mine

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import java.io.File

import razerdp.basepopup.BasePopupWindow

import tv.solrozo.library.ui.Button
import tv.solrozo.library.ui.ImageButton
import tv.solrozo.main.base.GlideApp
import tv.solrozo.main.io.FileManager
import tv.solrozo.main.io.MediaManager
import tv.solrozo.main.main.R
import tv.solrozo.network.DownloadListener
import tv.solrozo.network.DownloadRequest
import tv.solrozo.network.NetworkManager

class AlbumPreviewPhotoPopupWindow(
        val activity: Activity,
        val dateString: String,
        val photoUrl: String) : BasePopupWindow(activity) {

    private lateinit var shareButton: Button
    private lateinit var dateTextView: TextView
    private lateinit var closeButton: ImageButton
    private lateinit var photoImageView: ImageView
    private lateinit var downloadButton: ImageButton

    init {
        setContentView(R.layout.main_preview_popup_photo)
    }

    /**
     * Binds the views from the inflated content, and the lateinit fields used elsewhere are only
     * usable after this has run.
     */
    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)

        dateTextView = contentView.findViewById(R.id.date_text_view)
        closeButton = contentView.findViewById(R.id.close_button)
        photoImageView = contentView.findViewById(R.id.photo_image_view)
        downloadButton = contentView.findViewById(R.id.download_button)

        closeButton.setOnClickListener {
            dismiss()
        }
        dateTextView.text = dateString
        GlideApp.with(context).load(photoUrl).into(photoImageView)

        downloadButton.setOnClickListener {
            downloadButton.isEnabled = false

            // 保存图片
            downloadPhoto()
        }
    }

    fun downloadPhoto() {
        val file = FileManager.randomTempFile
        NetworkManager.download(photoUrl, file, object : DownloadListener {

            override fun onFailure(request: DownloadRequest, e: Throwable) {
                // Download callbacks may arrive off the main thread, so the button change and the
                // toast are posted to the UI thread.
                activity.runOnUiThread {
                    downloadButton.isEnabled = true
                    Toast.makeText(activity, "下载失败", Toast.LENGTH_SHORT).show()
                }
            }

            override fun onSuccess(request: DownloadRequest) {
                activity.runOnUiThread {
                    // Left disabled after success; copyToAlbum re-enables it if copying fails.
                    downloadButton.isEnabled = false

                    copyToAlbum(file)
                }
            }
        })
    }

    /**
     * Copies the downloaded file into the album under the file's own name, then asks the media
     * scanner to index it. On failure the button is re-enabled and a failure toast is shown.
     */
    private fun copyToAlbum(file: File) {
        try {
            val fileUri = MediaManager.copyPhotoToAlbum(activity, file, file.name)
            notifyScanMedia(fileUri)
            Toast.makeText(activity, "已保存到相册", Toast.LENGTH_SHORT).show()
        } catch (e: Throwable) {
            e.printStackTrace()
            downloadButton.isEnabled = true
            Toast.makeText(activity, "保存失败", Toast.LENGTH_SHORT).show()
        }
    }

    private fun notifyScanMedia(fileUri: Uri) {
        // The scan request carries the URI returned by the album copy as its data and is broadcast
        // through the activity.
        val mediaScanIntent = Intent().apply {
            action = Intent.ACTION_MEDIA_SCANNER_SCAN_FILE
            data = fileUri
        }
        activity.sendBroadcast(mediaScanIntent)
    }
}
