/*
 * Describes a call to solrozo/userMsg/medal/cancel under the API base URL; it builds the same
 * MedalSetRequestBody as the set request and keeps the id for getMedalId.
 */
package tv.solrozo.modules.main.components.popup;

import tv.solrozo.base.http.BaseAccountRequest;
import tv.solrozo.base.http.NetworkManagerKt;

public final class MedalCancelRequest extends BaseAccountRequest {
    public final int medalId;

    public MedalCancelRequest(int medalId) {
        super(NetworkManagerKt.getApiBaseUrl(), "solrozo/userMsg/medal/cancel", null, null, new MedalSetRequestBody(medalId), null);
        this.medalId = medalId;
    }

    public final int getMedalId() {
        return this.medalId;
    }
}
