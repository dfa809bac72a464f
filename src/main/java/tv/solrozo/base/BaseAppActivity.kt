/*
 * Provides a base screen activity that gives ScreenActivity its layout, fragment container and
 * video container ids, and adds three overlays on top: a loading view, an animated experience text
 * and a permission explanation banner. onCreate binds every overlay view, so the show and hide
 * methods work only after it has run. A permission request looks up a title and description for
 * that permission, colours the banner for dark or light mode, and shows it after a 500 ms delay
 * unless it is already visible. onPermissionFlowFinished or a tap hides the banner. Experience
 * text pops in over 360 ms, waits 800 ms, then fades out over 360 ms.
 */
package tv.solrozo.base

import android.Manifest
import android.animation.Animator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import tv.solrozo.base.screen.ScreenActivity
import tv.solrozo.libraries.ui.DisplayUtils
import tv.solrozo.libraries.ui.view.Container
import tv.solrozo.libraries.utils.Permission

open class BaseAppActivity : ScreenActivity() {

    /**
     * These three ids tell ScreenActivity which layout to inflate and where fragments and
     * auxiliary video content go; the overlay views found in onCreate are looked up in this same
     * layout.
     */
    override fun getLayoutId(): Int {
        return R.layout.activity_base
    }

    override fun getContainerId(): Int {
        return R.id.fragment_container
    }

    override fun getAuxiliaryId(): Int {
        return R.id.video_container
    }


    /**
     * Bound in onCreate; reading any of these before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var loadingView: View
    lateinit var loadingTextView: AppCompatTextView
    lateinit var loadingProgressBar: ProgressBar
    lateinit var experienceTextView: AppCompatTextView
    lateinit var permissionContainer: Container
    lateinit var permissionTitleTextView: AppCompatTextView
    lateinit var permissionDescriptionTextView: AppCompatTextView

    /**
     * Hold the text from the latest onPermissionRequest, so the delayed showPermissionPrompt
     * displays what the most recent request stored, not the text of the request that scheduled it.
     */
    var permissionTitle = ""
    var permissionDescription = ""
    /**
     * Kept as fields so the same instance can be passed to removeCallbacks, which cancels a
     * pending post only when given the identical Runnable.
     */
    val hideExperienceRunnable = Runnable {
        fadeOutExperience()
    }
    /**
     * Posted on permissionContainer with a 500 ms delay by onPermissionRequest and cancelled by
     * onPermissionFlowFinished.
     */
    val hidePermissionRunnable = Runnable {
        showPermissionPrompt()
    }

