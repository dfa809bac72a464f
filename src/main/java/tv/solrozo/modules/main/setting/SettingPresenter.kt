/*
 * Drives a settings screen by launching coroutines in the view model's scope for network or file
 * work, then reporting through loading indicators, toasts, handleError or LiveData posts on
 * SettingViewModel. WeChat binding takes an auth code from WXApiManager and sends a check request.
 * If the account needs rebinding, the response goes to the view through wechatCheck; otherwise a
 * bind request is sent directly. Clearing cache or downloaded works deletes directories on the IO
 * dispatcher and posts "0B" to statusText or hintText. The compute methods post formatted size
 * totals into those same two fields.
 */
package tv.solrozo.modules.main.setting

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import tv.solrozo.base.BaseApplication
import tv.solrozo.base.EmptyModel
import tv.solrozo.base.http.NetworkManager
import tv.solrozo.base.io.FileManager
import tv.solrozo.base.screen.ActionRouter
import tv.solrozo.base.screen.BasePresenter
import tv.solrozo.base.screen.EmptyActionResult
import tv.solrozo.base.screen.NoneArguments
import tv.solrozo.base.utils.Result
import tv.solrozo.components.ComponentsFileManager
import tv.solrozo.components.social.WXApiManager
import tv.solrozo.libraries.utils.deleteRecursively
import tv.solrozo.libraries.utils.fileSize
import tv.solrozo.libraries.utils.formatSize
import tv.solrozo.libraries.utils.totalSize

class SettingPresenter : BasePresenter<NoneArguments, SettingViewModel>() {

    //绑定微信
    fun bindWeixin(unionId: String, openId: String) {
        launchWithLoading {
            // The toast is reached only when the request call returns normally; the response data
            // is read but not used.
            NetworkManager.request(WechatBindRequest(
                unionId = unionId,
                openId = openId
            ), EmptyModel::class).data
            showToast("绑定成功")

        }
    }

    //切换青少年模式
    fun changeTeenMode(mode: Int, password: String?, callback: () -> Unit) {
        // Failures go to handleError; the callback runs only when the request
        // returns without throwing.
        viewModel.viewModelScope.launch {
            // Loading is shown before the try, so the finally's hideLoading pairs with it whether
            // the request succeeds or throws.
            showLoading()
            try {
                NetworkManager.request(
                    TeenModeRequest(
                        mode,
                        password
                    ),
                    EmptyModel::class
                )
                callback()
            } catch (e: Throwable) {
                handleError(e)
            } finally {
                hideLoading()
            }
        }
    }

    //检查并绑定微信
    fun checkAndBindWeixin() {
        // Without WeChat installed no authorization is requested; only a toast is shown.
        if (WXApiManager.isWeChatInstalled()) {
            WXApiManager.requestAuth { result: Result<String, Throwable> ->
                // 用授权码检查对应的微信账号，再决定换绑还是直接绑定
                viewModel.viewModelScope.launch {
                    try {
                        // showLoading sits inside the try, so the finally still hides it even when
                        // getOrThrow rethrows a failed authorization.
                        showLoading()
                        val code = result.getOrThrow()
                        val wechatCheckResponse = NetworkManager.request(WechatCheckRequest(code = code), WechatCheckResponse::class).data
                        if (wechatCheckResponse.change_bind) {
                            //需要换绑，交给界面处理
                            hideLoading()
                            // The view receives the whole check response, whose union_id and
                            // open_id match the two parameters that bindWeixin takes.
                            viewModel.wechatCheck.postValue(wechatCheckResponse)
                        } else {
                            //直接绑定
                            NetworkManager.request(WechatBindRequest(
                                unionId = wechatCheckResponse.union_id,
                                openId = wechatCheckResponse.open_id
                            ), EmptyModel::class).data
                            showToast("绑定成功")
                        }
                    } catch (e: Throwable) {
                        handleError(e)
                    } finally {
                        hideLoading()
                    }
                }
            }
        } else {
            showToast("您的设备还没有安装微信")
        }
    }

    /**
     * 清空缓存目录，并清空草稿
     */
    fun clearCache() {
        viewModel.viewModelScope.launch {
            showLoading()
            try {
                // Deletions run in order on the IO dispatcher; an exception in any step skips the
                // remaining directories and the draft clear and goes to handleError.
                withContext(Dispatchers.IO) {
                    val cacheDir = FileManager.cacheDir
                    cacheDir.deleteRecursively()

                    val appCacheDir = FileManager.getAppCacheDir()
                    appCacheDir.deleteRecursively()

                    // Each module returned by getModules has its own cache directory, cleared one
                    // by one.
                    BaseApplication.instance.getModules().forEach {
                        FileManager.getModuleCacheDir(it).deleteRecursively()
                    }

                    val modelCacheDir = FileManager.modelCacheDir
                    modelCacheDir.deleteRecursively()
                }

                //清空草稿
                val model = EmptyModel()
                // statusText is reset to "0B" and events incremented only inside this action's
                // callback, wrapped in runWhenReady, not directly after the deletions.
                ActionRouter.runAsyncAction("/create/draft/clear", model.toJsonString(), false, false, false) {
                    runWhenReady {
                        viewModel.statusText.postValue("0B")
                        viewModel.events.increment()
                    }
                }
            } catch (e: Throwable) {
                handleError(e)
            } finally {
                hideLoading()
            }
        }
    }

    /**
     * 清空下载作品
     */
    fun clearWork() {
        viewModel.viewModelScope.launch {
            showLoading()
            try {
                withContext(Dispatchers.IO) {
                    val appCacheDir = ComponentsFileManager.getDownloadWorkDir()
                    appCacheDir.deleteRecursively()
                }
                // hintText carries the downloaded-work size, the same field computeWorkSize fills.
                viewModel.hintText.postValue("0B")
            } catch (e: Throwable) {
                handleError(e)
            } finally {
                hideLoading()
            }
        }
    }

    fun computeCacheSize() {
        viewModel.viewModelScope.launch {
            try {
                // The captured var is summed inside withContext; the post below sees the full
                // total because withContext returns only after the block completes.
                var fileSize = 0L
                withContext(Dispatchers.IO) {
                    val tempDir = FileManager.tempDir
                    fileSize += tempDir.totalSize

                    val appCacheDir = FileManager.getAppCacheDir()
                    fileSize += appCacheDir.totalSize

                    BaseApplication.instance.getModules().forEach {
                        fileSize += FileManager.getModuleCacheDir(it).totalSize
                    }

                    val modelCacheDir = FileManager.modelCacheDir
                    fileSize += modelCacheDir.totalSize

                    // The size of the solrozo.db database file is included in the reported total.
                    val databaseFile = context.getDatabasePath("solrozo.db")
                    fileSize += databaseFile.fileSize
                }
                viewModel.statusText.postValue(formatSize(fileSize))
            } catch (e: Throwable) {
                // On failure only a toast appears; statusText keeps whatever value it held before.
                showToast("获取缓存大小失败!")
            }
        }
    }

    fun computeWorkSize() {
        viewModel.viewModelScope.launch {
            try {
                // withContext returns the directory total as its result, so no captured
                // accumulator is needed here.
                val fileSize = withContext(Dispatchers.IO) {
                    ComponentsFileManager.getDownloadWorkDir().totalSize
                }
                viewModel.hintText.postValue(formatSize(fileSize))
            } catch (e: Throwable) {
                showToast("获取缓存大小失败!")
            }
        }
    }
}
