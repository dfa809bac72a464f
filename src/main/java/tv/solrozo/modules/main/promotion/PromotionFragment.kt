/*
 * Runs the promotion screen, which has a banner carousel fed by the view model's banner LiveData
 * and a dashboard panel that switches between an unjoined layout and a joined layout depending on
 * linked account counts. The dashboard is reloaded on several triggers: onResume while logged in,
 * a login event over EventBus, and after an account authorization started from the bind dialog.
 * Each dashboard update also writes two config prices into default MMKV storage. EventBus
 * registration in initViews is paired with unregistration in onDestroyView, so each created view
 * registers once.
 */
package tv.solrozo.modules.main.promotion

import android.content.Intent
import android.icu.text.DecimalFormat
import android.net.Uri
import android.view.View
import android.widget.LinearLayout
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.viewModels
import com.gyf.immersionbar.ImmersionBar
import com.lxj.xpopup.XPopup
import com.tencent.mmkv.MMKV
import com.zhpan.bannerview.BaseBannerAdapter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import tv.solrozo.base.BaseApplication
import tv.solrozo.libraries.ui.DisplayUtils
import tv.solrozo.base.BaseVMFragment
import tv.solrozo.base.account.LoginEvent
import tv.solrozo.base.account.LogoutEvent
import tv.solrozo.components.account.AccountManager
import tv.solrozo.libraries.ui.setDebouncedClickListener
import tv.solrozo.modules.main.R
import tv.solrozo.modules.main.components.crawler.CrawlerManager
import tv.solrozo.modules.main.components.crawler.DouyinAuthResponse
import tv.solrozo.modules.main.databinding.MainPromotionMainBinding

class PromotionFragment : BaseVMFragment<MainPromotionMainBinding>(R.layout.main_promotion_main) {

    /**
     * The pattern groups digits with commas and shows no fraction, so 1234567 becomes "1,234,567".
     */
    private val numberFormat = DecimalFormat(",###")

    private val viewModel: PromotionViewModel by viewModels()

    /**
     * One adapter per fragment instance; it is attached in initListeners, and the banner data
     * arrives later through create(it).
     */
    private val bannerAdapter = PromotionBannerAdapter()

    override fun initViews() {
        EventBus.getDefault().register(this)
        // Both observers are tied to viewLifecycleOwner, so binding is not touched after the view
        // is destroyed.
        viewModel.banners.observe(viewLifecycleOwner) {
            binding.bannerView.create(it)
        }
        viewModel.dashboard.observe(viewLifecycleOwner) { dashboard ->
            updateDashboard(dashboard!!)
        }
    }

    override fun initListeners() {
        ImmersionBar.with(this).apply {
            titleBar(binding.bannerView)
            statusBarDarkFont(false)
            init()
        }

        // Each margin is the status bar height plus a fixed dp offset. For example, a 24px status
        // bar plus 70dp pushes the logo below the status bar.
        binding.ivSLogon.updateLayoutParams<LinearLayout.LayoutParams> {
            topMargin = ImmersionBar.getStatusBarHeight(this@PromotionFragment) + DisplayUtils.dpToPx(requireContext(), 70f)
        }
        binding.dataPanel.updateLayoutParams<LinearLayout.LayoutParams> {
            topMargin = ImmersionBar.getStatusBarHeight(this@PromotionFragment) + DisplayUtils.dpToPx(requireContext(), 65f)
        }
        binding.btnJoin.setDebouncedClickListener { showBindDialog(it) }
        binding.btnManager.setDebouncedClickListener { openAccountManager(it) }
        binding.layoutGetCoin.setDebouncedClickListener { openMissionLobby(it) }
        binding.layoutGetFans.setDebouncedClickListener { openMyPost(it) }
        // The cast is needed because the banner view takes an Any-typed adapter. The create() call
        // with no data builds the banner before any banners arrive.
        binding.bannerView.apply {
            setIndicatorVisibility(View.GONE)
            @Suppress("UNCHECKED_CAST")
            setAdapter(bannerAdapter as BaseBannerAdapter<Any>)
            // This passes viewLifecycleOwner's lifecycle, not the fragment's.
            setLifecycleRegistry(viewLifecycleOwner.lifecycle)
            create()
        }
    }

