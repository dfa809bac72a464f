/*
 * Constant of 50 that sets the maximum song count for the online song utilities.
 */
package tv.solrozo.modules.solrozo.create.choosesong.utils;

public final class OnlineSongUtilsKt {
    public static final int maxSongCount = 50;
}
