/*
 * Decides synchronously whether an action may go ahead, based on the asset copy state held by
 * ResourceManager. It returns a true BooleanResult only for the None and Succeed states. In the
 * Preparing and Failed states it shows a toast to the user and returns false. The worker is marked
 * cacheable and foreground.
 */
package tv.solrozo.modules.solrozo.create.components.draft

import kotlin.reflect.KClass
import tv.solrozo.base.BaseApplication
import tv.solrozo.base.EmptyModel
import tv.solrozo.base.screen.BooleanResult
import tv.solrozo.base.screen.ModelWorker
import tv.solrozo.base.utils.ToastUtils

class CheckResourceWorker : ModelWorker<EmptyModel, BooleanResult>() {
  override fun isCacheable(): Boolean {
    return true
  }

  override fun isExclusive(): Boolean {
    return false
  }

  override fun isForeground(): Boolean {
    return true
  }

  override fun getModelClass(): KClass<EmptyModel> {
    return EmptyModel::class
  }

  override fun isRetryable(): Boolean {
    return false
  }

  override fun runModel(param: EmptyModel): BooleanResult {
    // This when is used as an expression without an else branch, so it has to cover every state;
    // adding a state means adding a branch here.
    val allow = when (ResourceManager.assetCopyState) {
      CopyAssetResourcesState.Preparing -> {
        ToastUtils.showToast(
          BaseApplication.instance,
          "资源准备中"
        )
        false
      }

      CopyAssetResourcesState.Failed -> {
        ToastUtils.showToast(BaseApplication.instance, "资源准备失败")
        false
      }

      // None is allowed in the same way as Succeed.
      CopyAssetResourcesState.None,
      CopyAssetResourcesState.Succeed -> {
        true
      }
    }
    return BooleanResult(allow)
  }

}
