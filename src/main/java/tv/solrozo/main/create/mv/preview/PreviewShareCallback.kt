/*
 * On the UI thread, this callback hides the loading view. It then either toasts the error or, when
 * there is none, pushes the share screen for an MV work.
 */
package tv.solrozo.main.create.mv.preview

import tv.solrozo.main.create.model.WorkType
import tv.solrozo.main.create.share.ShareArguments
import tv.solrozo.main.create.share.ShareFragment

/**
 * 处理完成后跳转分享页的回调
 */
internal class PreviewShareCallback(private val fragment: MVPreviewFragment) :
  Function1<Throwable?, Unit> {
    override fun invoke(e: Throwable?) {
        fragment.activity?.runOnUiThread {
            fragment.hideLoadingView()
            if (e != null) {
                fragment.toast(e)
                return@runOnUiThread
            }
            fragment.navigator.pushScreen(
              ShareFragment::class.java,
              ShareArguments(WorkType.MV)
            )
        }
    }
}
