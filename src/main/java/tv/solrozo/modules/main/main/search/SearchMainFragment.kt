/*
 * Builds the search screen. The search button, the Enter key, the clear icon, the back key and the
 * history and recommendation chips all go through performSearch. It saves non-empty words to
 * SearchHistory, pushes the new list into the view model, shows or hides the result area and posts
 * a SearchEvent on the default EventBus. A ViewPager2 of result pages drives the tab bar's
 * fractional tabIndex. The adapter, built in onCreate, outlives each view and carries the selected
 * page from onDestroyView to the next onCreateContentView.
 */
package tv.solrozo.modules.main.main.search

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
import androidx.viewpager2.widget.ViewPager2
import org.greenrobot.eventbus.EventBus
import tv.solrozo.base.screen.NoneArgumentsScreenFragment
import tv.solrozo.base.screen.ViewBindingHolder
import tv.solrozo.components.utils.glideWithFragment
import tv.solrozo.libraries.ui.view.Button
import tv.solrozo.modules.main.R
import tv.solrozo.modules.main.databinding.MainSearchMainFragmentBinding

/**
 * 搜索主界面
 */
class SearchMainFragment : NoneArgumentsScreenFragment<SearchMainViewModel, SearchMainPresenter>() {
	/**
	 * Read through bindingOrNull wherever a callback may run after the view is gone.
	 */
	private val bindingHolder = ViewBindingHolder<MainSearchMainFragmentBinding>(this)
	private lateinit var adapter: SearchViewPagerAdapter
	
	override fun isSwipeBackEnabled() = false
	
	override fun isLightStatusBar() = false
	
	override fun isNavigationBarHidden(): Boolean =
		true
	
