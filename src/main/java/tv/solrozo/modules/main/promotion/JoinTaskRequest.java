/*
 * Request to join a share task. The task id and an optional source id, which may be null, are
 * packed into JoinTaskQueries in the fifth slot.
 */
package tv.solrozo.modules.main.promotion;

import org.jetbrains.annotations.Nullable;

import tv.solrozo.base.http.BaseAccountRequest;
import tv.solrozo.base.http.NetworkManagerKt;

public final class JoinTaskRequest extends BaseAccountRequest
{
	public JoinTaskRequest(int taskId, @Nullable Integer sourceId) {
		super(NetworkManagerKt.getAppApiBaseUrl(), "solrozo/share/task/join", null, null, new JoinTaskQueries(taskId,sourceId), null);
	}
}
