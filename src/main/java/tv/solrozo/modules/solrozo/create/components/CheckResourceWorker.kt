/*
 * Gates a foreground task on the asset copy state held by ResourceManager. It answers true when no
 * copy has run or the copy succeeded, and false with a toast while the copy is still preparing or
 * after it failed. The worker is retryable, uncached and non-exclusive, and it takes only an empty
 * model.
 */
package tv.solrozo.modules.solrozo.create.components

import kotlin.reflect.KClass
import tv.solrozo.base.BaseApplication
import tv.solrozo.base.EmptyModel
import tv.solrozo.base.screen.BooleanResult
import tv.solrozo.base.screen.ModelWorker
import tv.solrozo.base.utils.ToastUtils
import tv.solrozo.modules.solrozo.create.components.draft.CopyAssetResourcesState
import tv.solrozo.modules.solrozo.create.components.draft.ResourceManager

class CheckResourceWorker : ModelWorker<EmptyModel, BooleanResult>() {
    override fun isRetryable(): Boolean {
        return true
    }

    override fun isCacheable(): Boolean {
        return false
    }

    override fun isForeground(): Boolean {
        return true
    }

    override fun isExclusive(): Boolean {
        return false
    }

    override fun getModelClass(): KClass<EmptyModel> {
        return EmptyModel::class
    }

    override fun runModel(param: EmptyModel): BooleanResult {
        val state = ResourceManager.assetCopyState
        // The when has no else branch yet is used as a value, so it must cover every
        // CopyAssetResourcesState; adding a state stops compilation until a branch exists here.
        val result = when(state) {
            CopyAssetResourcesState.None -> true
            CopyAssetResourcesState.Preparing -> {
                ToastUtils.showToast(BaseApplication.instance, "资源准备中")
                false
            }
            CopyAssetResourcesState.Succeed -> true
            CopyAssetResourcesState.Failed -> {
                ToastUtils.showToast(BaseApplication.instance, "资源准备失败")
                false
            }
        }
        return BooleanResult(result)
    }
}
