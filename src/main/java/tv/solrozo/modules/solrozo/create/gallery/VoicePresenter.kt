/*
 * Drives the voice gallery screen: it lists the voices for the current song, previews a voice's
 * sample through ExoPlayer, asks the server to render the rewritten lyrics with a chosen singer,
 * and stores the rendered song in the MV draft. onCreate must run first, because it creates the
 * player and copies the draft, the starting singer id and the rewrite plan into the view model.
 * submitRenderSong submits the render and polls until the render ends, then posts the RenderSong
 * to the view model. startGallery takes a RenderSong, downloads its audio and lyrics into the
 * shared draft, and then either notifies the create flow or opens the MV preview.
 */
package tv.solrozo.modules.solrozo.create.gallery

import tv.solrozo.base.model.RewriteLyricItem
import android.net.Uri
import android.os.Bundle
import androidx.annotation.OptIn
import androidx.lifecycle.viewModelScope
import androidx.media3.common.MediaItem
import androidx.media3.common.util.UnstableApi
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import tv.solrozo.base.BusinessException
import tv.solrozo.base.getScopedDataStoreManager
import tv.solrozo.base.http.NetworkManager
import tv.solrozo.base.io.FileManager
import tv.solrozo.base.screen.BasePresenter
import tv.solrozo.base.screen.PageNavigator
import tv.solrozo.base.stat.StatUtils
import tv.solrozo.components.account.AccountManager
import tv.solrozo.components.config.ConfigManager
import tv.solrozo.modules.solrozo.create.chooselyrics.ChooseLyricsFragment
import tv.solrozo.modules.solrozo.create.components.draft.MVDraftScopedData
import tv.solrozo.modules.solrozo.create.components.draft.model.LyricsType
import tv.solrozo.modules.solrozo.create.components.draft.model.MVRecordingData
import tv.solrozo.modules.solrozo.create.mv.preview.MVPreviewArguments
import tv.solrozo.modules.solrozo.create.mv.preview.MVPreviewFragment

/**
 * Copies the fields in the LyricItem constructor's order (content, track number, start and end
 * note index); used to build the lyrics of the render request.
 */
fun RewriteLyricItem.toLyricItem(): LyricItem {
    return LyricItem(content, track_no, start_note_index, end_note_index)
}

class VoicePresenter : BasePresenter<VoiceArguments, VoiceViewModel>() {

    /**
     * Assigned only in onCreate via initPlayer; playUrl, stopPlayer or onDestroy called before
     * that throw UninitializedPropertyAccessException.
     */
    lateinit var player: ExoPlayer


    @OptIn(UnstableApi::class)
    private fun initPlayer() {
        // DefaultDataSource picks its source by URI scheme, so the same player handles both remote
        // and local sample URLs.
        val httpDataSourceFactory = DefaultDataSource.Factory(context)
        val mediaSourceFactory = ProgressiveMediaSource.Factory(httpDataSourceFactory)
        player = ExoPlayer.Builder(context)
            .setMediaSourceFactory(mediaSourceFactory)
            .build()
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // The draft lives in the scope owned by ChooseLyricsFragment, so this screen edits the
        // same draft as the lyrics screen.
        viewModel.mvDraftScopedData =
            getScopedDataByScope(
                ChooseLyricsFragment::class.java,
                MVDraftScopedData::class.java
            )
        // songId starts as the singer id from the arguments and is the fallback target when
        // submitRenderSong gets a null singer.
        viewModel.songId=viewModel.arguments.singerId
        // Read once here; if it is null, submitRenderSong refuses to run.
        viewModel.rewritePlan= viewModel.mvDraftScopedData.draft.userConfig.rewritePlan
        initPlayer()
    }

