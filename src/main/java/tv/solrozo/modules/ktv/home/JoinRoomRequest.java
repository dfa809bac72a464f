/*
 * Builds the join request for a room with a chosen character, using the v2 join path and the
 * account-requiring base class.
 */
package tv.solrozo.modules.ktv.home;

import tv.solrozo.base.http.BaseRequireAccountRequest;
import tv.solrozo.base.http.NetworkManagerKt;

public final class JoinRoomRequest extends BaseRequireAccountRequest {
    public JoinRoomRequest(int roomId, int characterId) {
        // Both ids go in the body, while the query and method arguments stay null.
        super(
                NetworkManagerKt.getKaraokeBaseUrl(),
                "karaoke/room/join/v2",
                null,
                null,
                new JoinRoomRequestBody(
                        roomId,
                        characterId
                ),
                null
        );
    }
}
