/*
 * Carries a mention (an id, a name and two int bounds) across a Parcel, so it can travel inside
 * Android containers such as a Bundle. writeToParcel and the private Parcel constructor must keep
 * the same field order: id, name, start, end. CREATOR is the entry point Android uses to rebuild
 * single instances and arrays.
 */
package com.syrovio.docs.activity;

import android.os.Parcel;
import android.os.Parcelable;

public class MentionParcelable implements Parcelable {

    private String _id;
    private String _name;
    private int _start;
    private int _end;

    /**
     * Reads fields in exactly the order writeToParcel writes them; reordering either side would
     * mix up the fields.
     */
    private MentionParcelable(Parcel in) {
        _id = in.readString();
        _name = in.readString();
        _start = in.readInt();
        _end = in.readInt();
    }

    public MentionParcelable(String id, String name, int start, int end) {
        _id = id;
        _name = name;
        _start = start;
        _end = end;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(_id);
        dest.writeString(_name);
        dest.writeInt(_start);
        dest.writeInt(_end);
    }

    public int describeContents() {
        return 0;
    }

    public String getId() { return _id; }

    public String getName() {
        return _name;
    }

    public int getStart() {
        return _start;
    }

    public int getEnd() {
        return _end;
    }

    public static final Parcelable.Creator<MentionParcelable> CREATOR
            = new Parcelable.Creator<MentionParcelable>() {
        public MentionParcelable createFromParcel(Parcel in) {
            return new MentionParcelable(in);
        }

        public MentionParcelable[] newArray(int size) {
            return new MentionParcelable[size];
        }
    };
}
