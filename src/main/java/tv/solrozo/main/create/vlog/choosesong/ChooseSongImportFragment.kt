/*
 * Hosts three import sources for choosing a song: a link, a local video and a local audio. Each
 * has a tab button and a child fragment, and all three fragments share one container. onCreate
 * adds or recovers the fragments, and onCreateContentView builds the buttons and wires their
 * clicks. Each select method marks one button and shows only its fragment, hiding the other two.
 * Window focus changes reach the link fragment only while its tab is selected.
 */
package tv.solrozo.main.create.vlog.choosesong

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import tv.solrozo.base.DefaultNoneArgumentsScreenFragment
import tv.solrozo.main.create.R
import tv.solrozo.main.create.databinding.CreateVlogChooseSongImportFragmentBinding

/**
 * onCreate finds restored children by these tags, so each tag must stay distinct and unchanged
 * across recreation.
 */
private const val LINK_FRAGMENT_TAG = "LINK_FRAGMENT_TAG"
private const val VIDEO_FRAGMENT_TAG = "VIDEO_FRAGMENT_TAG"
private const val AUDIO_FRAGMENT_TAG = "AUDIO_FRAGMENT_TAG"

class ChooseSongImportFragment :
    DefaultNoneArgumentsScreenFragment<ChooseSongImportPresenter>() {

    /**
     * The buttons are assigned in onCreateContentView. Any code that reads them earlier, such as
     * onWindowFocusChanged, would throw for an uninitialized lateinit property.
     */
    private lateinit var linkButton: ChooseSongImportTabButton
    private lateinit var localVideoButton: ChooseSongImportTabButton
    private lateinit var localAudioButton: ChooseSongImportTabButton
    /**
     * The fragments are assigned in onCreate, which runs before onCreateContentView, so the select
     * methods can show and hide them.
     */
    private lateinit var linkFragment: ChooseSongImportLinkFragment
    private lateinit var videoFragment: ChooseSongImportVideoFragment
    private lateinit var audioFragment: ChooseSongImportAudioFragment

    override fun isChild(): Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Reuse fragments restored by the fragment manager, otherwise add new ones.
        childFragmentManager.beginTransaction().apply {
            // The tag lookup runs only when there is saved state. If the lookup returns null, or
            // the `as?` cast fails on an unexpected type, a new fragment is created and added. A
            // fragment that was found is not added again, so the container never holds duplicates.
            linkFragment = (if (savedInstanceState != null) {
                childFragmentManager.findFragmentByTag(LINK_FRAGMENT_TAG) as? ChooseSongImportLinkFragment
            } else null)
                ?: ChooseSongImportLinkFragment().also {
                    add(R.id.fragment_container, it, LINK_FRAGMENT_TAG)
                }

            videoFragment = (if (savedInstanceState != null) {
                childFragmentManager.findFragmentByTag(VIDEO_FRAGMENT_TAG) as? ChooseSongImportVideoFragment
            } else null)
                ?: ChooseSongImportVideoFragment().also {
                    add(R.id.fragment_container, it, VIDEO_FRAGMENT_TAG)
                }

            audioFragment = (if (savedInstanceState != null) {
                childFragmentManager.findFragmentByTag(AUDIO_FRAGMENT_TAG) as? ChooseSongImportAudioFragment
            } else null)
                ?: ChooseSongImportAudioFragment().also {
                    add(R.id.fragment_container, it, AUDIO_FRAGMENT_TAG)
                }
        }.commit()
    }

    override fun onCreateContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding stays local; only the root and the wrapped views live on through the button
        // fields.
        val binding = CreateVlogChooseSongImportFragmentBinding.inflate(inflater, container, false)

        linkButton = ChooseSongImportTabButton(
            context = requireContext(),
            container = binding.linkImportButton,
            iconImageView = binding.linkImportButtonIconImageView,
            titleTextView = binding.linkImportButtonTitleTextView,
            normalIconDrawableRes = R.drawable.create_vlog_choose_song_import_link,
            selectedIconDrawableRes = R.drawable.create_vlog_choose_song_import_link_selected
        )

        localVideoButton = ChooseSongImportTabButton(
            context = requireContext(),
            container = binding.localVideoButton,
            iconImageView = binding.localVideoButtonIconImageView,
            titleTextView = binding.localVideoButtonTitleTextView,
            normalIconDrawableRes = R.drawable.create_vlog_choose_song_import_local_video,
            selectedIconDrawableRes = R.drawable.create_vlog_choose_song_import_local_video_selected
        )

        localAudioButton = ChooseSongImportTabButton(
            context = requireContext(),
            container = binding.localAudioButton,
            iconImageView = binding.localAudioButtonIconImageView,
            titleTextView = binding.localAudioButtonTitleTextView,
            normalIconDrawableRes = R.drawable.create_vlog_choose_song_import_local_audio,
            selectedIconDrawableRes = R.drawable.create_vlog_choose_song_import_local_audio_selected
        )

        // Clicks are set on the container views that ChooseSongImportTabButton wraps, not on the
        // icon or title views.
        linkButton.container.setOnClickListener {
            selectLinkButton()
        }

        localVideoButton.container.setOnClickListener {
            selectVideoButton()
        }

        localAudioButton.container.setOnClickListener {
            selectAudioButton()
        }

        // Every view creation starts on the link tab, even when another tab was selected before
        // recreation.
        selectLinkButton()

        return binding.root
    }

    /**
     * The button flags and the fragment visibility change together, so the visible fragment always
     * matches the single selected button. The other two select methods mirror this pattern.
     */
    private fun selectLinkButton() {
        linkButton.isSelected = true
        localVideoButton.isSelected = false
        localAudioButton.isSelected = false

        childFragmentManager.beginTransaction().apply {
            show(linkFragment)
            hide(videoFragment)
            hide(audioFragment)
        }.commit()
    }

    private fun selectVideoButton() {
        linkButton.isSelected = false
        localVideoButton.isSelected = true
        localAudioButton.isSelected = false

        childFragmentManager.beginTransaction().apply {
            hide(linkFragment)
            show(videoFragment)
            hide(audioFragment)
        }.commit()
    }

    private fun selectAudioButton() {
        linkButton.isSelected = false
        localVideoButton.isSelected = false
        localAudioButton.isSelected = true

        childFragmentManager.beginTransaction().apply {
            hide(linkFragment)
            hide(videoFragment)
            show(audioFragment)
        }.commit()
    }

    /**
     * Only the link fragment gets focus changes, and only while the link tab is selected. The
     * video and audio fragments never receive them.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)

        if (linkButton.isSelected) linkFragment.onWindowFocusChanged(hasFocus)
    }
}
