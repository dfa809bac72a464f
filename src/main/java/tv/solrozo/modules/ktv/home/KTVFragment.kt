/*
 * Runs the karaoke home screen: it builds a two-column grid of banner, ranking and room items,
 * sends scroll, refresh and click actions to the presenter, and turns one-shot view-model events
 * into popups and dialogs. List data flows from viewModel.homeListLiveData through updateHomeList
 * into the adapter. Presenter results come back as LiveData events that are observed in
 * onCreateContentView. EventBus subscribers are registered from onCreate to onDestroy and either
 * call the presenter or write view-model state. Permission callbacks check the context and binding
 * before acting, because the result can arrive after the view is gone.
 */
package tv.solrozo.modules.ktv.home

import android.Manifest
import android.annotation.SuppressLint
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.launch
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.nio.charset.StandardCharsets
import tv.solrozo.base.BaseApplication
import tv.solrozo.base.BaseActivity
import tv.solrozo.base.PermissionState
import tv.solrozo.base.account.LogoutEvent
import tv.solrozo.base.screen.ActionRouter
import tv.solrozo.base.screen.NoneArgumentsScreenFragment
import tv.solrozo.base.screen.PageNavigator
import tv.solrozo.base.screen.ViewBindingHolder
import tv.solrozo.components.utils.PermissionUtils
import tv.solrozo.components.utils.glideWithFragment
import tv.solrozo.libraries.ui.DisplayUtils
import tv.solrozo.libraries.ui.setRoundCorners
import tv.solrozo.libraries.ui.dialog.AlertDialog
import tv.solrozo.libraries.utils.Permission
import tv.solrozo.modules.ktv.KtvModule
import tv.solrozo.modules.ktv.databinding.KtvHomeFragmentBinding
import tv.solrozo.modules.ktv.home.popup.CreateRolePopupView
import tv.solrozo.modules.ktv.home.popup.InputPasswordPopupView
import tv.solrozo.modules.ktv.home.popup.QRCodePopupView
import tv.solrozo.modules.ktv.home.popup.SelectScenePopupView

/**
 * The fragment is also the adapter's delegate, so the adapter reports room clicks, banner clicks,
 * banner exposure and page changes back here.
 */
class KTVFragment : NoneArgumentsScreenFragment<KTVViewModel, KTVPresenter>(), KtvHomeListAdapterDelegate {

    /**
     * The binding is set in onCreateContentView, and most methods call requireBinding, so they
     * assume the view exists. The dismiss observer and the permission callbacks check the binding
     * before using it.
     */
    val bindingHolder = ViewBindingHolder<KtvHomeFragmentBinding>(this)

    override fun isSwipeBackEnabled() = false

    /**
     * The first lambda lets the popup raise the soft keyboard for its edit text. The trailing
     * lambda passes the typed password and the room to the presenter; this method does not dismiss
     * the popup.
     */
    fun showInputPasswordPopup(room: KtvRoom) {
        InputPasswordPopupView(
            this,
            keyboardCall = {_, editText -> showKeyboard(editText)}
        ) {
            _, password -> presenter.joinRoomWithCode(room, password)
        }.show()
    }

    fun showSelectScenePopup() {
        // If no scene list has been loaded yet, nothing is shown.
        val sceneList = viewModel.sceneList ?: return
        SelectScenePopupView(this, sceneList) { view, scene ->
            if (scene == null) {
                showToast("请选择歌厅场景!")
                return@SelectScenePopupView
            }
            view.dismiss()
            // A private scene first goes through a cost confirmation dialog. Any other scene type
            // creates a room at once through createRoom with only the scene argument.
            if (scene.type == KtvSceneType.Private) {
                showCreatePrivateRoomDialog(scene)
            }
            else {
                presenter.createRoom(scene)
            }
        }.show()
    }

