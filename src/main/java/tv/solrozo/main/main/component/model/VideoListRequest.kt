/*
 * Account request whose path comes from the list type, with start and the optional seq as queries.
 */
package tv.solrozo.main.main.component.model

import tv.solrozo.main.base.BaseAccountRequest

class VideoListRequest constructor(type: VideoListType, start: Int, seq: String?) :
    BaseAccountRequest(
        path = type.path,
        model = VideoListRequestQueries(
            start = start,
            seq = seq
        )
    )
