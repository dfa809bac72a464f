/*
 * Shows the user's flower amount and rule tips from the screen arguments, plus a paged list of
 * flower records held in the view model's LiveData. The presenter fetches the first page when the
 * view model has no records yet, and the scroll listener asks it for more as the list nears its
 * end. Every LiveData change replaces the adapter's whole list. A right-side bar text opens the
 * rule popup, and the button opens the buy screen.
 */
package tv.solrozo.modules.main.mine.personalcenter

import android.annotation.SuppressLint
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import tv.solrozo.base.BaseApplication
import tv.solrozo.base.screen.BaseScreenFragment
import tv.solrozo.base.screen.PageNavigator
import tv.solrozo.base.screen.ViewBindingHolder
import tv.solrozo.modules.main.buy.BuyFlowerArguments
import tv.solrozo.modules.main.buy.BuyFlowerFragment
import tv.solrozo.modules.main.components.popup.ActivityRuleType
import tv.solrozo.modules.main.components.popup.RegulationPopupView
import tv.solrozo.modules.main.databinding.MainMineMyFlowerFragmentBinding

class MyFlowerFragment :
    BaseScreenFragment<MyFlowerArguments, MyFlowerViewModel, MyFlowerPresenter>() {

    private val binding: ViewBindingHolder<MainMineMyFlowerFragmentBinding> =
        ViewBindingHolder(this)

    override fun isSwipeBackEnabled(): Boolean = true

    override fun onCreateContentView(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        setTitle("我的鲜花")

        val bindingView =
            MainMineMyFlowerFragmentBinding.inflate(layoutInflater, viewGroup, false)
        // The binding must be set here, before any requireBinding call below.
        binding.setBinding(bindingView)

        navigationBar.addRightText("鲜花规则") {
            showRegulationPopup()
        }

        binding.requireBinding().myFlowerButton.setOnClickListener {
            PageNavigator.openFragment(BuyFlowerFragment::class.java, BuyFlowerArguments(true))
        }

        binding.requireBinding().myFlowerCountTextView.text = viewModel.arguments.flowerInfo.amount.toString()

        // One gray TextView is appended per rule string, in order; an empty rule list adds
        // nothing.
        for(tip in viewModel.arguments.flowerInfo.rule) {
            binding.requireBinding().tipsContainer.addView(createTipView(tip))
        }

        val layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        binding.requireBinding().myFlowerRecyclerView.layoutManager = layoutManager

        binding.requireBinding().myFlowerRecyclerView.addOnScrollListener(object :
            RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                val list = viewModel.recordsLiveData.value
                if (list.isNullOrEmpty()) {
                    return
                }

                // Lists shorter than 10 never trigger paging, since a full page is assumed to be
                // at least that long.
                if (list.size < 10) {
                    return
                }

                val pos = layoutManager.findLastVisibleItemPosition()

                // Loads once the last visible position passes size minus 10: with 30 records,
                // position 20 returns here and position 21 loads.
                if (pos <= list.size - 10) {
                    return
                }

                // This may fire on every scroll event past the threshold; the presenter's loading
                // and hasMore flags drop the repeats.
                presenter.loadMoreFlowerList()
            }
        })

        val adapter = MyFlowerAdapter(this)
        binding.requireBinding().myFlowerRecyclerView.adapter = adapter

        viewModel.recordsLiveData.observe(viewLifecycleOwner) {
            showRecords(it)
        }

        // Records already held by the view model are shown without a request; otherwise page 1 is
        // fetched and arrives through the observer.
        val records = viewModel.recordsLiveData.value
        if (records != null) {
            showRecords(records)
        } else {
            presenter.loadFlowerList()
        }

        return binding.requireBinding().root
    }

    private fun createTipView(text: String): View {
        val textView = TextView(requireContext())
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
        textView.setTextColor(
            ContextCompat.getColor(
                BaseApplication.getInstance(),
                tv.solrozo.base.R.color.base_text_gray
            )
        )
        textView.text = text

        return textView
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun showRecords(records: List<MyFlowerRecordModel>) {
        val adapter = binding.requireBinding().myFlowerRecyclerView.adapter as MyFlowerAdapter
        adapter.listFlower.clear()
        adapter.listFlower.addAll(records)
        adapter.notifyDataSetChanged()
    }

    fun showRegulationPopup() {
        // The rule popup is shown inside the presenter's loading wrapper.
        presenter.launchWithLoading {
            RegulationPopupView.showRegulation(ActivityRuleType.Flower.index, this@MyFlowerFragment)
        }
    }
}
