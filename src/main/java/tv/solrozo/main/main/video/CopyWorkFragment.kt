/*
 * Shows a full-screen page for one video's scene. It displays a blurred backdrop and a cover, the
 * author, a three-column grid of works made from the same scene, and a use count, plus buttons to
 * copy the work. The presenter fills the view model's works and userCount LiveData, and the
 * fragment observes both and renders them. Scrolling near the end of the grid asks the presenter
 * for another page. The copy buttons send the Create module's work/copy action through the router
 * and show a toast on failure.
 */
package tv.solrozo.main.main.video

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.applog.AppLog
import kotlinx.serialization.serializer
import tv.solrozo.base.ActionResult
import tv.solrozo.base.BaseApplication
import tv.solrozo.base.BaseScreenFragment
import tv.solrozo.base.R
import tv.solrozo.base.Route
import tv.solrozo.base.Scope
import tv.solrozo.base.jsonEncoder
import tv.solrozo.base.router
import tv.solrozo.library.ui.setCornerRadiusDp
import tv.solrozo.main.base.BlurTransformation
import tv.solrozo.main.base.GlideApp
import tv.solrozo.main.base.model.CopyWorkParam
import tv.solrozo.main.base.model.VideoItem
import tv.solrozo.main.main.component.model.VideoPlayerListType
import tv.solrozo.main.main.databinding.MainVideoCopyWorkFragmentBinding
import tv.solrozo.main.main.user.UserInfoArguments
import tv.solrozo.main.main.user.UserInfoFragment

class CopyWorkFragment : BaseScreenFragment<CopyWorkArguments, CopyWorkViewModel, CopyWorkPresenter>(), Scope {

    override val isNavigationBarHidden: Boolean
        get() = true
    override val isFullScreenMode: Boolean
        get() = true

