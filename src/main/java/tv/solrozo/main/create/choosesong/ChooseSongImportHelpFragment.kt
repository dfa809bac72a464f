/*
 * Shows a static full-screen help page for importing songs. It has a top bar whose left back icon
 * calls onBackPressed, and a help picture that Glide loads into helpImageView. The screen takes no
 * arguments and is paired with an empty presenter.
 */
package tv.solrozo.main.create.choosesong

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import tv.solrozo.base.DefaultNoneArgumentsScreenFragment
import tv.solrozo.main.base.GlideApp
import tv.solrozo.main.create.R
import tv.solrozo.main.create.databinding.CreateChooseSongImportHelpFragmentBinding

class ChooseSongImportHelpFragment : DefaultNoneArgumentsScreenFragment<ChooseSongImportHelpPresenter>()  {
    override fun onCreateContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = CreateChooseSongImportHelpFragmentBinding.inflate(inflater, container, false).apply {
            topBar.apply {
                setLeftIcon(R.drawable.ui_navigation_bar_back_black)
                setLeftIconOnClickListener {
                    onBackPressed()
                }
            }

            // Glide is bound to this fragment, so the image request follows the fragment's
            // lifecycle rather than the activity's.
            GlideApp.with(this@ChooseSongImportHelpFragment).load(R.drawable.create_choose_song_import_help_desc).into(helpImageView)
        }
        return binding.root
    }

    override val needLogin: Boolean
        get() = false

    override val useLightStatusBar: Boolean
        get() = false

    override fun isFullScreenMode(): Boolean = true

    override fun isNavigationBarHidden(): Boolean {
        return true
    }
}
