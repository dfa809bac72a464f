/*
 * Two activity work kinds, each with a fixed integer code (MV is 1, KG is 2) read through
 * getValue. getEntries returns one cached EnumEntries view, built once from values().
 */
package tv.solrozo.modules.main.mine.selectwork;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum ActivityWorkType {
  MV(1),
  KG(2);

  private static final EnumEntries<ActivityWorkType> $ENTRIES = EnumEntriesKt.enumEntries(values());

  ActivityWorkType(int value) {
    this.value = value;
  }

  @NotNull
  public static EnumEntries<ActivityWorkType> getEntries() {
    return $ENTRIES;
  }

  public final int getValue() {
    return value;
  }

  private final int value;
}
