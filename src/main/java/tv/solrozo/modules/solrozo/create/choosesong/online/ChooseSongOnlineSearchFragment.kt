/*
 * Builds the online song search screen: a text field with a clear icon, a search history flow, a
 * recommendation flow and a four-page result pager behind a tab bar. A search can start from the
 * Enter key, the search button, a history chip or a recommendation chip. Each one hides the
 * keyboard, shows the result container, records a non-empty keyword through the presenter and
 * posts a ChooseSongSearchEvent on the default EventBus for the result pages. History and
 * recommendations are read once from the presenter when the view is built, then redrawn whenever
 * the view model's LiveData changes. Back first hides the results, then leaves the screen.
 */
package tv.solrozo.modules.solrozo.create.choosesong.online

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.viewpager2.widget.ViewPager2
import org.greenrobot.eventbus.EventBus
import tv.solrozo.base.screen.BaseScreenFragment
import tv.solrozo.base.screen.ViewBindingHolder
import tv.solrozo.components.utils.glideWithFragment
import tv.solrozo.libraries.ui.view.Button
import tv.solrozo.modules.solrozo.R
import tv.solrozo.modules.solrozo.create.choosesong.utils.OnlineSongSearchRecommendItem
import tv.solrozo.modules.solrozo.databinding.SolrozoCreateMvChooseSongOnlineSearchFragmentBinding

/**
 * 选择音乐在线搜索fragment.
 */
internal class ChooseSongOnlineSearchFragment: BaseScreenFragment<ChooseSongOnlineSearchArguments, ChooseSongOnlineSearchViewModel, ChooseSongOnlineSearchPresenter>() {

    /**
     * The text watcher and the page callback read the binding through nullable accessors, while
     * all other code uses requireBinding.
     */
    private val bindingHolder = ViewBindingHolder<SolrozoCreateMvChooseSongOnlineSearchFragmentBinding>(this)

    override fun isSwipeBackEnabled(): Boolean = false

    override fun isLightStatusBar(): Boolean = false

    override fun isNavigationBarHidden2(): Boolean = true

    /**
     * While results are showing, back clears the query and hides the results, returning true to
     * consume the press; otherwise it defers to the base screen.
     */
    override fun handleBack(): Boolean {
        return if (bindingHolder.requireBinding().searchResultContainer.isVisible) {
            // 显示的是搜索内容, 隐藏回到(搜索历史/推荐)
            bindingHolder.requireBinding().searchEditText.setText("")
            bindingHolder.requireBinding().searchResultContainer.visibility = View.INVISIBLE
            true
        } else {
            super.handleBack()
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onCreateContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = SolrozoCreateMvChooseSongOnlineSearchFragmentBinding.inflate(inflater, container, false)
        bindingHolder.binding = binding

        // Searches only on ACTION_UP, so one Enter press posts one event instead of two; other
        // keys return false and still reach the field.
        bindingHolder.requireBinding().searchEditText.setOnKeyListener { _, keyCode, event ->
            return@setOnKeyListener if (keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_UP) {
                performSearch()
                true
            } else {
                false
            }
        }

        bindingHolder.requireBinding().searchEditText.addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // The clear icon shows only for non-empty text, so clearing the field with setText("")
            // also hides it.
            override fun afterTextChanged(s: Editable?) {
                bindingHolder.binding?.searchClearIconImageView?.let {
                    val length = s?.length ?: 0
                    it.isVisible = length > 0
                }
            }
        })

        bindingHolder.requireBinding().searchClearIconImageView.setOnClickListener {
            bindingHolder.requireBinding().searchEditText.setText("")
            bindingHolder.requireBinding().searchResultContainer.visibility = View.INVISIBLE
        }

