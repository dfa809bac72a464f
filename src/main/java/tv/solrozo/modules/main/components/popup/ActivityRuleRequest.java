/*
 * Describes a call to solrozo/activityRule under the API base URL, sending the rule type inside a
 * new ActivityRuleRequestBody.
 */
package tv.solrozo.modules.main.components.popup;

import tv.solrozo.base.http.BaseAccountRequest;
import tv.solrozo.base.http.NetworkManagerKt;

public final class ActivityRuleRequest extends BaseAccountRequest {
    /**
     * Holds the same type given to the body, readable through getType.
     */
    public final int type;

    public ActivityRuleRequest(int type) {
        super(NetworkManagerKt.getApiBaseUrl(), "solrozo/activityRule", null, null, new ActivityRuleRequestBody(type), null);
        this.type = type;
    }

    public final int getType() {
        return this.type;
    }
}
