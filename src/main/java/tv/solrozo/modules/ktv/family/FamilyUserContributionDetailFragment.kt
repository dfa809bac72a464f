/*
 * Shows one member's contribution values in a two-column grid, plus a numbered list of rule tips.
 * onCreateContentView inflates the binding, adds a close button that pops this screen, and sets
 * the grid's spacing and adapter. It then renders any detail the view model already holds, or asks
 * the presenter to fetch one. A fetched detail reaches the screen only through the view model's
 * detail LiveData. Rendering clears the grid list and the tips before refilling them, so rendering
 * the same detail twice gives the same screen.
 */
package tv.solrozo.modules.ktv.family

import android.annotation.SuppressLint
import android.graphics.Rect
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import tv.solrozo.base.BaseApplication
import tv.solrozo.base.R
import tv.solrozo.base.screen.BaseScreenFragment
import tv.solrozo.base.screen.PageNavigator
import tv.solrozo.base.screen.ViewBindingHolder
import tv.solrozo.libraries.ui.DisplayUtils
import tv.solrozo.modules.ktv.databinding.KtvFamilyUserContributionDetailFragmentBinding

class FamilyUserContributionDetailFragment :
    BaseScreenFragment<FamilyUserContributionDetailArguments, FamilyUserContributionDetailViewModel, FamilyUserContributionDetailPresenter>() {

    override fun isSwipeBackEnabled(): Boolean = false
    /**
     * The binding exists only after setBinding in onCreateContentView, and every requireBinding
     * call here runs after that point.
     */
    private val viewBinding = ViewBindingHolder<KtvFamilyUserContributionDetailFragmentBinding>(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewBinding.setBinding(
            KtvFamilyUserContributionDetailFragmentBinding.inflate(
                inflater,
                container,
                false
            )
        )

        title = "贡献值明细"
        navigationBar.apply {
            setLeftIcon(tv.solrozo.components.R.drawable.components_icon_left_black_close)
            setLeftIconOnClickListener(View.OnClickListener {
                PageNavigator.popBackStackIn(navigator)
            })
        }

        viewBinding.requireBinding().contributionRecyclerView.apply {
            // There are two spans, and the decoration below treats even positions as the left
            // column, so changing the span count also means changing its parity test.
            layoutManager = GridLayoutManager(requireContext(), 2)
            // Two-column spacing: outer edges get the wider inset, first row gets a larger top gap
            addItemDecoration(object : RecyclerView.ItemDecoration() {

                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    val position = parent.getChildAdapterPosition(view)
                    // For example, position 0 (left column) gets 15dp left and 5dp right, and
                    // position 3 (right column) gets 5dp left and 15dp right. The outer edges
                    // therefore get 15dp and the gap between the columns totals 10dp.
                    if (position % 2 == 0) {
                        outRect.left = BaseApplication.instance.let { DisplayUtils.dpToPx(it, 15f) }
                        outRect.right =
                            BaseApplication.instance.let { DisplayUtils.dpToPx(it, 5f) }
                    } else {
                        outRect.left = BaseApplication.instance.let { DisplayUtils.dpToPx(it, 5f) }
                        outRect.right =
                            BaseApplication.instance.let { DisplayUtils.dpToPx(it, 15f) }
                    }
                    // Positions 0 and 1 make up the first row.
                    if (position <= 1) {
                        outRect.top = BaseApplication.instance.let { DisplayUtils.dpToPx(it, 15f) }
                    } else {
                        outRect.top = BaseApplication.instance.let { DisplayUtils.dpToPx(it, 10f) }
                    }
                }
            })
            // showContributionDetail casts the adapter to this type to fill its list.
            adapter = FamilyUserContributionDetailAdapter(this@FamilyUserContributionDetailFragment)
        }

        // A detail the view model already holds, as when the view is recreated, is rendered
        // without a new request. Otherwise the presenter fetches one and posts it to detail.
        viewModel.detail.value?.let { showContributionDetail(it) }
            ?: presenter.fetchDetailInfo()

        // The observer is bound to the view lifecycle, so updates stop when the view is destroyed.
        // It renders each detail the presenter posts.
        viewModel.detail.observe(viewLifecycleOwner) { newDetail ->
            showContributionDetail(newDetail)
        }

        return viewBinding.requireBinding().root
    }

    private fun createTipView(text: String): View =
        TextView(requireContext()).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
            setTextColor(
                ContextCompat.getColor(
                    BaseApplication.instance,
                    R.color.base_text_gray
                )
            )
            this.text = text
        }

    /**
     * The whole list is replaced, so notifyDataSetChanged redraws every item.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun showContributionDetail(detail: FamilyMemberActiveDetailResponse) {
        (viewBinding.requireBinding().contributionRecyclerView.adapter as FamilyUserContributionDetailAdapter).apply {
            list.clear()
            list += detail.list
            notifyDataSetChanged()
        }
        viewBinding.requireBinding().let { binding ->
            binding.tipsContainer.removeAllViews()
            detail.rule_list.forEachIndexed { index, item ->
                val view = createTipView("${index + 1}、$item")
                val layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                )
                // The first tip gets no top margin and each later tip gets 20dp above it. An empty
                // rule_list leaves the container empty.
                if (index != 0) {
                    layoutParams.topMargin =
                        DisplayUtils.dpToPx(BaseApplication.instance, 20f)
                }
                binding.tipsContainer.addView(view, layoutParams)
            }
        }
    }
}
