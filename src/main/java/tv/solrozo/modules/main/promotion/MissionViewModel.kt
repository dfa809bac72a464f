/*
 * Loads paged mission lists and mission-user lists, one mission's detail, and runs mission
 * actions: joining, claiming a reward, reporting, cancelling, complaining and completing. Each
 * public method launches a coroutine in viewModelScope, sends a request object through
 * NetworkManager.instance.request with the expected response class, and pushes the result into one
 * of the public flows; failures become an error toast. The list methods share page, hasMore,
 * loadingMore and listVersion, so a list's refresh must run before its load-more, and the caller
 * must keep pairing the right refresh with the right load-more. The complaint and completion
 * actions first export each screenshot Uri to a temp file, build a storage path from its MD5,
 * upload it, and only then send the paths to the server.
 */
package tv.solrozo.modules.main.promotion

import android.net.Uri
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import tv.solrozo.base.BaseApplication
import tv.solrozo.base.EmptyModel
import tv.solrozo.base.VMViewModel
import tv.solrozo.base.http.NetworkManager
import tv.solrozo.base.io.FileManager
import tv.solrozo.base.utils.ToastUtils
import tv.solrozo.components.config.ConfigManager
import tv.solrozo.components.media.MediaManager
import tv.solrozo.components.network.FileUploadItem
import tv.solrozo.components.network.UploadManager
import tv.solrozo.libraries.utils.MD5Utils

/**
 * Holds one set of paging fields (page, hasMore, loadingMore) for every list it serves, so
 * refreshing or paging any one list moves the cursor that the others read. Each list result goes
 * out on its own flow.
 */
class MissionViewModel : VMViewModel() {

    /**
     * True from the start of a load-more coroutine until its finally block; every load-more method
     * checks it before launching, and the finally resets it even when the result is dropped or the
     * request throws.
     */
    private var loadingMore: Boolean = false
    /**
     * Last page number already emitted for the current list. A refresh sets it to 1, and a
     * load-more asks for page + 1 but increments only after emitting. Example: refresh gives page
     * = 1, load-more requests 2, then page = 2.
     */
    private var page: Int = 1
    private val pageSize: Int = 20
    /**
     * Incremented by every refresh. A load-more keeps the value it saw before its request and
     * compares it after the response. Example: a load-more saves 3, a refresh raises it to 4
     * before the response arrives, 3 != 4, so that page is discarded.
     */
    private var listVersion: Int = 0
    /**
     * Set only from whether the last successful response list was non-empty. A short but non-empty
     * page leaves it true, so one more request is made and its empty result ends paging. A failed
     * request leaves it unchanged.
     */
    private var hasMore: Boolean = true

    /**
     * With default settings these shared flows keep no replay, so a list emitted while nothing is
     * collecting is lost. A refresh and a load-more both emit a plain list here, so the value does
     * not say whether it replaces or extends what is shown.
     */
    val normalMissions = MutableSharedFlow<List<Mission>>()
    val bountyMissions = MutableSharedFlow<List<Mission>>()
    val myPostMissions = MutableSharedFlow<List<Mission>>()
    val missionUsers = MutableSharedFlow<List<MissionUser>>()
    val joinMissions = MutableSharedFlow<List<Mission>>()
    /**
     * Starts at null and holds the latest detail loaded, so a new collector gets it at once. Being
     * a StateFlow, it skips a value equal to the one it already holds.
     */
    val missionDetail = MutableStateFlow<MissionDetail?>(null)
    val joinResult = MutableSharedFlow<Boolean>()

