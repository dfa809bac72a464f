/*
 * Shows a three-column grid of device media and passes the tapped file to a delegate.
 * onCreateContentView sizes the cells and wires the adapter to the RecyclerView. onViewCreated
 * then checks storage permission before asking the presenter to load. The presenter reports the
 * whole list through one callback and per-file updates by index through another, and both
 * callbacks change the same adapter.
 */
package tv.solrozo.main.base.screen

import android.Manifest
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import tv.solrozo.base.BaseApplication
import tv.solrozo.base.NoneArgumentsScreenFragment
import tv.solrozo.library.ui.DisplayUtils
import tv.solrozo.main.base.databinding.BaseChoosePhotoFragmentBinding
import tv.solrozo.main.io.MediaFile
import tv.solrozo.main.ui.GridUtils
import tv.solrozo.utils.Permission

class ChoosePhotoFragment: NoneArgumentsScreenFragment<ChoosePhotoViewModel, ChoosePhotoPresenter>() {

    private lateinit var choosePhotoAdapter: ChoosePhotoAdapter
    private lateinit var mediaList: RecyclerView

    var delegate: ChoosePhotoFragmentDelegate? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?)
            = BaseChoosePhotoFragmentBinding.inflate(inflater, container, false).run {

        setTitle("选择照片")
        this@ChoosePhotoFragment.mediaList = this.mediaList
        // GridUtils derives the cell size and optional spacing decoration for three columns with a
        // 3dp gap. The same size goes to the adapter so that thumbnails match their cells.
        GridUtils.getVerticalItemParams(requireActivity(), 3, DisplayUtils.dp2px(BaseApplication.instance, 3f)).let { gridDisplayParams ->
            this@ChoosePhotoFragment.choosePhotoAdapter = ChoosePhotoAdapter(this@ChoosePhotoFragment, gridDisplayParams.size)
            mediaList.layoutManager = GridLayoutManager(requireActivity(), 3, RecyclerView.VERTICAL, false)
            mediaList.adapter = choosePhotoAdapter
            // When no decoration is returned, no spacing is added.
            gridDisplayParams.decoration?.run { mediaList.addItemDecoration(this) }
        }

        root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Permission(Manifest.permission.WRITE_EXTERNAL_STORAGE, BaseApplication.instance).run {
            // Loading runs only inside the callback passed to checkPermissions.
            containerActivity.checkPermissions(listOf(this)) {
                showLoadingView()
                presenter.load({ fileListResult ->
                    hideLoadingView()
                    try {
                        // get() throws on a failed load, and that error is shown as a toast while
                        // the grid keeps its earlier list.
                        choosePhotoAdapter.mediaFiles = fileListResult.get()
                        choosePhotoAdapter.notifyDataSetChanged()
                    } catch (error: Throwable) {
                        toast(error)
                    }
                }, { fileResult ->
                    try {
                        // An update redraws only the item at its reported index, and errors here
                        // are dropped without notice.
                        choosePhotoAdapter.notifyItemChanged(fileResult.get().index)
                    } catch (error: Throwable) {}
                })
            }
        }
    }
    /**
     * Forwards the tapped file to the delegate, and does nothing when no delegate is set.
     */
    fun onItemClicked(adapter: ChoosePhotoAdapter, mediaFile: MediaFile) {
        delegate?.onChoosePhoto(this, mediaFile)
    }
}
