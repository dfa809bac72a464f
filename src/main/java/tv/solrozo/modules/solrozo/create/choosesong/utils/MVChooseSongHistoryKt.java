/*
 * Constant that caps the choose-song history at 50 entries.
 */
package tv.solrozo.modules.solrozo.create.choosesong.utils;

public final class MVChooseSongHistoryKt {
    public static final int historyLimit = 50;
}
