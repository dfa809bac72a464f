/*
 * Lyrics editor events: edit start and end, one line's time range by index, and playback progress.
 */
package tv.solrozo.modules.solrozo.create.editlyrics;

public interface EditLyricsListener {
    void onEditStart();
    void onEditEnd();
    void onLyricsTimeChanged(int index, float startTime, float endTime);
    void onLyricsProgress(double progress);
}
