/*
 * Hosts one tab for each subtitle template type that the work's check result leaves enabled. Each
 * tab is backed by a SubTitleItemFragment held in itemFragments, with its label in tabTitles at
 * the same index. onCreate fills both lists, and onCreateContentView, which runs afterwards, reads
 * them to choose the tab layout and to feed the pager. Choices come back in onResume as results
 * from SubTitlePreviewFragment and are kept in titleItem and lyricItem. Submitting asks the
 * presenter to verify first, and the observed verify result decides between an upgrade dialog, a
 * direct submit, a diamond prompt and a limit notice.
 */
package tv.solrozo.modules.solrozo.create.subtitle

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import tv.solrozo.base.BaseApplication
import tv.solrozo.base.account.AccountManager
import tv.solrozo.base.screen.BaseScreenFragment
import tv.solrozo.base.screen.PageNavigator
import tv.solrozo.base.screen.ViewBindingHolder
import tv.solrozo.base.stat.StatUtils
import tv.solrozo.libraries.navigation.NavigatableFragment
import tv.solrozo.libraries.ui.DisplayUtils
import tv.solrozo.libraries.ui.dialog.AlertDialog
import tv.solrozo.libraries.ui.setDebouncedClickListener
import tv.solrozo.modules.solrozo.databinding.SolrozoCreateChooseSubtitleOpBinding

class ChoseSubtitleFragment : BaseScreenFragment<ChoseSubtitleArguments, ChoseSubtitleViewModel, ChoseSubtitlePresenter>() {

    override fun isSwipeBackEnabled(): Boolean {
        return false
    }

    override fun isLightStatusBar(): Boolean {
        return false
    }

    override fun isNavigationBarHidden2(): Boolean {
        return true
    }

    private val bindingHolder = ViewBindingHolder<SolrozoCreateChooseSubtitleOpBinding>(this)

    /**
     * Prebuilt pages in tab order; the pager adapter returns these same instances by position, so
     * this list must stay index-aligned with tabTitles.
     */
    private val itemFragments = mutableListOf<SubTitleItemFragment>()

    // Selected template per type
    private var titleItem: SubTitleItem? = null
    /**
     * Both stay null until a preview result arrives in onResume, and a deselect result sets the
     * matching one back to null.
     */
    private var lyricItem: SubTitleItem? = null

    private val tabTitles = mutableListOf<String>()

    /**
     * Sends nothing when neither type is chosen; otherwise the request carries both ids, with null
     * for a type left empty.
     */
    private fun submitSelection() {
        if (titleItem == null && lyricItem == null)
            return
        presenter.verifySubtitle(titleItem?.id, lyricItem?.id)
    }

    // subtitle verify result
    private fun handleVerifyResult(verifyResponse: SubtitleVerifyResponse) {
        // need show dialog
        if (verifyResponse.is_buy_vip || verifyResponse.is_buy_svip) {
            // SVIP wins when both flags are set: is_buy_vip and is_buy_svip both true give type
            // SVIP and tabIndex 0.
            val type = if (verifyResponse.is_buy_svip) "SVIP" else "VIP"
            // 0: svip tab, 1: vip tab
            val tabIndex = if (verifyResponse.is_buy_svip) 0 else 1
            AlertDialog.Builder(this@ChoseSubtitleFragment).apply {
                setTitle("温馨提示")
                setContent("您选择的模版需要开通$type")
                setOkText("去开通")
                setCancelText("取消")
                setOnOkClick { alertDialog ->
                    alertDialog.dismiss()

                    val statData = JsonObject(
                        mapOf(
                            "source" to JsonPrimitive("高级字幕"),
                            // 0: svip tab, 1: vip tab
                            "tabIndex" to JsonPrimitive(tabIndex)
                        )
                    )
                    // The stat object travels as a JSON string argument carrying the source label
                    // and the tab to open.
                    PageNavigator.navigateToPage("main", "mine/bought_vip", statData.toString())
                }
                setOnCancelClick { alertDialog ->
                    alertDialog.dismiss()
                }
            }.build().show()
        } else if (verifyResponse.pay_diamond == 0) { // fee is 0
            // No diamonds are due, so the submit goes out with no further prompt.
            submitFreely()
        } else { // fee > 0
            // vip ot svip user, show subtitle diamond shortage dialog
            AccountManager.accountData?.takeIf {
                it.isSvip || it.isVip
            }?.let {
                // Shown only to accounts flagged VIP or SVIP; its callback opens the diamond
                // purchase page when is_buy_diamond is set and submits otherwise.
                SubtitleDiamondShortageView(
                    this@ChoseSubtitleFragment,
                    verifyResponse.is_buy_diamond,
                    verifyResponse.pay_diamond
                ) {
                    if (verifyResponse.is_buy_diamond) {
                        PageNavigator.navigateToPage("main", "mine/buy_diamond")
                    } else {
                        submitFreely()
                    }
                }.show()
            } ?: AlertDialog.Builder(this@ChoseSubtitleFragment).apply {
                // Runs when takeIf yields null, meaning there is no account data or the account is
                // neither VIP nor SVIP; this dialog only dismisses and submits nothing.
                setTitle("提示")
                setContent("您今天的高级字幕的使用次数达到上限，请明天再试")
                setOkText("确定")
                setStyle(AlertDialog.Style.Round)
                setOnOkClick { alertDialog ->
                    alertDialog.dismiss()
                }
            }.build().show()
        }
    }

