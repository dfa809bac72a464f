/*
 * Runs a song-search screen: it pages through online gallery songs, plays previews with an
 * ExoPlayer, and starts gallery creation from a chosen song. searchSong replaces viewModel.songs
 * with page 1 and sets page to 2. loadMoreSong appends further pages, guarded by the loading and
 * hasMore flags. startGallery downloads lyrics and accompaniment and builds an MVDraft, fills its
 * segments from the materials in the scoped store, writes the draft into a freshly cleared lyrics
 * scope and hands it to CreateManager. The player exists only between onCreate and onDestroy, so
 * preview calls belong in that window.
 */
package tv.solrozo.modules.solrozo.create.gallery

import android.net.Uri
import android.os.Bundle
import androidx.lifecycle.viewModelScope
import androidx.media3.common.MediaItem
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import tv.solrozo.base.http.NetworkManager
import tv.solrozo.base.scopedDataStoreManager
import tv.solrozo.base.screen.BasePresenter
import tv.solrozo.components.utils.UrlUtils
import tv.solrozo.modules.solrozo.create.chooselyrics.ChooseLyricsFragment
import tv.solrozo.modules.solrozo.create.choosesong.utils.MVChooseSongHistory
import tv.solrozo.modules.solrozo.create.choosesong.utils.OnlineSongUtils
import tv.solrozo.modules.solrozo.create.components.CreateManager
import tv.solrozo.modules.solrozo.create.components.draft.DraftManager
import tv.solrozo.modules.solrozo.create.components.draft.MVDraftScopedData
import tv.solrozo.modules.solrozo.create.components.draft.model.MVAudio
import tv.solrozo.modules.solrozo.create.components.draft.model.MVDraft
import tv.solrozo.modules.solrozo.create.components.draft.model.MVSongConfig
import tv.solrozo.modules.solrozo.create.components.draft.model.MVUserSegmentConfig
import tv.solrozo.modules.solrozo.create.components.draft.model.Material
import tv.solrozo.modules.solrozo.create.components.draft.model.MaterialType
import tv.solrozo.modules.solrozo.create.components.draft.model.toUserFile

class SearchGallerySongPresenter : BasePresenter<SearchGallerySongArguments, SearchGallerySongViewModel>() {
    /**
     * Built in onCreate; touching it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var player: ExoPlayer

    private suspend fun downloadAccompaniment(config: MVSongConfig) {
        // useHDAudio picks which online path and save path pair is used; a missing or empty path
        // skips the download without error.
        if (config.useHDAudio) {
            var accompanyPath = config.audio.onlineData?.hdAccompanyPath ?: ""
            if (accompanyPath.isNotEmpty()) {
                accompanyPath = UrlUtils.toCdnUrl(accompanyPath)
                NetworkManager.download(accompanyPath, config.audio.hdAccompanySavePath)
            }
        } else {
            var accompanyPath = config.audio.onlineData?.accompanyPath ?: ""
            if (accompanyPath.isNotEmpty()) {
                accompanyPath = UrlUtils.toCdnUrl(accompanyPath)
                NetworkManager.download(accompanyPath, config.audio.accompanySavePath)
            }
        }
    }

    /**
     * 用图片替补视频时长
     */
    private fun padWithPhotos(segments: MutableList<Material>, audio: MVAudio) {
        val videos = segments.filter { it.type == MaterialType.Video }
        val photos = segments.filter { it.type == MaterialType.Photo }
        // Without photos nothing is padded, even if the videos are short; returning here also
        // avoids taking a modulo by zero below.
        if (photos.isEmpty()) {
            return
        }
        val duration = videos.fold(0.0) { result, video -> result + video.videoDuration }
        // Video durations are scaled by 1000 to match audio.duration, and each photo already
        // present counts as 6000. Example: audio 30000, videos 10.0 (10000), two photos (12000)
        // leave 8000 to fill.
        val requiredDuration = (audio.duration.toDouble() - duration * 1000 - photos.count() * 6000)
        if (requiredDuration > 0) {
            var index = 0
            var i = 0
            // Adds ceil(required / 6000) photos in round-robin order. For 8000 the loop adds
            // photos[0] at i=0 and photos[1] at i=6000, then stops at 12000. The same Material
            // objects are appended again.
            while (i < requiredDuration) {
                segments.add(photos[index % photos.count()])
                i += 6000
                index++
            }
        }
    }

    private fun initPlayer() {
        player =
            ExoPlayer.Builder(context)
                .setMediaSourceFactory(
                    ProgressiveMediaSource.Factory(
                        DefaultDataSource.Factory(context)
                    )
                )
                .build()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initPlayer()
    }

    override fun onDestroy() {
        if (::player.isInitialized) {
            player.release()
        }
        super.onDestroy()
    }

