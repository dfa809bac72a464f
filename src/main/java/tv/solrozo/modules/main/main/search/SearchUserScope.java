package tv.solrozo.modules.main.main.search;

import tv.solrozo.base.screen.Scope;

/**
 * Marker type that declares nothing beyond Scope.
 */
public final class SearchUserScope implements Scope {
}
