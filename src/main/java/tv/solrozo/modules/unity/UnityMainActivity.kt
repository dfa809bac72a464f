package tv.solrozo.modules.unity

import android.content.ComponentCallbacks2
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import com.unity3d.player.IUnityPlayerLifecycleEvents
import com.unity3d.player.MultiWindowSupport
import com.unity3d.player.UnityPlayer
import java.lang.ref.WeakReference
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import tv.solrozo.components.social.WXApiManager
import tv.solrozo.modules.unity.components.SceneInfoManager
import tv.solrozo.modules.unity.components.UnityBridge

/**
 * Hosts a UnityPlayer full screen and forwards Android lifecycle, input, memory and configuration
 * callbacks to it.
 */
class UnityMainActivity : AppCompatActivity(), IUnityPlayerLifecycleEvents {
    private lateinit var unityPlayer : UnityPlayer

    override fun onCreate(savedInstanceState : Bundle?) {
        super.onCreate(savedInstanceState)

        // Held weakly, so the companion reference does not keep a finished activity alive.
        UnityMainActivity.instance = WeakReference(this)

        // A scene name is required; without one, the activity finishes and onCreate returns before
        // the bus is registered or the player is built. The scene info is optional.
        val sceneName = intent.getStringExtra(UnityMainActivity.SCENE_NAME_KEY) ?: run { finish(); return }
        val sceneInfo = intent.getStringExtra(UnityMainActivity.SCENE_INFO_KEY)

        // The scene is handed to SceneInfoManager before the UnityPlayer is constructed.
        SceneInfoManager.loadScene(sceneName, sceneInfo)

        EventBus.getDefault().register(this)

        unityPlayer = UnityPlayer(this, this)
        setContentView(unityPlayer)
        unityPlayer.requestFocus()

        WXApiManager.registerApp(this)
    }

    override fun onDestroy() {
        // Cleared before teardown, so lookups through instance stop seeing an activity that is
        // being destroyed.
        UnityMainActivity.instance = WeakReference(null)

        // Shut down the Unity player.
        if (::unityPlayer.isInitialized) unityPlayer.destroy()

        EventBus.getDefault().unregister(this)

        super.onDestroy()
    }

    /**
     * Delivered on the main thread, so finish() runs on the UI thread whatever thread posted the
     * event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCloseEvent(event : UnityCloseEvent) {
        finish()
    }

    override fun onConfigurationChanged(newConfig : Configuration) {
        super.onConfigurationChanged(newConfig)
        // Pass any configuration change to the application.
        unityPlayer.configurationChanged(newConfig)
    }

    override fun onKeyUp(keyCode : Int, event : KeyEvent?) : Boolean {
        // Pass any key events to the application.
        return unityPlayer.injectEvent(event)
    }

    override fun onKeyDown(keyCode : Int, event : KeyEvent?) : Boolean {
        // Pass any key events to the application.
        return unityPlayer.injectEvent(event)
    }

    override fun dispatchKeyEvent(event : KeyEvent) : Boolean {
        // ACTION_MULTIPLE events do not reach onKeyDown or onKeyUp, so they are injected here. All
        // others take the normal dispatch path.
        if (event.action == KeyEvent.ACTION_MULTIPLE)
            // Pass KeyEvents with ACTION_MULTIPLE to the application.
            return unityPlayer.injectEvent(event)
        return super.dispatchKeyEvent(event)
    }

    override fun onTouchEvent(event : MotionEvent?) : Boolean {
        // Pass any touch events to the application.
        return unityPlayer.injectEvent(event)
    }

    override fun onGenericMotionEvent(event : MotionEvent?) : Boolean {
        // Pass any motion events to the application.
        return unityPlayer.injectEvent(event)
    }

    override fun onLowMemory() {
        super.onLowMemory()
        // Pass the low memory event to the application.
        unityPlayer.lowMemory()
    }

    /**
     * Only TRIM_MEMORY_RUNNING_CRITICAL reaches the player; other trim levels are ignored.
     */
    override fun onTrimMemory(level : Int) {
        super.onTrimMemory(level)
        // Pass the trim memory event to application. Only low memory is supported.
        if (level == ComponentCallbacks2.TRIM_MEMORY_RUNNING_CRITICAL) {
            unityPlayer.lowMemory()
        }
    }

    override fun onNewIntent(intent : Intent) {
        // Keep the latest intent available to the activity and the Unity player.
        super.onNewIntent(intent)

        setIntent(intent)
        unityPlayer.newIntent(intent)
    }

    /**
     * With resizable windows disallowed, the player pauses here. Otherwise pausing waits for
     * onStop, so it keeps running while visible but unfocused in multi-window mode.
     */
    override fun onPause() {
        super.onPause()
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        MultiWindowSupport.saveMultiWindowMode(this)

        if (!MultiWindowSupport.getAllowResizableWindow(this)) {
            unityPlayer.pause()
        }
    }

    override fun onResume() {
        super.onResume()
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // Also resumes when multi-window mode has just turned on.
        if (!MultiWindowSupport.getAllowResizableWindow(this) || MultiWindowSupport.isMultiWindowModeChangedToTrue(this)) {
            unityPlayer.resume()
        }
    }

    /**
     * Counterpart of onStop: resumes the player only when resizable windows are allowed.
     */
    override fun onStart() {
        super.onStart()
        if (!MultiWindowSupport.getAllowResizableWindow(this)) {
            return
        }
        unityPlayer.resume()
    }

    override fun onStop() {
        super.onStop()
        if (!MultiWindowSupport.getAllowResizableWindow(this)) {
            return
        }
        unityPlayer.pause()
    }

    override fun onWindowFocusChanged(hasFocus : Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Forward window focus changes to the Unity player.
        unityPlayer.windowFocusChanged(hasFocus)
    }

    /**
     * Unloading the player sends the task to the back instead of finishing the activity.
     */
    override fun onUnityPlayerUnloaded() {
        moveTaskToBack(true)
    }

    override fun onUnityPlayerQuitted() {
    }

    companion object {
        var instance : WeakReference<UnityMainActivity> = WeakReference(null)

        /**
         * Exposed as a plain static field so Java code can reach it without the Companion
         * accessor.
         */
        @JvmField
        var bridge : UnityBridge = UnityBridge()

        const val SCENE_NAME_KEY = "SCENE_NAME_KEY"
        const val SCENE_INFO_KEY = "SCENE_INFO_KEY"
    }
}
