package tv.solrozo.components

import android.net.Uri
import android.os.Environment
import tv.solrozo.base.BaseApplication
import tv.solrozo.base.io.FileManager
import tv.solrozo.libraries.utils.MD5Utils
import java.io.File

object ComponentsFileManager {
    fun getSolrozoDir(): File {
        return FileManager.dcimDir.let {
            File(it, APP_DIR_NAME)
                .also { solrozoDir ->
                    if (!solrozoDir.exists()) {
                        // Creates only the last level, on every call where it is absent.
                        solrozoDir.mkdir()
                    }
                }
        }
    }

    /**
     * Thumbnails go in the module cache, not the public DCIM folder.
     */
    fun getThumbnailFile(filename: String): File {
        return File(
            getModuleFile(THUMBNAIL_DIR), filename
        )
    }

    /**
     * A relative path, "DCIM/solrozo", not an absolute file path.
     */
    fun getPublicDirPath() = Environment.DIRECTORY_DCIM + File.separator + APP_DIR_NAME

    fun getSolrozoChildFile(name: String): File {
        return getSolrozoDir().let { File(it, name) }
    }

    fun getApkCacheDir(): File = BaseApplication.instance.applicationContext.apkCacheDir

    fun getApkFile(url: String): File {
        // Hashing the URL means the same URL always maps to the same file name.
        return File(getApkCacheDir(), "${MD5Utils.md5OfString(url)}.apk")
    }

    fun getModuleDir(): File {
        return BaseApplication.instance.applicationContext.moduleDir
    }

    fun getSolrozoFile(name: String): File {
        return File(getSolrozoDir(), name)
    }

    fun getModuleFile(name: String): File = FileManager.getModuleCacheSubDir(ComponentsModule, name)

    fun getDownloadWorkDir(): File {
        return BaseApplication.instance.applicationContext.downloadWorkDir
    }

    fun getDownloadFile(url: String, extension: String? = null): File {
        // An explicit extension wins over the URL's. A URL ending in ".apk" gives "<md5>.apk". A
        // URL with no '.' in its last path segment or a blank extension gives the bare hash.
        val ext = (extension ?: urlPathExtension(url)).trim()
        val fileName = MD5Utils.md5OfString(url).let {
            if (ext.isNotEmpty()) {
                "$it.$ext"
            } else {
                it
            }
        }
        return File(getDownloadWorkDir(), fileName)
    }

    /** The extension of the URL's last path segment, e.g. "mov" for "…/clip.mov?t=1"; "" without a dot. */
    fun urlPathExtension(url: String): String {
        val path = Uri.parse(url).encodedPath ?: return ""
        return path.substringAfterLast('/').substringAfterLast('.', "")
    }

    fun getModuleTempDir(): File {
        return BaseApplication.instance.applicationContext.moduleTempDir
    }
}