    override fun onDestroy() {
        player.release()
        super.onDestroy()
    }
    fun loadVoiceList(){
        launchWithLoading {
            // Falls back to 0 when the audio has no online data, and the request is still sent.
            val songId=viewModel.audio.onlineData?.songId?:0
            val resp= NetworkManager.send(VoiceListQueryRequest(songId), VoiceResp::class)
            // in review mode only voices without a VIP requirement are listed
            viewModel.voiceItems.postValue(resp.data.list
                ?.filter { !(ConfigManager.baseConfig.is_review_mode && it.vip_type!=0) }
            )
        }
    }
    /**
     * Runs on Dispatchers.Default inside the loading wrapper. The nanoTime in the temp file name
     * keeps repeated calls from writing to the same file; the download is then copied over
     * record.aac in the draft folder, and the temp file is deleted.
     */
    fun startGallery(renderAudio: RenderSong) {
        launchWithLoading { withContext(Dispatchers.Default){

            val fileName="gallery_record_${System.nanoTime()}.m4a"
            val localFile= File(FileManager.externalFilesDir,fileName)

            NetworkManager.download(
                renderAudio.success_info?.audio_url?:"",
                localFile
            )

            // Resolves the lyrics scope again here; it throws if that scope id is gone, while
            // getOrCreate creates the draft data when only the data is missing.
            val scopeId =  getScopedDataStoreManager().scopeIdManager.getScopeId(
                ChooseLyricsFragment::class.java
            ) ?: throw RuntimeException(
                "getScopedData:" + ChooseLyricsFragment::class.java + ", " + MVDraftScopedData::class.java
            )
            val mvDraftScopedData = getScopedDataStoreManager().getOrCreate(
                scopeId,
                MVDraftScopedData::class.java
            )

            val draft= mvDraftScopedData.draft

            val target= File(draft.filesDir,"record.aac")

            localFile.copyTo(target,overwrite = true)

            localFile.delete()

            // The local copy is used for playback; audio_path keeps the server-side path, or ""
            // when there is no success info.
            draft.recodingData=MVRecordingData(
                target.absolutePath,
                renderAudio.success_info?.audio_path?:""
            )
            draft.userConfig.singer=viewModel.selectedItem
            draft.renderSong=renderAudio

            // Runs only when a lyrics URL is present: the old lyrics file is removed, the new one
            // is downloaded, and the type is switched to Krc; otherwise the draft keeps its
            // current lyrics and type.
            renderAudio.success_info?.krc_url?.let { url->
                draft.songConfig.audio.lyricsSavePath.delete()
                val krcFile=draft.songConfig.audio.lyricsSavePath
                NetworkManager.download(
                    url,
                    krcFile
                )

                draft.songConfig.audio.lyricsType=LyricsType.Krc
            }

            // The rendered song replaces the user's own takes, so each old recording is destroyed
            // before the list is emptied.
            draft.userConfig.recordings.forEach{
                it.destroy()
            }
            draft.userConfig.recordings.clear()


            // Inside the create flow, an event tells the existing screens that the song changed;
            // otherwise the preview page is opened, which is switched to Main because navigation
            // touches the UI.
            if (viewModel.isInCreate) {
                EventBus.getDefault().post(RenderSongChange())
            } else {
                withContext(Dispatchers.Main) {
                    PageNavigator.openFragmentIn(
                        navigator,
                        MVPreviewFragment::class.java,
                        MVPreviewArguments(
                            false
                        )
                    )
                }
            }
        }}
    }
    
    
    /**
     * Setting playWhenReady before prepare starts playback as soon as the media is ready; each
     * call replaces the current item.
     */
    fun playUrl(url:String){
        player.playWhenReady=true
        player.setMediaItem(
            MediaItem.fromUri(Uri.parse(url))
        )
        player.prepare()
    }
    
    fun stopPlayer(){
        // stop leaves the player reusable, since the next playUrl prepares it again.
        player.stop()
    }
    fun submitRenderSong(singerId:String?){
        if (viewModel.rewritePlan==null){
            showToast("请重写歌词")
            return
        }

        viewModel.viewModelScope.launch {
        try{
            viewModel.loading.postValue(true)

            

            // For example, a null argument with songId "abc" targets "abc"; when both are missing
            // the id is "" and the method returns quietly.
            val targetSingerId=singerId?:(viewModel.songId?:"")
            if (targetSingerId.isEmpty()){
                // Returning from inside try still runs finally, so the loading flag is cleared.
                return@launch
            }
            StatUtils.trackEvent("gallery_audio_render")
            val songId=viewModel.audio.onlineData?.songId?:0
            
            
            val resp=NetworkManager.send(
                SongRenderRequest(
                    songId,
                    targetSingerId,
                    AccountManager.accountData?.name?:"",
                    viewModel.rewritePlan?.name?:"",
                    viewModel.rewritePlan?.lyrics?.map { it.toLyricItem() }?: listOf()
                ), TaskIdResponse::class
            )
            // render keeps the last polled result and stays null only if the loop never completes
            // a round.
            var render: RenderSong?=null
            var over= false
            // poll the render task every 5 seconds until it succeeds or fails
            delay(5_000)
            // The loop waits 5 seconds before the first query and ends only on success_info, on
            // fail_info, or on an exception from the request. Failure is checked before the break,
            // so a reply carrying both infos throws.
            while (true) {
                val data=NetworkManager.send(SongRenderQueryRequest(
                    resp.data.task_id
                ), RenderSong::class)
                render= data.data

                if (data.data.success_info!=null) {
                    over = true
                }

                data.data.fail_info?.let { fail->
                    throw BusinessException(fail.msg)
                }

                if (over) {
                    break
                }
                delay(5_000)
            }
            StatUtils.trackEvent("gallery_audio_render_end")

            // songId is updated to the singer that was actually rendered, so a later call with a
            // null singer reuses it.
            render?.let{ renderSong ->
                viewModel.songId=targetSingerId
                viewModel.renderSong.postValue(renderSong)
            }
        }catch (t:Throwable){
            // Every failure, including a server fail_info turned into a BusinessException, shows
            // the same generic toast.
            showToast("出错了，请重试")
        }finally {
            // Runs on every exit path, so the loading indicator never stays on.
            viewModel.loading.postValue(false)
        }
        }
    }







}
