/*
 * Lays out the app's on-disk folders and builds file paths inside them. FileManager is a singleton
 * that reaches the application Context through BaseApplication.instance and delegates to the
 * Context extension properties below, most of which build a fixed subfolder under filesDir or
 * cacheDir and create it on every access. Work folders nest under filesDir/work, and the scene,
 * download, config and template caches live under filesDir/app_cache. URL- or URI-keyed cache
 * files are named by the MD5 string of that text, so the same source maps to the same file on each
 * call. The rest of the file adds stream, byte and asset copy helpers and URI scheme checks.
 */
package tv.solrozo.main.io

import android.net.Uri
import android.os.Environment
import tv.solrozo.base.BaseApplication
import tv.solrozo.base.BaseModel
import tv.solrozo.utils.MD5Utils
import java.io.BufferedReader
import java.io.File
import java.io.InputStreamReader
import java.util.UUID
import kotlin.reflect.KClass
import android.content.Context
import android.content.res.AssetManager
import java.io.FileOutputStream
import java.io.InputStream
import java.nio.charset.Charset
import java.nio.charset.StandardCharsets

object FileManager {


    /**
     * Unlike the folder getters below, no subfolder is appended here and nothing is created.
     */
    fun getFilesDir(): File {
        return BaseApplication.instance.applicationContext.filesDir
    }

    /**
     * 应用内部缓存目录
     */
    fun getCacheDir(): File {
        return BaseApplication.instance.applicationContext.cacheDir
    }


    /**
     * App的缓存目录
     */
    fun getAppCacheDir(): File {
        val context = BaseApplication.instance.applicationContext
        // appCacheDir is filesDir/app_cache, so it sits in app storage rather than under the
        // system cacheDir.
        return context.appCacheDir
    }

    /**
     * 返回模型在本地存储的文件夹
     */
    fun getModelsDir(): File {
        val context = BaseApplication.instance.applicationContext
        return context.modelsDir
    }

    /**
     * 返回超过限制的模型缓存在本地存储的文件夹
     */
    fun getModelsCacheDir(): File {
        val context = BaseApplication.instance.applicationContext
        // modelsCacheDir is cacheDir/model, mirroring the filesDir/model layout of getModelsDir
        // under the cache root.
        return context.modelsCacheDir
    }

    /**
     * 返回临时数据缓存文件夹
     */
    fun getTempDir(): File {
        val context = BaseApplication.instance.applicationContext
        return context.tempDir
    }

    /**
     * 创作的存储目录
     */
    fun getWorkDir(): File {
        /**
         * 返回本地存储目录
         */
        val context = BaseApplication.instance.applicationContext
        // Each access re-creates work if it is missing; the data, audio, lyrics, files and
        // resources getters read this property first, so calling any of them also creates work.
        return context.workDir
    }

    /**
     * 返回work的配置数据
     */
    fun getWorkDataDir(): File {
        /**
         * 返回本地存储的配置数据文件夹
         */
        val context = BaseApplication.instance.applicationContext
        return context.workDataDir
    }


    /**
     * 字幕文件
     */
    fun getWorkLyricsDir(): File {
        /**
         * 本地存储的字幕文件文件夹
         */
        val context = BaseApplication.instance.applicationContext
        return context.workLyricsDir
    }

    /**
     * 音频文件
     */
    fun getWorkAudioDir(): File {
        val context = BaseApplication.instance.applicationContext
        return context.workAudioDir
    }

    /**
     * 外围资源文件
     */
    fun getWorkResourcesDir(): File {
        val context = BaseApplication.instance.applicationContext
        return context.workResourcesDir
    }

    /**
     * 绑定的资源文件
     */
    fun getWorkFilesDir(): File {
        val context = BaseApplication.instance.applicationContext
        return context.workFilesDir
    }