    /**
     * Receives true only when the complaint request returns meta code 200, and false when any step
     * of doComplaint throws.
     */
    val complaintResult = MutableSharedFlow<Boolean>()
    /**
     * Receives the completion response data only on success. A failure shows a toast and emits
     * nothing here.
     */
    val taskCompleteResults = MutableSharedFlow<TaskCompleteResp>()
    /**
     * Receives false both for a non-200 meta code and for a thrown request; only the thrown case
     * also shows a toast.
     */
    val cancelResult = MutableSharedFlow<Boolean>()
    /**
     * 获取普通任务列表，重置分页参数
     *
     * 该函数在协程作用域中执行，用于从API获取普通任务列表（类型1），
     * 并更新页面状态和任务列表。
     */
    fun getNormalMissionList() {
        // 在ViewModel的协程作用域中启动协程
        viewModelScope.launch {
            // A first-page refresh can run while a load-more is still in flight. That load-more's
            // result is then dropped without touching page or hasMore.
            try {
                // 重置页码为第一页
                page = 1
                // Raised before the request goes out, so a load-more already waiting on a response
                // sees a changed version and drops its page.
                listVersion++
                // 发送网络请求获取任务列表
                val response =
                    NetworkManager.instance.request(
                        GetMissionListRequest(
                            1,
                            1,
                        ),
                        GetMissionListResponse::class,
                    )
                // 从响应中提取任务列表，如果为空则使用空列表
                val missions = response.data.list ?: emptyList()
                // 发送任务列表数据到共享流
                normalMissions.emit(missions)
                // 判断是否还有更多数据可加载
                hasMore = missions.isNotEmpty()
            } catch (e: Exception) {
                // 打印错误堆栈信息
                e.printStackTrace()
                // 显示错误提示
                ToastUtils.showError(BaseApplication.instance, e)
            }
        }
    }

    /**
     * 获取悬赏任务列表，重置分页参数
     *
     * 该函数在协程作用域中执行，用于从API获取悬赏任务列表（类型2），
     * 并更新页面状态和任务列表。
     */
    fun getBountyMissionList() {
        // 在ViewModel的协程作用域中启动协程
        viewModelScope.launch {
            // Normal and bounty lists use the same request class: the first argument is 1 or 2,
            // the second the page number, here 1.
            try {
                // 重置页码为第一页
                page = 1
                // Because listVersion is shared, this bounty refresh also drops a normal, my-post,
                // joined or user-list load-more that is still in flight.
                listVersion++
                // 发送网络请求获取任务列表
                val response =
                    NetworkManager.instance.request(
                        GetMissionListRequest(
                            2,
                            1,
                        ),
                        GetMissionListResponse::class,
                    )
                // 从响应中提取任务列表，如果为空则使用空列表
                val missions = response.data.list ?: emptyList()
                // 发送任务列表数据到共享流
                bountyMissions.emit(missions)
                // 判断是否还有更多数据可加载
                hasMore = missions.isNotEmpty()
            } catch (e: Exception) {
                // 打印错误堆栈信息
                e.printStackTrace()
                // 显示错误提示
                ToastUtils.showError(BaseApplication.instance, e)
            }
        }
    }

    /**
     * 获取我发布的任务列表，重置分页参数
     *
     * 该函数在协程作用域中执行，用于从API获取当前用户发布的任务列表，
     * 并更新页面状态和任务列表。
     */
    fun getMyPostMissionList() {
        // 在ViewModel的协程作用域中启动协程
        viewModelScope.launch {
            // This request takes only the page number; no list type is sent.
            try {
                // 重置页码为第一页
                page = 1
                // Example of the shared cursor: after this refresh sets page = 1, a call to
                // loadMoreNormalMission would request page 2 of the normal list, not of this one.
                listVersion++
                // 发送网络请求获取我发布的任务列表
                val response =
                    NetworkManager.instance.request(
                        GetMyPostMissionListRequest(
                            1,
                        ),
                        GetMissionListResponse::class,
                    )
                // 从响应中提取任务列表，如果为空则使用空列表
                val missions = response.data.list ?: emptyList()
                // 发送任务列表数据到共享流
                myPostMissions.emit(missions)
                // 判断是否还有更多数据可加载
                hasMore = missions.isNotEmpty()
            } catch (e: Exception) {
                // 打印错误堆栈信息
                e.printStackTrace()
                // 显示错误提示
                ToastUtils.showError(BaseApplication.instance, e)
            }
        }
    }

