/*
 * Runs a search screen with a text box and three lists of tappable chips: search history, hot
 * items and recommended items. The lists come from the view model's LiveData, and each one is
 * rebuilt whenever it changes. Every way of committing a query goes through submitSearch. That
 * includes the search button, the Enter key and a chip tap. submitSearch records the query, hands
 * it to the delegate and closes the page. onCreateContentView must set the binding before anything
 * else touches it. It then wires the listeners, draws any cached lists at once, asks the presenter
 * for recommendations if none are cached, and subscribes to updates.
 */
package tv.solrozo.modules.solrozo.create.choosematerial.search

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import tv.solrozo.base.screen.BaseScreenFragment
import tv.solrozo.base.screen.PageNavigator
import tv.solrozo.base.screen.ViewBindingHolder
import tv.solrozo.components.utils.glideWithFragment
import tv.solrozo.modules.solrozo.R
import tv.solrozo.modules.solrozo.databinding.SolrozoCreateChooseMaterialOnlineSearchFragmentBinding

class ChooseMaterialOnlineSearchFragment : BaseScreenFragment<ChooseMaterialOnlineSearchArguments, ChooseMaterialOnlineSearchViewModel, ChooseMaterialOnlineSearchPresenter>() {

    /**
     * Receives every submitted query, even an empty one; when null the query is dropped but the
     * page still closes.
     */
    var delegate: ChooseMaterialOnlineSearchFragmentDelegate? = null

    private val bindingHolder = ViewBindingHolder<SolrozoCreateChooseMaterialOnlineSearchFragmentBinding>(this)
    /**
     * Usable only after onCreateContentView has called setBinding.
     */
    private val binding get() = bindingHolder.binding

    /**
     * Steps run in a fixed order: record, notify the delegate, hide the keyboard, then finish.
     * Typing "cat" gives recordSearch("cat") and then onSearchQuery("cat"). An empty box skips
     * recording but still sends "" to the delegate and closes the page.
     */
    private fun submitSearch() {
        val query = binding.searchEditText.text?.toString() ?: ""
        if (query.isNotEmpty()) {
            presenter.recordSearch(query)
        }
        delegate?.onSearchQuery(query)
        hideKeyboard()
        PageNavigator.finishWithNavigator(navigationHost())
    }

    /**
     * Rebuilds the history chips from scratch on each call, so repeated LiveData updates never
     * stack duplicates; an empty list hides the whole section.
     */
    private fun showSearchHistory(list: List<String>) {
        binding.searchHistoryContainer.isVisible = list.isNotEmpty()
        binding.searchHistoryFlowLayout.removeAllViews()
        val context = requireContext()
        list.forEach { content ->
            val inflater = LayoutInflater.from(context)
            // The parent is passed with attach=false so the chip gets that layout's params; it is
            // attached by addView below.
            val button = inflater.inflate(
                R.layout.solrozo_create_choose_material_online_history_item,
                binding.searchHistoryFlowLayout, false
            ) as Button
            button.text = content
            button.setOnClickListener {
                // The chip text is copied into the box because submitSearch reads the query from
                // there, not from the chip.
                binding.searchEditText.setText(button.text)
                submitSearch()
            }
            binding.searchHistoryFlowLayout.addView(button)
        }
        // One layout pass is requested after all chips are added, rather than one per chip.
        binding.searchHistoryFlowLayout.requestLayout()
    }

    /**
     * Works like showSearchHistory but builds icon-and-title items into the hot section, using the
     * same item layout as the recommended list.
     */
    fun showHotItems(list: List<SearchRecommendItem>) {
        binding.searchHotContainer.isVisible = list.isNotEmpty()
        binding.searchHotFlowLayout.removeAllViews()
        val context = requireContext()
        list.forEach { item ->
            val inflater = LayoutInflater.from(context)
            val view = inflater.inflate(
                R.layout.solrozo_create_choose_material_search_recommend_item,
                binding.searchHotFlowLayout, false
            )
            val titleTextView = view.findViewById<TextView>(R.id.title_text_view)
            val iconImageView = view.findViewById<ImageView>(R.id.icon_image_view)
            titleTextView.text = item.content
            // An item with no icon gets its image view hidden, so only the title shows.
            when {
                item.icon != null -> {
                    iconImageView.isVisible = true
                    glideWithFragment(this).load(item.icon).into(iconImageView)
                }
                else -> {
                    iconImageView.isVisible = false
                }
            }
            view.setOnClickListener {
                binding.searchEditText.setText(item.content)
                submitSearch()
            }
            binding.searchHotFlowLayout.addView(view)
        }
        binding.searchHotFlowLayout.requestLayout()
    }

