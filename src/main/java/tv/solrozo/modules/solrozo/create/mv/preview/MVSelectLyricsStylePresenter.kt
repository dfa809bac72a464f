/*
 * Backs a screen that picks font, style, text color, outline color and an animation or size for MV
 * lyric or header text. It reads and writes the draft held in scoped data shared with
 * ChooseLyricsFragment. onCreate attaches that draft, then getFontsAndStyle loads the option lists
 * and calls restoreSelections, which turns the draft's saved values back into list indexes on the
 * view model. save does the reverse: it turns those indexes into MVUserConfigCustomText values,
 * downloading font configs and the chosen sub-template, and writes them back into the draft.
 * Lookups return -1 when nothing matches, and later steps read -1 as "nothing chosen" through
 * getOrNull.
 */
package tv.solrozo.modules.solrozo.create.mv.preview

import android.os.Bundle
import java.io.FileInputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.decodeFromStream
import tv.solrozo.base.http.NetworkManager
import tv.solrozo.base.json
import tv.solrozo.base.screen.BasePresenter
import tv.solrozo.components.utils.UrlUtils
import tv.solrozo.modules.solrozo.create.chooselyrics.ChooseLyricsFragment
import tv.solrozo.modules.solrozo.create.components.MVRenderTemplateType
import tv.solrozo.modules.solrozo.create.components.ResourceDownloader
import tv.solrozo.modules.solrozo.create.components.draft.MVDraftScopedData
import tv.solrozo.modules.solrozo.create.components.draft.model.MVConfigFont
import tv.solrozo.modules.solrozo.create.components.draft.model.MVConfigTemplate
import tv.solrozo.modules.solrozo.create.components.draft.model.MVConfigTemplateResource
import tv.solrozo.modules.solrozo.create.components.draft.model.MVUserConfigCustomTemplate
import tv.solrozo.modules.solrozo.create.components.draft.model.MVUserConfigCustomText
import tv.solrozo.modules.solrozo.create.components.draft.model.MVUserConfigCustomTextTemplate
import tv.solrozo.modules.solrozo.create.components.draft.model.MVUserConfigCustomTextTemplateText