    /**
     * 本地资源文件目录
     */
    fun getWorkResourcesLocalDir(): File {
        val context = BaseApplication.instance.applicationContext
        // workResourcesLocalDir chains through workResourcesDir and workDir, so one call creates
        // work, resources and local in that order.
        return context.workResourcesLocalDir
    }


    /**
     * 本地模版资源目录
     */
    fun getWorkResourcesLocalTemplateDir(): File {
        val context = BaseApplication.instance.applicationContext
        return context.workResourcesLocalTemplateDir
    }

    /**
     * 返回App的外部Cache Dir
     */
    fun getExternalCacheDir(): File? {
        // Nullable because the platform returns null when shared storage is unavailable; callers
        // must handle null.
        return BaseApplication.instance.applicationContext.externalCacheDir
    }

    /**
     * 场景缓存的存储目录
     */
    fun getSceneCacheDir(): File {
        val context = BaseApplication.instance.applicationContext
        // Resolves to filesDir/app_cache/scene through getAppCacheSubDir, which creates it.
        return  context.sceneCacheDir
    }

    /**
     * 创作下载的缓存目录
     */
    fun getDownloadWorkCacheDir(): File {
        val context = BaseApplication.instance.applicationContext
        return  context.downloadWorkCacheDir
    }

    /**
     * 配置文件缓存目录
     */
    fun getConfigCacheDir(): File {
        val context = BaseApplication.instance.applicationContext
        return  context.configCacheDir
    }



    /**
     * 模版场景文件缓存目录
     */
    fun getRenderTemplateCacheDir(): File {
        val context = BaseApplication.instance.applicationContext
        // The result is app_cache/template, a different folder from work/resources/local/template
        // despite the same final name.
        return  context.renderTemplateCacheDir
    }



    /**
     * 指定类型创作文件的存储目录
     * kotlin class
     */
    fun getModelPath(modelClass: KClass<out BaseModel>): File {
        /**
         * 返回指定类型创作文件的本地存储目录
         */
        val context = BaseApplication.instance.applicationContext
        // The folder name is the class's qualified name, e.g. a.b.Foo maps to
        // filesDir/model/a.b.Foo; the !! throws for classes without one, such as anonymous or
        // local classes; only modelsDir is created, not this folder.
        return context.getModelPath(modelClass)
    }

    /**
     * 指定类型创作文件的缓存目录
     * kotlin class
     */
    fun getModelCachePath(modelClass: KClass<out BaseModel>): File {
        val context = BaseApplication.instance.applicationContext
        return context.getModelCachePath(modelClass)
    }

    /**
     * 临时文件，不想拼后缀的用此方法
     * getTempDir/{uuid}
     */
    fun getRandomTempFile():File {
        val parent = this.getTempDir()
        // Each call yields a fresh random name; only tempDir is created, not the file.
        return File(parent, UUID.randomUUID().toString())
    }

    /**
     * /getTempDir/{uuid}.ext
     */
    fun getRandomTempFile(ext: String): File {
        val parent = getTempDir()
        // Example: ext "mp4" gives tempDir/<uuid>.mp4.
        val filename = "${UUID.randomUUID()}.${ext}"
        return File(parent, filename)
    }

    /**
     * 返回指定路径的音频文件存储路径，注意后缀
     */
    fun getAudioPath(filename: String): File {
        val file = File(getWorkAudioDir(), filename)
        // Creating parentFile matters when filename contains slashes: "a/b.mp3" creates
        // work/audio/a before returning; the file itself is not created.
        file.parentFile?.let { it.createDirs() }
        return file
    }

    /**
     * 返回指定路径的音频文件存储路径，注意后缀
     * 文件名为uri的MD5
     */
    fun getAudioPath(uri: Uri): File {
        // The name is the MD5 string of the whole URI text with no extension appended, so callers
        // needing a suffix must add it.
        val filename =  MD5Utils.getMD5String(uri.toString())
        val file = File(getWorkAudioDir(), filename)
        file.parentFile?.let { it.createDirs() }
        return file
    }
    /**
     * 返回创作ID对应的目录，会创建
     */
    fun getWorkDir(workId: String): File {
        val dir = File(getWorkDir(), workId)
        // Unlike getLyricsPath, this creates the per-work folder before returning it.
        dir.createDirs()
        return dir
    }

