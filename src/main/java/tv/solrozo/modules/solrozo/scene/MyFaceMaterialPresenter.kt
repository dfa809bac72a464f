/*
 * Backs the face material list. It looks up the scoped data registered for MyFaceMaterialFragment
 * and copies that data into the view model's materialList after each successful reload, or after a
 * load-more that returns a non-empty range. Failures from either path go to handleError and leave
 * the list as it was.
 */
package tv.solrozo.modules.solrozo.scene

import android.os.Bundle
import tv.solrozo.base.getScopedDataStoreManager
import tv.solrozo.base.screen.BasePresenter
import tv.solrozo.components.work.SceneManager

class MyFaceMaterialPresenter : BasePresenter<MyFaceMaterialArguments, MyFaceMaterialViewModel>() {
    lateinit var myFaceMaterialScopedData: MyFaceMaterialScopedData

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Throws a RuntimeException when no scope id is registered for the fragment class, so that
        // registration must exist before this presenter is created.
        val defaultScopedDataId: String = getScopedDataStoreManager().scopeIdManager.getScopeId(MyFaceMaterialFragment::class.java) ?: throw RuntimeException("getScopedData:" + MyFaceMaterialFragment::class.java + ", " + MyFaceMaterialScopedData::class.java)

        myFaceMaterialScopedData = getScopedDataStoreManager().getScopedData(
            defaultScopedDataId,
            MyFaceMaterialScopedData::class.java
        )
    }

    fun currentMaterials(): List<MyMaterial> {
        val value = viewModel.materialList.value
        if (value != null && value.isNotEmpty()) {
            // In edit mode a non-empty list is still returned unchanged, but a reload is started
            // to refresh it.
            if (viewModel.getEditMode()) {
                reload()
            }
            return value
        } else {
            reload()
        }
        return emptyList()
    }

    fun loadMore() {
        myFaceMaterialScopedData.loadMore {
            try {
                val range = it.getOrThrow()
                // Posts only when the range is non-empty. For example, lower 20 and upper 30 posts
                // the data, while equal bounds post nothing.
                if (range.upper - range.lower > 0) {
                    viewModel.materialList.postValue(myFaceMaterialScopedData.data)
                }
            } catch (e: Throwable) {
                this.handleError(e)
            }
        }
    }

    fun reload() {
        // 清除tagsCache
        SceneManager.clearTagsCache()
        myFaceMaterialScopedData.reload {
            it?.let {
                // 报错了，保持原状
                this.handleError(it)
            } ?: run {
                // 无报错，更新底图列表
                viewModel.materialList.postValue(myFaceMaterialScopedData.data)
            }
        }
    }

}
