/*
 * Screen for importing content from a copied web link and turning it into a video log. In onCreate
 * it observes the view model's importUrl and meiPianInfo, writing the link text and the cover,
 * title and description views. presenter.parseUrl runs on every resume and every time the window
 * regains focus. The import button checks meiPianInfo: when it is null, an alert leads to the help
 * screen. Otherwise it calls presenter.download and hands the resulting vlog to
 * VideoManager.startVLog, with a loading view shown around each of the two steps.
 */
package tv.solrozo.main.create.vlog.choosesong

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import tv.solrozo.base.NoneArgumentsScreenFragment
import tv.solrozo.library.ui.AlertView
import tv.solrozo.library.ui.Button
import tv.solrozo.library.ui.FullScreenPopupView
import tv.solrozo.library.ui.setCornerRadiusDp
import tv.solrozo.mail.utils.openApp
import tv.solrozo.main.base.GlideApp
import tv.solrozo.main.base.model.VLogApp
import tv.solrozo.main.create.R
import tv.solrozo.main.create.choosesong.ChooseSongImportHelpFragment
import tv.solrozo.main.create.databinding.CreateVlogChooseSongImportWebpageFragmentBinding
import tv.solrozo.main.create.component.VideoManager
import tv.solrozo.renderer.Renderer

class WebPageImportFragment : NoneArgumentsScreenFragment<WebPageImportViewModel, WebPageImportPresenter>() {
    private lateinit var linkTextView: TextView
    private lateinit var coverImageView: ImageView
    private lateinit var titleTextView: TextView
    private lateinit var artistTextView: TextView
    private lateinit var importButton: Button

    override val useLightStatusBar: Boolean
        get() = false

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate, ahead of the base class's own setup.
        Renderer.setup()
        super.onCreate(savedInstanceState)

        // These observers use the fragment as owner, and LiveData delivers only once the fragment
        // is started, by which time onCreateContentView has set the lateinit views.
        viewModel.importUrl.observe(this) {
            linkTextView.text = it
        }

        viewModel.meiPianInfo.observe(this) {
            this.updateMeiPianInfo(it)
        }
    }

    override fun onResume() {
        super.onResume()
        // Together with onWindowFocusChanged, this runs parsing again, so the shown link and info
        // can change while the screen stays open.
        presenter.parseUrl(requireContext())
    }

    override fun onCreateContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = CreateVlogChooseSongImportWebpageFragmentBinding.inflate(inflater, container, false)

        this.setDarkNavigationBar(Color.BLACK)
        navigationBar.setTitleColor(getColor(R.color.base_text_white))
        title = "图文转视频"

        linkTextView = binding.linkTextView
        linkTextView.setCornerRadiusDp(4f, requireContext())
        // The views are filled from the current values right away, and the observers deliver again
        // when the fragment starts.
        linkTextView.text = viewModel.importUrl.value

        coverImageView = binding.coverImageView
        coverImageView.setCornerRadiusDp(4f, requireContext())
        titleTextView = binding.musicTitleTextView
        artistTextView = binding.musicArtistTextView

        importButton = binding.importButton

        updateMeiPianInfo(viewModel.meiPianInfo.value)

        binding.meipianButton.setOnClickListener {
            requireContext().openApp(VLogApp.MeiPian.packageName)
        }

        binding.helpButton.setOnClickListener {
            navigator.pushScreen(ChooseSongImportHelpFragment::class.java)
        }

        binding.importButton.setOnClickListener {
            // Without parsed info there is nothing to download, so an alert offers the help screen
            // instead.
            if (viewModel.meiPianInfo.value == null) {
                AlertView.Builder(requireActivity()).run {
                    setTitle("提示")
                    setContent("没有找到图文链接，请到美篇APP复制图文链接")
                    setOkButtonText("查看帮助")
                    setCancelButtonText("取消")
                    setOkAction { alertView ->
                        (alertView as FullScreenPopupView).dismiss()
                        navigator.pushScreen(ChooseSongImportHelpFragment::class.java)
                    }
                    setCancelAction { alertView ->
                        (alertView as FullScreenPopupView).dismiss()
                    }
                    build()
                }.show()
                return@setOnClickListener
            }

            showLoadingView()
            // The callback is moved to the UI thread before it touches any views. get() either
            // yields the vlog or throws, and any Throwable here, including one from startVLog,
            // becomes a toast.
            presenter.download { result ->
                requireActivity().runOnUiThread {
                    hideLoadingView()
                    try {
                        val vlog = result.get()
                        showLoadingView()
                        VideoManager.startVLog(vlog) {
                            // Uses activity?. so that a completion arriving after the fragment has
                            // been detached does nothing instead of throwing.
                            activity?.runOnUiThread {
                                hideLoadingView()
                            }
                        }
                    } catch (ex: Throwable) {
                        toast(ex)
                    }
                }
            }
        }

        return binding.root
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)

        // Only gaining focus triggers a parse; losing focus does nothing.
        if (hasFocus) {
            presenter.parseUrl(requireContext())
        }
    }

    private fun updateMeiPianInfo(info: MeiPianInfo?) {
        // A null info leaves the cover, title and description views as they were.
        if (info == null) {
            return
        }
        GlideApp.with(this).load(info.cover).centerCrop().into(coverImageView)
        titleTextView.text = info.title
        artistTextView.text = info.desc
    }

}
