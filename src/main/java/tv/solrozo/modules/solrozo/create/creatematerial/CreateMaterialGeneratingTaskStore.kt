/*
 * Keeps generating tasks in an insertion-ordered map keyed by task id and mirrors the whole map to
 * an MMKV store as one JSON list under a single key. Each public method first calls load(), which
 * reads and decodes the stored list once for the object's lifetime. Changes are made and saved
 * inside one lock, and a change event is posted after the lock is released.
 * queryAndCleanFinishedTasks asks the server for each task's state and drops the tasks reported as
 * succeeded or failed.
 */
package tv.solrozo.modules.solrozo.create.creatematerial

import com.tencent.mmkv.MMKV
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import org.greenrobot.eventbus.EventBus
import tv.solrozo.base.http.NetworkManager
import tv.solrozo.components.utils.UrlUtils
import kotlin.coroutines.cancellation.CancellationException

internal object CreateMaterialGeneratingTaskStore {

    private const val STORE_ID = "create_material_generating_tasks"
    private const val TASKS_KEY = "tasks"
    /**
     * Server state codes; only 2 and 3 count as finished, so 1 and any unknown code leave the task
     * stored.
     */
    private const val STATE_PROCESSING = 1
    private const val STATE_SUCCEEDED = 2
    private const val STATE_FAILED = 3

    /**
     * Saved order is insertion order; readers sort by createTime themselves.
     */
    private val tasksById = linkedMapOf<String, CreateMaterialGeneratingTask>()
    private val lock = Any()
    /**
     * The MMKV instance is opened only when load or saveTasks first needs it.
     */
    private val mmkvLazy = lazy { MMKV.mmkvWithID(STORE_ID) }
    /**
     * Guarded by lock and set before decoding, so a failed decode is not retried.
     */
    private var loaded = false

    fun getTasks(): List<CreateMaterialGeneratingTask> {
        load()
        return synchronized(lock) {
            // Newest first: tasks created at 200 and 100 come back as 200, then 100.
            tasksById.values.sortedByDescending(CreateMaterialGeneratingTask::createTime)
        }
    }

    fun hasTasks(): Boolean {
        load()
        return synchronized(lock) {
            tasksById.isNotEmpty()
        }
    }

    fun count(): Int {
        load()
        return synchronized(lock) {
            tasksById.size
        }
    }

    fun addTask(taskId: String, imageUrl: String, imagePath: String, createTime: Long = System.currentTimeMillis()) {
        load()
        if (taskId.isBlank()) return
        // A blank imageUrl falls back to a CDN URL built from the trimmed imagePath.
        val resolvedImageUrl = imageUrl.trim().ifEmpty { UrlUtils.toCdnUrl(imagePath.trim()) }
        synchronized(lock) {
            // Re-adding an existing id overwrites its entry but keeps its original position in the
            // linked map.
            tasksById[taskId] = CreateMaterialGeneratingTask(
                taskId = taskId,
                resolvedImageUrl,
                createTime = createTime,
            )
            saveTasks()
        }
        // The event is posted outside the lock, so subscribers are not run while the lock is held.
        notifyTasksChanged()
    }

    fun removeTask(taskId: String) {
        load()
        if (taskId.isBlank()) return
        // Saves and notifies only when an entry was actually removed.
        val removed = synchronized(lock) {
            val current = tasksById.remove(taskId)
            if (current != null) {
                saveTasks()
                true
            } else {
                false
            }
        }
        if (removed) {
            notifyTasksChanged()
        }
    }

    /**
     * 查询任务状态，并直接从 KV 中移除已结束的任务。
     *
     * 返回值表示本次是否真的删除了任务。
     */
    suspend fun queryAndCleanFinishedTasks(): Boolean {
        load()
        // A snapshot lets the network calls below run without holding the lock.
        val currentTasks = synchronized(lock) {
            tasksById.values.toList()
        }
        if (currentTasks.isEmpty()) {
            return false
        }

        // Queries run one after another, one request per task.
        val finishedTaskIds = currentTasks.mapNotNull { task ->
            runCatching {
                val response = NetworkManager.request(
                    VideoGenerateQueryRequest(taskId = task.taskId),
                    VideoGenerateQueryResponse::class,
                )
                val state = response.requireData().state
                when (state) {
                    STATE_SUCCEEDED, STATE_FAILED -> task.taskId
                    STATE_PROCESSING -> null
                    else -> null
                }
            }.onFailure {
                // Any other error, such as a network failure or missing data, counts as not
                // finished and keeps the task; cancellation is rethrown so the coroutine still
                // stops.
                if (it is CancellationException) throw it
            }.getOrNull()
        }

        if (finishedTaskIds.isEmpty()) {
            return false
        }

        var changed = false
        synchronized(lock) {
            // A task removed elsewhere during the queries is already gone, so changed reflects
            // only real removals.
            finishedTaskIds.forEach { taskId ->
                tasksById.remove(taskId)?.let {
                    changed = true
                }
            }
            if (changed) {
                saveTasks()
            }
        }
        if (changed) {
            notifyTasksChanged()
        }
        return changed
    }

    fun clear() {
        load()
        val cleared = synchronized(lock) {
            if (tasksById.isEmpty()) {
                false
            } else {
                tasksById.clear()
                saveTasks()
                true
            }
        }
        if (cleared) {
            notifyTasksChanged()
        }
    }

    private fun load() {
        synchronized(lock) {
            if (loaded) return
            loaded = true
            // A missing key becomes an empty string, which leaves the map empty.
            val raw = mmkvLazy.value.decodeString(TASKS_KEY).orEmpty().trim()
            if (raw.isEmpty()) return

            runCatching {
                Json.decodeFromString(ListSerializer(CreateMaterialGeneratingTask.serializer()), raw)
            }.onSuccess { storedTasks ->
                tasksById.clear()
                storedTasks.forEach { task ->
                    if (task.taskId.isNotBlank()) {
                        tasksById[task.taskId] = task
                    }
                }
            }.onFailure {
                tasksById.clear()
                // Undecodable JSON is deleted so later loads start empty.
                mmkvLazy.value.removeValueForKey(TASKS_KEY)
            }
        }
    }

    /**
     * Callers hold lock; the full list is rewritten on every change.
     */
    private fun saveTasks() {
        mmkvLazy.value.encode(
            TASKS_KEY,
            Json.encodeToString(ListSerializer(CreateMaterialGeneratingTask.serializer()), tasksById.values.toList()),
        )
    }

    private fun notifyTasksChanged() {
        EventBus.getDefault().post(CreateMaterialGeneratingTasksChangedEvent())
    }
}
