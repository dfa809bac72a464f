/*
 * Bottom dialog that shows a horizontal strip of roles and reports the picked one when OK is
 * tapped. A RoleAdapter built from the same roleList keeps the selection, so its positions index
 * straight into roleList. The OK listener reads that selection only at click time and hands the
 * dialog itself to the callback, leaving dismissal to the caller. The list's height is derived
 * from the screen width so the row's proportions follow the device.
 */
package tv.solrozo.modules.ktv.home.popup

import android.annotation.SuppressLint
import android.graphics.Rect
import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import tv.solrozo.base.BaseApplication
import tv.solrozo.base.screen.RootScreenFragment
import tv.solrozo.libraries.ui.DisplayUtils
import tv.solrozo.libraries.ui.dialog.BottomDialog
import tv.solrozo.libraries.ui.view.Button
import tv.solrozo.modules.ktv.R
import tv.solrozo.modules.ktv.home.KtvRole

@SuppressLint("ViewConstructor")
class CreateRolePopupView(
    activity: FragmentActivity,
    roleList: List<KtvRole>,
    onOkButtonClicked: (CreateRolePopupView, KtvRole?) -> Unit
): BottomDialog(
    activity,
    R.layout.ktv_home_create_role_popup_view,
) {

    /**
     * Delegates through requireActivity(), so the fragment has to be attached to an activity when
     * the dialog is built.
     */
    constructor(
        fragment: RootScreenFragment,
        roleList: List<KtvRole>,
        onOkButtonClicked: (CreateRolePopupView, KtvRole?) -> Unit
    ): this(
        fragment.requireActivity(),
        roleList,
        onOkButtonClicked
    )
    /**
     * Declared above the init block, so it exists before the init block attaches it to the
     * RecyclerView.
     */
    private val roleAdapter = RoleAdapter(roleList)
    private val okButton: Button = findViewById(R.id.ok_button)

    init {
        // Passes null when no role is selected
        okButton.setOnClickListener {
            // getOrNull also covers the initial -1, which yields null rather than an exception.
            onOkButtonClicked(this, roleList.getOrNull(roleAdapter.getSelectedPosition()))
        }
        findViewById<RecyclerView>(R.id.role_recycler_view).also {
            it.layoutManager = LinearLayoutManager(
                activity,
                LinearLayoutManager.HORIZONTAL,
                false
            )
            it.addItemDecoration(
                object : RecyclerView.ItemDecoration() {
                    override fun getItemOffsets(
                        outRect: Rect,
                        view: View,
                        parent: RecyclerView,
                        state: RecyclerView.State
                    ) {
                        // Only the first item gets a left gap, while every item gets a right gap,
                        // so adjacent items are 5dp apart and the row is inset by 5dp at both
                        // ends.
                        if (parent.getChildAdapterPosition(view) == 0) {
                            outRect.left = DisplayUtils.dpToPx(BaseApplication.getInstance(), 5F!!)
                        }
                        outRect.right = DisplayUtils.dpToPx(BaseApplication.getInstance(), 5F!!)
                    }
                }
            )
            (it.layoutParams as? LinearLayout.LayoutParams)?.apply {
                // Integer arithmetic: a 1080px-wide screen with 5dp = 15px gives 1080 - 45 = 1035,
                // then 1035 * 2 / 5 = 414, then 414 * 200 / 120 = 690px.
                this.height = DisplayUtils.getScreenSize(activity).width.let { width ->
                    (width - DisplayUtils.dpToPx(BaseApplication.getInstance(), 5F!!) * 3)
                }.let { resultWidth ->
                    (resultWidth * 2 / 5) * 200 / 120
                }
                // Assigned back so the view takes up the changed height.
                it.layoutParams = this
            }
            it.adapter = roleAdapter
        }
    }

}
