// Stand-in for the video engine's resolution type (com.ss.ttvideoengine.Resolution): the fixed set
// the stand-in player offers, with the members the app and the SDK copies call.
package com.ss.ttvideoengine;

public enum Resolution {
    Undefine(-1, ""), Low(0, "360p"), Medium(1, "480p"), High(2, "720p"), FullHD(3, "1080p");

    private final int index;
    private final String label;

    Resolution(int index, String label) {
        this.index = index;
        this.label = label;
    }

    public int getIndex() {
        return index;
    }

    /** The label shown for a stream type (the stand-in has video streams only). */
    public String toString(int type) {
        return label;
    }

    public static Resolution[] getAllResolutions() {
        return values();
    }
}
