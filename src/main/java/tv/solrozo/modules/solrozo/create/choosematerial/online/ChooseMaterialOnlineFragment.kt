/*
 * Hosts the online material picker: a tab bar over a `ViewPager2` of child lists, plus a search
 * box. Tab clicks move the pager. Each page change records the page index in the view model and
 * refreshes the search text. The presenter turns that index into a child type and keeps one
 * keyword per type. Child lists and the search screen call back through the two delegate
 * interfaces to read or write those keywords and to update tab titles with counts.
 */
package tv.solrozo.modules.solrozo.create.choosematerial.online

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.viewpager2.widget.ViewPager2

import tv.solrozo.base.screen.NoneArgumentsScreenFragment
import tv.solrozo.base.screen.PageNavigator
import tv.solrozo.base.screen.ViewBindingHolder
import tv.solrozo.components.account.AccountManager
import tv.solrozo.modules.solrozo.create.choosematerial.search.ChooseMaterialOnlineSearchArguments
import tv.solrozo.modules.solrozo.create.choosematerial.search.ChooseMaterialOnlineSearchFragment
import tv.solrozo.modules.solrozo.create.choosematerial.search.ChooseMaterialOnlineSearchFragmentDelegate
import tv.solrozo.modules.solrozo.databinding.SolrozoCreateChooseMaterialOnlineFragmentBinding

class ChooseMaterialOnlineFragment : NoneArgumentsScreenFragment<ChooseMaterialOnlineViewModel, ChooseMaterialOnlinePresenter>(),
    ChooseMaterialOnlineSearchFragmentDelegate, ChooseMaterialOnlineChildFragmentDelegate {

    private val bindingHolder = ViewBindingHolder<SolrozoCreateChooseMaterialOnlineFragmentBinding>(this)

    override fun onCreateContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        bindingHolder.setBinding(SolrozoCreateChooseMaterialOnlineFragmentBinding.inflate(inflater,container,false))
        // Tab-to-page indices follow the tab bar's insertion order, which depends on login state.
        bindingHolder.requireBinding().tabBar.standardTab.setOnClickListener {
            bindingHolder.requireBinding().collectionViewPager.setCurrentItem(0, true)
        }
        bindingHolder.requireBinding().tabBar.mineTab.setOnClickListener {
            bindingHolder.requireBinding().collectionViewPager.setCurrentItem(1, true)
        }
        bindingHolder.requireBinding().tabBar.highTab.setOnClickListener {
            // Logged in, the pages are All, Mine, Face, Selected (0 to 3). Logged out, only All
            // and Selected exist (0 and 1).
            val count = if (AccountManager.isLoggedIn) 2 else 1
            bindingHolder.requireBinding().collectionViewPager.setCurrentItem(count,true)
        }
        bindingHolder.requireBinding().tabBar.shareTab.setOnClickListener {
            // Logged out, the share tab is the second page, so it maps to 1 instead of 3.
            val count = if (AccountManager.isLoggedIn) 3 else 1
            bindingHolder.requireBinding().collectionViewPager.setCurrentItem(count,true)
        }
        bindingHolder.requireBinding().collectionViewPager.registerOnPageChangeCallback(object: ViewPager2.OnPageChangeCallback () {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                // The fractional index lets the indicator follow a drag, e.g. page 1 scrolled
                // halfway gives 1.5.
                bindingHolder.requireBinding().tabBar.tabIndex = position.toFloat() + positionOffset
            }
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // This must be stored before `updateSearchText`, because `getCurrentChildType`
                // reads `viewModel.page`.
                viewModel.page = position
                updateSearchText()
            }
        })
        bindingHolder.requireBinding().collectionViewPager.offscreenPageLimit = 2
        // Swiping is disabled, so pages change only through the tab listeners and `setCurrentItem`
        // calls.
        bindingHolder.requireBinding().collectionViewPager.isUserInputEnabled = false
        bindingHolder.requireBinding().collectionViewPager.adapter = OnlineViewPagerAdapter(this,this)
        bindingHolder.requireBinding().searchContainer.setOnClickListener {
            // Registering this fragment as delegate lets the search screen deliver its query to
            // `onSearchQuery`.
            PageNavigator.openFragmentIn(navigator,ChooseMaterialOnlineSearchFragment::class.java,ChooseMaterialOnlineSearchArguments(),false) {
                it.delegate = this
            }
        }
        // Restores the remembered page without animation once the adapter is attached.
        bindingHolder.requireBinding().collectionViewPager.setCurrentItem(viewModel.page,false)
        return bindingHolder.requireBinding().root
    }

    fun updateSearchText() {
        // Shows the keyword stored for the page's child type, so each tab keeps its own search
        // text.
        bindingHolder.requireBinding().searchTextView.text =
            presenter.getKeyword(presenter.getCurrentChildType())
    }

    override fun onSearchQuery(word: String) {
        presenter.setKeyword(presenter.getCurrentChildType(), word)
    }

    override fun getKeyword(
        fragment: ChooseMaterialOnlineChildFragment,
        type: ChooseMaterialOnlineChildType
    ): String {
        return presenter.getKeyword(type)
    }

    override fun setKeyword(
        fragment: ChooseMaterialOnlineChildFragment,
        type: ChooseMaterialOnlineChildType,
        text: String
    ) {
        // Stores the text under the caller's own type, not the current page's type, then mirrors
        // it in the search box.
        presenter.setKeyword(type,text)
        bindingHolder.requireBinding().searchTextView.text = text
    }

    override fun onItemClick(
        fragment: ChooseMaterialOnlineChildFragment,
        type: ChooseMaterialOnlineChildType,
        count: Int
    ) {
        // A child may report after this view is destroyed; without the binding there is no tab bar
        // to update.
        if(!bindingHolder.hasBinding()) {
            return
        }
        if(type == ChooseMaterialOnlineChildType.All) {
            // With a count of 25000, this tab reads "全部 2万+".
            bindingHolder.requireBinding().tabBar.standardTab.text = "全部 " + presenter.formatCount(count)
        } else if(type == ChooseMaterialOnlineChildType.Mine) {
            bindingHolder.requireBinding().tabBar.mineTab.text = "个人 " + presenter.formatCount(count)
        } else if(type == ChooseMaterialOnlineChildType.Face) {
            bindingHolder.requireBinding().tabBar.highTab.text = "已换脸 " + presenter.formatCount(count)
        } else if(type == ChooseMaterialOnlineChildType.Selected) {
            bindingHolder.requireBinding().tabBar.shareTab.text = "推荐 " + presenter.formatCount(count)
        } else if(type == ChooseMaterialOnlineChildType.Privilege) {
        }
    }

    /**
     * Swipe-back is turned off for this screen.
     */
    override fun isSwipeBackEnabled(): Boolean {
        return false
    }
}
