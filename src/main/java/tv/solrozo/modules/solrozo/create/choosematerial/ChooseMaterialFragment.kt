/*
 * Shows a material picker with local, collection and online pages sharing one container. The view
 * model's tab LiveData drives which page is shown and where the bottom tab bar points. The confirm
 * button hands material preparation to the presenter on a background handler thread. It then
 * publishes a snapshot of the chosen materials as the screen result and closes the screen. The
 * renderer is set up before the base onCreate runs, and the background thread is stopped in
 * onDestroy.
 */
package tv.solrozo.modules.solrozo.create.choosematerial

import androidx.core.view.children
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.HandlerThread
import android.os.Process
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import tv.solrozo.base.screen.BaseScreenFragment
import tv.solrozo.base.screen.ChildFragmentWrapper
import tv.solrozo.base.screen.PageNavigator
import tv.solrozo.base.screen.Scope
import tv.solrozo.base.screen.ViewBindingHolder
import tv.solrozo.libraries.ui.DisplayUtils
import tv.solrozo.libraries.ui.setRoundCorners
import tv.solrozo.libraries.ui.view.Button
import tv.solrozo.modules.solrozo.R
import tv.solrozo.modules.solrozo.create.choosematerial.collection.ChooseMaterialCollectionFragment
import tv.solrozo.modules.solrozo.create.choosematerial.local.ChooseMaterialLocalArguments
import tv.solrozo.modules.solrozo.create.choosematerial.local.ChooseMaterialLocalFragment
import tv.solrozo.modules.solrozo.create.choosematerial.local.ChooseMaterialLocalTab
import tv.solrozo.modules.solrozo.create.choosematerial.online.ChooseMaterialOnlineFragment
import tv.solrozo.modules.solrozo.databinding.SolrozoCreateChooseMaterialFragmentBinding
import tv.solrozo.renderer.Renderer

