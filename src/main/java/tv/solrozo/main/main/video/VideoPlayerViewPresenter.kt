/*
 * Handles the player screen's actions for the video in the view model's arguments: following its
 * author, liking, collecting, sharing as a web page, and saving the file to the album. Follow,
 * like and collect pass the request to UserInfoManager and then hand each result back through
 * runOnUiThread before calling the caller's callback. The like and collect flags are read live
 * from UserInfoManager. The like count shown on screen lives in the view model: onCreate sets its
 * starting value and like() changes it. Sharing runs in the view model's coroutine scope and sends
 * the share request, the thumbnail download and the hand-off to WXApiManager one after another.
 */
package tv.solrozo.main.main.video

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle

import androidx.lifecycle.viewModelScope

import java.io.ByteArrayOutputStream
import java.io.File

import kotlinx.coroutines.launch

import tv.solrozo.base.BasePresenter
import tv.solrozo.base.Result
import tv.solrozo.main.base.AccountManager
import tv.solrozo.main.base.component.FollowState
import tv.solrozo.main.base.component.UserInfoManager
import tv.solrozo.main.base.model.ShareRequest
import tv.solrozo.main.base.model.ShareResponse
import tv.solrozo.main.io.BitmapUtils
import tv.solrozo.main.io.FileManager
import tv.solrozo.main.io.MediaManager
import tv.solrozo.network.NetworkManager
import tv.solrozo.network.host
import tv.solrozo.sharesdk.ShareScene
import tv.solrozo.sharesdk.WXApiManager
import tv.solrozo.sharesdk.WebPageShareData

class VideoPlayerViewPresenter : BasePresenter<VideoPlayerViewArguments, VideoPlayerViewViewModel>() {
    val like get() = UserInfoManager.isLike(viewModel.arguments.video.scene)
    val collect get() = UserInfoManager.isCollect(viewModel.arguments.video.scene)
    /**
     * False when no account is logged in, as well as when the logged-in id differs from the video
     * author's id.
     */
    val isOwner get() = AccountManager.account?.let { it.id == viewModel.arguments.video.user.id } ?: false
    val isWork get() = viewModel.arguments.video.scene.type == 2

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Starts the count from the scene's like_amount; after this, like() changes it locally
        // rather than fetching it again.
        viewModel.likeCount = viewModel.arguments.video.scene.like_amount
    }

    fun getFollowState(callback: (FollowState) -> Unit) {
        // When logged out, no query is made and the callback runs right away on the calling
        // thread.
        if (!AccountManager.loggedIn) return callback(FollowState.NotFollowed)
        UserInfoManager.queryUserFollowState(viewModel.arguments.video.user.id) { result ->
            runOnUiThread {
                try {
                    // Any failure that get() throws is reported as NotFollowed, so callers cannot
                    // tell an error apart from a real not-followed state.
                    callback(result.get())
                } catch (e: Throwable) {
                    callback(FollowState.NotFollowed)
                }
            }
        }
    }

    fun followUser(callback: (Result<FollowState, Throwable>) -> Unit) {
        UserInfoManager.followUser(viewModel.arguments.video.user.id) { result ->
            runOnUiThread {
                callback(result)
            }
        }
    }

    fun like(callback: (Result<Boolean, Throwable>) -> Unit) {
        // The like state is captured before the request so it can be compared with the state read
        // in the result callback.
        val prev = like
        UserInfoManager.likeVideo(viewModel.arguments.video.scene) { result ->
            runOnUiThread {
                // Adjust the local count only when the like state actually changed
                val curr = like
                // If the state did not change, for example because the request failed, the count
                // is left alone; prev false, curr true with a count of 10 gives 11.
                if (prev != curr) {
                    viewModel.likeCount = if (curr) {
                        viewModel.likeCount + 1
                    } else {
                        viewModel.likeCount - 1
                    }
                }
                callback(result)
            }
        }
    }

    fun collect(callback: (Result<Boolean, Throwable>) -> Unit) {
        UserInfoManager.collectScene(viewModel.arguments.video.scene) { result ->
            runOnUiThread {
                callback(result)
            }
        }
    }

    fun share(shareScene: ShareScene, callback: (Throwable?) -> Unit) {
        viewModel.viewModelScope.launch {
            try {
                val shareResponse = NetworkManager
                    .sendAndAwait(ShareRequest(
                        viewModel.arguments.video.user.id, viewModel.arguments.video.scene.id, viewModel.arguments.video.scene.type), ShareResponse::class)
                    .data

                // The icon is downloaded to a temp file, resized with the value 100 and compressed
                // to JPEG at quality 90 to make the thumbnail bytes.
                val iconFile = FileManager.randomTempFile
                NetworkManager.download(shareResponse.icon, iconFile)
                val bitmap = BitmapUtils.loadResizedPhoto(iconFile.absolutePath, 100)
                val data = ByteArrayOutputStream().use {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it)
                    it.toByteArray()
                }

                WXApiManager.shareWebPage(
                    WebPageShareData(
                        if (shareResponse.title.isEmpty()) "音画分享" else shareResponse.title,
                        shareResponse.desc,
                        data,
                        shareScene,
                        host.removeSuffix("/") + "/" + shareResponse.url.removePrefix("/")
                    )
                ) {  }

                // Reached only when the request, the download and the hand-off all complete
                // without throwing; any exception from them goes to callback(e).
                callback(null)
            } catch (e: Throwable) {
                callback(e)
            }
        }
    }

    fun copyToAlbum(file: File) {
        try {
            // The album file is named after the scene name plus ".mp4". Failures are only printed
            // and are not passed to the caller.
            val localFile = MediaManager.copyToAlbum(requireContext(), file, viewModel.arguments.video.scene.name + ".mp4")
            notifyScanMedia(localFile)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    private fun notifyScanMedia(fileUri: Uri) {
        val intent = Intent()
        intent.action = Intent.ACTION_MEDIA_SCANNER_SCAN_FILE
        intent.data = fileUri
        // No broadcast is sent if the fragment or its activity is gone.
        this.fragment?.activity?.sendBroadcast(intent)
    }
}
