/*
 * Shows one user's honour page, with four medal groups and a list of activity records. The data
 * comes from the view model's honourLiveData, which the presenter fills. onCreateContentView sets
 * up the click handlers and a scroll listener that fades in the top bar and switches the status
 * bar style. It then binds honours the view model already holds, or asks the presenter to fetch
 * them. showMedalDialog stores the tapped medal in selectedMedal, so that set and cancel events
 * from the event bus can update that medal's is_wear flag afterwards.
 */
package tv.solrozo.modules.main.mine.personalcenter

import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.graphics.ColorUtils
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import tv.solrozo.base.BaseApplication
import tv.solrozo.base.DefaultScreenActivity
import tv.solrozo.base.screen.BaseScreenFragment
import tv.solrozo.base.screen.PageNavigator
import tv.solrozo.base.screen.ViewBindingHolder
import tv.solrozo.components.R
import tv.solrozo.components.account.AccountManager
import tv.solrozo.libraries.ui.DisplayUtils
import tv.solrozo.modules.main.components.popup.ActivityRuleType
import tv.solrozo.modules.main.components.popup.CancelMedalEvent
import tv.solrozo.modules.main.components.popup.MedalInfo
import tv.solrozo.modules.main.components.popup.RegulationPopupView
import tv.solrozo.modules.main.components.popup.SetMedalEvent
import tv.solrozo.modules.main.components.popup.ShowMedalDialog
import tv.solrozo.modules.main.databinding.MainUserHonorDetailFragmentBinding

