/*
 * Maps the module's files to File paths under the application context. Directory getters forward
 * to this package's Context extensions, and file getters join a name onto one of those
 * directories. Most getters that take a filename or relative path call ensureDirExists on the
 * parent. Cache entries for URIs and URLs are named by MD5Utils.md5 of their string form, plus an
 * optional index and extension, so the same source always maps to the same file name.
 * migrateWorkDir moves an older work folder into the current location only when the current one is
 * empty.
 */
package tv.solrozo.modules.solrozo.components.io

import android.net.Uri
import java.io.File
import tv.solrozo.base.BaseApplication
import tv.solrozo.base.io.ensureDirExists
import tv.solrozo.libraries.utils.MD5Utils
import tv.solrozo.libraries.utils.isFileUri

object SolrozoFileManager {

    //<editor-fold desc="转换歌词">

    fun getTransformLyricsDir(): File {
        return BaseApplication.instance.applicationContext.getTransformLyricsDir()
    }


    /**
     * A filename containing slashes gets its intermediate folders, since ensureDirExists runs on
     * the parent. The returned file itself is left for the caller to create.
     */
    fun getTransformLyricsFile(filename: String): File {
        return File(getTransformLyricsDir(), filename).apply {
            parentFile?.ensureDirExists()
        }
    }

    //</editor-fold>

    //<editor-fold desc="Work目录迁移">

    fun migrateWorkDir() {
        // The old location is filesDir/work. The current one comes from getWorkDir, which ensures
        // it exists before it is listed.
        val oldWork = File(BaseApplication.instance.applicationContext.filesDir, workDirName)
        if (oldWork.exists()) {
            val oldList = getWorkDir().list()
            // The move happens only when list() returns an empty array. A null result (not a
            // directory, or an I/O error) or any existing entry leaves both folders as they are,
            // so content already in the current folder is kept.
            if (oldList != null && oldList.isEmpty()) {
                // The empty current folder is deleted first so the rename has a free target name.
                getWorkDir().delete()
                oldWork.renameTo(getWorkDir())
            }
        }
    }

    //</editor-fold>

    //<editor-fold desc="cache目录">


    fun getRootDir(): File {
        return BaseApplication.instance.applicationContext.getRootDir()
    }

    fun getCdnDir(): File {
        return BaseApplication.instance.applicationContext.getCdnDir()
    }

    fun getCdnFile(relativePath: String): File {
        return File(getCdnDir(), relativePath).apply {
            parentFile?.ensureDirExists()
        }
    }

    fun getConfigDir(): File {
        return BaseApplication.instance.applicationContext.getConfigDir()
    }

    /**
     * The name is only the hash of the url, with no extension. The folder is already ensured by
     * getConfigDir.
     */
    fun getConfigFileForUrl(url: String): File {
        return File(getConfigDir(), MD5Utils.md5(url))
    }

    //</editor-fold>

    //<editor-fold desc="filesDir目录">

    fun getModuleDir(): File {
        return BaseApplication.instance.applicationContext.getModuleDir()
    }


    fun getAudioDir(): File {
        return BaseApplication.instance.applicationContext.getAudioDir()
    }

    fun getAudioFile(filename: String): File {
        return File(getAudioDir(), filename).apply {
            parentFile?.ensureDirExists()
        }
    }

    fun getWorkDir(): File {
        return BaseApplication.instance.applicationContext.getWorkDir()
    }

    fun getWorkFilesDir(): File {
        return BaseApplication.instance.applicationContext.getWorkFilesDir()
    }

    /**
     * Unlike the file getters, this ensures the draft folder itself, so the folder exists on
     * return.
     */
    fun getDraftDir(draftId: String): File {
        return File(getWorkDir(), draftId).apply {
            ensureDirExists()
        }
    }

    fun getLyricsDir(): File {
        return BaseApplication.instance.applicationContext.getLyricsDir()
    }

