package tv.solrozo

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import java.nio.file.Files
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import tv.solrozo.base.screen.ScreenActivity
import tv.solrozo.components.account.AccountManager
import tv.solrozo.modules.main.login.PhoneLoginVerifyActivity
import tv.solrozo.modules.main.login.PhoneLoginVerifyArguments

/**
 * The screens of the program that AppTestRunner starts, reached as a user reaches them: [follow]
 * builds the activity that the app started, [top] is the screen on top of its navigator, [row] is a
 * list's row; [login] logs in on the phone login screen; [answer] gives the server stand-in
 * (TestApp) an answer written in the test.
 */
object AppScreens {
    /** The server answers [path] (e.g. "api/user/phoneLogin") with the success envelope around [json]. */
    fun answer(path: String, json: String) {
        val dir = Files.createTempDirectory("answer")
        val file = dir.resolve("$path.json")
        Files.createDirectories(file.parent)
        Files.writeString(file, """{"data":$json,"meta":{"status":200,"msg":"success"}}""")
        TestApp.answerFrom(dir)
    }

    /** Runs the main looper (TestApp.awaitMain) until [probe] gives a value. */
    fun <T> await(what: String, seconds: Int = 20, probe: () -> T?): T {
        var value: T? = null
        TestApp.awaitMain(what, seconds) { probe().also { value = it } != null }
        return value!!
    }

    /** Builds the next activity that the app starts (of [type], when given), as the system does. */
    fun follow(type: Class<out Activity>? = null): Activity = start(type).get()

    /** [follow]'s activity with its controller, for the helpers that close what they open. */
    fun start(type: Class<out Activity>? = null): ActivityController<Activity> {
        val intent = await("a started screen") {
            shadowOf(TestApp.app).nextStartedActivity?.takeIf { type == null || it.component?.className == type.name }
        }
        @Suppress("UNCHECKED_CAST")
        val screen = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(screen, intent).setup()
            .also { shadowOf(Looper.getMainLooper()).idle() }
    }

    /** The dialog on top, once it shows. */
    fun dialog(what: String = "a dialog"): Dialog = await(what) { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }

    /** A finger's tap at ([x], [y]) in [view], its down and up as the screen delivers them (a disabled view takes it and does nothing). */
    fun touch(view: View, x: Float = 1f, y: Float = 1f) {
        val now = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach { view.dispatchTouchEvent(MotionEvent.obtain(now, now, it, x, y, 0)) }
    }

    /** Where [view] lies in its window, which it must show in whole (on a phone-sized screen, what a finger can reach). */
    fun onScreen(view: View): IntArray = IntArray(2).also { at ->
        view.getLocationInWindow(at)
        assertTrue("${view.resources.getResourceEntryName(view.id)} at ${at.toList()} ${view.width}x${view.height}",
            view.isShown && view.height > 0 && at[1] >= 0 && at[1] + view.height <= view.rootView.height)
    }

    /** A finger's tap at the middle of [view], which lies whole on the screen. */
    fun tap(view: View) = onScreen(view).let { touch(view.rootView, it[0] + view.width / 2f, it[1] + view.height / 2f) }

    /** The screen on top of a screen activity's navigator. */
    fun top(activity: Activity) = (activity as ScreenActivity).navigator.getTopFragment()

    /**
     * Row [position] of [list]: the laid-out one, or else one that the list's adapter builds and
     * binds as the list does (a placeholder layout may leave the list no room or no layout manager).
     */
    fun row(list: RecyclerView, position: Int): View {
        @Suppress("UNCHECKED_CAST")
        val adapter = await("row $position") {
            (list.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>?)?.takeIf { it.itemCount > position }
        }
        list.findViewHolderForAdapterPosition(position)?.let { return it.itemView }
        val holder = adapter.createViewHolder(FrameLayout(list.context), adapter.getItemViewType(position))
        return holder.also { adapter.bindViewHolder(it, position) }.itemView
    }

    /** The texts shown under [view]. */
    fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Logs in by phone as PhoneLoginTest does: the code screen, a code, the login button; user 321. */
    fun login(vip: Boolean = false) {
        answer("api/user/phoneLogin", """{"id":321,"token":"token-321","user_image":"","user_name":"Mei",
            "phone":"13800000000","sex":2,"region_id":"","like_amount_sum":0,"fans_sum":0,"attention_sum":0,
            "visit_sum":0,"is_vip":$vip,"register_flower_amount":0}""")
        val intent = Intent(TestApp.app, PhoneLoginVerifyActivity::class.java)
            .putExtra("FRAGMENT_JSON_PARAM_KEY", PhoneLoginVerifyArguments("13800000000").toJsonString())
        val screen = Robolectric.buildActivity(PhoneLoginVerifyActivity::class.java, intent).setup().get()
        screen.binding.verifyCodeEditText.setText("1234")
        screen.binding.loginButton.performClick()
        await("login") { AccountManager.accountData?.takeIf { AccountManager.isLoggedIn } }
        shadowOf(TestApp.app).clearNextStartedActivities()
    }

    /** A work or material as the server's lists give it, and its author. */
    fun scene(id: Int, userId: Int) = """{"id":$id,"user_id":$userId,"name":"Work $id","logo_url":"",
        "logo_path":"","play":"{{server}}/cdn/$id.mp4","compress_path":"","path":"","md5":"","duration":10.0,
        "width":720,"height":1280,"shape":0,"upload_time":1,"like_amount":0,"like_amount_string":"0",
        "share_amount":0,"work_label":0,"type":0,"location":null,"like":false,"tag":[],"subject":[],
        "collect":false,"comment_amount":0}"""

    fun user(id: Int) = """{"id":$id,"sex":1,"user_image":"","user_name":"Lan"}"""
}