    fun showAuditorQrCode() {
        val url = KtvModule.instance.config.karaoke_auditor_qr
        QRCodePopupView(this, url) {
            // On Q and later the QR code is saved without asking for write-storage permission.
            // Older versions request that permission first.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                presenter.saveQRCode(url)
            }
            else {
                (activity as? BaseActivity)?.requestPermissions(listOf(Permission(Manifest.permission.WRITE_EXTERNAL_STORAGE, BaseApplication.instance)), false) {
                    // The result can come back after the fragment has lost its context or view, so
                    // the method returns without acting.
                    if (this.context == null || !bindingHolder.hasBinding()) {
                        return@requestPermissions
                    }
                    when (it) {
                        PermissionState.Granted -> presenter.saveQRCode(url)
                        // NotRequest opens a storage permission dialog. Any other non-granted
                        // state only shows a toast.
                        PermissionState.NotRequest -> PermissionUtils.showStorageDialog(this)
                        else -> this.showToast("需要开启写存储卡权限才能保存到相册!")
                    }
                }
            }
        }.show()
    }

    /**
     * The branches are checked in order and the first match wins. If show is true, a room is
     * created: with the karaoke variant when both sceneType and message are present, and with the
     * plain variant otherwise. If show is false, the method tries room, then roleId, and finally
     * falls back to selectRole.
     */
    fun showCreateRolePopup(data: CreateRolePopupEventData) {
        val roles = viewModel.roles
        // An empty role list means no popup is shown and the request is dropped.
        if (roles.isEmpty()) {
            return
        }
        val popupView = CreateRolePopupView(this, roles) {
            view: CreateRolePopupView, role: KtvRole? ->
            if (role == null) {
                showToast("请选择角色!")
                return@CreateRolePopupView
            }
            view.dismiss()

            if (data.show) {
                if (data.sceneType != null && data.message != null) {
                    presenter.selectRoleAndCreateKaraokeRoom(role, data.sceneType, data.message)
                }
                else {
                    presenter.selectRoleForCreateRoom(role)
                }
            }
            else if (data.room != null) {
                presenter.selectRoleForJoinRoom(role, data.room)
            }
            else if (data.roleId != null) {
                // A missing status is passed to the presenter as 0.
                presenter.selectRoleForJoinRoomWithCode(role, data.roleId, data.status ?: 0)
            }
            else {
                presenter.selectRole(role)
            }
        }
        popupView.show()
    }

    fun showMessageDialog(message: String) {
        val builder = AlertDialog.Builder(this)
        builder.setTitle("提示")
        builder.setContent(message)
        builder.setOkText("我知道了")
        builder.setStyle(AlertDialog.Style.Round)
        builder.setOnOkClick { dialog -> dialog.dismiss() }
        builder.build().show()
    }

    fun showRechargeDialog() {
        val builder = AlertDialog.Builder(this)
        builder.setContent("您的钻石余额不足请充值")
        builder.setOkText("去充值")
        builder.setStyle(AlertDialog.Style.Round)
        builder.setOnOkClick { dialog ->
            dialog.dismiss()
            // The arguments {"fromType":3} are serialized to a JSON string and passed as the page
            // argument for the diamond-purchase page.
            val params = JsonObject(mapOf("fromType" to JsonPrimitive(3)))
            PageNavigator.navigateToPage("main", "mine/buy_diamond", params.toString())
        }
        builder.setCancelText("取消")
        builder.setOnCancelClick { dialog -> dialog.dismiss() }
        builder.build().show()
    }

    fun showCreatePrivateRoomDialog(scene: KtvScene) {
        val builder = AlertDialog.Builder(this)
        builder.setTitle("提示")
        // The prompt includes scene.order. Only OK creates the room, and it creates it with
        // KtvRoomType.Private.
        builder.setContent("创建私密歌厅将消耗${scene.order}钻石，确定创建？")
        builder.setOkText("确定")
        builder.setStyle(AlertDialog.Style.Round)
        builder.setOnOkClick { dialog ->
            dialog.dismiss()
            presenter.createRoom(scene, KtvRoomType.Private)
        }
        builder.setCancelText("取消")
        builder.setOnCancelClick { dialog -> dialog.dismiss() }
        builder.build().show()
    }

    /**
     * The callback is only called on Granted, and then with null. When permission is denied it is
     * not called, and the user gets a dialog or a toast instead. If the activity is not a
     * BaseActivity, nothing happens at all.
     */
    fun requestAudioAndCameraPermissions(callback: (Throwable?) -> Unit) {
        val permissions = listOf(
            Permission(Manifest.permission.RECORD_AUDIO, BaseApplication.instance),
            Permission(Manifest.permission.CAMERA, BaseApplication.instance)
        )
        (activity as? BaseActivity)?.requestPermissions(permissions, false) {
            if (this.context == null || !bindingHolder.hasBinding()) {
                return@requestPermissions
            }
            when (it) {
                PermissionState.Granted -> callback(null)
                // NotRequest goes to the record-audio permission helper. Any other denied state
                // shows a toast.
                PermissionState.NotRequest -> PermissionUtils.requestRecordAudio(this)
                else -> this.showToast("需要开启录音权限才能进入歌房K歌!")
            }
        }
    }

    override fun onCreateContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = KtvHomeFragmentBinding.inflate(inflater, container, false)
        // The binding is stored first because every following step reads it through
        // requireBinding.
        bindingHolder.binding = binding
        bindingHolder.requireBinding().userRoleContainer.setOnClickListener { presenter.openFaceScene() }
        bindingHolder.requireBinding().createKtvContainer.setOnClickListener { presenter.selectRoomSceneForCreateRoom() }

        val layoutManager = GridLayoutManager(requireContext(), 2)
        bindingHolder.requireBinding().ktvRecyclerView.layoutManager = layoutManager
        // The grid has 2 spans. Banner and ranking items take both spans, and each room takes one,
        // so rooms sit two per row. A position with no item, or a null list, is treated as Room
        // and gets span 1.
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                val item = viewModel.homeListLiveData.value?.getOrNull(position)
                return when (item?.type ?: KtvHomeListItemType.Room) {
                    KtvHomeListItemType.LoopBanner, KtvHomeListItemType.Ranking -> 2
                    KtvHomeListItemType.Room -> 1
                }
            }
        }
        // Spacing is chosen per item type. For example, a room gets 6dp below it and 3dp on each
        // side, so two neighbouring rooms are 6dp apart. A ranking item gets 15dp above and below
        // it.
        bindingHolder.requireBinding().ktvRecyclerView.addItemDecoration(object: RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                // getChildAdapterPosition returns -1 for a view being removed. getOrNull then
                // gives null, and the item is spaced as a Room.
                val position = parent.getChildAdapterPosition(view)
                val item = viewModel.homeListLiveData.value?.getOrNull(position)
                val type = item?.type ?: KtvHomeListItemType.Room
                when (type) {
                    KtvHomeListItemType.LoopBanner -> {
                        outRect.top = DisplayUtils.dpToPx(BaseApplication.instance, 15f)
                    }
                    KtvHomeListItemType.Ranking -> {
                        outRect.top = DisplayUtils.dpToPx(BaseApplication.instance, 15f)
                        outRect.bottom = DisplayUtils.dpToPx(BaseApplication.instance, 15f)
                    }
                    KtvHomeListItemType.Room -> {
                        outRect.bottom = DisplayUtils.dpToPx(BaseApplication.instance, 6f)
                    }
                }
                outRect.left = DisplayUtils.dpToPx(BaseApplication.instance, 3f)
                outRect.right = DisplayUtils.dpToPx(BaseApplication.instance, 3f)
            }
        })

        bindingHolder.requireBinding().ktvRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val itemCount = viewModel.homeListLiveData.value?.size ?: 0
                // With fewer than 10 items, scrolling never triggers loading more.
                if (itemCount < 10) {
                    return
                }
                // 滚动到最后 10 项以内时加载更多
                val lastItemPosition = layoutManager.findLastVisibleItemPosition()
                // Example: with 30 items the threshold is 20, so loading starts once item 21 is
                // the last visible one. The check runs on each scroll callback past that point.
                if (lastItemPosition > itemCount - 10) {
                    presenter.loadMoreRoomList()
                }
            }
        })
        // The adapter starts with no items; the homeListLiveData observer fills it.
        bindingHolder.requireBinding().ktvRecyclerView.adapter = KtvHomeListAdapter(this, listOf(), this)
        bindingHolder.requireBinding().ktvRefreshLayout.setOnRefreshListener {
            presenter.reloadRoomList()
        }

        // The current icon and list are applied right away while the view is being built.
        viewModel.messageLiveData.value?.let {
            updateUserIcon(it)
        }
        viewModel.homeListLiveData.value?.let {
            updateHomeList(it)
        }
        // These observers use viewLifecycleOwner, so they stop when the view is destroyed, which
        // matches the lifetime of the binding.
        viewModel.messageLiveData.observe(this.viewLifecycleOwner) { updateUserIcon(it) }
        viewModel.homeListLiveData.observe(this.viewLifecycleOwner) { updateHomeList(it) }
        viewModel.createRolePopupEvent.observe(this.viewLifecycleOwner) { showCreateRolePopup(it) }
        // refreshEvent opens the scene picker, scrollToTopEvent opens the QR code popup,
        // toastEvent shows a message dialog, and errorEvent shows the recharge dialog.
        viewModel.refreshEvent.observe(this.viewLifecycleOwner) { showSelectScenePopup() }
        viewModel.sceneEvent.observe(this.viewLifecycleOwner) { showCreatePrivateRoomDialog(it) }
        viewModel.scrollToTopEvent.observe(this.viewLifecycleOwner) { showAuditorQrCode() }
        viewModel.toastEvent.observe(this.viewLifecycleOwner) { showMessageDialog(it) }
        viewModel.errorEvent.observe(this.viewLifecycleOwner) { showRechargeDialog() }
        // This stops the pull-to-refresh spinner. It uses the nullable binding, so it does nothing
        // when there is no view.
        viewModel.dismissEvent.observe(this.viewLifecycleOwner) { bindingHolder.binding?.ktvRefreshLayout?.setRefreshing(false) }
        viewModel.roomEvent.observe(this.viewLifecycleOwner) { showInputPasswordPopup(it) }
        return bindingHolder.requireBinding().root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration covers the whole fragment lifetime, not just the view's. The subscribers
        // only call the presenter or write view-model state, and the view catches up once its
        // observers are active again.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onResume() {
        super.onResume()
        // The room list is reloaded on every resume, for example when returning from a room.
        presenter.reloadRoomList()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCreateRoleForCreateRoomEvent(event: CreateRoleForCreateKaraokeRoomEvent) {
        presenter.showCreateRolePopupForKaraokeRoom(event.songId, event.kgRecordFilePath)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCreateRoleForJoinRoomEvent(event: CreateRoleForJoinRoomEvent) {
        viewModel.createRolePopupEvent.postEvent(CreateRolePopupEventData(false, null, null, null, event.roomId, event.characterId))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLogoutEvent(event: LogoutEvent) {
        // The empty string makes updateUserIcon hide the icon. setValue needs the main thread,
        // which ThreadMode.MAIN provides.
        viewModel.messageLiveData.value = ""
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateUserIconEvent(event: UpdateUserIconEvent) {
        // postValue sets the icon URL, and the messageLiveData observer then updates the image.
        viewModel.messageLiveData.postValue(event.icon)
    }

    fun updateUserIcon(url: String) {
        // A non-empty URL rounds the corners, shows the view and loads the image with Glide. An
        // empty URL hides the view.
        if (url.isNotEmpty()) {
            bindingHolder.requireBinding().userIconImageView.setRoundCorners()
            bindingHolder.requireBinding().userIconImageView.visibility = View.VISIBLE
            glideWithFragment(this)
                .load(url)
                .into(bindingHolder.requireBinding().userIconImageView)
        }
        else {
            bindingHolder.requireBinding().userIconImageView.visibility = View.GONE
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun updateHomeList(list: List<KtvHomeListItem>) {
        val recyclerView = bindingHolder.requireBinding().ktvRecyclerView
        val adapter = recyclerView.adapter as? KtvHomeListAdapter
        if (adapter == null) {
            return
        }
        adapter.items = list
        adapter.notifyDataSetChanged()
    }

    /**
     * This returns the position last stored by onPageChanged. Because it is kept in the view
     * model, it survives the view being rebuilt.
     */
    override fun getCurrentPage(adapter: KtvHomeListAdapter): Int {
        return viewModel.spanCount
    }

    override fun onRoomClick(adapter: KtvHomeListAdapter, room: KtvRoom) {
        presenter.joinRoom(room)
    }

    override fun onBannerClick(adapter: KtvHomeListAdapter, banner: KtvBannerItem) {
        // The banner scheme is Base64 text, decoded as UTF-8 into a command string for
        // ActionRouter. Android's Base64.decode throws IllegalArgumentException on malformed
        // input.
        val scheme = String(Base64.decode(banner.scheme, Base64.DEFAULT), StandardCharsets.UTF_8)
        // The callback gets a loading flag, and the launched coroutine shows or hides the loading
        // indicator to match it.
        ActionRouter.executeCommand(scheme) {
            // Launching in viewModelScope runs show/hide on the main dispatcher.
            val loading = it
            viewModel.viewModelScope.launch {
                if (loading) {
                    showLoading()
                }
                else {
                    hideLoading()
                }
            }
        }
    }

    override fun onBannerExposed(adapter: KtvHomeListAdapter, banner: KtvBannerItem) {
        val scheme = String(Base64.decode(banner.scheme, Base64.DEFAULT), StandardCharsets.UTF_8)
        // Exposure runs the same decoded command through ActionRouter as a click does.
        ActionRouter.executeCommand(scheme) {
            // Same main-dispatcher hop as for the loop banner.
            val loading = it
            viewModel.viewModelScope.launch {
                if (loading) {
                    showLoading()
                }
                else {
                    hideLoading()
                }
            }
        }
    }

    override fun onPageChanged(adapter: KtvHomeListAdapter, position: Int) {
        // This stores the adapter's current position so that getCurrentPage can return it later.
        viewModel.spanCount = position
    }
}
