/*
 * Backs a family detail screen: it loads the family's details, stores the room id and role,
 * sign-in and membership flags, and publishes the response through LiveData. Joining the room
 * first requires a bound phone. After that, the stored karaoke-user flag decides whether to open
 * the karaoke scene or post a character list, and registering a character then joins directly.
 * Signing in, leaving and adding a member each send one request and post a family-user update
 * event; signing in and adding a member also reload the details.
 */
package tv.solrozo.modules.ktv.family

import androidx.lifecycle.MutableLiveData
import org.greenrobot.eventbus.EventBus
import tv.solrozo.base.BaseApplication
import tv.solrozo.base.EmptyModel
import tv.solrozo.base.VMViewModel
import tv.solrozo.base.http.NetworkManager
import tv.solrozo.components.account.AccountManager
import tv.solrozo.modules.ktv.components.UnityUtils
import tv.solrozo.modules.ktv.home.GetCharacterListRequest
import tv.solrozo.modules.ktv.home.GetCharacterListResponse
import tv.solrozo.modules.ktv.home.GetCharacterListResponseItem
import tv.solrozo.modules.ktv.home.JoinRoomRequest
import tv.solrozo.modules.ktv.home.JoinRoomResponse
import tv.solrozo.modules.ktv.home.RegisterUserRequest
import tv.solrozo.modules.ktv.home.RegisterUserResponse
import tv.solrozo.modules.ktv.home.toUnityRoomInfo

class FamilyDetailViewModel : VMViewModel() {

    val tab = MutableLiveData<FamilyDetailTab>()

    val detailResponse = MutableLiveData<FamilyDetailResponse>()

    val leaveState: MutableLiveData<Boolean> = MutableLiveData()

    var member = false

    var karaokeUser = false

    var roomId: Int = 0

    var characterList = MutableLiveData<List<GetCharacterListResponseItem>>()
    var selectedIndex = 0
    /**
     * Must be assigned before getDetailInfo, singIn, userLeave or addMember, because each reads
     * familyId, and reading a lateinit property before assignment throws.
     */
    lateinit var arguments: FamilyDetailArguments

    var familyLeader = false
    var viceLeader = false
    var signedIn = false
    var needsRefresh = false
    var roomJoined = false

    fun getDetailInfo() = launchWithLoading { detailInfoSuspend() }

    /**
     * When the phone is not bound, a second loading job starts only if the bind callback reports
     * success; a failed bind ends the flow.
     */
    fun joinRoom() = launchWithLoading {
        if (!AccountManager.checkPhoneBound()) {
            BaseApplication.loginManager?.bindPhone {
                if (it) {
                    launchWithLoading { loadByMembershipSuspend() }
                }
            }
        } else {
            loadByMembershipSuspend()
        }
    }

    // Karaoke users join the room directly; others get the character list to register first.
    private suspend fun loadByMembershipSuspend() {
        if (karaokeUser) {
            suspendJoinRoom()
        } else {
            suspendGetCharacterList()
        }
    }

    fun registerCharacter(characterId: Int) = launchWithLoading {
        NetworkManager.send<RegisterUserResponse>(request = RegisterUserRequest(characterId)).data
        // Set locally so a later joinRoom goes straight to the room instead of fetching characters
        // again.
        karaokeUser = true
        suspendJoinRoom()
    }

    fun singIn() = launchWithLoading {
        NetworkManager.send<EmptyModel>(FamilySignInRequest(arguments.familyId)).data
        detailInfoSuspend()
        EventBus.getDefault().post(UpdateFamilyUserEvent())
    }

    private suspend fun suspendGetCharacterList() {
        val response = NetworkManager.send<GetCharacterListResponse>(GetCharacterListRequest()).data
        characterList.postValue(response.list)
    }

    private suspend fun suspendJoinRoom() {
        // roomId stays 0 until a details load has run, so joining before that sends room 0.
        val request = JoinRoomRequest(roomId, 0)
        val response = NetworkManager.send<JoinRoomResponse>(request).data
        UnityUtils.openKaraokeScene(
            roomInfo = response.toUnityRoomInfo(),
        )
        roomJoined = true
        EventBus.getDefault().post(UpdateFamilyEvent())
    }

    fun userLeave() = launchWithLoading {
        NetworkManager.send<EmptyModel>(request = FamilyUserLeaveRequest(arguments.familyId)).data
        EventBus.getDefault().post(UpdateFamilyUserEvent())
        showMessage("退出成功")
        // Observers see true only after the leave request and the update event have both
        // completed.
        leaveState.value = true
    }

    fun addMember(userId: Int) = launchWithLoading {
        NetworkManager.send<EmptyModel>(request = FamilyManagerMemberAddRequest(arguments.familyId, userId)).data
        detailInfoSuspend()
        EventBus.getDefault().post(UpdateFamilyUserEvent())
        showMessage("添加成功")
    }

    private suspend fun detailInfoSuspend() {
        val response = NetworkManager.send<FamilyDetailResponse>(request = FamilyDetailRequest(arguments.familyId)).data
        // All flags are assigned before the response is posted, so an observer of detailResponse
        // finds them already matching that response.
        roomId = response.karaoke_family_info.room_id
        familyLeader = response.is_family_leader
        viceLeader = response.is_family_vice_leader
        signedIn = response.sign_in_info.is_sign_in
        karaokeUser = response.is_karaoke_user
        member = response.karaoke_family_info.is_member
        detailResponse.postValue(response)
    }
}
