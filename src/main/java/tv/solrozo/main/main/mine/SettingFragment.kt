/*
 * Builds the settings screen as a vertical RecyclerView of separator rows and tappable text rows.
 * Each row carries a click lambda that pushes another screen, except the logout row. That row
 * confirms in an alert, sends a logout request with the device UDID, and then, on the UI thread,
 * clears the account and pops to the root screen.
 */
package tv.solrozo.main.main.mine

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import tv.solrozo.base.DefaultNoneArgumentsScreenFragment
import tv.solrozo.base.EmptyModel
import tv.solrozo.library.ui.AlertView
import tv.solrozo.library.ui.FullScreenPopupView
import tv.solrozo.main.base.AccountManager
import tv.solrozo.main.main.databinding.MainMineSettingFragmentBinding
import tv.solrozo.main.main.login.BindPhoneFragment
import tv.solrozo.network.NetworkManager
import tv.solrozo.utils.Device

/**
 * 设置
 */
class SettingFragment : DefaultNoneArgumentsScreenFragment<SettingPresenter>() {
    /**
     * Assigned in onCreateContentView, so reading it before the view is created throws.
     */
    private lateinit var adapter: SettingAdapter

    override fun onCreateContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        setTitle("设置")

        val binding = MainMineSettingFragmentBinding.inflate(inflater, container, false)
        // The list is built once here, so the phone subtitle shows the account data as it was when
        // the view was created.
        adapter = SettingAdapter(createItemData())
        binding.settingListView.adapter = adapter
        // A vertical, non-reversed layout gives a plain top-to-bottom menu.
        binding.settingListView.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        return binding.root
    }

    fun createItemData(): List<SettingItemData> {
        val accountData = AccountManager.requireAccountData()
        // An empty stored phone shows the "bind phone number" prompt instead of a blank subtitle.
        val phone = if (accountData.phone.isEmpty()) "绑定手机号" else accountData.phone
        // Separators of 2.0F sit between rows of a group and 10.0F between groups. The groups are
        // profile and phone, feedback and about, and delete account and logout, and the list also
        // ends with a 10.0F separator.
        return listOf(
                SeparatorSettingItemData(2.0F),
                TextButtonSettingItemData("编辑个人信息", "") {
                    navigator.pushScreen(EditMyInfoFragment::class.java)
                },
                SeparatorSettingItemData(2.0F),
                TextButtonSettingItemData("手机号码", phone) {
                    navigator.pushScreen(BindPhoneFragment::class.java)
                },
                SeparatorSettingItemData(10.0F),
                TextButtonSettingItemData("反馈和建议", "") {
                    navigator.pushScreen(FeedBackFragment::class.java)
                },
                SeparatorSettingItemData(2.0F),
                TextButtonSettingItemData("关于音画", "") {
                    navigator.pushScreen(AboutFragment::class.java)
                },
                SeparatorSettingItemData(10.0F),
                TextButtonSettingItemData("注销账号", "") {
                    navigator.pushScreen(DeleteAccountFragment::class.java)
                },
                SeparatorSettingItemData(2.0F),
                TextButtonSettingItemData("退出登录", "") {
                    val activity = requireActivity() as Activity
                    val builder = AlertView.Builder(activity)
                    builder.setTitle("提示")
                    builder.setContent("您真的要退出登录么？")
                    builder.setOkButtonText("确定")
                    builder.setCancelButtonText("取消")
                    // The popup is dismissed before the loading view appears, so the two never
                    // overlap.
                    builder.setOkAction {
                        (it as FullScreenPopupView).dismiss()
                        showLoadingView()
                        val udid = Device.getUDID(requireContext())
                        val request = LogoutRequest(udid)
                        // The response callback may arrive off the main thread, so UI and account
                        // changes are posted to it.
                        NetworkManager.send<EmptyModel>(request) {
                            // If the fragment no longer has an activity, the whole block is
                            // skipped, and the local logout and navigation then do not happen.
                            this@SettingFragment.activity?.runOnUiThread {
                                hideLoadingView()
                                // Local account state is cleared only after the request returns,
                                // and then the stack is popped back to the root.
                                AccountManager.logout()
                                navigator.popToRoot()
                            }
                        }
                    }
                    builder.setCancelAction {
                        (it as FullScreenPopupView).dismiss()
                    }
                    // Nothing is shown until build() assembles the configured popup.
                    builder.build().show()
                },
                SeparatorSettingItemData(10.0F),
        )
    }
}
