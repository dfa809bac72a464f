/*
 * Prepares the selected materials for the next step and changes each Material in place inside the
 * shared chooseMaterialData list. The fragment calls removeMissingMaterials, fillVideoMetadata and
 * transcodeMaterials on its background thread in that order. Each step relies on the one before,
 * because metadata and transcoding read material.path, which the first step has checked or
 * restored. Photos are scaled to the configured photo_size and videos are transcoded only when
 * their bit rate is high. Both are cached at a path from Material.resolveFilePathAt and reused
 * when that file exists, with the crop box x/y/w/h rescaled to match.
 */
package tv.solrozo.modules.solrozo.create.gallery

import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.os.Bundle
import java.io.File
import java.io.FileInputStream
import kotlinx.coroutines.runBlocking
import kotlin.math.roundToInt
import tv.solrozo.base.getScopedDataStoreManager
import tv.solrozo.base.screen.BasePresenter
import tv.solrozo.components.media.MediaManager
import tv.solrozo.libraries.utils.ImageUtils
import tv.solrozo.libraries.utils.isLocalUri
import tv.solrozo.modules.solrozo.SolrozoModule
import tv.solrozo.modules.solrozo.components.io.SolrozoFileManager
import tv.solrozo.modules.solrozo.create.components.VideoTranscoder
import tv.solrozo.modules.solrozo.create.components.draft.model.Material
import tv.solrozo.modules.solrozo.create.components.draft.model.MaterialType