    /**
     * Same steps as showHotItems, applied to the recommended section.
     */
    fun showRecommendItems(list: List<SearchRecommendItem>) {
        binding.searchRecommendContainer.isVisible = list.isNotEmpty()
        binding.searchRecommendFlowLayout.removeAllViews()
        val context = requireContext()
        list.forEach { item ->
            val inflater = LayoutInflater.from(context)
            val view = inflater.inflate(
                R.layout.solrozo_create_choose_material_search_recommend_item,
                binding.searchRecommendFlowLayout, false
            )
            val titleTextView = view.findViewById<TextView>(R.id.title_text_view)
            val iconImageView = view.findViewById<ImageView>(R.id.icon_image_view)
            titleTextView.text = item.content
            when {
                item.icon != null -> {
                    iconImageView.isVisible = true
                    glideWithFragment(this).load(item.icon).into(iconImageView)
                }
                else -> {
                    iconImageView.isVisible = false
                }
            }
            view.setOnClickListener {
                binding.searchEditText.setText(item.content)
                submitSearch()
            }
            binding.searchRecommendFlowLayout.addView(view)
        }
        binding.searchRecommendFlowLayout.requestLayout()
    }

    @SuppressLint("SetTextI18n")
    override fun onCreateContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Must run first: every binding access below depends on it.
        bindingHolder.setBinding(SolrozoCreateChooseMaterialOnlineSearchFragmentBinding.inflate(inflater, container, false))
        binding.backButton.setOnClickListener {
            hideKeyboard()
            PageNavigator.finishWithNavigator(navigationHost())
        }
        binding.searchButton.setOnClickListener { submitSearch() }
        binding.searchEditText.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_UP) {
                submitSearch()
                true
            } else {
                false
            }
        }
        binding.searchEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
            override fun afterTextChanged(s: Editable?) {
                // Goes through bindingOrNull with safe calls, so no update happens when it is
                // null. Three characters show the clear icon and an empty box hides it.
                bindingHolder.bindingOrNull?.searchClearIconImageView?.isVisible = (s?.length ?: 0) > 0
            }
        })
        binding.searchClearIconImageView.setOnClickListener {
            // Emptying the text also fires afterTextChanged above, which hides this icon.
            binding.searchEditText.setText("")
        }
        binding.refreshRecommendButton.setOnClickListener {
            // The refreshed list comes back through the recommendLiveData observer below, not from
            // this call.
            presenter.pickRandomRecommend()
        }
        binding.refreshHotButton.setOnClickListener {
            presenter.pickRandomHot()
        }
        // Cached lists are drawn right away so the screen is filled before the observers are
        // attached.
        viewModel.searchHistory.value?.let {
            showSearchHistory(it)
        }
        viewModel.hotLiveData.value?.let {
            showHotItems(it)
        }
        // showRecommendItems returns Unit, which is non-null, so the elvis request runs only when
        // no recommendations are cached; the hot list has no such request here.
        viewModel.recommendLiveData.value?.let {
            showRecommendItems(it)
        } ?: presenter.requestSearchRecommendList()
        binding.searchEditText.requestFocus()
        toggleKeyboard()
        // Observers are tied to viewLifecycleOwner, so they stop when this view is destroyed.
        viewModel.searchHistory.observe(viewLifecycleOwner) {
            showSearchHistory(it)
        }
        viewModel.recommendLiveData.observe(viewLifecycleOwner) {
            showRecommendItems(it)
        }
        viewModel.hotLiveData.observe(viewLifecycleOwner) {
            showHotItems(it)
        }
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * Swipe-back is turned off, so the back button, a submit or a chip tap closes the page.
     */
    override fun isSwipeBackEnabled(): Boolean = false
    override fun isLightStatusBar(): Boolean = false
    override fun isNavigationBarHidden(): Boolean = true

}
