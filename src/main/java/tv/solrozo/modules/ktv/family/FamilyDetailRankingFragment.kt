/*
 * Shows a family's member ranking as a vertical list, loading further pages as the user nears the
 * bottom and opening a member's contribution details or user info on request. onCreate decodes the
 * screen arguments from JSON into the view model. initViews registers for EventBus events, and
 * onDestroyView unregisters. The members LiveData drives the adapter. Login and family-update
 * events only set the refreshing flag, which the next initListeners call consumes by refetching. A
 * member-update event refetches at once.
 */
package tv.solrozo.modules.ktv.family

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import tv.solrozo.base.BaseModel
import tv.solrozo.base.BaseVMFragment
import tv.solrozo.base.account.LoginEvent
import tv.solrozo.components.user.UserInfoManager
import tv.solrozo.modules.ktv.R
import tv.solrozo.modules.ktv.databinding.KtvFamilyDetailRankingFragmentBinding

class FamilyDetailRankingFragment :
    BaseVMFragment<KtvFamilyDetailRankingFragmentBinding>(R.layout.ktv_family_detail_ranking_fragment) {

    val viewModel: FamilyDetailRankingViewModel by viewModels()

    override fun initData() {
    }

    override fun initListeners() {
        val layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)

        binding.rankingRecyclerView.layoutManager = layoutManager
        binding.rankingRecyclerView.adapter = FamilyDetailRankingAdapter(this)
        binding.rankingRecyclerView.addOnScrollListener(object :
            RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                // Load the next page once the last visible item is within 5 of the end
                val roomList = viewModel.members.value
                // Example: with 20 members, more are requested once the last visible position
                // exceeds 15 (positions 16 to 19). Lists of 5 or fewer never page, and this check
                // runs on every scroll callback while that holds.
                if (!roomList.isNullOrEmpty()) {
                    if (roomList.size > 5) {
                        if (layoutManager.findLastVisibleItemPosition() > (roomList.size - 5)) {
                            viewModel.loadMoreMemberList()
                        }
                    }
                }
            }
        })

        // The flag is cleared before fetching so a pending refresh triggers only one refetch;
        // otherwise members the view model already holds from an earlier view are shown without a
        // network call.
        if (viewModel.refreshing) {
            viewModel.refreshing = false
            viewModel.getMemberList()
        } else {
            val roomList = viewModel.members.value
            if (roomList != null) {
                refreshList(roomList)
            } else {
                viewModel.getMemberList()
            }
        }
    }

    override fun initViews() {
        EventBus.getDefault().register(this)

        // Bound to the view lifecycle so updates stop reaching a destroyed view's binding.
        viewModel.members.observe(viewLifecycleOwner) { refreshList(it) }
    }

    fun openUserContribution(userId: Int) {
        pushScreenInNewActivity(
            FamilyUserContributionDetailFragment::class.java,
            FamilyUserContributionDetailArguments(
                familyId = viewModel.arguments.familyId,
                userId = userId
            )
        )
    }

    fun showUserInfo(userId: Int) {
        UserInfoManager.openUserInfo(userId)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun refreshList(rankingList: List<FamilyMemberListModel>) {
        // Relies on initListeners having installed this adapter; the whole list is replaced rather
        // than diffed.
        val adapter = binding.rankingRecyclerView.adapter as FamilyDetailRankingAdapter
        adapter.memberList.clear()
        adapter.memberList.addAll(rankingList)
        adapter.notifyDataSetChanged()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // With no argument string, an empty JSON object is decoded instead.
        val jsonParam = arguments?.getString("FRAGMENT_JSON_PARAM_KEY") ?: "{}"
        viewModel.arguments = BaseModel.fromJsonClass(FamilyDetailRankingArguments::class, jsonParam)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the register call in initViews, so each view instance is registered once.
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginEvent(event: LoginEvent) {
        // The refetch is deferred until initListeners runs again.
        viewModel.refreshing = true
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateFamilyEvent(event: UpdateFamilyEvent) {
        viewModel.refreshing = true
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateFamilyUserEvent(event: UpdateFamilyUserEvent) {
        viewModel.getMemberList()
    }
}
