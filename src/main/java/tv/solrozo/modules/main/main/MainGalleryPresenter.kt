/*
 * Acts as the presenter for a gallery screen: it combines a first draft with paged works from data
 * shared in the scope of MainGalleryFragment, checks the state of a rewrite job, and loads the
 * user's profile. onCreate must run before any gallery method, since they all read
 * galleryScopedData. Results reach the view model's LiveData through postValue, from callbacks and
 * coroutines. MMKV holds the pending rewrite draft id and stores finished plans under their id.
 */
package tv.solrozo.modules.main.main

import android.os.Bundle

import androidx.lifecycle.viewModelScope

import com.tencent.mmkv.MMKV

import kotlinx.coroutines.launch

import tv.solrozo.base.scopedDataStoreManager
import tv.solrozo.base.http.NetworkManager
import tv.solrozo.base.io.saveToModelCache
import tv.solrozo.base.model.RewritePlan
import tv.solrozo.base.screen.BasePresenter
import tv.solrozo.base.screen.NoneArguments
import tv.solrozo.components.account.AccountData
import tv.solrozo.components.account.AccountManager
import tv.solrozo.components.database.DraftEntity
import tv.solrozo.components.database.DraftOpenType
import tv.solrozo.components.database.DraftState
import tv.solrozo.components.user.AvatarFrame
import tv.solrozo.components.user.AvatarFrameType
import tv.solrozo.components.user.Sex
import tv.solrozo.modules.main.mine.FamilyRole
import tv.solrozo.modules.main.mine.GardenStatus
import tv.solrozo.modules.main.mine.GetUserDataRequest
import tv.solrozo.modules.main.mine.GetUserDataResponse
import tv.solrozo.modules.main.mine.MineData
import tv.solrozo.modules.main.mine.MineInfo

class MainGalleryPresenter : BasePresenter<NoneArguments, MainGalleryViewModel>() {
    lateinit var galleryScopedData: MainGalleryScopedData

    override fun onCreate(savedInstanceData: Bundle?) {
        super.onCreate(savedInstanceData)

        // If no scope id is registered for MainGalleryFragment, this throws, so the presenter
        // cannot be created outside that fragment's scope.
        val sharedData = scopedDataStoreManager.scopeIdManager.getScopeId(MainGalleryFragment::class.java)
            ?: throw RuntimeException("getScopedData:${MainGalleryFragment::class.java}, ${MainGalleryScopedData::class.java}")
        this.galleryScopedData =
            scopedDataStoreManager.getScopedData(sharedData, MainGalleryScopedData::class.java)
    }

    /**
     * Returns at once and never waits for the reload. With no cached works it returns the cached
     * draft with an empty list, and the reloaded data arrives later through gallery. While
     * refreshing, it returns the old cache and still starts a reload.
     */
    fun getGalleryData(): MainGalleryData {
        val cached = viewModel.gallery.value
        if (cached == null || cached.works.isEmpty()) {
            reloadDraftEntity()
            return MainGalleryData(cached?.draft, emptyList())
        } else if (viewModel.isRefreshing) {
            reloadDraftEntity()
        }
        return cached
    }

    fun reloadDraftEntity() {
        launchSilently {
            // Takes the first draft but drops it when it is already published or was opened for
            // editing, so the gallery shows only a draft that can be resumed.
            val draft = DraftEntity.getFirst()
                ?.takeUnless {
                    it.state == DraftState.Published
                            || it.type == DraftOpenType.Edit
                }

            // The draft is read before the reload and posted together with the fresh data. On
            // error nothing is posted, so the previous gallery value stays.
            galleryScopedData.reload { err ->
                if (err != null) {
                    handleError(err)
                } else {
                    viewModel.gallery.postValue(MainGalleryData(draft, galleryScopedData.data))
                }
            }
        }
    }

    fun loadMoreData() {
        galleryScopedData.loadMore { result ->
            try {
                val range = result.getOrThrow()
                // The range width is the number of newly loaded items. For example, lower 20 and
                // upper 30 gives 10, and the list is posted again. A width of 0 posts nothing.
                if (range.upper - range.lower > 0) {
                    (viewModel.gallery.value?.draft)
                        .also {
                            // Keeps the draft from the current value, because loading more works
                            // does not change it.
                            viewModel.gallery.postValue(MainGalleryData(it, galleryScopedData.data))
                        }
                } else {
                    //没有新增的结果
                }
            } catch (e: Throwable) {
                handleError(e)
            }
        }
    }

