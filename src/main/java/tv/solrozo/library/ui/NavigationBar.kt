/*
 * Builds a top bar by inflating its own layout into this ConstraintLayout, then styling it from
 * XML attributes with library defaults as fallbacks. The title is a TextView and the left icon and
 * right-side items sit in a Toolbar; both are looked up once here and exposed for direct styling.
 * The properties and setters forward straight to these two views, and every addRightButton
 * overload goes through addRightView, so all right-side items get the same layout parameters.
 */
package tv.solrozo.library.ui

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.DrawableRes
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import kotlin.math.roundToInt

class NavigationBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = R.attr.navigationBarStyle
) : ConstraintLayout(context, attrs, defStyleAttr) {

    val titleView: TextView
    val toolbar: Toolbar

    init {
        // Inflating with attachToRoot true adds the layout's children directly to this view, so
        // the findViewById lookups below only work after this call.
        LayoutInflater.from(context).inflate(R.layout.library_ui_navigation_bar, this, true)
        titleView = findViewById(R.id.navigation_bar_title)
        titleView.setTextColor(ContextCompat.getColor(context, R.color.ui_default_navgation_bar_title))
        toolbar = findViewById(R.id.toolbar)

        // Values come from the XML tag first, then from the theme style named by defStyleAttr;
        // each getter below supplies a library default when neither one sets it.
        val ta = context.obtainStyledAttributes(attrs, R.styleable.NavigationBar, defStyleAttr, 0)
        // Defaults to true, so the bar reacts to system window insets unless the layout turns this
        // off.
        fitsSystemWindows = ta.getBoolean(R.styleable.NavigationBar_android_fitsSystemWindows, true)
        setBackgroundResource(
            ta.getResourceId(
                R.styleable.NavigationBar_android_background,
                R.color.ui_default_navgation_bar_background
            )
        )
        toolbar.setNavigationIcon(
            ta.getResourceId(
                R.styleable.NavigationBar_navigationIcon, R.drawable.ui_navigation_bar_back_black
            )
        )
        // The dimension arrives as a float in pixels and is rounded, e.g. 56.6 becomes 57; with no
        // attribute the minimum height is 0.
        toolbar.minimumHeight = ta.getDimension(R.styleable.NavigationBar_android_minHeight, 0f).roundToInt()

        val title = ta.getString(R.styleable.NavigationBar_android_title)
        titleView.text = title ?: ""

        // Recycling must come after every read above, because the typed array cannot be used once
        // it is recycled.
        ta.recycle()
    }

    var title: CharSequence
        get() {
            return titleView.text
        }
        set(value) {
            titleView.text = value
        }

    var titleColor: Int
        get() {
            return titleView.textColors.defaultColor
        }
        set(value) {
            titleView.setTextColor(value)
        }

    var titleTextSize: Float
        get() {
            return titleView.textSize
        }
        set(value) {
            titleView.textSize = value
        }

    /**
     * Applies an opaque black background, white title text and the white back icon, replacing
     * whatever the XML attributes set; nothing here restores the light look.
     */
    fun setDark() {
        setBackgroundColor(0xFF000000.toInt())
        titleColor = 0xFFFFFFFF.toInt()
        setLeftIcon(R.drawable.ui_navigation_bar_back_white)
    }

    /**
     * Only the Toolbar is set to GONE, so the left icon and all added right-side views disappear,
     * while this container keeps its own visibility and background.
     */
    fun hide() {
        toolbar.visibility = View.GONE
    }

    fun setTitleTextSize(unit: Int, size: Float) {
        titleView.setTextSize(unit, size)
    }

    fun setLeftIcon(@DrawableRes resId: Int) {
        toolbar.setNavigationIcon(resId)
    }

    fun setLeftIcon(icon: Drawable?) {
        toolbar.navigationIcon = icon
    }

    fun setLeftIconOnClickListener(listener: OnClickListener?) {
        toolbar.setNavigationOnClickListener(listener)
    }

    /**
     * The three overloads differ only in the image source; each returns a bare ImageView without
     * layout parameters, which addRightView then supplies.
     */
    private fun createRightImageView(@DrawableRes resId: Int): ImageView {
        val img = ImageView(context)
        img.setImageResource(resId)
        return img
    }

    private fun createRightImageView(bitmap: Bitmap): ImageView {
        val img = ImageView(context)
        img.setImageBitmap(bitmap)
        return img
    }

    private fun createRightImageView(drawble: Drawable): ImageView {
        val img = ImageView(context)
        img.setImageDrawable(drawble)
        return img
    }

    fun addRightView(view: View, listener: OnClickListener?) {
        // The view stays clickable even when the listener is null.
        view.isClickable = true
        view.setOnClickListener(listener)

        val params = Toolbar.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // Right gravity places the child against the Toolbar's right side, and the margin from the
        // dimension resource spaces consecutive items apart.
        params.gravity = Gravity.RIGHT
        params.rightMargin = context.resources.getDimension(R.dimen.ui_navigation_bar_right_button_space).roundToInt()
        toolbar.addView(view, params)
    }

    fun addRightButton(text: String?, listener: OnClickListener?): Button {
        val button = Button(context, null, R.attr.uiNavigationBarButtonStyle)
        button.text = text
        addRightView(button, listener)
        return button
    }

    fun addRightButton(@DrawableRes resId: Int, listener: OnClickListener?): ImageView {
        val button = createRightImageView(resId)
        addRightView(button, listener)
        return button
    }

    fun addRightButton(bitmap: Bitmap, listener: OnClickListener?): ImageView {
        val button = createRightImageView(bitmap)
        addRightView(button, listener)
        return button
    }

    fun addRightButton(drawable: Drawable, listener: OnClickListener?): ImageView {
        val button = createRightImageView(drawable)
        addRightView(button, listener)
        return button
    }

}
