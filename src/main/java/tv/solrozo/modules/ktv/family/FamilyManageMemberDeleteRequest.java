/*
 * Builds the management request that removes one user from a family, sending both familyId and
 * userId in the body.
 */
package tv.solrozo.modules.ktv.family;

import tv.solrozo.base.http.BaseAccountRequest;
import tv.solrozo.base.http.NetworkManagerKt;

public final class FamilyManageMemberDeleteRequest extends BaseAccountRequest {
    public FamilyManageMemberDeleteRequest(int familyId, int userId) {
        super(NetworkManagerKt.getKaraokeBaseUrl(), "karaoke/family/manage/member/delete", null, null, new FamilyManageMemberDeleteRequestBody(familyId, userId), null);
    }
}
