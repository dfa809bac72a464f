/*
 * Shows a song parsed from a link, and the path for importing it. The presenter's parseUrl writes
 * its result to viewModel.audio, and the observer on that value draws the song card. Both import
 * buttons lead to one check: with no song, a dialog offers help; a free song goes to
 * presenter.startMV; any other song leads to an offer to search the shared library through
 * EventBus. A separate path asks the presenter for ad banners, shows them in a looping pager, and
 * opens and reports each click.
 */
package tv.solrozo.modules.solrozo.create.choosesong.import_

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import org.greenrobot.eventbus.EventBus
import tv.solrozo.base.BaseApplication
import tv.solrozo.base.R
import tv.solrozo.base.screen.BaseScreenFragment
import tv.solrozo.base.screen.PageNavigator
import tv.solrozo.base.screen.ViewBindingHolder
import tv.solrozo.components.ui.WebViewActivity
import tv.solrozo.components.utils.glideWithFragment
import tv.solrozo.components.utils.launchApp
import tv.solrozo.libraries.ui.DisplayUtils
import tv.solrozo.libraries.ui.dialog.AlertDialog
import tv.solrozo.libraries.ui.setRoundCornersDp
import tv.solrozo.modules.solrozo.create.choosesong.utils.SearchOnlineSongEvent
import tv.solrozo.modules.solrozo.create.components.lyricsparser.NetworkAudio
import tv.solrozo.modules.solrozo.databinding.SolrozoCreateChooseSongImportLinkFragmentBinding

