/*
 * Shows a centered dialog with this week's sign-in days in a four-column grid, a title with the
 * count of signed days, and a button that sends today's sign-in. The constructor runs initView,
 * which builds the title, the grid and the adapter and wires the close and submit clicks. A
 * successful submit runs signInPush, which changes the same signInModel the adapter reads and then
 * tells the adapter to redraw. The views are held through weak references, so the request
 * coroutine does not keep them alive after the dialog goes away.
 */
package tv.solrozo.modules.main.components.popup

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.Rect
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import java.lang.ref.WeakReference
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import tv.solrozo.base.BaseApplication
import tv.solrozo.base.EmptyModel
import tv.solrozo.base.http.NetworkManager
import tv.solrozo.base.screen.RootScreenFragment
import tv.solrozo.base.utils.ToastUtils
import tv.solrozo.libraries.ui.DisplayUtils
import tv.solrozo.libraries.ui.dialog.CenterDialog
import tv.solrozo.libraries.ui.extension.BoldTextView
import tv.solrozo.libraries.ui.setDebouncedClickListener
import tv.solrozo.libraries.ui.view.Button
import tv.solrozo.libraries.ui.view.LoadingView
import tv.solrozo.modules.main.R

class SignInPopupView(
  val fragment: RootScreenFragment,
  val signInModel: SingInModel) :
  CenterDialog(fragment, layoutResId = R.layout.main_sign_in_popup_view, cancelable = true) {

  private var loadingViewRef: WeakReference<LoadingView>? = null
  private var titleViewRef: WeakReference<BoldTextView>? = null
  private var recyclerViewRef: WeakReference<RecyclerView>? = null
  private var submitButtonRef: WeakReference<Button>? = null

  init {
    initView()
    dismissCallback = { }
  }

  private fun initView() {

    loadingViewRef = WeakReference(requireViewById(R.id.loading_view))

    val titleTextView = requireViewById<BoldTextView>(R.id.title_text_view)
    titleViewRef = WeakReference(titleTextView)

    val recyclerView = requireViewById<RecyclerView>(R.id.sign_in_recycler_view)
    recyclerViewRef = WeakReference(recyclerView)

    val submitButton = requireViewById<Button>(R.id.submit_button)
    submitButtonRef = WeakReference(submitButton)

    val closeImageView = requireViewById<AppCompatImageView>(R.id.close_image_view)

    // The count is taken once here and passed to signInPush, which shows it plus one after a
    // successful request.
    val signInCount = countSignedItems(signInModel)

    // The five-character prefix puts the number at index 5, and the span ends before the last
    // character. For example, a count of 3 gives a string of length 7, and the span [5, 6) colors
    // just the "3".
    val titleString = SpannableString("本周已签到${signInCount}天")
    val colorSpan = ForegroundColorSpan(Color.parseColor("#FF5543"))
    titleString.setSpan(colorSpan, 5, titleString.length - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    titleTextView.text = titleString

    val layoutManager = GridLayoutManager(fragment.requireContext(), 4)
    recyclerView.layoutManager = layoutManager

    layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
      override fun getSpanSize(position: Int): Int {
        // Only the last item takes two of the four columns. With seven items, the first row holds
        // four items and the second holds 1 + 1 + 2 spans, so the last item fills out the row.
        return if (position == signInModel.list.count() - 1) {
          2
        } else {
          1
        }
      }
    }

    recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
      override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
      ) {
        // The same offsets go on every item: 5dp on top and 4dp on each side, converted to pixels
        // through the application context.
        outRect.top = DisplayUtils.dpToPx(BaseApplication.instance, 5f)
        outRect.left = DisplayUtils.dpToPx(BaseApplication.instance, 4f)
        outRect.right = DisplayUtils.dpToPx(BaseApplication.instance, 4f)
      }
    })

    val adapter = SingInAdapter(fragment, signInModel)
    recyclerView.adapter = adapter

    closeImageView.setDebouncedClickListener {
      dismiss()
    }

    submitButton.setDebouncedClickListener {
      // Once today's sign-in has succeeded, or if the model already said it had, further clicks do
      // nothing.
      if (signInModel.is_sign_in) {
        return@setDebouncedClickListener
      }

      signInPush(signInCount)
    }
  }

  /**
   * Counts the list items whose is_sign_in flag is set. An empty list gives 0.
   */
  private fun countSignedItems(model: SingInModel): Int {
    var count = 0

    for (item in model.list) {
      if (item.is_sign_in) {
        count++
      }
    }

    return count
  }

  @SuppressLint("NotifyDataSetChanged", "SetTextI18n")
  private fun signInPush(signInCount: Int) {
    val coroutineScope = MainScope()
    coroutineScope.launch {
      // The loading view's hide is called before the request, and its show is called in finally,
      // whatever the outcome.
      loadingViewRef?.get()?.hide()

      try {
        val networkManager = NetworkManager
        val responseModel = networkManager.request(SignInPushRequest(), EmptyModel::class)
        responseModel.data

        // Same span rule as the initial title, with the count raised by one for today.
        val titleString = SpannableString("本周已签到${signInCount + 1}天")
        val colorSpan = ForegroundColorSpan(Color.parseColor("#FF5543"))
        titleString.setSpan(colorSpan, 5, titleString.length - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        titleViewRef?.get()?.text = titleString

        // The items and the flag change before notifyDataSetChanged, so the rebind sees today's
        // cell as signed.
        markNextDaySigned()

        signInModel.is_sign_in = true

        submitButtonRef?.get()?.text = "今日已签到"
        submitButtonRef?.get()?.backgroundDrawableColor = Color.parseColor("#CCCCCC")

        recyclerViewRef?.get()?.adapter?.notifyDataSetChanged()
      } catch (e: Throwable) {
        // Any failure, network or parsing, only shows an error toast. Every update above comes
        // after the request, so the title, the items and the flag stay as they were.
        ToastUtils.showError(BaseApplication.instance, e)
      } finally {
        loadingViewRef?.get()?.show()
      }
    }
  }

  // marks the first day that is not signed in yet
  private fun markNextDaySigned() {
    // If every item is already signed, the loop ends without changing anything.
    for (item in signInModel.list) {
      if (!item.is_sign_in) {
        item.is_sign_in = true
        break
      }
    }
  }

  companion object
}
