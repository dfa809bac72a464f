/*
 * Shows a centered dialog for one medal: a blurred background, a pulsing star, and a medal image
 * that springs up from a small size. When the spring settles, the name, status, tip and buttons
 * appear. The top button sends either a set request or a cancel request, chosen by
 * medalInfo.is_wear. A successful request posts an event, flips the button text and updates
 * is_wear, so the next click takes the opposite action. A loading overlay is shown before each
 * request and hidden from its callback. On dismissal, the animations are cancelled and any Base64
 * scheme on the medal is decoded and handed to ActionRouter.
 */
package tv.solrozo.modules.main.components.popup

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.RenderEffect
import android.graphics.Shader
import android.os.Build
import android.util.Base64
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.dynamicanimation.animation.SpringAnimation
import androidx.dynamicanimation.animation.SpringForce
import org.greenrobot.eventbus.EventBus
import tv.solrozo.base.BaseApplication
import tv.solrozo.base.EmptyModel
import tv.solrozo.base.http.NetworkManager
import tv.solrozo.base.screen.ActionRouter
import tv.solrozo.base.screen.RootScreenFragment
import tv.solrozo.base.utils.ToastUtils
import tv.solrozo.components.utils.glideWithFragment
import tv.solrozo.libraries.ui.dialog.CenterDialog
import tv.solrozo.libraries.ui.setDebouncedClickListener
import tv.solrozo.libraries.ui.setRoundCornersDp
import tv.solrozo.libraries.ui.view.Button
import tv.solrozo.modules.main.R
import java.nio.charset.StandardCharsets

