/*
 * Lets the user search online songs or other content by keyword, pages through the results, and on
 * a tap downloads that item's lyrics, converts them and opens a preview screen. The typed keyword
 * and the result list live in the view model. The presenter runs search and loadMore, and the
 * songs LiveData drives showSongs. On a tap, onItemClick downloads krc or lrc text into the file
 * chosen by MVAudio.getLyricsFile. importLyrics then parses that file with LyricsPreprocessor and
 * writes it back before navigation.
 */
package tv.solrozo.modules.solrozo.create.editlyrics

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import java.io.File
import java.io.IOException
import kotlin.math.roundToInt
import kotlinx.coroutines.launch
import tv.solrozo.base.BusinessException
import tv.solrozo.base.http.NetworkManager
import tv.solrozo.base.screen.BaseScreenFragment
import tv.solrozo.base.screen.PageNavigator
import tv.solrozo.base.screen.ViewBindingHolder
import tv.solrozo.modules.solrozo.create.choosesong.utils.OnlineSongResponseItem
import tv.solrozo.modules.solrozo.create.components.draft.LyricsPreprocessor
import tv.solrozo.modules.solrozo.create.components.draft.model.LyricsType
import tv.solrozo.modules.solrozo.create.components.draft.model.MVAudio
import tv.solrozo.modules.solrozo.databinding.SolrozoCreateSearchLyricsFragmentBinding

class SearchLyricsFragment: BaseScreenFragment<SearchLyricsArguments, SearchLyricsViewModel, SearchLyricsPresenter>() {

    private val binding = ViewBindingHolder<SolrozoCreateSearchLyricsFragmentBinding>(this)

    override fun isSwipeBackEnabled(): Boolean = false

    override fun isLightStatusBar(): Boolean = false

    @SuppressLint("SetTextI18n")
    override fun onCreateContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The title and the search hint below both switch on arguments.isSong.
        setTitle(if(viewModel.arguments.isSong) "搜索歌词" else "搜索内容" )
        
        binding.setBinding(SolrozoCreateSearchLyricsFragmentBinding.inflate(inflater, container, false))
        binding.requireBinding().searchEditText.hint = if(viewModel.arguments.isSong) "请输入歌曲名" else "请输入内容名"
        // Searching only on ACTION_UP makes one Enter press search once rather than on both down
        // and up. Returning true consumes the key.
        binding.requireBinding().searchEditText.setOnKeyListener { _, key, keyEvent ->
            if (key == KeyEvent.KEYCODE_ENTER && keyEvent.action == KeyEvent.ACTION_UP){
                presenter.search()
                return@setOnKeyListener true
            }
            false
        }
        binding.requireBinding().searchEditText.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun afterTextChanged(p0: Editable?) {
                // The presenter reads the keyword from the view model when it searches, so it is
                // stored on every edit. A null Editable becomes an empty string.
                viewModel.keyword = p0?.toString() ?: ""
                // The clear icon shows only while there is text. For example, typing "a" gives
                // length 1 and VISIBLE, and deleting it gives GONE.
                binding.getBinding()?.searchClearIconImageView?.visibility = if (p0?.length?:0 > 0) View.VISIBLE else View.GONE
            }
        })
        binding.requireBinding().searchClearIconImageView.setOnClickListener {
            // setText runs afterTextChanged synchronously, so viewModel.keyword is already empty
            // when the search below runs.
            binding.requireBinding().searchEditText.setText("")
            presenter.search()
        }
        val linearLayoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        binding.requireBinding().songRecyclerView.layoutManager = linearLayoutManager
        binding.requireBinding().songRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // A null list counts as size 0, so no paging happens before the first result.
                val size = viewModel.songs.value?.size?:0
                // only full pages of 50 can have more; load the next one near the end of the list
                if(size >= 50 && size % 50 == 0 && linearLayoutManager.findLastVisibleItemPosition() > size - 10)
                    presenter.loadMore()
            }
        })
        binding.requireBinding().songRecyclerView.adapter = SongAdapter(this)
        viewModel.songs.observe(viewLifecycleOwner) { showSongs(it) }
        // If results already exist when the view is recreated, they are drawn at once.
        viewModel.songs.value?.apply {
            if (isNotEmpty()) showSongs(this)
        }
        // The field is focused and the keyboard toggled only when there are no results yet.
        if (viewModel.songs.value?.isNotEmpty() != true){
            binding.requireBinding().searchEditText.requestFocus()
            toggleKeyboard()
        }
        return binding.requireBinding().root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onPause() {
        super.onPause()
        this.hideKeyboard()
    }

    fun onItemClick(onlineSong: OnlineSongResponseItem) {
        viewModel.viewModelScope.launch {
            try {
                showLoading()
                // Krc is preferred whenever krc_url is non-empty; otherwise lrc_url is downloaded.
                val lyricsType = if (onlineSong.krc_url.isNotEmpty()) LyricsType.Krc else LyricsType.Lrc
                // The target file depends only on the audio URL here.
                val lyricsPath = MVAudio.getLyricsFile(null, null, onlineSong.audio_url)
                if (lyricsType == LyricsType.Krc){
                    NetworkManager.download(onlineSong.krc_url, lyricsPath)
                }else{
                    NetworkManager.download(onlineSong.lrc_url, lyricsPath)
                }
                // Duration is converted from seconds to rounded milliseconds, for example 213.4
                // gives 213400.
                importLyrics(lyricsPath, lyricsType, (onlineSong.duration * 1000).roundToInt())

                // importLyrics has rewritten the file as lrc, whichever type was downloaded.
                PageNavigator.startScreenIn(
                    navigator,
                    PreviewLyricsFragment::class.java,
                    PreviewLyricsArguments(onlineSong.song_name, lyricsPath.absolutePath, (onlineSong.duration * 1000).roundToInt(),LyricsType.Lrc)
                )
            } catch (e: Throwable){
                // Any failure, from download, parsing or navigation, is shown as an error. The
                // finally block always clears the loading state.
                showError(e)
            } finally {
                hideLoading()
            }
        }
    }

    @Throws(IOException::class)
    private fun importLyrics(file: File, lyricsType: LyricsType, duration: Int) {
        // Parsing must yield at least one line; otherwise a BusinessException is thrown. In that
        // case the downloaded file is not rewritten and navigation never happens.
        val preprocessor = LyricsPreprocessor(file, lyricsType, duration, null, null)
        preprocessor.parseSong()
        if (!preprocessor.hasLines()) throw BusinessException("很抱歉！无法下载此链接中的歌词文件，导入音乐失败")
        preprocessor.writeLyrics()
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun showSongs(it: List<OnlineSongResponseItem>) {
        // The keyboard is hidden once results arrive so the list is not covered.
        if (it.isNotEmpty()) hideKeyboard()
        (binding.requireBinding().songRecyclerView.adapter as SongAdapter).apply {
            songList = it
            notifyDataSetChanged()
        }
    }
}
