/*
 * Extension helpers for streams, files, assets, URIs and free storage space. Reads and writes use
 * whole byte arrays or buffered copies, with UTF-8 as the default charset. The recursive delete
 * and size helpers walk directories through listFiles and treat a null listing as empty. The asset
 * copy helpers call each other to mirror an asset tree onto disk, skipping targets that already
 * exist unless overwrite is set.
 */
package tv.solrozo.libraries.utils

import android.content.res.AssetManager
import android.net.Uri
import android.os.Environment
import android.os.StatFs
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.nio.charset.Charset
import java.nio.charset.StandardCharsets
import java.text.DecimalFormat

const val BUFFER_SIZE = 1024 * 1024
val DEFAULT_CHARSET: Charset = StandardCharsets.UTF_8

inline fun InputStream.copyStreamTo(file:File, bufferSize:Int = BUFFER_SIZE){
  // The buffer always has BUFFER_SIZE bytes; bufferSize is not used.
  val buffer = ByteArray(BUFFER_SIZE)
  // Both the input stream and the file stream are closed when copying ends or throws, and an
  // existing file is overwritten.
  use { input ->
    file.outputStream().use { fos ->
      var read =  0
      while( input.read(buffer).also{ read = it} != -1){
        fos.write(buffer, 0, read)
      }
    }
  }
}

/**
 * Reads the entire remaining stream into memory before decoding.
 */
fun InputStream.readText(charset: Charset = DEFAULT_CHARSET):String{
  return String(readBytes(), charset)
}

inline fun String.writeText(file:File, charset: Charset = StandardCharsets.UTF_8){
  file.outputStream().use {os ->
    os.write(toByteArray(charset))
    os.flush()
  }
}

fun File.deleteRecursively():Boolean{
  // For a directory only its contents are removed; the directory itself stays. The result is true
  // whatever the child deletions returned.
  if(!exists()) return false
  if(isDirectory){
    for(file in listFiles()?: emptyArray()){
      if(file.isDirectory){
        file.deleteRecursively()
      }else{
        file.delete()
      }
    }
    return true
  }
  return delete()
}

/**
 * Returns false only when the file does not exist, otherwise true, whether or not anything matched
 * or was deleted. Directories are never deleted, only files for which shouldDelete returns true.
 */
fun File.deleteRecursivelyIf(shouldDelete:(File)->Boolean):Boolean{
  if(!exists()) return false
  if(isDirectory){
    for(file in listFiles()?: emptyArray()){
      if(file.isDirectory){
        file.deleteRecursivelyIf(shouldDelete)
      }else if(shouldDelete(file)){
        file.delete()
      }
    }
    return true
  }else if(shouldDelete(this)){
    delete()
  }
  return true
}

fun AssetManager.readAssetBytes(path:String):ByteArray{
  return open(path).use { input->
    input.readBytes()
  }
}

fun AssetManager.readAssetText(path:String, charset: Charset = DEFAULT_CHARSET):String{
  return open(path).use { input->
    input.readText(charset)
  }
}

fun ByteArray.writeBytes(file:File){
  file.outputStream().use {os ->
    os.write(this)
    os.flush()
  }
}

fun AssetManager.copyAssetDir(assetPath: String, externalPath: File, overwrite: Boolean = false) {
    if (!externalPath.exists() || overwrite) {
      // An asset path with a non-empty listing is treated as a directory. An empty or null listing
      // falls through to copyAssetFile.
      val assets = this.list(assetPath)
      assets.takeIf { it?.isNotEmpty() == true }?.apply {
        if (!externalPath.exists()) {
          // mkdir creates only the last level, so the parent must already exist. The recursion
          // creates each directory before its children.
          externalPath.mkdir()
        }

        forEach {
          copyAssetDir("$assetPath${File.separator}$it", File(externalPath, it), overwrite)
        }
      } ?: copyAssetFile(assetPath, externalPath, overwrite)
    }
}

fun AssetManager.copyAssetFile(assetFileName: String, externalFilePath: File, overwrite: Boolean = false) {
    if (!externalFilePath.exists() || overwrite) {
      open(assetFileName).use { input ->
        FileOutputStream(externalFilePath).use { output ->
          input.copyTo(output)
        }
      }
    }
}

/**
 * The ranges share their ends, so the first match wins: 1024 gives "1024.00B", and 1536 gives
 * 1536/1024 = "1.50KB". With the "#.00" pattern, 0 gives ".00B". Negative sizes match no range and
 * fall to the GB branch.
 */
fun formatSize(size:Long):String{
  val df = DecimalFormat("#.00")
  return when (size) {
      in 0..1024 -> {
        df.format(size)+"B"
      }
      in 1024..(1024*1024) -> {
        df.format(size.toFloat()/1024)+"KB"
      }
      in (1024*1024)..(1024*1024*1024) -> {
        df.format(size.toFloat()/(1024*1024))+"MB"
      }
      else -> {
        df.format(size.toFloat()/(1024*1024*1024))+"GB"
      }
    }
}

val File.fileSize:Long
  get() =
    if (this.exists()) {
      // Reads the length from the file system, so it suits files, not directories. totalSize calls it
      // only for files.
      this.length()
    } else {
      0
    }

val File.totalSize:Long
  get() {
    if (this.isDirectory){
      var sum = 0L
      for(f in listFiles()?: emptyArray()){
        sum += if (f.isDirectory) f.totalSize else f.fileSize
      }
      return sum
    }
    return this.fileSize
  }

val File.availableBytes:Long
    get() {
      try {
        val stat = StatFs(path)
        // Any StatFs failure, such as a path that does not exist, gives 0.
        return stat.blockSizeLong * stat.availableBlocksLong
      }catch (ignore: Throwable){}
      return  0
    }

/**
 * The scheme comparisons are case-sensitive, so "HTTP" does not count as an http URI.
 */
val Uri.isContentUri:Boolean
  get() = "content" == scheme

val Uri.isFileUri:Boolean
  get() = "file" == scheme

val Uri.isLocalUri:Boolean
  get() = isContentUri || isFileUri


val Uri.isHttpUri:Boolean
  get() = "http" == scheme || "https" == scheme

fun getDataAvailableBytes():Long{
  return Environment.getDataDirectory().availableBytes
}
