/*
 * Holds a serializable overlay segment, a list of overlay files plus an optional template, and
 * lazily builds the matching native renderer objects for a given shape. getNativeObject reuses one
 * cached segment and refills its files on each call, but parses the template JSON only when no
 * native template exists yet. updateTemplateConfig rebuilds that template, and destroy frees the
 * files and both native objects; the native fields are transient, so they are never serialized.
 */
package tv.solrozo.modules.solrozo.create.components.draft.model

import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import tv.solrozo.base.BaseModel
import tv.solrozo.components.ui.Shape
import tv.solrozo.renderer.library.json.Document
import tv.solrozo.renderer.renderer.mv.OverlayConfigSegment
import tv.solrozo.renderer.renderer.mv.OverlayTemplateConfig

@Serializable
class MVUserOverlaySegmentConfig(var files: MutableList<MVUserOverlayFile> = mutableListOf(), var templateConfig: MVConfigTemplate?) : BaseModel() {
    @Transient
    private var _nativeObject: OverlayConfigSegment? = null

    @Transient
    private var _templateNativteObject: OverlayTemplateConfig? = null

    private fun createNativeObject(): OverlayConfigSegment {
        return OverlayConfigSegment().init()
    }

    private fun createTemplateJsonDocument(template: MVConfigTemplate, shape: Shape): Document {
        // The shape picks which of the template's three local files is parsed.
        val filePath = when (shape) {
            Shape.R16_9 -> template.localPathH
            Shape.R1_1 -> template.localPathS
            Shape.R9_16 -> template.localPathV
        }

        return Document.parseFile(filePath.absolutePath)
    }

    private fun setNativeObjectValue(segment: OverlayConfigSegment, shape: Shape) {
        segment.setFiles(files.map { it.getNativeObject(shape) }.toTypedArray())
        // Once built, the template is kept even if a later call passes another shape; call
        // updateTemplateConfig to rebuild it.
        if (_templateNativteObject == null) {
            updateTemplateConfig(shape)
        }

        segment.setTemplateConfig(_templateNativteObject)
    }

    fun destroy() {
        files.forEach { file -> file.destroy() }
        files.clear()
        _templateNativteObject?.__destroy__()
        _templateNativteObject = null
        _nativeObject?.__destroy__();
        _nativeObject = null
    }

    fun getNativeObject(shape: Shape): OverlayConfigSegment {
        val segment = _nativeObject ?: createNativeObject()
        _nativeObject = segment
        setNativeObjectValue(segment, shape)
        return segment
    }

    fun updateTemplateConfig(shape: Shape) {
        // The old native template is freed first; without a templateConfig the field ends up null.
        _templateNativteObject?.__destroy__()
        val doc = this.templateConfig?.let { createTemplateJsonDocument(it, shape) }
        // The parsed document is only needed while building the native template config
        _templateNativteObject = doc?.run {
            val `object` = OverlayTemplateConfig().init(this)
            this.__destroy__()
            `object`
        }
    }
}
