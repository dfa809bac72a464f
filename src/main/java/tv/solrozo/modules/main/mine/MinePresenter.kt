/*
 * Backs the "mine" screen by filling MineViewModel. requestMineData fetches the logged-in user's
 * profile and splits it into AccountData, saved through AccountManager, and MineInfo, written to
 * the model cache. It posts both together as MineData, or MineData(null, null) when logged out.
 * The viewModel.loading flag drops overlapping calls. The other methods load banners, map grade
 * numbers to icon resources, clear unread flags locally, report ad clicks, and download an APK
 * whose finished path is posted on EventBus.
 */
package tv.solrozo.modules.main.mine

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import tv.solrozo.base.EmptyModel
import tv.solrozo.base.http.DownloadListener
import tv.solrozo.base.http.DownloadRequest
import tv.solrozo.base.http.NetworkManager
import tv.solrozo.base.io.ModelWriter
import tv.solrozo.base.io.saveToModelCache
import tv.solrozo.base.screen.BasePresenter
import tv.solrozo.base.screen.NoneArguments
import tv.solrozo.components.ComponentsFileManager
import tv.solrozo.components.account.AccountData
import tv.solrozo.components.account.AccountManager
import tv.solrozo.components.user.AvatarFrame
import tv.solrozo.components.user.AvatarFrameType
import tv.solrozo.components.user.CPData
import tv.solrozo.components.user.Sex
import tv.solrozo.libraries.utils.deleteRecursivelyIf
import tv.solrozo.modules.main.components.BannerManager
import tv.solrozo.modules.main.components.BannerType
import tv.solrozo.modules.main.components.ui.IconResUtils

class MinePresenter : BasePresenter<NoneArguments, MineViewModel>() {

    fun downloadApk(url: String) {
        val destFile = ComponentsFileManager.getApkFile(url)
        // The predicate matches every cached entry except destFile, so pruning never touches the
        // file this url is about to write.
        ComponentsFileManager.getApkCacheDir().deleteRecursivelyIf {
            it.absolutePath != destFile.absolutePath
        }
        NetworkManager.instance.download(url, destFile, false, object : DownloadListener {
            override fun onSuccess(request: DownloadRequest) {
                super.onSuccess(request)
                // Only a successful download announces the file; progress and errors go no further
                // than the listener's defaults.
                EventBus.getDefault().post(InstallEvent(destFile.absolutePath))
            }

            override fun onProgress(request: DownloadRequest, downloaded: Long, total: Long) {
                super.onProgress(request, downloaded, total)
            }

            override fun onError(request: DownloadRequest, e: Throwable) {
                super.onError(request, e)
            }
        })
    }

    fun getValidCpGrade(cpData: CPData): Int? {
        // Only grades 0..30 survive; for example, 31 or -1 becomes null, and that null is what
        // IconResUtils receives.
        return cpData.grade.takeIf { it in 0..30 }
    }

    fun getCpIconRes(cpData: CPData): Int {
        val integer = getValidCpGrade(cpData)
        return IconResUtils.getCpIconRes(integer)
    }

    fun getValidOwnerGrade(info: MineInfo?): Int? {
        // A null info and an ownerGrade outside 0..7 both yield null, so ownerGrade 8 maps the
        // same as having no data.
        return info?.ownerGrade.takeIf { it in 0..7 }
    }

    fun getOwnerIconRes(info: MineInfo?): Int {
        val integer = getValidOwnerGrade(info)
        return IconResUtils.getKaraokeIconRes(integer)
    }

    fun getValidRichGrade(info: MineInfo?): Int? {
        return info?.richGrade.takeIf { it in 0..7 }
    }

    fun getRichIconRes(info: MineInfo?): Int {
        val integer = getValidRichGrade(info)
        return IconResUtils.getRichIconRes(integer)
    }

    fun getValidSingerGrade(info: MineInfo?): Int? {
        return info?.singerGrade.takeIf { it in 0..7 }
    }

    fun getSingerIconRes(info: MineInfo?): Int {
        val integer = getValidSingerGrade(info)
        return IconResUtils.getSingerIconRes(integer)
    }

