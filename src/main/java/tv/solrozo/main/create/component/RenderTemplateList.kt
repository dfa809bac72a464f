/*
 * Caches one RenderTemplateType's template list in a file named after the type; save writes data
 * there, load replaces it.
 */
package tv.solrozo.main.create.component

import java.io.File
import tv.solrozo.main.io.FileManager
import tv.solrozo.main.io.ModelReader
import tv.solrozo.main.io.ModelWriter

class RenderTemplateList(
    val type: RenderTemplateType,
    var data: RenderTemplateListData = RenderTemplateListData(listOf()),
    var default: GetRenderTemplateResponse? = null
) {
    private val cachePath = File(FileManager.renderTemplateCacheDir, type.name)

    fun save() {
        ModelWriter.write(data, cachePath)
    }

    fun load() {
        // A null read resets data to an empty list, dropping any earlier in-memory contents.
        data = ModelReader.readOrNull(cachePath, RenderTemplateListData::class) ?: RenderTemplateListData(listOf())
    }
}
