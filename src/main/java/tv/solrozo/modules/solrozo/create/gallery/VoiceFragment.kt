/*
 * Shows a list of voices for choosing a singer and connects the adapter's play and use buttons to
 * the presenter and view model. When the view is created, it attaches the list, observes
 * voiceItems, renderSong and loading, and then asks the presenter to load the voices. Play stops
 * the player and switches playingPosition. Use records the item on the view model and the draft,
 * removes MVPreviewFragment and posts RenderSongChange. A non-null renderSong is handled once and
 * then cleared, and loading shows or dismisses a blocking MusicDialog.
 */
package tv.solrozo.modules.solrozo.create.gallery

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter4.BaseQuickAdapter
import com.lxj.xpopup.XPopup
import org.greenrobot.eventbus.EventBus
import tv.solrozo.base.screen.BaseScreenFragment
import tv.solrozo.base.screen.PageNavigator
import tv.solrozo.base.screen.ViewBindingHolder
import tv.solrozo.base.stat.StatUtils
import tv.solrozo.libraries.ui.setDebouncedClickListener
import tv.solrozo.modules.solrozo.R
import tv.solrozo.modules.solrozo.create.mv.preview.MVPreviewFragment
import tv.solrozo.modules.solrozo.databinding.SolrozoGalleryVoiceFragmentBinding

class VoiceFragment :
    BaseScreenFragment<VoiceArguments, VoiceViewModel, VoicePresenter>() {

    private var musicDialog: MusicDialog? = null

    private val bindingHolder = ViewBindingHolder<SolrozoGalleryVoiceFragmentBinding>(this)
    private val binding get() = bindingHolder.requireBinding()

    /**
     * The adapter is built along with the fragment, but itemUsed reads viewModel only when rows
     * bind.
     */
    private val voiceAdapter = VoiceAdapter(::itemUsed).apply {
        addOnItemChildClickListener(R.id.ivPlay, ::onPlayClick)
        addOnItemChildClickListener(R.id.btUse, ::onUseClick)
    }

    override val fragmentBackgroundColor: Int? get() {
        return Color.parseColor("#0D0D13")
    }

    override fun isSwipeBackEnabled(): Boolean = true

    override fun isLightStatusBar(): Boolean = false

    override fun isNavigationBarHidden2(): Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        bindingHolder.binding = SolrozoGalleryVoiceFragmentBinding.inflate(inflater, container, false)

        binding.ivBack.setDebouncedClickListener {
            onBackClick(it)
        }

        binding.rvVoice.adapter = voiceAdapter

        // Observers are tied to viewLifecycleOwner, so they stop when the view is destroyed and
        // register again when it is recreated.
        viewModel.voiceItems.observe(viewLifecycleOwner) {
            submitVoices(it)
        }

        viewModel.renderSong.observe(viewLifecycleOwner) {
            onRenderSongChanged(it)
        }

        viewModel.loading.observe(viewLifecycleOwner) {
            toggleMusicDialog(it)
        }

        presenter.loadVoiceList()

        return binding.root
    }

    private fun onBackClick(view: View) {
        PageNavigator.finishWithNavigator(navigator)
    }

    /**
     * After the song is applied it is reset to null, so a re-attached observer receiving the
     * latest value does not start the gallery a second time.
     */
    private fun onRenderSongChanged(song: RenderSong?) {
        song?.let {
            applyRenderSong(it)
            viewModel.renderSong.postValue(null)
        }
    }

    private fun applyRenderSong(song: RenderSong) {
        // Rows are refreshed only in create mode, because outside it itemUsed always returns false
        // and no button style can change.
        if (viewModel.isInCreate) {
            voiceAdapter.notifyDataSetChanged()
        }
        presenter.startGallery(song)
    }

    private fun toggleMusicDialog(loading: Boolean) {
        if (loading) {
            // Back presses and outside touches cannot close the dialog, so it stays until loading
            // turns false.
            val xPopup = XPopup.Builder(context)
                .hasShadowBg(false)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .isDestroyOnDismiss(true)
                .asCustom(MusicDialog(this, DialogPage.Render))
                .show()
            // If show() returns anything other than a MusicDialog, this stores null and the later
            // dismiss does nothing.
            musicDialog = xPopup as? MusicDialog
        } else {
            musicDialog?.dismiss()
            musicDialog = null
        }
    }

    private fun onPlayClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        val data = adapter.getItem(position) as VoiceItem? ?: return

        onItemPlayClick(data, position)
    }

    private fun onItemPlayClick(item: VoiceItem, position: Int) {
        // The player is always stopped first. For example, if row 2 is playing, tapping row 2 sets
        // playingPosition to -1, while tapping row 4 plays row 4 and sets it to 4.
        presenter.stopPlayer()
        if (position != voiceAdapter.playingPosition) {

            presenter.playUrl(item.play_url)
            voiceAdapter.playingPosition = position
        } else {
            voiceAdapter.playingPosition = -1
        }
        // A full refresh is needed because the old row and the new row both change their icons.
        voiceAdapter.notifyDataSetChanged()
    }

    private fun onUseClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        val item = adapter.getItem(position) as VoiceItem? ?: return
        onItemUseClick(item)
    }

    private fun onItemUseClick(item: VoiceItem) {

        presenter.viewModel.selectedItem = item
        // itemUsed compares rows against this songId, so the refresh below restyles the use
        // buttons.
        presenter.viewModel.songId = item.singer_id

        voiceAdapter.notifyDataSetChanged()

        presenter.viewModel.mvDraftScopedData.draft.userConfig.singer = item

        PageNavigator.removeFragmentIn(navigator, MVPreviewFragment::class.java, false)

        EventBus.getDefault().post(RenderSongChange())

        StatUtils.trackEventWithAccount("gallery_select_singer", mapOf("name" to item.name))

    }

    /**
     * Outside create mode no row is marked as used, whatever songId holds.
     */
    private fun itemUsed(singerId: String): Boolean {
        if (!viewModel.isInCreate) {
            return false
        }
        return singerId == viewModel.songId
    }

    private fun submitVoices(items: List<VoiceItem>?) {
        voiceAdapter.submitList(items)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The dialog is closed together with the view so that it does not outlive the layout it
        // was shown over.
        musicDialog?.dismiss()
        musicDialog = null
    }
}
