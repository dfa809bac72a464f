/*
 * Maps each of the four supported music apps to its Android package name, the identifier Android
 * uses to find an installed app. getPackageName returns that string, and getEntries returns the
 * fixed list of all four constants.
 */
package tv.solrozo.modules.solrozo.create.choosesong.import_;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum MusicApp {
    KG("com.tencent.karaoke"),
    QQMusic("com.tencent.qqmusic"),
    Kugou("com.kugou.android"),
    KugouCC("com.kugou.android.ktvapp");
    
    private static final EnumEntries<MusicApp> $ENTRIES = EnumEntriesKt.enumEntries(values());

    /**
     * Must match the installed app's package id exactly, since any typo makes matching that app
     * fail.
     */
    @NotNull
    private final String packageName;

    private MusicApp(String packageName) {
        this.packageName = packageName;
    }

    @NotNull
    public static EnumEntries<MusicApp> getEntries() {
        return $ENTRIES;
    }

    @NotNull
    public final String getPackageName() {
        return this.packageName;
    }
}
