/*
 * Shows a centered dialog where the user picks an optional fill style tag, types a prompt, and
 * asks to fill one segment or all of them through the two callbacks. Styles come from the config's
 * auto_fill_styles array and feed a tag list whose adapter holds the selected position. Both
 * buttons pass the selected style's tag, or null, plus the prompt text. With the guide on,
 * background taps do not dismiss, and once layout has placed the fill-all button a guide overlay
 * points at it and calls onFillAll the same way.
 */
package tv.solrozo.modules.solrozo.create.mv.popup

import android.graphics.Rect
import android.view.ViewTreeObserver
import android.widget.EditText
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import kotlinx.serialization.json.decodeFromJsonElement
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import tv.solrozo.base.baseJson
import tv.solrozo.components.config.ConfigManager
import tv.solrozo.libraries.ui.dialog.CenterDialog
import tv.solrozo.libraries.ui.view.Button
import tv.solrozo.modules.solrozo.R
import tv.solrozo.modules.solrozo.SolrozoModule
import tv.solrozo.modules.solrozo.create.mv.preview.AutoFillTextMode
import tv.solrozo.modules.solrozo.create.mv.preview.MVPreviewFragment
import tv.solrozo.modules.solrozo.create.mv.view.PreviewGuideLayout

/**
 * 视频填充弹框
 * @param selectedIndex: 选中的视频编号
 * @param guideEnabled: 是否开启引导，若引导开启，则背景点击不可消失
 */
class AutoFillAlertView(
    fragment: MVPreviewFragment,
    private val mode: AutoFillTextMode,
    var selectedIndex: Int,
    private val guideEnabled: Boolean,
    val onFillSegment: (alertView: AutoFillAlertView, tag: Int?, prompt: String) -> Unit,
    val onFillAll: (alertView: AutoFillAlertView, tag: Int?, prompt: String) -> Unit
): CenterDialog(fragment,
    R.layout.solrozo_create_mv_work_auto_alert_view, !guideEnabled, true) {
    /**
     * Kept in the same order as the tag list, so the adapter's selected position indexes into it;
     * declared before init so it exists when loadStyles fills it.
     */
    private val styles = mutableListOf<AutoFillStyle>()


    /**
     * A tap redraws only when a different tag is picked, and re-tapping the selected tag does
     * nothing, so this listener never clears the selection; referring to tagAdapter here works
     * because the lambda runs only on a later click.
     */
    private val tagAdapter: TagAdapter = TagAdapter().apply {
        setOnItemClickListener { adapter, view, position ->
            if (tagAdapter.selectedIndex != position) {
                tagAdapter.selectedIndex = position
                tagAdapter.notifyDataSetChanged()
            }
        }
    }
    
    private lateinit var promptEdit: EditText

    init {
        val fillContainer = requireViewById<ConstraintLayout>(R.id.fill_container)
        fillContainer.setOnClickListener {
            // Background taps dismiss only when the guide is off, so the guide cannot be skipped
            // this way.
            if (!guideEnabled) {
                dismiss()
            }
        }
        promptEdit = requireViewById<EditText>(R.id.etUserPrompt).also {
            // The configured prompt replaces the layout's hint only when it is non-empty.
            val prompt = SolrozoModule.config.autofill_fill_prompt
            if (!prompt.isNullOrEmpty()) {
                it.hint = prompt
            }
        }
        val fillSegmentButton = requireViewById<Button>(R.id.fill_segment_button)
        val fillAllButton = requireViewById<Button>(R.id.fill_all_button)
        val guideLayout = requireViewById<PreviewGuideLayout>(R.id.guide_layout)
        fillSegmentButton.setOnClickListener {
            // The tag is null when no style is loaded or the position lies outside the list, for
            // example position 0 with an empty style list.
            onFillSegment(this, styles.getOrNull(tagAdapter.selectedIndex)?.tag, promptEdit.text.toString())
        }
        fillAllButton.setOnClickListener {
            onFillAll(this, styles.getOrNull(tagAdapter.selectedIndex)?.tag, promptEdit.text.toString())
        }
        loadStyles()
        if (guideEnabled) {
            guideLayout.isVisible = true
            // Waits for a layout pass where the guide is attached and the fill-all button has a
            // nonzero window position, since (0,0) is taken as not yet placed, then gives the
            // guide the button's window bounds.
            guideLayout.viewTreeObserver
                .addOnGlobalLayoutListener(
                    object: ViewTreeObserver.OnGlobalLayoutListener {
                        override fun onGlobalLayout() {
                            if (!guideLayout.isAttachedToWindow) {
                                return
                            }
                            val location = IntArray(2)
                            fillAllButton.getLocationInWindow(location)
                            if (location[0] == 0 && location[1] == 0) {
                                return
                            }
                            guideLayout.fillAllButtonRect = Rect(
                                    location[0],
                                    location[1],
                                    location[0] + fillAllButton.width,
                                    location[1] + fillAllButton.height
                                )
                            // The listener is removed only after the guide reports a location, so
                            // earlier passes keep retrying; the guide is then shown once and its
                            // action reuses the fill-all arguments.
                            guideLayout.getLocation()
                            if (guideLayout.hasLocation) {
                                guideLayout.viewTreeObserver
                                    .removeOnGlobalLayoutListener(this)
                                guideLayout.showFillAllGuide{
                                    onFillAll(this@AutoFillAlertView, styles.getOrNull(tagAdapter.selectedIndex)?.tag, promptEdit.text.toString())
                                }
                            }
                        }
                    }
                )
        } else {
            guideLayout.isVisible = false
        }
    }

    private fun loadStyles() {
        val groupTag = requireViewById<Group>(R.id.groupTag)
        val tagContainer = requireViewById<RecyclerView>(R.id.tagContainer)
        tagContainer.adapter = tagAdapter
        // A missing module or key, or an empty array, hides the tag group and leaves styles empty.
        val jsonArray = ConfigManager.getConfig().modules["main"]?.jsonObject?.get("auto_fill_styles")?.jsonArray
        if (jsonArray.isNullOrEmpty()) {
            groupTag.isVisible = false
            return
        }
        // Entries are decoded one at a time and failures become null and are dropped, so three
        // entries with one undecodable still give two tags.
        val autoFillStyles = jsonArray.mapNotNull {
            runCatching { baseJson.decodeFromJsonElement<AutoFillStyle?>(it) }.getOrNull()
        }
        styles.addAll(autoFillStyles)
        // All entries may fail to decode, so the group is hidden here too.
        if (styles.isEmpty()) {
            groupTag.isVisible = false
        } else {
            groupTag.isVisible = true
            tagAdapter.submitList(styles)
        }
    }

    fun setSegmentButtonVisible(visible: Boolean) {
        requireViewById<Button>(R.id.fill_segment_button).isVisible = visible
    }

    var prompt: String
        get() = promptEdit.text?.toString() ?: ""
        set(value) {
            // An equal value is skipped so the cursor stays put; otherwise the text is replaced
            // and the cursor moved to its end, index 3 for "abc".
            if (prompt == value) return
            promptEdit.setText(value)
            promptEdit.setSelection(value.length)
        }

}
