/*
 * Serializable resource record that maps its folder and name to a file under the Solrozo resources
 * directory, rejecting paths outside it and creating the parent directory first.
 */
package tv.solrozo.modules.solrozo.create.components.draft.model

import java.io.File
import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel
import tv.solrozo.base.io.FileManager
import tv.solrozo.base.io.ensureDirExists
import tv.solrozo.modules.solrozo.components.io.SolrozoFileManager

@Serializable
class MVConfigTemplateResource(
    val resource_path: String,
    val resource_md5: String,
    val resource_type: Int,
    val original_name: String,
    val original_folder: String = "local"
) : BaseModel() {
    /**
     * 获取本地文件路径
     */
    fun getLocalPath(): File {
        val relative = FileManager.buildPath(original_folder, original_name)
        val file = File(SolrozoFileManager.getResourcesDir(), relative)
        val baseDir = File(SolrozoFileManager.getResourcesDir(), ".").canonicalFile
        // Comparing canonical paths resolves ".." and links, so a folder such as "../x" lands
        // above baseDir and fails with IllegalArgumentException.
        require(file.canonicalFile.startsWith(baseDir)) {
            "Resource path is outside the resources directory"
        }
        file.parentFile?.ensureDirExists()
        return file
    }
}
