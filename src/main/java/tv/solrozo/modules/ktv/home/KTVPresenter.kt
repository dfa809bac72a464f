/*
 * Drives the karaoke home screen: it loads and pages the room list into KTVViewModel, and gates
 * creating or joining a room behind login, phone binding, audio and camera permission and a
 * registered role. Most actions run inside launchWithLoading or viewModelScope. Results reach the
 * view through LiveData values and event counters on the view model. Whether the user has a role
 * is read from the icon string in messageLiveData, which reloadRoomList and registerRole both
 * post. Joins go through a JoinRoomRequest whose response is handed to UnityUtils to open the
 * karaoke scene.
 */
package tv.solrozo.modules.ktv.home

import androidx.lifecycle.viewModelScope
import java.util.UUID
import kotlinx.coroutines.launch
import tv.solrozo.base.BaseApplication
import tv.solrozo.base.http.NetworkBusinessException
import tv.solrozo.base.http.NetworkManager
import tv.solrozo.base.io.FileManager
import tv.solrozo.base.screen.BasePresenter
import tv.solrozo.base.screen.NoneArguments
import tv.solrozo.components.account.AccountManager
import tv.solrozo.components.media.MediaManager
import tv.solrozo.modules.ktv.components.UnityUtils

class KTVPresenter : BasePresenter<NoneArguments, KTVViewModel>() {

    /**
     * When not logged in, it only asks the login manager to check state. When logged in with an
     * icon, it opens the Unity face scene. Without an icon, it shows the role-creation popup with
     * default event data and fetches roles first if none are cached.
     */
    fun openFaceScene() {
        if (!AccountManager.isLoggedIn()) {
            BaseApplication.loginManager?.checkLoginState { }
            return
        } else {
            if (hasUserIcon()) {
                UnityUtils.openFaceScene()
            } else {
                launchWithLoading {
                    showCreateRolePopup(CreateRolePopupEventData())
                }
            }
        }
    }

    /**
     * Reloads from offset 0 with no scene id and replaces the list. isLoading guards against
     * overlapping loads, and isVisible records whether loadMoreRoomList may fetch further pages.
     */
    fun reloadRoomList() {
        viewModel.viewModelScope.launch {
            try {
                // Coroutines on viewModelScope start on the main thread, so this check and the set
                // below happen before any suspension and a second call sees the flag. Returning
                // here still passes through the finally block, which clears isLoading and
                // increments dismissEvent.
                if (viewModel.isLoading) {
                    return@launch
                }

                viewModel.isLoading = true
                viewModel.isVisible = true

                val request = RoomListRequest(null, 0)
                val dto = NetworkManager.send(request, RoomListResponse::class).data
                val result = dto.toHomeList(0, true)

                // currentPage takes the count from toHomeList, and loadMoreRoomList passes it back
                // in as the starting count for the next page.
                viewModel.currentPage = result.count
                // hasUserIcon later reads the icon posted here. A null or empty icon makes the
                // create and join flows show the role popup first.
                viewModel.messageLiveData.postValue(dto.user_icon)
                // An empty first page stops further paging. Otherwise seq is kept as the scene id
                // for the next page request.
                if (result.items.isEmpty()) {
                    viewModel.isVisible = false
                } else {
                    viewModel.currentSceneId = dto.seq
                }
                viewModel.homeListLiveData.postValue(result.items)
            } catch (throwable: Throwable) {
                // On failure isVisible stays true, so a later load-more can still try.
                viewModel.isVisible = true
                handleError(throwable)
            } finally {
                viewModel.isLoading = false
                viewModel.dismissEvent.increment()
            }
        }
    }

    /**
     * Downloads the image to a temporary .jpg file and inserts it into the photo album, with a
     * random UUID keeping each saved name distinct. It asks the media system to rescan the file
     * and then shows a success toast.
     */
    fun saveQRCode(qrCodeUrl: String) {
        launchWithLoading {
            val file = FileManager.newTempFileWithExt(".jpg")
            NetworkManager.downloadFile(qrCodeUrl, file)

            val app = BaseApplication.instance
            val displayName = "示例认证微信-${UUID.randomUUID()}.jpg"

            val uri = MediaManager.insertPhotoToAlbumSuspend(
                app, file = file, name = displayName,
            )

            // If the fragment has no context, the album insert has already happened and only the
            // media notification is skipped.
            fragment?.context?.let { context ->
                MediaManager.notifyMediaUpdated(context, uri)
            }

            showToast("保存到相册成功")
        }
    }

    fun selectRole(role: KtvRole) {
        launchWithLoading {
            registerRole(role)
        }
    }

    /**
     * Registers the role, creates a room with scene id "Default" and the karaoke type, joins it
     * with code 0 and opens the karaoke scene with the chosen song and recording path. The steps
     * run in order in one block, so a request that throws stops every later step.
     */
    fun selectRoleAndCreateKaraokeRoom(role: KtvRole, songId: Int, kgRecordFilePath: String) {
        launchWithLoading {
            registerRole(role)

            val request = CreateRoomRequest("Default", KtvRoomType.Karaoke.index)
            val dto = NetworkManager.send(request, CreateRoomResponse::class).data
            val roomInfo = JoinRoomRequest(dto.id, 0)
            val joinRoomDto = NetworkManager.send(roomInfo, JoinRoomResponse::class).data

            UnityUtils.openKaraokeScene(
                joinRoomDto.toUnityRoomInfo(songId, kgRecordFilePath)
            )
        }
    }

