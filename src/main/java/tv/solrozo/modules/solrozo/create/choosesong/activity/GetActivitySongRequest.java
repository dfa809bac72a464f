/*
 * Builds an account request to solrozo/activity/song/list on the default host, sending the
 * activity id in a GetActivitySongQuery and passing null for the body and method.
 */
package tv.solrozo.modules.solrozo.create.choosesong.activity;

import tv.solrozo.base.http.BaseAccountRequest;
import tv.solrozo.base.http.NetworkManagerKt;

public final class GetActivitySongRequest extends BaseAccountRequest {

    public GetActivitySongRequest(int activityId) {
        super(NetworkManagerKt.getDefaultHost(), "solrozo/activity/song/list", null,
                new GetActivitySongQuery(activityId), null, null);
    }
}
