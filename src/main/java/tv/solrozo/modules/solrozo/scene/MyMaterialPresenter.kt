/*
 * Builds the material list: placeholders made from CreateMaterialGeneratingTaskStore first, then
 * the items loaded into MyMaterialScopedData, posted together to viewModel.materialList. The
 * scoped data is looked up through the scope id registered for MyMaterialFragment and is shared
 * across reload, load-more and publish. A polling coroutine runs while generating tasks exist. It
 * starts on onStop or when tasks change, checks every 10 seconds, reloads when tasks finish, and
 * is cancelled in onDestroyView.
 */
package tv.solrozo.modules.solrozo.scene

import android.os.Bundle
import tv.solrozo.base.scopedDataStoreManager
import tv.solrozo.base.screen.BasePresenter
import tv.solrozo.components.work.SceneManager
import tv.solrozo.modules.solrozo.create.creatematerial.CreateMaterialGeneratingTaskStore
import tv.solrozo.modules.solrozo.create.creatematerial.CreateMaterialGeneratingTask
import tv.solrozo.components.ui.Shape
import tv.solrozo.components.ui.video.player.VideoData
import java.util.Date
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class MyMaterialPresenter : BasePresenter<MyMaterialArguments, MyMaterialViewModel>() {

    /**
     * This is set in onCreate, and the fragment reads its sum for the tab count, so that read must
     * come after onCreate.
     */
    lateinit var myMaterialScopedData: MyMaterialScopedData
    /**
     * Non-null while a polling loop is running; startGeneratingTaskPolling uses it as a guard.
     */
    private var pollingJob: Job? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // If no scope id is registered for MyMaterialFragment, this throws a RuntimeException
        // naming both classes.
        val scopeId = scopedDataStoreManager.scopeIdManager.getScopeId(MyMaterialFragment::class.java) ?: throw RuntimeException("getScopedData:${MyMaterialFragment::class.java}, ${MyMaterialScopedData::class.java}")
        myMaterialScopedData = scopedDataStoreManager.getOrCreate(scopeId, MyMaterialScopedData::class.java)
    }

    override fun onStop() {
        super.onStop()
        startGeneratingTaskPolling()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the job here lets a later startGeneratingTaskPolling launch again, since a
        // cancelled loop never reaches its own reset.
        pollingJob?.cancel()
        pollingJob = null
    }

    fun buildGeneratingMaterials(): List<MyMaterial> {
        return CreateMaterialGeneratingTaskStore.getTasks().mapIndexed { index, task ->
            createGeneratingMaterial(task, index)
        }
    }

    fun getCurrentMaterials(): List<MyMaterial> {
        val materials = viewModel.materialList.value

        // On an empty list this returns empty at once, and the loaded list arrives later through
        // materialList.
        if (materials.isNullOrEmpty()) {
            reloadMaterials()
            return listOf()
        }

        // In edit mode the current list is returned now, and the reload replaces it when it
        // finishes.
        if (viewModel.editMode) {
            reloadMaterials()
        }

        return materials
    }

    fun loadMoreMaterials() {
        myMaterialScopedData.loadMore {
            try {
                val range = it.getOrThrow()
                // For example, lower 20 and upper 40 means 20 new items; an empty range publishes
                // nothing.
                if (range.upper - range.lower > 0) {
                    publishMaterials()
                }
            } catch (e: Throwable) {
                handleError(e)
            }
        }
    }

    fun onGeneratingTasksChanged() {
        publishMaterials()
        startGeneratingTaskPolling()
    }

    fun publishMaterials() {
        val tempMaterials = buildGeneratingMaterials()
        // postValue works from callbacks on any thread. Placeholders come first, so list index i
        // matches adapter position i + 1.
        viewModel.materialList.postValue(ArrayList<MyMaterial>(tempMaterials.size + myMaterialScopedData.data.size).apply {
            addAll(tempMaterials)
            addAll(myMaterialScopedData.data)
        })
    }

    fun reloadMaterials() {
        SceneManager.clearTagsCache()
        myMaterialScopedData.reload {
            // The callback gets an error, or null on success.
            if (it != null) {
                handleError(it)
            } else {
                publishMaterials()
            }
        }
    }

    fun startGeneratingTaskPolling() {
        // Only one loop runs at a time, and it starts only when tasks exist.
        if (pollingJob != null) {
            return
        }
        if (!CreateMaterialGeneratingTaskStore.hasTasks()) {
            return
        }
        pollingJob = scope.launch {
            // The first check runs without waiting, then every 10 seconds while tasks remain.
            // Whenever finished tasks are removed, a full reload follows.
            if (CreateMaterialGeneratingTaskStore.queryAndCleanFinishedTasks()) {
                reloadMaterials()
            }
            while (CreateMaterialGeneratingTaskStore.hasTasks()) {
                delay(10_000)
                if (CreateMaterialGeneratingTaskStore.queryAndCleanFinishedTasks()) {
                    reloadMaterials()
                }
            }
            // Reset once the store is empty, so new tasks can start polling again.
            pollingJob = null
        }
    }

}

/**
 * Passes straight through to buildGeneratingMaterial with the task's index in the store.
 */
fun createGeneratingMaterial(task: CreateMaterialGeneratingTask, index: Int): MyMaterial =
    buildGeneratingMaterial(task, index)

/**
 * Placeholder item for a task still generating. The id is the negated absolute task hash, so
 * it is never positive: hash 42 gives -42, and Int.MIN_VALUE stays MIN_VALUE. The state is
 * always Reviewing.
 */
fun buildGeneratingMaterial(task: CreateMaterialGeneratingTask, index: Int): MyMaterial {
    // Date takes createTime as epoch milliseconds, and the cover comes from the task.
    return MyMaterial(
        VideoData(
            id = -Math.abs(task.taskId.hashCode()),
            name = "生成中，请稍后",
            shape = Shape.R9_16,
            coverUrl = task.coverUrl
        ),
        Date(task.createTime),
        MyMaterialCheckState.Reviewing,
        emptyList(),
        index,
        true,
        task.taskId
    )
}
