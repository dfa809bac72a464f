/*
 * Builds a BaseRequest for the solrozo/getConfig path, supplying only that path.
 */
package tv.solrozo.main.base.component

import tv.solrozo.network.BaseRequest

class GetConfigRequest() : BaseRequest("solrozo/getConfig")
