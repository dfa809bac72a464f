/*
 * Drives a gallery song picker: it pages song lists from the network into the view model, previews
 * songs through one ExoPlayer, and turns a chosen song plus the gallery's picked materials into a
 * new draft. Songs come from recommendations when the argument tag id is -1, and otherwise from
 * the first child tag. loadSongs fetches page 1 and loadMore appends later pages; both share
 * pageIndex, hasMore and loading in the view model. startGallery downloads lyrics and
 * accompaniment, then builds the draft from the materials held in the material fragment's scoped
 * data. It resets the lyrics scope with that draft and hands the draft to the create flow. The
 * player is built in onCreate and released in onDestroy, so playAudio and stopPlayer work only
 * between those two calls.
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
import tv.solrozo.components.account.AccountManager
import tv.solrozo.components.ui.Shape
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

class ChooseGallerySongChildPresenter : BasePresenter<ChooseGallerySongChildArguments, ChooseGallerySongChildViewModel>() {
    /**
     * Being lateinit, any use of it before onCreate throws.
     */
    lateinit var player: ExoPlayer

    private fun initPlayer() {
        // A progressive source over DefaultDataSource plays each preview URI as a single media
        // file.
        player = ExoPlayer.Builder(context).setMediaSourceFactory(
            ProgressiveMediaSource.Factory(
                DefaultDataSource.Factory(
                    context
                )
            )
        ).build()
    }


    private fun loadMoreSong() {
        viewModel.viewModelScope.launch {
            // The check below and the setting of loading both run before the first suspension
            // point. On viewModelScope's main dispatcher, a second call made while a page is in
            // flight therefore returns at once.
            if (viewModel.loading
                || !viewModel.hasMore
            ) {
                return@launch
            }
            viewModel.loading = true
            try {
                val request = GallerySongRequest(
                    viewModel.selectedTagId,
                    viewModel.pageIndex
                )
                val response =
                    NetworkManager.fetch(
                        request, GallerySongListResponse::class
                    ).data

                // A response for a page that is no longer current is dropped
                if (request.start == viewModel.pageIndex) {
                    if (response.list.isNotEmpty()) {
                        // Appends to the current list, starting from empty if there is none, and
                        // assigns a new list so observers see a new value.
                        viewModel.songs.value =
                            (viewModel.songs.value ?: listOf()).toMutableList().apply {
                                addAll(
                                    response.list.map { it.toMVAudio() }
                                )
                            }.toList()

                        // Only a non-empty page advances pageIndex. An empty page stops paging
                        // until a first-page request sets hasMore back to true.
                        viewModel.pageIndex++
                        viewModel.hasMore = true
                    } else {
                        viewModel.hasMore = false
                    }
                }
            } catch (e: Throwable) {
                // A failed fetch keeps hasMore true and leaves pageIndex unchanged, so the next
                // loadMore retries the same page.
                viewModel.hasMore = true
            } finally {
                viewModel.loading = false
            }
        }
    }

    private fun requestRecommendSongs() {
        launchWithLoading {
            val request =
                GallerySongRecommendRequest(
                    1
                )
            val response =
                NetworkManager.fetch(
                    request, GallerySongListResponse::class
                ).data

            // Replaces the list instead of appending, because this is the first page.
            viewModel.songs.postValue(response.list.map { it.toMVAudio() })
            // Page 1 is loaded, so the next loadMoreRecommend asks for page 2.
            viewModel.pageIndex = 2
            viewModel.hasMore = true
        }
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // With no children, the id falls back to -1 and the keyword to an empty string. Both later
        // go into the draft's tagId and tagName.
        viewModel.selectedTagId = viewModel.arguments.songTag.children?.firstOrNull()?.id ?: -1
        viewModel.keyword = viewModel.arguments.songTag.children?.firstOrNull()?.name ?: ""
        initPlayer()
    }

    override fun onDestroy() {
        player.release()
        super.onDestroy()
    }

    private suspend fun downloadAccompaniment(songConfig: MVSongConfig) {
        // useHDAudio picks which online path is used. Missing online data or a missing path gives
        // an empty string, and then nothing is downloaded.
        val onlineSongUrl =
            if (songConfig.useHDAudio) songConfig.audio.onlineData?.hdAccompanyPath ?: ""
            else songConfig.audio.onlineData?.accompanyPath ?: ""
        if (onlineSongUrl.isNotEmpty()) {
            val realUrl = UrlUtils.toCdnUrl(onlineSongUrl)

            // The save path matches the chosen quality, so the HD and plain files are kept apart.
            if (songConfig.useHDAudio) {
                NetworkManager.httpDnsClient(
                    realUrl,
                    songConfig.audio.hdAccompanySavePath
                )
            } else {
                NetworkManager.httpDnsClient(realUrl, songConfig.audio.accompanySavePath)
            }
        }
    }

    // Repeats the photos so that the materials roughly cover the audio, 6000 ms per photo
    private fun fillMaterialsToDuration(materials: List<Material>, audioFile: MVAudio): List<Material> {
        // The original materials stay first, in their order, and photo repeats are appended after
        // them.
        val newList = materials.toMutableList()
        val videoMaterial = materials.filter { it.type == MaterialType.Video }
        val photoMaterial = materials.filter { it.type == MaterialType.Photo }

        val photoCount = photoMaterial.count()
        // Without photos there is nothing to repeat, so an unchanged copy of the input is
        // returned.
        if (photoCount == 0) {
            return newList
        }

        val videoTotalNanos = videoMaterial.fold(0.0) { acc, material ->
            acc + material.videoDuration
        }
        // Each video's videoDuration is summed and scaled by 1000, and each photo already present
        // counts 6000. Example: duration 30000, no videos and two photos give 30000 - 0 - 12000 =
        // 18000.
        val photoTotalNanos = audioFile.duration - videoTotalNanos * 1000L - photoCount * 6000
        if (photoTotalNanos > 0) {
            var currentIndex = 0

            var nanos = 0
            // Continuing the example, the loop runs at 0, 6000 and 12000 and appends photos 0, 1,
            // 0, so five materials come back. The modulo cycles through the photos in order.
            while (nanos < photoTotalNanos) {
                newList.add(photoMaterial[currentIndex % photoCount])
                ++currentIndex
                nanos += 6000
            }
        }
        return newList
    }

    /**
     * pageIndex is reset before either first-page request, and each of those requests then sets it
     * to 2.
     */
    fun loadSongs() {
        viewModel.pageIndex = 1
        if (viewModel.arguments.songTag.id == -1) {
            requestRecommendSongs()
        } else {
            requestTagSongs()
        }
    }

    private fun chooseShape(materials: List<Material>): Shape {
        // This is two thirds of the count, as a Float. Example: 6 materials give 4.0, so 4
        // landscape materials pick R16_9 and 3 do not.
        val halfCount = materials.count() * 2 / 3f
        var horizontalCount = 0
        var verticalCount = 0

        // Square materials count toward neither side.
        materials.forEach { material ->
            if (material.width > material.height) {
                horizontalCount += 1
            } else if (material.height > material.width) {
                verticalCount += 1
            }
        }

        // An empty list gives a threshold of 0, so it returns R16_9. Otherwise, anything short of
        // a two-thirds landscape majority ends in R9_16.
        return if (horizontalCount >= halfCount) {
            return Shape.R16_9
        } else if (verticalCount >= halfCount) {
            return Shape.R9_16
        } else {
            return Shape.R9_16
        }
    }


    fun loadMore() {
        // Branches on the same tag id test as loadSongs, so paging continues the list that
        // loadSongs started.
        if (viewModel.arguments.songTag.id == -1) {
            loadMoreRecommend()
        } else {
            loadMoreSong()
        }
    }

    fun loadMoreRecommend() {
        viewModel.viewModelScope.launch {
            if (viewModel.loading
                || !viewModel.hasMore
            ) {
                return@launch
            }
            viewModel.loading = true
            try {
                // Recommendation pages are addressed only by pageIndex, with no tag.
                val request = GallerySongRecommendRequest(
                    viewModel.pageIndex
                )
                val response =
                    NetworkManager.fetch(
                        request, GallerySongListResponse::class
                    ).data

                // A response for a page that is no longer current is dropped
                if (request.classifyId == viewModel.pageIndex) {
                    if (response.list.isNotEmpty()) {
                        viewModel.songs.value =
                            (viewModel.songs.value ?: listOf()).toMutableList().apply {
                                addAll(
                                    response.list.map { it.toMVAudio() }
                                )
                            }.toList()

                        viewModel.pageIndex++
                        viewModel.hasMore = true
                    } else {
                        viewModel.hasMore = false
                    }
                }
            } catch (e: Throwable) {
                // As in loadMoreSong, a failure leaves the same page to be retried.
                viewModel.hasMore = true
            } finally {
                viewModel.loading = false
            }
        }
    }

    fun requestTagSongs() {
        launchWithLoading {
            val request =
                GallerySongRequest(
                    viewModel.selectedTagId,
                    1
                )
            val response =
                NetworkManager.fetch(
                    request, GallerySongListResponse::class
                ).data

            viewModel.songs.postValue(response.list.map { it.toMVAudio() })
            viewModel.pageIndex = 2
            viewModel.hasMore = true
        }
    }

    fun startGallery(audioFile: MVAudio, imageList: List<String>) {
        launchWithLoading {
            // Deletes any saved lyrics file before downloading, so a stale file is not reused.
            audioFile.lyricsSavePath.delete()
            OnlineSongUtils.downloadLyrics(audioFile)


            val draft = MVDraft(
                songConfig = MVSongConfig(audioFile)
            )
            draft.userConfig.freeStyle = true
            draft.userConfig.originLyricsType = audioFile.lyricsType
            draft.userConfig.show_ai_logo = false
            // This call is awaited, so the accompaniment download is requested before the draft is
            // handed on. With no online path it does nothing.
            downloadAccompaniment(draft.songConfig)

            // Materials are read from the material fragment's scope, which must already exist.
            // This method does not create that scope and throws if it is absent.
            val scopedKey =
                scopedDataStoreManager.scopeIdManager.getScopeId(ChooseGalleryMaterialFragment::class.java)
                    ?: throw RuntimeException("getScopedData:${ChooseGalleryMaterialFragment::class.java}, ${ChooseGalleryMaterialData::class.java}")
            val chooseFolderData =
                scopedDataStoreManager.getOrCreate(scopedKey, ChooseGalleryMaterialData::class.java)

            // The shape is picked from the original materials before repeats are added. The same
            // shape is given to every user file and set on the draft.
            val shape = chooseShape(chooseFolderData.materials)
            val fillMaterials = fillMaterialsToDuration(chooseFolderData.materials, audioFile)
            // All materials go into one segment, replacing any segments the new draft started
            // with.
            draft.userConfig.segments.clear()
            draft.userConfig.segments.add(MVUserSegmentConfig(files = fillMaterials.map {
                it.toUserFile(
                    shape
                )
            }.toMutableList()))
            draft.shape = shape
            draft.userConfig.imageList = imageList
            draft.userConfig.tagId = viewModel.selectedTagId
            draft.userConfig.tagName = viewModel.keyword

            if (draft.userConfig.title.isEmpty()) {
                draft.userConfig.title = audioFile.title
            }
            if (draft.userConfig.subtitle.isEmpty()) {
                val nickname = AccountManager.accountData?.name ?: ""
                // The regex strips [em]...[/em] runs from the account name. Without an account,
                // only the fixed prefix remains.
                draft.userConfig.subtitle = "制作：${nickname.replace("\\[em\\][^\\[]*\\[/em\\]".toRegex(), "")}"
            }
            // The lyrics scope is created when missing and then cleared, so the MVDraftScopedData
            // fetched below starts fresh for this draft.
            var lyricsScopedKey = scopedDataStoreManager.scopeIdManager.getScopeId(ChooseLyricsFragment::class.java)
            if (lyricsScopedKey == null) {
                lyricsScopedKey = scopedDataStoreManager.scopeIdManager.getOrCreateScopeId(ChooseLyricsFragment::class.java)
            }
            scopedDataStoreManager.clearScope(lyricsScopedKey)
            val draftScopedKey = scopedDataStoreManager.scopeIdManager.getScopeId(ChooseLyricsFragment::class.java)
                ?: throw RuntimeException("getScopedData:${ChooseLyricsFragment::class.java}, ${MVDraftScopedData::class.java}")
            val draftScopeData = scopedDataStoreManager.getOrCreate(draftScopedKey, MVDraftScopedData::class.java)
            // The draft is placed in this scope before CreateManager.startGallery is called.
            draftScopeData.init(draft, null, null)


            // This is launched on Dispatchers.Default and not awaited, so setEditingDraft may
            // still be running when CreateManager.startGallery runs.
            viewModel.viewModelScope.launch(Dispatchers.Default) {
                DraftManager.setEditingDraft(draft)
            }
            MVChooseSongHistory.data.addHistory(audioFile)
            CreateManager.startGallery(draft)
        }
    }

    fun playAudio(audioFile: MVAudio) {
        // playWhenReady is set first, so playback starts as soon as prepare finishes. setMediaItem
        // then replaces any previous preview.
        player.playWhenReady = true
        player.setMediaItem(MediaItem.fromUri(Uri.parse(audioFile.url)))
        player.prepare()
    }

    fun stopPlayer() {
        // Stops playback but keeps the player for reuse; only onDestroy releases it.
        player.stop()
    }
}
