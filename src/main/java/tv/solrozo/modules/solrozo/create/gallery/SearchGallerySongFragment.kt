/*
 * Shows a searchable, paged list of songs whose data comes from viewModel.songs, with search,
 * paging, playback and selection all handed to the presenter. The search button sends the typed
 * text to the presenter, and scrolling near the end of the list asks it for the next page. Tapping
 * a row's play icon toggles a preview, and the adapter's selectedPosition records which row is
 * playing. Tapping the row itself stops any preview, passes the song to the gallery step and logs
 * an event. Preview playback is stopped and the selection cleared when the fragment pauses or its
 * view is destroyed.
 */
package tv.solrozo.modules.solrozo.create.gallery

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import tv.solrozo.base.screen.BaseScreenFragment
import tv.solrozo.base.screen.PageNavigator
import tv.solrozo.base.screen.ViewBindingHolder
import tv.solrozo.base.stat.StatUtils
import tv.solrozo.libraries.ui.setDebouncedClickListener
import tv.solrozo.modules.solrozo.R
import tv.solrozo.modules.solrozo.create.components.draft.model.MVAudio
import tv.solrozo.modules.solrozo.databinding.SolrozoGallerySearchSongFragmentBinding

class SearchGallerySongFragment :
    BaseScreenFragment<SearchGallerySongArguments, SearchGallerySongViewModel, SearchGallerySongPresenter>() {

    /**
     * requireBinding is used only after setBinding runs in onCreateContentView.
     */
    private val binding = ViewBindingHolder<SolrozoGallerySearchSongFragmentBinding>(this)

    /**
     * Built together with the fragment, so the click handlers can reach the presenter and the
     * adapter's selection state; rows with no item are ignored.
     */
    private val songAdapter = ChooseGallerySongAdapter().apply {
        setOnItemClickListener { adapter, _, position ->
            val item = adapter.getItem(position) ?: return@setOnItemClickListener
            selectSong(adapter, item)
        }

        // A tap on the play icon only toggles a preview and does not select the song.
        addOnItemChildClickListener(R.id.ivPlay) { adapter, _, position ->
            val item = adapter.getItem(position) ?: return@addOnItemChildClickListener
            toggleSong(adapter, item, position)
        }
    }

    override val fragmentBackgroundColor: Int? get() = Color.parseColor("#0D0D13")

    override fun isSwipeBackEnabled(): Boolean = true

    override fun isLightStatusBar(): Boolean {
        return false
    }
    override fun isNavigationBarHidden2(): Boolean = true

    override fun onCreateContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding.setBinding(SolrozoGallerySearchSongFragmentBinding.inflate(inflater, container, false))
        binding.requireBinding().ivBack.setOnClickListener {
            PageNavigator.finishWithNavigator(navigator)
        }
        binding.requireBinding().searchButton.setDebouncedClickListener {
            val key = binding.requireBinding().etSearch.text.toString()
            presenter.searchSong(key)
        }
        binding.requireBinding().rvSonglist.adapter = songAdapter
        binding.requireBinding().rvSonglist.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Load the next page once the list holds at least 20 songs and the end is near
                val currentSize = viewModel.songs.value?.size ?: 0
                if (currentSize < 20) {
                    return
                }

                // The cast throws if the RecyclerView is given another kind of layout manager.
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                val lastVisibleItem = layoutManager.findLastVisibleItemPosition()

                // With 30 songs, last visible index 21 triggers loading (21 > 20) but index 20
                // does not. The check runs on every scroll event, so loadMoreSong can be called
                // many times while it holds.
                if (lastVisibleItem > currentSize - 10) {
                    presenter.loadMoreSong()
                }
            }
        })
        // Bound to the view lifecycle, so the observer goes away with the view; each emission
        // replaces the adapter's list.
        viewModel.songs.observe(viewLifecycleOwner) {
            this.songAdapter.submitList(it)
        }
        return binding.requireBinding().root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the playing mark so that no row still shows as playing once playback has been
        // stopped.
        songAdapter.selectedPosition = -1
        presenter.stopPlayback()
    }

    override fun onPause() {
        super.onPause()
        presenter.stopPlayback()
        songAdapter.selectedPosition = -1
    }

    @SuppressLint("NotifyDataSetChanged")
    fun toggleSong(adapter: BaseQuickAdapter<MVAudio, *>, audioFile: MVAudio, position: Int) {
        presenter.stopPlayback()
        if (position != songAdapter.selectedPosition) {
            presenter.playPreview(audioFile)
            songAdapter.selectedPosition = position
        } else {
            songAdapter.selectedPosition = -1
        }

        // Redraws every row so both the old and the new play icons update.
        songAdapter.notifyDataSetChanged()
    }


    @SuppressLint("NotifyDataSetChanged")
    fun selectSong(adapter: BaseQuickAdapter<MVAudio, *>, audioFile: MVAudio) {
        // Clears the selection and stops the preview before the gallery step starts with the
        // chosen song.
        songAdapter.selectedPosition = -1
        presenter.stopPlayback()
        presenter.startGallery(audioFile)

        // The flag is "true" only when modify equals true; a null or false value is sent as
        // "false".
        StatUtils.trackEventWithAccount(
            "gallery_select_song",
            mapOf(
                "supportModify" to (audioFile.modify == true).toString()
            )
        )
    }
}