    /**
     * 获取我参与的任务列表，重置分页参数
     *
     * 该函数在协程作用域中执行，用于从API获取当前用户参与的任务列表，
     * 并更新页面状态和任务列表。
     *
     * @param type 列表类型，随请求一起发送
     */
    fun getJoinMissionList(type: Int) {
        // 在ViewModel的协程作用域中启动协程
        viewModelScope.launch {
            // The same type value must be passed to loadMoreJoinMission, since page and hasMore do
            // not record which type they belong to.
            try {
                // 重置页码为第一页
                page = 1
                // If this request fails, page is already 1 and the version already raised, but
                // hasMore keeps its old value.
                listVersion++
                // 发送网络请求获取已参与的任务列表
                val response =
                    NetworkManager.instance.request(
                        GetJoinMissionListRequest(
                            type,
                            1,
                        ),
                        GetMissionListResponse::class,
                    )
                // 从响应中提取任务列表，如果为空则使用空列表
                val missions = response.data.list ?: emptyList()
                // 发送任务列表数据到共享流
                joinMissions.emit(missions)
                // 判断是否还有更多数据可加载
                hasMore = missions.isNotEmpty()
            } catch (e: Exception) {
                // 打印错误堆栈信息
                e.printStackTrace()
                // 显示错误提示
                ToastUtils.showError(BaseApplication.instance, e)
            }
        }
    }

    /**
     * 加载更多普通任务，实现分页加载
     */
    fun loadMoreNormalMission() {
        // 检查是否还有更多数据且没有正在加载数据，实现分页加载
        if (hasMore && !loadingMore) {
            // The check runs on the caller before launch, while loadingMore is set only once the
            // coroutine body starts.
            viewModelScope.launch {
                // On failure page is left as it was, so the next load-more asks for the same page
                // again.
                try {
                    // 设置加载状态为true
                    loadingMore = true
                    // Saved after setting loadingMore and before the request, so any refresh that
                    // runs during the request is detected below.
                    val version = listVersion

                    // 发送网络请求
                    val response =
                        NetworkManager.instance.request(
                            GetMissionListRequest(
                                1,
                                page + 1,
                            ),
                            GetMissionListResponse::class,
                        )
                    val missions = response.data.list ?: emptyList()
                    // return@launch still runs the finally block, so loadingMore is cleared while
                    // page and hasMore stay as the refresh left them.
                    if (version != listVersion) return@launch

                    // 发送数据到UI层
                    normalMissions.emit(missions)

                    // 更新分页信息
                    page++
                    hasMore = missions.isNotEmpty()
                } catch (e: Exception) {
                    // 打印错误堆栈
                    e.printStackTrace()
                    // 显示错误信息
                    ToastUtils.showError(BaseApplication.instance, e)
                } finally {
                    // 重置加载状态为false
                    loadingMore = false
                }
            }
        }
    }

    /**
     * 加载更多我发布的任务，实现分页加载
     *
     * 该函数通过检查分页状态和加载状态来避免重复加载，
     * 使用协程异步加载数据。
     */
    fun loadMoreMyPostMission() {
        // 检查是否还有更多数据且没有正在加载数据，实现分页加载
        if (hasMore && !loadingMore) {
            // Same flow as loadMoreNormalMission, but for the my-post list, whose request carries
            // only the page.
            viewModelScope.launch {
                try {
                    // 设置加载状态为true
                    loadingMore = true
                    // Version taken before the suspending request; a refresh of any list while
                    // waiting invalidates this page.
                    val version = listVersion

                    // 发送网络请求
                    val response =
                        NetworkManager.instance.request(
                            GetMyPostMissionListRequest(
                                page + 1,
                            ),
                            GetMissionListResponse::class,
                        )
                    val missions = response.data.list ?: emptyList()
                    // A stale page is dropped before emitting, so myPostMissions never receives a
                    // page that belongs to an older refresh.
                    if (version != listVersion) return@launch

                    // 发送数据到UI层
                    myPostMissions.emit(missions)

                    // 更新分页信息
                    page++
                    hasMore = missions.isNotEmpty()
                } catch (e: Exception) {
                    // 打印错误堆栈
                    e.printStackTrace()
                    // 显示错误信息
                    ToastUtils.showError(BaseApplication.instance, e)
                } finally {
                    // 重置加载状态为false
                    loadingMore = false
                }
            }
        }
    }

