package tv.solrozo.modules.main.main.search;

import tv.solrozo.base.screen.Scope;

/**
 * Marker type with no members of its own beyond Scope.
 */
public final class SearchMVScope implements Scope {
    /** The default id depends only on the class. */
    @Override
    public String getScopeId() {
        return getClass().getName();
    }
}
