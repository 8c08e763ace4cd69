// Stand-in for the short-drama SDK's drama item (ShortPlay): the fields the app reads, filled from
// the stand-in catalogue (catalogue.json). Parcelable, as the app passes it in intents and bundles.
package com.bytedance.sdk.shortplay.api;

import android.os.Parcel;
import android.os.Parcelable;

import com.bytedance.sdk.shortplay.core.Episode;

import java.util.ArrayList;
import java.util.List;

public class ShortPlay implements Parcelable {
    public long id;
    public String title;
    public String desc;
    public String coverImage;
    /** Number of episodes. */
    public int total;
    public List<IxdaTraCategory> categories;
    /** Episodes the SDK already knows in detail; the stand-in has none. */
    public List<Episode> episodes;
    /** Catalogue only: the content languages offered and the popularity order. */
    List<String> languages;
    int hot;

    ShortPlay() {
    }

    protected ShortPlay(Parcel in) {
        id = in.readLong();
        title = in.readString();
        desc = in.readString();
        coverImage = in.readString();
        total = in.readInt();
        categories = new ArrayList<>();
        for (String name : in.createStringArrayList()) {
            categories.add(new IxdaTraCategory(name));
        }
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeLong(id);
        out.writeString(title);
        out.writeString(desc);
        out.writeString(coverImage);
        out.writeInt(total);
        List<String> names = new ArrayList<>();
        if (categories != null) {
            for (IxdaTraCategory c : categories) {
                names.add(c.name);
            }
        }
        out.writeStringList(names);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ShortPlay> CREATOR = new Creator<ShortPlay>() {
        @Override
        public ShortPlay createFromParcel(Parcel in) {
            return new ShortPlay(in);
        }

        @Override
        public ShortPlay[] newArray(int size) {
            return new ShortPlay[size];
        }
    };

    public static class IxdaTraCategory {
        public String name;

        IxdaTraCategory(String name) {
            this.name = name;
        }
    }
}
