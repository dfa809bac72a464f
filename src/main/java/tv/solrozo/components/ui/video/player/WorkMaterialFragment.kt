/*
 * Shows a work's header (blurred cover background, rounded cover, user icon and name, title) above
 * a three-column grid of user materials. The materials come from the view model's LiveData; when
 * that list is empty the presenter reloads them into shared scoped data and posts them back, and
 * the observer hands them to the SceneAdapter. Opening an item starts VideoPlayerViewPagerFragment
 * with this fragment's scope and WorkSceneScopedData, and this fragment becomes that player's
 * delegate. EventBus registration spans onCreate to onDestroy so CollectEvent updates reach the
 * cached materials.
 */
package tv.solrozo.components.ui.video.player

import android.annotation.SuppressLint
import android.graphics.RenderEffect
import android.graphics.Shader
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import tv.solrozo.base.screen.BaseScreenFragment
import tv.solrozo.base.screen.PageNavigator
import tv.solrozo.base.screen.Scope
import tv.solrozo.base.screen.ViewBindingHolder
import tv.solrozo.components.utils.glideWithFragment
import tv.solrozo.libraries.R
import tv.solrozo.libraries.ui.setRoundCornersDp
import tv.solrozo.modules.solrozo.databinding.SolrozoSceneWorkMaterialFragmentBinding
import tv.solrozo.modules.solrozo.scene.CollectEvent
import tv.solrozo.modules.solrozo.scene.UserMaterial
import tv.solrozo.modules.solrozo.scene.UserSingleMaterialFragment

class WorkMaterialFragment :
    BaseScreenFragment<WorkMaterialArguments, WorkMaterialViewModel, WorkMaterialPresenter>(),
    Scope,
    VideoPlayerViewPagerFragmentDelegate {
    /**
     * requireBinding is only valid after setBinding in onCreateContentView, so every view access
     * below depends on that call coming first.
     */
    private val binding = ViewBindingHolder<SolrozoSceneWorkMaterialFragmentBinding>(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration is tied to the fragment, not its view, so events still arrive while the
        // view is destroyed; onCollectEvent touches only view model data.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun isNavigationBarHidden(): Boolean = true

    /**
     * As the player's delegate, this reports that no index is playable.
     */
    override fun isItemPlayable(index: Int): Boolean = false

    override fun onCreateContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding.setBinding(SolrozoSceneWorkMaterialFragmentBinding.inflate(inflater, container, false))
        binding.requireBinding().coverImageView.setRoundCornersDp(4f, requireContext())
        val layoutManager = GridLayoutManager(requireContext(), 3, RecyclerView.VERTICAL, false)
        binding.requireBinding().sceneList.layoutManager = layoutManager
        binding.requireBinding().sceneList.adapter = SceneAdapter(this)
        binding.requireBinding().topBar.setLeftIcon(R.drawable.ui_navigation_bar_back_white)
        binding.requireBinding().topBar.setLeftIconOnClickListener(::onBackButtonClick)
        // RenderEffect needs API 31; older devices show the background cover unblurred. The radius
        // is 20 on both axes, and edges are mirrored.
        if (Build.VERSION.SDK_INT >= 31) {
            binding.requireBinding().backgroundImageView
                .setRenderEffect(
                    RenderEffect.createBlurEffect(
                        20.0f, 20.0f, Shader.TileMode.MIRROR
                    )
                )
        }
        // The same cover URL is loaded twice: unplaceholdered into the blurred background, and
        // with the default icon into the rounded cover.
        glideWithFragment().load(viewModel.arguments.coverUrl)
            .into(binding.requireBinding().backgroundImageView)
        glideWithFragment().load(viewModel.arguments.coverUrl)
            .placeholder(tv.solrozo.components.R.drawable.components_default_icon)
            .into(binding.requireBinding().coverImageView)
        // With no user, Glide gets a null model and shows the placeholder, and the name falls back
        // to an empty string.
        glideWithFragment().load(viewModel.arguments.user?.icon)
            .placeholder(tv.solrozo.components.R.drawable.components_default_icon)
            .into(binding.requireBinding().userIconImageView)
        binding.requireBinding().userNameTextView.text = viewModel.arguments.user?.name ?: ""
        binding.requireBinding().titleTextView.text = viewModel.arguments.title
        // A list already cached in the view model, for example after the view is recreated, is
        // reused instead of fetched; an empty list also triggers a reload.
        if (viewModel.userMaterials.value.isNullOrEmpty()) {
            presenter.reloadSceneList()
        } else {
            updateSceneList(viewModel.userMaterials.value!!)
        }
        binding.requireBinding().userInfoButton.setOnClickListener(::onUserInfoClick)
        // LiveData also delivers its current value once the view is started, so a cached list is
        // applied again, which is harmless because updateSceneList replaces the whole list.
        viewModel.userMaterials.observe(viewLifecycleOwner, ::onSceneListChanged)
        return binding.requireBinding().root
    }

    private fun onBackButtonClick(v: View?) {
        onBackPressed()
    }

    private fun onUserInfoClick(v: View?) {
        // Without a user the tap does nothing; otherwise id, name and icon go as a JSON string to
        // the user/info page in main.
        viewModel.arguments.user?.let {
            val params = JsonObject(
                mapOf(
                    "userId" to JsonPrimitive(it.id),
                    "userName" to JsonPrimitive(it.name),
                    "userImage" to JsonPrimitive(it.icon)
                )
            )
            PageNavigator.navigateToPage("main", "user/info", params.toString())
        }
    }

    private fun onSceneListChanged(sceneList: List<UserMaterial>) {
        updateSceneList(sceneList)
    }

    /**
     * Passed to openFragmentIn so the new player calls back into this fragment, for example
     * isItemPlayable.
     */
    private fun configureVideoPlayerFragment(fragment: VideoPlayerViewPagerFragment) {
        fragment.delegate = this
    }

    /**
     * Replaces the adapter's entire list and redraws everything.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun updateSceneList(sceneList: List<UserMaterial>) {
        val adapter = binding.requireBinding().sceneList.adapter as SceneAdapter
        adapter.sceneList = sceneList
        adapter.notifyDataSetChanged()
    }

    /**
     * Class names are passed as strings so the player can find this scope's WorkSceneScopedData
     * and build UserSingleMaterialFragment pages, starting at position.
     */
    fun openVideoPlayer(adapter: SceneAdapter, position: Int) {
        PageNavigator.openFragmentIn(
            navigator,
            VideoPlayerViewPagerFragment::class.java,
            VideoPlayerViewPagerArguments(
                scope = WorkMaterialFragment::class.qualifiedName!!,
                scopedData = WorkSceneScopedData::class.qualifiedName!!,
                childFragment = UserSingleMaterialFragment::class.qualifiedName!!,
                position = position
            ),
            true,
            ::configureVideoPlayerFragment
        )
    }

    /**
     * Runs on an EventBus background thread and sets collected on the first matching cached
     * material in place; the LiveData is not reposted and the adapter is not notified here.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    fun onCollectEvent(event: CollectEvent) {
        viewModel.userMaterials.value?.firstOrNull {
            it.id == event.collectCount
        }?.collected = event.collected
    }
}