    fun getLyricsFile(filename: String): File {
        return File(getLyricsDir(), filename).apply {
            parentFile?.ensureDirExists()
        }
    }

    fun getResourcesDir(): File {
        return BaseApplication.instance.applicationContext.getResourcesDir()
    }

    fun getLocalDir(): File {
        return BaseApplication.instance.applicationContext.getLocalDir()
    }

    fun getRewriteLyricsDir(): File {
        return BaseApplication.instance.applicationContext.getRewriteLyricsDir()
    }

    fun getRewriteLyricsFile(filename: String): File {
        return File(getRewriteLyricsDir(), filename).apply {
            parentFile?.ensureDirExists()
        }
    }

    fun getTemplateDir(): File {
        return BaseApplication.instance.applicationContext.getTemplateDir()
    }

    fun getTemplateFile(filename: String): File {
        return File(getTemplateDir(), filename).apply {
            parentFile?.ensureDirExists()
        }
    }

    //</editor-fold>

    //<editor-fold desc="scene目录">


    fun getLocalCompressDir(): File {
        return BaseApplication.instance.applicationContext.getLocalCompressDir()
    }

    fun getCompressDir(): File {
        return BaseApplication.instance.applicationContext.getCompressDir()
    }

    fun getUriCacheFile(
        uri: Uri,
        index: Int?,
        extension: String? = null,
    ): File {
        // Null and an empty string both fall back to the extension of a file uri's path. For other
        // schemes the name stays without an extension.
        var ext = extension ?: ""
        if (ext.isEmpty() && uri.isFileUri) {
            ext = File(uri.path ?: "").extension
        }

        // Example: a file uri ending in clip.mp4 with index 3 gives <md5>_3.mp4, and with a null
        // index it gives <md5>.mp4.
        val name = StringBuilder()
        name.append(MD5Utils.md5(uri.toString()))
        index?.apply {
            name.append("_$index")
        }
        if (ext.isNotEmpty()) {
            name.append(".$ext")
        }

        return File(getLocalCompressDir(), name.toString())
    }

    fun getUriTempFile(uri: Uri, index: Int?, extension: String? = null): File {
        var ext = extension ?: ""
        if (ext.isEmpty() && uri.isFileUri) {
            ext = File(uri.path ?: "").extension
        }

        val name = StringBuilder()
        name.append(MD5Utils.md5(uri.toString()))
        index?.apply {
            name.append("_$index")
        }
        // The _temp marker sits before the extension, so the same uri and index 3 give
        // <md5>_3_temp.mp4 next to the cache file <md5>_3.mp4 in local_compress.
        name.append("_temp")
        if (ext.isNotEmpty()) {
            name.append(".$ext")
        }

        return File(getLocalCompressDir(), name.toString())
    }

    fun getSceneDir(): File {
        return BaseApplication.instance.applicationContext.getSceneDir()
    }

    /**
     * Uses the same naming as getUriCacheFile without an index, but in the scene folder. A file
     * uri whose path is null keeps no extension.
     */
    fun getSceneUriFile(uri: Uri, extension: String? = null): File {
        var ext = extension ?: ""
        if (ext.isEmpty()) {
            uri.takeIf { it.isFileUri }?.apply {
                path?.let { ext = File(it).extension }
            }
        }
        return File(getSceneDir(), MD5Utils.md5(uri.toString()) + if (ext.isNotEmpty()) ".$ext" else "")
    }

    fun getSceneUrlFile(url: String, extension: String? = null): File {
        // Only null derives the extension from the text after the last dot of the URL's last path
        // segment; an empty string keeps the name extensionless. Example: ".../clip.mp4" gives "<md5>.mp4".
        val ext = extension ?: (Uri.parse(url).lastPathSegment?.substringAfterLast(".", "") ?: "")
        return File(getSceneDir(), MD5Utils.md5(url) + if (ext.isNotEmpty()) ".$ext" else "")
    }
    //</editor-fold>


}
