/*
 * Builds the request for a user to leave a family, carrying only familyId in the body to the
 * karaoke base URL.
 */
package tv.solrozo.modules.ktv.family;

import tv.solrozo.base.http.BaseAccountRequest;
import tv.solrozo.base.http.NetworkManagerKt;

public final class FamilyUserLeaveRequest extends BaseAccountRequest {
    public FamilyUserLeaveRequest(int familyId) {
        super(NetworkManagerKt.getKaraokeBaseUrl(), "karaoke/family/user/leave", null, null, new FamilyUserLeaveRequestBody(familyId), null);
    }
}
