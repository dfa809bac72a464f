/*
 * Base activity that uses the main layout and fragment container and lets subclasses show or hide
 * a loading view.
 */
package tv.solrozo.main

import android.os.Bundle
import android.view.View
import tv.solrozo.base.BaseScreenActivity

open class BaseAppActivity : BaseScreenActivity() {

    override fun getLayoutId() = R.layout.activity_main

    override fun getFragmentContainerId() = R.id.fragment_container

    protected lateinit var loadingView: View

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view is looked up after super.onCreate. Calling showLoadingView or hideLoadingView
        // before onCreate fails on the unset lateinit.
        loadingView = findViewById(R.id.loading_view)
    }

    protected fun showLoadingView() {
        loadingView.visibility = View.VISIBLE
    }

    protected fun hideLoadingView() {
        // GONE also removes the view from layout, unlike INVISIBLE.
        loadingView.visibility = View.GONE
    }
}
