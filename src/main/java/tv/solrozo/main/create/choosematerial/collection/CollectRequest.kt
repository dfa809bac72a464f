/*
 * Builds the request for one page of solrozo/myscene, which sends the page number as start with a
 * limit of 50 items.
 */
package tv.solrozo.main.create.choosematerial.collection

import tv.solrozo.main.base.BaseAccountRequest

class CollectRequest(
    val page: Int,
) : BaseAccountRequest(
    path = "solrozo/myscene",
    queries = CollectRequestQueries(
        start = page,
        limit = 50,
    ),
)
