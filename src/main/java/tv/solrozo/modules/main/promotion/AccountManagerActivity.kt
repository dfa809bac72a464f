/*
 * Screen that lists bound third-party accounts and lets the user add, unbind, reconnect or act on
 * them. The view model's accountsFlow feeds AccountAdapter, while onResume and each authorization
 * callback call loadBindAccounts to refresh it. Row buttons are routed by view id to the unbind
 * dialog, the song-choosing screen, MyPostActivity or reauthorization. miniAuthWebUrl carries a
 * pending mini authorization link between onAccountClick, bindPlatform and openMiniAuthWebUrl, and
 * a WorkPublishEvent on EventBus closes the screen.
 */
package tv.solrozo.modules.main.promotion

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.lxj.xpopup.XPopup
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import tv.solrozo.base.BaseVMActivity
import tv.solrozo.base.DefaultScreenActivity
import tv.solrozo.base.stat.StatUtils
import tv.solrozo.components.WorkPublishEvent
import tv.solrozo.libraries.ui.setDebouncedClickListener
import tv.solrozo.modules.main.R
import tv.solrozo.modules.main.components.crawler.CrawlerManager
import tv.solrozo.modules.main.databinding.MainPromotionAccountManagerBinding

class AccountManagerActivity : BaseVMActivity<AccountMangerViewModel, MainPromotionAccountManagerBinding>() {
    private val accountAdapter = AccountAdapter().apply {
        addOnItemChildClickListener(R.id.ivMore) { _, _, position ->
            showUnbindDialog(position)
        }
        addOnItemChildClickListener(R.id.btnToCreate) { _, _, position ->
            openGetFans(position)
        }
        addOnItemChildClickListener(R.id.btnGetFan) { _, _, position ->
            openMyPost(position)
        }
        addOnItemChildClickListener(R.id.btnReConnect) { _, _, position ->
            onAccountClick(position)
        }
    }
    /**
     * Row whose unbind dialog opened last, -1 before any; the dialog's confirm callback reads it
     * back through unbindSelectedAccount.
     */
    private var selectedPosition = -1
    /**
     * Pending mini authorization link; openMiniAuthWebUrl clears it once a launch has been tried.
     */
    private var miniAuthWebUrl: String? = null

    // Views are set up in initListeners; nothing to do here.
    override fun initViews() {}

    override fun initData() {
    }

    override fun startObserve() {
        // Paired with the unregister in onDestroy, so onWorkPublishEvent receives events only
        // while this activity exists.
        EventBus.getDefault().register(this)

        lifecycleScope.launch {
            // Each list emitted by the view model replaces the adapter contents.
            viewModel.accountsFlow.collect{
                accountAdapter.submitList(it)
            }
        }
    }

    override fun initListeners() {
        binding.apply {
            immersionStatusBar(titleLayout, false)

            ivBack.setOnClickListener {
                finish()
            }
            // 点击使用新账号发布
            layoutAdd.setDebouncedClickListener {
                val dialog = BindAccountTypeDialog(this@AccountManagerActivity) {
                    bindPlatform(it)
                }
                XPopup.Builder(this@AccountManagerActivity)
                    .isDestroyOnDismiss(true)
                    .asCustom(dialog)
                    .show()
            }

            rvAccount.adapter = accountAdapter
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloads every time the screen returns to the foreground, including after the browser
        // opened by openMiniAuthWebUrl is left.
        viewModel.loadBindAccounts()
    }

    // 绑定账号
    private fun bindPlatform(type: Int) {
        when (type) {
            1 -> {
                // 抖音
                CrawlerManager.authorizeDouyin(this) {
                    // When no mini auth is needed and no link is pending, the list is just
                    // reloaded; otherwise a URL from the result replaces the pending link and the
                    // pending link is opened, which may be one stored earlier by onAccountClick if
                    // the result carries none.
                    if (!it.is_mini_auth && miniAuthWebUrl == null) {
                        this.viewModel.loadBindAccounts()
                    } else {
                        it.mini_auth_web_url?.let { url ->
                            miniAuthWebUrl = url
                        }
                        openMiniAuthWebUrl()
                    }
                }
            }
            2 -> {
                // 快手
                CrawlerManager.authorizeKwai(this) {
                    this.viewModel.loadBindAccounts()
                }
            }
            else -> {}
        }
    }

    private fun openMiniAuthWebUrl() {
        miniAuthWebUrl?.let {
            Uri.parse(it)?.let { uri ->
                val intent = Intent(Intent.ACTION_VIEW, uri)
                // Launch failures, such as no app able to view the URI, are printed and swallowed;
                // the link is cleared either way, so each stored link is tried at most once.
                try {
                    startActivity(intent)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                miniAuthWebUrl = null
            }
        }
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onWorkPublishEvent(event: WorkPublishEvent) {
        finish()
    }

    // 点击已绑定账号
    private fun onAccountClick(position: Int) {
        val item = accountAdapter.getItem(position) ?: return
        // 绑定过期
        miniAuthWebUrl = item.mini_auth_web_url
        // App auth wins and reruns the platform's authorization; the link stored just above then
        // makes the Douyin callback open it even when the new result needs no mini auth. With
        // neither flag set the link stays pending until a later bindPlatform call.
        if (item.is_app_auth) {
            bindPlatform(item.type)
        } else if (item.is_mini_auth == true) {
            openMiniAuthWebUrl()
        }
    }

    // 显示解绑对话框
    private fun showUnbindDialog(position: Int) {
        // Saved before showing the dialog because the confirm callback takes no position and only
        // calls unbindSelectedAccount.
        selectedPosition = position
        val dialog = UnbindDialog(this) {
            unbindSelectedAccount()
        }
        XPopup.Builder(this)
            .isDestroyOnDismiss(true)
            .asCustom(dialog)
            .show()
    }

    // 点击去创作，进入选歌页
    private fun openGetFans(position: Int) {
        val intent = Intent(this, DefaultScreenActivity::class.java)
        val bundle = Bundle()
        // Class.forName throws ClassNotFoundException if this name does not resolve at run time.
        bundle.putSerializable(
            "DefaultScreenActivityRootFragmentClass",
            Class.forName("tv.solrozo.modules.solrozo.create.choosesong.ChooseSongFragment")
        )
        intent.putExtras(bundle)
        startActivity(intent)
        StatUtils.trackEvent("make_click", mapOf("source" to "getFans"))
    }

    // 点击获取粉丝，进入我的作品
    private fun openMyPost(position: Int) {
        val item = accountAdapter.getItem(position) ?: return

        val intent = Intent(this, MyPostActivity::class.java)
        // The whole row item travels under the "account" key, which the putExtra overload requires
        // to be Parcelable or Serializable.
        intent.putExtra("account", item)
        startActivity(intent)
    }

    private fun unbindSelectedAccount() {
        // A null item at the saved position makes this a no-op; otherwise only the account id goes
        // to the view model.
        val item = accountAdapter.getItem(selectedPosition) ?: return
        viewModel.unbindAccount(item.id)
    }
}
