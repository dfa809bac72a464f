/*
 * Shows a single help image on a page with a close icon in the top bar, with the navigation bar
 * hidden, swipe-back off and light status bar mode off.
 */
package tv.solrozo.modules.solrozo.create.choosesong.import_

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import tv.solrozo.base.screen.BaseScreenFragment
import tv.solrozo.components.R
import tv.solrozo.components.utils.glideWithFragment
import tv.solrozo.modules.solrozo.databinding.SolrozoCreateChooseSongImportHelpFragmentBinding

class ChooseSongImportHelpFragment :
    BaseScreenFragment<ChooseSongImportHelpArguments, ChooseSongImportHelpViewModel, ChooseSongImportHelpPresenter>() {

    override fun isSwipeBackEnabled(): Boolean {
        return false
    }

    override fun isNavigationBarHidden(): Boolean {
        return true
    }

    override fun isLightStatusBar(): Boolean {
        return false
    }

    override fun onCreateContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = SolrozoCreateChooseSongImportHelpFragmentBinding.inflate(
            inflater,
            container,
            false
        )
        binding.topBar.setLeftIcon(R.drawable.components_icon_left_black_close)
        // Because swipe-back is off, this icon leaves the screen through onBackPressed.
        binding.topBar.setLeftIconOnClickListener {
            onBackPressed()
        }

        // The image comes from the module's own R, named in full because the imported R belongs to
        // components and supplies the close icon.
        glideWithFragment(this).load(
            tv.solrozo.modules.solrozo.R.drawable.solrozo_create_choose_song_import_help_desc
        ).into(binding.helpImageView)
        return binding.root
    }
}
