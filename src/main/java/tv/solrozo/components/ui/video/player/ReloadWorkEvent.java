/*
 * An immutable event that carries the id of the work to be reloaded.
 */
package tv.solrozo.components.ui.video.player;

public final class ReloadWorkEvent {
   public final int workId;

   public ReloadWorkEvent(int workId) {
      this.workId = workId;
   }

   public final int getWorkId() {
      return this.workId;
   }
}
