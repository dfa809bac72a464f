/*
 * Clears draft-creation state on an IO coroutine. It removes the MMKV entry keyed by the first
 * draft's serverId, purges drafts through DraftManager, clears the page navigator and drops the
 * scope id registered for ChooseLyricsFragment. It then posts a DraftUpdateEvent and calls back
 * with an empty result. The steps run in order, and an exception in any of them skips the
 * remaining steps and reaches the callback as a failure. The returned function cancels the scope.
 */
package tv.solrozo.modules.solrozo.create.components.draft

import com.tencent.mmkv.MMKV
import kotlin.reflect.KClass
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import tv.solrozo.base.EmptyModel
import tv.solrozo.base.getScopedDataStoreManager
import tv.solrozo.base.screen.AsyncModelWorker
import tv.solrozo.base.screen.PageNavigator
import tv.solrozo.base.utils.Result
import tv.solrozo.components.DraftUpdateEvent
import tv.solrozo.components.database.DraftEntity
import tv.solrozo.modules.solrozo.create.chooselyrics.ChooseLyricsFragment

class ClearDraftWorker : AsyncModelWorker<EmptyModel, EmptyModel>() {
  
  override fun isCacheable(): Boolean {
    return false
  }
  
  override fun isExclusive(): Boolean {
    return false
  }
  
  override fun isForeground(): Boolean {
    return false
  }
  
  override fun paramClass(): KClass<EmptyModel> {
    return EmptyModel::class
  }
  
  override fun isRetryable(): Boolean {
    return false
  }
  
  override fun executeModel(
    param: EmptyModel,
    callback: (Result<EmptyModel, Throwable>) -> Unit
  ): (Throwable) -> Unit {
    val scope = CoroutineScope(Dispatchers.IO)
    scope.launch {
      try {
        // 清理回显歌词的值
        val draftEntity = DraftEntity.getFirst()
        // The lyric echo value is stored in MMKV under the first draft's serverId as a
        // string. With no draft, nothing is removed.
        draftEntity?.let {
          val mmkv = MMKV.defaultMMKV()
          mmkv.removeValueForKey(it.serverId.toString())
        }
        // 清理创作草稿
        DraftManager.purgeDrafts()
        // 清理跳转
        PageNavigator.setNavigator(null)
        // 清理歌词回显
        val manager = getScopedDataStoreManager()
        // If either the manager or its scopeIdManager is null, this step is skipped without an
        // error.
        manager?.scopeIdManager?.removeScopeId(ChooseLyricsFragment::class.java)
        // 告知更新草稿
        EventBus.getDefault().post(DraftUpdateEvent())
        callback(Result(EmptyModel()))
      } catch (e: Throwable) {
        callback(Result(e))
      }
    }
    return { e -> scope.cancel(CancellationException(null, e)) }
  }
  
}
