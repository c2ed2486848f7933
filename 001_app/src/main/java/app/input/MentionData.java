package app.input;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable form of a mention span: the notifier id, its label, and the span's start and end.
 */
public class MentionData implements Parcelable {
    public static final Creator<MentionData> CREATOR = new Creator<MentionData>() {
        public MentionData createFromParcel(Parcel in) {
            return new MentionData(in);
        }

        public MentionData[] newArray(int size) {
            return new MentionData[size];
        }
    };
    private String notifierId;
    private String label;
    private int start;
    private int end;

    public int getEnd() {
        return this.end;
    }

    public String getNotifierId() {
        return this.notifierId;
    }

    public String getLabel() {
        return this.label;
    }

    /**
     * Holds no file descriptors, so no content flags are set.
     */
    public int describeContents() {
        return 0;
    }

    public int getStart() {
        return this.start;
    }

    /**
     * The field order here must match the Parcel constructor exactly: notifierId, label, start,
     * end.
     */
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(this.notifierId);
        out.writeString(this.label);
        out.writeInt(this.start);
        out.writeInt(this.end);
    }

    private MentionData(Parcel in) {
        this.notifierId = in.readString();
        this.label = in.readString();
        this.start = in.readInt();
        this.end = in.readInt();
    }

    public MentionData(String notifierId, String label, int start, int end) {
        this.notifierId = notifierId;
        this.label = label;
        this.start = start;
        this.end = end;
    }
}
