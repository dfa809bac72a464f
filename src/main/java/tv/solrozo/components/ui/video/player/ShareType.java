/*
 * Lists the two share types, WechatOnly and All, and returns them through a list built once from
 * values().
 */
package tv.solrozo.components.ui.video.player;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum ShareType {
   WechatOnly,
   All;

   private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

   @NotNull
   public static EnumEntries<ShareType> getEntries() {
      return $ENTRIES;
   }
}
