/*
 * Shows one entered work's detail screen: a header with activity title, state text and logo, plus
 * three pager tabs for votes, flowers and diamonds. The work comes either as a serialized extra
 * posted straight into the view model, or is fetched by activity and work id. Each time the view
 * model's workInfo changes, setupViewPager rebuilds the adapter, tabs and header from it. The more
 * menu leads to sharing or deletion, tapping the logo fetches the work again and opens a video
 * player, and a delete event from the event bus closes the screen once WorkManager reports this
 * work deleted.
 */
package tv.solrozo.modules.main.activity

import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewModelScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.bumptech.glide.Glide
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.lxj.xpopup.XPopup
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import tv.solrozo.base.BaseVMActivity
import tv.solrozo.base.DefaultScreenActivity
import tv.solrozo.base.http.NetworkManager
import tv.solrozo.base.utils.ToastUtils
import tv.solrozo.components.account.AccountManager
import tv.solrozo.components.ui.video.player.ShareToWeixinPopupView
import tv.solrozo.components.work.WorkDeleteEvent
import tv.solrozo.components.work.WorkManager
import tv.solrozo.libraries.ui.setDebouncedClickListener
import tv.solrozo.modules.main.R
import tv.solrozo.modules.main.components.work.GetWorkInfoRequest
import tv.solrozo.modules.main.components.work.GetWorkInfoResponse
import tv.solrozo.modules.main.databinding.MainActivityMyEnterWorkDetailBinding
import tv.solrozo.modules.main.databinding.MainTabItemBinding

class MyEnterWorkDetailActivity : BaseVMActivity<EnterWorkDetailViewModel, MainActivityMyEnterWorkDetailBinding>(){
    /**
     * Read once on first access; null when the extra is missing or is not an EnterWorkInfo.
     */
    val workInfo: EnterWorkInfo? by lazy {
        intent.getSerializableExtra("workInfo") as? EnterWorkInfo
    }

    private val activityId: Int by lazy {
        // 0 means the extra was absent, which initData treats as "no id".
        intent.getIntExtra("activityId",0)
    }

    private val workId: Int by lazy {
        intent.getIntExtra("workId",0)
    }

    override fun initData() {
        // A passed-in workInfo wins over the ids; if there is no workInfo and either id is 0,
        // nothing is loaded and the pager stays empty.
        if (workInfo!=null) {
            // postValue delivers on the main thread later, so the observer registered in initViews
            // still receives it.
            viewModel.workInfo.postValue(workInfo)
        }else if (activityId!=0 && workId!=0){
            viewModel.getWorkDetail(activityId,workId)
        }
    }

