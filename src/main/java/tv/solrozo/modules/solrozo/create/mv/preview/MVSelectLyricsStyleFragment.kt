/*
 * Drives the lyrics-style editing screen for a music-video draft, where the user picks text
 * colour, outline colour, a preset style, a font family, a size step and, for some templates, a
 * speed value, and sees them on preview text views. Four index properties route every selection to
 * one of two sets of view-model fields, chosen by viewModel.enabled, so one set of lists can edit
 * either the title or the subtitle line of Header templates. Colour taps call syncStyleColors to
 * find a matching preset, and style taps call applyStyle to push the preset's colours back into
 * the colour lists. restoreSelections repaints the preview from stored indices, and
 * scrollToSelectedItems centres and highlights the current items. The presenter loads fonts and
 * styles, downloads font files and saves on the Done button.
 */
package tv.solrozo.modules.solrozo.create.mv.preview

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.Rect
import android.graphics.Typeface
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import kotlin.math.roundToInt
import org.greenrobot.eventbus.EventBus
import tv.solrozo.base.R
import tv.solrozo.base.screen.BaseScreenFragment
import tv.solrozo.base.screen.PageNavigator
import tv.solrozo.base.screen.ViewBindingHolder
import tv.solrozo.libraries.ui.DisplayUtils
import tv.solrozo.libraries.ui.setRoundCorners
import tv.solrozo.libraries.ui.view.Button
import tv.solrozo.modules.solrozo.create.components.MVRenderTemplateType
import tv.solrozo.modules.solrozo.create.components.draft.model.MVOnlineSongType
import tv.solrozo.modules.solrozo.create.mv.view.SizeStepView
import tv.solrozo.modules.solrozo.databinding.SolrozoCreateMvSelectLyricsStyleFragmentBinding

/**
 * The screen's arguments, view model and presenter come from the three type parameters, and the
 * view model holds all selection state, so the fragment mostly keeps view objects.
 */
class MVSelectLyricsStyleFragment : BaseScreenFragment<MVSelectLyricsStyleArguments, MVSelectLyricsStyleViewModel, MVSelectLyricsStylePresenter>() {


    /**
     * Holds the inflated binding; hasBinding is checked in async callbacks because they may return
     * after the view is gone.
     */
    private val bindingHolder = ViewBindingHolder<SolrozoCreateMvSelectLyricsStyleFragmentBinding>(this)

    /**
     * Adapters are kept as fields so applyStyle, syncStyleColors and scrollToSelectedItems can
     * move their selection and redraw items from outside the click callbacks.
     */
    private var textColorAdapter: LyricsStyleColorAdapter? = null

    private var borderColorAdapter: LyricsStyleColorAdapter? = null

    private var fontFamilyAdapter: LyricsStyleFontFamilyAdapter? = null

    private var styleAdapter: LyricsStyleStyleAdapter? = null

    /**
     * Layout managers are kept so the lists can later be scrolled to put the selected item near
     * the centre of the screen.
     */
    private var fontFamilyLayoutManager: LinearLayoutManager? = null

    private var styleLayoutManager: LinearLayoutManager? = null
    private var textColorLayoutManager: LinearLayoutManager? = null
    private var borderColorLayoutManager: LinearLayoutManager? = null

    /**
     * Each colour list's decoration carries the selected position, which is moved along with the
     * index on every change.
     */
    private var textColorDecoration: ColorItemDecoration? = null

    private var borderColorDecoration: ColorItemDecoration? = null

    /**
     * Builds the whole screen in one pass: toolbar, listeners, the four lists, the Header, Lyrics
     * or other layout, then the initial selection restore. The restore runs only after every
     * adapter and decoration exists, because it reads and updates them.
     */
    override fun onCreateContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        navigationBar.clearRightViews()
        addDoneButton()

        // The binding must be set before any requireBinding call below, or those calls would fail.
        bindingHolder.setBinding(SolrozoCreateMvSelectLyricsStyleFragmentBinding.inflate(inflater, container, false))

        val subtitle = buildSubtitleText()
        bindingHolder.requireBinding().subtitleTextView.text = subtitle

