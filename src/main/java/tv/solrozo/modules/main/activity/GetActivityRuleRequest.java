/*
 * Builds a request to the activity rule path on the app API base URL for one activity. The id is
 * wrapped in a RuleQuery and passed in the fourth argument slot, and no body object is passed.
 */
package tv.solrozo.modules.main.activity;

import tv.solrozo.base.http.BaseAccountRequest;
import tv.solrozo.base.http.NetworkManagerKt;

    public final class GetActivityRuleRequest extends BaseAccountRequest {


        public GetActivityRuleRequest(int activityId) {
            super(NetworkManagerKt.getAppApiBaseUrl(), "solrozo/activity/rule", null, new RuleQuery(activityId), null, null);
        }
    }