    /**
     * 字幕文件地址，没有创建
     */
    fun getLyricsPath(filename: String): File {
        return File(getWorkLyricsDir(), filename)
    }


    /**
     * 获取缓存的场景文件路径
     */
    fun getSceneCachePath(uri: Uri, ext: String? = null): File {
        // Shadows the parameter: null becomes "" so no dot is appended.
        val ext = ext ?: ""
        var filename =  MD5Utils.getMD5String(uri.toString())
        // Example: ext "json" gives <md5>.json, while null or "" gives a bare <md5>; no extension
        // is inferred from the uri here.
        filename += if (ext.isEmpty()) "" else "." + ext
        return File(getSceneCacheDir(), filename)
    }

    fun getSceneCachePath(path: String): File {
        val file = File(getSceneCacheDir(), path)
        // path may contain subfolders relative to the scene cache; their parent folders are
        // created, the file is not.
        file.parentFile?.let { it.createDirs() }
        return file
    }

    /**
     * app的cache目录，取决于url的名字
     * 传入的ext 如果为null 默认使用url自身的后缀名
     */
    fun getSceneCachePathWithUrl(url: String, ext: String? = null): File {
        val ext = ext ?: (Uri.parse(url).lastPathSegment?.substringAfterLast(".", "") ?: "")
        // The MD5 is taken over the raw url including any query, so URLs differing only in query
        // map to different files.
        val filename =  MD5Utils.getMD5String(url) + (if (ext.isEmpty()) "" else "." + ext)
        return File(getSceneCacheDir(), filename)
    }


    /**
     * 创作下载缓存目录/{url-md5}
     */
    fun getDownloadWorkCachePathWithUrl(url: String): File {
        // No extension is added; the same url always maps to the same file name.
        val filename =  MD5Utils.getMD5String(url)
        return File(getDownloadWorkCacheDir(), filename)
    }

    /**
     * 配置文件缓存目录/{url-md5}
     */
    fun getConfigCachePathWithUrl(url: String): File {
        val filename =  MD5Utils.getMD5String(url)
        return File(getConfigCacheDir(), filename)
    }


    /**
     * 删除文件，或清空文件夹内的文件
     */
    fun delete(file: File): Boolean {
        // A missing path returns false without touching anything.
        if (!file.exists()) {
            return false
        }
        // For a directory, its files are deleted and each subfolder is emptied by the recursive
        // call, but no folder itself is removed, so the tree of empty folders remains.
        if (file.isDirectory) {
            file.listFiles()?.forEach {
                if (it.isDirectory) {
                    delete(it)
                } else {
                    it.delete()
                }
            }
            // true is returned for any existing directory, since results of the child deletions
            // are ignored.
            return true
        }
        return file.delete()
    }





    /**
     * 返回App缓存文件夹下的子目录，会创建
     */
    fun getAppCacheSubDir(dirname: String): File {
        val parent = getAppCacheDir()
        val dir = File(parent, dirname)
        // The folder is created on every call, not just the first.
        dir.createDirs()
        return dir
    }


    /**
     * 媒体库缩略图缓存文件，注意后缀
     */
    fun getMediaThumbnailCacheFile(filename: String): File {
        // Resolves to filesDir/app_cache/thumbnail/<filename>; only the folder is created.
        val parent = getAppCacheSubDir("thumbnail")
        return File(parent, filename)
    }

