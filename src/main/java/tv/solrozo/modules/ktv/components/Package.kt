/*
 * Downloads an asset package into the app's external files sandbox. It first reads the version
 * file, then fetches the bytes, hash and json manifests named with that version, parses the json
 * manifest, and fetches each listed bundle by its hash. All URLs share one base built from the
 * path prefix and the app's API host. Every file lands under a Sandbox subdirectory. The version
 * must come first because the manifest names depend on it.
 */
package tv.solrozo.modules.ktv.components

import java.io.File

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.collect
import kotlinx.serialization.decodeFromString

import tv.solrozo.base.BaseApplication
import tv.solrozo.base.DefaultBusinessException
import tv.solrozo.base.baseJson
import tv.solrozo.base.http.NetworkManager

class Package(val name: String, val pathPrefix: String)  {

    private val baseUrl = "https://cdn.assets.example/${pathPrefix}/Android/${BaseApplication.instance.apiHost}"

    suspend fun download() {
        val version = downloadVersionFile()
        downloadConfigFile(version, "bytes")
        downloadConfigFile(version, "hash")
        val file = downloadConfigFile(version, "json")
        val config = baseJson().decodeFromString<AssetsBundleJsonConfig>(file.readText())
        // Only the first bundle error is kept, and it is rethrown once every bundle has been
        // tried.
        var failure: Throwable? = null
        config.BundleList.forEach {
            try {
                downloadBundle(it.FileHash)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                // 下载失败先继续下载其余的
                if (failure == null) failure = e
            }
        }
        failure?.let { throw it }
    }

    private suspend fun downloadBundle(hash: String) {
        downloadFile("CacheFiles/${name}", "$hash.bundle")
    }

    private suspend fun downloadConfigFile(version: String, type: String): File {
        return downloadFile("ManifestFiles", "PatchManifest_${name}_$version.$type")
    }

    private suspend fun downloadFile(dirPath: String, fileName: String): File {
        val url = "${baseUrl}/$fileName"
        val outputFile = getSandboxFile(dirPath, fileName)
        NetworkManager.downloadAndAwait(url, outputFile)
        return outputFile
    }

    private suspend fun downloadVersionFile(): String {
        val file = downloadFileSync("ManifestFiles", "PatchManifest_${name}.version")
        return file.readText()
    }

    private suspend fun downloadFileSync(dirPath: String, fileName: String): File {
        val url = "${baseUrl}/$fileName"
        val outputFile = getSandboxFile(dirPath, fileName)
        // Always fetched again: the version file keeps its name from one version to the next.
        NetworkManager.forceDownloadFlow(url, outputFile).collect()
        return outputFile
    }

    private fun getSandboxFile(dirPath: String, fileName: String): File {
        // If external storage is unavailable, getExternalFilesDir returns null and this throws.
        val sandboxDirPath = BaseApplication.instance.getExternalFilesDir("") ?: throw DefaultBusinessException()
        val dirFile = File(sandboxDirPath, "Sandbox/${dirPath}")
        if (!dirFile.exists()) {
            dirFile.mkdirs()
        }
        val outputFile = File(dirFile, fileName)
        // The canonical path check rejects names such as "../x" that would resolve outside the
        // target directory. The added separator stops a sibling directory that shares the prefix
        // from passing.
        if (!outputFile.canonicalPath.startsWith(dirFile.canonicalPath + File.separator)) {
            throw DefaultBusinessException()
        }
        return outputFile
    }
}
