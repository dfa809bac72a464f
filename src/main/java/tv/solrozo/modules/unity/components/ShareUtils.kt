/*
 * Renders an off-screen share card into a bitmap. The card is laid out at a fixed 450×570 dp and
 * filled with a QR code built with the bundled logo, the user name and tip text, a background
 * image and a circle-cropped avatar. Each loader wraps a Glide preload in a callbackFlow that
 * emits one bitmap and then closes, so each collect in getShareBitmap suspends until that image
 * arrives or fails. Failures close the flow with an error that the catch blocks rethrow to the
 * caller. Steps run in order: logo and QR code, then text, background, avatar and finally the
 * drawing-cache snapshot.
 */
package tv.solrozo.modules.unity.components

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.catch
import tv.solrozo.base.BaseApplication
import tv.solrozo.components.utils.CropCircleTransformation
import tv.solrozo.libraries.ui.DisplayUtils
import tv.solrozo.modules.unity.databinding.UnityShareViewBinding

object ShareUtils {
    /**
     * 加载分享的图片
     */
    @SuppressLint("CheckResult")
    suspend fun getShareBitmap(
        qrCodePath: String,
        userIconPath: String,
        userName: String,
        tip: String,
        backgroundPath: String
    ): Bitmap? {
        // Inflated with no parent, so the view is never attached to a window and its size must be
        // forced by hand below.
        val binding = UnityShareViewBinding.inflate(
            LayoutInflater.from(BaseApplication.instance)
        )

        val widthSpec = View.MeasureSpec.makeMeasureSpec(
            DisplayUtils.dpToPx(BaseApplication.instance, 450f), View.MeasureSpec.EXACTLY
        )

        val heightSpec = View.MeasureSpec.makeMeasureSpec(
            DisplayUtils.dpToPx(BaseApplication.instance, 570f), View.MeasureSpec.EXACTLY
        )

        // Measuring and laying out up front gives the root a real size; without it there would be
        // nothing to snapshot into the drawing cache.
        binding.root.measure(widthSpec, heightSpec)
        binding.root.layout(0, 0, binding.root.measuredWidth, binding.root.measuredHeight)

        // 载入logo
        loadLogo().catch {
            // The catch only rethrows, so any logo load error leaves getShareBitmap as an
            // exception rather than being swallowed.
            throw it
        }.collect {
            var qrCodeBitmap: Bitmap? = null
            // QR encoding runs off the main thread at 320 by 320 pixels, with the logo bitmap from
            // loadLogo passed as the last argument.
            withContext(Dispatchers.Default) {
                qrCodeBitmap = QRBitmapUtils.createQrBitmap(
                    qrCodePath,
                    320,
                    320,
                    it
                )
            }
            withContext(Dispatchers.Main) {
                // A null QR result leaves the image view unchanged.
                qrCodeBitmap?.let { qrCode -> binding.qrCodeImageView.setImageBitmap(qrCode) }
            }
        }

        binding.userNameTextView.text = userName
        binding.tipTextView.text = tip

        // 下载背景图，并设置背景图
        loadResource(
            backgroundPath,
            userIcon = false
        ).catch {
            throw it
        }.collect {
            binding.backgroundImageView.setImageBitmap(it)
        }

        // 设置用户头像
        loadResource(
            userIconPath,
            userIcon = true
        ).catch {
            throw it
        }.collect {
            binding.userIconImageView.setImageBitmap(it)
        }

        // Discarding any earlier cache first makes the build below capture the views as they are
        // after all images were set.
        binding.root.destroyDrawingCache()
        binding.root.isDrawingCacheEnabled = true
        binding.root.buildDrawingCache()

        // The cache bitmap is owned by the view, so an immutable copy is returned; the result is
        // null if no cache could be built.
        return binding.root.drawingCache?.let { it.copy(it.config!!, false) }
    }

    /**
     * Emits the bundled logo as a single bitmap, then completes, or fails with the load error.
     */
    fun loadLogo(): Flow<Bitmap> = callbackFlow {
        // load logo
        withContext(Dispatchers.Default) {
            try {
                Glide.with(BaseApplication.instance).load(tv.solrozo.modules.unity.R.drawable.unity_logo)
                    .addListener(object : RequestListener<Drawable> {
                        override fun onResourceReady(
                            resource: Drawable,
                            model: Any,
                            target: Target<Drawable>?,
                            dataSource: DataSource,
                            isFirstResource: Boolean
                        ): Boolean {
                            try {
                                // A drawable that is not a BitmapDrawable makes this cast throw,
                                // which closes the flow with that error.
                                val bitmap = (resource as BitmapDrawable).bitmap
                                // Sending then closing makes the flow emit exactly one value;
                                // returning true marks the resource as handled by this listener.
                                trySend(bitmap)
                                close()
                                return true
                            } catch (e: Throwable) {
                                close(e)
                                return true
                            }
                        }

                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<Drawable>,
                            isFirstResource: Boolean
                        ): Boolean {
                            // Glide's own exception is dropped; every failed load surfaces as the
                            // same ShareException.
                            close(ShareException("下载图片报错了"))
                            return true
                        }
                    }).preload()
            } catch (e: Exception) {
                close(e)
            }
        }
        // Suspends until a listener callback closes the channel; callbackFlow requires this, since
        // the block would otherwise end before Glide calls back.
        awaitClose()
    }

    fun loadResource(path: String, userIcon: Boolean): Flow<Bitmap> = callbackFlow {
        withContext(Dispatchers.Default) {
            try {
                // Avatars get a circle crop with normal caching, while backgrounds skip both
                // memory and disk cache, so every call fetches them again.
                val cacheWay = if (userIcon) {
                    Glide.with(BaseApplication.instance)
                        .load(path)
                        .transform(CropCircleTransformation())
                } else {
                    Glide.with(BaseApplication.instance)
                        .load(path)
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                }

                // Same one-shot pattern as loadLogo: one bitmap is sent, then the channel closes,
                // or it closes with an error.
                cacheWay.addListener(object : RequestListener<Drawable> {
                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any,
                        target: Target<Drawable>?,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        try {
                            val bitmap = (resource as BitmapDrawable).bitmap
                            trySend(bitmap)
                            close()
                            return true
                        } catch (e: Throwable) {
                            close(e)
                            return true
                        }
                    }

                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>,
                        isFirstResource: Boolean
                    ): Boolean {
                        close(ShareException("下载图片报错了"))
                        return true
                    }
                }).preload()
            } catch (e: Exception) {
                close(e)
            }
        }

        // Keeps the flow open until the Glide listener or the catch above closes it.
        awaitClose()
    }
}