    /**
     * 加载更多我参与的任务，实现分页加载
     *
     * @param type 列表类型，随请求一起发送
     */
    fun loadMoreJoinMission(type: Int) {
        // 检查是否还有更多数据且没有正在加载数据，实现分页加载
        if (hasMore && !loadingMore) {
            // Uses the type passed in, not one saved by getJoinMissionList, so a different type
            // here would page through another list using this cursor.
            viewModelScope.launch {
                try {
                    // 设置加载状态为true
                    loadingMore = true
                    // Saved version for the stale check after the response.
                    val version = listVersion

                    // 发送网络请求
                    val response =
                        NetworkManager.instance.request(
                            GetJoinMissionListRequest(
                                type,
                                page + 1,
                            ),
                            GetMissionListResponse::class,
                        )
                    val missions = response.data.list ?: emptyList()
                    // Dropping here skips both the emit and the page++, so the next load-more
                    // after the refresh starts from page 2.
                    if (version != listVersion) return@launch

                    // 发送数据到UI层
                    joinMissions.emit(missions)

                    // 更新分页信息
                    page++
                    hasMore = missions.isNotEmpty()
                } catch (e: Exception) {
                    // 打印错误堆栈
                    e.printStackTrace()
                    // 显示错误信息
                    ToastUtils.showError(BaseApplication.instance, e)
                } finally {
                    // 重置加载状态为false
                    loadingMore = false
                }
            }
        }
    }

    /**
     * 加载更多悬赏任务，实现分页加载
     */
    fun loadMoreBountyMission() {
        // 检查是否还有更多数据且没有正在加载数据，实现分页加载
        if (hasMore && !loadingMore) {
            // Bounty paging: same request class as the normal list, with first argument 2.
            viewModelScope.launch {
                try {
                    // 设置加载状态为true
                    loadingMore = true
                    // Saved version for the stale check below.
                    val version = listVersion

                    // 发送网络请求
                    val response =
                        NetworkManager.instance.request(
                            GetMissionListRequest(
                                2,
                                page + 1,
                            ),
                            GetMissionListResponse::class,
                        )
                    val missions = response.data.list ?: emptyList()
                    // Example: page is 3 when this request for page 4 starts; a refresh resets
                    // page to 1 meanwhile, so this page 4 result is discarded and page stays 1.
                    if (version != listVersion) return@launch

                    // 发送数据到UI层
                    bountyMissions.emit(missions)

                    // 更新分页信息
                    page++
                    hasMore = missions.isNotEmpty()
                } catch (e: Exception) {
                    // 打印错误堆栈
                    e.printStackTrace()
                    // 显示错误信息
                    ToastUtils.showError(BaseApplication.instance, e)
                } finally {
                    // 重置加载状态为false
                    loadingMore = false
                }
            }
        }
    }

