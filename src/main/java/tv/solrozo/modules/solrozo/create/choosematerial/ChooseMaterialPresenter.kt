/*
 * Prepares the picked materials for the editor. It binds a scope-shared ChooseMaterialData to the
 * view model, drops materials whose files cannot be found, fills in missing video metadata, and
 * makes scaled photo copies and re-encoded video copies. Each step walks a snapshot of the
 * material list and removes failed items only after the loop, through removeMaterials, so the list
 * is not changed while it is iterated. onCreate must run first, because every other method reads
 * the lateinit chooseMaterialData. The work methods do blocking file and media I/O on the calling
 * thread.
 */
package tv.solrozo.modules.solrozo.create.choosematerial

import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.os.Bundle
import java.io.File
import java.io.FileInputStream
import kotlinx.coroutines.runBlocking
import kotlin.math.roundToInt
import tv.solrozo.base.scopedDataStoreManager
import tv.solrozo.base.screen.BasePresenter
import tv.solrozo.components.media.MediaManager
import tv.solrozo.libraries.utils.ImageUtils
import tv.solrozo.libraries.utils.isLocalUri
import tv.solrozo.modules.solrozo.SolrozoModule
import tv.solrozo.modules.solrozo.components.io.SolrozoFileManager
import tv.solrozo.modules.solrozo.create.components.VideoTranscoder
import tv.solrozo.modules.solrozo.create.components.draft.model.Material
import tv.solrozo.modules.solrozo.create.components.draft.model.MaterialType

