/*
 * Copies the activityId route value onto a SelectSongActivity. autowiredInject returns at once for
 * any other target. It then passes an AutowiredItem describing the kotlin.Int field to every
 * parser in TheRouter.parserList. Each non-null result overwrites activityId, so the last parser
 * that returns a value wins.
 */
package tv.solrozo.modules.solrozo.create.choosesong.activity

import androidx.annotation.Keep
import com.therouter.TheRouter
import com.therouter.router.AutowiredItem

@Keep
object SelectSongActivity__TheRouter__Autowired {

    @JvmStatic
    val THEROUTER_APT_VERSION = "1.3.2"

    @JvmStatic
    val TAG = "Created by kymjs, and KSP Version is 1.3.2."

    @JvmStatic
    fun autowiredInject(target: Any) {
        if (target !is SelectSongActivity) {
            return
        }
        for (parser in TheRouter.parserList) {
            try {
                val parseResult = parser.parse("kotlin.Int",
                    target,
                    AutowiredItem(
                        "kotlin.Int",
                        "activityId",
                        0,
                        "",
                        "tv.solrozo.modules.solrozo.create.choosesong.activity.SelectSongActivity",
                        "activityId",
                        false,
                        "No desc."
                    )
                ) as Int?
                if (parseResult != null) {
                    target.activityId = parseResult
                }
            } catch (e: java.lang.Exception) {
                // A parser that throws is skipped and the loop moves on to the next one; the stack
                // trace is printed only when TheRouter.isDebug is set.
                if (TheRouter.isDebug) {
                    e.printStackTrace()
                }
            }
        }
    }
}
