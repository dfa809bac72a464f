/*
 * Marker event type that carries no data; only its type is meaningful.
 */
package tv.solrozo.modules.solrozo.create.crop;

public final class CropVideoCollectEvent {

}
