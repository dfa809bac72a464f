/*
 * Publishes a paid follower task. The user picks a linked third-party account and enters a task
 * count, and the screen checks the cost against the diamond balance before asking the view model
 * to publish. initData seeds the selected account from the launch intent and requests the account
 * list and profile. initListeners reads pricing from MMKV and wires the inputs. startObserve
 * collects three view-model flows: one fills in a default account, one handles the publish result
 * and one updates the balance.
 */
package tv.solrozo.modules.main.promotion

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.lxj.xpopup.XPopup
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.launch
import tv.solrozo.base.BaseVMActivity
import tv.solrozo.base.DefaultScreenActivity
import tv.solrozo.components.utils.loadImage
import tv.solrozo.libraries.ui.setDebouncedClickListener
import tv.solrozo.modules.main.buy.BuyDiamondArguments
import tv.solrozo.modules.main.buy.BuyDiamondFragment
import tv.solrozo.modules.main.databinding.MainPromotionMissionPublishBinding

class MissionPublishActivity : BaseVMActivity<MissionPublishViewModel, MainPromotionMissionPublishBinding>() {
    var diamondBalance = 0  // 钻石余额
    /**
     * Default only: initListeners overwrites it from MMKV. Both the live total and the
     * affordability check in publish use it.
     */
    var fansDiamondPrice = 10  // 每个任务单价（钻石）

    // 钻石兑换币的比率
    var diamondToCoinRate = 1000

    /**
     * Lazy, so the intent extra is read once even though both initData and initListeners call
     * getInitialAccount.
     */
    private val initialAccountLazy: Lazy<ThirdAccount?> = lazy {
        readAccountFromIntent()
    }

    /**
     * The safe cast yields null when the extra is missing or of another type, and showAccount then
     * leaves the account views untouched.
     */
    private fun readAccountFromIntent(): ThirdAccount? = intent.getSerializableExtra("account") as? ThirdAccount

    fun getInitialAccount(): ThirdAccount? = initialAccountLazy.value

    // Views are set up in initListeners; nothing to do here.
    override fun initViews() {}

    override fun initData() {
        // Set before the list request because the accountListFlow collector only fills in a
        // default while selectedAccount is null, so an account passed by the caller is kept.
        viewModel.selectedAccount = getInitialAccount()
        viewModel.getBindAccountList()
        viewModel.requestPersonalInfoIfNecessary()
    }

    override fun initListeners() {
        immersionStatusBar(binding.titleLayout, true)

        // 初始化参数，从 MMKV 中获取
        val mmkv = MMKV.defaultMMKV()
        fansDiamondPrice = mmkv.decodeInt("fansDiamondPrice", 10)
        diamondToCoinRate = mmkv.decodeInt("diamondToCoin", 1000)
        binding.tvPrice.text = fansDiamondPrice.toString()
        // 单价对应的钻石数和换算后的币数
        binding.tvDiamondAmount.text = fansDiamondPrice.toString()
        // Coin equivalent of one task; with the defaults, 10 diamonds × 1000 gives 10000.
        binding.tvCoinAmount.text = (fansDiamondPrice * diamondToCoinRate).toString()

        binding.ivBack.setOnClickListener {
            finish()
        }
        binding.accountLayout.setDebouncedClickListener {
            showAccountPicker()
        }
        binding.btnPublish.setDebouncedClickListener {
            publish()
        }

        binding.tvFansNumber.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Empty or non-numeric input counts as 0, so the total shows 0; typing 5 at a
                // price of 10 shows 50.
                val countValue = s?.toString()?.toIntOrNull() ?: 0
                val total = countValue * fansDiamondPrice
                binding.tvTotalAmount.text = total.toString()
            }
        })

        showAccount(getInitialAccount())
    }

    override fun startObserve() {
        lifecycleScope.launch {
            viewModel.accountListFlow.collect {
                // Only the first emission that arrives while nothing is selected picks an account,
                // so later list updates never replace a choice made in the picker.
                if (it.isNotEmpty() && viewModel.selectedAccount == null) {
                    viewModel.selectedAccount = it.first()
                    showAccount(viewModel.selectedAccount)
                }
            }
        }

        lifecycleScope.launch {
            viewModel.messageFlow.collect {
                // Only status 200 counts as success and closes the screen; any other status toasts
                // the message, or an empty toast when msg is null.
                if (it.status == 200) {
                    Toast.makeText(this@MissionPublishActivity, "发布成功", Toast.LENGTH_SHORT).show()
                    finish()
                } else {
                    Toast.makeText(this@MissionPublishActivity, it.msg ?: "", Toast.LENGTH_SHORT).show()
                }
            }
        }

        lifecycleScope.launch {
            viewModel.personalInfoFlow.collect { data ->
                if (data != null) {
                    // Until profile data arrives, diamondBalance stays 0, so any positive cost
                    // opens the shortage dialog.
                    diamondBalance = data.diamond.amount // 更新钻石余额
                    binding.tvBalance.text = "账户余额：${data.diamond.amount}钻石"
                }
            }
        }
    }

    // 发布
    fun publish() {
        // 获取任务数量
        val taskCount = binding.tvFansNumber.text.toString().toIntOrNull() ?: 0
        // Zero also covers empty or unparsable text.
        if (taskCount == 0) {
            Toast.makeText(this, "请输入数量", Toast.LENGTH_SHORT).show()
            return
        }
        // For example, 5 tasks at 10 diamonds cost 50, which needs a balance of at least 50.
        if (fansDiamondPrice * taskCount > diamondBalance) {
            showDiamondShortageDialog()
            return
        }
        viewModel.publish(taskCount)
    }

    private fun showAccountPicker() {
        XPopup.Builder(this)
            .isDestroyOnDismiss(true)
            .asCustom(
                SelectAccountDialog(
                    this,
                    viewModel.accountListFlow,
                ) {
                    // The dialog reads the account list from the flow itself; the pick is stored
                    // in the view model so later publishing uses it.
                    viewModel.selectedAccount = it
                    showAccount(it)
                },
            ).show()
    }

    private fun showDiamondShortageDialog() {
        XPopup.Builder(this)
            .isDestroyOnDismiss(true)
            .asCustom(
                PublishDiamondShortageDialog(this, diamondBalance) {
                    openBuyDiamond()
                },
            )
            .show()
    }

    private fun openBuyDiamond() {
        // Hosts BuyDiamondFragment inside the generic DefaultScreenActivity, passing the fragment
        // class and its JSON-serialized arguments as extras.
        val intent = Intent(this, DefaultScreenActivity::class.java)
        val bundle = Bundle()
        bundle.putString(
            "DefaultScreenActivityArguments",
            BuyDiamondArguments(false).toJsonString(),
        )
        bundle.putSerializable(
            "DefaultScreenActivityRootFragmentClass",
            BuyDiamondFragment::class.java,
        )
        intent.putExtras(bundle)
        startActivity(intent)
    }

    private fun showAccount(account: ThirdAccount?) {
        // A null account is ignored, leaving whatever account was shown before.
        account?.let {
            binding.ivAvatar.loadImage(it.avatar_url)
            binding.tvUserName.text = it.nickname
            binding.ivPlatform.setImageResource(Platform.getIconRes(it.type))
        }
    }
}