    fun persistRewritePlan(rewritePlanId: Int, data: RewritePlan) {
        // The key is the id as text, so id 42 is stored under "42", with the plan as JSON.
        MMKV.defaultMMKV().encode(rewritePlanId.toString(), data.toJsonString())
    }

    fun requestRewriteState() {
        // The default of -1 stands for no stored rewrite draft. In that case it posts NONE and
        // makes no request.
        val rewriteDraftId = MMKV.defaultMMKV().decodeInt("RewriteDraftId", -1)
        if (rewriteDraftId == -1) {
            viewModel.rewriteState.postValue(RewriteState.NONE)
            return
        }

        viewModel.viewModelScope.launch {
            try {
                val stateData = NetworkManager.instance
                    .request(RewriteStateRequest(rewriteDraftId), RewritePlan::class)
                    .data

                // Non-empty lyrics are taken to mean the rewrite is finished, and the plan is
                // stored under its draft id. Null or empty lyrics mean it is still being written.
                // A failed request posts nothing.
                if (!stateData.lyrics.isNullOrEmpty()) {
                    viewModel.rewriteState.postValue(RewriteState.DONE)
                    persistRewritePlan(rewriteDraftId, stateData)
                } else {
                    viewModel.rewriteState.postValue(RewriteState.WRITEING)
                }

            } catch (e: Throwable) {
            }
        }
    }

    fun requestMineData() {
        viewModel.viewModelScope.launch {
            // hasMore works as an in-flight guard. A call made while another is running skips the
            // body, and ownsGuard makes sure only the call that set the guard clears it.
            var ownsGuard = false
            try {
                if (!viewModel.hasMore) {
                    viewModel.hasMore = true
                    ownsGuard = true

                    // When logged out, no request is made and MineData(null, null) is posted,
                    // which clears any earlier profile.
                    val mineData = if (AccountManager.instance.isLoggedIn()) {

                        val response = NetworkManager.instance
                            .request(GetUserDataRequest(), GetUserDataResponse::class)
                            .data

                        val account = AccountData(
                            id = response.id,
                            icon = response.user_image,
                            name = response.user_name,
                            isVip = response.is_vip,
                            svip_expire_time = response.svip_expire_time,
                            vip_expire_time = response.vip_expire_time,
                            city = response.city_name,
                            phone = response.phone,
                            sex = Sex.fromIndex(response.sex),
                            fansCount = response.fans_sum,
                            attentionCount = response.attention_sum,
                            likeCount = response.like_amount_sum,
                            visitCount = response.visit_sum,
                            grade = response.grade,
                            isSvip = response.is_svip,
                        )
                        // The account is saved before the screen data is posted, so AccountManager
                        // already holds the new values when observers react.
                        AccountManager.instance.saveAccountData(account)

                        val mineInfo = MineInfo(
                            singerGrade = response.singer_grade,
                            ownerGrade = response.owner_grade,
                            richGrade = response.rich_grade,

                            avatarFrame = response.avatar_frame_new
                                ?.let { newInfo ->
                                    AvatarFrame(
                                        type = AvatarFrameType.fromIndex(newInfo.type),
                                        url = newInfo.url ?: "",
                                        scale = newInfo.scale,
                                    )
                                },

                            createRoomStatus = response.create_room_status,

                            familyId = response.family_id,
                            familyName = response.family_name,
                            familyRole = FamilyRole.fromIndex(response.family_role),
                            gardenStatus = GardenStatus.fromIndex(response.garden_status),

                            coinUnread = response.coin_unread,
                            flowerUnread = response.flower_unread,
                            cityName = response.city_name,
                            cpData = response.getCPData(),
                            honorUrl = response.honor_url,
                        )
                        // Caches the profile details before they are posted, just as the account
                        // was saved.
                        saveToModelCache(mineInfo)

                        MineData(account, mineInfo)
                    } else {
                        MineData(null, null)
                    }

                    viewModel.mineData.postValue(mineData)
                }
            } catch (e: Throwable) {
            }
            // Errors are dropped without posting, but the call that set the guard still clears it
            // here so a later call can retry.
            if (ownsGuard) viewModel.hasMore = false
        }
    }
}
