/*
 * Builds the request that changes a family member's role, sending familyId, userId and the integer
 * role code in the body.
 */
package tv.solrozo.modules.ktv.family;

import tv.solrozo.base.http.BaseAccountRequest;
import tv.solrozo.base.http.NetworkManagerKt;

public final class FamilyManageMemberUpdateRoleRequest extends BaseAccountRequest {
    public FamilyManageMemberUpdateRoleRequest(int familyId, int userId, int role) {
        super(NetworkManagerKt.getKaraokeBaseUrl(), "karaoke/family/manage/member/updateRole", null, null, new FamilyManageMemberUpdateRoleRequestBody(familyId, userId, role), null);
    }
}
