package tv.solrozo.components.ui.video.player;

import tv.solrozo.base.screen.Scope;

/**
 * Has no members; it only tags itself as both Scope and TemporaryScope.
 */
public final class DefaultVideoListScope implements Scope, TemporaryScope {
    /** The default id depends only on the class. */
    @Override
    public String getScopeId() {
        return getClass().getName();
    }
}
