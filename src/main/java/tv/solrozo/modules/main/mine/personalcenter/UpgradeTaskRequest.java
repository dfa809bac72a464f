/*
 * Fetches the upgrade task data from the API base URL; the request carries no body or other
 * arguments.
 */
package tv.solrozo.modules.main.mine.personalcenter;

import tv.solrozo.base.http.BaseAccountRequest;
import tv.solrozo.base.http.NetworkManagerKt;

public final class UpgradeTaskRequest
extends BaseAccountRequest {
    public UpgradeTaskRequest() {
        super(NetworkManagerKt.getApiBaseUrl(), "solrozo/upgrade/task", null, null, null, null);
    }
}