    /**
     * Animates alpha from 1 to 0 over 360 ms, speeding up, and sets GONE only at the end so the
     * view keeps its space while fading; showExperienceText resets alpha to 1 before the next use.
     */
    private fun fadeOutExperience() {
        ValueAnimator.ofFloat(1f, 0f).apply {
            duration = 360
            interpolator = AccelerateInterpolator()
            addUpdateListener { alpha ->
                experienceTextView.alpha = alpha.animatedValue as Float
            }
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(p0: Animator) {}
                override fun onAnimationEnd(p0: Animator) {
                    experienceTextView.visibility = View.GONE
                }
                override fun onAnimationCancel(p0: Animator) {}
                override fun onAnimationRepeat(p0: Animator) {}
            })
        }.start()
    }

    /**
     * Runs from a delayed post, so it checks that the activity is still alive before touching
     * views, and copies the stored title and description as they are when it runs.
     */
    private fun showPermissionPrompt() {
        if (!isDestroyed && !isFinishing) {
            permissionContainer.visibility = View.VISIBLE
            permissionTitleTextView.text = permissionTitle
            permissionDescriptionTextView.text = permissionDescription
        }
    }

    /**
     * A tap on the banner hides it; any reveal already posted is left in place.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        loadingView = findViewById(R.id.loading_view)
        loadingTextView = findViewById(R.id.loading_text_view)
        loadingProgressBar = findViewById(R.id.loading_progress_bar)
        experienceTextView = findViewById(R.id.experience_text_view)
        permissionContainer = findViewById(R.id.permission_container)
        permissionTitleTextView = findViewById(R.id.permission_title_text_view)
        permissionDescriptionTextView = findViewById(R.id.permission_description_text_view)
        permissionContainer.setOnClickListener {
            permissionContainer.visibility = View.GONE
        }
    }

    /**
     * Shows the overlay with an optional background colour, message and spinner: an empty text
     * hides the message view and progress = false hides the spinner. The defaults give a
     * transparent overlay with only the spinner.
     */
    @SuppressLint("SetTextI18n")
    fun showLoadingView(color: Int = Color.TRANSPARENT, text: String = "", progress: Boolean = true) {
        loadingView.visibility = View.VISIBLE
        loadingView.setBackgroundColor(color)
        if (text == "") {
            loadingTextView.text = text
            loadingTextView.visibility = View.GONE
        } else {
            loadingTextView.text = text
            loadingTextView.visibility = View.VISIBLE
        }
        if (progress) {
            loadingProgressBar.visibility = View.VISIBLE
        } else {
            loadingProgressBar.visibility = View.GONE
        }
    }

    /**
     * Hides only the overlay root; the children keep the visibility last set and are reset by the
     * next showLoadingView.
     */
    fun hideLoadingView() {
        loadingView.visibility = View.GONE
    }

    /**
     * Places the text 100 dp above the bottom in sensor landscape and 194 dp otherwise, and only
     * when the params are ConstraintLayout ones; the params are assigned back so the new margin is
     * laid out.
     */
    fun showExperienceText(content: String) {
        experienceTextView.layoutParams?.let {
            (it as? ConstraintLayout.LayoutParams)?.let { params ->
                if (requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE) {
                    params.bottomMargin = DisplayUtils.dpToPx(this, 100f)
                } else {
                    params.bottomMargin = DisplayUtils.dpToPx(this, 194f)
                }
                experienceTextView.layoutParams = params
            }
        }
        experienceTextView.text = content
        // Vertical gradient 30 dp tall; with MIRROR tiling, taller text repeats it flipped, so 0
        // to 30 dp runs light to orange and 30 to 60 dp runs orange back to light.
        val height = DisplayUtils.dpToPx(this, 30f)
        val linear = LinearGradient(
            0f, 0f, 0f, height.toFloat(),
            Color.parseColor("#FFFAEA"), Color.parseColor("#FE9940"),
            Shader.TileMode.MIRROR
        )
        experienceTextView.paint.shader = linear
        // During the 360 ms pop-in the animated value v drives both slide and scale: at v = 0.5
        // the view sits 60 dp above its laid-out position at half size, and at v = 1 it is 120 dp
        // up at full size.
        val top = DisplayUtils.dpToPx(this, 120f)
        ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 360
            interpolator = AccelerateInterpolator()
            addUpdateListener { alpha ->
                experienceTextView.translationY = -(top * (alpha.animatedValue as Float))
                experienceTextView.scaleX = alpha.animatedValue as Float
                experienceTextView.scaleY = alpha.animatedValue as Float
            }
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(p0: Animator) {}
                override fun onAnimationEnd(p0: Animator) {
                    // Restarting the 800 ms hold leaves only one fade pending, even when several
                    // pop-ins finish close together.
                    experienceTextView.removeCallbacks(hideExperienceRunnable)
                    experienceTextView.postDelayed(hideExperienceRunnable, 800L)
                }
                override fun onAnimationCancel(p0: Animator) {}
                override fun onAnimationRepeat(p0: Animator) {}
            })
        }.let {
            // Cancels any fade scheduled by an earlier call and undoes the alpha 0 and GONE left
            // by a previous fade before the animation starts.
            experienceTextView.removeCallbacks(hideExperienceRunnable)
            experienceTextView.alpha = 1f
            experienceTextView.visibility = View.VISIBLE
            it.start()
        }
    }

    /**
     * The explanation table is rebuilt on every call and keyed by the Android permission string;
     * both storage permissions share the same text.
     */
    override fun onPermissionRequest(permission: Permission, darkMode: Boolean) {
        val parts = hashMapOf<String, PermissionExplain>()
        parts[Manifest.permission.READ_PHONE_STATE] = PermissionExplain(
            "设备信息权限使用说明",
            "用于设备识别、信息推送和安全保障等功能。"
        )
        parts[Manifest.permission.RECORD_AUDIO] = PermissionExplain(
            "麦克风录制音频权限使用说明",
            "用于K歌、合唱、语音输入等录音通讯场景"
        )
        parts[Manifest.permission.WRITE_EXTERNAL_STORAGE] = PermissionExplain(
            "存储权限使用说明",
            "为实现素材导入/导出，提供视频制作、更换头像、更换背景、保存视频等功能，星映需要获取设备存储空间权限"
        )
        parts[Manifest.permission.CAMERA] = PermissionExplain(
            "摄像头权限使用说明",
            "用于K歌、合唱、拍同款等场景拍照、视频录制"
        )
        parts[Manifest.permission.READ_EXTERNAL_STORAGE] = PermissionExplain(
            "存储权限使用说明",
            "为实现素材导入/导出，提供视频制作、更换头像、更换背景、保存视频等功能，星映需要获取设备存储空间权限"
        )
        // The READ_MEDIA_* entries are added only on API 33 and up, so on older devices a request
        // for them finds no entry.
        if (Build.VERSION.SDK_INT >= 33) {
            parts[Manifest.permission.READ_MEDIA_IMAGES] = PermissionExplain(
                "照片读取权限使用说明",
                "为实现素材导入/导出，提供视频制作、更换头像、更换背景等功能，星映需要读取照片权限"
            )
            parts[Manifest.permission.READ_MEDIA_VIDEO] = PermissionExplain(
                "视频读取权限使用说明",
                "为实现素材导入/导出，提供视频制作、更换头像、更换背景等功能，星映需要读取视频权限"
            )
            parts[Manifest.permission.READ_MEDIA_AUDIO] = PermissionExplain(
                "音频读取权限使用说明",
                "为实现素材导入/导出，提供视频制作、更换头像、更换背景等功能，星映需要读取音频权限"
            )
        }
        // A permission with no entry changes nothing in the UI. Otherwise the stored title and
        // description are applied now or by the delayed prompt.
        parts[permission.name]?.let {
            if (!isDestroyed && !isFinishing) {
                permissionTitle = it.title
                permissionDescription = it.description
                // Dark mode uses a black background with white text; light mode uses a white
                // background with two grey text shades.
                if (darkMode) {
                    permissionContainer.setBackgroundColor(ContextCompat.getColor(this, R.color.base_black))
                    permissionTitleTextView.setTextColor(ContextCompat.getColor(this, R.color.base_white))
                    permissionDescriptionTextView.setTextColor(ContextCompat.getColor(this, R.color.base_white))
                } else {
                    permissionContainer.setBackgroundColor(ContextCompat.getColor(this, R.color.base_white))
                    permissionTitleTextView.setTextColor(ContextCompat.getColor(this, R.color.black_333))
                    permissionDescriptionTextView.setTextColor(ContextCompat.getColor(this, R.color.black_999))
                }
                // If the banner is already up, its text is swapped in place; otherwise any pending
                // reveal is replaced by one 500 ms out, so back-to-back requests show the banner
                // once, with the last text.
                if (permissionContainer.visibility == View.VISIBLE) {
                    permissionTitleTextView.text = permissionTitle
                    permissionDescriptionTextView.text = permissionDescription
                } else {
                    permissionContainer.removeCallbacks(hidePermissionRunnable)
                    permissionContainer.postDelayed(hidePermissionRunnable, 500L)
                }
            }
        }
    }

    /**
     * Cancelling the pending reveal before hiding stops a request made less than 500 ms earlier
     * from showing the banner after the flow has ended.
     */
    override fun onPermissionFlowFinished() {
        if (!isDestroyed && !isFinishing) {
            permissionContainer.removeCallbacks(hidePermissionRunnable)
            permissionContainer.visibility = View.GONE
        }
    }
}