class ChooseMaterialFragment: BaseScreenFragment<
        ChooseMaterialArguments,
        ChooseMaterialViewModel,
        ChooseMaterialPresenter,
        >(), Scope {
    /**
     * Fixed black background regardless of theme.
     */
    override val fragmentBackgroundColor: Int? get() {
        return Color.BLACK
    }
    override fun isSwipeBackEnabled(): Boolean {
        return false
    }

    override fun isLightStatusBar(): Boolean {
        return false
    }

    /**
     * Collection and online pages take no arguments, so their wrappers are built with the
     * fragment; the local wrapper waits for onArgumentsReady because its arguments depend on the
     * starting tab.
     */
    private val collectionFragmentWrapper = ChildFragmentWrapper(
        this,
        R.id.fragment_container,
        ChooseMaterialCollectionFragment::class.java,
        null
    )
    private val onlineFragmentWrapper = ChildFragmentWrapper(
        this,
        R.id.fragment_container,
        ChooseMaterialOnlineFragment::class.java,
        null
    )
    private val bindingHolder = ViewBindingHolder<SolrozoCreateChooseMaterialFragmentBinding>(this)
    /**
     * Started at construction so its looper exists when the handler below is created; it is one
     * thread, so repeated confirm taps run their work one after another.
     */
    private val transcodeThread = HandlerThread("Transcode", Process.THREAD_PRIORITY_BACKGROUND).apply { start() }
    private val transcodeHandler = Handler(transcodeThread.looper)

    override fun onArgumentsReady(arguments: ChooseMaterialArguments) {
        super.onArgumentsReady(arguments)
        // The local tab opens on photos; any other starting tab opens it on videos
        localFragmentWrapper = ChildFragmentWrapper(
            this,
            R.id.fragment_container,
            ChooseMaterialLocalFragment::class.java,
            ChooseMaterialLocalArguments(
                tab = when (arguments.tab) {
                    ChooseMaterialTab.Local -> ChooseMaterialLocalTab.Photo
                    else -> ChooseMaterialLocalTab.Video
                }
            ).toJsonString()
        )
    }

    /**
     * Maps the tapped button to a float tab index. The online tab's index depends on the tab
     * count: with 3 tabs it is 2, otherwise 1.
     */
    private fun updateBottomTabbar(active: Button) {
        if (active == bindingHolder.requireBinding().bottomTabbar.localTab) {
            bindingHolder.requireBinding().bottomTabbar.tabIndex = 0.0f
        }
        if (active == bindingHolder.requireBinding().bottomTabbar.collectionTab) {
            bindingHolder.requireBinding().bottomTabbar.tabIndex = 1.0f
        }
        if (active == bindingHolder.requireBinding().bottomTabbar.onlineTab) {
            if (bindingHolder.requireBinding().bottomTabbar.tabCount == 3) {
                bindingHolder.requireBinding().bottomTabbar.tabIndex = 2.0f
            } else {
                bindingHolder.requireBinding().bottomTabbar.tabIndex = 1.0f
            }
        }
    }

    /**
     * Each switch is one transaction with short fades, showing the chosen page and hiding the
     * other two. It needs localFragmentWrapper, so onArgumentsReady must have run.
     */
    private fun switchTab(tab: ChooseMaterialTab) {
        val transaction = childFragmentManager.beginTransaction()
        transaction.setCustomAnimations(R.anim.fade_in_short, R.anim.fade_out_short)
        when (tab) {
            ChooseMaterialTab.Local -> {
                updateBottomTabbar(bindingHolder.requireBinding().bottomTabbar.localTab)
                transaction.show(localFragmentWrapper.fragment)
                transaction.hide(collectionFragmentWrapper.fragment)
                transaction.hide(onlineFragmentWrapper.fragment)
            }
            ChooseMaterialTab.Collection -> {
                updateBottomTabbar(bindingHolder.requireBinding().bottomTabbar.collectionTab)
                transaction.hide(localFragmentWrapper.fragment)
                transaction.show(collectionFragmentWrapper.fragment)
                transaction.hide(onlineFragmentWrapper.fragment)
            }
            ChooseMaterialTab.Online -> {
                updateBottomTabbar(bindingHolder.requireBinding().bottomTabbar.onlineTab)
                transaction.hide(localFragmentWrapper.fragment)
                transaction.hide(collectionFragmentWrapper.fragment)
                transaction.show(onlineFragmentWrapper.fragment)
            }
        }
        // commit schedules the transaction instead of running it at once, so the visibility change
        // lands on a later main-thread pass.
        transaction.commit()
    }

    /**
     * Reading this before onArgumentsReady throws UninitializedPropertyAccessException.
     */
    private lateinit var localFragmentWrapper: ChildFragmentWrapper<ChooseMaterialLocalFragment>

    override fun onCreateContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val binding = SolrozoCreateChooseMaterialFragmentBinding.inflate(inflater, container, false)
        bindingHolder.setBinding(binding)
        // An empty title in the arguments falls back to a fixed default title.
        if (viewModel.arguments.title.isEmpty()) {
            setTitle("视频裁剪")
        } else {
            setTitle(viewModel.arguments.title)
        }
        // Clears any Button views already in the toolbar before the confirm button is added.
        navigationBar.toolbar.children.filterIsInstance<Button>().toList().forEach { navigationBar.toolbar.removeView(it) }
        val fragment = this
        navigationBar.addRightText("确定") {
            fragment.showLoading()
            // Materials are prepared off the main thread before the result is published
            transcodeHandler.post {
                // Called again after transcoding, so the same filtering also covers the list as it
                // stands once the metadata and transcode steps are done.
                fragment.presenter.removeMissingMaterials()
                fragment.presenter.loadVideoMetadata()
                fragment.presenter.transcodeMaterials()
                fragment.presenter.removeMissingMaterials()
                // Switches back to delivering the result only while attached; the snapshot copies
                // the list under its lock, so the result is a fixed list.
                fragment.postWhenAttached {
                    fragment.putResult(ChooseMaterialResultData(
                        materials = fragment.viewModel.chooseMaterialData.snapshotMaterials()
                    ))
                    fragment.hideLoading()
                    PageNavigator.finishWithNavigator(fragment.navigator)
                }
            }
        }.run {
            // Restyles the returned confirm button with white text, a red rounded background and a
            // 64 by 28 dp size.
            setTitleColor(colorOf(tv.solrozo.base.R.color.base_text_white))
            setBackgroundColor(colorOf(tv.solrozo.base.R.color.base_button_red))
            setRoundCorners()
            val layoutParams = this.layoutParams
            layoutParams.width = DisplayUtils.dpToPx(requireContext(), 64f)
            layoutParams.height = DisplayUtils.dpToPx(requireContext(), 28f)
            this.layoutParams = layoutParams
        }
        bindingHolder.requireBinding().bottomTabbar.localTab.setOnClickListener {
            fragment.viewModel.tabLiveData.value = ChooseMaterialTab.Local
            // Every tap on the local tab asks the local page to request media permission, not just
            // the first.
            fragment.localFragmentWrapper.fragment.requestMediaPermission()
        }
        bindingHolder.requireBinding().bottomTabbar.collectionTab.setOnClickListener {
            fragment.viewModel.tabLiveData.value = ChooseMaterialTab.Collection
        }
        bindingHolder.requireBinding().bottomTabbar.onlineTab.setOnClickListener {
            fragment.viewModel.tabLiveData.value = ChooseMaterialTab.Online
        }
        // Bound to the view lifecycle, so the observer is dropped when the view is destroyed and
        // added again when it is recreated.
        viewModel.tabLiveData.observe(viewLifecycleOwner) { tab ->
            fragment.switchTab(tab)
        }
        // postValue delivers on a later main-loop pass, so the starting tab is applied through the
        // observer above like any tap.
        viewModel.tabLiveData.postValue(viewModel.arguments.tab)
        return bindingHolder.requireBinding().root
    }

    override fun onCreate(
        savedInstanceState: Bundle?,
    ) {
        // Runs before the base onCreate, so the renderer is ready before any base setup or child
        // page creation.
        Renderer.setup()
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        // quitSafely still runs work already due, so a confirm task in progress finishes; its
        // result step then acts only if the fragment is still attached.
        transcodeThread.quitSafely()
        super.onDestroy()
    }

}
