/*
 * Base for a serializable work. Its random UUID id names a data directory holding config.json and
 * the output video.mp4. type, shape and template are lateinit and must be set before they are
 * read; isSetTemplate tests only template. Subclasses supply the render template type and may
 * override logo, title and the uploaded logo path.
 */
package tv.solrozo.main.create.model

import java.io.File
import java.util.UUID

import kotlinx.serialization.Serializable

import tv.solrozo.base.BaseModel
import tv.solrozo.main.create.component.RenderTemplateType
import tv.solrozo.main.io.FileManager

@Serializable
abstract class Work : BaseModel() {

    var id: String = UUID.randomUUID().toString()

    lateinit var type: WorkType

    abstract val renderTemplateType: RenderTemplateType

    lateinit var shape: Shape

    lateinit var template: TemplateInfo

    open val logo: String get() = ""

    open val title: String get() = ""

    open val uploadedLogoPath: String? get() = null

    /**
     * Recomputed on every access, so it follows id after createNewWork.
     */
    val dataDir get() = FileManager.getWorkDir(id)

    val outputPath get() = File(dataDir, OUTPUT_FILE_NAME)

    val configPath get() = File(dataDir, CONFIG_FILE_NAME)

    /**
     * Gives the work a fresh id, then copies the old directory into the new one without
     * overwriting. The old directory is kept.
     */
    fun createNewWork() {
        val oldWorkDir = dataDir
        id = UUID.randomUUID().toString()
        oldWorkDir.copyRecursively(dataDir, false)
    }

    fun isSetTemplate(): Boolean {
        return this::template.isInitialized
    }

    companion object {
        fun getConfigPath(workId: String): File = File(FileManager.getWorkDir(workId), CONFIG_FILE_NAME)
    }
}

private const val CONFIG_FILE_NAME = "config.json"

private const val OUTPUT_FILE_NAME = "video.mp4"