class ChooseSongImportLinkFragment :
    BaseScreenFragment<ChooseSongImportLinkArguments, ChooseSongImportLinkViewModel, ChooseSongImportLinkPresenter>() {

    /**
     * Gets its binding in onCreateContentView; every requireBinding call elsewhere assumes that
     * has already run.
     */
    val bindingHolder =
        ViewBindingHolder<SolrozoCreateChooseSongImportLinkFragmentBinding>(this)

    val bannerAdapter = ADBannerAdapter(this, ::onBannerClick)

    /**
     * parseUrl also runs in onResume and whenever the fragment becomes visible, so the link is
     * parsed again each time the user comes back to this screen.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter.parseUrl(requireContext())
    }

    override fun onResume() {
        super.onResume()
        presenter.parseUrl(requireContext())
    }

    override fun onVisibilityChanged(visible: Boolean) {
        super.onVisibilityChanged(visible)
        // requireContext throws while the fragment is detached, so the getContext null check must
        // come first.
        if (visible && getContext() != null) {
            presenter.parseUrl(requireContext())
        }
    }

    override fun onCreateContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        bindingHolder.setBinding(
            SolrozoCreateChooseSongImportLinkFragmentBinding.inflate(
                inflater,
                container,
                false
            )
        )
        bindingHolder.requireBinding().coverImageView.setRoundCornersDp(
            4f,
            requireContext()
        )
        // Each platform button opens that app by its package name from MusicApp.
        bindingHolder.requireBinding().kgButton.setOnClickListener(this::openKgApp)
        bindingHolder.requireBinding().qqmusicButton.setOnClickListener(this::openQqMusicApp)
        bindingHolder.requireBinding().kugouButton.setOnClickListener(this::openKugouApp)
        bindingHolder.requireBinding().kugouCcButton.setOnClickListener(this::openKugouCcApp)
        bindingHolder.requireBinding().line2TextView.setOnClickListener(this::openHelp)
        bindingHolder.requireBinding().musicButton.setOnClickListener(this::onMusicButtonClick)
        bindingHolder.requireBinding().importButton.setOnClickListener(this::onImportButtonClick)

        // Index 10 is the start of the last six characters, "点击查看帮助", which get the red underline
        // (indices 10 to 16). If the text changes, this offset must change with it.
        val spannableString = SpannableString("2、详细的导入步骤请点击查看帮助")
        spannableString.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.base_red
                )
            ),
            10,
            spannableString.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(
            UnderlineSpan(),
            10,
            spannableString.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        bindingHolder.requireBinding().line2TextView.text = spannableString

        bindingHolder.requireBinding().bannerLoopViewPager.apply {
            // Banner spans the screen width minus 16dp margins on each side, at an 83:343 ratio
            val screenSize = DisplayUtils.getScreenSize(requireActivity())
            // Worked example: a 1080px-wide screen at 3x density has 48px margins, so width = 1080
            // − 96 = 984 and height = 984 * 83 / 343 = 238, since integer division drops the
            // remainder.
            val width =
                screenSize.width - DisplayUtils.dpToPx(BaseApplication.instance, 16f) * 2
            val height = width * 83 / 343
            (getLayoutParams() as LinearLayout.LayoutParams).also {
                it.width = width
                it.height = height
                layoutParams = it
            }
            viewPager2.offscreenPageLimit = 1
            viewPager2.adapter = bannerAdapter
        }

        viewModel.audio.observe(viewLifecycleOwner) { audio ->
            onAudioChanged(audio)
        }
        // Draws the current song at once, without waiting for the view lifecycle to start. The
        // observer will deliver the same value again, so showAudioInfo must handle repeated calls.
        viewModel.audio.value?.let {
            showAudioInfo(it)
        }

        viewModel.adBanners.observe(viewLifecycleOwner) {
            updateBanners(it)
        }
        // The result comes back through viewModel.adBanners, not as a return value.
        presenter.getAdBanner()

        return bindingHolder.requireBinding().root
    }

    private fun onBannerClick(banner: AdBanner) {
        openBanner(banner)
    }

    private fun openKgApp(view: View) {
        requireContext().launchApp(MusicApp.KG.packageName)
    }

    private fun openQqMusicApp(view: View) {
        requireContext().launchApp(MusicApp.QQMusic.packageName)
    }

    private fun openKugouApp(view: View) {
        requireContext().launchApp(MusicApp.Kugou.packageName)
    }

    private fun openKugouCcApp(view: View) {
        requireContext().launchApp(MusicApp.KugouCC.packageName)
    }

    private fun openHelp(view: View) {
        PageNavigator.openFragmentIn(
            navigator,
            ChooseSongImportHelpFragment::class.java
        )
    }

    private fun onMusicButtonClick(view: View) {
        handleImportClick()
    }

    private fun onImportButtonClick(view: View) {
        handleImportClick()
    }

    private fun onAudioChanged(audio: NetworkAudio) {
        showAudioInfo(audio)
    }

    /**
     * Reads the song at click time, so the result depends on the latest parseUrl outcome.
     */
    private fun handleImportClick() {
        val audio = viewModel.audio.value
        if (audio == null) {
            AlertDialog.Builder(this).apply {
                setTitle("提示")
                setContent("没有找到歌曲链接，请到全民K歌等音乐平台复制歌曲链接")
                setOkText("查看帮助")
                setCancelText("取消")
                setOnOkClick { dialog ->
                    dialog.dismiss()
                    PageNavigator.openFragmentIn(
                        navigator,
                        ChooseSongImportHelpFragment::class.java
                    )
                }
                setOnCancelClick { dialog ->
                    dialog.dismiss()
                }
            }.build().show()
        } else {
            // Free songs go straight to the presenter; the other branch leaves this screen only
            // through the event posted on EventBus.
            if (audio.isFree) {
                presenter.startMV(audio)
            } else {
                AlertDialog.Builder(this).apply {
                    setTitle("提示")
                    setContent("由于版权问题酷狗音乐的VIP歌曲不能导入，是否在共享曲库中搜索相同的歌曲？")
                    setOkText("搜索")
                    setCancelText("取消")
                    setOnOkClick { dialog ->
                        dialog.dismiss()
                        // Passes audio.artist as stored, without the [em] stripping that
                        // showAudioInfo does for display.
                        EventBus.getDefault().post(SearchOnlineSongEvent(audio.title, audio.artist))
                    }
                    setOnCancelClick { dialog ->
                        dialog.dismiss()
                    }
                }.build().show()
            }
        }
    }

    /**
     * Banners with a null or blank web_url do nothing, and the click is reported only when a page
     * actually opens.
     */
    fun openBanner(banner: AdBanner) {
        if (!banner.web_url.isNullOrBlank()) {
            WebViewActivity.start(requireContext(), banner.web_url)

            presenter.sendAdClickEvent(banner.id)
        }
    }

    fun showAudioInfo(audio: NetworkAudio) {
        // Shows the music button once a song exists; nothing in this class hides it again.
        bindingHolder.requireBinding().musicButton.visibility = View.VISIBLE
        glideWithFragment(this).load(audio.cover).centerCrop().into(
            bindingHolder.requireBinding().coverImageView
        )
        bindingHolder.requireBinding().musicTitleTextView.text = audio.title
        // Strip [em]...[/em] markup from the artist name
        bindingHolder.requireBinding().musicArtistTextView.text =
            audio.artist.replace("\\[em\\][^\\[]*\\[/em\\]".toRegex(), "")
    }

    /**
     * An empty list hides the pager and stops auto-play, so it never loops through blank pages.
     */
    private fun updateBanners(list: List<AdBanner>) {
        bindingHolder.requireBinding().bannerLoopViewPager.visibility =
            if (list.isEmpty()) View.GONE else View.VISIBLE
        bindingHolder.requireBinding().bannerLoopViewPager.autoPlayEnabled = list.isNotEmpty()
        bannerAdapter.setBanners(list)
    }

    override fun isNavigationBarHidden(): Boolean {
        return true
    }
}
