/*
 * Gets the user's chosen materials ready for later use. onCreate attaches the scoped
 * ChooseMaterialData to the view model. checkResult drops any material whose local file is missing
 * and cannot be exported from a content URI. transcode shrinks photos and re-encodes heavy videos
 * in place. Both later methods read and change the shared materials list through the lateinit
 * field that onCreate sets, so onCreate must run first.
 */
package tv.solrozo.main.create.choosematerial

import android.graphics.Bitmap
import android.os.Bundle
import java.io.File
import kotlin.math.roundToInt
import kotlinx.coroutines.runBlocking
import tv.solrozo.base.BasePresenter
import tv.solrozo.base.scopeId
import tv.solrozo.main.base.component.ConfigManager
import tv.solrozo.main.create.component.VideoTranscoder
import tv.solrozo.main.create.model.Material
import tv.solrozo.main.create.model.MaterialType
import tv.solrozo.main.io.BitmapUtils
import tv.solrozo.main.io.FileManager
import tv.solrozo.main.io.MediaManager
import tv.solrozo.main.io.isContent

class ChooseMaterialPresenter :
    BasePresenter<ChooseMaterialArguments, ChooseMaterialViewModel>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fetches the data object stored under ChooseMaterialFragment's scope id and then copies
        // this screen's arguments into it.
        viewModel.chooseMaterialData = scopedDataStoreManager.getScopedData(
            scopeId(ChooseMaterialFragment::class.java),
            ChooseMaterialData::class.java,
        )
        viewModel.chooseMaterialData.arguments = viewModel.arguments
    }

    fun checkResult() {
        val materials = viewModel.chooseMaterialData.materials
        val unusedCandidates = mutableListOf<Material>()
        for (material in materials) {
            // A material with an empty path is marked for removal.
            if (material.path.isEmpty()) {
                unusedCandidates.add(material)
            }
            val materialFile = File(material.path)
            if (!materialFile.exists()) {
                // A missing file with a content URI gets one attempt, copying its data to the
                // expected path. If that export throws, the material is dropped. A missing file
                // with any other URI is dropped directly.
                if (material.uri.isContent()) {
                    try {
                        materialFile.apply {
                            MediaManager.export(requireContext(), material.uri, materialFile)
                        }
                    } catch (e: Throwable) {
                        e.printStackTrace()
                        unusedCandidates.add(material)
                    }
                } else {
                    unusedCandidates.add(material)
                }
            }
        }
        // Removal waits until after the loop, because removing from the list while iterating it
        // would throw ConcurrentModificationException.
        materials.removeAll(unusedCandidates)
    }

    fun transcode() {
        for (material in viewModel.chooseMaterialData.materials) {
            when (material.type) {
                MaterialType.Photo -> {
                    try {
                        val materialFile = File(material.path)
                        // The photo is decoded at no more than photo_size and written back over
                        // its own path as JPEG at quality 90. Its new pixel size is recorded and
                        // the bitmap is then recycled. Any throwable is logged and leaves width
                        // and height as they were.
                        BitmapUtils.loadResizedPhoto(
                            material.path,
                            ConfigManager.config.transcode.photo_size,
                        ).apply {
                            BitmapUtils.saveBitmap(
                                this, materialFile,
                                quality = 90,
                                format = Bitmap.CompressFormat.JPEG,
                            )
                            material.width = width
                            material.height = height
                        }.recycle()
                    } catch (e: Throwable) {
                        e.printStackTrace()
                    }
                }
                MaterialType.Video -> {
                    // Only videos without a scene are considered for re-encoding.
                    if (material.scene == null) {
                        val materialFile = File(material.path)
                        // Re-encode only when the file's bit rate is well above the configured one
                        val bitRate = materialFile.length() * 8 / material.videoDuration
                        // For example, with a configured rate of 2,000,000 the video is re-encoded
                        // only when size times 8 divided by videoDuration exceeds 3,000,000.
                        if (bitRate > ConfigManager.config.transcode.encode_param.video_bit_rate * 1.5) {
                            // runBlocking holds the calling thread until the transcoder finishes,
                            // so transcode returns only after every qualifying video is done.
                            runBlocking {
                                try {
                                    val targetTempFile = FileManager.getRandomTempFile("mp4")
                                    val transcoder =
                                        VideoTranscoder(materialFile, targetTempFile)
                                    val sizeFactor = transcoder.startAndAwait()
                                    // The original is deleted and the temp file is renamed onto
                                    // its path, so the material keeps the same path.
                                    materialFile.delete()
                                    targetTempFile.renameTo(materialFile)
                                    // Sizes are divided by the factor the transcoder returns. For
                                    // example, 1920x1080 with a factor of 2 becomes 960x540.
                                    material.width = (material.width / sizeFactor).roundToInt()
                                    material.height = (material.height / sizeFactor).roundToInt()
                                    // The x, y, w, h box is rescaled only when all four values are
                                    // non-negative. Otherwise it is kept as is.
                                    if (material.x >= 0 && material.y >= 0 && material.w >= 0 && material.h >= 0) {
                                        material.x = (material.x / sizeFactor).roundToInt()
                                        material.y = (material.y / sizeFactor).roundToInt()
                                        material.w = (material.w / sizeFactor).roundToInt()
                                        material.h = (material.h / sizeFactor).roundToInt()
                                    }
                                } catch (e: Throwable) {
                                    e.printStackTrace()
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
