/*
 * Writes typed fields into a Parcel, each preceded by an int header that packs a field ID in its
 * low 16 bits with the body size. Fixed-size values call writeSizedHeader directly, while
 * variable-size values write a placeholder size with writeHeaderStart, then the body, then patch
 * the real size in finishSizedHeader. beginHeader and finishHeader expose that pair to callers, so
 * every beginHeader result must reach finishHeader after the nested fields are written.
 */
package app.parcel;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Methods for writing many kinds of values into a Parcel.
 */
public abstract class ParcelWriter {

  /** Start writing a header. Pass the result to {@link #finishHeader}. */
  public static int beginHeader(Parcel out) {
    // Uses the long header form with a fixed field ID, and the returned position marks where the
    // body starts.
    return writeHeaderStart(out, 0x4F45);
  }

  /** Finish writing a header. */
  public static void finishHeader(Parcel out, int position) {
    finishSizedHeader(out, position);
  }

  public static void writeBoolean(Parcel out, int fieldId, boolean val) {
    writeSizedHeader(out, fieldId, 4);
    out.writeInt(val ? 1 : 0);
  }

  public static void writeBundle(
      Parcel out, int fieldId, Bundle val, boolean writeNil) {
    // A null value writes nothing unless writeNil is set, in which case a header of size 0 marks
    // the field as present but empty; the other nullable writers follow the same rule.
    if (val == null) {
      if (writeNil) {
        writeSizedHeader(out, fieldId, 0);
      }
      return;
    }

    int position = writeHeaderStart(out, fieldId);
    out.writeBundle(val);
    finishSizedHeader(out, position);
  }

  public static void writeFloat(Parcel out, int fieldId, float val) {
    writeSizedHeader(out, fieldId, 4);
    out.writeFloat(val);
  }

  public static void writeBinder(
      Parcel out, int fieldId, IBinder val, boolean writeNil) {
    if (val == null) {
      if (writeNil) {
        writeSizedHeader(out, fieldId, 0);
      }
      return;
    }
    int position = writeHeaderStart(out, fieldId);
    out.writeStrongBinder(val);
    finishSizedHeader(out, position);
  }

  public static void writeInt(Parcel out, int fieldId, int val) {
    writeSizedHeader(out, fieldId, 4);
    out.writeInt(val);
  }

  public static void writeLong(Parcel out, int fieldId, long val) {
    writeSizedHeader(out, fieldId, 8);
    out.writeLong(val);
  }

  /**
   * Writes a Parcelable as a sized field.
   */
  public static void writeParcelable(
      Parcel out, int fieldId, Parcelable val, int flags, boolean writeNil) {
    if (val == null) {
      if (writeNil) {
        writeSizedHeader(out, fieldId, 0);
      }
      return;
    }

    int position = writeHeaderStart(out, fieldId);
    val.writeToParcel(out, flags);
    finishSizedHeader(out, position);
  }

  public static void writeString(
      Parcel out, int fieldId, String val, boolean writeNil) {
    if (val == null) {
      if (writeNil) {
        writeSizedHeader(out, fieldId, 0);
      }
      return;
    }

    int position = writeHeaderStart(out, fieldId);
    out.writeString(val);
    finishSizedHeader(out, position);
  }

  public static void writeStringList(
      Parcel out, int fieldId, List val, boolean writeNil) {
    if (val == null) {
      if (writeNil) {
        writeSizedHeader(out, fieldId, 0);
      }
      return;
    }

    int position = writeHeaderStart(out, fieldId);
    out.writeStringList(val);
    finishSizedHeader(out, position);
  }

  public static void writeParcelableArray(Parcel out, int fieldId, Parcelable[] val, int flags,
      boolean writeNil) {
    if (val == null) {
      if (writeNil) {
        writeSizedHeader(out, fieldId, 0);
      }
      return;
    }

    int position = writeHeaderStart(out, fieldId);
    // The body is the element count followed by one entry per element, where a null element is the
    // single int 0.
    int length = val.length;
    out.writeInt(length);
    for (int i = 0; i < length; ++i) {
      Parcelable v = val[i];
      if (v == null) {
        out.writeInt(0);
      } else {
        writeParcelableBody(out, v, flags);
      }
    }

    finishSizedHeader(out, position);
  }

  public static void writeParcelableList(Parcel out, int fieldId, List val, boolean writeNil) {
    if (val == null) {
      if (writeNil) {
        writeSizedHeader(out, fieldId, 0);
      }
      return;
    }

    int position = writeHeaderStart(out, fieldId);
    int length = val.size();
    out.writeInt(length);
    for (int i = 0; i < length; ++i) {
      // The cast throws ClassCastException on a non-Parcelable element, and every element is
      // written with flags 0.
      Parcelable v = (Parcelable) val.get(i);
      if (v == null) {
        out.writeInt(0);
      } else {
        writeParcelableBody(out, v, 0);
      }
    }

    finishSizedHeader(out, position);
  }

  /**
   * Always writes the long form with a zero size placeholder and returns the position just after
   * it, which finishSizedHeader needs to find the slot.
   */
  private static int writeHeaderStart(Parcel out, int fieldId) {
    out.writeInt(0xffff0000 | fieldId);
    out.writeInt(0);
    return out.dataPosition();
  }

  private static void writeParcelableBody(Parcel out, Parcelable val, int flags) {
    // The int 1 only fills the size slot; after the body is written the slot is overwritten with
    // the body's byte length and the position is moved back to the body end.
    int sizePosition = out.dataPosition();
    out.writeInt(1);
    int bodyStart = out.dataPosition();
    val.writeToParcel(out, flags);
    int bodyEnd = out.dataPosition();
    out.setDataPosition(sizePosition);
    out.writeInt(bodyEnd - bodyStart);
    out.setDataPosition(bodyEnd);
  }

  private static void finishSizedHeader(Parcel out, int position) {
    int bodyEnd = out.dataPosition();
    // The size int sits 4 bytes before position, so a body from 108 to 124 patches the slot at 104
    // with 16; restoring bodyEnd afterwards lets later fields append rather than overwrite.
    out.setDataPosition(position - 4);
    out.writeInt(bodyEnd - position);
    out.setDataPosition(bodyEnd);
  }

  private static void writeSizedHeader(Parcel out, int fieldId, int dataSize) {
    // Sizes below 0xffff fit in the upper 16 bits of one int, so fieldId 3 with size 8 becomes
    // 0x00080003; larger sizes use a 0xffff marker plus a separate size int. fieldId must fit in
    // 16 bits or it overlaps the size bits.
    if (dataSize >= 0xffff) {
      out.writeInt(0xffff0000 | fieldId);
      out.writeInt(dataSize);
    } else {
      out.writeInt(dataSize << 16 | fieldId);
    }
  }
}
