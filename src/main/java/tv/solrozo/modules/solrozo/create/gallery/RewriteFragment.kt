/*
 * A screen for rewriting a song's lyrics: the user types an idea, submits it through the
 * presenter, and then browses the returned rewrite plans in a horizontal list and in a pager with
 * one lyric page per plan. The view model's plans LiveData drives the screen, and each emission
 * refills the list, rebuilds the pager pages and updates the report and next buttons. Swiping is
 * off, so list clicks are the only way to change pages. On next, the shown lyric page is found by
 * its pager tag, and its plan and original-lyrics switch are saved into the draft's user config.
 * The flow then closes the screen, opens voice selection, or hands the plan to the presenter.
 */
package tv.solrozo.modules.solrozo.create.gallery

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isInvisible
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.appbar.AppBarLayout
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import org.greenrobot.eventbus.EventBus
import tv.solrozo.base.model.RewritePlan
import tv.solrozo.base.screen.BaseScreenFragment
import tv.solrozo.base.screen.PageNavigator
import tv.solrozo.base.screen.ViewBindingHolder
import tv.solrozo.base.utils.InputModeLifecycleHelper
import tv.solrozo.libraries.navigation.NavigatableFragment
import tv.solrozo.libraries.ui.setDebouncedClickListener
import tv.solrozo.modules.solrozo.databinding.SolrozoGalleryRewriteFragmentBinding

class RewriteFragment : BaseScreenFragment<RewriteArguments, RewriteViewModel, RewritePresenter>() {

    val bindingHolder = ViewBindingHolder<SolrozoGalleryRewriteFragmentBinding>(this)
    /**
     * A click on a position with no item is ignored; otherwise the list highlight and the pager
     * page move together, so both show the same plan.
     */
    val planAdapter = PlanAdapter().apply {
        setOnItemClickListener { _, _, position ->
            getItem(position) ?: return@setOnItemClickListener

            setSelectedIndex(position)
            setCurrentPage(position)
        }
    }

    var rewriteDialog: BasePopupView? = null
    var musicDialog: MusicDialog? = null

    /**
     * Back press and outside touches cannot close this popup, so it stays up until
     * dismissRewriteDialog or updatePlans dismisses it; it is given viewModel.progress to display.
     */
    fun showRewriteDialog() {
        rewriteDialog = XPopup.Builder(requireContext())
            .dismissOnBackPressed(false)
            .dismissOnTouchOutside(false)
            .asCustom(RewriteDialog(this, viewModel.progress))
            .also { it.show() }
    }

    /**
     * Passed to submitRewrite as its completion callback; clearing the field stops a later call
     * from dismissing a stale popup.
     */
    private fun dismissRewriteDialog() {
        rewriteDialog?.dismiss()
        rewriteDialog = null
    }

    // 置空 ↑↑↑

    override fun isNavigationBarHidden2(): Boolean = true

    override val fragmentBackgroundColor: Int? get() = Color.parseColor("#0D0D13")

    @SuppressLint("SetTextI18n")
    override fun onCreateContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        bindingHolder.setBinding(
            SolrozoGalleryRewriteFragmentBinding.inflate(inflater, container, false)
        )

        // 返回
        bindingHolder.binding.ivBack.setDebouncedClickListener {
            PageNavigator.finishWithNavigator(navigator)
        }

        // 顶部提示语
        bindingHolder.binding.tvTips.text =
            "AI将基于歌曲《${viewModel.arguments.audio.title}》为你重写歌词。请描述你的改写想法"
        bindingHolder.binding.btNext.text = if (viewModel.isInCreate) "确定" else "下一步"
        bindingHolder.binding.tvTitle.text = if (viewModel.isInCreate) "编辑歌词" else "重写歌词"
        // 设置 viewPager
        bindingHolder.binding.viewPager.adapter = object : FragmentStateAdapter(this) {
            // Item ids are plan hash codes, so after notifyDataSetChanged a page is kept only if
            // an equal plan is still in the list; pages for vanished plans are dropped and new
            // ones are created.
            override fun containsItem(itemId: Long): Boolean =
                viewModel.plans.value?.find { it.hashCode().toLong() == itemId } != null

            // Each page is a LyricFragment whose JSON arguments carry the song audio, the plan at
            // this position and the create-mode flag.
            override fun createFragment(position: Int): Fragment {
                return NavigatableFragment.create(
                    LyricFragment::class.java,
                    LyricArguments(
                        audio = viewModel.arguments.audio,
                        rewritePlan = viewModel.plans.value!![position],
                        viewModel.isInCreate
                    ).toJsonString()
                )!!
            }

            override fun getItemCount(): Int = viewModel.plans.value?.size ?: 0

            // This must follow the same hash rule as containsItem, and goNext and
            // hasPendingLyricChanges rebuild the child fragment tag from this id.
            override fun getItemId(position: Int): Long = viewModel.plans.value!![position].hashCode().toLong()
        }