class MVSelectLyricsStylePresenter : BasePresenter<MVSelectLyricsStyleArguments, MVSelectLyricsStyleViewModel>() {
    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)

        // The draft is taken from data scoped to ChooseLyricsFragment, so edits here change the
        // draft that fragment holds. This must run before restoreSelections or save, since both
        // read mvDraftScopedData.
        viewModel.mvDraftScopedData = getScopedDataByScope(ChooseLyricsFragment::class.java, MVDraftScopedData::class.java)
    }

    /**
     * Buckets a saved size ratio into one of five slots that indexToSizeRatio maps back. Because
     * ranges are closed and checked in order, a boundary goes to the lower slot: 0.85 gives 0 and
     * 1.05 gives 2. Anything not caught, such as 1.3, gives 4.
     */
    fun ratioToIndex(ratio: Double): Int {
        return when {
            ratio in 0.0..0.85 -> 0
            ratio in 0.85..0.95 -> 1
            ratio in 0.95..1.05 -> 2
            ratio in 1.05..1.15 -> 3
            else -> 4
        }
    }

    /**
     * Inverse of ratioToIndex for the five slots, for example 3 gives 1.1, which ratioToIndex
     * turns back into 3. Any index outside 0 to 3, including -1, gives 1.2.
     */
    fun indexToSizeRatio(index: Int): Double {
        return when (index) {
            0 -> 0.8
            1 -> 0.9
            2 -> 1.0
            3 -> 1.1
            else -> 1.2
        }
    }

    fun indexOfBorderColor(borderColor: String): Int {
        return viewModel.outlineColors.indexOfFirst {
            it.color == borderColor
        }
    }


    fun indexOfTextColor(textColor: String): Int {
        return viewModel.textColors.indexOfFirst {
            it.color == textColor
        }
    }

    /**
     * A family matches only when its first resource has the same resource_md5 and original_name. A
     * null argument, a family without resources, or no match gives -1.
     */
    fun indexOfFontFamily(fontFamily: MVConfigTemplateResource?): Int {
        if (fontFamily == null) return -1

        viewModel.fontFamilies.forEachIndexed { index, familyModel ->
            if (familyModel.resource.getOrNull(0)?.resource_md5 == fontFamily.resource_md5 &&
                (familyModel.resource.getOrNull(0)?.original_name == fontFamily.original_name)) {
                return index
            }
        }

        return -1
    }

    fun indexOfStyle(textColor: String, borderColor: String): Int {
        return viewModel.styles.indexOfFirst {
            it.text == textColor && it.border == borderColor
        }
    }

    /**
     * Each lookup depends on the lists filled by getFontsAndStyle, so this runs only after they
     * are loaded. Header templates restore title and subtitle fields; other templates restore the
     * lyrics fields.
     */
    fun restoreSelections() {
        val config = viewModel.mvDraftScopedData.draft.userConfig.customTemplateConfig
        val templateText = config?.text?.text

        if (viewModel.arguments.parentTemplate.renderer_type == MVRenderTemplateType.Header.value) {
            val text = templateText?.title

            viewModel.selectedFamilyIndex = indexOfFontFamily(text?.font?.resource)

            // When no saved font matches and the first family has no resources, index 0 is chosen
            // as the empty "no font" entry.
            if (viewModel.selectedFamilyIndex == -1 && viewModel.fontFamilies.getOrNull(0)?.resource?.isEmpty() == true) {
                viewModel.selectedFamilyIndex = 0
            }

            // The combined style is looked up only when both colors are saved. Each single color
            // is then looked up on its own, so a color can be matched even when no style matches.
            if (!text?.text_color.isNullOrEmpty() && !text?.border_color.isNullOrEmpty()) {
                viewModel.selectedStyleIndex = indexOfStyle(text?.text_color ?: "", text?.border_color ?: "")
            }

            if (!text?.text_color.isNullOrEmpty()) {
                viewModel.selectedColorIndex = indexOfTextColor(text?.text_color ?: "")
            }

            if (!text?.border_color.isNullOrEmpty()) {
                viewModel.selectedOutlineIndex = indexOfBorderColor(text?.border_color ?: "")
            }

            // Falls back to style 0 only if all three indexes are still -1 and the first style has
            // empty text, which marks it as the blank entry.
            if (viewModel.selectedColorIndex == -1 && viewModel.selectedOutlineIndex == -1 && viewModel.selectedStyleIndex == -1) {
                if (viewModel.styles.getOrNull(0)?.text?.isEmpty() == true) {
                    viewModel.selectedStyleIndex = 0
                }
            }

            val subtitle = templateText?.subtitle

            // The subtitle's font, style, text color and outline indexes are kept in alignment,
            // spacing, shadowIndex and strokeIndex, the same fields save reads back for the
            // subtitle.
            viewModel.alignment = indexOfFontFamily(subtitle?.font?.resource)

            if (viewModel.alignment == -1 && viewModel.fontFamilies.getOrNull(0)?.resource?.isEmpty() == true) {
                viewModel.alignment = 0
            }

            if (!subtitle?.text_color.isNullOrEmpty() && !subtitle?.border_color.isNullOrEmpty()) {
                viewModel.spacing = indexOfStyle(subtitle?.text_color ?: "", subtitle?.border_color ?: "")
            }

            if (!subtitle?.text_color.isNullOrEmpty()) {
                viewModel.shadowIndex = indexOfTextColor(subtitle?.text_color ?: "")
            }

            if (!subtitle?.border_color.isNullOrEmpty()) {
                viewModel.strokeIndex = indexOfBorderColor(subtitle?.border_color ?: "")
            }

            if (viewModel.shadowIndex == -1 && viewModel.strokeIndex == -1 && viewModel.spacing == -1) {
                if (viewModel.styles.getOrNull(0)?.text?.isEmpty() == true) {
                    viewModel.spacing = 0
                }
            }

            val customCfg = viewModel.mvDraftScopedData.draft.userConfig.customTemplateConfig
            // The return inside forEachIndexed leaves restoreSelections at the first sub-template
            // whose id equals the saved header's id. If none match, animationIndex keeps its
            // earlier value.
            customCfg?.text?.header?.let { selectedAnimation ->
                viewModel.arguments.parentTemplate.subTemplates.forEachIndexed { index, animation ->
                    if (animation.id == selectedAnimation.id) {
                        viewModel.animationIndex = index
                        return
                    }
                }
            }
        } else {
            val text = templateText?.lyrics

            viewModel.selectedFamilyIndex = indexOfFontFamily(text?.font?.resource)

            if (viewModel.selectedFamilyIndex == -1 && viewModel.fontFamilies.getOrNull(0)?.resource?.isEmpty() == true) {
                viewModel.selectedFamilyIndex = 0
            }

            if (!text?.text_color.isNullOrEmpty() && !text?.border_color.isNullOrEmpty()) {
                viewModel.selectedStyleIndex = indexOfStyle(text?.text_color ?: "", text?.border_color ?: "")
            }

            if (!text?.text_color.isNullOrEmpty()) {
                viewModel.selectedColorIndex = indexOfTextColor(text?.text_color ?: "")
            }

            if (!text?.border_color.isNullOrEmpty()) {
                viewModel.selectedOutlineIndex = indexOfBorderColor(text?.border_color ?: "")
            }

            if (viewModel.selectedColorIndex == -1 && viewModel.selectedOutlineIndex == -1 && viewModel.selectedStyleIndex == -1) {
                if (viewModel.styles.getOrNull(0)?.text?.isEmpty() == true) {
                    viewModel.selectedStyleIndex = 0
                }
            }

            // Multi-line lyrics keep no sub-template. Instead, speed_ratio goes into opacity and
            // size_ratio is bucketed into animationIndex, so a saved 0.9 restores index 1. Both
            // ratios default to 1.0, which gives index 2.
            if (viewModel.arguments.parentTemplate.renderer_type == MVRenderTemplateType.MultiLineLyrics.value) {
                viewModel.opacity = text?.speed_ratio ?: 1.0
                val size = text?.size_ratio ?: 1.0
                viewModel.animationIndex = ratioToIndex(size)
            } else {
                val customCfg = viewModel.mvDraftScopedData.draft.userConfig.customTemplateConfig
                customCfg?.text?.lyrics?.let { selectedAnimation ->
                    viewModel.arguments.parentTemplate.subTemplates.forEachIndexed { index, animation ->
                        if (animation.id == selectedAnimation.id) {
                            viewModel.animationIndex = index
                            return
                        }
                    }
                }
            }
        }
    }

    /**
     * Fills one text block from the chosen indexes. An out-of-range index, including -1, resolves
     * to null through getOrNull instead of throwing.
     */
    private suspend fun updateMVConfigCustomText(
        templateText: MVUserConfigCustomText,
        fontFamily: Int,
        style: Int,
        textColor: Int,
        borderColor: Int
    ) {
        val font = viewModel.fontFamilies.getOrNull(fontFamily)
        val fontFile = font?.resource?.getOrNull(0)
        if (font == null || fontFile == null) {
            templateText.font = null
        } else {
            NetworkManager.download(UrlUtils.toCdnUrl(font.templatePath), font.localPath)
            val fileStream = FileInputStream(font.localPath)
            // The family's template config is downloaded to localPath and decoded as JSON. The
            // font metrics come from that file, while the resource is the family's first font
            // file.
            val config = fileStream.use { json.decodeFromStream<TempConfigFontModel>(it) }
            templateText.font = MVConfigFont(
                font = config.font,
                size = config.size,
                border_width = config.border_width,
                shadow_offset_width = config.shadow_offset_width,
                shadow_offset_height = config.shadow_offset_height,
                resource = fontFile,
            )
        }

        // A style with non-empty colors overrides the single color choices. Otherwise the single
        // list is used, where the blank entry at index 0 becomes null through ifBlank. For
        // example, style -1 and textColor 0 store a null text_color.
        val style = viewModel.styles.getOrNull(style)
        templateText.text_color = if (!style?.text.isNullOrEmpty()) {
            style?.text
        } else {
            viewModel.textColors.getOrNull(textColor)?.color?.ifBlank { null }
        }

        templateText.border_color = if (!style?.border.isNullOrEmpty()) {
            style?.border
        } else {
            viewModel.outlineColors.getOrNull(borderColor)?.color?.ifBlank { null }
        }
    }

    /**
     * Fetches both the font file and the family's template config, the file that
     * updateMVConfigCustomText later reads from localPath. A family with no resources throws
     * before anything is downloaded.
     */
    fun downloadFontFamilyResource(familyModel: FamilyModel, callback: (Throwable?) -> Unit) {
        launchWithLoading {
            val fontFile = familyModel.resource.getOrNull(0)
                ?: throw RuntimeException("未找到字体资源")
            // 下载字体文件
            NetworkManager.download(
                UrlUtils.toCdnUrl(fontFile.resource_path),
                fontFile.getLocalPath(),
            )
            // 下载自渲染模板配置的文件
            NetworkManager.download(
                UrlUtils.toCdnUrl(familyModel.templatePath),
                familyModel.localPath,
            )
            // Reached only after both downloads have returned, so null reports success.
            callback(null)
        }
    }

    /**
     * animationIndex must be a valid index into subTemplates. The download runs on Dispatchers.IO,
     * and any failure is rethrown as TemplateDownloadException with the original cause.
     */
    private suspend fun downloadTemplate(): MVConfigTemplate {
        val selectedAnimation = viewModel.arguments.parentTemplate
            .subTemplates[viewModel.animationIndex]

        val templateConfig = selectedAnimation.toMVConfigTemplate()

        withContext(Dispatchers.IO) {
            try {
                ResourceDownloader.downloadMVTemplate(templateConfig)
            } catch (throwable: Throwable) {
                throw TemplateDownloadException("模版文件下载出错", throwable)
            }
        }

        return templateConfig
    }

    fun save(callback: (Throwable?) -> Unit) {
        launchWithLoading {
            val draft = viewModel.mvDraftScopedData.draft
            // Each level of the config is reused if present or created empty, so the whole chain
            // can be assigned back at the end.
            val customTemplateConfig = draft.userConfig.customTemplateConfig ?: MVUserConfigCustomTemplate()
            val customText = customTemplateConfig.text ?: MVUserConfigCustomTextTemplate()
            val customTextTemplateText = customText.text ?: MVUserConfigCustomTextTemplateText()

            if (viewModel.arguments.parentTemplate.renderer_type == MVRenderTemplateType.Header.value) {
                // The template is downloaded before either text block is updated, so a download
                // failure ends save before the title or subtitle is changed.
                customText.header = downloadTemplate()

                val title = customTextTemplateText.title ?: MVUserConfigCustomText()

                title.size_ratio = null
                title.speed_ratio = null

                this.updateMVConfigCustomText(
                    title,
                    viewModel.selectedFamilyIndex,
                    viewModel.selectedStyleIndex,
                    viewModel.selectedColorIndex,
                    viewModel.selectedOutlineIndex,
                )

                val subtitle = customTextTemplateText.subtitle ?: MVUserConfigCustomText()

                subtitle.size_ratio = null
                subtitle.speed_ratio = null

                // The subtitle is filled from the same four fields that restoreSelections filled
                // for it.
                this.updateMVConfigCustomText(
                    subtitle,
                    viewModel.alignment,
                    viewModel.spacing,
                    viewModel.shadowIndex,
                    viewModel.strokeIndex,
                )

                customTextTemplateText.title = title
                customTextTemplateText.subtitle = subtitle
                // editor is set to the same subtitle object, not to a copy, so later changes to
                // one also show in the other.
                customTextTemplateText.editor = subtitle
            } else {
                val lyrics = customTextTemplateText.lyrics ?: MVUserConfigCustomText()

                // Multi-line lyrics store the size slot from animationIndex (for example index 4
                // gives 1.2) and opacity as speed. Other lyric templates clear both ratios and
                // download the selected sub-template.
                if (viewModel.arguments.parentTemplate.renderer_type == MVRenderTemplateType.MultiLineLyrics.value) {
                    lyrics.size_ratio = indexToSizeRatio(viewModel.animationIndex)
                    lyrics.speed_ratio = viewModel.opacity
                } else {
                    lyrics.size_ratio = null
                    lyrics.speed_ratio = null

                    customText.lyrics = downloadTemplate()
                }

                this.updateMVConfigCustomText(
                    lyrics,
                    viewModel.selectedFamilyIndex,
                    viewModel.selectedStyleIndex,
                    viewModel.selectedColorIndex,
                    viewModel.selectedOutlineIndex,
                )
                customTextTemplateText.lyrics = lyrics
            }

            // Attaches any levels created above. Without these assignments, a config that was
            // created new would never reach the draft.
            customText.text = customTextTemplateText
            customTemplateConfig.text = customText
            viewModel.mvDraftScopedData.draft.userConfig.customTemplateConfig = customTemplateConfig

            callback(null)
        }
    }

    /**
     * Replaces all four option lists with the server response and then restores the selections
     * from the draft. restoreSelections must come after the lists are filled, because every lookup
     * searches them.
     */
    fun getFontsAndStyle(callback: (Throwable?) -> Unit) {
        launchWithLoading {
            val response = NetworkManager
                .fetch(GetFontsAndStyleRequest(), GetFontsAndStyleResponse::class)
                .data

            viewModel.fontFamilies.clear()
            viewModel.fontFamilies.addAll(response.family)

            viewModel.styles.clear()
            viewModel.styles.addAll(response.style)

            viewModel.textColors.clear()
            // A blank entry is put at index 0 of both color lists. It marks "no color", which
            // updateMVConfigCustomText turns into null, and it shifts each server color one place
            // up.
            viewModel.textColors.add(TextColorModel(""))
            viewModel.textColors.addAll(response.text)

            viewModel.outlineColors.clear()
            viewModel.outlineColors.add(0, TextColorModel(""))
            viewModel.outlineColors.addAll(response.border)

            restoreSelections()
            callback(null)
        }
    }
}