    override fun initListeners() {
        immersionStatusBar(binding.titleLayout,false)
        binding.ivBack.setOnClickListener{
            finish()
        }

        binding.ivMore.setDebouncedClickListener {
            // 显示更多
            showMoreMenu()
        }

        // Null tint keeps the tab icon drawables in their own colours.
        binding.tabLayout.setTabIconTint(null)
        binding.tabLayout.addOnTabSelectedListener(object:TabLayout.OnTabSelectedListener{
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // Position can be null only if tab is null, and then customView is null too, so
                // the when is skipped.
                val index = tab?.position
                tab?.customView?.let{
                    val itemBinding = MainTabItemBinding.bind(it)
                    // Positions outside 0..2 fall back to the vote icon, matching the three pages
                    // the adapter creates.
                    when(index){
                        0->{
                            itemBinding.ivIcon.setImageResource(R.drawable.main_icon_vote_selected)
                        }
                        1->{
                            itemBinding.ivIcon.setImageResource(R.drawable.main_icon_flower_selected)
                        }
                        2->{
                            itemBinding.ivIcon.setImageResource(R.drawable.main_icon_diamond_selected)
                        }
                        else -> {
                            itemBinding.ivIcon.setImageResource(R.drawable.main_icon_vote_selected)
                        }
                    }
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                val index = tab?.position
                tab?.customView?.let{
                    val itemBinding = MainTabItemBinding.bind(it)
                    when(index){
                        0->{
                            itemBinding.ivIcon.setImageResource(R.drawable.main_icon_vote_unselected)
                        }
                        1->{
                            itemBinding.ivIcon.setImageResource(R.drawable.main_icon_flower_unselected)
                        }
                        2->{
                            itemBinding.ivIcon.setImageResource(R.drawable.main_icon_diamond_unselected)
                        }
                        else -> {
                            itemBinding.ivIcon.setImageResource(R.drawable.main_icon_vote_unselected)
                        }
                    }
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {

            }

        })
        // Debounced so repeated taps do not start several fetches of the video.
        binding.ivWorkLogo.setDebouncedClickListener {
            showVideo()
        }
    }

    override fun initViews() {
        // Registered before any event can arrive and unregistered in onDestroy, so onWorkDelete
        // only runs while the screen exists.
        EventBus.getDefault().register(this)
        // Fires once per new value; each call replaces the adapter and attaches a new mediator
        // built from the latest workInfo.
        viewModel.workInfo.observe(this){workInfo->
            setupViewPager()
        }
    }

    fun setupViewPager(){
        // The value, not the observer argument, is read, so the method is a no-op until a workInfo
        // exists.
        val workInfo = viewModel.workInfo.value ?: return
        binding.viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount() = 3

            override fun createFragment(position: Int): Fragment {
                return when (position) {
                    // Each page gets the same work and activity ids, and a finished flag that is
                    // true only when the activity's state equals 2.
                    0 -> WorkVoteDetailFragment.newInstance(
                        workId = workInfo.work_id,
                        activityId =workInfo.activity!!.id,
                        activityFinished = workInfo.activity.state==2
                    )
                    1 -> WorkFlowerDetailFragment.newInstance(
                        workId = workInfo.work_id,
                        acitivtyId =workInfo.activity!!.id,
                        finished = workInfo.activity.state==2
                    )
                    2 -> WorkGiftDetailFragment.newInstance(
                        workId = workInfo.work_id,
                        activityId = workInfo.activity!!.id,
                        activityFinished = workInfo.activity.state==2
                    )
                    else -> Fragment()
                }
            }
        }

        // Tabs use a custom view so the selection listener can rebind it and swap only the icon.
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            val tabBinding = MainTabItemBinding.inflate(layoutInflater)
            tabBinding.root.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            tab.customView = tabBinding.root

            when (position) {
                0 -> {
                    // Two-line label: ranking with its prefix and suffix on the first line, the
                    // amount on the second.
                    tabBinding.tvTabTitle.text = "第${workInfo.poll_ranking}名\n${workInfo.poll_amount}"
                    // Only the first tab starts with a selected icon, since the pager opens on
                    // page 0; the listener swaps icons after that.
                    tabBinding.ivIcon.setImageResource(R.drawable.main_icon_vote_selected)

                }
                1 -> {
                    tabBinding.tvTabTitle.text = "第${workInfo.flower_ranking}名\n${workInfo.flower_amount}"
                    tabBinding.ivIcon.setImageResource(R.drawable.main_icon_flower_unselected)

                }
                2 -> {
                    tabBinding.tvTabTitle.text = "第${workInfo.diamond_ranking}名\n${workInfo.diamond_amount}"
                    tabBinding.ivIcon.setImageResource(R.drawable.main_icon_diamond_unselected)

                }
            }
        }.attach()

        binding.tvActivityName.text = workInfo.activity?.title
        binding.tvState.text = workInfo.activity?.button?.text

        Glide.with(this)
            .load(workInfo.logo_url)
            .into(binding.ivWorkLogo)
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onWorkDelete(event: WorkDeleteEvent) {
        val workInfo = viewModel.workInfo.value
        // Every WorkDeleteEvent is checked against this screen's work; events for other works
        // leave it open.
        if (workInfo != null && WorkManager.instance.isWorkDeleted(workInfo.work_id)) {
            finish()
        }
    }

    /**
     * 分享到微信
     */
    fun shareWorkToWeixin() {
        val workInfo = viewModel.workInfo.value ?: return

        // Sharing waits for the phone-binding check; a non-null error is shown as a toast and
        // stops the flow.
        viewModel.checkBindPhone(this) { e ->
            if (e != null) {
                ToastUtils.showError(this, e)
                return@checkBindPhone
            }

            // 显示分享面板
            val sharePopup = ShareToWeixinPopupView(this) { scene ->
                // 执行分享
                val userId = AccountManager.instance.accountData?.id ?: 0
                viewModel.shareToWeixin(userId, workInfo.work_id, scene)
            }
            sharePopup.show()
        }
    }

    fun showMoreMenu(){
        XPopup.Builder(this)
            .asBottomList(
                null,
                arrayOf("分享到微信","删除"),
                null, // No icons
                -1,
                { position, text ->
                    when (position) {
                        // Positions follow the order of the labels array: 0 shares, 1 deletes.
                        0 -> {
                            // 分享到微信
                            shareWorkToWeixin()

                        }
                        1 -> {
                            // 删除
                            showDeleteDialog()
                        }

                    }
                },
                0,
                R.layout.main_bottom_item_layout
            ).show()
    }


    fun showDeleteDialog(){
        val workInfo = viewModel.workInfo.value ?: return
        XPopup.Builder(this)
            .asCustom(
                WorkDeleteDialog(this) {
                    // 确认删除
                    viewModel.deleteActivityWork(workInfo.activity?.id?:0,workInfo.work_id)

                }
            ).show()
    }

    private fun showVideo() {
        val workInfo = viewModel.workInfo.value ?: return

        // Runs in the view model's scope, so the request is cancelled when the view model is
        // cleared, not tied to this activity's lifecycle.
        viewModel.viewModelScope.launch {
            try {
                // The non-cancelable loading dialog blocks input until the finally block dismisses
                // it, whether the request succeeds or throws.
                showLoadingNonCancelable()

                // 获取作品详情（包含视频信息）
                val request = GetWorkInfoRequest(workInfo.work_id)
                val response = NetworkManager.instance.request(request, GetWorkInfoResponse::class).data
                // The fresh response, not the cached workInfo, supplies the playable video; index
                // 0 is passed as its position.
                val work = response.scene.toPlayableWork(
                    response.user,
                    index = 0
                )

                // 跳转到视频播放页面
                val intent = Intent(this@MyEnterWorkDetailActivity, DefaultScreenActivity::class.java)
                val bundle = Bundle()
                val arguments = ActivityVideoArguments(
                    video = work.video,
                    workId = work.id
                )
                // DefaultScreenActivity receives the video arguments as a JSON string and the
                // fragment class to host under these two keys.
                bundle.putString(
                    "DefaultScreenActivityArguments",
                    arguments.toJsonString()
                )
                bundle.putSerializable(
                    "DefaultScreenActivityRootFragmentClass",
                    ActivityVideoFragment::class.java
                )
                intent.putExtras(bundle)
                startActivity(intent)
            } catch (e: Exception) {
                // Any failure in the request or conversion is only printed, so the user sees the
                // loading dialog close and nothing else.
                e.printStackTrace()
            } finally {
                dismissLoadingDialog()
            }
        }
    }
}
