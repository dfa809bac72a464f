/*
 * Holds two paging constants: a page size of 20 and a larger page size of 50.
 */
package tv.solrozo.modules.main.main.search;

public final class SearchMainPresenterKt {
    public static final int largePageSize = 50;
    public static final int pageSize = 20;
}