    /**
     * These are assigned in onCreateContentView, and the observers and the scroll listener depend
     * on that having run first.
     */
    private lateinit var workList: RecyclerView
    private lateinit var adapter: CopyWorkAdapter
    private lateinit var useCountTextView: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The fragment is the lifecycle owner, so values arrive only while it is started, by which
        // time the adapter and text view exist.
        viewModel.works.observe(this) { refreshList(it) }
        viewModel.userCount.observe(this) { refreshUseCount(it) }
    }

    override fun onCreateContentView(inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?): View {
        val binding = MainVideoCopyWorkFragmentBinding.inflate(inflater, container, false)
        binding.coverImageView.setCornerRadiusDp(4f, requireContext())
        workList = binding.workList
        // Three columns, so each row shows three works.
        val layoutManager = GridLayoutManager(requireContext(), 3, RecyclerView.VERTICAL, false)
        workList.layoutManager = layoutManager
        adapter = CopyWorkAdapter(this)
        workList.adapter = adapter
        useCountTextView = binding.useCountTextView
        binding.userInfoButton.setOnClickListener {
            navigator.pushScreen(UserInfoFragment::class.java,
                UserInfoArguments(viewModel.arguments.video.user))
        }
        binding.topBar.setLeftIcon(R.drawable.ui_navigation_bar_back_white)
        binding.topBar.setLeftIconOnClickListener {
            onBackPressed()
        }
        // The scene logo is loaded twice: once blurred with radius 20 as the backdrop, and once
        // unblurred as the rounded cover.
        GlideApp.with(this)
            .load(viewModel.arguments.video.scene.logo_url)
            .transform(BlurTransformation(requireContext(), 20f))
            .into(binding.backgroundImageView)
        GlideApp.with(this)
            .load(viewModel.arguments.video.scene.logo_url)
            .placeholder(tv.solrozo.main.main.R.drawable.base_default_icon)
            .into(binding.coverImageView)
        GlideApp.with(this)
            .load(viewModel.arguments.video.user.user_image)
            .placeholder(tv.solrozo.main.main.R.drawable.base_default_icon)
            .into(binding.userIconImageView)
        binding.userNameTextView.text = viewModel.arguments.video.user.user_name
        binding.titleTextView.text = viewModel.arguments.video.scene.name
        // Works the view model already holds are reused, for example when the view is recreated. A
        // null or empty list starts a fresh load instead.
        viewModel.works.value?.let {
            if (it.isNotEmpty()) {
                refreshList(it)
            } else {
                presenter.reloadData()
            }
        } ?: presenter.reloadData()
        // If no count has been loaded yet, the userCount observer fills it in later.
        viewModel.userCount.value?.let { refreshUseCount(it) }
        workList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val works = viewModel.works.value
                if (works.isNullOrEmpty()) {
                    return
                }
                // Load the next page once the last 10 items come into view
                val lastItem = layoutManager.findLastVisibleItemPosition()
                // Fires once the last visible position is within the last 10 items. With 30 works,
                // position 21 is greater than 20 and triggers loadMore. It keeps firing on each
                // scroll event past that point.
                if (lastItem > (viewModel.works.value?.size ?: 0) - 10) {
                    presenter.loadMore()
                }
            }
        })
        // canChangeAudio is false for VLog scenes, so the audio button is hidden and disabled for
        // them.
        if (presenter.canChangeAudio) {
            binding.audioButton.visibility = View.VISIBLE
            binding.audioButton.isEnabled = true
        } else {
            binding.audioButton.visibility = View.GONE
            binding.audioButton.isEnabled = false
        }
        binding.sceneButton.setOnClickListener {
            AppLog.onEventV3("copy_work_scene_click")
            showLoadingView()
            // Sends the video as a template item to the Create module's work/copy path. The reply
            // comes back as a JSON string in the callback.
            router.doAsyncAction(
                BaseApplication.instance.moduleManager
                    .getModule(Route.Module.Create.moduleName).getPath("work/copy"),
                CopyWorkParam(viewModel.arguments.video.toTemplateItem(), false).toJsonString()
            ) { json ->
                val result = json?.let {
                    // A null reply or any decoding error leaves result null, which is treated as
                    // failure below.
                    try {
                        jsonEncoder.decodeFromString(jsonEncoder.serializersModule.serializer<ActionResult?>(), it)
                    } catch (e: Throwable) {
                        null
                    }
                }
                // Views are touched only on the UI thread. If the fragment has no activity, the
                // block does not run.
                activity?.runOnUiThread {
                    hideLoadingView()
                    // Only ret == true counts as success, and success shows nothing here.
                    if (result?.ret != true) {
                        toast("出错了，请稍后再试")
                    }
                }
            }
        }
        binding.audioButton.setOnClickListener {
            AppLog.onEventV3("copy_work_audio_click")
            showLoadingView()
            // Same request as the scene button. It differs only in passing true to CopyWorkParam
            // and in the logged event name.
            router.doAsyncAction(
                BaseApplication.instance.moduleManager
                    .getModule(Route.Module.Create.moduleName).getPath("work/copy"),
                CopyWorkParam(viewModel.arguments.video.toTemplateItem(), true).toJsonString()
            ) { json ->
                val result = json?.let {
                    try {
                        jsonEncoder.decodeFromString(jsonEncoder.serializersModule.serializer<ActionResult?>(), it)
                    } catch (e: Throwable) {
                        null
                    }
                }
                activity?.runOnUiThread {
                    hideLoadingView()
                    if (result?.ret != true) {
                        toast("出错了，请稍后再试")
                    }
                }
            }
        }
        return binding.root
    }

    fun onItemClicked(adapter: CopyWorkAdapter, position: Int) {
        // Only the list type and the tapped position are passed to the player.
        navigator.pushScreen(VideoPlayerFragment::class.java,
            VideoPlayerArguments(VideoPlayerListType.CopyWork, position))
    }

    fun refreshList(works: List<VideoItem>) {
        // The whole list is replaced and rebound, so appended pages also trigger a full redraw.
        adapter.works = works
        adapter.notifyDataSetChanged()
    }

    fun refreshUseCount(text: String) {
        useCountTextView.text = text
    }
}