    override fun initData() {
        viewModel.getBannerInfo()
    }

    private fun showBindDialog(v: View) {
        XPopup.Builder(requireContext())
            .isDestroyOnDismiss(true)
            .asCustom(BindAccountTypeDialog(requireContext()) {
                bindAccountType(it)
            })
            .show()
    }

    private fun openAccountManager(v: View) {
        startActivity(Intent(requireContext(), AccountManagerActivity::class.java))
    }

    private fun openMissionLobby(v: View) {
        startActivity(Intent(requireContext(), MissionLobbyActivity::class.java))
    }

    private fun openMyPost(v: View) {
        startActivity(Intent(requireContext(), MyPostActivity::class.java))
    }

    private fun bindAccountType(type: Int) {
        // The codes come from the BindAccountTypeDialog callback: 1 starts Douyin authorization, 2
        // starts Kwai, and any other value does nothing.
        when(type) {
            1 -> CrawlerManager.authorizeDouyin(requireActivity()) { onAuthResponse(it) }
            2 -> CrawlerManager.authorizeKwai(requireActivity()) { refreshAfterAuth() }
        }
    }

    private fun onAuthResponse(resp: DouyinAuthResponse) {
        // On the mini-auth path the dashboard is not reloaded here. When the user returns from the
        // browser, onResume reloads it if they are logged in.
        if (resp.is_mini_auth) openUrl(resp.mini_auth_web_url)
        else viewModel.getDashboardInfo()
    }

    private fun refreshAfterAuth() {
        viewModel.getDashboardInfo()
    }

    /**
     * A null url or an unparsable URI returns silently. A failing startActivity, such as when no
     * app handles the URI, is logged instead of crashing.
     */
    private fun openUrl(url: String?) {
        if (url == null) return
        val uri = Uri.parse(url) ?: return
        try {
            startActivity(Intent(Intent.ACTION_VIEW, uri))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun updateDashboard(dashboard: DashBoard) {
        val info = dashboard.info
        val account = info.account
        // The joined layout shows if any account exists, even an expired one. For example, expire
        // 1 and normal 0 gives the joined layout with the disconnect group visible.
        val hasAccount = (account.expire_amount + account.normal_amount) > 0
        binding.unjoinedLayout.visibility = if (hasAccount) View.GONE else View.VISIBLE
        binding.promotionLayout.visibility = if (hasAccount) View.VISIBLE else View.GONE
        binding.tvTotalFans.text = numberFormat.format(info.fans_amount)
        binding.tvTotalBenefit.text = "${info.coin_amount}"
        binding.tvAccountNormal.text = "${account.normal_amount}个账号正常"
        binding.tvAccountDisconnect.text = "${account.expire_amount}账号断线，请重连"
        binding.disconnectGroup.visibility = if (account.expire_amount > 0) View.VISIBLE else View.GONE
        // These keys are rewritten only on each successful dashboard update, so readers see the
        // latest config.
        MMKV.defaultMMKV().apply {
            encode("fansDiamondPrice", dashboard.config.fans_reward_diamond_price)
            encode("diamondToCoin", dashboard.config.diamond_to_coin_cny)
        }
    }

    /**
     * MAIN thread mode makes it safe to touch the views from this handler.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginEvent(event: LoginEvent) {
        viewModel.getDashboardInfo()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLogoutEvent(event: LogoutEvent) {
        // Logout only swaps the layouts; the old numbers stay in the hidden text views until the
        // next dashboard update.
        binding.unjoinedLayout.visibility = View.VISIBLE
        binding.promotionLayout.visibility = View.GONE
    }

    override fun onResume() {
        super.onResume()
        if (AccountManager.isLoggedIn()) {
            viewModel.getDashboardInfo()
        }
    }

    override fun onDestroyView() {
        // Unregistering here matches the registration in initViews, so a recreated view does not
        // register twice.
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

}
