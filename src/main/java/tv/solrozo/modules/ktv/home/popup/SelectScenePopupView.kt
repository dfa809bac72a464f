/*
 * Bottom dialog that lets the user pick a scene from one of two tabs and confirm it. selectTab
 * refills the shared SceneAdapter from either the private or the public list of the given
 * KtvSceneList, switches the adapter's secret display mode and restyles both tab containers. The
 * OK button reads the adapter's selectedIndex and passes the matching scene, or null, to
 * onOkButtonClicked along with the dialog itself. The secret tab is shown when the dialog is
 * created.
 */
package tv.solrozo.modules.ktv.home.popup

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.Rect
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import tv.solrozo.base.BaseApplication
import tv.solrozo.base.screen.RootScreenFragment
import tv.solrozo.libraries.ui.DisplayUtils
import tv.solrozo.libraries.ui.setDebouncedClickListener
import tv.solrozo.libraries.ui.dialog.BottomDialog
import tv.solrozo.libraries.ui.view.Button
import tv.solrozo.libraries.ui.view.Container
import tv.solrozo.modules.ktv.R
import tv.solrozo.modules.ktv.home.KtvScene
import tv.solrozo.modules.ktv.home.KtvSceneList

class SelectScenePopupView(
  fragment: RootScreenFragment,
  val sceneList: KtvSceneList,
  val onOkButtonClicked: (SelectScenePopupView, KtvScene?) -> Unit
) : BottomDialog(fragment, R.layout.ktv_home_select_scene_popup_view) {

  /**
   * The adapter is created with its own empty list, so selectTab can clear and refill it without
   * changing the lists held in sceneList.
   */
  val sceneAdapter = SceneAdapter(fragment)

  val okButton = findViewById<Button>(R.id.ok_button)

  val secretContainer = findViewById<Container>(R.id.secret_container)
  val secretTitleTextView = findViewById<AppCompatTextView>(R.id.secret_title_text_view)
  val secretSubtitleTextView = findViewById<AppCompatTextView>(R.id.secret_subtitle_text_view)

  val publicContainer = findViewById<Container>(R.id.public_container)
  val publicTitleTextView = findViewById<AppCompatTextView>(R.id.public_title_text_view)
  val publicSubtitleTextView = findViewById<AppCompatTextView>(R.id.public_subtitle_text_view)

  init {
    okButton.setOnClickListener {
      // null when nothing is selected
      val scene = sceneAdapter.sceneList.getOrNull(sceneAdapter.selectedIndex)
      // Passing the dialog lets the caller act on it after reading the choice.
      onOkButtonClicked(this, scene)
    }

    secretContainer.setDebouncedClickListener { selectTab(true) }

    publicContainer.setDebouncedClickListener { selectTab(false) }

    val recyclerView = findViewById<RecyclerView>(R.id.scene_recycler_view)
    recyclerView.layoutManager = LinearLayoutManager(fragment.requireContext(), LinearLayoutManager.HORIZONTAL, false)
    // Gives the first card 16 dp on the left and every card 10 dp on the right, so the row starts
    // inset and the cards are spaced apart.
    recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
      override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (parent.getChildAdapterPosition(view) == 0) {
          outRect.left = DisplayUtils.dpToPx(BaseApplication.instance, 16F)
        }
        outRect.right = DisplayUtils.dpToPx(BaseApplication.instance, 10F)
      }
    })
    recyclerView.adapter = sceneAdapter

    // default secret
    selectTab(true)
  }

  /**
   * Replaces the adapter's contents with the chosen tab's list. Because the whole list changes, a
   * full data-set notification is used rather than per-item ones. The chosen tab gets a 1 dp
   * accent border, accent text and a tinted background, while the other tab's border width is set
   * to 0 and its colors are reset, so only one tab looks active.
   */
  @SuppressLint("NotifyDataSetChanged")
  fun selectTab(secret: Boolean) {
    sceneAdapter.sceneList.clear()
    if (secret) {
      sceneAdapter.isSecretMode = true
      sceneAdapter.sceneList.addAll(sceneList.privateList)

      secretContainer.borderWidth = DisplayUtils.dpToPx(BaseApplication.instance, 1F)
      secretContainer.borderColor = Color.parseColor("#FF5543")
      secretContainer.setBackgroundColor(Color.parseColor("#FFF3F1"))
      secretTitleTextView.setTextColor(Color.parseColor("#FF5543"))
      secretSubtitleTextView.setTextColor(Color.parseColor("#FF5543"))

      publicContainer.borderWidth = 0
      publicContainer.setBackgroundColor(Color.parseColor("#F5F5F5"))
      publicTitleTextView.setTextColor(Color.parseColor("#333333"))
      publicSubtitleTextView.setTextColor(Color.parseColor("#333333"))
    } else {
      sceneAdapter.isSecretMode = false
      sceneAdapter.sceneList.addAll(sceneList.publicList)

      publicContainer.borderWidth = DisplayUtils.dpToPx(BaseApplication.instance, 1F)
      publicContainer.borderColor = Color.parseColor("#FF5543")
      publicContainer.setBackgroundColor(Color.parseColor("#FFF3F1"))
      publicTitleTextView.setTextColor(Color.parseColor("#FF5543"))
      publicSubtitleTextView.setTextColor(Color.parseColor("#FF5543"))

      secretContainer.borderWidth = 0
      secretContainer.setBackgroundColor(Color.parseColor("#F5F5F5"))
      secretTitleTextView.setTextColor(Color.parseColor("#333333"))
      secretSubtitleTextView.setTextColor(Color.parseColor("#333333"))
    }
    sceneAdapter.notifyDataSetChanged()
  }
}
