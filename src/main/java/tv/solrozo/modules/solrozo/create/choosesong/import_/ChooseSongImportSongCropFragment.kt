/*
 * Shows a screen where the user picks a time span from an imported media file. The view model's
 * startTime and endTime hold the range that the whole screen shares. When the view is created,
 * setupCropAudio fills in the range, configures the crop view and registers this fragment as its
 * listener. Each crop callback writes one boundary back to the view model and calls
 * updateTimeLabels. The OK button calls presenter.startMV.
 */
package tv.solrozo.modules.solrozo.create.choosesong.import_

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import tv.solrozo.base.screen.BaseScreenFragment
import tv.solrozo.base.screen.ViewBindingHolder
import tv.solrozo.components.utils.formatDuration
import tv.solrozo.modules.solrozo.create.crop.CropAudioListener
import tv.solrozo.modules.solrozo.create.crop.CropAudioView
import tv.solrozo.modules.solrozo.databinding.SolrozoCreateChooseSongImportSongCropFragmentBinding

class ChooseSongImportSongCropFragment : BaseScreenFragment<ChooseSongImportSongCropArguments, ChooseSongImportSongCropViewModel, ChooseSongImportSongCropPresenter>(), CropAudioListener {

    private val bindingHolder = ViewBindingHolder<SolrozoCreateChooseSongImportSongCropFragmentBinding>(this)

    override fun isSwipeBackEnabled(): Boolean {
        return false
    }

    override fun isLightStatusBar(): Boolean {
        return false
    }

    override fun onCreateContentView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        navigationBar.visibility = View.GONE
        val binding = SolrozoCreateChooseSongImportSongCropFragmentBinding.inflate(inflater, container, false)
        // The binding must be stored before setupCropAudio runs, because that method reads it
        // through requireBinding.
        bindingHolder.setBinding(binding)
        setupCropAudio()

        // Confirming hands off to the presenter; the chosen range stays in the view model and is
        // not passed as an argument.
        bindingHolder.requireBinding().okButton.setOnClickListener { view ->
            presenter.startMV()
        }

        return bindingHolder.requireBinding().root
    }

    private fun onPrepareCrop() {
    }

    fun setupCropAudio() {
        // The media duration is in milliseconds, so 90000 becomes 90.0 seconds, the unit that
        // every crop call and label uses.
        val seconds = viewModel.arguments.mediaFile.duration / 1000.0
        // An end time of -1 means no range has been chosen yet: select the whole file
        if (viewModel.endTime == -1.0) {
            // When endTime is already set, the stored range is kept, so recreating the view
            // restores the user's earlier selection.
            viewModel.startTime = 0.0
            viewModel.endTime = seconds
        }

        bindingHolder.requireBinding().cropAudioView.setDuration(seconds)
        // The allowed crop span runs from 15 to 360 seconds, which is six minutes.
        bindingHolder.requireBinding().cropAudioView.setMinCropSeconds(15.0)
        bindingHolder.requireBinding().cropAudioView.setMaxCropSeconds(360.0)
        bindingHolder.requireBinding().cropAudioView.setCropAudioListener(this)
        bindingHolder.requireBinding().cropAudioView.setRange(viewModel.startTime, viewModel.endTime)
        updateTimeLabels()
    }

    @SuppressLint("SetTextI18n")
    fun updateTimeLabels() {
        // The span shown is the end minus the start; for example, a start of 10.0 and an end of
        // 40.5 give 30.5 before formatting.
        val duration = viewModel.endTime - viewModel.startTime
        bindingHolder.requireBinding().durationTextView.text = "截取时长 ${formatDuration(duration)}秒"
        bindingHolder.requireBinding().startTimeTextView.text = formatDuration(viewModel.startTime)
        bindingHolder.requireBinding().endTimeTextView.text = formatDuration(viewModel.endTime)
    }

    override fun onAudioSeekStart(cropView: CropAudioView, seconds: Double) {
        viewModel.endTime = seconds
        updateTimeLabels()
    }

    override fun onAudioSeekEnd(cropView: CropAudioView, seconds: Double) {
        viewModel.startTime = seconds
        updateTimeLabels()
    }

}