	@SuppressLint("SetTextI18n")
	override fun onCreateContentView(
		inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
	): View {
		bindingHolder.binding =
			MainSearchMainFragmentBinding.inflate(inflater, container, false)
		
		// Hides the keyboard first so the results are not covered.
		bindingHolder.binding.searchButton.setOnClickListener {
			hideKeyboard()
			performSearch()
		}
		
		// 监听回车搜索
		bindingHolder.binding.searchEditText.setOnKeyListener { _, keyCode, event ->
			// 回车则请求搜索
			if (keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_UP) {
				// Only the key-up of Enter triggers, so one press searches once.
				hideKeyboard()
				performSearch()
				// Returning true consumes Enter so the field does not also handle it.
				true
			} else {
				false
			}
		}
		
		// 监听输入框内容变化
		bindingHolder.binding.searchEditText.addTextChangedListener(object : TextWatcher {
			override fun beforeTextChanged(
				s: CharSequence?, start: Int, count: Int, after: Int
			) {
			}
			
			override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
			
			override fun afterTextChanged(s: Editable?) {
				// 内容不为空时显示清空图标，为空时隐藏清空图标
				bindingHolder.bindingOrNull?.run {
					// Null or empty text hides the icon, so typing "a" shows it and deleting back
					// to empty hides it again.
					searchClearIconImageView.visibility =
						if ((s?.length ?: 0) > 0) View.VISIBLE
						else View.GONE
				}
			}
			
		})
		
		bindingHolder.binding.searchClearIconImageView.setOnClickListener {
			// Searching with empty text hides the results but still posts an empty SearchEvent so
			// listeners can reset.
			bindingHolder.binding.searchEditText.setText("")
			performSearch()
		}
		
		// The pager does not restore its own page; the page comes from adapter.selectedPosition
		// instead.
		bindingHolder.binding.searchResultViewPager.isSaveEnabled = false
		bindingHolder.binding.searchResultViewPager.adapter = adapter
		bindingHolder.binding.searchResultViewPager.offscreenPageLimit = 3
		bindingHolder.binding.searchResultViewPager.isUserInputEnabled = true
		// Only pages 0 to 2 are restored, without animation; a stored 3 or more leaves the pager
		// on its default page.
		if (adapter.selectedPosition < 3) {
			bindingHolder.binding.searchResultViewPager.setCurrentItem(
				adapter.selectedPosition, false
			)
		}
		bindingHolder.binding.searchResultViewPager.registerOnPageChangeCallback(object :
			ViewPager2.OnPageChangeCallback() {
			override fun onPageScrolled(
				position: Int, positionOffset: Float, positionOffsetPixels: Int
			) {
				// Position plus offset gives a fractional index, so halfway from page 0 to page 1
				// sets 0.5 and the indicator follows the drag.
				bindingHolder.binding.searchResultTabbar.tabIndex =
					position + positionOffset
			}
			
			override fun onPageSelected(position: Int) {
			}
		})
		// Tab buttons map by index to the page with the same index and scroll there smoothly.
		bindingHolder.binding.searchResultTabbar.tabs.forEachIndexed { index, button ->
			button.setOnClickListener {
				bindingHolder.binding.searchResultViewPager.setCurrentItem(index, true)
			}
		}
		
		bindingHolder.binding.backButton.setOnClickListener {
			// 返回
			onBackPressed()
		}
		
		bindingHolder.binding.refreshRecommendButton.setOnClickListener {
			// 刷新搜索推荐内容
			presenter.loadRecommendItems()
		}
		
		// 监听历史记录变化
		viewModel.historyLiveData.observe(viewLifecycleOwner) { showHistory(it) }
		// 监听推荐内容变化
		viewModel.recommendLiveData.observe(viewLifecycleOwner) { showRecommend(it) }
		// 初始化
		showRecommend(presenter.getRecommendItems())
		// Both getters may return empty lists at first; later values reach the observers above.
		showHistory(presenter.getHistoryWords())
		
		return bindingHolder.binding.root
	}
	
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// Built here, not with the view, so it survives view recreation and keeps
		// selectedPosition.
		adapter = SearchViewPagerAdapter(this)
	}
	
	override fun onDestroyView() {
		// Saves the page before the adapter is detached, which also drops the pager's reference to
		// it.
		adapter.selectedPosition = bindingHolder.binding.searchResultViewPager.currentItem
		bindingHolder.binding.searchResultViewPager.adapter = null
		super.onDestroyView()
	}
	
	override fun onStop() {
		hideKeyboard()
		super.onStop()
	}
	
	/**
	 * 执行搜索
	 */
	private fun performSearch() {
		// Null text counts as empty.
		val text = bindingHolder.binding.searchEditText.text?.toString() ?: ""
		if (text.isEmpty()) {
			// INVISIBLE keeps the container's space in the layout.
			bindingHolder.binding.searchResultContainer.visibility = View.INVISIBLE
		} else {
			// 添加历史记录
			SearchHistory.instance.addHistory(text)
			// postValue delivers on the main thread later, and showHistory then rebuilds the
			// chips.
			viewModel.historyLiveData.postValue(SearchHistory.instance.words)
			bindingHolder.binding.searchResultContainer.visibility = View.VISIBLE
		}
		EventBus.getDefault().post(SearchEvent(text))
	}
	
	override fun onViewStateRestored(savedInstanceState: Bundle?) {
		super.onViewStateRestored(savedInstanceState)
		// The field's text is restored only after the view is created, so result visibility is
		// worked out again from it here.
		val text = bindingHolder.binding.searchEditText.text?.toString() ?: ""
		if (text.isEmpty()) {
			bindingHolder.binding.searchResultContainer.visibility = View.INVISIBLE
		} else {
			bindingHolder.binding.searchResultContainer.visibility = View.VISIBLE
		}
	}
	
	@SuppressLint("SetTextI18n")
	override fun handleBack(): Boolean {
		val text = bindingHolder.binding.searchEditText.text?.toString() ?: ""
		// 如果搜索关键字不为空，则清空搜索关键字
		return if (text.isNotEmpty()) {
			// Back with a keyword clears it and stays on the screen; a second back goes to the
			// default handling.
			bindingHolder.binding.searchEditText.setText("")
			performSearch()
			
			true
		} else {
			super.handleBack()
		}
	}
	
	/**
	 * 显示搜索历史
	 */
	private fun showHistory(items: List<String>) {
		bindingHolder.binding.searchHistoryContainer.visibility =
			if (items.isEmpty()) View.GONE
			else View.VISIBLE
		// All chips are rebuilt on every update.
		bindingHolder.binding.searchHistoryFlowLayout.removeAllViews()
		val context = requireContext()
		items.forEach { item ->
			val itemLayout = LayoutInflater.from(context).inflate(
				R.layout.main_search_history_item, bindingHolder.binding.searchHistoryFlowLayout,
				false
			)
			// The item layout's root must be a Button, or this cast throws.
			val button = itemLayout as Button
			button.text = item
			button.setOnClickListener {
				// 写入到输入框
				bindingHolder.binding.searchEditText.setText(button.text)
				performSearch()
			}
			bindingHolder.binding.searchHistoryFlowLayout.addView(button)
		}
		bindingHolder.binding.searchHistoryFlowLayout.requestLayout()
	}
	
	/**
	 * 显示搜索推荐
	 */
	private fun showRecommend(items: List<SearchRecommendItem>) {
		bindingHolder.binding.searchRecommendContainer.visibility =
			if (items.isEmpty()) View.GONE
			else View.VISIBLE
		bindingHolder.binding.searchRecommendFlowLayout.removeAllViews()
		val context = requireContext()
		items.forEach { item ->
			val itemLayout = LayoutInflater.from(context).inflate(
				R.layout.main_search_recommend_item,
				bindingHolder.binding.searchRecommendFlowLayout, false
			)
			val titleTextView = itemLayout.findViewById<TextView>(R.id.title_text_view)
			val iconImageView = itemLayout.findViewById<ImageView>(R.id.icon_image_view)
			
			titleTextView.text = item.content
			// Items without an icon hide the image; otherwise Glide loads it, tied to this
			// fragment.
			if (item.icon != null) {
				iconImageView.visibility = View.VISIBLE
				glideWithFragment(this).load(item.icon).into(iconImageView)
			} else {
				iconImageView.visibility = View.GONE
			}
			itemLayout.setOnClickListener {
				// 写入到输入框
				bindingHolder.binding.searchEditText.setText(item.content)
				performSearch()
			}
			bindingHolder.binding.searchRecommendFlowLayout.addView(itemLayout)
		}
		bindingHolder.binding.searchRecommendFlowLayout.requestLayout()
	}
}
