/*
 * Builds the user sign-in request for a family, sending only familyId in the body to the karaoke
 * base URL.
 */
package tv.solrozo.modules.ktv.family;

import tv.solrozo.base.http.BaseAccountRequest;
import tv.solrozo.base.http.NetworkManagerKt;

public final class FamilySignInRequest extends BaseAccountRequest {
    public FamilySignInRequest(int familyId) {
        super(NetworkManagerKt.getKaraokeBaseUrl(), "karaoke/family/user/signIn", null, null, new FamilySignInRequestBody(familyId), null);
    }
}
