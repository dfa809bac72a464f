/*
 * Wraps a screen's root view. The navigation bar and content container are looked up at once and
 * must exist. The loading and empty views stay null until their stubs are inflated. Each inflate
 * method returns early once its view exists, and each set method does nothing until the matching
 * inflate call has run, so inflate first and then push data.
 */
package tv.solrozo.base.screen

import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import tv.solrozo.base.R
import tv.solrozo.libraries.ui.view.LoadingView
import tv.solrozo.libraries.ui.view.NavigationBar

class BaseScreenFragmentViewBinding(
    rootView: View
) {
    val navigationBar = rootView.findViewById<NavigationBar>(R.id.navigation_bar)!!

    val contentContainer = rootView.findViewById<FrameLayout>(R.id.content_container)!!

    private val loadingViewStub: ViewStub = rootView.findViewById(R.id.loading_view_stub)

    private val emptyViewStub: ViewStub = rootView.findViewById(R.id.empty_view_stub)

    var loadingView: LoadingView? = null

    var emptyView: ViewGroup? = null

    var iconEmptyView: ImageView? = null

    var textEmptyView: AppCompatTextView? = null

    /**
     * Inflate空页面
     */
    @Suppress("unused")
    fun inflateEmptyView() {
        if (emptyView != null) {
            return
        }
        // The null check above keeps this from running twice, since a ViewStub can be inflated
        // only once; the icon and text lookups then search inside the inflated layout.
        emptyView = emptyViewStub.inflate() as? ViewGroup
        iconEmptyView = emptyView?.findViewById(R.id.icon_empty_view)
        textEmptyView = emptyView?.findViewById(R.id.text_empty_view)
    }

    /**
     * Inflate 加载耗时任务页
     */
    @Suppress("unused")
    fun inflateLoadingView() {
        if (loadingView != null) {
            return
        }
        loadingView = loadingViewStub.inflate() as? LoadingView
    }

    /**
     * 设置子类空页面数据
     * @param data 数据
     */
    @Suppress("unused")
    fun setEmptyViewData(data: EmptyViewData) {
        // Returns silently when inflateEmptyView has not been called yet.
        val emptyView = emptyView ?: return

        if (data.getShowing()) {
            emptyView.visibility = View.VISIBLE

            textEmptyView?.text = data.getTextContent()

            iconEmptyView?.setBackgroundResource(data.getResourceId())
        } else {
            emptyView.visibility = View.GONE
        }
    }

    /**
     * 设置子类加载中页面
     * @param data [LoadingViewData] 数据
     */
    @Suppress("unused")
    fun setLoadingViewData(data: LoadingViewData) {
        loadingView?.let {
            // Raises the loading view above its siblings in the parent so it draws over the
            // content.
            it.bringToFront()

            it.text = data.text
            if (data.isShowing) {
                it.hide()
            } else {
                it.show()
            }
        }
    }

}
