/*
 * Keeps render templates in a process-wide cache that is filled from the network and persisted to
 * the model store. loadCache swaps in the persisted copy, request functions fetch data, write it
 * into the cache and save it, and the getters only read the cache. Request errors are printed and
 * swallowed, so callers never see them.
 */
package tv.solrozo.modules.solrozo.create.components

import tv.solrozo.base.http.NetworkManager
import tv.solrozo.base.io.ModelReader
import tv.solrozo.base.io.saveToModelStore
import tv.solrozo.modules.solrozo.create.components.draft.model.MVConfigTemplate
import tv.solrozo.modules.solrozo.create.components.draft.model.MVDraftSongType

object RenderTemplateManager {
    /**
     * Starts as a fresh TemplateCacheV2, so getters return its defaults until loadCache or a
     * request fills it.
     */
    private var cache = TemplateCacheV2()

    fun loadCache() {
        cache = ModelReader.loadPersistedModel(TemplateCacheV2::class) ?: TemplateCacheV2()
    }

    /**
     * 请求模版列表
     */
    suspend fun requestTemplateList(type: MVTemplateType) {
        try {
            // Lyrics asks for single and multi-line lyric templates in one request, and
            // PipAndOverlay for picture-in-picture and overlay.
            val templateTypeList = when (type) {
                MVTemplateType.Header -> listOf(MVRenderTemplateType.Header)
                MVTemplateType.Lyrics -> listOf(MVRenderTemplateType.Lyrics, MVRenderTemplateType.MultiLineLyrics)
                MVTemplateType.PipAndOverlay -> listOf(MVRenderTemplateType.PictureInPicture, MVRenderTemplateType.Overlay)
            }
            val response =
                NetworkManager.sendRequest(
                    GetRenderTemplateListRequest(typeList = templateTypeList),
                    GetRenderTemplateListResponse::class
                ).data
            // Each type overwrites only its own list, and the other cached lists keep their
            // earlier values.
            when (type) {
                MVTemplateType.Header -> cache.headerTemplateList = response.template
                MVTemplateType.Lyrics -> cache.lyricsTemplateList = response.template
                MVTemplateType.PipAndOverlay -> cache.pipAndOverlayTemplateList = response.template
            }
            saveToModelStore(cache)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    /**
     * 请求默认模版
     */
    suspend fun requestDefaultTemplate(type: MVDraftSongType) {
        try {
            // Takes the third sub-template of the first whole template; if either is missing, the
            // cached default stays as it was.
            val response = NetworkManager.sendRequest(
                GetRenderTemplateListRequest(
                    1,
                    listOf(MVRenderTemplateType.Whole)
                ),
                GetRenderTemplateListResponse::class
            ).data.template.getOrNull(0)?.subTemplates?.getOrNull(2)
            if (response != null) {
                cache.defaultTemplate = response.toMVConfigTemplate()
                saveToModelStore(cache)
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    /**
     * draftSongType is ignored, so every type gets the same cached default, which may be null.
     */
    fun getDefaultTemplate(draftSongType: MVDraftSongType): MVConfigTemplate? {
        //TODO: 根据不同的类型返回不同的版式
        return cache.defaultTemplate
    }

    fun getTemplateList(type: MVTemplateType): List<GetRenderTemplateParentResponse> {
        return when (type) {
            MVTemplateType.Header -> cache.headerTemplateList
            MVTemplateType.Lyrics -> cache.lyricsTemplateList
            MVTemplateType.PipAndOverlay -> cache.pipAndOverlayTemplateList
        }
    }
}
