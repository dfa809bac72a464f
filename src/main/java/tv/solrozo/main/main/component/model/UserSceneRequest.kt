/*
 * Wraps userId and page in user video queries with two fixed values.
 */
package tv.solrozo.main.main.component.model

class UserSceneRequest(userId: Int, page: Int) : BaseUserVideoRequest(
    UserVideoRequestQueries(
        userId,
        page,
        50,
        2
    )
)
