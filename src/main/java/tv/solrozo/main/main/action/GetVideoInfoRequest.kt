/*
 * Builds an account request to solrozo/obtainScene that carries the given queries.
 */
package tv.solrozo.main.main.action

import tv.solrozo.main.base.BaseAccountRequest

class GetVideoInfoRequest(queries: GetVideoInfoRequestQueries) :
    BaseAccountRequest("solrozo/obtainScene", queries = queries)
