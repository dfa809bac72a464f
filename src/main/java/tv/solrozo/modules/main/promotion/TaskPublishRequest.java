/*
 * Submits a work for a reward task. The task id and work id are packed into TaskPublishBody in the
 * fifth slot, and the other slots are null.
 */
package tv.solrozo.modules.main.promotion;

import tv.solrozo.base.http.BaseAccountRequest;
import tv.solrozo.base.http.NetworkManagerKt;

/**
 * 推广作品请求
 * */
public final class TaskPublishRequest extends BaseAccountRequest {
	public TaskPublishRequest(int taskId, int workId) {
		super(NetworkManagerKt.getAppApiBaseUrl(),
			"solrozo/share/reward/task/submit",
			null,
			null,
			new TaskPublishBody(taskId,workId),
			null);
	}
}