        // 填充输入框
        bindingHolder.binding.etIdea.setText(viewModel.mvDraftScopedData.draft.userConfig.callWord)
        // Every edit is written straight into the draft's callWord, so the idea text is kept
        // without a separate save; setText runs before the watcher is attached, so the initial
        // fill does not write back.
        bindingHolder.binding.etIdea.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: Editable?) { viewModel.mvDraftScopedData.draft.userConfig.callWord = s?.toString().orEmpty() }
        })
        // With swiping disabled, pages change only through setCurrentPage, which planAdapter
        // clicks trigger.
        bindingHolder.binding.viewPager.isUserInputEnabled = false
        bindingHolder.binding.rvPlan.adapter = planAdapter
        bindingHolder.binding.btRewrite.setDebouncedClickListener {
            startRewrite()
        }
        bindingHolder.binding.btReport.setDebouncedClickListener {
            showReport()
        }
        bindingHolder.binding.btNext.setDebouncedClickListener {
            goNext()
        }

        viewModel.plans.observe(viewLifecycleOwner) {
            if (it != null) updatePlans(it)
        }

        // A null or blank message keeps the current hint.
        viewModel.message.observe(viewLifecycleOwner) { word ->
            if (!word.isNullOrBlank()) {
                bindingHolder.binding.etIdea.hint = word
            }
        }

        // True shows a MusicDialog that is destroyed on dismiss; false dismisses it and clears the
        // reference.
        viewModel.loading.observe(viewLifecycleOwner) {
            if (it) {
                musicDialog = XPopup.Builder(context)
                    .hasShadowBg(false)
                    .dismissOnBackPressed(false)
                    .dismissOnTouchOutside(false)
                    .isDestroyOnDismiss(true)
                    .asCustom(MusicDialog(this, DialogPage.Rewrite))
                    .show() as? MusicDialog
            } else {
                musicDialog?.dismiss()
                musicDialog = null
            }
        }

        // In create mode, a plan already stored in the draft is posted as a one-item list, so it
        // appears without a new request, and the tip is fetched only when there is no stored plan;
        // outside create mode, the tip is fetched only while message has no value yet.
        if (viewModel.isInCreate) {
            viewModel.mvDraftScopedData.draft.userConfig.rewritePlan
                ?.let {
                    viewModel.plans.postValue(
                        listOf(it)
                    )

                }


            if (viewModel.mvDraftScopedData.draft.userConfig.rewritePlan == null) {
                presenter.fetchRewriteTip()
            }
        } else {
            if (viewModel.message.value == null) {
                presenter.fetchRewriteTip()
            }
        }

        return bindingHolder.binding.root
    }

    override fun isSwipeBackEnabled(): Boolean = true

    override fun isLightStatusBar(): Boolean = false

    fun startRewrite() {
        val ed = bindingHolder.binding.etIdea.text.toString()
        // The dialog is shown before submitting, and the presenter receives dismissRewriteDialog
        // to call when the request ends.
        showRewriteDialog()
        presenter.submitRewrite(ed, this::dismissRewriteDialog)
    }

    fun showReport() {
        ReportPopupView(this).show()
    }

    private fun goNext() {
        val adapter = bindingHolder.binding.viewPager.adapter as FragmentStateAdapter
        // FragmentStateAdapter tags its page fragments with "f" plus the item id, so this finds
        // the lyric page now shown; the result is null if that page has not been created.
        val lyricFragment = childFragmentManager.findFragmentByTag(
            "f" + adapter.getItemId(bindingHolder.binding.viewPager.currentItem)
        ) as? LyricFragment
        val useOriginalLyrics = lyricFragment != null && lyricFragment.isSwitchChecked()
        val plan = lyricFragment?.viewModel?.rewritePlan
        val draft = viewModel.mvDraftScopedData.draft
        val userConfig = draft.userConfig
        // These are written before any check, so the draft keeps the chosen plan and switch state
        // even when validation below stops the flow.
        userConfig.rewritePlan = plan
        userConfig.isOriginalLyrics = useOriginalLyrics
        viewModel.useOriginalLyrics = useOriginalLyrics
        // Using the original lyrics skips the title checks: the screen closes and a
        // RenderSongChange event is posted.
        if (useOriginalLyrics) {
            PageNavigator.finishWithNavigator(navigator)
            EventBus.getDefault().post(RenderSongChange())
            return
        }
        // Only a page that passes validateEditing goes on; the name is checked before the
        // subtitle, and each failure shows a toast and returns.
        if (lyricFragment != null && lyricFragment.validateEditing()) {
            if (plan?.name.isNullOrBlank()) {
                showToast("请输入标题")
                return
            }
            if (plan?.subtitle.isNullOrBlank()) {
                showToast("请输入副标题")
                return
            }
            // In create mode, a draft with no singer opens VoiceFragment first, and the singer id
            // argument is then null; otherwise the screen closes with a RenderSongChange event.
            // Outside create mode, the presenter handles the plan.
            if (viewModel.isInCreate) {
                // 尚未选择歌手时先进入选择页
                if (viewModel.mvDraftScopedData.draft.userConfig.singer == null) {
                    PageNavigator.openFragmentIn(
                        navigator,
                        VoiceFragment::class.java,
                        VoiceArguments(draft.songConfig.audio, draft.userConfig.singer?.singer_id, true)
                    )
                    return
                }
                PageNavigator.finishWithNavigator(navigator)
                EventBus.getDefault().post(RenderSongChange())
                return
            }
            presenter.doNext(plan)
        }
    }

    fun setCurrentPage(page: Int) {
        bindingHolder.binding.viewPager.setCurrentItem(page)
    }

    fun updatePlans(plans: List<RewritePlan>) {
        // Dismisses without clearing rewriteDialog, so dismissRewriteDialog may later dismiss the
        // same popup again.
        rewriteDialog?.dismiss()
        planAdapter.submitList(plans)
        bindingHolder.binding.viewPager.adapter?.notifyDataSetChanged()
        // The report button keeps its layout space when hidden, so an empty list does not shift
        // the other views.
        bindingHolder.binding.btReport.isInvisible = plans.isEmpty()
        updateButtons()
    }

    fun updateButtons() {
        // Reads the LiveData value, not the list passed to updatePlans; with no plans, next is
        // disabled and scroll flags of 0 pin the collapsing toolbar, while with plans it scrolls
        // away.
        val hasPlan = viewModel.plans.value.orEmpty().isNotEmpty()
        val disabled = !hasPlan

        bindingHolder.binding.btNext.isEnabled = !disabled

        val params = bindingHolder.binding.collspingToolbar.layoutParams as AppBarLayout.LayoutParams
        params.scrollFlags = if (disabled) 0 else AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL
        bindingHolder.binding.collspingToolbar.layoutParams = params
    }

    // 当前歌词页是否处于编辑中
    fun hasPendingLyricChanges(): Boolean {
        // False when no plans are loaded or the current page fragment has not been created.
        if (viewModel.plans.value.isNullOrEmpty()) return false
        // Uses the same tag rule as goNext and returns false when the current page has not been
        // created or is not a LyricFragment.
        val currentFragment = childFragmentManager.findFragmentByTag("f" + (bindingHolder.binding.viewPager.adapter as FragmentStateAdapter).getItemId(bindingHolder.binding.viewPager.currentItem))
        return (currentFragment as? LyricFragment)?.isEditing() ?: false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The helper observes this fragment's lifecycle and applies ADJUST_PAN to the activity
        // window; a null activity passes a null window.
        lifecycle.addObserver(InputModeLifecycleHelper(this.activity?.window,
            InputModeLifecycleHelper.Mode.ADJUST_PAN))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The loading observer stops with the view lifecycle, so an open music dialog is closed
        // here.
        musicDialog?.dismiss()
        musicDialog = null
    }
}
