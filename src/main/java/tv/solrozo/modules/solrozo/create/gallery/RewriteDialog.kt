/*
 * Shows a full-screen popup that plays back rewrite progress entries one at a time as a growing,
 * auto-scrolling list. Batches arrive through the fragment's LiveData, are appended to a queue,
 * and the LiveData is then cleared. A main-looper Handler takes one entry per message, adds a view
 * for its type, and schedules the next message after a delay that depends on that type.
 * Observation starts in onCreate and onShow and stops in dismiss; onDestroy drops any pending
 * messages.
 */
package tv.solrozo.modules.solrozo.create.gallery

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import com.bumptech.glide.Glide
import com.lxj.xpopup.impl.FullScreenPopupView
import tv.solrozo.libraries.ui.DisplayUtils
import tv.solrozo.modules.solrozo.R
import tv.solrozo.modules.solrozo.databinding.SolrozoGalleryRewriteDialogBinding
import tv.solrozo.modules.solrozo.databinding.SolrozoGalleryRewriteS1Binding
import tv.solrozo.modules.solrozo.databinding.SolrozoGalleryRewriteS2Binding

/**
 * The popup's context and observer lifecycle both come from parent, so parent must have a live
 * view lifecycle whenever onCreate or onShow runs.
 */
@SuppressLint("ViewConstructor")
class RewriteDialog(
    val parent: Fragment,
    val liveData: MutableLiveData<List<RewriteProgress>>
) : FullScreenPopupView(parent.requireContext()) {
  private lateinit var binding: SolrozoGalleryRewriteDialogBinding

  /**
   * Posting an empty list consumes the batch. The empty emission that follows fails the
   * isNullOrEmpty check, so entries are never queued twice.
   */
  private val progressObserver = androidx.lifecycle.Observer<List<RewriteProgress>> { progress ->
    if (!progress.isNullOrEmpty()) {
      enqueueProgress(progress)
      liveData.postValue(listOf())
    }
  }

  override fun onCreate() {
    super.onCreate()
    binding = SolrozoGalleryRewriteDialogBinding.bind(popupImplView)
    liveData.observe(parent.viewLifecycleOwner, progressObserver)
  }

  override fun onShow() {
    super.onShow()
    // Registers again on each show because dismiss removes the observer, so a reopened popup
    // resumes receiving batches.
    liveData.observe(parent.viewLifecycleOwner, progressObserver)
  }

  override fun dismiss() {
    liveData.removeObserver(progressObserver)
    super.dismiss()
  }

  // region 界面操作
  override fun getImplLayoutId(): Int {
    return R.layout.solrozo_gallery_rewrite_dialog
  }
  // endregion

  // region 进度显示
  private val msgWhat = 1
  /**
   * Holds the row of the operation still marked running, so its next update can replace that row
   * instead of stacking a new one.
   */
  private var lastProgressBinding: SolrozoGalleryRewriteS2Binding? = null
  private val progressQueue = mutableListOf<RewriteProgress>()

  private val handler = object : Handler(Looper.getMainLooper()) {
    override fun handleMessage(message: Message) {
      showNextProgress()
    }
  }

  /**
   * 显示内容
   */
  private fun showNextProgress() {
    // An empty queue ends the message chain until enqueueProgress starts a new one.
    val progress = progressQueue.removeFirstOrNull() ?: return

    // Unknown types add no view and keep 0, so the next entry follows with no pause. A type 1
    // entry with delay_ms 800 waits 800 ms; types 2 to 4 wait 500 ms.
    var millis = 0
    when (progress.type) {
      // 一级标题
      1 -> {
        addSectionHeader(progress)
        millis = progress.delay_ms
      }
      // 耗时操作
      2 -> {
        addProgressItem(progress)
        millis = 500
      }
      // 普通文本
      3 -> {
        addNoteLine(progress)
        millis = 500
      }
      // 高亮文本
      4 -> {
        addHighlightLine(progress)
        millis = 500
      }
    }
    // The 100 ms delay gives the new view time to be laid out, so llContent's height includes it
    // before scrolling to the bottom.
    binding.scrollView.postDelayed({ binding.scrollView.scrollTo(0, binding.llContent.height) }, 100)

    // Reschedules only while entries remain, so at most one chained message is ever pending.
    if (progressQueue.isNotEmpty()) {
      val message = Message.obtain()
      message.what = msgWhat
      handler.sendMessageDelayed(message, millis.toLong())
    }
  }

  /**
   * 添加一级标题
   */
  private fun addSectionHeader(progress: RewriteProgress) {
    val viewBinding = SolrozoGalleryRewriteS1Binding.inflate(
        LayoutInflater.from(context), binding.llContent, false
    )
    viewBinding.root.text = progress.message
    val params = LinearLayout.LayoutParams(
        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
    )
    params.topMargin = DisplayUtils.dpToPx(context, 18F)
    binding.llContent.addView(viewBinding.root, params)
  }

  /**
   * 添加耗时操作
   */
  private fun addProgressItem(progress: RewriteProgress) {
    val viewBinding = SolrozoGalleryRewriteS2Binding.inflate(
        LayoutInflater.from(context), binding.llContent, false
    )
    // Strips the status markers so they only pick the icon and are never shown.
    viewBinding.tvProgress.text = progress.message.replace("\$running", "").replace("\$succeed", "")

    // For example, "Upload$running" then "Upload$succeed" first shows a loading row, then removes
    // it and adds a done row. Any message without $running counts as finished.
    if (progress.message.contains("\$running")) {
      Glide.with(viewBinding.ivPregress)
          .load(R.drawable.solrozo_gallery_loading)
          .into(viewBinding.ivPregress)

      if (lastProgressBinding != null) {
        binding.llContent.removeView(lastProgressBinding!!.root)
      }

      lastProgressBinding = viewBinding
    } else {
      Glide.with(viewBinding.ivPregress)
          .load(R.drawable.solrozo_gallery_done)
          .into(viewBinding.ivPregress)

      if (lastProgressBinding != null) {
        binding.llContent.removeView(lastProgressBinding!!.root)
      }

      lastProgressBinding = null
    }

    val params = LinearLayout.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
    )
    params.topMargin = DisplayUtils.dpToPx(context, 10F)
    binding.llContent.addView(viewBinding.root, params)
  }

  /**
   * 添加普通文本
   */
  private fun addNoteLine(progress: RewriteProgress) {
    val line = TextView(context)
    line.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14F)
    line.setTextColor(Color.parseColor("#616161"))
    line.text = progress.message

    val params = LinearLayout.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
    )
    params.topMargin = DisplayUtils.dpToPx(context, 5F)
    binding.llContent.addView(line, params)
  }

  /**
   * 添加高亮文本
   */
  private fun addHighlightLine(progress: RewriteProgress) {
    val line = TextView(context)
    line.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16F)
    line.setTextColor(Color.parseColor("#1677FF"))
    line.text = progress.message

    val params = LinearLayout.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
    )
    params.topMargin = DisplayUtils.dpToPx(context, 5F)
    binding.llContent.addView(line, params)
  }

  fun enqueueProgress(progress: List<RewriteProgress>) {
    progressQueue.addAll(progress)
    // A pending message means a chain is already running and will reach the new entries, and
    // starting a second chain would double the pace.
    if (handler.hasMessages(msgWhat)) return

    val message = Message.obtain()
    message.what = msgWhat
    handler.sendMessage(message)
  }
  // endregion

  override fun onDestroy() {
    // Removes queued messages so no step runs after the popup's views are gone.
    handler.removeCallbacksAndMessages(null)
    super.onDestroy()
  }
}
