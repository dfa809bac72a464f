/*
 * Shows one family's detail screen: it reads its arguments from a JSON intent extra into the view
 * model, then renders whatever the view model's LiveData delivers (the selected tab, the family
 * details, the role list and the leave result). Click handlers call view-model methods such as
 * getDetailInfo, singIn, joinRoom, userLeave and registerCharacter, and their results come back
 * through the observers set up in initViews. The view-model flags needsRefresh and roomJoined
 * carry reload requests across calls; initListeners and onResume clear them before reloading. A
 * two-page ViewPager2 with swiping turned off is moved only by the tab labels, and each page
 * change posts the tab value that restyles those labels.
 */
package tv.solrozo.modules.ktv.family

import android.Manifest
import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.Rect
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.appbar.AppBarLayout
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import kotlin.math.abs
import tv.solrozo.base.BaseApplication
import tv.solrozo.base.BaseModel
import tv.solrozo.base.BaseVMActivity
import tv.solrozo.base.PermissionState
import tv.solrozo.base.R
import tv.solrozo.base.account.LoginEvent
import tv.solrozo.base.utils.ToastUtils
import tv.solrozo.components.account.AccountManager
import tv.solrozo.components.utils.PermissionUtils
import tv.solrozo.components.utils.loadImage
import tv.solrozo.libraries.ui.DisplayUtils
import tv.solrozo.libraries.ui.dialog.AlertDialog
import tv.solrozo.libraries.ui.dialog.ListBottomDialog
import tv.solrozo.libraries.ui.dialog.ListBottomDialogViewItem
import tv.solrozo.libraries.ui.setDebouncedClickListener
import tv.solrozo.libraries.ui.setRoundCorners
import tv.solrozo.libraries.ui.setRoundCornersDp
import tv.solrozo.libraries.utils.Permission
import tv.solrozo.modules.ktv.databinding.KtvFamilyDetailFragmentBinding
import tv.solrozo.modules.ktv.home.GetCharacterListResponseItem
import tv.solrozo.modules.ktv.home.KtvRole
import tv.solrozo.modules.ktv.home.popup.CreateRolePopupView
import tv.solrozo.modules.ktv.home.toRole

class FamilyDetailActivity : BaseVMActivity<FamilyDetailViewModel, KtvFamilyDetailFragmentBinding>() {
    override fun initViews() {
        // Registered here and unregistered in onDestroy. The login handler below reloads the
        // details directly; the member-update handler only sets needsRefresh.
        EventBus.getDefault().register(this)

        // If the extra is missing, the fallback still hands fromJsonClass a JSON object, so the
        // arguments object is always built; the pager adapter and dialogs later read familyId from
        // it.
        val params = intent?.getStringExtra("FRAGMENT_JSON_PARAM_KEY") ?: "{}"
        viewModel.arguments = BaseModel.fromJsonClass(FamilyDetailArguments::class, params)
        // The observers are bound to this activity's lifecycle, so updates arrive only while it is
        // started and stop when it is destroyed.
        viewModel.tab.observe(this, { updateTabStyles(it) })
        viewModel.detailResponse.observe(this, { updateFamilyInfo(it) })
        viewModel.characterList.observe(this, { showRoles(it) })
        // leaveState turns true after userLeave succeeds, and that closes the screen; a false
        // value is ignored.
        viewModel.leaveState.observe(this, { if (it) finish() })
    }

