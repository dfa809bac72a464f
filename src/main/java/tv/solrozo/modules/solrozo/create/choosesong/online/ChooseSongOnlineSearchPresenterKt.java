/*
 * Shared constant giving a page size of 20 for online song search.
 */
package tv.solrozo.modules.solrozo.create.choosesong.online;

public final class ChooseSongOnlineSearchPresenterKt {
    public static final int pageSize = 20;
}
