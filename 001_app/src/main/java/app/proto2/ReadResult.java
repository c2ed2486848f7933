/*
 * Outcome of a read: either the shared Skipped singleton or a Found that pairs a message with its
 * ChangeSet. The private constructor keeps subclasses to these nested types, which lets
 * ProtoHelper.transmute treat them as the only cases when converting to a WriteResult.
 */
package app.proto2;

import app.proto.ChangeLog.ChangeSet;

import com.google.protobuf.MessageLite;

import kotlin.jvm.internal.Intrinsics;

abstract
public class ReadResult {

  private ReadResult() {
  }

  public static final class Skipped extends ReadResult {
    public static final ReadResult.Skipped INSTANCE = new ReadResult.Skipped();

    private Skipped() {
    }
  }

  public static final class Found extends ReadResult {
    private final MessageLite result;
    private final ChangeSet changes;

    public Found(MessageLite result, ChangeSet changes) {
      this.result = result;
      this.changes = changes;
    }

    public ChangeSet getChanges() {
      return this.changes;
    }

    public MessageLite getResult() {
      return this.result;
    }

    @Override
    public boolean equals(Object other) {
      if (this == other) return true;
      // Found compares by content, so two reads with equal message and equal change set are equal.
      if (!(other instanceof ReadResult.Found)) return false;

      Found that = (Found) other;

      if (!Intrinsics.areEqual(this.result, that.result)) return false;
      if (!Intrinsics.areEqual(this.changes, that.changes)) return false;

      return true;
    }

    @Override
    public int hashCode() {
      // The change set may be null and then hashes as 0; the message is hashed directly.
      int hash = this.result.hashCode();

      return 31 * hash + (this.changes == null ? 0 : this.changes.hashCode());
    }

    public String toString() {
      return "Success(result=" + this.result + ", changes=" + this.changes + ")";
    }
  }
}
