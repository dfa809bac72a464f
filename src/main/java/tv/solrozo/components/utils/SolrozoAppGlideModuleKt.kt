/*
 * Picks a Glide RequestManager for a view or fragment. When the hosting FragmentActivity is
 * already destroyed, it falls back to the application-scoped manager, because Glide refuses to
 * start loads for a destroyed activity. The remaining helpers all delegate to the fragment
 * version.
 */
package tv.solrozo.components.utils

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import tv.solrozo.base.BaseApplication
import tv.solrozo.base.screen.RootScreenFragment

/**
 * 通过View的Context创建Glide，如果Context是Activity且Activity已销毁，那么用Application的Context创建
 * @receiver View
 * @return RequestManager
 */
fun View.glideWithView(): RequestManager {
    val contextActivity = this.context as? FragmentActivity
    // Contexts that are not a FragmentActivity skip the destroyed check and go straight to
    // Glide.with(view).
    return if (contextActivity != null && (contextActivity.isDestroyed == true)) {
        Glide.with(BaseApplication.instance)
    } else {
        Glide.with(this)
    }
}
/**
 * 通过Fragment创建Glide，见[glideWithFragment]
 * @receiver View
 * @return RequestManager
 */
fun View.glideWithFragmentView(fragment: RootScreenFragment): RequestManager {
    // The receiver view is not consulted; the manager follows the fragment.
    return fragment.glideWithFragment()
}

/**
 * 通过Fragment创建Glide，如果Fragment的Context是Activity且Activity已销毁，那么用Application的Context创建
 * @receiver RootScreenFragment
 * @return RequestManager
 */
fun RootScreenFragment.glideWithFragment(): RequestManager {
    val contextActivity = this.context as? FragmentActivity
    return if (contextActivity != null && (contextActivity.isDestroyed == true)) {
        Glide.with(BaseApplication.instance)
    } else {
        Glide.with(this)
    }
}

/**
 * The same as [glideWithFragment] with the fragment passed as an argument.
 */
@JvmName("glideWithFragmentOf")
fun glideWithFragment(fragment: RootScreenFragment): RequestManager = fragment.glideWithFragment()

/**
 * Short form of [glideWithFragment].
 */
fun RootScreenFragment.glide(): RequestManager = glideWithFragment()

/**
 * Extensions compile to static methods taking the receiver first, so without these JvmNames each
 * top-level function would clash with the same-named RootScreenFragment extension.
 */
@JvmName("glideOf")
fun glide(fragment: RootScreenFragment): RequestManager = fragment.glideWithFragment()