        // With a limit of 4 and an adapter of four items, all result pages stay created once the
        // pager has laid them out.
        bindingHolder.requireBinding().searchViewPager2.offscreenPageLimit = 4
        bindingHolder.requireBinding().searchViewPager2.adapter = ChooseSongOnlineViewPagerAdapter(this, true, viewModel.arguments.title, viewModel.arguments.artist)
        bindingHolder.requireBinding().searchViewPager2.registerOnPageChangeCallback(object: ViewPager2.OnPageChangeCallback() {

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                // The tab bar gets a fractional index while swiping, e.g. 1.5 halfway between
                // pages 1 and 2.
                bindingHolder.bindingOrNull?.searchTabbar?.tabIndex = position + positionOffset
            }

        })
        // The order of the tabs must match the adapter's page positions, because tab index i
        // selects page i.
        bindingHolder.requireBinding().searchTabbar.tabs.forEachIndexed { index, tab ->
            tab.setOnClickListener {
                bindingHolder.requireBinding().searchViewPager2.setCurrentItem(index, true)
            }
        }

        bindingHolder.requireBinding().backButton.setOnClickListener {
            onBackPressed()
        }

        bindingHolder.requireBinding().searchButton.setOnClickListener {
            performSearch()
        }

        bindingHolder.requireBinding().refreshRecommendButton.setOnClickListener {
            presenter.pickRandomRecommendations()
        }

        // If no recommendations are cached, getRecommendItems returns an empty list and starts a
        // request; the result arrives later through the observer below.
        showSearchHistory(presenter.getSearchHistoryWords())
        showRecommendList(presenter.getRecommendItems())

        // A title from the arguments only fills the field and reveals the results; it posts no
        // event and adds no history, since the pages already receive title and artist through the
        // adapter.
        if (!isViewCreated()) {
            // 自动填充或者直接进入搜索
            if (viewModel.arguments.title != null) {
                bindingHolder.requireBinding().searchEditText.setText(viewModel.arguments.title)
                bindingHolder.requireBinding().searchResultContainer.isVisible = true
            } else {
                toggleKeyboard()
                bindingHolder.requireBinding().searchEditText.requestFocus()
            }
        }

        // The observers are bound to viewLifecycleOwner, so they stop when this view is destroyed.
        viewModel.searchHistoryLiveData.observe(viewLifecycleOwner) { showSearchHistory(it) }
        viewModel.recommendationsLiveData.observe(viewLifecycleOwner) { showRecommendList(it) }

        return bindingHolder.requireBinding().root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onStop() {
        hideKeyboard()
        super.onStop()
    }

    /**
     * The result container is shown and the event is posted even for an empty keyword; only the
     * history entry is skipped.
     */
    private fun performSearch() {
        hideKeyboard()
        bindingHolder.requireBinding().searchResultContainer.visibility = View.VISIBLE
        val keyword = bindingHolder.requireBinding().searchEditText.text?.toString() ?: ""
        if (keyword.isNotEmpty()) {
            // 有输入关键词才会加入搜索历史
            presenter.addSearchWord(keyword)
        }
        // 发送事件给子页面
        EventBus.getDefault().post(ChooseSongSearchEvent(keyword))
    }

    /**
     * Rebuilds every history chip from scratch, and hides the whole section when the list is
     * empty.
     */
    private fun showSearchHistory(history: List<String>) {
        bindingHolder.requireBinding().searchHistoryContainer.visibility = if (history.isEmpty()) View.GONE else View.VISIBLE
        bindingHolder.requireBinding().searchHistoryFlowLayout.removeAllViews()

        val layoutInflater = LayoutInflater.from(requireContext())
        history.forEach {
            val search = layoutInflater.inflate(R.layout.solrozo_create_mv_choose_song_history_item, bindingHolder.requireBinding().searchHistoryFlowLayout, false) as Button
            search.text = it
            // Tapping a chip puts its word back in the field and searches again, which also passes
            // that word to addSearchWord.
            search.setOnClickListener {
                bindingHolder.requireBinding().searchEditText.setText(search.text)
                performSearch()
            }
            bindingHolder.requireBinding().searchHistoryFlowLayout.addView(search)
        }

        bindingHolder.requireBinding().searchHistoryFlowLayout.requestLayout()
    }

    /**
     * Rebuilds the recommendation chips the same way; each chip sets its icon visibility in both
     * branches, and loads the icon with Glide only when one is given.
     */
    private fun showRecommendList(items: List<OnlineSongSearchRecommendItem>) {
        bindingHolder.requireBinding().searchRecommendContainer.visibility = if (items.isEmpty()) View.GONE else View.VISIBLE
        bindingHolder.requireBinding().searchRecommendFlowLayout.removeAllViews()

        val layoutInflater = LayoutInflater.from(requireContext())
        items.forEach { item ->
            val recommend = layoutInflater.inflate(R.layout.solrozo_create_mv_choose_song_recommend_item, bindingHolder.requireBinding().searchRecommendFlowLayout, false)
            val titleTextView = recommend.findViewById<TextView>(R.id.title_text_view)
            val iconImageView = recommend.findViewById<ImageView>(R.id.icon_image_view)
            titleTextView.text = item.content
            if (item.icon != null) {
                iconImageView.isVisible =true
                glideWithFragment(this)
                    .load(item.icon)
                    .into(iconImageView)
            } else {
                iconImageView.isVisible =false
            }
            recommend.setOnClickListener {
                bindingHolder.requireBinding().searchEditText.setText(item.content)
                performSearch()
            }

            bindingHolder.requireBinding().searchRecommendFlowLayout.addView(recommend)
        }

        bindingHolder.requireBinding().searchRecommendFlowLayout.requestLayout()
    }

}
