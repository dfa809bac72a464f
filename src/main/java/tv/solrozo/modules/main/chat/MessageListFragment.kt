/*
 * Shows the friends' karaoke rooms as a horizontal list and joins a room once audio and camera
 * permissions are granted. When the view is created, the fragment installs the adapter and asks
 * the presenter to refresh. It then observes viewModel.karaokeList, and each emission replaces the
 * adapter's list. A tap on an item goes through checkAndJoinRoom, then requestAvPermissions, then
 * presenter.joinRoom.
 */
package tv.solrozo.modules.main.chat

import android.Manifest
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import tv.solrozo.base.BaseApplication
import tv.solrozo.base.PermissionState
import tv.solrozo.base.screen.NoneArgumentsScreenFragment
import tv.solrozo.base.screen.ViewBindingHolder
import tv.solrozo.components.utils.PermissionUtils
import tv.solrozo.libraries.utils.Permission
import tv.solrozo.modules.main.databinding.MainChatMessageListFragmentBinding

class MessageListFragment :
    NoneArgumentsScreenFragment<MessageListViewModel, MessageListPresenter>() {
    private val bindingHolder = ViewBindingHolder<MainChatMessageListFragmentBinding>(this)

    /**
     * The caller's function runs only when every requested permission is granted, and it gets null
     * as its argument.
     */
    private fun requestAvPermissions(function: (reason: String?) -> Unit) {
        val permissions = listOf(
            Permission(Manifest.permission.RECORD_AUDIO, BaseApplication.getInstance()),
            Permission(Manifest.permission.CAMERA, BaseApplication.getInstance()),
        )
        requireScreenActivity()
            .requestPermissions(permissions, false) {
                // The permission result can arrive after the view is gone, so it is dropped when
                // there is no context or binding.
                if (context == null || !bindingHolder.hasBinding()) {
                    return@requestPermissions
                }
                when (it) {
                    PermissionState.Granted -> {
                        function(null)
                    }

                    // A NotRequest result is passed to PermissionUtils, which requests
                    // record-audio permission for this fragment. Any other non-granted state only
                    // shows a toast.
                    PermissionState.NotRequest -> {
                        PermissionUtils.requestRecordAudio(this)
                    }

                    else -> {
                        showToast("需要开启录音权限才能进入歌房K歌!")
                    }
                }
            }
    }

    private fun joinRoomAfterPermission(id: Int, code: Int, s: String?) {
        presenter.joinRoom(id, code)
    }

    /**
     * The adapter calls this on a tap. The join happens only inside the permission callback, so a
     * denied request never reaches the presenter.
     */
    fun checkAndJoinRoom(id: Int, code: Int) {
        requestAvPermissions {
            joinRoomAfterPermission(id, code, it)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateFriendsList(roomFriends: List<GetKaraokeListResponseItem>) {
        // When the list is empty, the horizontal list is hidden rather than shown as an empty
        // strip.
        if (roomFriends.isEmpty()) {
            bindingHolder.requireBinding().ktvFriendsListRecyclerView.isVisible = false
        } else {
            bindingHolder.requireBinding().ktvFriendsListRecyclerView.isVisible = true
        }
        // The cast holds because onCreateContentView installs a KtvFriendsListAdapter before it
        // starts observing.
        val adapter =
            bindingHolder.requireBinding().ktvFriendsListRecyclerView.adapter as KtvFriendsListAdapter
        adapter.conversationList = roomFriends
        // The whole list is swapped in, so a full refresh is used instead of item-level change
        // notifications.
        adapter.notifyDataSetChanged()
    }

    override fun onCreateContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        bindingHolder.setBinding(
            MainChatMessageListFragmentBinding.inflate(
                inflater,
                container,
                false
            )
        )

        // The adapter must be set before the observer below is added, because updateFriendsList
        // casts the existing adapter.
        bindingHolder.requireBinding().ktvFriendsListRecyclerView.layoutManager =
            LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        bindingHolder.requireBinding().ktvFriendsListRecyclerView.adapter =
            KtvFriendsListAdapter(this, emptyList())
        // 开始刷新好友房间列表
        presenter.refreshKaraokeUserList()
        // 监听好友房间列表的变化
        viewModel.karaokeList.observe(viewLifecycleOwner) {
            updateFriendsList(it)
        }
        return bindingHolder.requireBinding().root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
    }
}