    /**
     * 获取SD卡的路径
     */
    fun getSDCardRoot(): File? {
        // Returns null unless the state is exactly MEDIA_MOUNTED, so read-only storage also yields
        // null.
        return if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) Environment.getExternalStorageDirectory() else null
    }

    /**
     * 通过mount信息查找包含extSdCard或sdcard1的挂载点
     */
    fun getExternalSDCardRoot() : File? {

        try {
            val runtime = Runtime.getRuntime()
            // Runs the mount command and scans its output line by line.
            val process = runtime.exec("mount")
            BufferedReader(InputStreamReader(process.inputStream)).use { br ->
                while (true) {
                    val line = br.readLine() ?: break
                    // A line matches on substring alone; the second space-separated field is taken
                    // as the mount point, e.g. "dev /mnt/extSdCard vfat rw" gives
                    // "/mnt/extSdCard".
                    if (line.contains("extSdCard") || line.contains("sdcard1")) {
                        val arr = line.split(" ").toTypedArray()
                        if (arr.size >= 2) {
                            val mountPoint = arr[1]
                            val mountRoot = File(mountPoint)
                            // The first matching line naming an existing directory wins; otherwise
                            // scanning continues.
                            if (mountRoot.isDirectory) {
                                return mountRoot
                            }
                        }
                    }
                }
            }

        } catch (e: Exception) {
            // Any failure starting or reading the command gives null, the same result as no match.
            return null
        }
        return null
    }


    /**
     * 录制的照片和视频使用
     * "DCIM/solrozo"
     */
    fun getAlbumVideoDirRelativePath(): String {
        // Relative form for APIs that take a relative path; getAlbumVideoDir builds the absolute
        // counterpart under the public DCIM folder.
        return Environment.DIRECTORY_DCIM + File.separator + "solrozo"
    }

    fun getDCIMDir(): File {
        return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)

    }

    /**
     * 录制视频和照片的本地相册存储
     */
    fun getAlbumVideoDir(): File {
        val file = File(getDCIMDir(), "solrozo")
        // mkdir creates only the last level, so it relies on DCIM existing; its result is ignored
        // and the File is returned either way.
        if (!file.exists()) {
            file.mkdir()
        }
        return file
    }

    fun getAlbumVideoFile(name: String): File {
        return File(getAlbumVideoDir(), name)
    }


    fun getAlbumPhotoFile(name: String): File {
        // Photos and videos share the same album folder.
        return File(getAlbumVideoDir(), name)
    }

    fun getPath(parent: String, filename: String, ext: String = ""): String {
        // Example: getPath("/a/", "/b", "txt") gives "/a/b.txt"; only one slash is stripped from
        // each side and no dot is added when ext is empty.
        var path = parent.removeSuffix("/") + "/" + filename.removePrefix("/")
        if (ext.length > 0) {
            path += "." + ext
        }
        return path
    }

}

// === File Naming Constants ===
private const val BUFFER_SIZE = 1024 * 1024

private const val ALBUM_VIDEO_DIR_NAME = "solrozo"

/**
 * This folder sits under filesDir, and the scene, download, config, template and thumbnail caches
 * nest inside it.
 */
private const val APPCACHE_DIR_NAME = "app_cache"

private const val MODEL_DIR_NAME = "model"

private const val TEMP_DIR_NAME = "temp"

// 工作目录常量
private const val WORK_DIR_NAME = "work"

private const val WORK_DATA_DIR_NAME = "data"

private const val WORK_AUDIO_DIR_NAME = "audio"

private const val WORK_LYRICS_DIR_NAME = "lyrics"

private const val WORK_FILES_DIR_NAME = "files"

private const val WORK_RESOURCES_DIR_NAME = "resources"

private const val WORK_RESOURCES_LOCAL_DIR_NAME = "local"

private const val WORK_RESOURCES_LOCAL_TEMPLATE_DIR_NAME = "template"

// 缓存目录常量
private const val SCENE_CACHE_DIR_NAME = "scene"

private const val DOWNLOAD_WORK_CACHE_DIR_NAME = "download_work"

