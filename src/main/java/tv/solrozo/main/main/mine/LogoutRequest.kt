/*
 * Account request to the user/cancel path that sends the given udid as its queries.
 */
package tv.solrozo.main.main.mine

import tv.solrozo.main.base.BaseAccountRequest

class LogoutRequest (udid:String): BaseAccountRequest("user/cancel", queries = LogoutRequestQueries(udid))
