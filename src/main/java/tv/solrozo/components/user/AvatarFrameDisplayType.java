/*
 * Lists the two ways an avatar frame can be shown, Image and Svga, and returns them through a list
 * built once from values().
 */
package tv.solrozo.components.user;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum AvatarFrameDisplayType {
   Image,
   Svga;

   private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

   @NotNull
   public static EnumEntries<AvatarFrameDisplayType> getEntries() {
      return $ENTRIES;
   }
}
