/*
 * Kinds of choose-song banner, each with an integer index starting at 1. The index differs from
 * the ordinal: OpenCourseVideo has index 2 but ordinal 1. Matching an integer therefore has to
 * compare getIndex, not ordinal().
 */
package tv.solrozo.modules.solrozo.create.choosesong.online;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum ChooseSongBannerType {
    OpenCourseList(1),
    OpenCourseVideo(2);
    
    private static final EnumEntries<ChooseSongBannerType> $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final int index;

    private ChooseSongBannerType(int index) {
        this.index = index;
    }

    @NotNull
    public static EnumEntries<ChooseSongBannerType> getEntries() {
        return $ENTRIES;
    }

    public final int getIndex() {
        return this.index;
    }
}
