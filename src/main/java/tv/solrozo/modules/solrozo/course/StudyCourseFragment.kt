/*
 * Shows a horizontal tag strip above a vertical course list, both fed by view-model LiveData that
 * the presenter fills from network responses. On view creation the screen observes tags and
 * videos. It then either redraws cached tags or, when there are none, asks the presenter for the
 * first list with a null type. The adapters receive this fragment so they can call isCurrentTag,
 * requestCourses and openCourse. Opening a course stores the mapped list in a scoped data store,
 * then pushes a player pager that finds that store by class name.
 */
package tv.solrozo.modules.solrozo.course

import android.annotation.SuppressLint
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import tv.solrozo.base.BaseApplication
import tv.solrozo.base.getScopedDataStoreManager
import tv.solrozo.base.screen.BaseScreenFragment
import tv.solrozo.base.screen.PageNavigator
import tv.solrozo.base.screen.ViewBindingHolder
import tv.solrozo.components.ui.video.player.DefaultVideoListScope
import tv.solrozo.components.ui.video.player.VideoPlayerViewPagerArguments
import tv.solrozo.components.ui.video.player.VideoPlayerViewPagerFragment
import tv.solrozo.components.ui.video.player.VideoPlayerViewPagerFragmentDelegate
import tv.solrozo.libraries.ui.DisplayUtils
import tv.solrozo.modules.solrozo.databinding.SolrozoCreateChooseSongStudyCourseFragmentBinding

class StudyCourseFragment :
    BaseScreenFragment<StudyCourseArguments, StudyCourseViewModel, StudyCoursePresenter>() {

    /**
     * Holds the inflated binding, which onCreateContentView assigns before any requireBinding
     * call; the local val of the same name there shadows it, hence the this. prefix.
     */
    private val binding = ViewBindingHolder<SolrozoCreateChooseSongStudyCourseFragmentBinding>(this)

    override fun isSwipeBackEnabled(): Boolean {
        return false
    }

    override fun isLightStatusBar(): Boolean {
        return false
    }

    override fun onCreateContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        setTitle("音画教程")
        navigationBar.clearRightViews()

        val binding = SolrozoCreateChooseSongStudyCourseFragmentBinding.inflate(
            inflater,
            container,
            false
        )
        this.binding.binding = binding

        this.binding.requireBinding().tagRecyclerView.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        // Only adapter position 0 gets a 15dp left inset, and every tag gets 6dp on its right, so
        // three tags give 15dp before the first and 6dp after each.
        this.binding.requireBinding().tagRecyclerView.addItemDecoration(object: RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                if (parent.getChildAdapterPosition(view) == 0) {
                    outRect.left = DisplayUtils.dpToPx(BaseApplication.instance, 15f)
                }
                outRect.right = DisplayUtils.dpToPx(BaseApplication.instance, 6f)
            }
        })
        this.binding.requireBinding().tagRecyclerView.adapter =
            CourseTagAdapter(this)

        this.binding.requireBinding().courseRecyclerView.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        // The first course row sits 18dp below the top and each later row 10dp below the one
        // before it.
        this.binding.requireBinding().courseRecyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                if (parent.getChildAdapterPosition(view) == 0) {
                    outRect.top = DisplayUtils.dpToPx(BaseApplication.instance, 18f)
                } else {
                    outRect.top = DisplayUtils.dpToPx(BaseApplication.instance, 10f)
                }
            }
        })
        this.binding.requireBinding().courseRecyclerView.adapter =
            CourseAdapter(this)

        // Observers are bound to viewLifecycleOwner, so they stop when this view is destroyed and
        // are registered again for the next view.
        viewModel.tags.observe(viewLifecycleOwner) {
            updateTagList(it)
        }
        viewModel.videos.observe(viewLifecycleOwner) {
            updateCourseList(it)
        }

        // When tags already exist, as after the view is recreated, they are drawn at once instead
        // of being refetched; otherwise the request passes null so the presenter also posts the
        // tag list.
        viewModel.tags.value?.let {
            updateTagList(it)
        } ?: run {
            presenter.getCourseList(null, viewModel.page)
        }
        viewModel.videos.value?.let {
            updateCourseList(it)
        }

        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * True when type equals viewModel.page, which the presenter sets from the position argument of
     * a typed request.
     */
    fun isCurrentTag(type: Int): Boolean {
        return type == viewModel.page
    }

    fun requestCourses(type: Int, position: Int) {
        presenter.getCourseList(type, position)
    }

    /**
     * Each course is converted with its list index by toCourse, and the player is opened from
     * inside reload's callback; any Throwable along the way is caught and dropped, so nothing
     * opens and no error is shown.
     */
    fun openCourse(courseList: List<CourseVideoModel>, playIndex: Int) {
        try {
            val scopedDataStoreManager = getScopedDataStoreManager()
            // Scope id and data type are resolved by class, and the player arguments below name
            // the same classes, so both sides reach the same store entry.
            val scopedData = scopedDataStoreManager.getOrCreate(
                scopedDataStoreManager.scopeIdManager.getOrCreateScopeId(DefaultVideoListScope::class.java),
                DefaultCourseListScopedData::class.java
            )
            val comments = courseList.mapIndexed { idx, vid -> vid.toCourse(idx) }
            scopedData.videoData = comments
            scopedData.reload {
                PageNavigator.openFragmentIn(
                    navigator,
                    VideoPlayerViewPagerFragment::class.java,
                    VideoPlayerViewPagerArguments(
                        DefaultVideoListScope::class.qualifiedName!!,
                        DefaultCourseListScopedData::class.qualifiedName!!,
                        SingleCourseFragment::class.qualifiedName!!,
                        playIndex
                    ),
                    true
                ) { fragment ->
                    fragment.delegate = object : VideoPlayerViewPagerFragmentDelegate {
                        // Every pager position is reported as playable.
                        override fun isItemPlayable(position: Int): Boolean = true
                    }
                }
            }
        } catch (e: Throwable) {
        }
    }

    /**
     * The tag adapter is redrawn too, because a typed response sets viewModel.page before the
     * videos are posted, so isCurrentTag may now answer differently for each tag.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun updateCourseList(list: List<CourseVideoModel>) {
        binding.requireBinding().tagRecyclerView.adapter?.notifyDataSetChanged()
        (binding.requireBinding().courseRecyclerView.adapter as CourseAdapter).let {
            it.videoList = list
           it.notifyDataSetChanged()
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun updateTagList(list: List<CourseTagModel>) {
        (binding.requireBinding().tagRecyclerView.adapter as CourseTagAdapter).let {
            it.tagList = list
            it.notifyDataSetChanged()
        }
    }
}
