/*
 * Wraps a Toolbar and a separate title view from an inflated layout and styles both from
 * NavigationBar attributes at construction. Helpers put icons, text buttons or any view on the
 * toolbar's right side with right gravity and a shared margin. Every right-side view goes through
 * addViewWithListener. clearRightViews removes every toolbar child whose params carry right
 * gravity, however it was added. The left side is the toolbar's navigation icon.
 */
package tv.solrozo.libraries.ui.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import kotlin.math.roundToInt
import tv.solrozo.libraries.R
import tv.solrozo.libraries.ui.DisplayUtils

/**
 * 一个基于 Toolbar 构建，用于普通导航栏的类，对 Toolbar 进行了一定程度上的包装。
 */
class NavigationBar(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
    ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Uses the navigationBarStyle theme attribute as the default style, so a theme can restyle
     * every bar built from XML.
     */
    constructor(context: Context, attrs: AttributeSet?) : this(
        context,
        attrs,
        R.attr.navigationBarStyle
    )

    constructor(context: Context) : this(context, null)

    init {
        LayoutInflater.from(context).inflate(R.layout.libraries_ui_navigation_bar, this, true)
    }

    val titleView: TextView = findViewById(R.id.navigation_bar_title)
    val toolbar: Toolbar = findViewById(R.id.toolbar)

    init {
        titleView.setTextColor(
            ContextCompat.getColor(
                context,
                R.color.ui_default_navgation_bar_title
            )
        )
        // Attributes come from the XML first, then from the style behind defStyleAttr. Each read
        // below falls back to a library default when the attribute is absent.
        val array = context.obtainStyledAttributes(
            attrs, R.styleable.NavigationBar, defStyleAttr, 0
        )
        // Defaults to true, so the bar pads itself for system windows unless the layout opts out.
        fitsSystemWindows = array.getBoolean(R.styleable.NavigationBar_android_fitsSystemWindows, true)

        setBackgroundResource(
            array.getResourceId(
                R.styleable.NavigationBar_android_background,
                R.color.ui_default_navgation_bar_background
            )
        )
        toolbar.setNavigationIcon(
            array.getResourceId(
                R.styleable.NavigationBar_navigationIcon,
                R.drawable.ui_navigation_bar_back_black
            )
        )
        // An absent minHeight sets 0, replacing any minimum the toolbar had.
        toolbar.minimumHeight =
            array.getDimension(R.styleable.NavigationBar_android_minHeight, 0f).roundToInt()
        titleView.text = array.getString(R.styleable.NavigationBar_android_title) ?: ""
        // Recycle only after the last read, because the array returns to a shared pool.
        array.recycle()
    }

    private fun setViewClickable(isClickable: Boolean) {
        for (i: Int in 0 until toolbar.childCount) {
            toolbar.getChildAt(i).isClickable = isClickable
        }
    }

    fun hideToolbar() {
        toolbar.visibility = View.GONE
    }

    /**
     * 变更配色为深色模式
     */
    fun applyLightStyle() {
        setBackgroundColor(Color.BLACK)
        setTitleColor(Color.WHITE)
        setLeftIcon(R.drawable.ui_navigation_bar_back_white)
    }

    fun setTitleTextSizeWithUnit(unit: Int, textSize: Float) {
        titleView.setTextSize(unit, textSize)
    }

    /**
     * 在工具栏的右侧增加一个 icon
     */
    fun addRightIcon(iconResId: Int, onClickListener: OnClickListener?): ImageView {
        // Resource icons get a fixed 30 dp square, unlike the wrap-content bitmap, drawable and
        // text variants.
        val view: ImageView = createIconView(iconResId)
        // 图标的大小
        val width: Int = DisplayUtils.dpToPx(context, 30f)
        val height: Int = DisplayUtils.dpToPx(context, 30f)
        val params: Toolbar.LayoutParams = Toolbar.LayoutParams(width, height)
        // Right gravity places the view at the toolbar's end and is also the mark clearRightViews
        // uses to find it.
        params.gravity = Gravity.RIGHT
        params.rightMargin = context.resources.getDimension(R.dimen.ui_navigation_bar_right_button_space).roundToInt()

        addViewWithListener(view, params, onClickListener)
        return view
    }

    /**
     * 在工具栏的右侧增加一个 icon
     */
    fun addRightBitmap(bitmap: Bitmap, onClickListener: OnClickListener?): ImageView {
        val view: ImageView = createBitmapView(bitmap)

        addRightView(view, onClickListener)
        return view
    }

    /**
     * 在工具栏的右侧增加一个 icon
     */
    fun addRightDrawable(drawable: Drawable, onClickListener: OnClickListener?): ImageView {
        val view: ImageView = createDrawableView(drawable)

        addRightView(view, onClickListener)
        return view
    }

    /**
     * The button is styled through the uiNavigationBarButtonStyle theme attribute and sized to its
     * content by addRightView.
     */
    fun addRightText(text: String?, onClickListener: OnClickListener?): Button {
        val button: Button = Button(
            context, null, R.attr.uiNavigationBarButtonStyle
        )
        button.text = text
        addRightView(button, onClickListener)
        return button
    }

    fun addRightView(view: View, onClickListener: OnClickListener?) {
        val params: Toolbar.LayoutParams = Toolbar.LayoutParams(
            Toolbar.LayoutParams.WRAP_CONTENT,
            Toolbar.LayoutParams.WRAP_CONTENT
        )
        params.gravity = Gravity.RIGHT
        params.rightMargin = context.resources.getDimension(R.dimen.ui_navigation_bar_right_button_space).roundToInt()
        addViewWithListener(view, params, onClickListener)
    }

    /** Removes the views that the addRight* calls put on the toolbar's right side. */
    @SuppressLint("RtlHardcoded")
    fun clearRightViews() {
        (toolbar.childCount - 1 downTo 0).map { toolbar.getChildAt(it) }
            .filter { (it.layoutParams as? Toolbar.LayoutParams)?.gravity == Gravity.RIGHT }
            .forEach { toolbar.removeView(it) }
    }

    /**
     * Shared final step for right-side views; the caller's params decide placement.
     */
    @SuppressLint("RtlHardcoded")
    fun addViewWithListener(

        view: View,
        params: Toolbar.LayoutParams,
        onClickListener: OnClickListener?
    ) {
        // The view is made clickable even with a null listener, so it consumes taps instead of
        // passing them to the toolbar.
        view.isClickable = true
        view.setOnClickListener(onClickListener)
        toolbar.addView(view, params)
    }

    /**
     * Adds the view with the caller's params only and no listener. clearRightViews removes it only
     * if those params have right gravity.
     */
    fun addToolbarView(

        view: View,
        params: Toolbar.LayoutParams
    ) {
        toolbar.addView(view, params)
    }

    var title: CharSequence
        get() = titleView.text
        set(title) {
            titleView.text = title
        }

    fun setTitleColor(@ColorInt titleColor: Int) {
        titleView.setTextColor(titleColor)
    }

    /**
     * Reports only the default color of the title's color state list.
     */
    @get:ColorInt
    val titleColor: Int
        get() = titleView.textColors.defaultColor

    /**
     * The getter returns pixels while the setter takes scaled pixels; setTitleTextSizeWithUnit
     * takes an explicit unit.
     */
    var titleTextSize: Float
        get() = titleView.textSize
        set(textSize) {
            titleView.textSize = textSize
        }

    /**
     * CENTER_INSIDE shrinks large images to fit the 30 dp box and never enlarges small ones.
     * Bitmap and drawable views keep ImageView's default scaling.
     */
    private fun createIconView(iconResId: Int): ImageView {
        val view: ImageView = ImageView(context)
        view.setImageResource(iconResId)
        view.scaleType = ImageView.ScaleType.CENTER_INSIDE
        return view
    }

    private fun createBitmapView(bitmap: Bitmap): ImageView {
        val view: ImageView = ImageView(context)
        view.setImageBitmap(bitmap)
        return view
    }

    private fun createDrawableView(drawable: Drawable): ImageView {
        val view: ImageView = ImageView(context)
        view.setImageDrawable(drawable)
        return view
    }

    fun setLeftIcon(iconResId: Int) {
        toolbar.setNavigationIcon(iconResId)
    }

    fun setLeftIcon(icon: Drawable?) {
        toolbar.navigationIcon = icon
    }

    /**
     * Replaces the toolbar's navigation click handling; this class sets no default back action.
     */
    fun setLeftIconOnClickListener(onClickListener: OnClickListener?) {
        toolbar.setNavigationOnClickListener(onClickListener)
    }
}
