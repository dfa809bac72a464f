/*
 * Immutable event that carries only a work id, fixed once in the constructor.
 */
package tv.solrozo.components.work;

/**
 * 还原删除作品成功事件
 */

public final class WorkRecoverSuccessEvent {
    public final int workId;

    public WorkRecoverSuccessEvent(int workId) {
        this.workId = workId;
    }

    public final int getWorkId() {
        return workId;
    }
}