    /**
     * Skips verification; it is reached only after handleVerifyResult found no fee or the diamond
     * prompt confirmed.
     */
    private fun submitFreely() {
        presenter.submitSubtitle(titleItem?.id, lyricItem?.id)
    }

    private fun updateSubmitButton() {
        // Enabled when at least one type is chosen, matching the early return in submitSelection.
        bindingHolder.requireBinding().btnSubmit.isEnabled = !(titleItem == null && lyricItem == null)
    }

    override fun onCreateContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = SolrozoCreateChooseSubtitleOpBinding.inflate(layoutInflater, container, false)
        bindingHolder.setBinding(binding)

        binding.ivBack.setOnClickListener {
            PageNavigator.finishWithNavigator(navigator)
        }

        binding.btnSubmit.setDebouncedClickListener {
            submitSelection()
        }

        // onCreate has already filled tabTitles, so its size is the number of enabled types. With
        // one type disabled the size is 1, which gives a scrollable tab row pushed in by 64dp;
        // otherwise the tabs are fixed with no margin. The cast requires the tab layout's parent
        // to be a LinearLayout.
        if (tabTitles.size == 1) {
            binding.tabLayout.tabMode = TabLayout.MODE_SCROLLABLE
            val lParams = binding.tabLayout.layoutParams as LinearLayout.LayoutParams
            lParams.marginStart = DisplayUtils.dpToPx(requireContext(), 64f)
            binding.tabLayout.layoutParams = lParams
        } else {
            binding.tabLayout.tabMode = TabLayout.MODE_FIXED
            val lParams = binding.tabLayout.layoutParams as LinearLayout.LayoutParams
            lParams.marginStart = 0
            binding.tabLayout.layoutParams = lParams
        }
        // Returns the instances created in onCreate rather than building new pages, so each
        // position maps straight onto itemFragments.
        binding.viewPager.adapter = object : FragmentStateAdapter(this@ChoseSubtitleFragment) {
            override fun createFragment(position: Int): Fragment {
                return itemFragments[position]
            }

            override fun getItemCount(): Int {
                return itemFragments.size
            }

        }
        // Labels are taken from tabTitles at the same position; onCreate adds a label and a page
        // together, so the two lists always have equal length.
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.text = tabTitles[position]
        }.attach()

        viewModel.verifyResult.observe(viewLifecycleOwner) {
            it?.let { verifyResponse ->
                handleVerifyResult(verifyResponse)
                // Clearing the value after handling stops a later observer, such as a recreated
                // view, from receiving the same response again; the let above skips the null.
                viewModel.verifyResult.postValue(null)
            }
        }

        viewModel.submitResult.observe(viewLifecycleOwner) {
            showToast("提交成功")
            BaseApplication.instance.initRouter()
        }

        // Sets the initial state; on a recreated view it reflects the selections kept in the
        // fields.
        updateSubmitButton()
        return bindingHolder.requireBinding().root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val arguments = viewModel.arguments
        val checkResult = arguments.checkResult
        // Each enabled type adds its label and its page together; both pages get the same title
        // and shape data and differ only in template type.
        if (!checkResult.disabled_title_template) {
            tabTitles.add("片头")
            val itemSelectParent = NavigatableFragment.create(
                SubTitleItemFragment::class.java,
                SubTitleItemArguments(
                    TemplateType.Title.type,
                    checkResult.title,
                    checkResult.shape
                ).toJsonString()
            ) as SubTitleItemFragment
            itemFragments.add(itemSelectParent)
        }
        if (!checkResult.disabled_lyric_template) {
            tabTitles.add("歌词")
            val itemSelectParent = NavigatableFragment.create(
                SubTitleItemFragment::class.java,
                SubTitleItemArguments(
                    TemplateType.Lyric.type,
                    checkResult.title,
                    checkResult.shape
                ).toJsonString()
            ) as SubTitleItemFragment
            itemFragments.add(itemSelectParent)
        }
    }

    override fun onResume() {
        super.onResume()
        // Reads a result from the preview screen when this screen resumes; a deselect yields a
        // null item, and any type other than Title is stored as the lyric choice.
        takeResult<ChooseSubtitleResultData>(SubTitlePreviewFragment::class.java)?.let {
            val resultData = it
            val item = if (resultData.isSelected) resultData.item else null
            if (resultData.type == TemplateType.Title.type) {
                titleItem = item
            } else {
                lyricItem = item
            }
            // Every page is told about the change, not only the page for this type, so each can
            // update its own marks.
            itemFragments.forEach { fragment ->
                fragment.updateSelection(resultData.type, item?.id)
            }
            updateSubmitButton()
            // Only selections are reported; item is non-null here, so the 0 fallback for the id is
            // never used.
            if (resultData.isSelected) { // upload stat
                StatUtils.uploadEvent(
                    "pro_subtitle_template", mapOf(
                        "template_id" to (item?.id ?: 0),
                        "template_type" to resultData.type
                    )
                )
            }
        }
    }

}
