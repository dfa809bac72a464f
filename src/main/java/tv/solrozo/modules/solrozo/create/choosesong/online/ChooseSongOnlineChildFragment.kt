/*
 * Shows a vertical list of online songs and hands item actions to the presenter; the arguments
 * decide whether the list holds search results or recommendations. On view creation it builds the
 * adapter and adds a scroll listener that asks for more pages near the end. It also observes the
 * view model's song list, so each update redraws the list and shows or hides the empty view. It
 * stays registered on the default EventBus while the fragment exists, so in search mode a search
 * event starts a new search. On every resume it asks the presenter to try starting an MV with a
 * karaoke record, and karaoke needs the record-audio permission, requested through the screen
 * activity.
 */
package tv.solrozo.modules.solrozo.create.choosesong.online

import android.Manifest
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import tv.solrozo.base.BaseApplication
import tv.solrozo.base.PermissionState
import tv.solrozo.base.screen.BaseScreenFragment
import tv.solrozo.base.screen.ViewBindingHolder
import tv.solrozo.components.R
import tv.solrozo.components.utils.PermissionUtils
import tv.solrozo.libraries.utils.Permission
import tv.solrozo.modules.solrozo.create.choosesong.utils.ChooseSongAdapter
import tv.solrozo.modules.solrozo.create.choosesong.utils.CourseUtils
import tv.solrozo.modules.solrozo.create.components.draft.model.MVAudio
import tv.solrozo.modules.solrozo.databinding.SolrozoCreateMvChooseSongOnlineChildFragmentBinding

class ChooseSongOnlineChildFragment : BaseScreenFragment<ChooseSongOnlineChildArguments, ChooseSongOnlineChildViewModel, ChooseSongOnlineChildPresenter>() {

    private val bindingHolder = ViewBindingHolder<SolrozoCreateMvChooseSongOnlineChildFragmentBinding>(this)

    @SuppressLint("NotifyDataSetChanged")
    private fun updateSongList(songItems: List<MVAudio>) {
        val adapter = bindingHolder.requireBinding().songListView.adapter as ChooseSongAdapter
        adapter.audioList = songItems
        adapter.notifyDataSetChanged()

        if (viewModel.arguments.isSearch && songItems.isEmpty()) {
            this.showEmptyViewWithText(R.drawable.components_search_empty_icon, "很抱歉，没有找到相关结果")
        } else {
            hideEmptyView()
        }
    }

    override fun onCreateContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        bindingHolder.setBinding(SolrozoCreateMvChooseSongOnlineChildFragmentBinding.inflate(inflater, container, false))
        // Search mode shows the export-music header with two tutorial links and pads the list top
        // by 200 px so the header does not cover rows. Otherwise the header is gone and the top
        // padding is 6 px.
        if (presenter.isSongSearch()) {
            bindingHolder.requireBinding().exportMusicView.visibility = View.VISIBLE
            // 子fragment里需要占出一些空出来的头部空间
            bindingHolder.requireBinding().songListView.setPadding(0, 200, 0, 0)
            bindingHolder.requireBinding().exportMusicQqTextView.setOnClickListener {
                CourseUtils.openQqCourse(this)
            }
            bindingHolder.requireBinding().exportMusicKugouTextView.setOnClickListener {
                CourseUtils.openKugouCourse(this)
            }
        } else {
            bindingHolder.requireBinding().exportMusicView.visibility = View.GONE
            bindingHolder.requireBinding().songListView.setPadding(0, 6, 0, 0)
        }
        bindingHolder.requireBinding().apply {
            // The adapter starts empty. Its three callbacks pass an item to startMv, pass an item
            // to startKaraoke, and open a tutorial.
            songListView.adapter = ChooseSongAdapter(this@ChooseSongOnlineChildFragment, listOf(), {
                presenter.startMv(it)
            }, {
                presenter.startKaraoke(it)
            }, {
                CourseUtils.openKgCourse(this@ChooseSongOnlineChildFragment)
            })
            val mgr = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            songListView.layoutManager = mgr
            // 可以实现无限加载的滚动事件监听
            songListView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)

                    // Paging starts only once at least 20 songs are loaded. With 20 songs, the
                    // last visible index must reach 11, past 20 - 10, to request more. The check
                    // runs on every scroll callback, so it can ask again while the condition
                    // holds.
                    val size = viewModel.songList.value?.size ?: 0
                    if (size >= 20) {
                        val itemPosition = mgr.findLastVisibleItemPosition()
                        if (itemPosition > size - 10) {
                            if (viewModel.arguments.isSearch) {
                                presenter.loadMoreSearchResults()
                            } else {
                                presenter.loadMoreRecommendations()
                            }
                        }
                    }
                }
            })
        }
        // The observer is tied to the view lifecycle, so it stops once the view is destroyed. The
        // direct calls below fill the list right away with data already available.
        viewModel.songList.observe(viewLifecycleOwner) {
            updateSongList(it)
        }
        // In search mode, a null from getAudioListIfReady leaves the list empty until songList
        // emits. Recommendation mode always draws what getAudioList returns.
        if (viewModel.arguments.isSearch) {
            presenter.getAudioListIfReady()?.apply {
                updateSongList(this)
            }
        } else {
            updateSongList(presenter.getAudioList())
        }
        return bindingHolder.requireBinding().root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration lasts from onCreate to onDestroy, longer than the view. onSearchEvent is
        // delivered on the main thread for as long as the fragment exists.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, not only the first, so the presenter checks each time whether
        // to start an MV with a karaoke record.
        presenter.tryStartMvWithKaraokeRecord()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSearchEvent(event: ChooseSongSearchEvent) {
        // Lists not in search mode ignore the event. The empty view is hidden before the search,
        // and searchSongs gets null as its second argument.
        if (viewModel.arguments.isSearch) {
            this.hideEmptyView()
            presenter.searchSongs(event.keyword, null)
        }
    }

    fun requestRecordPermission(callback: () -> Unit) {
        requireScreenActivity().requestPermissions(listOf(Permission(Manifest.permission.RECORD_AUDIO, BaseApplication.instance)), false) {
            // The result can arrive after the fragment is detached or its view destroyed, and then
            // it is dropped. Granted runs the callback, NotRequest hands off to
            // PermissionUtils.requestRecordAudio, and any other state shows a toast.
            if (context != null && bindingHolder.hasBinding()) {
                when (it) {
                    PermissionState.Granted -> callback()
                    PermissionState.NotRequest -> PermissionUtils.requestRecordAudio(this)
                    else -> showToast("需要开启录音权限才能进入歌房K歌!")
                }
            }
        }
    }

    override fun isSwipeBackEnabled(): Boolean =
        false

    override fun isNavigationBarHidden2(): Boolean =
        true
}
