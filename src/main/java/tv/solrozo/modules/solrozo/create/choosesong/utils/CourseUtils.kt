/*
 * Holds four fixed course videos and opens any of them in the shared video player pager.
 * openCourse writes the single course into the scoped data store as DefaultCourseListScopedData,
 * keyed by the scope id for DefaultVideoListScope, and calls reload. From the reload callback it
 * navigates to VideoPlayerViewPagerFragment with arguments that name that scope, the data class
 * and SingleCourseFragment. The opened fragment then gets an OpenCourseDelegate. The four open
 * helpers only choose which course constant to pass.
 */
package tv.solrozo.modules.solrozo.create.choosesong.utils

import tv.solrozo.base.getScopedDataStoreManager
import tv.solrozo.base.screen.PageNavigator
import tv.solrozo.base.screen.RootScreenFragment
import tv.solrozo.components.ui.Shape
import tv.solrozo.components.ui.video.player.DefaultVideoListScope
import tv.solrozo.components.ui.video.player.VideoData
import tv.solrozo.components.ui.video.player.VideoPlayerViewPagerArguments
import tv.solrozo.components.ui.video.player.VideoPlayerViewPagerFragment
import tv.solrozo.modules.solrozo.course.Course
import tv.solrozo.modules.solrozo.course.SingleCourseFragment

object CourseUtils {
    /**
     * Each course wraps a VideoData with shape R9_16 at 1080x2400, with one video address repeated
     * in three fields. The four constants differ only in id and in that address.
     */
    val kugouCourse: Course = Course(
        VideoData(
            id = 3,
            "",
            null,
            shape = Shape.R9_16,
            width = 1080,
            height = 2400,
            "",
            "https://cdn.example/course/new_course/course_kugoulink.mp4",
            "https://cdn.example/course/new_course/course_kugoulink.mp4",
            "https://cdn.example/course/new_course/course_kugoulink.mp4",
            false,
            emptyList(),
            false,
            0,
            0,
            0,
            0
        ),
        0
    )

    val qqCourse: Course = Course(
        VideoData(
            id = 2,
            "",
            null,
            shape = Shape.R9_16,
            width = 1080,
            height = 2400,
            "",
            "https://cdn.example/course/new_course/course_qqlink.mp4",
            "https://cdn.example/course/new_course/course_qqlink.mp4",
            "https://cdn.example/course/new_course/course_qqlink.mp4",
            false,
            emptyList(),
            false,
            0,
            0,
            0,
            0
        ),
        0
    )

    val kgCourse: Course = Course(
        VideoData(
            id = 1,
            "",
            null,
            shape = Shape.R9_16,
            width = 1080,
            height = 2400,
            "",
            "https://cdn.example/course/new_course/course_kglink.mp4",
            "https://cdn.example/course/new_course/course_kglink.mp4",
            "https://cdn.example/course/new_course/course_kglink.mp4",
            false,
            emptyList(),
            false,
            0,
            0,
            0,
            0
        ),
        0
    )

    val mvCourse: Course = Course(
        VideoData(
            id = 9,
            "",
            null,
            shape = Shape.R9_16,
            width = 1080,
            height = 2400,
            "",
            "https://cdn.example/course/new_course/course_mv_9.mp4",
            "https://cdn.example/course/new_course/course_mv_9.mp4",
            "https://cdn.example/course/new_course/course_mv_9.mp4",
            false,
            emptyList(),
            false,
            0,
            0,
            0,
            0
        ),
        0
    )

    private fun setupPlayerDelegate(fragment: VideoPlayerViewPagerFragment){
        fragment.delegate = OpenCourseDelegate()
    }
    /**
     * The player receives these classes as qualified-name strings, so renaming or moving
     * DefaultVideoListScope, DefaultCourseListScopedData or SingleCourseFragment changes what it
     * looks up. The !! holds because a named class always has a qualified name.
     */
    private fun openVideoPlayer(fragment: RootScreenFragment, e: Throwable?){
        PageNavigator.openFragmentIn(fragment.navigator, VideoPlayerViewPagerFragment::class.java, VideoPlayerViewPagerArguments(
            DefaultVideoListScope::class.qualifiedName!!,
            DefaultCourseListScopedData::class.qualifiedName!!,
            SingleCourseFragment::class.qualifiedName!!,
            0
        ),true){
            // The delegate is set in the callback that receives the opened fragment, so it is
            // attached to that exact instance.
            setupPlayerDelegate(it)
        }
    }
    fun openCourse(course: Course, fragment: RootScreenFragment) {
        // runCatching swallows any exception from the store lookup or from reload, so such a
        // failure leaves the user on the current screen with no player opened.
        runCatching {
            val manger = getScopedDataStoreManager()
            // The scope id lookup and the player arguments both name DefaultVideoListScope and
            // DefaultCourseListScopedData. These must stay matched, or the player will not read
            // the list written below.
            val scope = manger.getOrCreate(manger.scopeIdManager.getOrCreateScopeId(DefaultVideoListScope::class.java),
                DefaultCourseListScopedData::class.java
            )
            // Replaces the whole list with this one course, dropping whatever that scope held
            // before.
            scope.videoData = listOf(course)
            // Navigation happens only inside the reload callback, so the player opens after reload
            // has finished, whatever Throwable it reports.
            scope.reload{ e: Throwable? ->
                openVideoPlayer(fragment,e)
            }
        }
    }
    fun openKugouCourse(fragment: RootScreenFragment) = openCourse(kugouCourse, fragment)

    fun openQqCourse(fragment: RootScreenFragment) = openCourse(qqCourse, fragment)

    fun openKgCourse(fragment: RootScreenFragment) = openCourse(kgCourse, fragment)

    fun openMvCourse(fragment: RootScreenFragment) = openCourse(mvCourse, fragment)
}
