/*
 * Maps a nullable level number to a drawable resource id for four badge families: cp, karaoke,
 * rich and singer. Each method checks equality against each level from 0 upward and returns the
 * matching main_mine_<family>_v<n> drawable. The cp family covers levels 0 to 30 and the other
 * three cover 0 to 7. Null, negative or too-large levels fall through to the family's v0 drawable,
 * so every input yields some id. The methods are static and keep no state, so callers do not need
 * INSTANCE to use them.
 */
package tv.solrozo.modules.main.components.ui;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import tv.solrozo.modules.main.R;

public final class IconResUtils {

    /**
     * Shared singleton with no fields; calling through it gives the same results as calling the
     * static methods directly.
     */
    @NotNull
    public static final IconResUtils INSTANCE = new IconResUtils();

    /**
     * Returns the cp badge drawable for levels 0 to 30; for example 12 fails the checks for 0
     * through 11 and returns main_mine_cp_v12, while null, -1 or 31 reach the final fallback and
     * return main_mine_cp_v0.
     */
    public static int getCpIconRes(@Nullable Integer num) {
        // Each test repeats the null check before unboxing, so a null argument skips every branch
        // without a NullPointerException.
        if (num != null && num.intValue() == 0) {
            return R.drawable.main_mine_cp_v0;
        }
        if (num != null && num.intValue() == 1) {
            return R.drawable.main_mine_cp_v1;
        }
        if (num != null && num.intValue() == 2) {
            return R.drawable.main_mine_cp_v2;
        }
        if (num != null && num.intValue() == 3) {
            return R.drawable.main_mine_cp_v3;
        }
        if (num != null && num.intValue() == 4) {
            return R.drawable.main_mine_cp_v4;
        }
        if (num != null && num.intValue() == 5) {
            return R.drawable.main_mine_cp_v5;
        }
        if (num != null && num.intValue() == 6) {
            return R.drawable.main_mine_cp_v6;
        }
        if (num != null && num.intValue() == 7) {
            return R.drawable.main_mine_cp_v7;
        }
        if (num != null && num.intValue() == 8) {
            return R.drawable.main_mine_cp_v8;
        }
        if (num != null && num.intValue() == 9) {
            return R.drawable.main_mine_cp_v9;
        }
        if (num != null && num.intValue() == 10) {
            return R.drawable.main_mine_cp_v10;
        }
        if (num != null && num.intValue() == 11) {
            return R.drawable.main_mine_cp_v11;
        }
        if (num != null && num.intValue() == 12) {
            return R.drawable.main_mine_cp_v12;
        }
        if (num != null && num.intValue() == 13) {
            return R.drawable.main_mine_cp_v13;
        }
        if (num != null && num.intValue() == 14) {
            return R.drawable.main_mine_cp_v14;
        }
        if (num != null && num.intValue() == 15) {
            return R.drawable.main_mine_cp_v15;
        }
        if (num != null && num.intValue() == 16) {
            return R.drawable.main_mine_cp_v16;
        }
        if (num != null && num.intValue() == 17) {
            return R.drawable.main_mine_cp_v17;
        }
        if (num != null && num.intValue() == 18) {
            return R.drawable.main_mine_cp_v18;
        }
        if (num != null && num.intValue() == 19) {
            return R.drawable.main_mine_cp_v19;
        }
        if (num != null && num.intValue() == 20) {
            return R.drawable.main_mine_cp_v20;
        }
        if (num != null && num.intValue() == 21) {
            return R.drawable.main_mine_cp_v21;
        }
        if (num != null && num.intValue() == 22) {
            return R.drawable.main_mine_cp_v22;
        }
        if (num != null && num.intValue() == 23) {
            return R.drawable.main_mine_cp_v23;
        }
        if (num != null && num.intValue() == 24) {
            return R.drawable.main_mine_cp_v24;
        }
        if (num != null && num.intValue() == 25) {
            return R.drawable.main_mine_cp_v25;
        }
        if (num != null && num.intValue() == 26) {
            return R.drawable.main_mine_cp_v26;
        }
        if (num != null && num.intValue() == 27) {
            return R.drawable.main_mine_cp_v27;
        }
        if (num != null && num.intValue() == 28) {
            return R.drawable.main_mine_cp_v28;
        }
        if (num != null && num.intValue() == 29) {
            return R.drawable.main_mine_cp_v29;
        }
        // Level 30 shares a ternary with the fallback, so anything unmatched, null included, gets
        // the same drawable as level 0.
        return (num != null && num.intValue() == 30) ? R.drawable.main_mine_cp_v30 : R.drawable.main_mine_cp_v0;
    }

