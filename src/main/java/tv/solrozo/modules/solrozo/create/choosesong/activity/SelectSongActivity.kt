/*
 * Lists the songs of one activity and starts creation from the song the user taps. initData asks
 * the view model for the songs of activityId, and the songList observer set up in initViews passes
 * each update to songAdapter. A tap downloads lyrics, hands the audio and activityId to
 * CreateManager, then records the song in history, all behind a non-cancelable loading dialog. A
 * WorkPublishEvent delivered on the main thread closes the screen, so the activity stays
 * registered on EventBus from initViews until onDestroy.
 */
package tv.solrozo.modules.solrozo.create.choosesong.activity

import androidx.lifecycle.viewModelScope
import com.therouter.router.Autowired
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import tv.solrozo.base.BaseVMActivity
import tv.solrozo.base.utils.ToastUtils
import tv.solrozo.components.WorkPublishEvent
import tv.solrozo.modules.solrozo.create.choosesong.utils.MVChooseSongHistory
import tv.solrozo.modules.solrozo.create.choosesong.utils.OnlineSongUtils
import tv.solrozo.modules.solrozo.create.components.CreateManager
import tv.solrozo.modules.solrozo.create.components.draft.model.MVAudio
import tv.solrozo.modules.solrozo.databinding.SolrozoActivitySelectSongBinding

class SelectSongActivity : BaseVMActivity<SongViewModel, SolrozoActivitySelectSongBinding>() {

    /**
     * Set by SelectSongActivity__TheRouter__Autowired when a parser returns a value; otherwise it
     * stays 0.
     */
    @Autowired
    var activityId: Int = 0

    val songAdapter = ActivitySongAdapter()

    override fun initViews() {
        // Must be paired with the unregister in onDestroy, or EventBus keeps a reference to the
        // finished activity.
        EventBus.getDefault().register(this)
        val data = viewModel.songList
        // With this activity as owner, updates stop once it is destroyed.
        data.observe(this) {
            songAdapter.submitList(it)
        }
    }

    override fun initListeners() {
        immersionStatusBar(binding.titleLayout, false)
        binding.ivBack.setOnClickListener {
            finish()
        }
        binding.rvSongList.adapter = songAdapter
        // getItem can return null for the position; such taps are ignored.
        songAdapter.setOnItemClickListener { _, _, position ->
            val item = songAdapter.getItem(position) ?: return@setOnItemClickListener
            startCreate(item)
        }
    }

    override fun initData() {
        viewModel.getActivitySongList(activityId)
    }

    fun startCreate(audio: MVAudio) {
        // The job runs in the view model's scope rather than one owned by this activity.
        viewModel.viewModelScope.launch {
            try {
                showLoadingNonCancelable()
                // The steps run in order: creation starts only after the lyrics download, and
                // history is updated only if both earlier steps succeed.
                OnlineSongUtils.downloadLyrics(audio)
                CreateManager.startActivityWithAudio(audio, activityId)
                MVChooseSongHistory.data.addHistory(audio)
            } catch (e: Throwable) {
                // Any Throwable from the steps skips the later ones and is shown as an error
                // toast.
                ToastUtils.showError(this@SelectSongActivity, e)
            } finally {
                // The dialog cannot be closed by the user, so it is dismissed here on both success
                // and failure.
                dismissLoadingDialog()
            }
        }
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Suppress("UNUSED_PARAMETER")
    fun onWorkPublishEvent(event: WorkPublishEvent) {
        // Any published work closes this picker.
        finish()
    }
}
