/*
 * Lets the user choose header and lyrics templates for an MV draft, shown as two pages of a
 * ViewPager2 that the user cannot swipe. The tab bar writes to the view model's operationTab
 * LiveData, and its observer moves the pager. On view creation the fragment builds one
 * MVChooseStyleAdapter and asks the presenter for the template list. When that returns, it copies
 * the view model's template lists and selected indexes into the adapter. Item and switch clicks
 * are gated by login and VIP state, and an EventBus PaySuccessEvent makes the next gated click
 * refresh account data first. Chosen templates and switch toggles go out through the delegate.
 */
package tv.solrozo.modules.solrozo.create.mv.preview

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import tv.solrozo.base.BaseApplication
import tv.solrozo.base.screen.BaseScreenFragment
import tv.solrozo.base.screen.PageNavigator
import tv.solrozo.base.screen.ViewBindingHolder
import tv.solrozo.components.PaySuccessEvent
import tv.solrozo.components.account.AccountManager
import tv.solrozo.components.user.UserInfoManager
import tv.solrozo.libraries.ui.dialog.AlertDialog
import tv.solrozo.libraries.ui.view.SwitchButton
import tv.solrozo.modules.solrozo.create.components.GetRenderTemplateParentResponse
import tv.solrozo.modules.solrozo.create.components.MVTemplateType
import tv.solrozo.modules.solrozo.create.mv.view.MVChooseStyleAdapter
import tv.solrozo.modules.solrozo.create.mv.view.MVStyleViewHolder
import tv.solrozo.modules.solrozo.databinding.SolrozoCreateMvWorkChooseTemplateFragmentBinding

class MVChooseTemplateFragment : BaseScreenFragment<MVChooseTemplateArguments, MVChooseTemplateViewModel, MVChooseTemplatePresenter>() {

    private val bindingHolder = ViewBindingHolder<SolrozoCreateMvWorkChooseTemplateFragmentBinding>(this)

    private val binding: SolrozoCreateMvWorkChooseTemplateFragmentBinding
        get() = bindingHolder.requireBinding()

    /**
     * Receives template choices and header/lyrics toggles. While it is null, renderTemplate never
     * updates any selection, but toggleSwitch still flips the switch.
     */
    var delegate: MVChooseTemplateFragmentDelegate? = null

    @SuppressLint("NotifyDataSetChanged")
    fun updateAdapterData(isError: Boolean, adapter: MVChooseStyleAdapter) {
        if (isError) {
            binding.errorTextView.visibility = View.VISIBLE
        } else {
            adapter.headerIndex = viewModel.headerSelectedIndex
            adapter.lyricsIndex = viewModel.lyricsSelectedIndex
            binding.errorTextView.visibility = View.GONE
            adapter.headerTemplateList.clear()
            adapter.headerTemplateList.addAll(viewModel.headerTemplates)

            adapter.lyricsTemplateList.clear()
            adapter.lyricsTemplateList.addAll(viewModel.lyricsTemplates)

            adapter.notifyDataSetChanged()
        }
    }

    fun isTemplateVisible(isHeader: Boolean): Boolean {
        // Inverts the draft's hide flags, so true means the header (isHeader) or the lyrics are
        // shown.
        return if (isHeader) {
            !viewModel.mvDraftScopedData.draft.userConfig.hideHeader
        } else {
            !viewModel.mvDraftScopedData.draft.userConfig.hideLyrics
        }
    }

    fun selectTab(tab: MVChooseTemplateOperationTab) {
        // Header maps to page 0 and Text to page 1. The move is animated only for a whole-song
        // draft; otherwise the pager jumps straight to the page.
        val isWholeSong = viewModel.mvDraftScopedData.draft.songConfig.isWholeSong
        when (tab) {
            MVChooseTemplateOperationTab.Header -> {
                binding.chooseTemplateList.setCurrentItem(0, isWholeSong)
            }
            MVChooseTemplateOperationTab.Text -> {
                binding.chooseTemplateList.setCurrentItem(1, isWholeSong)
            }
        }
    }

    fun showErrorDialog(string: String) {
        // A single-button dialog: the cancel text and cancel handler are null, and OK only
        // dismisses it.
        val builder = AlertDialog.Builder(this)
        builder.setTitle("温馨提示")
        builder.setContent(string)
        builder.setOkText("返回")
        builder.setCancelText(null)
        builder.setOnOkClick {
            it.dismiss()
        }
        builder.setOnCancelClick(null)
        builder.build().show()
    }

