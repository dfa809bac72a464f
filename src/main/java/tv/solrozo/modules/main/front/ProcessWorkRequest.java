/*
 * Account request for the face render task list on the app API base URL, passing null for every
 * optional argument.
 */
package tv.solrozo.modules.main.front;

import tv.solrozo.base.http.BaseAccountRequest;
import tv.solrozo.base.http.NetworkManagerKt;

public final class ProcessWorkRequest extends BaseAccountRequest {
    public ProcessWorkRequest() {
        super(NetworkManagerKt.getAppApiBaseUrl(), "solrozo/mv/render/face/task/list", null, null, null, null);
    }
}