    fun clearMineData() {
        // Deleting the cached MineInfo and posting MineData(null, null) leaves the screen in the
        // same state as a logged-out request.
        ModelWriter.instance.deleteModelCache(MineInfo::class)
        viewModel.mineData.postValue(MineData(null, null))
    }

    fun requestBannerData() {
        launchSilently {
            if (!AccountManager.instance.isLoggedIn()) {
                // Posting an empty list, rather than returning early, clears banners left over
                // from a previous session.
                viewModel.bannerList.postValue(emptyList())
                return@launchSilently
            }
            val bannerList = BannerManager.getBanners(BannerType.Mine)
            viewModel.bannerList.postValue(bannerList)
        }
    }

    fun requestMineData() {
        viewModel.viewModelScope.launch {
            // 防止重复请求
            if (viewModel.loading) {
                return@launch
            }
            // The flag is set before the first suspending call, so a second call cannot pass the
            // check in between. The finally block resets it on every exit, including the
            // logged-out return and any thrown error.
            viewModel.loading = true
            try {
                if (!AccountManager.instance.isLoggedIn()) {
                    viewModel.mineData.postValue(MineData(null, null))
                    return@launch
                }
                val getUserDataResponse = NetworkManager.instance.sendRequest(
                    GetUserDataRequest(),
                    GetUserDataResponse::class
                ).data
                // The first twelve arguments are positional and must follow AccountData's
                // constructor order; only the last three are named.
                val accountData = AccountData(
                    getUserDataResponse.id,
                    getUserDataResponse.user_image,
                    getUserDataResponse.user_name,
                    getUserDataResponse.is_vip,
                    getUserDataResponse.phone,
                    Sex.fromIndex(getUserDataResponse.sex),
                    getUserDataResponse.city_name,
                    getUserDataResponse.like_amount_sum,
                    getUserDataResponse.fans_sum,
                    getUserDataResponse.attention_sum,
                    getUserDataResponse.visit_sum,
                    getUserDataResponse.grade,
                    isSvip = getUserDataResponse.is_svip,
                    vip_expire_time = getUserDataResponse.vip_expire_time,
                    svip_expire_time = getUserDataResponse.svip_expire_time
                )
                // Account data is saved before MineInfo is built. If the later mapping throws, the
                // account stays saved while mineData is not updated.
                AccountManager.instance.saveAccountData(accountData)
                getUserDataResponse.apply {
                    // With no avatar_frame_new the frame is null; a missing url becomes an empty
                    // string rather than null.
                    val avatarFrame = avatar_frame_new?.let {
                        AvatarFrame(
                            AvatarFrameType.fromIndex(it.type),
                            it.url.orEmpty(),
                            it.scale
                        )
                    }
                    val mineInfo = MineInfo(
                        singer_grade,
                        owner_grade,
                        rich_grade,
                        avatarFrame,
                        create_room_status,
                        family_id,
                        family_name,
                        FamilyRole.fromIndex(family_role),
                        GardenStatus.fromIndex(garden_status),
                        coin_unread,
                        flower_unread,
                        city_name,
                        getCPData(),
                        honor_url,
                        medal_list
                    )
                    // This cached copy is the one clearMineData deletes.
                    saveToModelCache(mineInfo)
                    viewModel.mineData.postValue(MineData(accountData, mineInfo))
                }
            } catch (ignored: Throwable) {
            } finally {
                viewModel.loading = false
            }
        }
    }

    fun resetMineInfo() {
        // Acts only on the value already held. With no value or no info it returns unchanged, and
        // a postValue still pending is not seen.
        val mineData = viewModel.mineData.value ?: return
        val info = mineData.info ?: return
        val newMineData = MineData(
            mineData.accountData,
            info.copy(
                coinUnread = false,
                flowerUnread = false
            )
        )
        viewModel.mineData.postValue(newMineData)
    }

    fun sendAdClickEvent(adId: Int, position: Int) {
        viewModel.viewModelScope.launch {
            // The callback is empty, so the response is ignored. Failures are only printed to the
            // stack trace.
            runCatching {
                NetworkManager.instance.requestWithCallback(
                    AdClickReportRequest(adId, position),
                    EmptyModel::class
                ) { }
            }.onFailure { it.printStackTrace() }
        }
    }
}
