package tv.solrozo.main.main.component.model

import tv.solrozo.main.base.BaseAccountRequest

/**
 * Requests the account's works, passing page as start with a limit of 50.
 */
class GetWorkRequest(page: Int) : BaseAccountRequest("solrozo/myworks", queries = GetWorkRequestQueries(page,50))
