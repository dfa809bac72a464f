/*
 * Account request to path solrozo/share, sending userId, workId and type as snake_case query
 * fields.
 */
package tv.solrozo.main.base.model

import tv.solrozo.main.base.BaseAccountRequest

class ShareRequest(
	val userId: Int,
	val workId: Int,
	val type: Int,
) : BaseAccountRequest(
	path = "solrozo/share",
	queries = ShareRequestQueries(userId, workId, type),
)
