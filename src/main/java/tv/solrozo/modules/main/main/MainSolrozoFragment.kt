/*
 * Fills the shared tab host with this screen's layout and five tabs, wiring one button of its
 * binding to each tab through bindTabBar.
 */
package tv.solrozo.modules.main.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import tv.solrozo.base.screen.ViewBindingHolder
import tv.solrozo.components.custom.MainTab
import tv.solrozo.modules.main.databinding.MainMainSolrozoFragmentBinding

/**
 * 主页面（/main/main_solrozo）：底部标签为首页（创作）、视频流、K歌、聊天、我的。
 */
class MainSolrozoFragment : BaseMainFragment<MainSolrozoViewModel, MainSolrozoPresenter>() {

    private val bindingHolder = ViewBindingHolder<MainMainSolrozoFragmentBinding>(this)

    /**
     * The order is the tab bar order; only these tabs are shown or accept tab-change events.
     */
    override val tabs: List<MainTab> = listOf(MainTab.Create, MainTab.Flow, MainTab.KTV, MainTab.Chat, MainTab.Mine)

    override fun onCreateContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = MainMainSolrozoFragmentBinding.inflate(inflater, container, false)
        bindingHolder.setBinding(binding)
        // The map's keys match tabs, so every listed tab has a button to select and mark.
        bindTabBar(
            binding.root,
            mapOf(
                MainTab.Create to binding.homeButton,
                MainTab.Flow to binding.flowButton,
                MainTab.KTV to binding.ktvButton,
                MainTab.Chat to binding.chatButton,
                MainTab.Mine to binding.mineButton
            )
        )
        return binding.root
    }
}
