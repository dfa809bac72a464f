/*
 * Builds a delete request for a video, sending its id with the fixed type value 2.
 */
package tv.solrozo.main.create.component

import tv.solrozo.main.base.model.Video

class DeleteWorkRequest(
    video: Video,
) : BaseDeleteWorkRequest(
    DeleteWorkQueries(video.id, 2),
)
