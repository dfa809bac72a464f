/*
 * Shows a tabbed song picker in which each song tag from the view model becomes a ViewPager2 page
 * holding a ChooseGallerySongChildFragment, titled with the tag name. The presenter fills the view
 * model's songTags, recommendTags and loading LiveData. Observers set up in onCreateContentView
 * rebuild the pager, fill the recommendation list and show or dismiss a blocking MusicDialog.
 * Picking a recommendation stores it on the view model, moves to its matching tab and passes it to
 * the attached child pages.
 */
package tv.solrozo.modules.solrozo.create.gallery

import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayoutMediator
import com.lxj.xpopup.XPopup
import tv.solrozo.base.screen.BaseScreenFragment
import tv.solrozo.base.screen.PageNavigator
import tv.solrozo.base.screen.Scope
import tv.solrozo.base.screen.ViewBindingHolder
import tv.solrozo.base.stat.StatUtils
import tv.solrozo.libraries.navigation.NavigatableFragment
import tv.solrozo.libraries.ui.setDebouncedClickListener
import tv.solrozo.modules.solrozo.databinding.SolrozoGalleryChooseSongBinding

class ChooseGallerySongFragment :
    BaseScreenFragment<ChooseGallerySongArguments, ChooseGallerySongViewModel, ChooseGallerySongPresenter>(),
    Scope {

    /**
     * Holds the binding set in onCreateContentView; every view access below goes through
     * requireBinding on it.
     */
    private val binding = ViewBindingHolder<SolrozoGalleryChooseSongBinding>(this)

    override val fragmentBackgroundColor: Int?
        get() = Color.parseColor("#0D0D13")

    override fun isSwipeBackEnabled(): Boolean = false

    override fun isLightStatusBar(): Boolean = false

    private val recommendAdapter = RecommendAdapter().apply {
        // A tap on a recommendation row applies that item; positions with no item are ignored.
        setOnItemClickListener { _, _, position ->
            getItem(position)?.let { applyRecommendTag(it) }
        }
    }

    /**
     * The same keyword list is passed to the search page when the search bar is tapped.
     */
    fun getSelectedKeywords(): List<String> = viewModel.selectedKeywords

    /**
     * Storing the tag first means pages the adapter creates later receive it through their
     * arguments. For example, with tag ids [3, 7, 9] and last_tag_id 7, index is 1 and the second
     * tab is shown. With no match, index is -1 and the current page is kept.
     */
    fun applyRecommendTag(tag: RecommendTag) {
        viewModel.recommendTag = tag
        val tags = viewModel.songTags.value ?: emptyList()
        val index = tags.indexOfFirst { it.id == tag.last_tag_id }
        if (index != -1) {
            binding.requireBinding().viewPager.currentItem = index
        }
        // Runs 100 ms later so the page just selected can be attached to childFragmentManager;
        // every attached child page then receives the tag.
        binding.requireBinding().viewPager.postDelayed({
            childFragmentManager.fragments.forEach { fragment ->
                (fragment as? ChooseGallerySongChildFragment)?.selectRecommendTag(tag)
            }
        }, 100)
        binding.requireBinding().recommendContainer.isVisible = false
        StatUtils.trackEventWithAccount("gallery_select_tag", mapOf("tag" to tag.name))
    }

    /**
     * Dialog shown while loading, or null; set by the loading observer and cleared on hide and in
     * onDestroyView.
     */
    private var musicDialog: MusicDialog? = null

    override fun onCreateContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        setTitle("选择音乐")
        navigationBar.applyLightStyle()
        navigationBar.setBackgroundColor(Color.parseColor("#0D0D13"))

        binding.setBinding(SolrozoGalleryChooseSongBinding.inflate(inflater, container, false))
        binding.requireBinding().searchLayout.setDebouncedClickListener {
            PageNavigator.openFragmentIn(
                navigator,
                SearchGallerySongFragment::class.java,
                SearchGallerySongArguments(viewModel.selectedKeywords)
            )
        }
        // Closes the recommendation panel without a choice and logs a fixed label in place of a
        // tag name.
        binding.requireBinding().tvShowMore.setDebouncedClickListener {
            binding.requireBinding().recommendContainer.isVisible = false
            StatUtils.trackEventWithAccount("gallery_select_tag", mapOf("tag" to "未选择"))
        }
        binding.requireBinding().layoutRefresh.setDebouncedClickListener {
            presenter.requestRecommendTags()
        }
        // End index 15 equals the text length, so the whole sentence is underlined.
        binding.requireBinding().tvShowMore.text = SpannableString("没有想要的歌曲？点击查看更多》").apply {
            setSpan(UnderlineSpan(), 0, 15, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        binding.requireBinding().rvRecommend.adapter = recommendAdapter

        // Each emission installs a new adapter and mediator. createFragment reads the current tag
        // list and falls back to a blank Fragment when no tag exists at that position.
        viewModel.songTags.observe(viewLifecycleOwner) { tags ->
            binding.requireBinding().viewPager.adapter = object : FragmentStateAdapter(this) {
                override fun createFragment(position: Int): Fragment {
                    return viewModel.songTags.value?.get(position)?.let { tag ->
                        NavigatableFragment.create(
                            ChooseGallerySongChildFragment::class.java,
                            ChooseGallerySongChildArguments(tag, viewModel.recommendTag).toJsonString()
                        )
                    } ?: Fragment()
                }

                override fun getItemCount(): Int {
                    return viewModel.songTags.value?.size ?: 0
                }
            }
            // With autoRefresh false, tab titles are built once at attach and are not redone on
            // adapter data changes.
            TabLayoutMediator(
                binding.requireBinding().tabLayout,
                binding.requireBinding().viewPager,
                false
            ) { tab, position ->
                tab.text = viewModel.songTags.value?.get(position)?.name ?: ""
            }.attach()
        }

        viewModel.recommendTags.observe(viewLifecycleOwner) {
            recommendAdapter.submitList(it)
        }

        viewModel.loading.observe(viewLifecycleOwner) { loading ->
            if (loading) {
                musicDialog = XPopup.Builder(context)
                    .hasShadowBg(false)
                    .dismissOnBackPressed(false)
                    .dismissOnTouchOutside(false)
                    .isDestroyOnDismiss(true)
                    .asCustom(MusicDialog(this@ChooseGallerySongFragment, DialogPage.Classify))
                    .show() as? MusicDialog
            } else {
                musicDialog?.dismiss()
                musicDialog = null
            }
        }

        // Tags are requested on every view creation, but the recommendation panel is shown and
        // loaded only when firstLoad is set.
        presenter.requestSongTags()
        binding.requireBinding().recommendContainer.isVisible = viewModel.firstLoad
        if (viewModel.firstLoad) {
            presenter.requestRecommendTags()
        }
        return binding.requireBinding().root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dismisses any open loading dialog so it does not outlive this view.
        musicDialog?.dismiss()
        musicDialog = null
    }

}
