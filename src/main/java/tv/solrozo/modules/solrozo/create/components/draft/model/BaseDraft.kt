/*
 * Base for drafts that gives each draft a string id, a random UUID created on first use if none
 * was set, and derives from that id the draft's directory holding config.json and video.mp4.
 */
package tv.solrozo.modules.solrozo.create.components.draft.model

import java.io.File
import java.util.UUID
import tv.solrozo.base.BaseModel
import tv.solrozo.components.ui.Shape
import tv.solrozo.modules.solrozo.components.io.SolrozoFileManager

abstract class BaseDraft : BaseModel() {
    open var id: String? = null
    open var title: String = ""
    abstract var shape: Shape

    // Assigns a random id on first access if none is set yet.
    val draftId: String get() {
        return id ?: synchronized(this) {
            id ?: UUID.randomUUID().toString().also {
                id = it
            }
        }
    }

    open val logo: String
        get() = ""

    open val uploadedLogoPath: String?
        get() = null

    /**
     * Computed once at construction through draftId, so it stays tied to the id present then; a
     * later change to id does not move it.
     */
    val filesDir: File = SolrozoFileManager.getDraftDir(draftId)
    val configPath: File
        get() = File(filesDir, "config.json")
    val outputPath: File
        get() = File(filesDir, "video.mp4")

    companion object {
        fun configPathFor(id: String): File {
            return File(SolrozoFileManager.getDraftDir(id), "config.json")
        }
    }
}
