/*
 * Creates a SurfaceTexture on a given GL texture id and delivers its frame-available callbacks on
 * a dedicated HandlerThread. The callback sets a flag under a shared lock and wakes waiters.
 * awaitNewImage blocks the consumer until that flag is set, clears it, then latches the frame with
 * updateTexImage on the caller's thread. A producer draws into the Surface from getSurface. quit
 * releases the texture and stops the thread, after which surfaceTexture is null.
 */
package tv.solrozo.renderer.android

import android.graphics.SurfaceTexture
import android.os.Handler
import android.os.HandlerThread
import android.os.Process
import android.view.Surface

class SurfaceTextureHelper(textureId: Int) : SurfaceTexture.OnFrameAvailableListener {

    var surfaceTexture: SurfaceTexture? = null
        private set

    /**
     * Guarded by mFrameSyncObject: onFrameAvailable sets it and awaitNewImage clears it, so at
     * most one frame is pending at a time.
     */
    private var mFrameAvailable = false

    private val mFrameSyncObject = Object()

    private var mListenerThread: HandlerThread? = null
    private var mListenerHandler: Handler? = null

    init {
        // Callbacks run on their own thread because awaitNewImage blocks its caller, so a callback
        // queued to that same thread could never run while it waits.
        mListenerThread = HandlerThread("SurfaceTextureListener", Process.THREAD_PRIORITY_URGENT_AUDIO)
        mListenerThread?.start()
        mListenerHandler = Handler(mListenerThread!!.looper)
        surfaceTexture = SurfaceTexture(textureId).apply {
            setOnFrameAvailableListener(this@SurfaceTextureHelper, mListenerHandler)
        }
    }

    fun awaitNewImage() {
        // Milliseconds, so a missing frame fails after about 2.5 seconds.
        val timeout = 2500

        synchronized(mFrameSyncObject) {
            while (!mFrameAvailable) {
                try {
                    // Wait for onFrameAvailable() to signal us.  Use a timeout to avoid
                    // stalling if it doesn't arrive.
                    mFrameSyncObject.wait(timeout.toLong())
                    // A single wait that ends without a frame, whether by timeout or a spurious
                    // wakeup, throws rather than looping again.
                    if (!mFrameAvailable) {
                        throw RuntimeException("frame wait timed out")
                    }
                } catch (ie: InterruptedException) {
                    throw RuntimeException(ie)
                }

            }
            // Clearing the flag consumes the frame, so the next call waits for a fresh one and
            // onFrameAvailable does not throw.
            mFrameAvailable = false
        }

        // Latch the data.
        surfaceTexture?.updateTexImage()
    }

    fun getSurface(): android.view.Surface {
        // Each call wraps the texture in a new Surface that the caller then owns.
        return android.view.Surface(surfaceTexture)
    }

    fun getTransformMatrix(): FloatArray {
        // A 4x4 matrix as 16 floats; after quit it stays all zeros.
        val transformMatrix = FloatArray(16)
        surfaceTexture?.getTransformMatrix(transformMatrix)
        return transformMatrix
    }


    override fun onFrameAvailable(surfaceTexture: SurfaceTexture) {
        synchronized(mFrameSyncObject) {
            // Runs on the listener thread and throws if the previous frame has not yet been
            // consumed by awaitNewImage.
            if (mFrameAvailable) {
                throw RuntimeException("mFrameAvailable already set, frame could be dropped")
            }
            mFrameAvailable = true
            mFrameSyncObject.notifyAll()
        }
    }

    fun quit() {
        surfaceTexture?.release()
        surfaceTexture = null
        // quitSafely lets messages already queued run before the looper stops.
        mListenerThread?.quitSafely()
        mListenerThread = null
        mListenerHandler = null
    }
}
