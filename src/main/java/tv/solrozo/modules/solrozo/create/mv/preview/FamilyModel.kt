/*
 * Serializable template entry made of a preview picture, a template path and a resource list, plus
 * a derived local file location for the template JSON.
 */
package tv.solrozo.modules.solrozo.create.mv.preview

import java.io.File
import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel
import tv.solrozo.base.io.FileManager
import tv.solrozo.base.io.ensureDirExists
import tv.solrozo.libraries.utils.MD5Utils
import tv.solrozo.modules.solrozo.components.io.SolrozoFileManager
import tv.solrozo.modules.solrozo.create.components.draft.model.MVConfigTemplateResource

@Serializable
class FamilyModel(
    val previewPic: String,
    val templatePath: String,
    val resource: List<MVConfigTemplateResource> = emptyList()
) : BaseModel() {
    /**
     * The path is rebuilt on each access from the MD5 of templatePath, so equal paths always share
     * one file, and the parent directory is created along the way.
     */
    val localPath: File get() {
        val fileName = FileManager.buildPath(
            "family_template", MD5Utils.md5OfString(templatePath), "json")
        val file = File(SolrozoFileManager.getResourcesDir(), fileName)
        file.parentFile?.ensureDirExists()
        return file
    }
}
