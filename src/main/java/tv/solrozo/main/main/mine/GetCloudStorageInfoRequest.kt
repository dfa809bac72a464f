package tv.solrozo.main.main.mine

import tv.solrozo.main.base.BaseAccountRequest

/**
 * Only a path is passed, so any queries are left to the BaseAccountRequest defaults.
 */
class GetCloudStorageInfoRequest :
    BaseAccountRequest(path = "solrozo/cloudStorage")
