/*
 * Backs the crop screen for an imported video and then turns the chosen range into audio for a new
 * MV. requestFrames runs on the application's thread pool. It reads the duration and a row of
 * evenly spaced thumbnails, using MediaMetadataRetriever for content URIs and FFMpegVideoDecoder
 * for other URIs, and hands each result to runWhenReady. startMV crops the range from startTime to
 * endTime into a cached file, writes lyrics for the resulting MVAudio and then starts creation
 * through CreateManager.
 */
package tv.solrozo.modules.solrozo.create.choosesong.import_

import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.os.Build
import android.os.Bundle
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.math.roundToLong
import tv.solrozo.base.BaseApplication
import tv.solrozo.base.BusinessException
import tv.solrozo.base.screen.BasePresenter
import tv.solrozo.base.utils.Result
import tv.solrozo.libraries.utils.ImageUtils
import tv.solrozo.libraries.utils.MD5Utils
import tv.solrozo.libraries.utils.isContentUri
import tv.solrozo.modules.solrozo.components.io.SolrozoFileManager
import tv.solrozo.modules.solrozo.create.components.CreateManager
import tv.solrozo.modules.solrozo.create.components.draft.model.ImportType
import tv.solrozo.modules.solrozo.create.components.draft.model.LyricsType
import tv.solrozo.modules.solrozo.create.components.draft.model.MVAudio
import tv.solrozo.renderer.library.video.FFMpegVideoDecoder

