/*
 * Shows a full-screen page for one video's scene: a blurred background and a rounded cover, both
 * from the scene logo, the uploader's avatar and name, and a three-column grid of the scene's
 * videos. The fragment observes the view model's sceneList and pushes each value into
 * SceneAdapter. When no non-empty list is cached yet, it asks the presenter to reload, and the
 * result comes back through that same LiveData. Tapping a grid item opens the video player at that
 * position, and the user button opens the uploader's info screen.
 */
package tv.solrozo.main.main.video

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import tv.solrozo.base.BaseScreenFragment
import tv.solrozo.base.R
import tv.solrozo.base.Scope
import tv.solrozo.library.ui.setCornerRadiusDp
import tv.solrozo.main.base.BlurTransformation
import tv.solrozo.main.base.GlideApp
import tv.solrozo.main.base.model.VideoItem
import tv.solrozo.main.main.component.model.VideoPlayerListType
import tv.solrozo.main.main.databinding.MainVideoSceneFragmentBinding
import tv.solrozo.main.main.user.UserInfoArguments
import tv.solrozo.main.main.user.UserInfoFragment

class SceneFragment :
    BaseScreenFragment<SceneArguments, SceneViewModel, ScenePresenter>(),
    Scope {
    private lateinit var adapter: SceneAdapter
    private lateinit var sceneList: RecyclerView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The observer is bound to the fragment's lifecycle, so values arrive only once it is
        // started, after onCreateContentView has assigned adapter.
        viewModel.sceneList.observe(this) { list ->
            refreshList(list)
        }
    }

    override fun onCreateContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = MainVideoSceneFragmentBinding.inflate(inflater, container, false)

        binding.coverImageView.setCornerRadiusDp(4.0f, requireContext())

        sceneList = binding.sceneList
        // Three columns scrolling vertically, not reversed.
        val layoutManager = GridLayoutManager(
            requireContext(),
            3,
            RecyclerView.VERTICAL,
            false
        )
        sceneList.layoutManager = layoutManager
        // The adapter receives the fragment so that item taps can call back into onItemClicked.
        adapter = SceneAdapter(this)
        sceneList.adapter = adapter

        binding.topBar.setLeftIcon(R.drawable.ui_navigation_bar_back_white)
        binding.topBar.setLeftIconOnClickListener {
            onBackPressed()
        }

        // The same logo is loaded twice: once blurred with radius 20 for the background, and once
        // plain for the cover.
        GlideApp.with(this).load(viewModel.arguments.video.scene.logo_url).transform(
            BlurTransformation(requireContext(), 20.0f)
        ).into(binding.backgroundImageView)
        GlideApp.with(this).load(viewModel.arguments.video.scene.logo_url).placeholder(tv.solrozo.main.main.R.drawable.base_default_icon).into(binding.coverImageView)
        GlideApp.with(this).load(viewModel.arguments.video.user.user_image).placeholder(tv.solrozo.main.main.R.drawable.base_default_icon).into(binding.userIconImageView)
        binding.userNameTextView.text = viewModel.arguments.video.user.user_name
        binding.titleTextView.text = viewModel.arguments.video.scene.name

        // If a view is recreated over a cached list of, say, 5 items, that list is shown at once;
        // a null or empty list triggers a fresh load instead.
        viewModel.sceneList.value?.let { sceneList ->
            if (sceneList.isNotEmpty()) {
                refreshList(sceneList)
            } else {
                presenter.reloadData()
            }
        } ?: run {
            presenter.reloadData()
        }

        binding.userInfoButton.setOnClickListener {
            navigator.pushScreen(UserInfoFragment::class.java, UserInfoArguments(viewModel.arguments.video.user))
        }

        return binding.root
    }

    fun onItemClicked(adapter: SceneAdapter, position: Int) {
        // Only the list type and the tapped position are passed, not the items themselves.
        navigator.pushScreen(VideoPlayerFragment::class.java, VideoPlayerArguments(VideoPlayerListType.Scene, position))
    }

    fun refreshList(sceneList: List<VideoItem>) {
        adapter.sceneList = sceneList
        // The whole list is replaced, so the adapter is told that all data changed.
        adapter.notifyDataSetChanged()
    }

    override fun isNavigationBarHidden(): Boolean {
        return true
    }

    override fun isFullScreenMode(): Boolean {
        return true
    }
}
