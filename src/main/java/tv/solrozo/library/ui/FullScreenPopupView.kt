/*
 * Shows caller-supplied content over the whole activity in a screen-sized PopupWindow whose root
 * is a FullScreenPopupViewContainer. Taps on the dimming mask around the content dismiss it while
 * isCancelable is true. Content is set with setContentView before show; show and dismiss pick a
 * transition, falling back to a shared default when animation is wanted and none is set, and
 * report through onShow and onDismiss.
 */
package tv.solrozo.library.ui

import android.app.Activity
import android.transition.Transition
import android.transition.Visibility
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.annotation.LayoutRes
import androidx.constraintlayout.widget.ConstraintLayout

open class FullScreenPopupView(protected var parentActivity: Activity) {
    protected var rootView: FullScreenPopupViewContainer
    protected var popupWindow: PopupWindow

    init {
        rootView = FullScreenPopupViewContainer(parentActivity)
        rootView.setMaskViewClickedListener(View.OnClickListener {
            if (isCancelable)
                dismiss()
        })

        // The popup window fills the screen.
        popupWindow = PopupWindow(rootView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

        //允许popup超出边界
        popupWindow.isClippingEnabled = false

        //不被其他窗口盖住
        popupWindow.isAttachedInDecor = true
    }

    var onDismiss: ((popupView: FullScreenPopupView) -> Unit)? = null
    var onShow: ((popupView: FullScreenPopupView) -> Unit)? = null

    companion object{
        fun createCenterLayoutParams(width: Int, height: Int): ConstraintLayout.LayoutParams {
            return ConstraintLayout.LayoutParams(width, height).apply {
                leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID
                rightToRight = ConstraintLayout.LayoutParams.PARENT_ID
                topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
            }
        }
    }

    fun getNavigationBarHeight(): Int{

        var result = 0
        val resources = parentActivity.resources
        //获取NavigationBar的高度
        val resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android")
        // Zero when the platform defines no such dimension; the value is the configured size, not
        // whether a bar is currently shown.
        if(resourceId>0){
            result = resources.getDimensionPixelOffset(resourceId)
        }
        return result
    }

    open fun onViewCreated(contentView: View){

    }

    /**
     * The default params center a wrap-content view; passing null adds it with the view's own
     * params, or the container's defaults if it has none.
     */
    fun setContentView(contentView: View, layoutParams: ConstraintLayout.LayoutParams? = createCenterLayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT)){
        this.rootView.setContentView(contentView, layoutParams)
    }

    fun setContentView(@LayoutRes layout: Int, layoutParams: ConstraintLayout.LayoutParams? = createCenterLayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT)){
        // Inflating against rootView without attaching gives the view layout params from its XML
        // root, which a null layoutParams argument then keeps.
        var containerView = LayoutInflater.from(rootView.context).inflate(layout, rootView, false)
        // Hook for subclasses to bind the inflated views before they are added.
        onViewCreated(containerView)
        this.rootView.setContentView(containerView, layoutParams)
    }

    var enterTransition: Transition? = null
    var exitTransition: Transition? = null

    /**
     * One Visibility transition used for both entering and leaving.
     */
    var transition: Visibility? = null
        set(value) {
            field = value
            enterTransition = value
            exitTransition = value
        }

    protected val defaultTransition by lazy {
        FullScreenPopupViewDefaultTransition() as Transition
    }

    fun show(transition: Transition?){
        popupWindow.enterTransition = transition
        // Posting defers showing to the decor view's queue, so it runs once the view is attached;
        // onShow fires in the same runnable, right after showAtLocation.
        parentActivity.window.decorView.post(Runnable {
            popupWindow.showAtLocation(
                parentActivity.window.decorView,
                Gravity.TOP or Gravity.LEFT,
                0, 0
            )
            onShow?.invoke(this)
        })
    }

    fun show(animated: Boolean = true){
        show(if (animated) enterTransition?: defaultTransition else null)
    }

    fun dismiss(transition: Transition?){
        // Does nothing when hidden, so repeated calls do not fire onDismiss again.
        if (popupWindow.isShowing){
            popupWindow.exitTransition = transition
            popupWindow.dismiss()
            onDismiss?.invoke(this)
        }
    }

    fun dismiss(animated: Boolean = true){
        dismiss(if (animated) exitTransition?: defaultTransition else null)
    }

    var isCancelable: Boolean = true

    fun isShowing(): Boolean{
        return popupWindow.isShowing
    }
}
