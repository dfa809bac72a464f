/*
 * Fetches one share task's detail. Unlike the cancel request, its TaskIdQueries goes in the fourth
 * constructor slot, and the rest are null.
 */
package tv.solrozo.modules.main.promotion;

import tv.solrozo.base.http.BaseAccountRequest;
import tv.solrozo.base.http.NetworkManagerKt;

public final class GetMissionDetailRequest extends BaseAccountRequest
{
	public GetMissionDetailRequest(int taskId) {
		super(
			NetworkManagerKt.getAppApiBaseUrl(),
			"solrozo/share/task/detail",
			null,
			new TaskIdQueries(taskId),
			null,
			null);
	}
}
