/*
 * Hosts the material picker screen: three child pages for local, collection and online materials
 * are stacked in one container, and only the selected one is shown. onCreate builds or recovers
 * the children and connects the view model's tab value to showTab. onCreateContentView sets up the
 * navigation bar and the bottom tab buttons, which write to that same tab value. The confirm
 * button runs the presenter's check and transcode steps off the main thread, stores the view
 * model's materials as the result, and then leaves the screen.
 */
package tv.solrozo.main.create.choosematerial

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.bytedance.applog.AppLog

import tv.solrozo.base.BaseApplication
import tv.solrozo.base.BaseScreenFragment
import tv.solrozo.base.Scope
import tv.solrozo.base.router
import tv.solrozo.library.ui.Button
import tv.solrozo.main.create.R
import tv.solrozo.main.create.choosematerial.collection.ChooseMaterialCollectionFragment
import tv.solrozo.main.create.choosematerial.local.ChooseMaterialLocalArguments
import tv.solrozo.main.create.choosematerial.local.ChooseMaterialLocalFragment
import tv.solrozo.main.create.choosematerial.local.ChooseMaterialLocalTab
import tv.solrozo.main.create.choosematerial.online.ChooseMaterialOnlineFragment
import tv.solrozo.main.create.databinding.CreateChooseMaterialFragmentBinding
import tv.solrozo.main.ui.ViewBindingHolder
import tv.solrozo.renderer.Renderer

private const val CHOOSE_MATERIAL_LOCAL_FRAGMENT_TAG =
    "CHOOSE_MATERIAL_LOCAL_FRAGMENT_TAG"

private const val CHOOSE_MATERIAL_COLLECTION_FRAGMENT_TAG =
    "CHOOSE_MATERIAL_COLLECTION_FRAGMENT_TAG"

private const val CHOOSE_MATERIAL_ONLINE_FRAGMENT_TAG =
    "CHOOSE_MATERIAL_ONLINE_FRAGMENT_TAG"

