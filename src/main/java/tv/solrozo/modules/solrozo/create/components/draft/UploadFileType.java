/*
 * Two upload kinds, Scene and Audio, holding fixed integer codes 1 and 2; getValue returns the
 * code, which is ordinal() plus one.
 */
package tv.solrozo.modules.solrozo.create.components.draft;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum UploadFileType {
    Scene(1),
    Audio(2);

    @NotNull
    private static final EnumEntries<UploadFileType> $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final int value;

    UploadFileType(int value) {
        this.value = value;
    }

    @NotNull
    public static EnumEntries<UploadFileType> getEntries() {
        return $ENTRIES;
    }

    public final int getValue() {
        return value;
    }
}
