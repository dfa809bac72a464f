/*
 * Shows the songs for one song tag, with an optional row of sub-tags above them, and asks the
 * presenter for more songs as the user scrolls near the end. Choosing a sub-tag, or applying the
 * preselected recommended tag, stores that tag's id and name in the view model and asks the
 * presenter to reload; the view model's songs LiveData then fills the song adapter. The play icon
 * toggles a preview whose highlighted row is held in the adapter's selectedPosition. Tapping a row
 * stops the preview, logs an event and passes the song and the parent's selected keywords to the
 * presenter. Switching tag, pausing and destroying the view all stop playback and clear the
 * highlight.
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
import tv.solrozo.base.screen.ViewBindingHolder
import tv.solrozo.base.stat.StatUtils
import tv.solrozo.modules.solrozo.R
import tv.solrozo.modules.solrozo.create.components.draft.model.MVAudio
import tv.solrozo.modules.solrozo.databinding.SolrozoGalleryChooseSongChildFragmentBinding

/**
 * 图集音乐夹子fragment
 */
class ChooseGallerySongChildFragment : BaseScreenFragment<ChooseGallerySongChildArguments, ChooseGallerySongChildViewModel, ChooseGallerySongChildPresenter>() {

    /**
     * Every requireBinding call here depends on setBinding in onCreateContentView having run
     * first.
     */
    private val bindingHolder = ViewBindingHolder<SolrozoGalleryChooseSongChildFragmentBinding>(this)

    private val songAdapter = ChooseGallerySongAdapter().apply {
        setOnItemClickListener { adapter, view, position ->
            val item = adapter.getItem(position) ?: return@setOnItemClickListener
            selectSong(adapter, item)
        }
        // The play icon only previews or stops a song and never opens the gallery, unlike a tap on
        // the whole row.
        addOnItemChildClickListener(R.id.ivPlay) { adapter, view, position ->
            val item = adapter.getItem(position) ?: return@addOnItemChildClickListener
            toggleSongSelection(adapter, item, position)
        }
    }

    private val tagAdapter = ChooseGallerySongTagAdapter().apply {
        setOnItemClickListener { adapter, view, position ->
            val item = adapter.getItem(position) ?: return@setOnItemClickListener
            (adapter as? ChooseGallerySongTagAdapter)?.setSelectedPosition(position)
            // Together with viewModel.keyword, this keeps the chosen sub-tag's id and name in the
            // view model while the list reloads.
            loadSongsForTag(item.id)
            viewModel.keyword = item.name
        }
    }

    override val fragmentBackgroundColor: Int? get() = Color.parseColor("#0D0D13")

    override fun isSwipeBackEnabled(): Boolean = false

    override fun onCreateContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        bindingHolder.setBinding(SolrozoGalleryChooseSongChildFragmentBinding.inflate(inflater, container, false))

