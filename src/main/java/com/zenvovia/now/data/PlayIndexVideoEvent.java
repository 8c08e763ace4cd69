/*
 * Immutable pair of an int index and a long video id, both fixed in the constructor and read back
 * through two getters.
 */
package com.zenvovia.now.data;

public final class PlayIndexVideoEvent {
    private final int index;
    private final long videoId;

    public PlayIndexVideoEvent(int index, long videoId) {
        this.index = index;
        this.videoId = videoId;
    }

    public final int getIndex() {
        return this.index;
    }

    public final long getVideoId() {
        return this.videoId;
    }
}
