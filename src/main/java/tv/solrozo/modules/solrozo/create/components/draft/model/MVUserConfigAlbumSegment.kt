/*
 * Keeps one segment's user files and template and mirrors them into a native AlbumConfigSegment.
 * getNativeObject creates and caches the native segment, then sets its files and template config
 * for the shape. The template's native object is built from a JSON file chosen by shape. It is
 * kept until updateTemplateConfig replaces it or destroy releases it.
 */
package tv.solrozo.modules.solrozo.create.components.draft.model

import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import tv.solrozo.base.BaseModel
import tv.solrozo.components.ui.Shape
import tv.solrozo.renderer.library.json.Document
import tv.solrozo.renderer.renderer.mv.AlbumConfigSegment
import tv.solrozo.renderer.renderer.mv.AlbumTemplateConfig

@Serializable
class MVUserConfigAlbumSegment(
    var files: MutableList<MVUserFile> = mutableListOf(),
    var templateConfig: MVConfigTemplate,
) : BaseModel() {
    @Transient
    var _nativeObject: AlbumConfigSegment? = null
    @Transient
    var templateNativeObject: AlbumTemplateConfig? = null

    private fun createNativeObject(): AlbumConfigSegment {
        return AlbumConfigSegment().init()
    }

    // 创建模板json文件document
    private fun createTemplateJsonDocument(template: MVConfigTemplate, shape: Shape): Document {
        // The shape picks the template file: R16_9 uses localPathH, R1_1 uses localPathS and R9_16
        // uses localPathV.
        val localPathH = when (shape) {
            Shape.R16_9 -> template.localPathH
            Shape.R1_1 -> template.localPathS
            Shape.R9_16 -> template.localPathV
        }
        return Document.parseFile(localPathH.absolutePath)
    }

    private fun setNativeObjectValue(segment: AlbumConfigSegment, shape: Shape) {
        segment.setFiles(files.map {
            it.getNativeObject(false, shape, null)
        }.toTypedArray())
        // The template is only built when none exists, so a later call with another shape keeps
        // the old template unless updateTemplateConfig runs first.
        if (templateNativeObject == null) {
            updateTemplateConfig(shape)
        }
        templateNativeObject?.let {
            segment.setTemplateConfig(it)
        }
    }

    fun destroy() {
        files.forEach { it.destroy() }
        files.clear()

        templateNativeObject?.__destroy__()
        templateNativeObject = null

        _nativeObject?.__destroy__()
        _nativeObject = null
    }

    fun getNativeObject(shape: Shape): AlbumConfigSegment {
        return (_nativeObject ?: createNativeObject()).also {
            _nativeObject = it

            setNativeObjectValue(it, shape)
        }
    }

    // 更新模板配置
    fun updateTemplateConfig(shape: Shape) {
        // 清理旧的
        templateNativeObject?.let {
            it.__destroy__()
        }
        // 创建新的
        val document = createTemplateJsonDocument(templateConfig, shape)
        // The parsed document is released as soon as init returns, and only the
        // AlbumTemplateConfig is kept.
        templateNativeObject = AlbumTemplateConfig().init(document).also {
            document.__destroy__()
        }
    }

}