private const val CONFIG_CACHE_DIR_NAME = "config"

private const val RENDER_TEMPLATE_CACHE_DIR_NAME = "template"

private const val MEDIA_THUMBNAIL_CACHE_DIR_NAME = "thumbnail"

// === Default Charset ===
private val DEFAULT_CHARSET: Charset = StandardCharsets.UTF_8

/**
 * FileOutputStream opens without append, so existing content is replaced.
 */
fun String.writeTo(file: File, charset: Charset = StandardCharsets.UTF_8) {
  FileOutputStream(file).use {
    val bts = toByteArray(charset)
    it.write(bts)
    it.flush()
  }
}

fun ByteArray.writeTo(file: File) {
  FileOutputStream(file).use {
    it.write(this)
    it.flush()
  }
}

/** Creates a directory if it doesn't exist */
fun File.createDirs(): Boolean {
  // mkdirs creates any missing parents; an existing path returns true even if it is a regular
  // file.
  if (!exists()) {
    return mkdirs()
  }
  return true
}

/** Gets the application models directory, creating it if necessary. */
val Context.modelsDir: File
  get() = File(filesDir, MODEL_DIR_NAME).also { it.createDirs() }

/** Gets the application cache directory, creating it if necessary. */
val Context.appCacheDir: File
  get() = File(filesDir, APPCACHE_DIR_NAME).also { it.createDirs() }

/** Gets the application cache models directory, creating it if necessary. */
val Context.modelsCacheDir: File
  get() = File(cacheDir, MODEL_DIR_NAME).also { it.createDirs() }

/** Gets the path for a specific model class. */
fun Context.getModelPath(modelClass: KClass<out BaseModel>) =
    File(modelsDir, modelClass.qualifiedName!!)

/** Gets the cache path for a specific model class. */
fun Context.getModelCachePath(modelClass: KClass<out BaseModel>) =
    File(modelsCacheDir, modelClass.qualifiedName!!)

/** Gets the application temporary directory, creating it if necessary. */
val Context.tempDir: File
  get() = File(cacheDir, TEMP_DIR_NAME).also { it.createDirs() }

/** Gets the work directory path in app's files directory. */
val Context.workDir: File
  get() = File(filesDir, WORK_DIR_NAME).also { it.createDirs() }

/** Gets the work data directory path. */
val Context.workDataDir: File
  get() = File(workDir, WORK_DATA_DIR_NAME).also { it.createDirs() }

/** Gets the work audio directory path. */
val Context.workAudioDir: File
  get() = File(workDir, WORK_AUDIO_DIR_NAME).also { it.createDirs() }

/** Gets the work lyrics directory path. */
val Context.workLyricsDir: File
  get() = File(workDir, WORK_LYRICS_DIR_NAME).also { it.createDirs() }

/** Gets the work files directory path. */
val Context.workFilesDir: File
  get() = File(workDir, WORK_FILES_DIR_NAME).also { it.createDirs() }

/** Gets the work resources directory path. */
val Context.workResourcesDir: File
  get() = File(workDir, WORK_RESOURCES_DIR_NAME).also { it.createDirs() }

/** Gets the work resources local directory path. */
val Context.workResourcesLocalDir: File
  get() = File(workResourcesDir, WORK_RESOURCES_LOCAL_DIR_NAME).also { it.createDirs() }

/** Gets the work resources local template directory path. */
val Context.workResourcesLocalTemplateDir: File
  get() =
      File(workResourcesLocalDir, WORK_RESOURCES_LOCAL_TEMPLATE_DIR_NAME).also {
        it.createDirs()
      }

/** Gets the scene cache directory. */
val Context.sceneCacheDir: File
  get() = FileManager.getAppCacheSubDir(SCENE_CACHE_DIR_NAME).also { it.createDirs() }