class UserHonorDetailFragment :
    BaseScreenFragment<UserHonorDetailArguments, UserHonorDetailViewModel, UserHonorDetailPresenter>() {

    /**
     * This is the medal last opened by showMedalDialog, and it stays null until then. Nothing
     * clears it, so later set or cancel events still update the most recently opened medal.
     */
    private var selectedMedal: PersonalResponseMedalInfo? = null

    override fun isSwipeBackEnabled() = true

    override fun isLightStatusBar() = false

    override fun isNavigationBarHidden2() = true

    /**
     * viewModel.loading holds the last applied status-bar mode, so scroll events only touch
     * systemUiVisibility when the mode actually flips. Each call rebuilds the flags from
     * systemUiFlags, so LAYOUT_STABLE and LIGHT_STATUS_BAR never stay on together.
     */
    private fun setLightStatusBar(b: Boolean) {
        if (viewModel.loading == b) {
            return
        }
        viewModel.loading = b
        if (b) {
            requireScreenActivity().window.decorView.systemUiVisibility =
                systemUiFlags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        } else {
            requireScreenActivity().window.decorView.systemUiVisibility =
                systemUiFlags or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        }
    }

    private val bindingHolder = ViewBindingHolder<MainUserHonorDetailFragmentBinding>(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration lasts for the fragment's lifetime, not the view's, so events can arrive
        // while no view exists. The subscriber methods only touch selectedMedal, never views.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onCreateContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        bindingHolder.binding = MainUserHonorDetailFragmentBinding.inflate(inflater, container, false)
        bindingHolder.binding.closeImageView.setOnClickListener {
            // When this page is the only entry in a DefaultScreenActivity's navigator, the whole
            // activity finishes. Otherwise only this page is popped through PageNavigator.
            if (activity is DefaultScreenActivity && navigator != null && !navigator!!.hasMultipleEntries()) {
                activity?.finish()
            } else {
                PageNavigator.finishWithNavigator(navigator)
            }
        }
        bindingHolder.binding.honorDetailScrollView.setOnScrollChangeListener(
            View.OnScrollChangeListener { _, _, scrollY, _, _ ->
                try {
                    // The navigation bar turns opaque over the first 300px of scrolling
                    val percentage = (scrollY / 300.0).coerceAtMost(1.0).coerceAtLeast(0.0)
                    // For example, scrollY 150 gives 0.5 and an alpha of (0.5 * 255).toInt() =
                    // 127. Any scrollY of 300 or more gives 1.0 and a fully opaque 255, and a
                    // negative value is clamped to 0.
                    val alpha = ColorUtils.setAlphaComponent(
                        Color.parseColor("#FFFFFF"),
                        (percentage * 255).toInt()
                    )
                    bindingHolder.binding.honorDetailNavigatorBar.setBackgroundColor(alpha)
                    // The check is strictly greater than, so at scrollY 150 the title and close
                    // icon stay white. From 151 on they turn black over the mostly white bar, and
                    // the status bar switches to light mode. setLightStatusBar ignores repeat
                    // calls, but the text colour and icon are set again on every scroll event.
                    if (percentage > 0.5) {
                        setLightStatusBar(true)
                        bindingHolder.binding.titleTextView.setTextColor(Color.parseColor("#000000"))
                        bindingHolder.binding.closeImageView.setImageResource(R.drawable.components_icon_left_black_close)
                    } else {
                        setLightStatusBar(false)
                        bindingHolder.binding.titleTextView.setTextColor(Color.parseColor("#FFFFFF"))
                        bindingHolder.binding.closeImageView.setImageResource(R.drawable.components_icon_left_white_close)
                    }
                } catch (e: Exception) {
                }
            }
        )
        // Opens the record list for the same userId as this page, inside the same navigator.
        bindingHolder.binding.moreActivityRecordTextView.setOnClickListener {
            PageNavigator.openFragmentIn(
                navigator,
                UserActivityRecordFragment::class.java,
                UserActivityRecordArguments(viewModel.arguments.userId)
            )
        }
        // The MV image and the MV text open the same MV rule popup. It is shown inside
        // presenter.launchWithLoading.
        bindingHolder.binding.mvQuestionImageView.setOnClickListener {
            presenter.launchWithLoading {
                RegulationPopupView.showRegulation(
                    ActivityRuleType.MV.index,
                    this@UserHonorDetailFragment
                )
            }
        }
        bindingHolder.binding.mvQuestionTextView.setOnClickListener {
            presenter.launchWithLoading {
                RegulationPopupView.showRegulation(
                    ActivityRuleType.MV.index,
                    this@UserHonorDetailFragment
                )
            }
        }
        // The KG image and the KG text both open the KG rule popup in the same way as the MV pair
        // above.
        bindingHolder.binding.kgQuestionImageView.setOnClickListener {
            presenter.launchWithLoading {
                RegulationPopupView.showRegulation(
                    ActivityRuleType.KG.index,
                    this@UserHonorDetailFragment
                )
            }
        }
        bindingHolder.binding.kgQuestionTextView.setOnClickListener {
            presenter.launchWithLoading {
                RegulationPopupView.showRegulation(
                    ActivityRuleType.KG.index,
                    this@UserHonorDetailFragment
                )
            }
        }

        // This list is vertical, while each medal row set up in bindHonours scrolls horizontally.
        bindingHolder.binding.activityRecordRecyclerView.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        bindingHolder.binding.activityRecordRecyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                // The first item gets 15dp of top spacing and every other item gets 10dp. A view
                // with no adapter position, such as one being removed, returns -1 and falls into
                // the 10dp branch.
                val position = parent.getChildAdapterPosition(view)
                if (position == 0) {
                    outRect.top = DisplayUtils.dpToPx(BaseApplication.instance, 15f).toInt()
                } else {
                    outRect.top = DisplayUtils.dpToPx(BaseApplication.instance, 10f).toInt()
                }
            }
        })
        // The observer is tied to viewLifecycleOwner, so it detaches when the view is destroyed.
        // Each new response rebuilds every section through bindHonours.
        viewModel.honourLiveData.observe(viewLifecycleOwner) { honors: UserHonourResponse ->
            bindHonours(
                honors
            )
        }
        // If the view model still holds a response, for example after the view is recreated, the
        // page is filled from it straight away. A network request is made only when no value
        // exists yet.
        val honours = viewModel.honourLiveData.value
        if (honours != null) {
            bindHonours(honours)
        } else {
            presenter.requestHonorDetail()
        }
        return bindingHolder.binding.root
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSetMedalEvent(event: SetMedalEvent) {
        selectedMedal?.is_wear = true
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCancelMedalEvent(event: CancelMedalEvent) {
        selectedMedal?.is_wear = false
    }

    fun showMedalDialog(medal: PersonalResponseMedalInfo) {
        // The method returns without showing anything when no one is signed in, or when the page's
        // userId differs from the signed-in account's id. So only the page owner can open the
        // medal dialog.
        val account = AccountManager.account ?: return
        if (viewModel.arguments.userId != account.id) {
            return
        }
        selectedMedal = medal
        // MedalInfo is built field by field from the tapped medal, including its current is_wear
        // value, in the order the constructor takes them.
        ShowMedalDialog(
            this,
            MedalInfo(
                medal.id,
                medal.type,
                medal.name,
                medal.desc,
                medal.medal_url,
                medal.obtain_medal_url,
                medal.is_have,
                medal.scheme,
                medal.delay_duration,
                medal.is_wear
            )
        ).show()
    }

    /**
     * Each medal group is shown only when its list is non-empty, and is set to GONE otherwise.
     * Every call creates a fresh horizontal layout manager and a new adapter, which replace
     * whatever the previous bind set.
     */
    private fun bindHonours(honors: UserHonourResponse) {
        if (honors.activity_medal.list.isNotEmpty()) {
            bindingHolder.binding.activityContainer.visibility = View.VISIBLE
            bindingHolder.binding.activityMedalTextView.text = honors.activity_medal.title
            bindingHolder.binding.activityMedalRecyclerView.layoutManager =
                LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            bindingHolder.binding.activityMedalRecyclerView.adapter =
                HonorDetailMedalAdapter(this, honors.activity_medal.list)
        } else {
            bindingHolder.binding.activityContainer.visibility = View.GONE
        }
        if (honors.grade_medal.list.isNotEmpty()) {
            bindingHolder.binding.levelContainer.visibility = View.VISIBLE
            bindingHolder.binding.levelMedalTextView.text = honors.grade_medal.title
            bindingHolder.binding.levelMedalRecyclerView.layoutManager =
                LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            bindingHolder.binding.levelMedalRecyclerView.adapter =
                HonorDetailMedalAdapter(this, honors.grade_medal.list)
        } else {
            bindingHolder.binding.levelContainer.visibility = View.GONE
        }
        if (honors.mv_medal.list.isNotEmpty()) {
            bindingHolder.binding.mvContainer.visibility = View.VISIBLE
            bindingHolder.binding.mvMedalTextView.text = honors.mv_medal.title
            bindingHolder.binding.mvMedalRecyclerView.layoutManager =
                LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            bindingHolder.binding.mvMedalRecyclerView.adapter =
                HonorDetailMedalAdapter(this, honors.mv_medal.list)
        } else {
            bindingHolder.binding.mvContainer.visibility = View.GONE
        }
        if (honors.kg_medal.list.isNotEmpty()) {
            bindingHolder.binding.kgContainer.visibility = View.VISIBLE
            bindingHolder.binding.kgMedalTextView.text = honors.kg_medal.title
            bindingHolder.binding.kgMedalRecyclerView.layoutManager =
                LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            bindingHolder.binding.kgMedalRecyclerView.adapter =
                HonorDetailMedalAdapter(this, honors.kg_medal.list)
        } else {
            bindingHolder.binding.kgContainer.visibility = View.GONE
        }
        // An empty coin_list hides both the record title and the record list. A non-empty one
        // shows both and installs a new adapter over the list.
        if (honors.coin_list.isEmpty()) {
            bindingHolder.binding.activityRecordTitleContainer.visibility = View.GONE
            bindingHolder.binding.activityRecordRecyclerView.visibility = View.GONE
        } else {
            bindingHolder.binding.activityRecordTitleContainer.visibility = View.VISIBLE
            bindingHolder.binding.activityRecordRecyclerView.visibility = View.VISIBLE
            bindingHolder.binding.activityRecordRecyclerView.adapter = HonorDetailActivityRecordAdapter(
                honors.coin_list,
                true
            )
        }
    }
}
