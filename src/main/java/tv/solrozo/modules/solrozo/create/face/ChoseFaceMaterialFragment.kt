/*
 * Shows face material categories as swipeable tabs, with one page per category. The view model's
 * sceneCategories list drives the screen: the pager adapter reads its size and ids, the tab
 * mediator reads its names, and an observer refreshes the pager when the list changes.
 * getMaterialType is called last, after the adapter, tabs and observer are in place, so the result
 * reaches them.
 */
package tv.solrozo.modules.solrozo.create.face

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayoutMediator
import tv.solrozo.base.screen.BaseScreenFragment
import tv.solrozo.base.screen.PageNavigator
import tv.solrozo.base.screen.ViewBindingHolder
import tv.solrozo.libraries.navigation.NavigatableFragment
import tv.solrozo.modules.solrozo.databinding.SolrozoCreateChooseFaceMaterialBinding

class ChoseFaceMaterialFragment :
    BaseScreenFragment<ChoseFaceMaterialArguments, ChoseFaceMaterialViewModel, ChoseFaceMaterialPresenter>() {

    override fun isSwipeBackEnabled(): Boolean =
        true

    override fun isLightStatusBar(): Boolean =
        false

    override fun isNavigationBarHidden2(): Boolean =
        true

    private val bindingHolder = ViewBindingHolder<SolrozoCreateChooseFaceMaterialBinding>(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateContentView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        bindingHolder.setBinding(SolrozoCreateChooseFaceMaterialBinding.inflate(layoutInflater, container, false))

        bindingHolder.requireBinding().ivBack.setOnClickListener {
            // Closes this screen by asking the navigator to remove it by class.
            PageNavigator.removeFragment(ChoseFaceMaterialFragment::class.java)
        }

        bindingHolder.requireBinding().viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int {
                // Shows zero pages until the categories arrive; a three-item list then gives three
                // pages and three tabs.
                return viewModel.sceneCategories.value?.size ?: 0
            }

            override fun createFragment(position: Int): Fragment {
                // A missing entry falls back to id 0. The id is serialized into the child page's
                // arguments, and a plain Fragment is returned if creation gives null.
                val id = viewModel.sceneCategories.value?.get(position)?.id ?: 0
                return NavigatableFragment.create(
                    FaceMaterialItemFragment::class.java, FaceMaterialItemArguments(id).toJsonString()
                ) ?: Fragment()
            }
        }

        TabLayoutMediator(bindingHolder.requireBinding().tabLayout, bindingHolder.requireBinding().viewPager) { tab, position ->
            tab.text = viewModel.sceneCategories.value?.get(position)?.name
        }.attach()

        viewModel.sceneCategories.observe(viewLifecycleOwner) {
            // The adapter reads the LiveData directly and keeps no copy, so it must be told when
            // the list changes; the attached mediator then rebuilds the tabs too.
            bindingHolder.requireBinding().viewPager.adapter?.notifyDataSetChanged()
        }

        presenter.getMaterialType()

        return bindingHolder.requireBinding().root
    }

}