    override fun isSwipeBackEnabled(): Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The subscription spans the fragment's whole lifetime, including times when its view is
        // gone, which is why onPaySuccessEvent touches only the view model.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onCreateContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        bindingHolder.setBinding(SolrozoCreateMvWorkChooseTemplateFragmentBinding.inflate(inflater, container, false))
        // Read once here and captured by the load and retry callbacks below, so later changes to
        // the draft flag do not affect this view.
        val isWholeSong = viewModel.mvDraftScopedData.draft.songConfig.isWholeSong
        if (isWholeSong) {
            binding.templateTabBar.visibility = View.VISIBLE
            binding.templateTabBarDivider.visibility = View.VISIBLE
        } else {
            // INVISIBLE rather than GONE keeps the tab bar's space in the layout.
            binding.templateTabBar.visibility = View.INVISIBLE
            binding.templateTabBarDivider.visibility = View.INVISIBLE
        }
        binding.templateTabBar.oneTab.setOnClickListener {
            viewModel.operationTab.value = MVChooseTemplateOperationTab.Header
        }
        binding.templateTabBar.twoTab.setOnClickListener {
            viewModel.operationTab.value = MVChooseTemplateOperationTab.Text
        }

        // With only two pages, a limit of 1 keeps both pages created, so refreshTemplateItem can
        // look up the view holder of the page that is not showing.
        binding.chooseTemplateList.offscreenPageLimit = 1
        binding.chooseTemplateList.isUserInputEnabled = false
        val adapter =
            MVChooseStyleAdapter(this, headerIndex = viewModel.headerSelectedIndex, lyricsIndex = viewModel.lyricsSelectedIndex)
        binding.chooseTemplateList.adapter = adapter
        binding.chooseTemplateList.registerOnPageChangeCallback(
            object : ViewPager2.OnPageChangeCallback() {
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                    // Gets a fractional value, e.g. halfway from page 0 to page 1 gives 0.5, so
                    // the tab indicator follows the scroll.
                    binding.templateTabBar.tabIndex = position + positionOffset
                }
            }
        )

        // Tapping the error text retries the same load as the initial one below.
        binding.errorTextView.setOnClickListener {
            presenter.loadTemplateList(isWholeSong) { t ->
                if (bindingHolder.hasBinding()) {
                    updateAdapterData(t != null, adapter)
                }
            }
        }

        viewModel.operationTab.observe(viewLifecycleOwner) { tab ->
            selectTab(tab)
        }

        // Applies any current tab right away, before the observer first delivers it when the view
        // lifecycle starts.
        viewModel.operationTab.value?.let { selectTab(it) }

        presenter.loadTemplateList(isWholeSong) { t ->
            if (bindingHolder.hasBinding()) {
                updateAdapterData(t != null, adapter)
            }
        }

        return binding.root
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Suppress("UNUSED_PARAMETER")
    fun onPaySuccessEvent(event: PaySuccessEvent) {
        // Only records that a payment happened. The next VIP-gated click sees wholeSong as true
        // and refreshes account data before deciding.
        viewModel.wholeSong = true
    }

    @SuppressLint("NotifyDataSetChanged")
    fun notifyStyleAdapterChanged() {
        // Tolerates having no view: the chain yields null and nothing is redrawn.
        val adapter = bindingHolder.bindingOrNull?.chooseTemplateList?.adapter as? MVChooseStyleAdapter
        adapter?.notifyDataSetChanged()
    }

    fun renderTemplate(position: Int, response: GetRenderTemplateParentResponse) {
        // Takes the sub template at the index the presenter finds for the renderer type, and stops
        // silently when there is none. On a successful delegate callback, it stores position as
        // the selection of whichever page operationTab names. That selection goes into the view
        // model, the outer adapter and that page's inner adapter.
        val subTemplate = response.subTemplates.getOrNull(
            presenter.findTemplateIndex(response.renderer_type)
        )

        if (subTemplate == null) {
            return
        }
        delegate?.onTemplateResponse(this, response.renderer_type, subTemplate) { error ->
            if (error != null) {
                showError(error)
            } else if (bindingHolder.hasBinding()) {
                if (viewModel.operationTab.value == MVChooseTemplateOperationTab.Header) {
                    viewModel.headerSelectedIndex = position
                    (binding.chooseTemplateList.adapter as? MVChooseStyleAdapter)?.headerIndex = position
                    refreshTemplateItem(0, position)
                } else {
                    viewModel.lyricsSelectedIndex = position
                    (binding.chooseTemplateList.adapter as? MVChooseStyleAdapter)?.lyricsIndex = position

                    refreshTemplateItem(1, position)
                }
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun refreshTemplateItem(adapterPosition: Int, position: Int) {
        // ViewPager2's first child is its internal RecyclerView. adapterPosition is the page (0
        // header, 1 lyrics) and position is the template index inside it. Any exception is
        // swallowed, leaving the selection unrefreshed.
        try {
            (binding.chooseTemplateList.getChildAt(0) as? RecyclerView)?.findViewHolderForAdapterPosition(adapterPosition)?.let {
                (it as? MVStyleViewHolder)?.adapter?.selectedIndex = position
                (it as? MVStyleViewHolder)?.adapter?.notifyDataSetChanged()
            }
        } catch (_: Throwable) {
        }
    }

    fun toggleSwitch(position: Int, switchButton: SwitchButton) {
        // Page 0 maps to Header, and any other position maps to Lyrics.
        val templateType = when (position) {
            0 -> {
                MVTemplateType.Header
            }
            else -> {
                MVTemplateType.Lyrics
            }
        }
        // The switch is flipped before the delegate is told, and the delegate gets the state from
        // before the flip. For example, a checked switch becomes unchecked and the delegate
        // receives isChecked = true.
        val isChecked = switchButton.isChecked()
        switchButton.setChecked(!isChecked)
        delegate?.onTemplateTypeSelected(this, isChecked, templateType)
    }

    fun onItemClick(position: Int, response: GetRenderTemplateParentResponse) {
        // Checks run in order: an unobtainable template shows its desc; a non-VIP template
        // renders; a logged-out user gets the login check; a VIP or SVIP user renders. Anyone else
        // is sent to notifyNavigator, unless a payment was reported.
        if (!response.is_obtain) {
            showErrorDialog(response.desc)
            return
        }
        if (response.is_vip.not()) {
            renderTemplate(position, response)
            return
        } else if (!AccountManager.isLoggedIn) {
            BaseApplication.loginManager?.checkLoginState { }
            return
        } else {
            val isVip = AccountManager.accountData?.isVip == true ||
                AccountManager.accountData?.isSvip == true
            if (isVip) {
                renderTemplate(position, response)
                return
            }
            if (!viewModel.wholeSong) {
                UserInfoManager.notifyNavigator(navigator, "vip模版")
            } else {
                // A payment was reported: refresh the account before checking VIP again
                presenter.launchWithLoading {
                    AccountManager.refreshAccountData()
                    // Reset so each reported payment causes at most one refresh. If the user is
                    // still not VIP, this click does nothing and the next one takes the
                    // notifyNavigator path.
                    viewModel.wholeSong = false
                    val isVip = AccountManager.accountData?.isVip == true ||
                        AccountManager.accountData?.isSvip == true
                    if (isVip) {
                        renderTemplate(position, response)
                    }
                }
            }
        }
    }

    fun onSwitchButtonClick(position: Int, switchButton: SwitchButton) {
        // Same login and VIP gate as onItemClick, without the obtainable and template-VIP checks,
        // so every toggle needs a logged-in VIP or SVIP user.
        if (!AccountManager.isLoggedIn) {
            BaseApplication.loginManager?.checkLoginState { }
            return
        } else {
            // Elvis binds tighter than ||, so this reads (isVip ?: false) || (isSvip ?: false),
            // matching the == true checks elsewhere.
            val isVip = AccountManager.accountData?.isVip ?: false || AccountManager.accountData?.isSvip ?: false
            if (isVip) {
                toggleSwitch(position, switchButton)
                return
            }
            if (!viewModel.wholeSong) {
                UserInfoManager.notifyNavigator(navigator, "隐藏歌词/片头")
            } else {
                presenter.launchWithLoading {
                    AccountManager.refreshAccountData()
                    viewModel.wholeSong = false
                    val isVip = AccountManager.accountData?.isVip == true ||
                        AccountManager.accountData?.isSvip == true
                    if (isVip) {
                        toggleSwitch(position, switchButton)
                    }
                }
            }
        }
    }

    fun openLyricsStyleSelector(position: Int) {
        val customTemplateConfig = viewModel.mvDraftScopedData.draft.userConfig.customTemplateConfig
        // Position 0 resolves the header parent from the draft's custom config, and any other
        // position resolves the lyrics parent. Each falls back to the first template of its list.
        // With no custom lyrics config and an empty lyricsTemplates, nothing opens.
        val lyricsTemplate = if (position == 0) {
            (customTemplateConfig?.text?.header?.let {
                presenter.findHeaderParent(it)
            })
                ?: viewModel.headerTemplates.getOrNull(0)
        } else {
            customTemplateConfig?.text?.lyrics?.let {
                presenter.findLyricsParent(it)
            }
                ?: viewModel.lyricsTemplates.getOrNull(0)
        }

        lyricsTemplate?.let {
            PageNavigator.openFragmentIn(
                navigator,
                MVSelectLyricsStyleFragment::class.java,
                arguments = MVSelectLyricsStyleArguments(
                    it
                )
            )
        }
    }

    fun openLyricsTabStyleSelector() {
        // postValue reaches observers on a later main-thread pass, so the pager switches to the
        // lyrics page after openLyricsStyleSelector has already run.
        viewModel.operationTab.postValue(MVChooseTemplateOperationTab.Text)
        openLyricsStyleSelector(1)
    }
}
