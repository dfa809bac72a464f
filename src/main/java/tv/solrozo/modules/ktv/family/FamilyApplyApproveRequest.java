/*
 * Builds the family application approval request, sending the application id and the approve flag
 * together in the body, with the method argument left null.
 */
package tv.solrozo.modules.ktv.family;

import tv.solrozo.base.http.BaseAccountRequest;
import tv.solrozo.base.http.NetworkManagerKt;

public final class FamilyApplyApproveRequest extends BaseAccountRequest {
    public FamilyApplyApproveRequest(int applyId, boolean approve) {
        super(NetworkManagerKt.getKaraokeBaseUrl(), "karaoke/family/apply/approve", null, null, new FamilyApplyApproveRequestBody(applyId, approve), null);
    }
}