class ChooseGalleryMaterialPresenter : BasePresenter<ChooseGalleryMaterialArguments, ChooseGalleryMaterialViewModel>() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Throws if no scope id is registered for the fragment class. Otherwise the view model
        // keeps the object getOrCreate returns for that key.
        val scopeKey = getScopedDataStoreManager().scopeIdManager.getScopeId(ChooseGalleryMaterialFragment::class.java)
            ?: throw RuntimeException("getScopedData:${ChooseGalleryMaterialFragment::class.java}, ${ChooseGalleryMaterialData::class.java}")
        viewModel.chooseMaterialData = getScopedDataStoreManager().getOrCreate(scopeKey, ChooseGalleryMaterialData::class.java)
    }

    /**
     * 删除不存在的素材
     */
    fun removeMissingMaterials() {
        val materials = viewModel.chooseMaterialData.materials
        // Items are gathered and removed after the loop, because removing while iterating the list
        // would throw ConcurrentModificationException.
        val toRemove = ArrayList<Material>()
        for (material in materials) {
            if (material.path.isEmpty()) {
                toRemove.add(material)
                continue
            }
            val file = File(material.path)
            if (!file.exists()) {
                // A local uri whose file is missing is exported back to material.path, and it is
                // dropped only if the export throws. A missing file with a non-local uri is
                // dropped at once.
                if (material.uri.isLocalUri) {
                    // 本来就是本地的
                    try {
                        MediaManager.exportToFileSync(context, material.uri, file)
                    } catch (t: Throwable) {
                        t.printStackTrace()
                        toRemove.add(material)
                        continue
                    }
                } else {
                    toRemove.add(material)
                }
            }
        }
        materials.removeAll(toRemove)
    }


    fun fillVideoMetadata() {
        // One retriever is reused for every video and released in finally, even when the loop
        // exits early.
        val myMediaMetadataRetriever = MediaMetadataRetriever()
        try {
            for (material in viewModel.chooseMaterialData.materials) {
                when (material.type) {
                    MaterialType.Photo -> {
                    }

                    MaterialType.Video -> {
                        // Videos with a scene are skipped here and in transcodeMaterials.
                        if (material.scene != null) {
                            continue
                        }
                        // Reads metadata only when a dimension or the duration is 0, and a missing
                        // key gives 0. The duration key is in milliseconds, so 12500 becomes 12.5
                        // seconds.
                        if (material.width == 0 || material.height == 0 || material.duration == 0.0) {
                            FileInputStream(material.path).use { fis ->
                                myMediaMetadataRetriever.setDataSource(fis.fd)
                                material.width = myMediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)?.toInt() ?: 0
                                material.height = myMediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)?.toInt() ?: 0
                                material.duration = (myMediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toDouble() ?: 0.0) / 1000.0
                            }
                        }
                    }
                }
            }

        } finally {
            myMediaMetadataRetriever.release()
        }
    }


    fun transcodeMaterials() {
        for (material in viewModel.chooseMaterialData.materials) {
            when (material.type) {
                MaterialType.Photo -> {
                    try {
                        // png stays png and anything else, including a null extName, becomes jpg.
                        // The result picks both the cache path and the compress format.
                        val extName = normalizeImageExtension(material.extName ?: "")
                        val photoSize = SolrozoModule.config.transcode.photo_size
                        val targetFile = File(Material.resolveFilePathAt(material.sandBox, material.uri, photoSize, extName))
                        // A cached file from an earlier run is reused. Only its size is read, so
                        // the crop box and dimensions can be rescaled without decoding again.
                        if (targetFile.exists()) {
                            val imageSize = ImageUtils.getImageSize(targetFile.path)
                            applyTargetSize(material, imageSize.width, imageSize.height)
                            material.compressPath = targetFile.path
                            continue
                        }

                        val bitmap = ImageUtils.loadScaledBitmap(material.path, photoSize)

                        // The image is written to a temp file at quality 90 and then renamed to
                        // the target. compressPath is set only if the rename succeeds.
                        val tempFile = SolrozoFileManager.getUriTempFile(material.uri, photoSize, extName)
                        ImageUtils.saveBitmap(bitmap, tempFile, 90, if (extName == "png") Bitmap.CompressFormat.PNG else Bitmap.CompressFormat.JPEG)
                        applyTargetSize(material, bitmap.width, bitmap.height)

                        // 已经使用完了，可以释放
                        bitmap.recycle()

                        // 重命名文件
                        if (tempFile.renameTo(targetFile)) {
                            material.compressPath = targetFile.path
                        }
                    } catch (t: Throwable) {
                        // Any failure is logged and the loop moves on to the next material.
                        t.printStackTrace()
                    }
                }

                MaterialType.Video -> {
                    if (material.scene != null) {
                        continue
                    }
                    // Videos use no size in the cache path and keep their own extension.
                    val targetFile = File(Material.resolveFilePathAt(material.sandBox, material.uri, null, material.extName))
                    if (targetFile.exists()) {
                        // 已经压缩过
                        val targetRetriever = MediaMetadataRetriever()
                        try {
                            targetRetriever.setDataSource(targetFile.path)
                            val targetWidth = targetRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)?.toInt() ?: 0
                            val targetHeight = targetRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)?.toInt() ?: 0
                            // scale is the original width over the cached width, for example 1920
                            // / 960 = 2, so x 400 becomes 200. The crop box changes only when all
                            // four values are non-negative.
                            if (targetWidth > 0 && targetHeight > 0 && material.width > 0) {
                                val scale = material.width.toDouble() / targetWidth
                                if (material.x >= 0 && material.y >= 0 && material.w >= 0 && material.h >= 0) {
                                    material.x = (material.x / scale).roundToInt()
                                    material.y = (material.y / scale).roundToInt()
                                    material.w = (material.w / scale).roundToInt()
                                    material.h = (material.h / scale).roundToInt()
                                }
                                material.width = targetWidth
                                material.height = targetHeight
                            }
                        } catch (t: Throwable) {
                            t.printStackTrace()
                        } finally {
                            targetRetriever.release()
                        }
                        // Set whenever the cached file exists, even if reading its metadata
                        // failed.
                        material.compressPath = targetFile.path
                        continue
                    }
                    val file = File(material.path)

                    val tempFile = SolrozoFileManager.getUriTempFile(material.uri, null, material.extName)

                    // Bits per second from file size and videoDuration: a 30,000,000-byte file
                    // over 10 s gives 24,000,000. It is compared to 1.5 times the configured
                    // video_bit_rate, so with 4,000,000 the threshold is 6,000,000 and the video
                    // is transcoded. A videoDuration of 0 gives 0 and skips transcoding, leaving
                    // compressPath unchanged.
                    val originalBitRate = if (material.videoDuration > 0.0) file.length() * 8 / material.videoDuration else 0.0
                    if (originalBitRate > SolrozoModule.config.transcode.encode_param.video_bit_rate * 1.5) {
                        // 如果原始的码率和转码的差不大，不需要再转码
                        runBlocking {
                            try {
                                val transcoder = VideoTranscoder(file, tempFile)
                                val scale = transcoder.startAndAwait().toDouble()
                                material.width = (material.width / scale).roundToInt()
                                material.height = (material.height / scale).roundToInt()
                                if (material.x >= 0 && material.y >= 0 && material.w >= 0 && material.h >= 0) {
                                    material.x = (material.x / scale).roundToInt()
                                    material.y = (material.y / scale).roundToInt()
                                    material.w = (material.w / scale).roundToInt()
                                    material.h = (material.h / scale).roundToInt()
                                }
                                // 重命名文件
                                if (tempFile.renameTo(targetFile)) {
                                    material.compressPath = targetFile.path
                                }
                            } catch (t: Throwable) {
                                t.printStackTrace()
                            }
                        }
                    }
                }
            }
        }
    }

    private fun normalizeImageExtension(extName: String): String = when (extName) {
        "png" -> "png"
        else -> "jpg"
    }

    /**
     * For 90 or 270 orientation the stored height lines up with the target width. For example,
     * 4000x3000 at 90 to a 1080-wide target gives ratio 1080 / 3000 = 0.36, so x 500 becomes 180
     * after toInt truncation.
     */
    private fun applyTargetSize(material: Material, targetWidth: Int, targetHeight: Int) {
        val ratio = targetWidth.toDouble() / if (material.orientation == 90 || material.orientation == 270) {
            material.height
        } else {
            material.width
        }
        if (material.x >= 0 && material.y >= 0 && material.w >= 0 && material.h >= 0) {
            material.x = (material.x * ratio).toInt()
            material.y = (material.y * ratio).toInt()
            material.w = (material.w * ratio).toInt()
            material.h = (material.h * ratio).toInt()
        }
        material.width = targetWidth
        material.height = targetHeight
    }
}
