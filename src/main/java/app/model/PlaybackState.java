/*
 * Mutable holder whose fields start as 0, null and false.
 */
package app.model;

public final class PlaybackState {

    public long timestamp = 0;
    public String title;
    public boolean selected;

    public PlaybackState() {
    }

}
