/*
 * Describes a call to solrozo/userMsg/medal/set under the API base URL, sending the medal id in a
 * new MedalSetRequestBody and keeping it for getMedalId.
 */
package tv.solrozo.modules.main.components.popup;

import tv.solrozo.base.http.BaseAccountRequest;
import tv.solrozo.base.http.NetworkManagerKt;

public final class MedalSetRequest extends BaseAccountRequest {
    public final int medalId;

    public MedalSetRequest(int medalId) {
        super(NetworkManagerKt.getApiBaseUrl(), "solrozo/userMsg/medal/set", null, null, new MedalSetRequestBody(medalId), null);
        this.medalId = medalId;
    }

    public final int getMedalId() {
        return this.medalId;
    }
}