    /**
     * 获取任务用户列表，重置分页参数
     *
     * 该函数在协程作用域中执行，用于从API获取任务用户列表，
     * 并更新页面状态和用户列表。
     *
     * @param taskId 任务id，用于标识特定的任务
     */
    fun getMissionUserList(taskId: Int) {
        // 在ViewModel的协程作用域中启动协程
        viewModelScope.launch {
            // Paged like the mission lists but parsed as GetMissionUserListResponse and emitted to
            // missionUsers; the task id goes with each request.
            try {
                // 重置页码为第一页
                page = 1
                // Shares the version counter with the mission lists, so opening a user list also
                // drops a mission load-more in flight.
                listVersion++
                // 发送网络请求获取任务用户列表
                val response =
                    NetworkManager.instance.request(
                        GetMissionUserListRequest(
                            taskId,
                            1,
                        ),
                        GetMissionUserListResponse::class,
                    )
                // 从响应中提取用户列表，如果为空则使用空列表
                val users = response.data.list ?: emptyList()
                // 发送用户列表数据到共享流
                missionUsers.emit(users)
                // 判断是否还有更多数据可加载
                hasMore = users.isNotEmpty()
            } catch (e: Exception) {
                // 打印错误堆栈信息
                e.printStackTrace()
                // 显示错误提示
                ToastUtils.showError(BaseApplication.instance, e)
            }
        }
    }

    /**
     * 加载更多任务用户列表，实现分页加载
     *
     * @param taskId 任务id，用于标识特定的任务
     */
    fun loadMoreMissionUser(taskId: Int) {
        // 检查是否还有更多数据且没有正在加载数据，实现分页加载
        if (hasMore && !loadingMore) {
            // The same taskId as the refresh must be passed, as the cursor does not record which
            // task it pages.
            viewModelScope.launch {
                try {
                    // 设置加载状态为true
                    loadingMore = true
                    // Saved version for the stale check after the response.
                    val version = listVersion

                    // 发送网络请求
                    val response =
                        NetworkManager.instance.request(
                            GetMissionUserListRequest(
                                taskId,
                                page + 1,
                            ),
                            GetMissionUserListResponse::class,
                        )
                    val users = response.data.list ?: emptyList()
                    // On a stale result the user page is not emitted and hasMore keeps the value
                    // set by the newer refresh.
                    if (version != listVersion) return@launch

                    // 发送数据到UI层
                    missionUsers.emit(users)

                    // 更新分页信息
                    page++
                    hasMore = users.isNotEmpty()
                } catch (e: Exception) {
                    // 打印错误堆栈
                    e.printStackTrace()
                    // 显示错误信息
                    ToastUtils.showError(BaseApplication.instance, e)
                } finally {
                    // 重置加载状态为false
                    loadingMore = false
                }
            }
        }
    }

    /**
     * 加载任务详情，在协程作用域中执行
     *
     * @param taskId 任务ID，用于标识特定的任务
     */
    fun getMissionDetail(taskId: Int) {
        // 在ViewModel的协程作用域中启动协程
        viewModelScope.launch {
            // No loading indicator is shown here, yet the finally always hides one; joinTask
            // relies on this to close the indicator it opened.
            try {
                // 请求任务详情
                val response =
                    NetworkManager.instance.request(
                        GetMissionDetailRequest(taskId),
                        MissionDetail::class,
                    )
                // 更新任务详情状态
                missionDetail.emit(response.data)
            } catch (e: CancellationException) {
                // Rethrown so a cancelled coroutine, for example when viewModelScope is cancelled,
                // is not shown as an error toast; the finally still hides loading.
                throw e
            } catch (e: Exception) {
                // 打印错误堆栈
                e.printStackTrace()
                // 显示错误信息
                ToastUtils.showError(BaseApplication.instance, e)
            } finally {
                // 隐藏加载状态
                hideLoading()
            }
        }
    }

