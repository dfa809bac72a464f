/*
 * Builds an account request for the scene search path that sends requestQueries as queries rather
 * than as a body.
 */
package tv.solrozo.main.create.choosematerial.online

import tv.solrozo.main.base.BaseAccountRequest

class SceneSearchRequest(val requestQueries: SceneSearchRequestQueries) : BaseAccountRequest(
    "solrozo/searchScene", queries = requestQueries
)
