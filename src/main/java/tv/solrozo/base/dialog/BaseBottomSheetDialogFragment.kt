/*
 * Base for bottom sheet dialogs that inflate a subclass layout, apply a shared style and size the
 * sheet each time it starts. The constructor flags feed onStart: draggable sets whether the sheet
 * can be dragged, wrapContent picks a content height, and heightOffset otherwise trims the screen
 * height. After the view exists, onPreInit runs before initViews, so subclasses can prepare state
 * that initViews reads. Showing goes through an add transaction that tolerates saved state.
 */
package tv.solrozo.base.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.LayoutRes
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import tv.solrozo.base.R

abstract class BaseBottomSheetDialogFragment @JvmOverloads constructor(
    private val draggable: Boolean = false,
    private val wrapContent: Boolean = true,
    private val heightOffset: Int = 0
) : BottomSheetDialogFragment() {


    @get:LayoutRes
    abstract val layoutResId:Int

    open fun onPreInit(){}

    /**
     * A null context or one that is not a FragmentActivity returns without showing; the class's
     * simple name is the fragment tag.
     */
    fun showIfActivity(context: Context?) {
        val ctx = context as? FragmentActivity ?: return
        show(ctx.supportFragmentManager, javaClass.simpleName)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.bottom_sheet_dialog_style)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(layoutResId,container)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so the sheet is expanded again each time; without the design bottom
        // sheet view, sizing is skipped.
        val bottomSheet = (dialog as BottomSheetDialog?)!!.delegate
            .findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet) ?: return
        val bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet)
        bottomSheetBehavior.state= BottomSheetBehavior.STATE_EXPANDED
        bottomSheetBehavior.isDraggable = draggable
        (bottomSheet.layoutParams as CoordinatorLayout.LayoutParams).apply {
            if (wrapContent){
                height = ViewGroup.LayoutParams.WRAP_CONTENT
            }else{
                // Example: a 2000 px screen with heightOffset 300 gives height and peekHeight
                // 1700; an offset of 0 or less gives MATCH_PARENT and a peek height of 2000 minus
                // the offset.
                val  params = requireContext().resources.displayMetrics.heightPixels
                val peekHeight =  params - heightOffset
                height = if (heightOffset>0) peekHeight else ViewGroup.LayoutParams.MATCH_PARENT
                bottomSheetBehavior.peekHeight= peekHeight
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onPreInit()
        initViews(view)
    }

    abstract fun initViews(view: View?)

    /**
     * A destroyed manager means no show; commitAllowingStateLoss lets the add proceed after state
     * is saved instead of throwing.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        if (manager.isDestroyed) {
            return
        }
        val transaction = manager.beginTransaction()
        transaction.add(this, tag)
        transaction.commitAllowingStateLoss()
    }
}
