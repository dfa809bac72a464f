/*
 * Drives a video player page over a shared, scoped list of playable videos. On creation it looks
 * the list up by the scope and data classes in the page arguments and publishes its items to the
 * view model; if the list is gone it pops the page instead. Later calls grow that list and
 * republish it, save a video's HD file to the device album, or share a video to one of four
 * targets. Sharing first passes a gate that settles login, then a bound phone, before the share
 * body runs inside a loading wrapper.
 */
package tv.solrozo.components.ui.video.player

import android.net.Uri
import android.os.Bundle
import androidx.lifecycle.viewModelScope
import java.io.File
import java.util.UUID
import kotlinx.coroutines.launch
import tv.solrozo.base.BaseApplication
import tv.solrozo.base.http.NetworkManager
import tv.solrozo.base.io.FileManager
import tv.solrozo.base.screen.BasePresenter
import tv.solrozo.base.screen.PageNavigator
import tv.solrozo.components.ComponentsFileManager
import tv.solrozo.components.account.AccountManager
import tv.solrozo.components.media.MediaManager
import tv.solrozo.components.social.ShareUtils
import tv.solrozo.components.social.WXShareScene
import tv.solrozo.components.work.AlbumWorkData
import tv.solrozo.components.work.WorkManager

class FaceMaterialPlayerPresenter:BasePresenter<FaceMaterialPlayerArguments, FaceMaterialPlayerViewModel>() {
    /**
     * Set only by onCreate and stays null when the scoped list was not found, which turns loadMore
     * into a no-op.
     */
    private var videoListData:VideoListScopedData<PlayableVideo>? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        val data = findScopedDataByScope(viewModel.arguments.scopeClass, viewModel.arguments.scopedDataClass)
        if(data == null){
            showToast("视频列表上下文已失效，请返回重试")
            // The pop is posted to the handler's queue, so it runs after onCreate has returned
            // rather than during it.
            handler.post {
                PageNavigator.popBackStackIn(navigator)
            }
            return
        }
        this.videoListData = data
        viewModel.playableVideos.value = data.data
    }

    private fun requireBindPhone(function: () -> Unit) {
        // The action runs only if the check passes or the bindPhone callback reports success. A
        // false result or a missing loginManager drops it without notice, a thrown error goes to
        // handleError, and finally hides the loading indicator on every path.
        viewModel.viewModelScope.launch {
            showLoading()
            try{
                if(AccountManager.checkPhoneBound(1)){
                    function()
                }else{
                    BaseApplication.loginManager?.bindPhone{ success ->
                        if(success){
                            function()
                        }
                    }

                }
            }catch (ex:Throwable){
                handleError(ex)
            }finally {
                hideLoading()
            }
        }
    }

    /**
     * With no login manager, or a user already logged in, the action runs at once; otherwise it
     * waits for checkLoginState to report success.
     */
    private fun requireLogin(function: () -> Unit) {
        val loginManager = BaseApplication.loginManager
        if(loginManager != null && !loginManager.isLoggedIn()){
            loginManager.checkLoginState{ success ->
                if(success){
                    function()
                }
            }
        }else{
            function()
        }
    }

    /**
     * Nesting fixes the order, so the phone check through AccountManager is attempted only once
     * login is settled.
     */
    private fun requireLoginAndBindPhone(function: () -> Unit) {
        requireLogin{
            requireBindPhone{
                function()
            }
        }
    }

    fun download(videoData: VideoData, callback: (AlbumWorkData) -> Unit) {
        launchWithLoading {

            val url = videoData.hdCdnUrl
            // For example, "…/clip.mov" gives "mov"; a URL whose last path segment has no dot
            // gives "" and falls back to "mp4".
            var ext = ComponentsFileManager.urlPathExtension(url).trim()
            if(ext.isEmpty()){
                ext = "mp4"
            }
            // The album name below reuses file.extension, so a video named "cat" from a URL
            // without an extension is saved as "cat<uuid>.mp4". The random UUID keeps repeated
            // saves of one video from sharing a name.
            val file = FileManager.newTempFileWithExt(ext)
            NetworkManager.downloadAndAwait(url, file)

            val uri: Uri = MediaManager.insertVideoToAlbumSuspend(
                context = context,
                file = file,
                name = "${videoData.name}${UUID.randomUUID()}.${file.extension}"
            )
            MediaManager.notifyMediaUpdated(BaseApplication.instance, uri)
            showToast("已保存到相册")
            // Reached only if the download and the album insert both returned without throwing,
            // and it hands back both the temp file and the album URI.
            callback.invoke(
                AlbumWorkData(
                    localFile = file,
                    albumUri = uri,
                )
            )
        }
    }

    fun loadMore() {
        val data = videoListData ?: return
        // The callback reads data.data again, so the view model gets the list as it stands after
        // the load; postValue may be called from any thread.
        data.loadMore{
            viewModel.playableVideos.postValue(data.data)
        }
    }

    fun share(shareScene: ShareScene, videoData: VideoData) {
        requireLoginAndBindPhone {
            launchWithLoading {
                // With no account, nothing is shared and no error is shown.
                val account = AccountManager.account ?: return@launchWithLoading
                val accountId = account.id
                val workId = videoData.id
                // Timeline and Session differ only in the WXShareScene passed. In every branch the
                // share callback's non-null error goes to handleError, and null is treated as
                // success.
                when (shareScene) {
                    ShareScene.Timeline -> {
                        ShareUtils.shareWorkToWeixin(accountId, workId, WXShareScene.Timeline) { e ->
                            if (e != null) {
                                handleError(e)
                            }
                        }
                    }
                    ShareScene.Kuaishou -> {
                        val file = File("")
                        val videoUri: Uri? = WorkManager.instance.copyToAlbum(context, file, videoData.name)
                        ShareUtils.shareWorkToKwai(activity, workId, videoUri!!) { e ->
                            if (e != null) {
                                handleError(e)
                            }
                        }
                    }
                    ShareScene.DouYin -> {
                        val file = File("")
                        ShareUtils.shareWorkToDouyin(activity, accountId, workId, file) { e ->
                            if (e != null) {
                                handleError(e)
                            }
                        }
                    }
                    ShareScene.Session -> {
                        ShareUtils.shareWorkToWeixin(accountId, workId, WXShareScene.Session) { e ->
                            if (e != null) {
                                handleError(e)
                            }
                        }
                    }
                }
            }
        }
    }

    // True once the position is within the last five items of the list.
    fun isNearListEnd(position: Int): Boolean {
        // With 20 videos the threshold is 15, so positions 16 and above return true. A null or
        // empty list gives -5, so every position from -4 up returns true.
        return position > (viewModel.playableVideos.value?.size ?: 0)-5
    }
}