    fun selectRoleForCreateRoom(role: KtvRole) {
        launchWithLoading {
            registerRole(role)
            showSelectScenePopup()
        }
    }

    /**
     * After registering, a pinned room whose heat differs from the current account id is posted as
     * roomEvent instead of being joined. launchJoinRoomAfterPermission repeats the same check.
     */
    fun selectRoleForJoinRoom(role: KtvRole, room: KtvRoom) {
        launchWithLoading {
            registerRole(role)
            if (room.pinned == true && room.heat != AccountManager.account?.id) {
                viewModel.roomEvent.postEvent(room)
                return@launchWithLoading
            }
            joinRoomById(room.id)
        }
    }

    /**
     * Joins with the given code and skips the pinned check.
     */
    fun selectRoleForJoinRoomWithCode(role: KtvRole, roomId: Int, code: Int) {
        launchWithLoading {
            registerRole(role)
            joinRoomById(roomId, code)
        }
    }

    /**
     * Registers the chosen role id and posts the returned icon, so hasUserIcon turns true once
     * that LiveData value is applied.
     */
    private suspend fun registerRole(role: KtvRole) {
        val request = RegisterUserRequest(role.id)
        val dto = NetworkManager.send(request, RegisterUserResponse::class).data
        viewModel.messageLiveData.postValue(dto.icon)
    }

    /**
     * Checks login, then phone binding, then permission. If binding is needed, the flow continues
     * only when bindPhone reports success.
     */
    fun selectRoomSceneForCreateRoom() {
        if (!AccountManager.isLoggedIn()) {
            BaseApplication.loginManager?.checkLoginState { }
            return
        } else {
            launchWithLoading {
                if (AccountManager.checkPhoneBound()) {
                    requestCreateRoomPermission()
                } else {
                    BaseApplication.loginManager?.bindPhone { success ->
                        if(success) {
                            // Called directly because requestCreateRoomPermission is not
                            // suspending and starts its own loading block after permission.
                            requestCreateRoomPermission()
                        }
                    }
                }
            }
        }
    }

    /**
     * Roles are fetched only while the cached list is empty, so an empty server list causes a
     * fetch on every call. The popup event is posted in both branches.
     */
    private suspend fun showCreateRolePopup(eventData: CreateRolePopupEventData) {
        if (viewModel.roles.isEmpty()) {
            val request = GetCharacterListRequest()
            viewModel.roles = NetworkManager.send(request, GetCharacterListResponse::class).data.list.map {
                it.toRole()
            }
            viewModel.createRolePopupEvent.postEvent(eventData)
        } else {
            viewModel.createRolePopupEvent.postEvent(eventData)
        }
    }

    /**
     * Uses the same role caching as showCreateRolePopup. The event data is built with true plus
     * the song id and recording path for the popup.
     */
    fun showCreateRolePopupForKaraokeRoom(songId: Int, kgRecordFilePath: String) {
        launchWithLoading {
            if (viewModel.roles.isEmpty()) {
                val request = GetCharacterListRequest()
                viewModel.roles = NetworkManager.send(request, GetCharacterListResponse::class).data.list.map {
                    it.toRole()
                }
            }
            viewModel.createRolePopupEvent.postEvent(CreateRolePopupEventData(true, songId, kgRecordFilePath))
        }
    }

    /**
     * The scene list is fetched once and cached while non-null. refreshEvent is incremented on
     * every call to signal the view.
     */
    private suspend fun showSelectScenePopup() {
        if (viewModel.sceneList == null) {
            val request = RoomScenesRequest()
            viewModel.sceneList = NetworkManager.send(
                request, RoomScenesResponse::class
            ).data.toSceneList()
        }
        viewModel.refreshEvent.increment()
    }

    /**
     * An explicit type wins. Otherwise a Chat scene maps to KtvRoomType.Chat and any other scene
     * to Public, so createRoom(scene) with a non-chat scene creates a Public room.
     */
    fun createRoom(scene: KtvScene, type: KtvRoomType? = null) {
        val roomType = type ?: if (scene.type == KtvSceneType.Chat) {
            KtvRoomType.Chat
        } else {
            KtvRoomType.Public
        }

        viewModel.viewModelScope.launch {
            showLoading()
            try {
                val request = CreateRoomRequest(scene.id, roomType.index)
                val dto = NetworkManager.send(request, CreateRoomResponse::class).data
                joinRoomById(dto.id)
            } catch (throwable: NetworkBusinessException) {
                val defaultMessage = "出错了，请稍后再试"
                // Business codes 10002, 10003 and 10004, including those thrown by joinRoomById,
                // each raise their own view-model event. Any other code falls back to a toast,
                // using the default message when displayMessage is null.
                when (throwable.code) {
                    10002-> viewModel.scrollToTopEvent.increment()

                    10003 -> viewModel.toastEvent.postEvent(throwable.displayMessage ?: defaultMessage)

                    10004 -> viewModel.errorEvent.increment()

                    else -> showToast(throwable.displayMessage ?: defaultMessage)
                }
            } catch (unknownThrowable: Throwable) {
                // Other throwables go to handleError, and hideLoading runs on every path.
                handleError(unknownThrowable)
            } finally {
                hideLoading()
            }
        }
    }

