/*
 * Lists the screens where an advertiser banner can be shown, each with a fixed integer code read
 * through getPosition. The code is not the ordinal: ChooseMusic has code 2 but ordinal 1.
 */
package tv.solrozo.modules.solrozo.create.choosesong.import_;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum AdvertiserShowPosition {
    Mine(1),
    ChooseMusic(2),
    Rendering(3);
    
    /**
     * Fixed list of all three constants, built once from values() and returned by getEntries.
     */
    private static final EnumEntries<AdvertiserShowPosition> $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final int position;

    private AdvertiserShowPosition(int position) {
        this.position = position;
    }

    @NotNull
    public static EnumEntries<AdvertiserShowPosition> getEntries() {
        return $ENTRIES;
    }

    public final int getPosition() {
        return this.position;
    }
}
