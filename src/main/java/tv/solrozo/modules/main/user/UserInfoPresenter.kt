/*
 * Loads the user page's data into UserInfoViewModel and runs the page's actions. The profile
 * request maps the response into UserInfo and a follow state. Follow, blacklist, report and
 * room-join calls go through shared managers, and the grade helpers clamp grades before choosing
 * icons. Results reach LiveData that the fragment observes, mostly from coroutines that show a
 * loading indicator. The blacklist state is checked before loading the profile or following.
 */
package tv.solrozo.modules.main.user

import tv.solrozo.components.user.UserInfoResponseMedalInfo
import tv.solrozo.modules.main.components.popup.MedalInfo
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import tv.solrozo.base.BaseApplication
import tv.solrozo.base.BaseModel
import tv.solrozo.base.EmptyModel
import tv.solrozo.base.http.NetworkManager
import tv.solrozo.base.screen.ActionRouter
import tv.solrozo.base.screen.BasePresenter
import tv.solrozo.base.screen.BooleanActionResult
import tv.solrozo.components.account.AccountManager
import tv.solrozo.components.account.BlackListManager
import tv.solrozo.components.user.AvatarFrame
import tv.solrozo.components.user.AvatarFrameType
import tv.solrozo.components.user.CPData
import tv.solrozo.components.user.FollowState
import tv.solrozo.components.user.Sex
import tv.solrozo.components.user.User
import tv.solrozo.components.user.UserInfoManager
import tv.solrozo.components.user.UserInfoResponseCpData
import tv.solrozo.modules.main.chat.JoinRoomParam
import tv.solrozo.modules.main.components.BannerManager
import tv.solrozo.modules.main.components.BannerType
import tv.solrozo.modules.main.components.ui.IconResUtils

/**
 * Copies the response medal fields in order and passes true as the final argument for every medal.
 */
fun UserInfoResponseMedalInfo.toMedalInfo(): MedalInfo {
    return MedalInfo(
        id,
        type,
        name,
        desc,
        medal_url,
        obtain_medal_url,
        is_have,
        scheme,
        delay_duration,
        true
    )
}

class UserInfoPresenter : BasePresenter<UserInfoArguments, UserInfoViewModel>() {

    fun requestUserInfoData() {
        viewModel.viewModelScope.launch {
            // Loading is hidden after the try block in every outcome, since any failure is caught.
            // A blacklisted user gets neither userInfo nor followState.
            showLoading()
            try {
                // 先检查用户是不是在黑名单里
                if (!isBlackListed()) {
                    // Fields are passed by position, so their order must match the UserInfo
                    // constructor.
                    val userInfoResponse = UserInfoManager.requestAndCacheUserInfo(viewModel.arguments.userId)
                    viewModel.userInfo.postValue(
                        UserInfo(
                            userInfoResponse.id,
                            userInfoResponse.user_name,
                            userInfoResponse.user_image,
                            userInfoResponse.fans_sum_format,
                            userInfoResponse.attention_sum_format,
                            userInfoResponse.visit_sum_format,
                            userInfoResponse.like_amount_sum_format,
                            userInfoResponse.singer_grade,
                            userInfoResponse.owner_grade,
                            userInfoResponse.rich_grade,
                            userInfoResponse.create_room_status,
                            userInfoResponse.family_id,
                            userInfoResponse.family_name,
                            userInfoResponse.family_role,
                            userInfoResponse.is_vip,
                            Sex.fromIndex(userInfoResponse.sex),
                            userInfoResponse.city_name,
                            userInfoResponse.avatar_frame_new.let {
                                // A missing avatar frame stays null, and a null url becomes an
                                // empty string.
                                if (it == null) {
                                    null
                                } else {
                                    AvatarFrame(
                                        AvatarFrameType.fromIndex(it.type),
                                        it.url ?: "",
                                        it.scale
                                    )
                                }
                            },
                            convertCpInfo(userInfoResponse.cp_info),
                            userInfoResponse.karaoke_online?.let {
                                KaraokeData(it.room_id)
                            },
                            userInfoResponse.grade,
                            userInfoResponse.show_scene,
                            userInfoResponse.is_svip,
                            userInfoResponse.honor_url,
                            userInfoResponse.medal_list?.map { it.toMedalInfo() } as ArrayList<MedalInfo>?
                        )
                    )

                    // A user with no known follow state is shown as NotFollowed.
                    viewModel.followState.postValue(
                        UserInfoManager.getFollowState(userInfoResponse.id) ?: FollowState.NotFollowed
                    )
                }
            } catch (ex: Throwable) {
                // 不需要处理这个错误
            }
            hideLoading()
        }
    }

    /**
     * Refreshes only the follow state of the shown user, e.g. when the user info is already held.
     * An unknown follow state is shown as NotFollowed.
     */
    fun requestFollowState() {
        launchSilently {
            viewModel.followState.postValue(
                UserInfoManager.getFollowStateOrFetch(viewModel.arguments.userId)
            )
        }
    }

    fun requestBannerData() {
        launchSilently {
            if (!AccountManager.isLoggedIn()) {
                // Logged-out users get an empty list, which makes updateBanners hide the banner
                // pager.
                viewModel.banners.postValue(listOf())
            } else {
                viewModel.banners.postValue(BannerManager.getBanners(BannerType.User))
            }
        }
    }

    fun report(type: Int, userId: Int) {
        launchWithLoading {
            NetworkManager.request(
                ReportRequest(type, userId),
                EmptyModel::class
            ).data
            // The toast shows only after the request returns without throwing.
            showToast("举报成功")
        }
    }

