/*
 * Builds the room scenes request with no body or queries, passing GET explicitly to the
 * account-requiring base class.
 */
package tv.solrozo.modules.ktv.home;

import tv.solrozo.base.http.BaseRequireAccountRequest;
import tv.solrozo.base.http.HTTPMethod;
import tv.solrozo.base.http.NetworkManagerKt;

public final class RoomScenesRequest extends BaseRequireAccountRequest {
    public RoomScenesRequest() {
        super(NetworkManagerKt.getKaraokeBaseUrl(), "karaoke/room/scenes", null, null, null, HTTPMethod.GET);
    }
}