/** Gets the download work cache directory. */
val Context.downloadWorkCacheDir: File
  get() = FileManager.getAppCacheSubDir(DOWNLOAD_WORK_CACHE_DIR_NAME).also { it.createDirs() }

/** Gets the config cache directory. */
val Context.configCacheDir: File
  get() = FileManager.getAppCacheSubDir(CONFIG_CACHE_DIR_NAME).also { it.createDirs() }

/** Gets the render template cache directory. */
val Context.renderTemplateCacheDir: File
  get() = FileManager.getAppCacheSubDir(RENDER_TEMPLATE_CACHE_DIR_NAME).also { it.createDirs() }

// Write InputStream to File
fun InputStream.writeToFile(file: File) {
  // A 1 MiB buffer is allocated on each call.
  val buffer = ByteArray(BUFFER_SIZE)
  // use closes this input stream as well, so the caller's stream is closed after the copy.
  use {
    FileOutputStream(file).use { outputStream ->
      while (true) {
        val bytesRead = read(buffer)
        if (bytesRead == -1) break
        outputStream.write(buffer, 0, bytesRead)
      }
    }
  }
}

// Read InputStream as String with specified charset
fun InputStream.readString(charset: Charset = DEFAULT_CHARSET): String {
  // Reads the whole stream into memory; the stream is not closed here.
  return readBytes().toString(charset)
}

// Read asset file as bytes
fun AssetManager.getBytes(path: String): ByteArray = open(path).use { it.readBytes() }

// Read asset file as string with specified charset
fun AssetManager.getString(path: String, charset: Charset = DEFAULT_CHARSET): String =
  open(path).use { it.readString(charset) }

fun AssetManager.copyFile(
  assetFileName: String,
  externalFilePath: File,
  forceCopy: Boolean = false,
) {
  // An existing target is left as is unless forceCopy is true.
  if (externalFilePath.exists() && !forceCopy) {
    return
  }
  open(assetFileName).use { inputStream ->
    FileOutputStream(externalFilePath).use { outputStream -> inputStream.copyTo(outputStream) }
  }
}

fun AssetManager.copyResources(
  assetPath: String,
  externalPath: File,
  forceCopy: Boolean = false,
) {
  // An existing target ends the call when forceCopy is false, even for a directory, so its asset
  // children are not visited.
  if (externalPath.exists() && !forceCopy) return

  val children = list(assetPath)
  // AssetManager.list gives no children for a file path, so such a path is copied as a single
  // file.
  if (children.isNullOrEmpty()) {
    // 这是一个文件叶子节点
    copyFile(assetPath, externalPath, forceCopy)
  } else {
    // 这是一个目录，确保目标存在并递归复制子项
    if (!externalPath.exists()) externalPath.mkdir()
    // Child asset paths are joined with File.separator, e.g. "fonts" and "a.ttf" give
    // "fonts/a.ttf", copied to externalPath/a.ttf.
    children.forEach { child ->
      copyResources(
        "$assetPath${File.separator}$child",
        File(externalPath, child),
        forceCopy,
      )
    }
  }
}

// URI 扩展功能

/** 检查 URI 是否为文件协议 */
val Uri.isFile: Boolean
    get() {
        // A null scheme compares false in all three checks.
        return "file" == scheme
    }

/** 检查 URI 是否为内容协议 (通常用于Android的Content Provider) */
val Uri.isContent: Boolean
    get() {
        return "content" == scheme
    }

/** 检查 URI 是否为网络URL */
val Uri.isUrl: Boolean
    get() {
        // The comparison is exact, so only lowercase http and https match.
        return "http" == scheme || "https" == scheme
    }

/**
 * 获取文件路径，用于FFmpeg
 */
fun Uri.getPathForFFMpeg(): String {
  return if (isFile) {
    // 对于本地文件，使用解码后的路径
    path ?: ""
  } else {
    // 对于其他协议，保持原始URI字符串
    toString()
  }
}
