/*
 * Event holding the request code of a permission request that succeeded, fixed at construction, so
 * a receiver can match it to its own request.
 */
package tv.solrozo.modules.solrozo.create.choosesong.import_;

public final class GetPermissionSuccessEvent {
    public final int requestCode;

    public GetPermissionSuccessEvent(int requestCode) {
        this.requestCode = requestCode;
    }

    public final int getRequestCode() {
        return this.requestCode;
    }
}
