/*
 * Immutable event carrying the id of a face that was created.
 */
package tv.solrozo.modules.solrozo.create.face;

public final class CreateFaceEvent {

    public final int faceId;

    public CreateFaceEvent(int faceId) {
        this.faceId = faceId;
    }

    public final int getFaceId() {
        return this.faceId;
    }

}