    // 先申请权限，再根据用户是否有头像决定直接进入房间，或先选择角色
    private suspend fun requestJoinRoomPermission(room: KtvRoom) {
        // If the fragment is absent or not a KTVFragment, the safe call skips the request and the
        // join never starts.
        getFragmentAs<KTVFragment>()?.requestAudioAndCameraPermissions {
            launchJoinRoomAfterPermission(room)
        }
    }

    /**
     * With an icon, pinned rooms whose heat differs from the account id go to roomEvent and all
     * other rooms are joined directly. Without an icon, the role popup is shown and carries the
     * room.
     */
    private fun launchJoinRoomAfterPermission(room: KtvRoom) {
        launchWithLoading {
            if (hasUserIcon()) {
                if (room.pinned == true && room.heat != AccountManager.account?.id) {
                    viewModel.roomEvent.postEvent(room)
                } else {
                    joinRoomById(room.id)
                }
            } else {
                showCreateRolePopup(CreateRolePopupEventData(room = room))
            }
        }
    }

    // 先申请权限，再根据用户是否有头像决定弹出场景选择，或先选择角色
    private fun requestCreateRoomPermission() {
        getFragmentAs<KTVFragment>()?.requestAudioAndCameraPermissions {
            launchCreateRoomAfterPermission()
        }
    }

    /**
     * With an icon, the scene picker is shown. Without one, the role popup opens with true as its
     * first argument.
     */
    private fun launchCreateRoomAfterPermission() {
        launchWithLoading {
            if (hasUserIcon()) {
                showSelectScenePopup()
            } else {
                showCreateRolePopup(CreateRolePopupEventData(true))
            }
        }
    }

    /**
     * Returns true only when the stored icon is non-null and non-empty. LiveData.value reflects a
     * postValue only after it is applied on the main thread.
     */
    private fun hasUserIcon(): Boolean {
        return (viewModel.messageLiveData.value?.length ?: 0) > 0
    }

    /**
     * Mirrors selectRoomSceneForCreateRoom. After a successful bindPhone, it wraps the next step
     * in launchWithLoading because requestJoinRoomPermission is suspending.
     */
    fun joinRoom(room: KtvRoom) {
        if (!AccountManager.isLoggedIn()) {
            BaseApplication.loginManager?.checkLoginState { }
            return
        } else {
            launchWithLoading {
                if (AccountManager.checkPhoneBound()) {
                    requestJoinRoomPermission(room)
                } else {
                    BaseApplication.loginManager?.bindPhone{ success ->
                        if(success) {
                            launchWithLoading {
                                requestJoinRoomPermission(room)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * A code of 0 is used by every join made without an access code.
     */
    private suspend fun joinRoomById(roomId: Int, code: Int = 0) {
        val roomInfo = JoinRoomRequest(roomId, code)
        val dto = NetworkManager.send(roomInfo, JoinRoomResponse::class).data
        UnityUtils.openKaraokeScene(dto.toUnityRoomInfo())
    }

    fun joinRoomWithCode(room: KtvRoom, code: Int) {
        launchWithLoading {
            joinRoomById(room.id, code)
        }
    }

    /**
     * Appends the next page, using the current list size as the offset and the stored scene id. It
     * does nothing while a load is running or after an earlier load found no more data.
     */
    fun loadMoreRoomList() {
        viewModel.viewModelScope.launch {
            try {
                if (viewModel.isLoading || !viewModel.isVisible) {
                    return@launch
                }

                viewModel.isLoading = true

                val request = RoomListRequest(viewModel.currentSceneId, viewModel.homeListLiveData.value?.size ?: 0)
                val dto = NetworkManager.send(request, RoomListResponse::class).data
                // An empty page marks the end of the list. Returning here still runs finally,
                // which clears isLoading.
                if (dto.list.isEmpty()) {
                    viewModel.isVisible = false
                    return@launch
                } else {
                    viewModel.currentSceneId = dto.seq
                }

                val result = dto.toHomeList(viewModel.currentPage, false)
                viewModel.currentPage = result.count

                // toMutableList copies the current items, so observers receive a new list instance
                // rather than a mutated one.
                val currentValues = viewModel.homeListLiveData.value ?: emptyList()
                val updatedValues = currentValues.toMutableList()
                updatedValues.addAll(result.items)

                viewModel.homeListLiveData.postValue(updatedValues)
            } catch (throwable: Throwable) {
                // Errors are not reported here. isVisible is set true so paging can be tried
                // again.
                viewModel.isVisible = true
            } finally {
                viewModel.isLoading = false
            }
        }
    }
}