class ChooseMaterialFragment :
    BaseScreenFragment<ChooseMaterialArguments, ChooseMaterialViewModel, ChooseMaterialPresenter>(),
    Scope {

    private lateinit var localFragment: ChooseMaterialLocalFragment
    private lateinit var collectionFragment: ChooseMaterialCollectionFragment
    private lateinit var onlineFragment: ChooseMaterialOnlineFragment

    private val holder = ViewBindingHolder<CreateChooseMaterialFragmentBinding>()

    /**
     * Both the base fragment and Scope supply getScopeId, so the override must pick one; it takes
     * Scope's default.
     */
    override fun getScopeId() = super<Scope>.getScopeId()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate, so it happens ahead of any setup done in the base class.
        Renderer.setup()
        super.onCreate(savedInstanceState)

        childFragmentManager.beginTransaction().apply {

            // After a restore the fragment manager has already re-added the children under their
            // tags, so they are looked up first to avoid adding a second copy. A fresh child is
            // created and added only when the lookup yields null or a fragment of another type.
            localFragment = (if (savedInstanceState != null) {
                childFragmentManager.findFragmentByTag(CHOOSE_MATERIAL_LOCAL_FRAGMENT_TAG) as? ChooseMaterialLocalFragment
            } else null)
                ?: (router.createFragment(
                    ChooseMaterialLocalFragment::class.java,
                    ChooseMaterialLocalArguments(
                        when (viewModel.arguments.tab) {
                            // Only the Local tab opens the local page on photos; Collection and
                            // Online both open it on videos.
                            ChooseMaterialTab.Local -> ChooseMaterialLocalTab.Photo
                            else -> ChooseMaterialLocalTab.Video
                        }
                    ).toJsonString()
                )!! as ChooseMaterialLocalFragment).also {
                    add(R.id.fragment_container, it, CHOOSE_MATERIAL_LOCAL_FRAGMENT_TAG)
                    show(it)
                }

            collectionFragment = (if (savedInstanceState != null) {
                childFragmentManager.findFragmentByTag(
                    CHOOSE_MATERIAL_COLLECTION_FRAGMENT_TAG
                ) as? ChooseMaterialCollectionFragment
            } else null)
                ?: ChooseMaterialCollectionFragment().also {
                    add(R.id.fragment_container, it, CHOOSE_MATERIAL_COLLECTION_FRAGMENT_TAG)
                    show(it)
                }

            onlineFragment = (if (savedInstanceState != null) {
                childFragmentManager.findFragmentByTag(
                    CHOOSE_MATERIAL_ONLINE_FRAGMENT_TAG
                ) as? ChooseMaterialOnlineFragment
            } else null)
                ?: ChooseMaterialOnlineFragment().also {
                    add(R.id.fragment_container, it, CHOOSE_MATERIAL_ONLINE_FRAGMENT_TAG)
                    show(it)
                }
            // The commit runs even on a restore where nothing was added, leaving the transaction
            // empty.
            commit()
        }

        // postValue delivers the tab on the main thread later, so the observer registered on the
        // next line still receives it and shows the first page.
        viewModel.tab.postValue(viewModel.arguments.tab)
        viewModel.tab.observe(this) {
            showTab(it)
        }
    }

    override fun onCreateContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        holder.binding = CreateChooseMaterialFragmentBinding.inflate(inflater, container, false)
        // An empty title argument falls back to the fixed default text.
        setTitle(viewModel.arguments.title.ifEmpty { "视频裁剪" })
        navigationBar.setDark()
        navigationBar.addRightButton("确定") {
            showLoadingView()
            // The three presenter calls run in this order on a pool thread, and the result is
            // stored only after the second check, so each step may block without freezing the UI.
            BaseApplication.instance.threadPoolExecutor.execute {
                presenter.checkResult()
                presenter.transcode()
                presenter.checkResult()
                putResultData(
                    ChooseMaterialResultData(
                        viewModel.chooseMaterialData.materials
                    )
                )
                // If the fragment has been detached by now, activity is null, so the loading view
                // is not hidden and the screen is not popped.
                activity?.runOnUiThread {
                    hideLoadingView()
                    navigator.pop()
                }
            }
        }.setTitleColor(
            getColor(
                R.color.base_text_white
            )
        )

        holder.binding.bottomButtonContainer.localTab.setOnClickListener {
            AppLog.onEventV3("choose_material_local_click")
            viewModel.tab.value = ChooseMaterialTab.Local
        }

        holder.binding.bottomButtonContainer.collectionTab.setOnClickListener {
            AppLog.onEventV3("choose_material_collection_click")
            viewModel.tab.value = ChooseMaterialTab.Collection
        }

        holder.binding.bottomButtonContainer.onlineTab.setOnClickListener {
            AppLog.onEventV3("choose_material_online_click")
            viewModel.tab.value = ChooseMaterialTab.Online
        }

        // The view can be rebuilt while the tab value persists, for example after returning from
        // the back stack; this reapplies the current tab to the new buttons and pages.
        viewModel.tab.value?.let {
            showTab(it)
        }

        return holder.binding.root
    }

    override fun getBottomNavigationBarColor(): Int {
        return Color.BLACK
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The binding is released after the base class finishes tearing down, so code running in
        // super.onDestroyView can still reach the views.
        holder.releaseBinding()
    }

    /**
     * Matches by button identity and passes the tab position as a float, for example 1f for
     * collection. A button that is none of the three leaves the indicator unchanged.
     */
    private fun selectButton(selectedButton: Button) {
        if (selectedButton == holder.binding.bottomButtonContainer.localTab) {
            holder.binding.bottomButtonContainer.setTabIndex(0f)
        }
        if (selectedButton == holder.binding.bottomButtonContainer.collectionTab) {
            holder.binding.bottomButtonContainer.setTabIndex(1f)
        }
        if (selectedButton == holder.binding.bottomButtonContainer.onlineTab) {
            holder.binding.bottomButtonContainer.setTabIndex(2f)
        }
    }

    private fun showTab(tab: ChooseMaterialTab) {
        // Each switch shows one child and hides the other two, using a short fade. An unlisted tab
        // value only commits an empty transaction.
        childFragmentManager.beginTransaction().apply {
            setCustomAnimations(R.anim.fade_in_short, R.anim.fade_out_short)
            when (tab) {
                ChooseMaterialTab.Local -> {
                    selectButton(holder.binding.bottomButtonContainer.localTab)
                    show(localFragment)
                    hide(collectionFragment)
                    hide(onlineFragment)
                }

                ChooseMaterialTab.Collection -> {
                    selectButton(holder.binding.bottomButtonContainer.collectionTab)
                    hide(localFragment)
                    show(collectionFragment)
                    hide(onlineFragment)
                }

                ChooseMaterialTab.Online -> {
                    selectButton(holder.binding.bottomButtonContainer.onlineTab)
                    hide(localFragment)
                    hide(collectionFragment)
                    show(onlineFragment)
                }

                else -> {}
            }
            commit()
        }
    }
}