    override fun initListeners() {
        immersionStatusBar(binding.topBar, false)
        binding.closeImageView.setDebouncedClickListener { finish() }
        binding.settingTextView.setDebouncedClickListener {
            // 设置
            if (AccountManager.isLoggedIn) {
                showActionDialog()
            } else {
                // The callback is empty, so nothing happens here after a login; the LoginEvent
                // subscriber below reloads the details. If loginManager is null, the tap does
                // nothing.
                BaseApplication.loginManager?.checkLoginState { }
            }
        }

        // Page indexes 0 and 1 must match the mapping in onPageSelected below and the pages of
        // FamilyDetailViewPagerAdapter.
        binding.rankingTabTextView.setDebouncedClickListener { binding.familyDetailViewPage2.setCurrentItem(0, true) }
        binding.shareTabTextView.setDebouncedClickListener { binding.familyDetailViewPage2.setCurrentItem(1, true) }
        // Saves the current vertical offset in the view model: 0 when fully expanded, more
        // negative as the bar collapses. The check below reads it back when the screen is rebuilt.
        binding.familyDetailAppBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, verticalOffset -> viewModel.selectedIndex = verticalOffset })
        // 根据保存的偏移量恢复 AppBar 的展开状态
        val scrollable = DisplayUtils.dpToPx(
            BaseApplication.instance,
            231.5f
        ) - abs(viewModel.selectedIndex) >= 5
        // Example: at 3x density 231.5dp is about 694px. A saved offset of -690 leaves 4 < 5, so
        // the bar stays collapsed. An offset of 0 leaves 694 >= 5, so it opens expanded.
        binding.familyDetailAppBarLayout.setExpanded(scrollable)
        // With swiping disabled, pages change only through the two tab labels above.
        binding.familyDetailViewPage2.isUserInputEnabled = false
        binding.familyDetailViewPage2.adapter = FamilyDetailViewPagerAdapter(this, viewModel.arguments.familyId)
        // postValue delivers the tab on the main thread later. Positions other than 0 and 1 leave
        // the tab unchanged.
        binding.familyDetailViewPage2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                when (position) {
                    0 -> viewModel.tab.postValue(FamilyDetailTab.Ranking)
                    1 -> viewModel.tab.postValue(FamilyDetailTab.ShareWork)
                }
            }
        })

        // Taps after the user has signed in are ignored, so only one sign-in request is sent per
        // loaded state.
        binding.checkInButton.setDebouncedClickListener { if (!viewModel.signedIn) viewModel.singIn() }
        binding.joinButton.setDebouncedClickListener {
            // A roomId of 0 makes the button do nothing. If no details are loaded yet, the tap
            // only fetches them, and the user must tap again to act.
            if (viewModel.roomId != 0) {
                val detailResponse = viewModel.detailResponse.value
                if (detailResponse == null) viewModel.getDetailInfo()
                else {
                    if (AccountManager.isLoggedIn) {
                        // Members need the record-audio permission before joining the room.
                        // Non-members get the join popup for the family id taken from the
                        // response.
                        if (detailResponse.karaoke_family_info.is_member) requestRecordPermission()
                        else showJoinFamilyDialog(detailResponse.karaoke_family_info.id)
                    } else {
                        BaseApplication.loginManager?.checkLoginState { }
                    }
                }
            }
        }

        binding.userRecyclerView.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        // 签到头像依次重叠显示
        binding.userRecyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                val position: Int = parent.getChildAdapterPosition(view)
                if (position != 0) {
                    // Every item except the first moves 7dp to the left, so each avatar overlaps
                    // the one before it.
                    outRect.left = -DisplayUtils.dpToPx(BaseApplication.instance, 7f)
                }
            }
        })
        binding.userRecyclerView.adapter = CheckInUserAdapter()

        // needsRefresh is set by onUpdateFamilyUserEvent. It is cleared before the request, so
        // each event causes only one reload. Otherwise cached details are rendered at once, and a
        // fetch happens only when nothing is cached.
        if (viewModel.needsRefresh) {
            viewModel.needsRefresh = false
            viewModel.getDetailInfo()
        } else {
            val detailResponse = viewModel.detailResponse.value
            if (detailResponse != null) {
                updateFamilyInfo(detailResponse)
            } else {
                viewModel.getDetailInfo()
            }
        }
    }

    override fun initData() {
    }

    /**
     * Ranking gets red, bold text and the share label gets gray, plain text. Any other tab value
     * takes the else branch and swaps the two styles.
     */
    fun updateTabStyles(tab: FamilyDetailTab) {
        when (tab) {
            FamilyDetailTab.Ranking -> {
                binding.rankingTabTextView.setTextColor(ContextCompat.getColor(BaseApplication.instance, R.color.base_red))
                binding.rankingTabTextView.paint.isFakeBoldText = true
                binding.shareTabTextView.setTextColor(ContextCompat.getColor(BaseApplication.instance, R.color.base_text_dark_gray))
                binding.shareTabTextView.paint.isFakeBoldText = false
            }
            else -> {
                binding.rankingTabTextView.setTextColor(ContextCompat.getColor(BaseApplication.instance, R.color.base_text_dark_gray))
                binding.rankingTabTextView.paint.isFakeBoldText = false
                binding.shareTabTextView.setTextColor(ContextCompat.getColor(BaseApplication.instance, R.color.base_red))
                binding.shareTabTextView.paint.isFakeBoldText = true
            }
        }
    }

    /**
     * Leaders and vice leaders get the apply-list and member-management items; everyone else gets
     * only the leave item. The divider and the cancel item are always added last. Each item
     * dismisses the sheet before acting.
     */
    fun showActionDialog() {
        val dialog = ListBottomDialog(this)
        if (viewModel.familyLeader || viewModel.viceLeader) {
            dialog.addItem(
                ListBottomDialogViewItem(
                    "入群申请"
                ) { _, _ ->
                    dialog.dismiss()
                    pushScreenInNewActivity(
                        FamilyApplyListFragment::class.java,
                        FamilyApplyListArguments(viewModel.arguments.familyId)
                    )
                }
            )

            dialog.addItem(
                ListBottomDialogViewItem(
                    "成员管理"
                ) { _, _ ->
                    dialog.dismiss()
                    pushScreenInNewActivity(
                        FamilyUserListFragment::class.java,
                        FamilyUserListArguments(viewModel.arguments.familyId)
                    )
                }
            )
        } else {
            dialog.addItem(
                ListBottomDialogViewItem(
                    "退出家族",
                    Color.parseColor("#FF3B41")
                ) { _, _ ->
                    dialog.dismiss()
                    // 确定退出吗
                    val builder = AlertDialog.Builder(this)
                    // Leaving happens only on OK. userLeave then drives leaveState, which closes
                    // this screen through the observer in initViews.
                    builder.setContent("退出家族后，3个月内不能再加入其它家族")
                    builder.setOkText("确定")
                    builder.setStyle(AlertDialog.Style.Round)
                    builder.setOnOkClick { alertDialog ->
                        alertDialog.dismiss()
                        viewModel.userLeave()
                    }
                    builder.setCancelText("取消")
                    builder.setOnCancelClick { alertDialog -> alertDialog.dismiss() }
                    val build = builder.build()
                    build.show()
                }
            )
        }
        dialog.addDivider(DisplayUtils.dpToPx(BaseApplication.instance, 10f), Color.parseColor("#F5F5F5"))
        dialog.addItem(
            ListBottomDialogViewItem(
                "取消"
            ) { _, _ -> dialog.dismiss() }
        )
        dialog.show()
    }

    /**
     * Converts each response item to a KtvRole in order. The popup's callback gets a null role
     * when nothing is selected; it then shows a toast and stays open. Otherwise it closes and
     * registers the chosen role's id.
     */
    fun showRoles(roles: List<GetCharacterListResponseItem>) {
        val arrayList = ArrayList<KtvRole>(roles.size)
        roles.forEach {
            arrayList.add(it.toRole())
        }
        val view = CreateRolePopupView(this, arrayList) { popupView, role ->
            if (role == null) {
                ToastUtils.showToast(this@FamilyDetailActivity, "请选择角色!")
            } else {
                popupView.dismiss()
                viewModel.registerCharacter(role.id)
            }
        }
        view.show()
    }

    /**
     * Granted goes straight to joinRoom. NotRequest opens the record-audio explanation dialog.
     * Every other state only shows a toast, so the room is not joined.
     */
    fun requestRecordPermission() {
        val permission = Permission(Manifest.permission.RECORD_AUDIO, BaseApplication.instance)
        requestPermissions(listOf(permission), false) {
            when (it) {
                PermissionState.Granted -> {
                    viewModel.joinRoom()
                }
                PermissionState.NotRequest -> {
                    PermissionUtils.showRecordAudioDialog(this@FamilyDetailActivity)
                }
                else -> {
                    ToastUtils.showToast(
                        this@FamilyDetailActivity,
                        "需要开启录音权限才能进入歌房K歌!"
                    )
                }
            }
        }
    }

    fun showJoinFamilyDialog(familyId: Int) {
        // Nothing in this block suspends, so the loading dialog closes as soon as the popup is
        // shown. Any exception thrown while building or showing the popup becomes a toast.
        MainScope().launch {
            try {
                showLoadingNonCancelable()
                val view = JoinFamilyPopupView(this@FamilyDetailActivity, familyId) {
                    // The popup reports a message string, and an empty one is not shown.
                    if (it.isNotEmpty()) {
                        ToastUtils.showToast(this@FamilyDetailActivity, it)
                    }
                }
                view.show()
            } catch (e: Throwable) {
                ToastUtils.showToast(this@FamilyDetailActivity, e.message ?: "")
            } finally {
                dismissLoadingDialog()
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateFamilyInfo(detailResponse: FamilyDetailResponse) {
        val spannableString =
            SpannableString("${detailResponse.sign_in_info.sign_in_count}人已签到")
        // The span runs from 0 to the count's digit length plus one, so it colours the number and
        // the character after it. Example: with a count of 12, the text is "12人已签到" and characters
        // 0..3 ("12人") turn orange.
        spannableString.setSpan(
            ForegroundColorSpan(
                Color.parseColor(
                    "#FF9211"
                )
            ), 0, detailResponse.sign_in_info.sign_in_count.toString().length + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.checkInCountTextView.text = spannableString

        binding.nameTextView.text = detailResponse.karaoke_family_info.name
        binding.userTextView.text = detailResponse.karaoke_family_info.member_count.toString()
        binding.activeTextView.text = detailResponse.karaoke_family_info.active_value.toString()
        binding.rankingTextView.text = detailResponse.karaoke_family_info.ranking.toString()

        // Any of the three roles shows the settings and check-in controls and the enter-room
        // label. The join click handler, however, branches only on is_member.
        if (detailResponse.is_family_leader || detailResponse.is_family_vice_leader || detailResponse.karaoke_family_info.is_member) {
            binding.settingTextView.visibility = View.VISIBLE
            binding.checkInButton.visibility = View.VISIBLE
            binding.joinButton.text = "进入家族歌房"
        } else {
            binding.settingTextView.visibility = View.GONE
            binding.checkInButton.visibility = View.GONE
            binding.joinButton.text = "申请加入家族"
        }

        binding.checkInButton.setRoundCorners()
        // The button is gray with a "signed in" label once the user has signed in, and red with a
        // sign-in label otherwise.
        if (detailResponse.sign_in_info.is_sign_in) {
            binding.checkInButton.text = "已签到"
            binding.checkInButton.setBackgroundColor(Color.parseColor("#CCCCCC"))
        } else {
            binding.checkInButton.text = "签到"
            binding.checkInButton.setBackgroundColor(Color.parseColor("#FF3B41"))
        }

        binding.coverImageView.setRoundCornersDp(10f, BaseApplication.instance)
        binding.coverImageView.loadImage(detailResponse.karaoke_family_info.icon)
        // This relies on the CheckInUserAdapter installed in initListeners. The list is replaced
        // as a whole, so a full notifyDataSetChanged is used rather than item-level notifications.
        val adapter = binding.userRecyclerView.adapter as CheckInUserAdapter
        adapter.checkInList.clear()
        adapter.checkInList.addAll(detailResponse.sign_in_info.sign_in_list)
        adapter.notifyDataSetChanged()
    }

    override fun onDestroy() {
        super.onDestroy()
        // This is paired with the register call in initViews, so this activity receives no more
        // events once it is destroyed.
        EventBus.getDefault().unregister(this)
    }

    @Suppress("UNUSED_PARAMETER")
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginEvent(event: LoginEvent) {
        // Reload right away so membership and buttons match the logged-in account.
        viewModel.getDetailInfo()
    }

    override fun onResume() {
        super.onResume()
        // The flag is cleared before reloading, so each time it is set the details are fetched
        // only once, on the next resume.
        if (viewModel.roomJoined) {
            viewModel.roomJoined = false
            viewModel.getDetailInfo()
        }
    }

    @Suppress("UNUSED_PARAMETER")
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateFamilyUserEvent(event: UpdateFamilyUserEvent) {
        // Nothing reloads immediately here; the refresh happens the next time initListeners checks
        // the flag.
        viewModel.needsRefresh = true
    }
}