        // A size-step change stores the new step in viewModel.animationIndex and rescales the
        // preview text from it.
        bindingHolder.requireBinding().sizeStepView.setOnSizeStepChangeListener(object : SizeStepView.OnSizeStepChangeListener {

            override fun onStepChanged(view: SizeStepView, position: Int) {
                viewModel.animationIndex = position
                updateTextSize()
            }
        })

        val decimalFormat = DecimalFormat("#.##", DecimalFormatSymbols(Locale.US))
        bindingHolder.requireBinding().speedSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {

            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Maps progress onto a range starting at 0.8; for example, progress 37 gives 0.37
                // + 0.8, which formats as "1.17".
                val value = progress / 100.0 + 0.8
                val text = decimalFormat.format(value)
                bindingHolder.requireBinding().speedTextView.text = text
                // The value stored is the rounded text, not the raw double, so the view model
                // keeps at most two decimals, matching what the label shows.
                viewModel.opacity = text.toDouble()
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {

            }
        })

        // Both colour lists use their own decoration built with 2dp converted to pixels; the text
        // list is set up first, then the border list the same way.
        textColorDecoration = ColorItemDecoration(DisplayUtils.dpToPx(requireContext(), 2.0f).toFloat())
        textColorLayoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        bindingHolder.requireBinding().colorRecyclerView.layoutManager = textColorLayoutManager
        bindingHolder.requireBinding().colorRecyclerView.addItemDecoration(textColorDecoration!!)
        // A text-colour tap writes through textColorIndex, so the choice lands in
        // selectedColorIndex or shadowIndex depending on which line is being edited.
        textColorAdapter = LyricsStyleColorAdapter(viewModel.textColors) { adapter, position ->
            //点了色块位置与原来一样就不动
            if (textColorIndex == position) return@LyricsStyleColorAdapter

            val oldPosition = textColorIndex
            //设置高亮
            textColorDecoration?.position = position
            textColorIndex = position
            // Both the old and the new item are redrawn so the highlight moves off the previous
            // swatch and onto the tapped one.
            adapter.notifyItemChanged(oldPosition)
            adapter.notifyItemChanged(position)

            //设置字体颜色
            setTextColor(parseColor(viewModel.textColors[position].color))

            // After the colour changes, the style list is re-selected to the preset, if any, whose
            // colour pair now matches.
            syncStyleColors()

            // With no matching style and no border colour beyond the first entry, the border is
            // reset to transparent.
            if (styleIndex == -1 && borderColorIndex < 1) {
                setBorderColor(Color.TRANSPARENT)
            }
        }
        bindingHolder.requireBinding().colorRecyclerView.adapter = textColorAdapter

        borderColorDecoration = ColorItemDecoration(DisplayUtils.dpToPx(requireContext(), 2.0f).toFloat())
        borderColorLayoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        bindingHolder.requireBinding().borderColorRecyclerView.layoutManager = borderColorLayoutManager
        bindingHolder.requireBinding().borderColorRecyclerView.addItemDecoration(borderColorDecoration!!)
        // The border-colour callback mirrors the text-colour one, with the roles of the two lists
        // swapped.
        borderColorAdapter = LyricsStyleColorAdapter(viewModel.outlineColors) { adapter, position ->
            //点了色块位置与原来一样就不动
            if (borderColorIndex == position) return@LyricsStyleColorAdapter

            val oldPosition = borderColorIndex
            //设置高亮
            borderColorDecoration?.position = position
            borderColorIndex = position
            adapter.notifyItemChanged(oldPosition)
            adapter.notifyItemChanged(position)

            // An outline entry with no colour string maps to 0, which equals Color.TRANSPARENT, so
            // that entry removes the outline.
            setBorderColor(
                if (viewModel.outlineColors[position].color.isEmpty()) 0
                else parseColor(viewModel.outlineColors[position].color)
            )

            syncStyleColors()

            // With no matching preset and the text list on its first entry or none, the text is
            // reset to the base white colour.
            if (styleIndex == -1 && textColorIndex < 1) {
                setTextColor(ContextCompat.getColor(requireContext(), R.color.base_white))
            }
        }
        bindingHolder.requireBinding().borderColorRecyclerView.adapter = borderColorAdapter

        styleLayoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        bindingHolder.requireBinding().styleRecyclerView.layoutManager = styleLayoutManager
        val paddingLeft = DisplayUtils.dpToPx(requireContext(), 14.0f)
        // The first style item gets 16dp of left spacing and each later item 14dp, so the list
        // starts with a wider margin.
        bindingHolder.requireBinding().styleRecyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {

            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                val pos = parent.getChildAdapterPosition(view)
                if (pos == 0) {
                    outRect.left = DisplayUtils.dpToPx(requireContext(), 16.0f)
                } else
                    outRect.left = paddingLeft
            }
        })
        // A style tap updates styleIndex and the adapter's selectedPosition, redraws old and new
        // items, then applyStyle copies the preset's colours into the colour lists and the
        // preview.
        styleAdapter = LyricsStyleStyleAdapter(this, viewModel.styles) { adapter, index ->
            if (styleIndex == index)
                return@LyricsStyleStyleAdapter

            val oldPosition = styleIndex
            styleIndex = index
            adapter.selectedPosition = index
            // If nothing was selected before, oldPosition is the value styleIndex held, for
            // example -1 after syncStyleColors found no match.
            adapter.notifyItemChanged(oldPosition)
            adapter.notifyItemChanged(index)

            applyStyle()
        }
        bindingHolder.requireBinding().styleRecyclerView.adapter = styleAdapter


        fontFamilyLayoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        bindingHolder.requireBinding().fontFamilyRecyclerView.layoutManager = fontFamilyLayoutManager

        val fontFamilyPaddingLeft = DisplayUtils.dpToPx(requireContext(), 10.0f)
        bindingHolder.requireBinding().fontFamilyRecyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {

            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                val pos = parent.getChildAdapterPosition(view)
                if (pos == 0) {
                    outRect.left = DisplayUtils.dpToPx(requireContext(), 16.0f)
                } else
                    outRect.left = fontFamilyPaddingLeft
            }
        })
        // A font tap either applies the default typeface at once or waits for the presenter to
        // download the font; the old index is captured first so the right item is redrawn later.
        fontFamilyAdapter = LyricsStyleFontFamilyAdapter(this, viewModel.fontFamilies) { adapter, index ->
            if (fontFamilyIndex == index)
                return@LyricsStyleFontFamilyAdapter

            val oldIndex = fontFamilyIndex
            val fontFamily = viewModel.fontFamilies[index]
            // The first entry with no resource files stands for the system default typeface, so
            // nothing is downloaded for it.
            if (index == 0 && fontFamily.resource.isEmpty()) {
                fontFamilyIndex = index
                setTypeface(Typeface.DEFAULT)
                adapter.selectedPosition = index
                adapter.notifyItemChanged(oldIndex)
                adapter.notifyItemChanged(index)
            } else
                presenter.downloadFontFamilyResource(fontFamily) {
                    // The download may finish after the view has been destroyed; without this
                    // check requireBinding would fail.
                    if (bindingHolder.hasBinding().not()) return@downloadFontFamilyResource

                    fontFamilyIndex = index
                    // Only the first resource file of the font family is loaded, from its local
                    // path.
                    setTypeface(Typeface.createFromFile(fontFamily.resource[0].getLocalPath()))
                    adapter.selectedPosition = index
                    adapter.notifyItemChanged(oldIndex)
                    adapter.notifyItemChanged(index)
                }
        }
        bindingHolder.requireBinding().fontFamilyRecyclerView.adapter = fontFamilyAdapter

        // Tapping the title switches editing to the title: enabled becomes true, so all four index
        // properties now read and write the title's view-model fields.
        bindingHolder.requireBinding().titleTextView.setOnClickListener {
            if (viewModel.enabled)
                return@setOnClickListener

            // drawLine marks which of the two lines is being edited.
            bindingHolder.requireBinding().titleTextView.drawLine = true
            bindingHolder.requireBinding().subtitleTextView.drawLine = false
            viewModel.enabled = true
            // The lists are re-scrolled and redrawn because the index properties now return the
            // other line's values.
            scrollToSelectedItems()
        }
        // Tapping the subtitle is the reverse: enabled becomes false, and the index properties
        // switch to the subtitle's fields.
        bindingHolder.requireBinding().subtitleTextView.setOnClickListener {
            if (viewModel.enabled.not())
                return@setOnClickListener

            bindingHolder.requireBinding().titleTextView.drawLine = false
            bindingHolder.requireBinding().subtitleTextView.drawLine = true
            viewModel.enabled = false
            scrollToSelectedItems()
        }

        // The layout depends on the template's renderer type: Header shows the title and subtitle
        // pair, Lyrics shows one lyric line, and any other type shows three lines plus the speed
        // control.
        if (viewModel.arguments.parentTemplate.renderer_type == MVRenderTemplateType.Header.value) {
            bindingHolder.requireBinding().headContainer.visibility = View.VISIBLE
            bindingHolder.requireBinding().lyricsContainer.visibility = View.GONE

            bindingHolder.requireBinding().titleTextView.drawBorder = true
            bindingHolder.requireBinding().subtitleTextView.drawBorder = true

            bindingHolder.requireBinding().speedContainer.visibility = View.GONE

            //标记当前选中的标题或字幕
            if (viewModel.enabled)
                bindingHolder.requireBinding().titleTextView.drawLine = true
            else
                bindingHolder.requireBinding().subtitleTextView.drawLine = true
        } else if (viewModel.arguments.parentTemplate.renderer_type == MVRenderTemplateType.Lyrics.value) {
            // Lyrics templates preview a single line, so the second and third lines and the speed
            // control are hidden.
            bindingHolder.requireBinding().headContainer.visibility = View.GONE
            bindingHolder.requireBinding().lyricsContainer.visibility = View.VISIBLE

            bindingHolder.requireBinding().twoTextView.visibility = View.GONE
            bindingHolder.requireBinding().threeTextView.visibility = View.GONE

            bindingHolder.requireBinding().speedContainer.visibility = View.GONE

            bindingHolder.requireBinding().oneTextView.drawBorder = true
        } else {
            // Any other renderer type shows all three lyric lines and the speed control, each with
            // a border.
            bindingHolder.requireBinding().headContainer.visibility = View.GONE
            bindingHolder.requireBinding().lyricsContainer.visibility = View.VISIBLE

            bindingHolder.requireBinding().twoTextView.visibility = View.VISIBLE
            bindingHolder.requireBinding().threeTextView.visibility = View.VISIBLE

            bindingHolder.requireBinding().speedContainer.visibility = View.VISIBLE

            bindingHolder.requireBinding().oneTextView.drawBorder = true
            bindingHolder.requireBinding().twoTextView.drawBorder = true
            bindingHolder.requireBinding().threeTextView.drawBorder = true
        }

        // With no font list loaded yet, the presenter fetches fonts and styles first and the
        // restore runs in its callback, guarded by hasBinding; otherwise the presenter restores
        // its state synchronously before the fragment repaints.
        if (viewModel.fontFamilies.isEmpty()) {
            presenter.getFontsAndStyle {
                if (bindingHolder.hasBinding()) {
                    scrollToSelectedItems()
                    restoreSelections()
                }
            }
        } else {
            presenter.restoreSelections()
            scrollToSelectedItems()
            restoreSelections()
        }

        return bindingHolder.requireBinding().root
    }

    /**
     * Builds the two-line subtitle text from the draft's audio config. Both labels use the song
     * wording when onlineData is null or its songType is Song; otherwise the second label depends
     * on whether the draft has any recordings.
     */
    private fun buildSubtitleText(): String {
        val audioConfig = viewModel.mvDraftScopedData.draft.songConfig.audio
        val composer =
            if (audioConfig.onlineData == null || audioConfig.onlineData?.songType == MVOnlineSongType.Song)
                "演唱者"
            else
                "作者"
        val productor =
            if (audioConfig.onlineData == null || audioConfig.onlineData?.songType == MVOnlineSongType.Song)
                "制片人"
            else {
                val recordings = viewModel.mvDraftScopedData.draft.userConfig.recordings
                if (recordings.isEmpty()) "制作" else "诵读"
            }

        // Each line is a label, a full-width colon and the same fixed text, joined by a newline.
        return "%s：小昔\n%s：小昔".format(composer, productor)
    }

    /**
     * Color.parseColor throws on a malformed string, so runCatching turns any failure into white
     * instead of a crash; for example, "#FF0000" yields opaque red and "red#" yields white.
     */
    fun parseColor(colorString: String): Int {
        return runCatching {
            Color.parseColor(colorString)
        }.getOrDefault(Color.WHITE)
    }

    /**
     * Routes the outline-colour selection: while viewModel.enabled is true it is
     * selectedOutlineIndex, otherwise strokeIndex.
     */
    var borderColorIndex: Int
        get() = if (viewModel.enabled) viewModel.selectedOutlineIndex else viewModel.strokeIndex
        set(value) {
            if (viewModel.enabled)
                viewModel.selectedOutlineIndex = value
            else
                viewModel.strokeIndex = value
        }

    /**
     * Routes the text-colour selection: selectedColorIndex while enabled, otherwise shadowIndex.
     */
    var textColorIndex: Int
        get() = if (viewModel.enabled) viewModel.selectedColorIndex else viewModel.shadowIndex
        set(value) {
            if (viewModel.enabled)
                viewModel.selectedColorIndex = value
            else
                viewModel.shadowIndex = value
        }

    /**
     * Routes the font-family selection: selectedFamilyIndex while enabled, otherwise alignment.
     */
    var fontFamilyIndex: Int
        get() = if (viewModel.enabled) viewModel.selectedFamilyIndex else viewModel.alignment
        set(value) {
            if (viewModel.enabled)
                viewModel.selectedFamilyIndex = value
            else
                viewModel.alignment = value
        }

    /**
     * Routes the style selection: selectedStyleIndex while enabled, otherwise spacing.
     */
    var styleIndex: Int
        get() = if (viewModel.enabled) viewModel.selectedStyleIndex else viewModel.spacing
        set(value) {
            if (viewModel.enabled)
                viewModel.selectedStyleIndex = value
            else
                viewModel.spacing = value
        }

    override fun isSwipeBackEnabled(): Boolean = false

    /**
     * Adds a 62 by 30 dp right-aligned Done button with an 18dp right margin to the navigation
     * bar, after the bar's right views were cleared in onCreateContentView.
     */
    private fun addDoneButton() {
        val doneButtonLayoutParams = Toolbar.LayoutParams(Toolbar.LayoutParams.WRAP_CONTENT, Toolbar.LayoutParams.WRAP_CONTENT)
        doneButtonLayoutParams.gravity = Gravity.RIGHT
        doneButtonLayoutParams.rightMargin = DisplayUtils.dpToPx(requireContext(), 18.0f)
        val doneButton = Button(requireContext())
        doneButton.setWidth(DisplayUtils.dpToPx(requireContext(), 62.0f))
        doneButton.setHeight(DisplayUtils.dpToPx(requireContext(), 30.0f))
        doneButton.titleColor = resources.getColor(R.color.base_text_white)
        doneButton.text = "完成"
        doneButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f)
        doneButton.setBackgroundColor(resources.getColor(R.color.base_red))
        doneButton.setRoundCorners()
        // Clicking Done asks the presenter to save. Its callback posts SelectLyricsStyleEvent,
        // then finishes the page on the UI thread.
        navigationBar.addViewWithListener(
            view = doneButton,
            doneButtonLayoutParams
        ) {
            presenter.save {
                // The event is posted before the callback's argument is checked, so listeners are
                // notified whatever that argument is.
                EventBus.getDefault().post(SelectLyricsStyleEvent())

                activity?.runOnUiThread {
                    // The page closes only when the callback's argument is null and the view still
                    // exists; otherwise it stays open.
                    if (it == null && bindingHolder.hasBinding()) {
                        PageNavigator.finishWithNavigator(navigator)
                    }
                }
            }
        }
    }

    /**
     * For Header templates only the line being edited gets the colour; for the others all three
     * lyric lines do, including hidden ones.
     */
    private fun setTextColor(color: Int) {
        if (viewModel.arguments.parentTemplate.renderer_type == MVRenderTemplateType.Header.value) {
            if (viewModel.enabled)
                bindingHolder.requireBinding().titleTextView.setTextColor(color)
            else
                bindingHolder.requireBinding().subtitleTextView.setTextColor(color)
        } else {
            bindingHolder.requireBinding().oneTextView.setTextColor(color)
            bindingHolder.requireBinding().twoTextView.setTextColor(color)
            bindingHolder.requireBinding().threeTextView.setTextColor(color)
        }
    }

    /**
     * Applies the typeface with the same routing as setTextColor: one Header line chosen by
     * enabled, or all three lyric lines.
     */
    fun setTypeface(typeface: Typeface?) {
        if (viewModel.arguments.parentTemplate.renderer_type == MVRenderTemplateType.Header.value) {
            if (viewModel.enabled)
                bindingHolder.requireBinding().titleTextView.typeface = typeface
            else
                bindingHolder.requireBinding().subtitleTextView.typeface = typeface
        } else {
            bindingHolder.requireBinding().oneTextView.typeface = typeface
            bindingHolder.requireBinding().twoTextView.typeface = typeface
            bindingHolder.requireBinding().threeTextView.typeface = typeface
        }
    }

    /**
     * Sets borderColor with the same routing; 0 gives a transparent outline.
     */
    fun setBorderColor(color: Int) {
        if (viewModel.arguments.parentTemplate.renderer_type == MVRenderTemplateType.Header.value) {
            if (viewModel.enabled)
                bindingHolder.requireBinding().titleTextView.borderColor = color
            else
                bindingHolder.requireBinding().subtitleTextView.borderColor = color
        } else {
            bindingHolder.requireBinding().oneTextView.borderColor = color
            bindingHolder.requireBinding().twoTextView.borderColor = color
            bindingHolder.requireBinding().threeTextView.borderColor = color
        }
    }

    /**
     * Scales the base sizes by the presenter's ratio for the current step, in dp; for example,
     * footerSize 16 with ratio 1.25 gives 20dp on every lyric line.
     */
    fun updateTextSize() {
        val ratio = presenter.indexToSizeRatio(viewModel.animationIndex).toFloat()
        if (viewModel.arguments.parentTemplate.renderer_type == MVRenderTemplateType.Header.value) {
            bindingHolder.requireBinding().titleTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, viewModel.titleSize * ratio)
            bindingHolder.requireBinding().subtitleTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, viewModel.subtitleSize * ratio)
        } else {
            bindingHolder.requireBinding().oneTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, viewModel.footerSize * ratio)
            bindingHolder.requireBinding().twoTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, viewModel.footerSize * ratio)
            bindingHolder.requireBinding().threeTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, viewModel.footerSize * ratio)
        }
    }

    /**
     * Copies the selected preset's colours into both colour lists and the preview. It does nothing
     * when styleIndex is outside the style list, such as -1.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun applyStyle() {
        val preStyleIndex = styleIndex
        val style = viewModel.styles.getOrNull(preStyleIndex) ?: return
        val oldFontColorIndex = textColorIndex
        val oldOutlineColorIndex = borderColorIndex

        //有设置过相应颜色
        if (style.text.isNotEmpty()) {
            // The presenter maps the preset's colour strings back to positions in the text and
            // outline lists.
            val fontColorIndex = presenter.indexOfTextColor(style.text)
            val outlineColorIndex = presenter.indexOfBorderColor(style.border)
            textColorIndex = fontColorIndex
            textColorDecoration?.position = fontColorIndex
            borderColorIndex = outlineColorIndex
            borderColorDecoration?.position = outlineColorIndex
            textColorAdapter?.notifyItemChanged(fontColorIndex)
            borderColorAdapter?.notifyItemChanged(outlineColorIndex)

            // Scrolls so the swatch sits about 15dp left of the screen middle; for example, a
            // 1080px wide screen at density 3 gives 540 - 45 = 495px.
            val centerPosition = DisplayUtils.getScreenSize(requireActivity()).width / 2 - DisplayUtils.dpToPx(requireContext(), 15.0f)
            textColorLayoutManager?.scrollToPositionWithOffset(fontColorIndex, centerPosition)
            borderColorLayoutManager?.scrollToPositionWithOffset(outlineColorIndex, centerPosition)

            setTextColor(parseColor(style.text))
            setBorderColor(if (style.border.isEmpty()) 0 else parseColor(style.border))
        } else {
            //颜色选了默认
            textColorIndex = 0
            textColorDecoration?.position = 0
            borderColorIndex = 0
            borderColorDecoration?.position = 0

            // A preset without a text colour resets both lists to their first entry and shows base
            // white text with a transparent outline.
            setTextColor(ContextCompat.getColor(requireContext(), R.color.base_text_white))
            setBorderColor(ContextCompat.getColor(requireContext(), R.color.base_transparent))
        }

        // The previously selected swatches are redrawn last so their highlights clear in both
        // branches.
        textColorAdapter?.notifyItemChanged(oldFontColorIndex)
        borderColorAdapter?.notifyItemChanged(oldOutlineColorIndex)
    }

    /**
     * Re-selects the preset that matches the current text and outline colour pair; an index
     * outside either list counts as no colour.
     */
    fun syncStyleColors() {
        val textColor = viewModel.textColors.getOrNull(textColorIndex)?.color.orEmpty()
        val outlineColor = viewModel.outlineColors.getOrNull(borderColorIndex)?.color.orEmpty()
        val preStyleIndex = styleIndex
        // The result can be -1 when no preset matches, which the colour callbacks test to reset
        // the other colour.
        val nextStyleIndex = presenter.indexOfStyle(textColor, outlineColor)

        styleIndex = nextStyleIndex
        styleAdapter?.selectedPosition = nextStyleIndex
        styleAdapter?.notifyItemChanged(preStyleIndex)
        styleAdapter?.notifyItemChanged(nextStyleIndex)
    }

    /**
     * Repaints the preview from the stored indices, then shows any error through showError instead
     * of crashing, for example when Typeface.createFromFile cannot read a font file. Order
     * matters: the preset colours are applied first, then the single text and outline colours
     * overwrite them when set.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun restoreSelections() {
        runCatching {
            bindingHolder.requireBinding().speedTextView.text = viewModel.opacity.toString()
            // Inverse of the seek-bar mapping; for example, speed 1.17 gives 117 - 80 = 37.
            bindingHolder.requireBinding().speedSeekBar.progress = (viewModel.opacity * 100 - 80).roundToInt()
            bindingHolder.requireBinding().sizeStepView.setCursor(viewModel.animationIndex)
            updateTextSize()

            val fontFamilyIndex = fontFamilyIndex
            val fontFamily = viewModel.fontFamilies.getOrNull(fontFamilyIndex)
            val fontFamilyResource = fontFamily?.resource?.getOrNull(0)
            if (fontFamilyResource != null) {
                setTypeface(Typeface.createFromFile(fontFamilyResource.getLocalPath()))
            }

            val styleIndex = styleIndex
            val style = viewModel.styles.getOrNull(styleIndex)
            if (style != null && style.text.isNotEmpty()) {
                setTextColor(parseColor(style.text))
                setBorderColor(if (style.border.isEmpty()) 0 else parseColor(style.border))
            }

            // Running after the preset, a stored text colour wins over the preset's text colour.
            val fontColorIndex = textColorIndex
            val fontColor = viewModel.textColors.getOrNull(fontColorIndex)
            if (fontColor != null && fontColor.color.isNotEmpty()) {
                setTextColor(parseColor(fontColor.color))
            }

            val outlineColorIndex = borderColorIndex
            val outlineColor = viewModel.outlineColors.getOrNull(outlineColorIndex)
            if (outlineColor != null && outlineColor.color.isNotEmpty()) {
                setBorderColor(parseColor(outlineColor.color))
            }

            // The steps above followed enabled and so reached only one Header line. This block
            // applies the subtitle's own fields (alignment, spacing, shadowIndex, strokeIndex)
            // directly to the subtitle, so both lines show their stored look.
            if (viewModel.arguments.parentTemplate.renderer_type == MVRenderTemplateType.Header.value) {
                val fontFamilyAlignment = viewModel.fontFamilies.getOrNull(viewModel.alignment)
                val fontFamilyAlignmentResource = fontFamilyAlignment?.resource?.getOrNull(0)
                if (fontFamilyAlignmentResource != null) {
                    bindingHolder.requireBinding().subtitleTextView.typeface =
                        Typeface.createFromFile(fontFamilyAlignmentResource.getLocalPath())
                }

                val styleSpacing = viewModel.styles.getOrNull(viewModel.spacing)
                if (styleSpacing != null && styleSpacing.text.isNotEmpty()) {
                    bindingHolder.requireBinding().subtitleTextView.setTextColor(parseColor(styleSpacing.text))
                    bindingHolder.requireBinding().subtitleTextView.borderColor = parseColor(styleSpacing.border)
                }

                val fontColorShadow = viewModel.textColors.getOrNull(viewModel.shadowIndex)
                if (fontColorShadow != null && fontColorShadow.color.isNotEmpty()) {
                    bindingHolder.requireBinding().subtitleTextView.setTextColor(parseColor(fontColorShadow.color))
                }

                val outlineColorStroke = viewModel.outlineColors.getOrNull(viewModel.strokeIndex)
                if (outlineColorStroke != null && outlineColorStroke.color.isNotEmpty()) {
                    bindingHolder.requireBinding().subtitleTextView.borderColor = parseColor(outlineColorStroke.color)
                }
            }
        }.onFailure {
            // Any exception from the steps above stops the rest of the restore and is reported
            // here.
            showError(it)
        }
    }

    /**
     * Reads the four index properties once, for the line being edited, then moves each highlight
     * and selected position and scrolls every list to centre its selection.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun scrollToSelectedItems() {
        val fontFamilyIndex = fontFamilyIndex
        val styleIndex = styleIndex
        val fontColorIndex = textColorIndex
        val outlineColorIndex = borderColorIndex

        // Decorations and adapter positions are set before the data-set refresh below, so the
        // redraw shows the new highlights.
        borderColorDecoration?.position = outlineColorIndex
        textColorDecoration?.position = fontColorIndex
        fontFamilyAdapter?.selectedPosition = fontFamilyIndex
        styleAdapter?.selectedPosition = styleIndex

        // Each list subtracts a different dp amount from half the screen width, so its selected
        // item lands about centred.
        val centerPosition = DisplayUtils.getScreenSize(requireActivity()).width / 2

        fontFamilyLayoutManager?.scrollToPositionWithOffset(fontFamilyIndex, centerPosition - DisplayUtils.dpToPx(requireContext(), 39.0f))
        styleLayoutManager?.scrollToPositionWithOffset(styleIndex, centerPosition - DisplayUtils.dpToPx(requireContext(), 20.0f))
        textColorLayoutManager?.scrollToPositionWithOffset(fontColorIndex, centerPosition - DisplayUtils.dpToPx(requireContext(), 15.0f))
        borderColorLayoutManager?.scrollToPositionWithOffset(outlineColorIndex, centerPosition - DisplayUtils.dpToPx(requireContext(), 15.0f))

        // Every item in all four lists is redrawn, which clears highlights from the other line's
        // selection after a title or subtitle switch.
        textColorAdapter?.notifyDataSetChanged()
        borderColorAdapter?.notifyDataSetChanged()
        fontFamilyAdapter?.notifyDataSetChanged()
        styleAdapter?.notifyDataSetChanged()
    }
}
