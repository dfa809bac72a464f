package tv.solrozo.components.ui.video.player;

/**
 * Marker interface for temporary scopes.
 */
public interface TemporaryScope {
}
