/*
 * Lists four share scenes in a fixed declared order, and returns them through a list built once
 * from values().
 */
package tv.solrozo.components.ui.video.player;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum ShareScene {
   Session,
   Timeline,
   DouYin,
   Kuaishou;

   private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

   @NotNull
   public static EnumEntries<ShareScene> getEntries() {
      return $ENTRIES;
   }
}
