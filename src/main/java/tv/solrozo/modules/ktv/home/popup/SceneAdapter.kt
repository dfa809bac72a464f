/*
 * Shows scenes as a row of cards and tracks one selected card. The owning popup fills sceneList
 * and sets isSecretMode before notifying, then reads selectedIndex back when the user confirms.
 * Tapping a card moves the selection, which rebinds the old and new rows so only one shows the
 * border and check image.
 */
package tv.solrozo.modules.ktv.home.popup

import android.annotation.SuppressLint
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import tv.solrozo.base.BaseApplication
import tv.solrozo.base.screen.RootScreenFragment
import tv.solrozo.components.utils.glideWithFragment
import tv.solrozo.libraries.ui.DisplayUtils
import tv.solrozo.modules.ktv.databinding.KtvHomeSelectSceneItemBinding
import tv.solrozo.modules.ktv.home.KtvScene

class SceneAdapter(
  val fragment: RootScreenFragment,
  val sceneList: ArrayList<KtvScene> = arrayListOf()
) : RecyclerView.Adapter<SceneViewHolder>() {

  var isSecretMode: Boolean = true

  /**
   * Index into sceneList of the selected card. -1 means none, so no bound position matches it.
   */
  var selectedIndex: Int = -1

  /**
   * A tap on the card that is already selected does nothing. Any other tap rebinds the previous
   * and new positions so the border moves.
   */
  private fun setSelectedPosition(position: Int) {
    if (position == selectedIndex) {
      return
    }
    val oldIndex = selectedIndex
    selectedIndex = position
    notifyItemChanged(oldIndex)
    notifyItemChanged(selectedIndex)
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SceneViewHolder {
    return SceneViewHolder(KtvHomeSelectSceneItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
  }

  @SuppressLint("SetTextI18n")
  override fun onBindViewHolder(holder: SceneViewHolder, position: Int) {
    val scene = sceneList[position]

    // Both branches set visibility because holders are recycled between modes.
    if (isSecretMode) {
      holder.titleTextView.visibility = View.VISIBLE
      holder.subtitleTextView.visibility = View.VISIBLE
      val text = SpannableString("${scene.capacity}小时/${scene.order}钻石")
      // highlight everything after "小时/"
      val start = "${scene.capacity}小时/".length
      val end = "${scene.capacity}小时/${scene.order}钻石".length
      text.setSpan(ForegroundColorSpan(Color.parseColor("#FF5543")), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

      holder.titleTextView.text = text
      holder.subtitleTextView.text = "（最多${scene.seats}人）"
    } else {
      holder.titleTextView.visibility = View.GONE
      holder.subtitleTextView.visibility = View.GONE
    }

    if (position == selectedIndex) {
      holder.container.borderWidth = DisplayUtils.dpToPx(BaseApplication.instance, 2F)
      holder.container.borderColor = Color.parseColor("#FF5543")
      holder.selectedImageView.visibility = View.VISIBLE
    } else {
      holder.container.borderWidth = 0
      holder.selectedImageView.visibility = View.GONE
    }

    glideWithFragment(fragment).load(sceneList[position].image).into(holder.sceneImageView)
    // The listener captures the position at bind time. Selecting rebinds the affected rows, which
    // refreshes their listeners.
    holder.itemView.setOnClickListener { setSelectedPosition(position) }
  }

  override fun getItemCount() = sceneList.count()
}
