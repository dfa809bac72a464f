/*
 * Shows a paged gift list for one work in an activity and lets the user open a person's gift list
 * or send a gift back. onCreate reads the work id, activity id and finished flag from the
 * arguments that newInstance packs. initData and the scroll listener use those ids to load the
 * first page and further pages through a view model shared with the host activity. The observed
 * list feeds the adapter. The send-back button fetches the other user's work and opens a
 * full-screen video activity.
 */
package tv.solrozo.modules.main.activity

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.launch
import kotlin.jvm.JvmStatic
import tv.solrozo.base.BaseVMFragment
import tv.solrozo.base.DefaultScreenActivity
import tv.solrozo.base.http.NetworkManager
import tv.solrozo.base.utils.ToastUtils
import tv.solrozo.modules.main.R
import tv.solrozo.modules.main.components.work.GetWorkInfoRequest
import tv.solrozo.modules.main.components.work.GetWorkInfoResponse
import tv.solrozo.modules.main.databinding.MainFragmentWorkGiftDetailBinding

class WorkGiftDetailFragment : BaseVMFragment<MainFragmentWorkGiftDetailBinding>(R.layout.main_fragment_work_gift_detail) {

    companion object {

        private const val ARG_WORK_ID = "arg_work_id"
        private const val ARG_ACTIVITY_ID = "arg_activity_id"

        private const val ARG_ACTIVITY_FINISHED = "arg_activity_finished"

        @JvmStatic
        fun newInstance(workId: Int, activityId: Int, activityFinished: Boolean): WorkGiftDetailFragment {
            return WorkGiftDetailFragment().apply {
                arguments = Bundle().apply {
                    putInt(ARG_WORK_ID, workId)
                    putInt(ARG_ACTIVITY_ID, activityId)
                    putBoolean(ARG_ACTIVITY_FINISHED, activityFinished)
                }
            }
        }
    }

    /**
     * Stays 0 until onCreate copies it from the arguments.
     */
    private var workId: Int = 0

    private var activityId: Int = 0

    /**
     * Scoped to the host activity, so the gift list is shared with other fragments of that
     * activity.
     */
    private val viewModel: EnterWorkDetailViewModel by activityViewModels()

    /**
     * Defaults to true, so a missing flag treats the activity as finished and blocks send-back.
     */
    private var activityFinished: Boolean = true

    private val adapter = WorkGiftAdapter()

    override fun initData() {
        // Relies on workId and activityId having been set from the arguments in onCreate.
        viewModel.getWorkGiftList(activityId, workId)
    }

    override fun initListeners() {
        binding.rvGiftList.adapter = adapter
        binding.rvGiftList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // An empty list means there is nothing to page after, so no load is requested.
                if (viewModel.giftList.value?.isEmpty() == true) {
                    return
                }
                val layoutManager = (recyclerView.layoutManager as LinearLayoutManager)
                // Holds the last visible adapter position, not a count.
                val visibleItemCount = layoutManager.findLastVisibleItemPosition()

                // Load the next page once the last visible item is within 10 of the end
                if (visibleItemCount > (viewModel.giftList.value?.size ?: 0) - 10) {
                    viewModel.loadMoreWorkGiftList(activityId, workId)
                }
            }
        })
    }

    override fun initViews() {
        // Observing with viewLifecycleOwner stops updates once the view is destroyed.
        viewModel.giftList.observe(viewLifecycleOwner, adapter::submitList)
    }

    /**
     * A null join_work_id is passed on as 0.
     */
    private fun openGiftList(workGiftInfo: WorkGiftInfo) {
        PersonGiftListActivity.start(
            requireContext(),
            activityId,
            workId,
            workGiftInfo.user_id,
            workGiftInfo.join_work_id ?: 0,
            activityFinished
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            workId = it.getInt(ARG_WORK_ID)
            activityId = it.getInt(ARG_ACTIVITY_ID)
            activityFinished = it.getBoolean(ARG_ACTIVITY_FINISHED, true)
        }

        // getItem may return null for the position, so the click is ignored in that case.
        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.getItem(position) ?: return@setOnItemClickListener
            openGiftList(item)
        }
        adapter.addOnItemChildClickListener(R.id.btnSendBack) { _, _, position ->
            val info = adapter.getItem(position) ?: return@addOnItemChildClickListener
            sendBack(info)
        }
    }

    private fun sendBack(info: WorkGiftInfo) {
        // Checked first, so a finished activity shows a toast and never makes a request.
        if (activityFinished) {
            ToastUtils.showToast(requireContext(), "活动已结束")
            return
        }
        // Both null and 0 mean the other user has no work in this activity.
        if (info.join_work_id == null || info.join_work_id == 0) {
            ToastUtils.showToast(requireContext(), "对方暂未参加活动")
        } else {
            // The finally block dismisses the non-cancelable loading dialog on both success and
            // failure.
            viewModel.viewModelScope.launch {
                try {
                    showLoadingNonCancelable()
                    val rsp = NetworkManager.doRequest(
                        GetWorkInfoRequest(info.join_work_id),
                        GetWorkInfoResponse::class
                    )
                    // A failed request lands in the catch, which prints the stack
                    // trace and shows a toast.
                    val rspData = rsp.data
                    // Turns the response's scene and user into a work whose video and id are
                    // passed to the next screen.
                    val workDetail = rspData.scene.toPlayableWork(rspData.user, 0)
                    val intent = Intent(requireContext(), DefaultScreenActivity::class.java)
                    val bundle = Bundle()
                    // The target activity receives its arguments as a JSON string and the root
                    // fragment class under these keys.
                    bundle.putString(
                        "DefaultScreenActivityArguments",
                        ActivityVideoArguments(workDetail.video, workDetail.id).toJsonString()
                    )
                    bundle.putSerializable(
                        "DefaultScreenActivityRootFragmentClass",
                        ActivityVideoFragment::class.java
                    )
                    intent.putExtras(bundle)
                    startActivity(intent)
                } catch (ex: Exception) {
                    ex.printStackTrace()
                    // The fragment may be detached by the time the request fails, so the toast is
                    // shown only if a context remains.
                    context?.let { ToastUtils.showToast(it, "获取作品信息失败") }
                } finally {
                    dismissLoadingDialog()
                }
            }
        }
    }
}
