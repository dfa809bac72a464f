package tv.solrozo.modules.main.main.search;

import tv.solrozo.base.screen.Scope;

/**
 * Marker type that declares nothing beyond Scope.
 */
public final class SearchUserScope implements Scope {
    /** The default id depends only on the class. */
    @Override
    public String getScopeId() {
        return getClass().getName();
    }
}