    /**
     * 加入任务，支持普通任务和分享任务
     *
     * @param taskId 任务id，标识要加入的任务
     * @param workShareId 分享记录id，可为空
     */
    fun joinTask(
        taskId: Int,
        workShareId: Int?,
    ) {
        // On success, the loading shown here is hidden by getMissionDetail's finally. On failure
        // it is hidden in the catch below.
        viewModelScope.launch {
            // getMissionDetail launches its own coroutine and returns at once, so this coroutine
            // ends before the detail arrives, and a failure loading the detail is handled there
            // rather than in this catch.
            try {
                // 显示加载状态
                showLoading()

                // 执行加入任务操作
                val response =
                    NetworkManager.instance.request(
                        JoinTaskRequest(
                            taskId,
                            workShareId,
                        ),
                        JoinTaskResp::class,
                    )

                // 操作成功，重新加载任务详情
                getMissionDetail(taskId)
            } catch (e: Exception) {
                // 隐藏加载状态
                hideLoading()
                // 显示错误信息
                ToastUtils.showError(BaseApplication.instance, e)
                // 打印错误堆栈
                e.printStackTrace()
            }
        }
    }

    /**
     * 领取任务奖励，在协程作用域中执行
     *
     * @param taskId 任务ID，用于标识要领取奖励的任务
     */
    fun taskAwardReceive(taskId: Int) {
        // 在ViewModel的协程作用域中启动协程
        viewModelScope.launch {
            // Success here only means the request did not throw; the reloaded detail is the only
            // result a collector sees, through missionDetail.
            try {
                // 发送领取奖励请求
                NetworkManager.instance.request(
                    TaskAwardReceiveRequest(taskId),
                    EmptyModel::class,
                )
                // 重新加载任务详情
                getMissionDetail(taskId)
            } catch (e: Exception) {
                // 打印错误堆栈
                e.printStackTrace()
                // 显示错误信息
                ToastUtils.showError(BaseApplication.instance, e)
            }
        }
    }

    /**
     * 举报任务，在协程作用域中执行
     *
     * @param taskId 任务ID，用于标识要举报的任务
     * @param info 举报信息
     */
    fun taskReport(
        taskId: Int,
        info: ReportInfo,
    ) {
        // 在ViewModel的协程作用域中启动协程
        viewModelScope.launch {
            // The task id and report info are wrapped together in a TaskReport. Success is silent,
            // as no flow is emitted; only failure shows a toast.
            try {
                // 发送举报请求
                NetworkManager.instance.request(
                    JoinTaskReportRequest(TaskReport(taskId, info)),
                    EmptyModel::class,
                )
            } catch (e: Exception) {
                // 打印错误堆栈
                e.printStackTrace()
                // 显示错误信息
                ToastUtils.showError(BaseApplication.instance, e)
            }
        }
    }

    /**
     * 取消任务，在协程作用域中执行
     *
     * 该函数用于取消用户参与的任务，
     * 通过网络请求通知服务器取消任务。
     *
     * @param taskId 任务ID，用于标识要取消的任务
     */
    fun cancelTask(taskId: Int) {
        // 在ViewModel的协程作用域中启动协程
        viewModelScope.launch {
            // Loading is shown inside the try, and the finally hides it after the result has been
            // emitted, including after the false emitted in the catch.
            try {
                // 显示加载状态
                showLoading()
                // 向服务器发送取消任务请求
                val response =
                    NetworkManager.instance.request(
                        CancelTaskRequest(taskId),
                        EmptyModel::class,
                    )
                // 发送取消任务结果
                cancelResult.emit(response.meta.code == 200)
            } catch (e: Exception) {
                // 打印错误堆栈
                e.printStackTrace()
                // 显示错误信息
                ToastUtils.showError(BaseApplication.instance, e)
                // 发送取消任务失败结果
                cancelResult.emit(false)
            } finally {
                // 隐藏加载状态
                hideLoading()
            }
        }
    }

