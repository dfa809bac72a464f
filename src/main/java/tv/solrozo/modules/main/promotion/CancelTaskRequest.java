/*
 * Request that cancels one of the user's own reward tasks. The task id goes in TaskIdQueries in
 * the fifth constructor slot.
 */
package tv.solrozo.modules.main.promotion;

import tv.solrozo.base.http.BaseAccountRequest;
import tv.solrozo.base.http.NetworkManagerKt;

public final class CancelTaskRequest extends BaseAccountRequest{
	public CancelTaskRequest(int taskId) {
		super(NetworkManagerKt.getAppApiBaseUrl(), "solrozo/share/reward/task/mine/cancel", null, null,  new TaskIdQueries(taskId), null);
	}
}
