/*
 * Keeps the start and end times chosen when cropping an imported song, as plain mutable doubles.
 */
package tv.solrozo.modules.solrozo.create.choosesong.import_;

import tv.solrozo.base.screen.BaseViewModel;

public final class ChooseSongImportSongCropViewModel extends BaseViewModel<ChooseSongImportSongCropArguments> {
    public double startTime;
    /**
     * Starts at -1, below the default startTime of 0, so an end that was never set can be told
     * apart from any real one.
     */
    public double endTime = -1.0d;

    public final double getEndTime() {
        return this.endTime;
    }

    public final double getStartTime() {
        return this.startTime;
    }

    public final void setEndTime(double endTime) {
        this.endTime = endTime;
    }

    public final void setStartTime(double startTime) {
        this.startTime = startTime;
    }
}
