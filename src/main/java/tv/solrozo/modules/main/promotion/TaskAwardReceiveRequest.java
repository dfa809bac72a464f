/*
 * Claims the award for a joined task. It takes the join record id rather than the task id, wrapped
 * in JoinTaskIdQueries in the fifth slot.
 */
package tv.solrozo.modules.main.promotion;

import tv.solrozo.base.http.BaseAccountRequest;
import tv.solrozo.base.http.NetworkManagerKt;

public final class TaskAwardReceiveRequest extends BaseAccountRequest
{
	public TaskAwardReceiveRequest(int joinTaskId) {
		super(NetworkManagerKt.getAppApiBaseUrl(), "solrozo/share/task/join/award/receive", null, null, new JoinTaskIdQueries(joinTaskId), null);
	}
}