class ChooseSongImportVideoCropPresenter : BasePresenter<ChooseSongImportVideoCropArguments, ChooseSongImportVideoCropViewModel>() {

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
    }

    /**
     * Reports the duration once through durationUpdateCallback, then calls callback with each
     * thumbnail index and its bitmap. Indexes whose frame cannot be read are skipped, so callback
     * may fire fewer times than the thumbnail count. Any throwable reports a BusinessException
     * failure, which can arrive after a duration was already reported.
     */
    fun requestFrames(
        callback: (Int, Bitmap) -> Unit,
        durationUpdateCallback: (Result<Double, Throwable>) -> Unit,
    ) {
        BaseApplication.instance.threadPoolExecutor.execute {

            try {
                val fileUri = viewModel.arguments.mediaFile.uri

                // Content URIs are read through MediaMetadataRetriever with the context. Any other
                // URI is opened by its path with FFMpegVideoDecoder, and a null path becomes an
                // empty string.
                if (fileUri.isContentUri) {
                    val retriever = MediaMetadataRetriever()
                    try {
                        retriever.setDataSource(context, fileUri)

                        // get duration
                        val durationString = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
                        // The metadata value is in milliseconds, so "30500" gives 30.5 seconds. A
                        // missing value reports -1.0, and every timestamp below then becomes zero
                        // or negative.
                        val duration = durationString?.toLong()?.div(1000.0) ?: -1.0
                        runWhenReady {
                            durationUpdateCallback(Result(duration))
                        }

                        // extract frames
                        val screen = requireFragment() as ChooseSongImportVideoCropFragment
                        val thumbnailSize = screen.getThumbnailSize()
                        val thumbnailCount = screen.getThumbnailCount()

                        for (i in 0 until thumbnailCount) {
                            // Frames are spread from the start in equal steps and converted to
                            // microseconds. With 30.0 seconds and 10 thumbnails, index 3 asks for
                            // 9,000,000 µs. The last frame sits one step before the end.
                            val timesUs = (duration / thumbnailCount * i * 1000.0 * 1000.0).roundToLong()
                            val scaledFrame: Bitmap?
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
                                scaledFrame = retriever.getScaledFrameAtTime(
                                    timesUs,
                                    MediaMetadataRetriever.OPTION_CLOSEST_SYNC,
                                    thumbnailSize.width,
                                    thumbnailSize.height
                                )
                            } else {
                                val frame = retriever.getFrameAtTime(timesUs, MediaMetadataRetriever.OPTION_CLOSEST_SYNC)
                                scaledFrame = if (frame != null) {
                                    val scaled = ImageUtils.scaleExact(frame, thumbnailSize.width, thumbnailSize.height)
                                    // scaleExact may return the same bitmap. The frame is recycled
                                    // only when a new bitmap was made, because the returned one
                                    // goes to callback.
                                    if (scaled != frame) {
                                        frame.recycle()
                                    }
                                    scaled
                                } else {
                                    null
                                }
                            }
                            if (scaledFrame != null) {
                                runWhenReady {
                                    callback(i, scaledFrame)
                                }
                            }
                        }

                    } finally {
                        // release
                        retriever.release()
                    }
                } else {
                    val videoDecoder = FFMpegVideoDecoder()
                    // prepare must run before videoDuration is read or any seek happens. stop and
                    // __destroy__ in the finally run even when extraction throws.
                    videoDecoder.init(fileUri.path ?: "").run {
                        try {
                            // preparation
                            prepare()
                            val duration = videoDuration.seconds
                            runWhenReady {
                                durationUpdateCallback(Result(duration))
                            }

                            // extract frames
                            val screen = requireFragment() as ChooseSongImportVideoCropFragment
                            val thumbnailSize = screen.getThumbnailSize()

                            val thumbnailCount = screen.getThumbnailCount()
                            for (i in 0 until thumbnailCount) {
                                // This path seeks in seconds, not microseconds: 30.0 seconds over
                                // 10 thumbnails puts index 3 at 9.0.
                                seekToClosestSync(duration / thumbnailCount * i)
                                // A null nextFrame skips this index. A non-null frame gets
                                // __destroy__ whether or not its image was usable.
                                nextFrame?.run {
                                    try {
                                        val frameImage = this.image
                                        if (frameImage != null) {
                                            val scaledFrame = ImageUtils.scaleExact(frameImage, thumbnailSize.width, thumbnailSize.height)
                                            if (scaledFrame != frameImage) {
                                                frameImage.recycle()
                                            }
                                            runWhenReady {
                                                callback(i, scaledFrame)
                                            }
                                        }
                                    } finally {
                                        this.__destroy__()
                                    }
                                }
                            }

                        } finally {
                            // end
                            stop()
                            __destroy__()
                        }
                    }
                }

            } catch (e: Throwable) {
                e.printStackTrace()
                // Every failure, including the cast or a callback throwing, reaches the caller
                // only as a BusinessException. The original is just printed.
                runWhenReady {
                    durationUpdateCallback(Result(BusinessException()))
                }
            }
        }
    }

    fun startMV() {
        launchWithLoading {
            // build media file path
            val mediaPath = viewModel.arguments.mediaFile.uri.toString()
            // The cache name is the MD5 of the URI string, so the same URI always maps to the same
            // audio file. The same hash is stored in the MVAudio.
            val mediaPathMD5 = MD5Utils.md5OfString(mediaPath)
            val mediaFileCachedToPath = SolrozoFileManager.getAudioFile(mediaPathMD5)
            CropUtils.crop(
                context,
                viewModel.arguments.mediaFile,
                mediaFileCachedToPath,
                viewModel.startTime,
                viewModel.endTime,
            )

            // The duration argument multiplies the range by 1000 and truncates, so startTime 12.5
            // and endTime 27.5 give 15000.
            val mvAudio = MVAudio(
                // path
                mediaPath,

                // slug
                "",

                // title and singer
                viewModel.arguments.mediaFile.title,
                viewModel.arguments.mediaFile.artist,

                // duration
                ((viewModel.endTime - viewModel.startTime) * 1000).toInt(),

                // from
                ImportType.NativeVideo,
                // choose tags
                listOf(),
                // lyrics type
                LyricsType.Lrc,

                null,
                mediaPathMD5,
                null,
                null,
            )
            // The lyrics write on the Default dispatcher is awaited, so it finishes before
            // startMVWithAudio runs.
            withContext(Dispatchers.Default) {
                LyricsUtils.writeLyricsFile(mvAudio)
            }
            CreateManager.startMVWithAudio(mvAudio)
        }
    }
}
