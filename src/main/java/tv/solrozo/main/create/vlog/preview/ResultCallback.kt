/*
 * Handles the outcome of an operation on the UI thread. It hides the loading view, then either
 * toasts the error or, on success, pushes the share screen for a VLog work.
 */
package tv.solrozo.main.create.vlog.preview

import tv.solrozo.base.ScreenNavigator
import tv.solrozo.main.create.model.WorkType
import tv.solrozo.main.create.share.ShareArguments
import tv.solrozo.main.create.share.ShareFragment

class ResultCallback(
    private val fragment: VLogPreviewFragment
) : (Throwable?) -> Unit {

    override fun invoke(throwable: Throwable?) {
        // When the fragment is already detached, activity is null and neither the toast nor the
        // navigation happens.
        fragment.activity?.runOnUiThread {
            fragment.hideLoadingView()
            if (throwable != null) {
                fragment.toast(throwable)
            } else {
                fragment.navigator.pushScreen(
                    ShareFragment::class.java,
                    ShareArguments(WorkType.VLog)
                )
            }
        }
    }

}
