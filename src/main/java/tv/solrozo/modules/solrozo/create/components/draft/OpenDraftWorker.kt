/*
 * Opens a saved draft, picked by the work id in OpenDraftData, on a background coroutine and
 * reports the outcome through the worker callback. The draft record comes from DraftManager, and
 * its MV draft is loaded by local id. Outside night mode it starts MV creation directly. In night
 * mode it fills in the title and rewrite plan, seeds MVDraftScopedData for ChooseLyricsFragment
 * and opens the gallery.
 */
package tv.solrozo.modules.solrozo.create.components.draft

import com.tencent.mmkv.MMKV
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import tv.solrozo.base.BaseApplication
import tv.solrozo.base.BaseModel
import tv.solrozo.base.DefaultBusinessException
import tv.solrozo.base.EmptyModel
import tv.solrozo.base.model.RewritePlan
import tv.solrozo.base.scopedDataStoreManager
import tv.solrozo.base.screen.AsyncModelWorker
import tv.solrozo.base.screen.PageNavigator
import tv.solrozo.base.utils.Result
import tv.solrozo.components.database.DraftOpenType
import tv.solrozo.modules.solrozo.create.chooselyrics.ChooseLyricsFragment
import tv.solrozo.modules.solrozo.create.components.CreateManager

class OpenDraftWorker : AsyncModelWorker<OpenDraftData, EmptyModel>() {
    override fun isRetryable() = false
    override fun isCacheable() = false
    override fun isForeground() = false
    override fun isExclusive() = false
    override fun paramClass() = OpenDraftData::class

    override fun executeModel(
        param: OpenDraftData,
        callback: (Result<EmptyModel, Throwable>) -> Unit
    ): (cause: Throwable) -> Unit {
        // Each call gets its own scope on the Default dispatcher, cancelled only through the
        // lambda returned at the end.
        val scope = CoroutineScope(Dispatchers.Default)
        scope.launch {
            try {
                // A missing draft throws DefaultBusinessException, which the catch below turns
                // into an error result.
                val draft = DraftManager.findDraftById(param.workId) ?: throw DefaultBusinessException()
                when (draft.type) {
                    DraftOpenType.MV -> {
                        val mvDraft = DraftManager.readMvDraft(draft.localId) ?: throw DefaultBusinessException()
                        // Forces the MV draft's id to match the record's local id before the draft
                        // is handed on.
                        if (mvDraft.id != draft.localId) {
                            mvDraft.id = draft.localId
                        }
                        if (!BaseApplication.instance.isNightMode()) {
                            CreateManager.startMV(mvDraft, null, true)
                        } else {
                            // Prefers a non-empty title from userConfig; an empty one keeps the
                            // existing title.
                            mvDraft.title = mvDraft.userConfig.title.takeIf { it.isNotEmpty() } ?: mvDraft.title
                            // Move a rewrite plan stored under the server id into the draft config
                            mvDraft.apply {
                                // Only fills in a plan when none is set; the MMKV entries are
                                // removed only after the string parses, so an unparsable entry
                                // stays in storage.
                                if (userConfig.rewritePlan == null) {
                                    val planStr = MMKV.defaultMMKV().decodeString("${draft.serverId}")
                                    if (planStr != null) {
                                        val plan = BaseModel.parseClassOrNull(RewritePlan::class, planStr)
                                        if (plan != null) {
                                            userConfig.rewritePlan = plan
                                            MMKV.defaultMMKV().removeValueForKey("RewriteDraftId")
                                            MMKV.defaultMMKV().removeValueForKey("${draft.serverId}")
                                        }
                                    }
                                }
                            }

                            // Without a root activity the scoped data is not seeded, but the
                            // gallery is still started.
                            if (PageNavigator.getRootActivity() != null) {
                                var scopedData = scopedDataStoreManager.scopeIdManager.getScopeId(ChooseLyricsFragment::class.java)
                                    ?: scopedDataStoreManager.scopeIdManager.getOrCreateScopeId(ChooseLyricsFragment::class.java)
                                scopedDataStoreManager.getStore(scopedData)
                                // Reads the scope id again after getStore and throws if it is
                                // absent, ending in an error result.
                                scopedData = scopedDataStoreManager.scopeIdManager.getScopeId(ChooseLyricsFragment::class.java) ?: throw RuntimeException("getScopedData:${ChooseLyricsFragment::class.java}, ${MVDraftScopedData::class.java}")
                                val mvData = scopedDataStoreManager.getOrCreate(scopedData, MVDraftScopedData::class.java)
                                mvData.init(mvDraft, null, null)
                            }
                            CreateManager.startGallery(mvDraft, true)
                        }
                    }
                    // Edit drafts open nothing yet still report success.
                    DraftOpenType.Edit -> {
                    }
                }
                callback(Result(EmptyModel()))
            } catch (e: Throwable) {
                // Every Throwable is caught, so any failure, including the scope check, reaches
                // the caller as an error result.
                callback(Result(e))
            }
        }
        // The canceller wraps the given cause in a CancellationException and cancels the scope.
        return { cause -> scope.cancel(CancellationException(null, cause)) }
    }
}
