/*
 * Shows a vertical list of families whose data flows from FamilyListPresenter into the view
 * model's familyList LiveData and then into the adapter through showFamilyList. The view model's
 * loading flag decides, each time the view is created, whether to request the list again or reuse
 * what is already held. Login and family update events arrive on EventBus and only set that flag,
 * so the reload happens the next time the content view is built. openFamilyDetail opens the detail
 * screen for a chosen family id.
 */
package tv.solrozo.modules.ktv.family

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import tv.solrozo.base.BaseApplication
import tv.solrozo.base.account.LoginEvent
import tv.solrozo.base.screen.BaseScreenFragment
import tv.solrozo.base.screen.PageNavigator
import tv.solrozo.base.screen.ViewBindingHolder
import tv.solrozo.components.R
import tv.solrozo.libraries.ui.DisplayUtils
import tv.solrozo.modules.ktv.databinding.KtvFamilyListFragmentBinding

class FamilyListFragment :
    BaseScreenFragment<FamilyListArguments, FamilyListViewModel, FamilyListPresenter>() {
    /**
     * Holds the view binding; setBinding must run before any requireBinding call in
     * onCreateContentView.
     */
    private val binding = ViewBindingHolder<KtvFamilyListFragmentBinding>(this)

    override fun isSwipeBackEnabled(): Boolean = false

    override fun onCreateContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        setTitle("家族")
        // 获取视图绑定
        binding.setBinding(KtvFamilyListFragmentBinding.inflate(inflater, container, false))
        // 初始化视图
        navigationBar.setBackgroundColor(Color.parseColor("#F5F5F5"))
        navigationBar.setLeftIcon(R.drawable.components_icon_left_black_close)
        // Closing goes through PageNavigator rather than a plain back press, since swipe-back is
        // turned off above.
        navigationBar.setLeftIconOnClickListener { PageNavigator.finishWithNavigator(navigator) }
        binding.requireBinding().familyListRecyclerView.layoutManager =
            LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        binding.requireBinding().familyListRecyclerView.addItemDecoration(object :
            RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                // Only the first item gets a 10dp top gap; every item gets a 15dp bottom gap, so
                // items are spaced 15dp apart.
                if (parent.getChildAdapterPosition(view) == 0) {
                    outRect.top = DisplayUtils.dpToPx(BaseApplication.getInstance(), 10f)
                }
                outRect.bottom = DisplayUtils.dpToPx(BaseApplication.getInstance(), 15f)
            }
        })
        // The adapter gets this fragment, and showFamilyList casts the adapter back to
        // FamilyListAdapter, so both must change together.
        binding.requireBinding().familyListRecyclerView.adapter = FamilyListAdapter(this)

        // 获取数据
        if (viewModel.loading) {
            // The flag is cleared before fetching so a later view recreation does not fetch again;
            // without the flag, a cached list is shown, and a fetch happens only when nothing is
            // cached.
            viewModel.loading = false
            presenter.getFamilyList()
        }
        // 绑定数据
        else viewModel.familyList.value?.let { showFamilyList(it) } ?: presenter.getFamilyList()
        // Observing with viewLifecycleOwner ties the observer to this view instance, so rebuilt
        // views do not pile up observers.
        viewModel.familyList.observe(viewLifecycleOwner) { showFamilyList(it) }

        return binding.requireBinding().root
    }

    @SuppressLint("NotifyDataSetChanged")
    fun showFamilyList(list: List<FamilyListModel>) {
        val adapter = binding.requireBinding().familyListRecyclerView.adapter as FamilyListAdapter
        adapter.familyList.clear()
        adapter.familyList.addAll(list)
        // The whole list is replaced, so a full rebind is used instead of item-level change
        // notifications.
        adapter.notifyDataSetChanged()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 注册事件总线
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // 反注册事件总线
        EventBus.getDefault().unregister(this)
    }

    // 注册 LoginEvent 事件监听
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginEvent(event: LoginEvent) {
        // 登录后，刷新数据
        viewModel.loading = true
    }

    // 注册 UpdateFamilyEvent 事件监听
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateFamilyEvent(event: UpdateFamilyEvent) {
        // No request is made here; the list reloads when onCreateContentView next runs.
        viewModel.loading = true
    }

    // 注册 UpdateFamilyUserEvent 事件监听
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateFamilyUserEvent(event: UpdateFamilyUserEvent) {
        viewModel.loading = true
    }

    /**
     * The id reaches the detail activity as FamilyDetailArguments serialized to a JSON string
     * extra.
     */
    fun openFamilyDetail(familyId: Int) {
        // 跳转到家族详情页面
        startActivity(
            Intent(requireContext(), FamilyDetailActivity::class.java).apply {
                // 传递参数
                putExtra(
                    "FRAGMENT_JSON_PARAM_KEY",
                    FamilyDetailArguments(familyId).toJsonString()
                )
            }
        )
    }
}
