/*
 * Shows the user's uploaded photos in a three-column grid grouped under date headers. The view
 * model's item list is observed and rebuilt into header and photo rows by refreshList. Scrolling
 * near the end asks the presenter for the next page, and the first page is requested when the view
 * is created.
 */
package tv.solrozo.main.main.mine

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import java.text.SimpleDateFormat
import java.util.Date
import tv.solrozo.base.NoneArgumentsScreenFragment
import tv.solrozo.main.main.databinding.MainMineMyAlbumFragmentBinding

class MyAlbumFragment :
    NoneArgumentsScreenFragment<MyAlbumViewModel, MyAlbumPresenter>() {

    private lateinit var albumAdapter: MyAlbumAdapter

    private lateinit var albumList: RecyclerView

    override protected val isChild get() = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The observer is registered in onCreate with the fragment as owner, but LiveData only
        // delivers once the fragment is started, which is after onCreateContentView has set
        // albumAdapter.
        viewModel.items.observe(this) {
            refreshList(it)
        }
    }

    override fun onCreateContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = MainMineMyAlbumFragmentBinding.inflate(inflater, container, false)
        albumList = binding.listView
        albumAdapter = MyAlbumAdapter(this)
        val manager = GridLayoutManager(requireContext(), 3, RecyclerView.VERTICAL, false).apply {
            // Header rows take all three spans, so each date starts its own full-width row; photo
            // rows take one span, so three fit per row.
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    return when (albumAdapter.getItemViewType(position)) {
                        MyAlbumItemTypeHeader -> 3
                        else -> 1
                    }
                }
            }
        }
        albumList.layoutManager = manager
        albumList.adapter = albumAdapter
        albumList.addOnScrollListener(object: RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dX: Int, dy: Int) {
                super.onScrolled(recyclerView, dX, dy)
                val items = viewModel.items.value
                // A loaded but empty list stops paging here; while the value is still null, its
                // size counts as 0.
                if (items != null && items.isEmpty()) {
                    return
                }
                val lastVisibleItem = manager.findLastVisibleItemPosition()
                // Paging starts once the last visible position is within ten of the list size:
                // with 30 items, that is position 21 or higher.
                if (lastVisibleItem > (viewModel.items.value?.size ?: 0) - 10) {
                    presenter.loadMore()
                }
            }
        })

        presenter.reload()

        return binding.root
    }

    fun onItemClicked(adapter: MyAlbumAdapter, item: AlbumItem) {
        val data = item.data ?: return

    }

    fun refreshList(response: List<GetMyPhotoResponseItem>) {
        val items = mutableListOf<AlbumItem>()

        var lastDate: String? = null

        val dateFormat = SimpleDateFormat.getDateInstance()

        // A header is added only when the formatted date differs from the previous item's, so this
        // relies on the response being ordered by date. Upload days A, A, B yield header A, photo,
        // photo, header B, photo.
        response.forEach { it ->
            val date = dateFormat.format(Date(it.image_up_time))

            if (date != lastDate) {
                val headerItem = AlbumItem(null, date)
                items += headerItem
            }
            val dataItem = AlbumItem(it, date)
            items += dataItem

            lastDate = date
        }

        this.albumAdapter.items = items
        this.albumAdapter.notifyDataSetChanged()
    }

}

private const val MyAlbumItemTypeHeader = 1

private const val MyAlbumItemTypeData = 2