    fun loadMoreSong() {
        viewModel.viewModelScope.launch {
            // Prevents overlapping page loads; only an explicit false in hasMore stops paging.
            if (viewModel.loading || viewModel.hasMore == false) {
                return@launch
            }
            viewModel.loading = true
            try {
                val request = GallerySongSearchRequest(viewModel.keyword, viewModel.page)
                val response =
                    NetworkManager.sendRequest(request, GallerySongListResponse::class).data
                // The response is applied only while the request's start still equals the current
                // page; otherwise it is dropped and the page is not advanced.
                if (request.start == viewModel.page) {
                    if (response.list.isNotEmpty()) {
                        // A new list is assigned instead of mutating the old one, so observers
                        // receive a fresh value.
                        viewModel.songs.value =
                            (viewModel.songs.value ?: emptyList()).run {
                                toMutableList().apply {
                                    addAll(response.list.map {
                                        it.toMVAudio()
                                    })
                                }.toList()
                            }
                        viewModel.page++
                        viewModel.hasMore = true
                    } else {
                        // An empty page ends paging until searchSong sets hasMore again.
                        viewModel.hasMore = false
                    }
                }
            } catch (t: Throwable) {
                // A failure leaves page unchanged and keeps hasMore true, so the next call retries
                // the same page.
                viewModel.hasMore = true
            } finally {
                // Runs on every path, so a thrown request cannot leave loading stuck at true.
                viewModel.loading = false
            }
        }
    }

    fun searchSong(name: String) {
        launchWithLoading {
            viewModel.keyword = name
            val request = GallerySongSearchRequest(name, 1)
            val response =
                NetworkManager.sendRequest(request, GallerySongListResponse::class).data
            viewModel.songs.postValue(response.list.map {
                it.toMVAudio()
            })
            // Page 1 has just been loaded, so the next loadMoreSong asks for page 2.
            viewModel.page = 2
            viewModel.hasMore = true
        }
    }

    fun startGallery(audio: MVAudio) {
        launchWithLoading {
            // 删除旧歌词
            audio.lyricsSavePath.delete()
            OnlineSongUtils.downloadLyrics(audio)
            val draft = MVDraft(MVSongConfig(audio))
            // 自由风格
            draft.userConfig.freeStyle = true
            // 用户临时选择背景图片
            draft.userConfig.imageList = viewModel.arguments.images
            // 下载伴奏
            downloadAccompaniment(draft.songConfig)
            // 取用户选择
            val materialScopeKey =
                scopedDataStoreManager.scopeIdManager.getScopeId(ChooseGalleryMaterialFragment::class.java)
                    ?: throw RuntimeException(
                        "getScopedData:${ChooseGalleryMaterialFragment::class.java}, ${ChooseGalleryMaterialData::class.java}"
                    )

            val segments =
                scopedDataStoreManager.getOrCreate(materialScopeKey, ChooseGalleryMaterialData::class.java)
                    .materials.toMutableList()

            // This pads a copy of the materials list held in the scoped store before it is
            // turned into user files.
            padWithPhotos(segments, audio)

            // Leaves exactly one segment config, holding every chosen material plus the padding.
            draft.userConfig.segments.clear()
            // 使用用户选择
            val segmentConfig = MVUserSegmentConfig(segments.map {
                it.toUserFile(draft.shape)
            }.toMutableList())

            draft.userConfig.segments.add(segmentConfig)
            val songScopeKey = let {
                scopedDataStoreManager.scopeIdManager.getScopeId(ChooseLyricsFragment::class.java)
                    ?: scopedDataStoreManager.scopeIdManager.getOrCreateScopeId(ChooseLyricsFragment::class.java)
            }
            // Clears any lyrics-scope data left from an earlier draft before the new draft is
            // stored there.
            scopedDataStoreManager.clearScope(songScopeKey)
            // construct song config
            val songDataKey =
                scopedDataStoreManager.scopeIdManager.getScopeId(ChooseLyricsFragment::class.java)
                    ?: throw RuntimeException(
                        "getScopedData:${ChooseLyricsFragment::class.java}, ${MVDraftScopedData::class.java}"
                    )
            val songConfigData =
                scopedDataStoreManager.getOrCreate(songDataKey, MVDraftScopedData::class.java)
            // Binds the new draft into the lyrics scope; the two other arguments are passed as
            // null.
            songConfigData.init(draft, null, null)
            // Runs in its own coroutine and is not awaited, so CreateManager.startGallery can run
            // before the editing draft is saved.
            viewModel.viewModelScope.launch(Dispatchers.IO) {
                DraftManager.setEditingDraft(draft)
            }
            MVChooseSongHistory.data.addHistory(audio)
            CreateManager.startGallery(draft)
        }
    }

    fun playPreview(audioFile: MVAudio) {
        // Setting playWhenReady before prepare makes playback start once buffering finishes. Each
        // call replaces the previous preview.
        player.playWhenReady = true
        player.setMediaItem(MediaItem.fromUri(Uri.parse(audioFile.url)))
        player.prepare()
    }

    fun stopPlayback() {
        // stop keeps the player reusable for the next preview; only onDestroy releases it.
        player.stop()
    }

}
