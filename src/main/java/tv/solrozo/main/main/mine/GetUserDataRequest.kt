/*
 * Account request that passes the fixed path "solrozo/userdata" to BaseAccountRequest and adds
 * nothing of its own.
 */
package tv.solrozo.main.main.mine

import tv.solrozo.main.base.BaseAccountRequest

class GetUserDataRequest : BaseAccountRequest("solrozo/userdata") {

}
