/*
 * Shows a scrolling grid of face-swap works, pages in more as the user nears the end, and opens
 * the scene screen for a tapped work. The presenter writes each page into the view model's
 * faceWorks LiveData, which the fragment observes and passes whole to the adapter. A tap first
 * waits for the presenter's scene request, and only a successful reply leads to navigation.
 */
package tv.solrozo.modules.solrozo.create.face

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import tv.solrozo.base.screen.BaseScreenFragment
import tv.solrozo.base.screen.PageNavigator
import tv.solrozo.base.screen.ViewBindingHolder
import tv.solrozo.base.stat.StatUtils
import tv.solrozo.modules.solrozo.databinding.SolrozoCreateChooseFaceBinding

class ChoseFaceWorkFragment : BaseScreenFragment<ChoseFaceWorkArguments, ChoseFaceWorkViewModel, ChoseFaceWorkPresenter>() {

    private val bindingHolder = ViewBindingHolder<SolrozoCreateChooseFaceBinding>(this)
    private val workAdapter = FaceWorkAdapter(::onSelected)

    /**
     * The callback runs only when the scene request succeeds, so on failure nothing is opened or
     * tracked. The response is passed on together with the work id and both face ids from this
     * screen's arguments.
     */
    private fun onSelected(work: FaceWork) {
        presenter.getWorkFaceScene(work.id) {
            PageNavigator.openFragmentIn(navigator, FaceWorkScenesFragment::class.java, FaceWorkScenesArguments(work.id, viewModel.arguments.female_face_id, viewModel.arguments.male_face_id, it))
            StatUtils.trackEvent("face_swap_work")
        }
    }

    override fun isSwipeBackEnabled(): Boolean = false
    override fun isLightStatusBar(): Boolean = false
    override fun isNavigationBarHidden(): Boolean = true

    override fun onCreateContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // The binding must be stored before any requireBinding call below.
        val binding = SolrozoCreateChooseFaceBinding.inflate(layoutInflater, container, false)
        bindingHolder.setBinding(binding)

        bindingHolder.requireBinding().ivBack.setOnClickListener {
            PageNavigator.finishWithNavigator(navigator)
        }

        bindingHolder.requireBinding().rvWork.adapter = workAdapter
        bindingHolder.requireBinding().rvWork.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // 不需要加载更多
                if (viewModel.faceWorks.value?.isEmpty() == true) {
                    return
                }
                // This throws ClassCastException if the RecyclerView has any layout manager other
                // than a GridLayoutManager.
                val layoutManager = recyclerView.layoutManager as GridLayoutManager
                val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
                // 预加载一半
                if (lastVisibleItemPosition > (viewModel.faceWorks.value?.size ?: 0) - 10) {
                    presenter.loadMoreFaceWork()
                }
            }
        })

        // The observer is bound to the view lifecycle, so it stops when the view is destroyed and
        // is added again with the next view.
        viewModel.faceWorks.observe(viewLifecycleOwner) {
            workAdapter.setWorks(it)
        }
        // Runs each time the view is created and restarts paging from page 1.
        presenter.loadFaceWork()

        return bindingHolder.requireBinding().root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

}