        // === 歌曲列表 ===
        bindingHolder.requireBinding().rvSonglist.adapter = songAdapter
        // Paging starts only once the list holds at least 20 songs. For example, with 30 songs the
        // threshold is 30, so loadMore is called when the last visible position is 21 or more.
        bindingHolder.requireBinding().rvSonglist.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val threshold = (viewModel.songs.value?.size ?: 0)
                if (threshold >= 20) {
                    val lm = recyclerView.layoutManager as LinearLayoutManager
                    val lastVisible = lm.findLastVisibleItemPosition()
                    if (lastVisible > threshold - 10) {
                        presenter.loadMore()
                    }
                }
            }
        })

        // === 子标签列表 ===
        bindingHolder.requireBinding().rvSubTag.adapter = tagAdapter
        val subTags = viewModel.arguments.songTag.children
        // The sub-tag row and its divider are shown only when the tag has a non-empty children
        // list; otherwise both are hidden.
        if (subTags != null && subTags.isNotEmpty()) {
            bindingHolder.requireBinding().rvSubTag.visibility = View.VISIBLE
            bindingHolder.requireBinding().subDivider.visibility = View.VISIBLE
            tagAdapter.submitList(viewModel.arguments.songTag.children)

            // 推荐红名选中
            if (!viewModel.recommendTagApplied) {
                // The flag lives in the view model, so when the view is rebuilt the recommended
                // tag is not applied again over a sub-tag the user picked since.
                viewModel.recommendTagApplied = true
                viewModel.arguments.preSelect?.let { selectRecommendTag(it) }
            }
        } else {
            bindingHolder.requireBinding().rvSubTag.visibility = View.GONE
            bindingHolder.requireBinding().subDivider.visibility = View.GONE
        }

        // === ViewModel 数据观察 ===
        viewModel.songs.observe(viewLifecycleOwner) { songs ->
            songAdapter.submitList(songs)
        }

        // 加载歌曲列表
        presenter.loadSongs()

        return bindingHolder.requireBinding().root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun selectSong(adapter: BaseQuickAdapter<MVAudio, *>, audioFile: MVAudio) {
        // The preview highlight is reset and playback stopped before the song is handed on to the
        // gallery.
        songAdapter.selectedPosition = -1
        presenter.stopPlayer()
        statSelectSong(audioFile)

        // 带上父页面已选的照片
        val parent = parentFragment as? ChooseGallerySongFragment
        // If the parent is not a ChooseGallerySongFragment, an empty list is passed.
        val selectedPhotos = parent?.getSelectedKeywords() ?: emptyList()
        presenter.startGallery(audioFile, selectedPhotos)
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun toggleSongSelection(adapter: BaseQuickAdapter<MVAudio, *>, audioFile: MVAudio, pos: Int) {
        presenter.stopPlayer()
        // With nothing highlighted, tapping row 3 plays it and sets 3. Tapping row 3 again sets
        // -1. Tapping row 5 while 3 is set plays 5 instead. A full refresh redraws both affected
        // rows.
        if (pos != songAdapter.selectedPosition) {
            presenter.playAudio(audioFile)
            songAdapter.selectedPosition = pos
        } else {
            songAdapter.selectedPosition = -1
        }
        songAdapter.notifyDataSetChanged()
    }

    private fun statSelectSong(audioFile: MVAudio) {
        // supportModify is "true" only when modify is exactly true; false and null both log
        // "false".
        StatUtils.trackEvent(
            "gallery_select_song",
            mapOf("supportModify" to (audioFile.modify == true).toString())
        )
    }

    /**
     * 处理推荐红名选中
     *
     * 匹配 tag id 和 lastTagId 后自动切换到对应子标签并加载歌曲
     */
    fun selectRecommendTag(tag: RecommendTag) {
        // The recommended tag applies only when its last_tag_id matches this page's tag. The index
        // is -1 when the children list is null or has no matching id, and then nothing changes.
        if (tag.last_tag_id == viewModel.arguments.songTag.id) {
            // find selected tag index:
            val index = viewModel.arguments.songTag.children?.indexOfFirst { it.id == tag.id } ?: -1
            if (index != -1) {
                tagAdapter.setSelectedPosition(index)
                loadSongsForTag(tag.id)
                viewModel.keyword = tag.name
                bindingHolder.requireBinding().rvSubTag.scrollToPosition(index)
            }
        }
    }

    /**
     * 切换子标签时切歌
     *
     * @param tagId 选中的子标签 id
     */
    private fun loadSongsForTag(tagId: Int) {
        // Any preview is cleared before selectedTagId changes, so no highlight is left on a row of
        // the old list.
        songAdapter.selectedPosition = -1
        presenter.stopPlayer()
        songAdapter.notifyDataSetChanged()
        viewModel.selectedTagId = tagId
        presenter.loadSongs()
    }

    override fun onPause() {
        super.onPause()
        // This stops the preview when the page leaves the foreground and redraws the rows without
        // a highlight.
        presenter.stopPlayer()
        songAdapter.selectedPosition = -1
        songAdapter.notifyDataSetChanged()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The adapter is not refreshed here because the view is already gone.
        songAdapter.selectedPosition = -1
        presenter.stopPlayer()
    }
}
