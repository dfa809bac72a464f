package tv.solrozo.main.io

import android.content.Context
import android.content.res.AssetManager
import android.net.Uri
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.nio.charset.Charset
import java.nio.charset.StandardCharsets
import kotlin.reflect.KClass
import tv.solrozo.base.BaseModel

// === File Naming Constants ===
private const val BUFFER_SIZE = 1024 * 1024

private const val ALBUM_VIDEO_DIR_NAME = "solrozo"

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
 * FileOutputStream truncates an existing file, and the parent directory must already exist.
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
  // Returns true whenever the path exists, even if it is a plain file rather than a directory.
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
        // Every access re-checks and creates the whole chain of parent directories.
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
  // Reads in chunks of up to 1 MiB (1024 * 1024 bytes) so large streams are not held in memory
  // whole.
  val buffer = ByteArray(BUFFER_SIZE)
  val outputStream = FileOutputStream(file)
  while (true) {
    val bytesRead = read(buffer)
    if (bytesRead == -1) break
    outputStream.write(buffer, 0, bytesRead)
  }
  // This also closes the stream being read, so callers cannot read from it after this returns.
  close()
  outputStream.close()
}

// Read InputStream as String with specified charset
fun InputStream.readString(charset: Charset = DEFAULT_CHARSET): String {
  // Loads the whole stream into memory and leaves it open, so the caller must close it.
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
  // A file that is already there is kept as it is unless forceCopy is set.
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
  // An existing target ends the whole copy unless forceCopy is set, so a directory that is only
  // partly filled is never completed on later calls.
  if (externalPath.exists() && !forceCopy) return

  val children = list(assetPath)
  // AssetManager.list returns an empty array for a plain asset file, so an empty or null result is
  // copied as a single file rather than walked as a directory.
  if (children.isNullOrEmpty()) {
    // 这是一个文件叶子节点
    copyFile(assetPath, externalPath, forceCopy)
  } else {
    // 这是一个目录，确保目标存在并递归复制子项
    if (!externalPath.exists()) externalPath.mkdir()
    // Each child's asset path is joined with File.separator, and each is copied to the same name
    // under externalPath, so the asset layout is mirrored one level at a time.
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
        // The scheme comparisons are case-sensitive, and a URI with no scheme matches none of
        // them.
        return "http" == scheme || "https" == scheme
    }

/**
 * 获取文件路径，用于FFmpeg
 */
fun Uri.getPathForFFMpeg(): String {
  // A file URI with no path gives an empty string.
  return if (isFile) {
    // 对于本地文件，使用解码后的路径
    path ?: ""
  } else {
    // 对于其他协议，保持原始URI字符串
    toString()
  }
}
