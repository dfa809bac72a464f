/*
 * Builds the mission lobby: a two-page pager with tab titles, a back button that finishes the
 * activity and a record button that opens MissionRecordActivity. All of the wiring happens in
 * initListeners; initData and initViews do nothing.
 */
package tv.solrozo.modules.main.promotion

import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayoutMediator
import tv.solrozo.base.BaseVMActivity
import tv.solrozo.base.VMViewModel
import tv.solrozo.modules.main.databinding.MainPromotionMissionLobbyBinding

/**
 * Description: 任务大厅 (normal and bounty missions in two tabs; the record button opens 任务记录)
 */
class MissionLobbyActivity : BaseVMActivity<VMViewModel, MainPromotionMissionLobbyBinding>() {

    override fun initData() {
        // nothing
    }

    override fun initViews() {
        // nothing
    }

    override fun initListeners() {
        immersionStatusBar(binding.titleLayout, false)

        binding.ivBack.setOnClickListener {
            finish()
        }

        binding.btnRecord.setOnClickListener {
            startActivity(Intent(this, MissionRecordActivity::class.java))
        }

        // The adapter is set before the mediator is attached, because TabLayoutMediator.attach
        // needs the pager to already have an adapter.
        binding.viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = 2

            override fun createFragment(position: Int): Fragment {
                // Page 0 is the normal list and page 1 the bounty list; the tab titles below split
                // positions the same way, so the two must stay in step.
                return if (position == 0) NormalMissionFragment() else BountyMissionFragment()
            }
        }
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, pos ->
            tab.text = if (pos == 0) "普通任务" else "悬赏任务"
        }.attach()
    }
}