    fun joinRoom(roomId: Int, anchorId: Int) {
        val joinRoomParam = JoinRoomParam(
            roomId,
            anchorId
        )

        // A null result or any non-zero code counts as failure. The server message is shown when
        // present, otherwise a generic one. This function also hides the loading indicator shown
        // before the join.
        fun joinResult(result: BooleanActionResult?) {
            hideLoading()
            if (result == null || result.code != 0) {
                val errMsg = result?.message ?: "出错了，请稍后再试"
                showToast(errMsg)
            }
        }
        showLoading()
        val ktvModule = BaseApplication.instance.getModule("ktv")
        // Without a ktv module, the join fails at once through the same result path.
        if (ktvModule == null) {
            viewModel.viewModelScope.launch {
                joinResult(null)
            }
        } else {
            ActionRouter.runAsyncAction(
                ktvModule.buildPagePath("room/join"),
                joinRoomParam.toJsonString(),
                false,
                false,
                false,
                callback = {
                    if (it == null) {
                        // The action's string result is parsed as BooleanActionResult, and null
                        // means failure. Both paths launch on viewModelScope before touching the
                        // UI.
                        viewModel.viewModelScope.launch {
                            joinResult(null)
                        }
                    } else {
                        viewModel.viewModelScope.launch {
                            joinResult(
                                BaseModel.fromJsonClass(BooleanActionResult::class, it)
                            )
                        }
                    }
                }
            )

        }

    }

    /**
     * A synchronous lookup in BlackListManager for the shown user. The fragment uses it to block
     * the page and the message entry.
     */
    fun isBlackListed(): Boolean {
        return BlackListManager.isBlackListed(viewModel.arguments.userId)
    }

    /**
     * Runs asynchronously under a loading indicator. The callback receives whether the shown user
     * is in the viewer's own blacklist.
     */
    fun isInMyBlackList(callback: (Boolean)->Unit) {
        launchWithLoading {
            callback(
                BlackListManager.isInMyBlackList(viewModel.arguments.userId)
            )
        }
    }

    fun ownerGradeIconRes(userInfo: UserInfo?) : Int {
        return IconResUtils.getKaraokeIconRes(
            validOwnerGrade(userInfo)
        )
    }

    fun validOwnerGrade(userInfo: UserInfo?): Int? {
        // Grades outside 0..7, such as 8 or -1, become null, and a null user also gives null.
        return if (userInfo == null) null else if (userInfo.ownerGrade in 0..7) userInfo.ownerGrade else null
    }

    fun richGradeIconRes(userInfo: UserInfo?) : Int {
        return IconResUtils.getRichIconRes(
            validRichGrade(userInfo)
        )
    }

    fun validRichGrade(userInfo: UserInfo?): Int? {
        return if (userInfo == null) null else if (userInfo.richGrade in 0..7) userInfo.richGrade else null
    }

    fun singerGradeIconRes(userInfo: UserInfo?) : Int {
        return IconResUtils.getSingerIconRes(
            validSingerGrade(userInfo)
        )
    }

    fun validSingerGrade(userInfo: UserInfo?): Int? {
        return if (userInfo == null) null else if (userInfo.singerGrade in 0..7) userInfo.singerGrade else null
    }

    fun cpGradeIconRes(cpData: CPData): Int {
        return IconResUtils.getCpIconRes(
            validCpGrade(cpData)
        )
    }

    /**
     * CP grades are accepted from 0 to 30.
     */
    fun validCpGrade(cpData: CPData): Int? = if (cpData.grade in 0..30) cpData.grade else null

    fun followUser() {
        launchWithLoading {
            if (!isBlackListed()) {
                // The returned state replaces followState. Nothing happens for a blacklisted user.
                viewModel.followState.value = UserInfoManager.follow(viewModel.arguments.userId)
            }
        }
    }

    fun addToOrDeleteFromMyBlackList(isInMyBlackList: Boolean) {
        launchWithLoading {
            // true means the user is currently in the viewer's blacklist, so it is removed.
            if (isInMyBlackList) {
                BlackListManager.removeBlackList(viewModel.arguments.userId)
                this@UserInfoPresenter.showToast("取消拉黑成功")
            } else {
                BlackListManager.addBlackList(viewModel.arguments.userId)
                this@UserInfoPresenter.showToast("已拉黑")
            }

        }
    }

    fun convertCpInfo(data: UserInfoResponseCpData?): CPData? {
        if (data == null) return null
        // Only a confirmed CP with both initiator and receiver yields CPData. Each frame is
        // treated as SVGA, and sex is parsed by name, unlike the index-based sex of the main
        // profile.
        if (!data.is_cp) return null
        data.initiator?.let { initiator ->
            data.receive?.let { receive ->
                return CPData(
                    User(
                        initiator.id,
                        Sex.fromName(initiator.sex),
                        initiator.user_name,
                        initiator.user_image,
                        AvatarFrame(
                            AvatarFrameType.Svga,
                            initiator.avatar_frame,
                            initiator.scale
                        )
                    ),
                    User(
                        receive.id,
                        Sex.fromName(receive.sex),
                        receive.user_name,
                        receive.user_image,
                        AvatarFrame(
                            AvatarFrameType.Svga,
                            receive.avatar_frame,
                            receive.scale
                        )
                    ),
                    data.grade,
                    data.scheme
                )
            }
        }
        return null
    }

}
