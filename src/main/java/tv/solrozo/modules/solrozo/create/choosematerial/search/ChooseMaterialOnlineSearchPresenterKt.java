/*
 * Holds two integer constants for the online search: a page size of 20 and a result limit of 50.
 */
package tv.solrozo.modules.solrozo.create.choosematerial.search;

public final class ChooseMaterialOnlineSearchPresenterKt {
    public static final int pageSize = 20;
    public static final int maxResults = 50;
}
