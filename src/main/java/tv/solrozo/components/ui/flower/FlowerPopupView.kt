/*
 * Bottom dialog showing a user's name, avatar and flower count, with a row of preset amounts from
 * the base config followed by a custom item. Tapping a preset sets selectedIndex and restyles
 * every row child by position through updateItemSelection. The give button passes the selected
 * preset amount to giveClick, the custom item defers to customClick, and the bought-flower button
 * navigates to another page. Each of these actions dismisses the dialog first.
 */
package tv.solrozo.components.ui.flower

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import tv.solrozo.base.BaseApplication
import tv.solrozo.base.screen.PageNavigator
import tv.solrozo.base.screen.RootScreenFragment
import tv.solrozo.components.R
import tv.solrozo.components.config.ConfigManager
import tv.solrozo.components.utils.glideWithFragment
import tv.solrozo.libraries.ui.DisplayUtils
import tv.solrozo.libraries.ui.setRoundCorners
import tv.solrozo.libraries.ui.dialog.BottomDialog
import tv.solrozo.libraries.ui.view.Button
import tv.solrozo.libraries.ui.view.Container

class FlowerPopupView(

	val fragment: RootScreenFragment,

	val flowerCount: Int,

	val userName: String,

	val userImage: String,

	val customClick: () -> Unit,

	val giveClick: (Int) -> Unit,

) : BottomDialog(fragment, R.layout.components_flower_popup_view) {

	/**
	 * This is the index into flower_list of the highlighted preset, starting at the second entry.
	 * With fewer than two entries nothing is highlighted at first, and the give button does
	 * nothing until a preset is tapped.
	 */
	private var selectedIndex = 1

	init {
		initView()
	}

	@SuppressLint("SetTextI18n", "InflateParams")
	private fun initView() {
		findViewById<Button>(R.id.bought_flower_button).setOnClickListener {
			dismiss()
			PageNavigator.navigateToPage("main", "user/bought_flower")
		}
		val giveButton = findViewById<Button>(R.id.give_button)
		findViewById<AppCompatTextView>(R.id.flower_count_text_view).text = flowerCount.toString()
		val userImageView = findViewById<AppCompatImageView>(R.id.user_image_view)
		findViewById<AppCompatTextView>(R.id.user_name_text_view).text = userName
		userImageView.setRoundCorners()
		fragment.glideWithFragment().load(userImage).into(userImageView)
		val flowerContainer = findViewById<LinearLayout>(R.id.flower_container)
		// The row is cleared first so its children are exactly the presets in config order, then
		// the custom item. This is the positional layout that updateItemSelection relies on.
		flowerContainer.removeAllViews()
		ConfigManager.baseConfig.flower_list.forEachIndexed { index, count ->
			val realCount = count.toInt()
			val itemView = LayoutInflater.from(fragment.requireActivity())
				.inflate(R.layout.components_flower_popup_view_item, null, false)
			val container = itemView.findViewById<Container>(R.id.item_container)
			val textView = itemView.findViewById<AppCompatTextView>(R.id.title_text_view)
			textView.text = "${realCount}朵"
			if (index == selectedIndex) {
				container.setBackgroundColor(Color.TRANSPARENT)
				container.borderWidth = DisplayUtils.dpToPx(BaseApplication.instance, 1F)
				container.borderColor = Color.parseColor("#FF9211")
				textView.setTextColor(Color.parseColor("#FF9211"))
			} else {
				container.setBackgroundColor(Color.parseColor("#F5F5F5"))
				container.borderWidth = 0
				textView.setTextColor(Color.parseColor("#666666"))
			}
			// The click stores this preset's position and then restyles the whole row. Only the
			// tapped item ends up highlighted.
			container.setOnClickListener {
				selectedIndex = index
				updateItemSelection(flowerContainer)
			}
			// Zero width with weight 1 splits the row evenly among presets and the custom item;
			// with three presets each item takes a quarter.
			val layoutParams = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT)
			layoutParams.weight = 1f
			flowerContainer.addView(itemView, layoutParams)
		}
		val layoutParams = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT)
		layoutParams.weight = 1f
		flowerContainer.addView(createCustomItemView().apply {
			setOnClickListener {
				dismiss()
				// customClick runs on the main thread 200 ms after dismiss() is called, rather
				// than immediately.
				CoroutineScope(Dispatchers.Main).launch {
					delay(200)
					customClick.invoke()
				}
			}
		}, layoutParams)
		giveButton.setOnClickListener {
			// getOrNull turns an out-of-range selectedIndex into a no-op, and the dialog stays
			// open in that case.
			ConfigManager.baseConfig.flower_list.getOrNull(selectedIndex)?.let {
				dismiss()
				giveClick.invoke(it.toInt())
			}
		}
	}

	/**
	 * Styling is matched to children by position, so child i is preset i. The custom item sits at
	 * the index equal to the flower_list size. After any preset tap, selectedIndex is a preset
	 * index, so the custom item keeps the unselected style.
	 */
	fun updateItemSelection(flowerContainer: LinearLayout) {
		val childCount = flowerContainer.childCount
		for (i in 0 until childCount) {
			val child = flowerContainer.getChildAt(i)
			val container = child.findViewById<Container>(R.id.item_container)
			val textView = child.findViewById<AppCompatTextView>(R.id.title_text_view)
			if (i == selectedIndex) {
				container.setBackgroundColor(Color.TRANSPARENT)
				container.borderWidth = DisplayUtils.dpToPx(BaseApplication.instance, 1F)
				container.borderColor = Color.parseColor("#FF9211")
				textView.setTextColor(Color.parseColor("#FF9211"))
			} else {
				container.setBackgroundColor(Color.parseColor("#F5F5F5"))
				container.borderWidth = 0
				textView.setTextColor(Color.parseColor("#666666"))
			}
		}
	}

	@SuppressLint("InflateParams", "SetTextI18n")
	fun createCustomItemView(): View {
		val itemView = LayoutInflater.from(fragment.requireActivity())
			.inflate(R.layout.components_flower_popup_view_item, null, false)
		val container = itemView.findViewById<Container>(R.id.item_container)
		val textView = itemView.findViewById<AppCompatTextView>(R.id.title_text_view)
		textView.text = "自定义"
		container.setBackgroundColor(Color.parseColor("#F5F5F5"))
		container.borderWidth = 0
		textView.setTextColor(Color.parseColor("#666666"))
		return itemView
	}
}