    /**
     * 提交投诉，在协程作用域中执行
     *
     * 该函数用于提交任务投诉，
     * 处理图片上传和投诉内容的提交。
     *
     * @param joinTaskId 参与任务的ID，用于标识要投诉的任务
     * @param imageList 投诉截图列表
     */
    fun doComplaint(
        joinTaskId: Int,
        imageList: List<Uri>,
    ) {
        // 在ViewModel的协程作用域中启动协程
        viewModelScope.launch {
            // Images are exported, hashed and uploaded one at a time in list order, each step
            // awaited. Any failure skips the complaint request, emits false, and leaves earlier
            // uploads in place. An empty list sends the complaint with no images.
            try {
                // 显示加载状态
                showLoading()
                // 创建上传链接列表
                val uploadLinks = mutableListOf<String>()
                // 遍历图片列表进行上传
                imageList.forEach {
                    // 创建临时文件
                    val file = FileManager.instance.newTempFile()
                    // 导出图片到文件
                    MediaManager.instance
                        .exportToFileSuspend(BaseApplication.instance, it, file)
                    // 计算文件MD5作为路径
                    val path =
                        FileManager.instance.buildPath(
                            ConfigManager.baseConfig.path.task_screenshot,
                            MD5Utils.instance.getMD5StringSuspend(file),
                            "jpg",
                        )
                    // 执行文件上传操作
                    UploadManager.uploadQiniu(
                        FileUploadItem(
                            path,
                            file.absolutePath,
                        ),
                    )
                    // Added only after the upload returns, so uploadLinks keeps the order of
                    // imageList. The path comes from the file's MD5, so two identical images give
                    // the same path twice.
                    uploadLinks.add(path)
                }
                // The server receives storage paths built by FileManager.buildPath, not local file
                // paths.
                val response =
                    NetworkManager.instance.request(
                        TaskComplaintRequest(
                            joinTaskId = joinTaskId,
                            images = uploadLinks,
                        ),
                        EmptyModel::class,
                    )
                // A response that does not throw still gives false when its meta code is not 200.
                complaintResult.emit(response.meta.code == 200)
            } catch (e: Exception) {
                // 显示错误信息
                ToastUtils.showError(BaseApplication.instance, e)
                // Emitting false lets the collector react to a failure in export, hashing, upload
                // or the request alike.
                complaintResult.emit(false)
            } finally {
                // 隐藏加载状态
                hideLoading()
            }
        }
    }

    /**
     * 完成任务，在协程作用域中执行
     *
     * 该函数用于完成任务并提交任务结果，
     * 包括截图上传和完成状态更新。
     *
     * @param joinTaskId 参与任务的ID，用于标识要完成的任务
     * @param screenShot 完成状态截图
     */
    fun doCompleteTask(
        joinTaskId: Int,
        screenShot: Uri,
    ) {
        // 在ViewModel的协程作用域中启动协程
        viewModelScope.launch {
            // Same pipeline as one image of doComplaint: export the Uri to a temp file, build the
            // path from its MD5 under the task screenshot folder, upload, then submit.
            try {
                // 显示加载状态
                showLoading()

                // 创建临时文件
                val file = FileManager.instance.newTempFile()
                // 导出图片到文件
                MediaManager.instance
                    .exportToFileSuspend(BaseApplication.instance, screenShot, file)

                // 计算文件MD5作为路径
                val path =
                    FileManager.instance.buildPath(
                        ConfigManager.baseConfig.path.task_screenshot,
                        MD5Utils.instance.getMD5StringSuspend(file),
                        "jpg",
                    )
                // 执行文件上传操作
                UploadManager.uploadQiniu(
                    FileUploadItem(
                        path,
                        file.absolutePath,
                    ),
                )

                // Sent only after the upload has returned, so the path passed with the join id
                // points to a file already uploaded.
                val response =
                    NetworkManager.instance.request(
                        TaskCompleteRequest(
                            joinTaskId,
                            path,
                        ),
                        TaskCompleteResp::class,
                    )
                // Emitted before the finally hides loading.
                taskCompleteResults.emit(response.data)
            } catch (e: Exception) {
                // 显示错误信息
                ToastUtils.showError(BaseApplication.instance, e)
                // 打印错误堆栈
                e.printStackTrace()
            } finally {
                // 隐藏加载状态
                hideLoading()
            }
        }
    }
}
