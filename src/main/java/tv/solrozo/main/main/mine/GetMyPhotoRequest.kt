package tv.solrozo.main.main.mine

import tv.solrozo.main.base.BaseAccountRequest

/**
 * The page argument is sent unchanged as start, and every request asks for 50 photos.
 */
class GetMyPhotoRequest(page:Int) : BaseAccountRequest(path = "solrozo/myphoto", queries = GetMyPhotoQueries(page, 50))