class ShowMedalDialog(val fragment: RootScreenFragment, private val medalInfo: MedalInfo, private val titleVisible: Boolean = false, private val readOnly: Boolean = false) :
    CenterDialog(fragment, R.layout.main_mine_show_medal_dialog, false, true) {

    /**
     * The glow animator repeats without end, so it is held here to be cancelled when the dialog is
     * dismissed.
     */
    private var glowAnimator: ValueAnimator? = null

    /**
     * The springs are kept so dismissal can cancel them if they are still running.
     */
    private var scaleXAnimation: SpringAnimation? = null

    private var scaleYAnimation: SpringAnimation? = null

    /**
     * The loading overlay is null until setupViews looks it up. The request methods only show or
     * hide it through safe calls.
     */
    private var loadingView:ConstraintLayout? = null

    init {
        // Routing runs from this callback, so it follows the close button as well as any other
        // dismissal that fires the callback.
        dismissCallback = {
            glowAnimator?.cancel()
            glowAnimator = null
            scaleXAnimation?.cancel()
            scaleXAnimation = null
            scaleYAnimation?.cancel()
            scaleYAnimation = null

            // 跳转按钮事件
            routeToScheme()
        }
        setupViews()
    }

    @SuppressLint("SetTextI18n")
    private fun setupViews() {
        val titleTextView = findViewById<AppCompatTextView>(R.id.title_text_view)
        val backgroundImageView = findViewById<AppCompatImageView>(R.id.background_image_view)
        val starImageView = findViewById<AppCompatImageView>(R.id.star_image_view)
        val medalImageView = findViewById<AppCompatImageView>(R.id.medal_image_view)
        val medalNameTextView = findViewById<AppCompatTextView>(R.id.medal_name_text_view)
        val gainTextView = findViewById<AppCompatTextView>(R.id.gain_text_view)
        val medalTipTextView = findViewById<AppCompatTextView>(R.id.medal_tip_text_view)
        val topButton = findViewById<Button>(R.id.top_button)
        val closeButton = findViewById<Button>(R.id.close_button)

        loadingView = findViewById(R.id.loading_view)

        // INVISIBLE, rather than GONE, keeps the title's space in the layout, so the views below
        // it do not shift.
        titleTextView.visibility = if (titleVisible) View.VISIBLE else View.INVISIBLE
        gainTextView.setRoundCornersDp(15.5f, BaseApplication.instance)
        closeButton.setOnClickListener {
            dismiss()
        }
        // 设置背景勋章/取消展示
        topButton.setDebouncedClickListener {
            // A null is_wear counts as not worn, so a click on such a medal sends the set request.
            if (medalInfo.is_wear == true) {
                cancelWear()
            } else {
                setWear()
            }
        }

        // 背景模糊
        backgroundImageView.applyBlur()

        // 背景star图片
        starImageView.setImageResource(R.drawable.main_mine_medal_bg_star_gain)

        // 勋章图片
        glideWithFragment(fragment).load(medalInfo.medal_url).into(medalImageView)

        // 勋章名称
        medalNameTextView.text = medalInfo.name

        // 提示文字
        medalTipTextView.text = medalInfo.desc

        // 获得状态
        if (medalInfo.is_have == true) {
            gainTextView.text = "已获得"
            gainTextView.setBackgroundColor(Color.parseColor("#FF9211"))
        } else {
            gainTextView.text = "未获得"
            gainTextView.setBackgroundColor(Color.parseColor("#999999"))
        }

        // 按钮文字
        if (medalInfo.is_wear == true) {
            topButton.text = "取消展示"
        } else {
            topButton.text = "设为背景勋章"
        }

        // 奖章动画
        val springForceBg = SpringForce(1f)
            .setDampingRatio(0.3f)
            .setStiffness(300f)

        scaleXAnimation = SpringAnimation(medalImageView, SpringAnimation.SCALE_X).setSpring(springForceBg)
        scaleYAnimation = SpringAnimation(medalImageView, SpringAnimation.SCALE_Y).setSpring(springForceBg)

        // Both axes start at 0.1, a tenth of full size. They share one force, so they move in
        // step.
        scaleXAnimation?.setStartValue(0.1f)
        scaleXAnimation?.setMaxValue(1.3f)
        scaleYAnimation?.setStartValue(0.1f)
        scaleYAnimation?.setMaxValue(1.3f)

        // Only the X spring's end listener reveals the other views. This relies on both springs
        // settling together.
        scaleXAnimation?.addEndListener { _, _, _, _ ->
            medalNameTextView.visibility = View.VISIBLE
            if (!readOnly) gainTextView.visibility = View.VISIBLE
            // Medals of type 5 or 6 never show the tip text.
            if (medalInfo.type == 5 || medalInfo.type == 6) {
                medalTipTextView.visibility = View.GONE
            } else {
                medalTipTextView.visibility = View.VISIBLE
            }
            // The wear button appears only for a medal the user has and only when readOnly is
            // false. readOnly also keeps the status badge hidden.
            if (medalInfo.is_have == true) if (!readOnly) topButton.visibility = View.VISIBLE
            closeButton.visibility = View.VISIBLE
        }

        scaleXAnimation?.start()
        scaleYAnimation?.start()

        // Alpha runs from 0 to 1 in 480 ms and then back again, so one full pulse takes 960 ms.
        // The pulse repeats until dismissal cancels it.
        glowAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 480L
            addUpdateListener { animator ->
                val value = animator.animatedValue as Float
                starImageView.alpha = value
            }
            repeatMode = ValueAnimator.REVERSE
            repeatCount = ValueAnimator.INFINITE
        }
        glowAnimator?.start()
    }

    private fun AppCompatImageView.applyBlur() {
        // RenderEffect exists only from API 31, so on older devices the background shows without
        // blur.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            this.setRenderEffect(RenderEffect.createBlurEffect(20f, 20f, Shader.TileMode.MIRROR))
        }
    }

    fun setWear() {
        loadingView?.visibility = View.VISIBLE
        // is_wear and the button text change only after a successful request. A failure leaves
        // both unchanged, so the next click retries the same action.
        NetworkManager.requestAsync(MedalSetRequest(medalInfo.id), EmptyModel::class) {
            hideLoadingOnUi()
            try {
                // getOrThrow rethrows a failed result into the catch block, which shows the error
                // as a toast instead of crashing.
                it.getOrThrow()
                ToastUtils.showToast(BaseApplication.instance, "设置成功")
                // Listeners receive the medal's URL so they can show it.
                EventBus.getDefault().post(SetMedalEvent(medalInfo.medal_url))
                findViewById<Button>(R.id.top_button).text = "取消展示"
                medalInfo.is_wear = true
            } catch (e: Throwable) {
                ToastUtils.showError(BaseApplication.instance, e)
            }
        }
    }

    fun cancelWear() {
        loadingView?.visibility = View.VISIBLE
        NetworkManager.requestAsync(MedalCancelRequest(medalInfo.id), EmptyModel::class) {
            hideLoadingOnUi()
            try {
                it.getOrThrow()
                ToastUtils.showToast(BaseApplication.instance, "取消成功")
                // The cancel event carries the same URL that the set event sent for this medal.
                EventBus.getDefault().post(CancelMedalEvent(medalInfo.medal_url))
                findViewById<Button>(R.id.top_button).text = "设为背景勋章"
                medalInfo.is_wear = false
            } catch (e: Throwable) {
                ToastUtils.showError(BaseApplication.instance, e)
            }
        }
    }

    fun hideLoadingOnUi() {
        // The overlay is hidden only while the dialog is still showing. After dismissal it is left
        // untouched.
        if (isShowing()) {
            fragment.activity?.runOnUiThread {
                loadingView?.visibility = View.GONE
            }
        }
    }

    fun routeToScheme() {
        // A medal without a scheme dismisses without navigating.
        val scheme = medalInfo.scheme ?: return
        // The scheme is stored Base64-encoded, and the decoded bytes are read as UTF-8. Android's
        // Base64.decode throws IllegalArgumentException on malformed input, and that exception
        // would surface inside the dismiss callback.
        val decodeScheme = Base64.decode(scheme, Base64.DEFAULT)
        val newScheme = String(decodeScheme, StandardCharsets.UTF_8)
        ActionRouter.executeCommand(newScheme) {}
    }

}