class ChooseMaterialPresenter : BasePresenter<ChooseMaterialArguments, ChooseMaterialViewModel>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The data is looked up by the fragment's scope id, so every component in that scope
        // shares one ChooseMaterialData instance. When no scope is registered, the presenter
        // throws at once instead of running with no data.
        val scopedKey = scopedDataStoreManager.scopeIdManager.getScopeId(ChooseMaterialFragment::class.java)
        if (scopedKey != null) {
            viewModel.chooseMaterialData = scopedDataStoreManager.getOrCreate(scopedKey, ChooseMaterialData::class.java)
        } else {
            throw RuntimeException("getScopedData:" + ChooseMaterialFragment::class.java + ", " + ChooseMaterialData::class.java)
        }
        // Copies the screen arguments into the shared data, so code holding only the data object
        // can read them.
        viewModel.chooseMaterialData.arguments = viewModel.arguments
    }

    /**
     * A material with an empty path is dropped. When a path's file is missing but the uri is
     * local, the file is re-exported from the uri to that same path, and the material is dropped
     * only if the export throws. A missing file with a non-local uri is dropped.
     */
    fun removeMissingMaterials() {
        val data = viewModel.chooseMaterialData
        val removedItems = ArrayList<Material>()
        val materials = data.snapshotMaterials()
        for (material in materials) {
            if (material.path.isEmpty()) {
                removedItems.add(material)
                continue
            }
            val inputFile = File(material.path)
            if (!inputFile.exists()) {
                if (material.uri.isLocalUri) {
                    try {
                        MediaManager.exportToFileSync(context, material.uri, inputFile)
                    } catch (throwable: Throwable) {
                        throwable.printStackTrace()
                        removedItems.add(material)
                    }
                } else {
                    removedItems.add(material)
                }
            }
        }
        data.removeMaterials(removedItems)
    }

    /**
     * Probes only videos that have no scene and lack a width, height or duration. One retriever is
     * reused for all of them and released in finally. Duration metadata comes in milliseconds and
     * is divided by 1000, so "12500" becomes 12.5. A material whose probe throws is removed after
     * the loop.
     */
    fun loadVideoMetadata() {
        val data = viewModel.chooseMaterialData
        val media = MediaMetadataRetriever()
        try {
            val removedItems = ArrayList<Material>()
            val materials = data.snapshotMaterials()
            for (material in materials) {
                if (material.type === MaterialType.Video && material.scene == null &&
                    (material.width == 0 || material.height == 0 || material.duration == 0.0)
                ) {
                    FileInputStream(material.path).use {
                        try {
                            media.setDataSource(it.fd)
                            material.width = media.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)?.toInt() ?: 0
                            material.height = media.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)?.toInt() ?: 0
                            material.duration = (media.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toDouble() ?: 0.0) / 1000
                        } catch (exception: Exception) {
                            exception.printStackTrace()
                            removedItems.add(material)
                        }
                    }
                }
            }
            data.removeMaterials(removedItems)
        } finally {
            media.release()
        }
    }

    /**
     * Only "png" is kept. Any other extension, including null, maps to "jpg".
     */
    fun imageExtension(extName: String?): String {
        return if (extName == "png") {
            "png"
        } else {
            "jpg"
        }
    }

    fun applyScale(material: Material, width: Int, height: Int) {
        // When orientation is 90 or 270, the new width is compared with the stored height.
        // Example: stored 4000x3000 at orientation 0, new width 1000, gives a scale of 0.25.
        val scale = width.toDouble() / (if (material.orientation == 90 || material.orientation == 270) material.height else material.width)
        // The rect is scaled only when all four values are non-negative. With scale 0.25, the rect
        // (400, 200, 800, 600) becomes (100, 50, 200, 150), truncated toward zero by toInt.
        if (material.x >= 0 && material.y >= 0 && material.w >= 0 && material.h >= 0) {
            material.x = (material.x * scale).toInt()
            material.y = (material.y * scale).toInt()
            material.w = (material.w * scale).toInt()
            material.h = (material.h * scale).toInt()
        }
        // Width and height are always replaced, even when the rect was left unscaled.
        material.width = width
        material.height = height
    }

    fun transcodeMaterials() {
        // Photos get a copy downscaled to the configured photo_size. Videos without a scene are
        // re-encoded only when their bit rate is high. A file already at the destination path is
        // reused in both cases. compressPath points at the copy only when it exists at its final
        // path.
        val materials = viewModel.chooseMaterialData.snapshotMaterials()
        for (material in materials) {
            when (material.type) {
                MaterialType.Photo -> {
                    try {
                        val destExtName = imageExtension(material.extName)
                        val photoSize = SolrozoModule.config.transcode.photo_size
                        val destPath = File(Material.resolveFilePathAt(material.sandBox, material.uri, photoSize, destExtName))
                        // An earlier run already produced this size, so only the dimensions are
                        // read back and the rect is rescaled to match.
                        if (destPath.exists()) {
                            val size = ImageUtils.getImageSize(destPath.path)
                            applyScale(material, size.width, size.height)
                            material.compressPath = destPath.path
                            continue
                        }

                        val scaledBitmap = ImageUtils.loadScaledBitmap(material.path, photoSize)
                        val tmpFile = SolrozoFileManager.getUriTempFile(material.uri, photoSize, destExtName)
                        // Encodes at quality 90 into a temp file first, so a partial write never
                        // sits at the destination path.
                        ImageUtils.saveBitmap(scaledBitmap, tmpFile, 90, if (destExtName == "png") Bitmap.CompressFormat.PNG else Bitmap.CompressFormat.JPEG)
                        applyScale(material, scaledBitmap.width, scaledBitmap.height)
                        // applyScale reads the bitmap's size, so it has to run before recycle
                        // frees the bitmap.
                        scaledBitmap.recycle()
                        if (tmpFile.renameTo(destPath)) {
                            material.compressPath = destPath.path
                        }
                    } catch (throwable: Throwable) {
                        throwable.printStackTrace()
                        continue
                    }
                }
                MaterialType.Video -> {
                    // Videos that have a scene are left untouched.
                    if (material.scene != null) continue

                    // The video destination has no size component, unlike photos, so the same file
                    // is reused whatever the output size.
                    val destPath = File(Material.resolveFilePathAt(material.sandBox, material.uri, null, material.extName))
                    if (destPath.exists()) {
                        // Transcoded before: size and rect follow the file's own width.
                        val destRetriever = MediaMetadataRetriever()
                        try {
                            destRetriever.setDataSource(destPath.path)
                            val destWidth = destRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)?.toInt() ?: 0
                            val destHeight = destRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)?.toInt() ?: 0
                            // The rect is divided by the old-to-new width ratio. Example: width
                            // 1920 with a destination of 960 gives scale 2, so x = 100 becomes 50.
                            // This is skipped when the destination size is unreadable or the
                            // stored width is 0, but compressPath is still set.
                            if (destWidth > 0 && destHeight > 0 && material.width > 0) {
                                val scale = material.width.toDouble() / destWidth
                                if (material.x >= 0 && material.y >= 0 && material.w >= 0 && material.h >= 0) {
                                    material.x = (material.x / scale).roundToInt()
                                    material.y = (material.y / scale).roundToInt()
                                    material.w = (material.w / scale).roundToInt()
                                    material.h = (material.h / scale).roundToInt()
                                }
                                material.width = destWidth
                                material.height = destHeight
                            }
                        } catch (throwable: Throwable) {
                            throwable.printStackTrace()
                        } finally {
                            destRetriever.release()
                        }
                        material.compressPath = destPath.path
                        continue
                    }

                    val inputFile = File(material.path)
                    val tmpFile = SolrozoFileManager.getUriTempFile(material.uri, null, material.extName)
                    // File bits divided by videoDuration. Example: a 30,000,000-byte file with
                    // videoDuration 10 gives 24,000,000. With no duration the rate is 0, which
                    // never passes the check below.
                    val rawBitRate = if (material.videoDuration > 0) inputFile.length() * 8 / material.videoDuration else 0.0
                    // Transcode only when the source bit rate is well above the configured target
                    if (rawBitRate > SolrozoModule.config.transcode.encode_param.video_bit_rate * 1.5) {
                        // runBlocking holds the calling thread until the transcoder completes.
                        runBlocking {
                            try {
                                val videoTranscoder = VideoTranscoder(inputFile, tmpFile)
                                // The returned scale is a divisor. Example: scale 1.5 turns a
                                // 1920x1080 size into 1280x720, and the rect is divided the same
                                // way.
                                val scale = videoTranscoder.startAndAwait().toDouble()
                                material.width = (material.width / scale).roundToInt()
                                material.height = (material.height / scale).roundToInt()
                                if (material.x >= 0 && material.y >= 0 && material.w >= 0 && material.h >= 0) {
                                    material.x = (material.x / scale).roundToInt()
                                    material.y = (material.y / scale).roundToInt()
                                    material.w = (material.w / scale).roundToInt()
                                    material.h = (material.h / scale).roundToInt()
                                }
                                // The transcoder writes to the temp file, and only a successful
                                // rename publishes it as compressPath. Errors are printed, and the
                                // material keeps its earlier compressPath.
                                if (tmpFile.renameTo(destPath)) {
                                    material.compressPath = destPath.path
                                }
                            } catch (throwable: Throwable) {
                                throwable.printStackTrace()
                            }
                        }
                    }
                }
            }
        }
    }
}
