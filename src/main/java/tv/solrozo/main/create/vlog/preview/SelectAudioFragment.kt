/*
 * Child screen that shows the work's current audio track (title, formatted duration and cover
 * image) and opens the song chooser from its button. It reads the VLog work data from the scoped
 * data store under the ScriptFragment scope. Because of that, it sees the same work object other
 * screens edit. refresh reads that data again on every resume, so a song picked in the chooser
 * appears after returning.
 */
package tv.solrozo.main.create.vlog.preview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import tv.solrozo.base.NoneArgumentsScreenFragment
import tv.solrozo.base.scopeId
import tv.solrozo.main.base.GlideApp
import tv.solrozo.main.create.databinding.CreateVlogPreviewSelectAudioFragmentBinding
import tv.solrozo.main.create.vlog.choosesong.ChooseSongFragment
import tv.solrozo.main.create.vlog.model.VLogWorkScopedData
import tv.solrozo.main.create.vlog.script.ScriptFragment

class SelectAudioFragment : NoneArgumentsScreenFragment<SelectAudioViewModel, SelectAudioPresenter>() {

    private lateinit var titleTextView: TextView
    private lateinit var durationTextView: TextView
    private lateinit var coverImageView: ImageView

    override fun isChild(): Boolean {
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This must run before onResume, because refresh reads vLogWorkScopedData and the field is
        // lateinit. The scope key is the ScriptFragment class, not this fragment's.
        viewModel.vLogWorkScopedData =
            this.scopedDataStoreManager.getScopedData(
                scopeId(ScriptFragment::class.java),
                VLogWorkScopedData::class.java
            )
    }

    override fun onCreateContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = CreateVlogPreviewSelectAudioFragmentBinding.inflate(inflater, container, false)

        titleTextView = binding.titleTextView
        durationTextView = binding.durationTextView
        coverImageView = binding.coverImageView

        binding.selectButton.setOnClickListener {
            navigator.pushScreen(ChooseSongFragment::class.java)
        }

        return binding.root
    }

    override fun onResume() {
        super.onResume()

        refresh()
    }

    /**
     * Reads title, duration and cover from the shared work each time it runs. Formatting the
     * duration is delegated to the presenter, and the Glide request is bound to this fragment.
     */
    fun refresh() {
        titleTextView.text = viewModel.vLogWorkScopedData.work.userConfig.audio.title
        durationTextView.text =
            presenter.getDurationString(viewModel.vLogWorkScopedData.work.userConfig.audio.duration)

        GlideApp.with(this)
            .load(viewModel.vLogWorkScopedData.work.userConfig.audio.cover)
            .into(coverImageView)
    }
}
