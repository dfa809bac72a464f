/*
 * Asks for a user's works, passing the page number as start with a fixed limit of 50.
 */
package tv.solrozo.main.main.component.model

class UserWorkRequest constructor(userId: Int, page: Int) :
    BaseUserVideoRequest(
        queries = UserVideoRequestQueries(
            id = userId,
            start = page,
            limit = 50,
            type = 1,
        )
    )
