/*
 * Shows mission records as two swipeable tabs, each a MissionRecordFragment built with its own
 * 1-based index. All setup happens in initListeners, including the back button and status bar
 * handling.
 */
package tv.solrozo.modules.main.promotion

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayoutMediator
import tv.solrozo.base.BaseVMActivity
import tv.solrozo.base.VMViewModel
import tv.solrozo.modules.main.databinding.MainPromotionMissionRecordBinding

/**
 * Description: 任务记录
 */
class MissionRecordActivity : BaseVMActivity<VMViewModel, MainPromotionMissionRecordBinding>() {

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

        // FragmentStateAdapter(this) ties the page fragments to this activity's lifecycle.
        binding.viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = 2

            override fun createFragment(position: Int): Fragment {
                // Page positions 0 and 1 become fragment arguments 1 and 2.
                return MissionRecordFragment.newInstance(position + 1)
            }
        }
        // Position 0 gets the first label and every other position the second; keep it in step
        // with getItemCount.
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, pos ->
            tab.text = if (pos == 0) "普通任务" else "悬赏任务"
        }.attach()
    }
}
