package tv.solrozo.modules.main.main.search;

import tv.solrozo.base.screen.Scope;

/**
 * Empty marker type that adds no members to Scope.
 */
public final class SearchChorusScope implements Scope {
    /** The default id depends only on the class. */
    @Override
    public String getScopeId() {
        return getClass().getName();
    }
}