    /**
     * Returns the karaoke badge drawable for levels 0 to 7; for example 5 returns
     * main_mine_karaoke_v5, while 8 or null returns main_mine_karaoke_v0, the same id as level 0.
     */
    public static int getKaraokeIconRes(@Nullable Integer num) {
        if (num != null && num.intValue() == 0) {
            return R.drawable.main_mine_karaoke_v0;
        }
        if (num != null && num.intValue() == 1) {
            return R.drawable.main_mine_karaoke_v1;
        }
        if (num != null && num.intValue() == 2) {
            return R.drawable.main_mine_karaoke_v2;
        }
        if (num != null && num.intValue() == 3) {
            return R.drawable.main_mine_karaoke_v3;
        }
        if (num != null && num.intValue() == 4) {
            return R.drawable.main_mine_karaoke_v4;
        }
        if (num != null && num.intValue() == 5) {
            return R.drawable.main_mine_karaoke_v5;
        }
        if (num != null && num.intValue() == 6) {
            return R.drawable.main_mine_karaoke_v6;
        }
        // Level 7 is the highest karaoke badge; any other value, null included, lands on v0.
        return (num != null && num.intValue() == 7) ? R.drawable.main_mine_karaoke_v7 : R.drawable.main_mine_karaoke_v0;
    }

    /**
     * Returns the rich badge drawable for levels 0 to 7; for example 3 returns main_mine_rich_v3,
     * while -2 or null returns main_mine_rich_v0.
     */
    public static int getRichIconRes(@Nullable Integer num) {
        if (num != null && num.intValue() == 0) {
            return R.drawable.main_mine_rich_v0;
        }
        if (num != null && num.intValue() == 1) {
            return R.drawable.main_mine_rich_v1;
        }
        if (num != null && num.intValue() == 2) {
            return R.drawable.main_mine_rich_v2;
        }
        if (num != null && num.intValue() == 3) {
            return R.drawable.main_mine_rich_v3;
        }
        if (num != null && num.intValue() == 4) {
            return R.drawable.main_mine_rich_v4;
        }
        if (num != null && num.intValue() == 5) {
            return R.drawable.main_mine_rich_v5;
        }
        if (num != null && num.intValue() == 6) {
            return R.drawable.main_mine_rich_v6;
        }
        // Level 7 is the highest rich badge; anything unmatched falls back to v0.
        return (num != null && num.intValue() == 7) ? R.drawable.main_mine_rich_v7 : R.drawable.main_mine_rich_v0;
    }

    /**
     * Returns the singer badge drawable for levels 0 to 7; for example 6 returns
     * main_mine_singer_v6, while 9 or null returns main_mine_singer_v0.
     */
    public static int getSingerIconRes(@Nullable Integer num) {
        if (num != null && num.intValue() == 0) {
            return R.drawable.main_mine_singer_v0;
        }
        if (num != null && num.intValue() == 1) {
            return R.drawable.main_mine_singer_v1;
        }
        if (num != null && num.intValue() == 2) {
            return R.drawable.main_mine_singer_v2;
        }
        if (num != null && num.intValue() == 3) {
            return R.drawable.main_mine_singer_v3;
        }
        if (num != null && num.intValue() == 4) {
            return R.drawable.main_mine_singer_v4;
        }
        if (num != null && num.intValue() == 5) {
            return R.drawable.main_mine_singer_v5;
        }
        if (num != null && num.intValue() == 6) {
            return R.drawable.main_mine_singer_v6;
        }
        // Level 7 is the highest singer badge; anything unmatched falls back to v0.
        return (num != null && num.intValue() == 7) ? R.drawable.main_mine_singer_v7 : R.drawable.main_mine_singer_v0;
    }
}
