package tv.solrozo.components.ui.work;

import tv.solrozo.base.screen.BaseViewModel;

/**
 * Holds the cover selection for a cover picker screen as plain mutable fields: two crop offsets
 * and three indices for frame, page and time. Nothing is observable, so a reader must fetch values
 * through the getters. No setter checks its range, so any int or double is stored as given.
 */
public final class SelectCoverViewModel extends BaseViewModel<SelectCoverArguments> {
   /**
    * The crop offsets start at 0.0 and have no bounds in this class.
    */
   public double cropOffsetY;
   public double cropOffsetX;
   /**
    * All three indices start at -1, which lies below any zero-based index, so an unchanged value
    * shows that nothing has been picked for that index.
    */
   public int coverFrameIndex = -1;
   public int coverPageIndex = -1;
   public int coverTimeIndex = -1;

   public final int getCoverTimeIndex() {
      return this.coverTimeIndex;
   }

   public final void setCoverTimeIndex(int coverTimeIndex) {
      this.coverTimeIndex = coverTimeIndex;
   }

   public final double getCropOffsetX() {
      return this.cropOffsetX;
   }

   public final void setCropOffsetX(double cropOffsetX) {
      this.cropOffsetX = cropOffsetX;
   }

   public final double getCropOffsetY() {
      return this.cropOffsetY;
   }

   public final void setCropOffsetY(double cropOffsetY) {
      this.cropOffsetY = cropOffsetY;
   }

   public final int getCoverPageIndex() {
      return this.coverPageIndex;
   }

   public final void setCoverPageIndex(int coverPageIndex) {
      this.coverPageIndex = coverPageIndex;
   }

   public final int getCoverFrameIndex() {
      return this.coverFrameIndex;
   }

   public final void setCoverFrameIndex(int coverFrameIndex) {
      this.coverFrameIndex = coverFrameIndex;
   }
}
