/*
 * Outcome of a write, as built by ProtoHelper.transmute: Skipped when the read was skipped,
 * Missing when the transmuter returned null, or Changed carrying the new message and the read's
 * ChangeSet. Skipped and Missing are singletons without an equals override, so identity comparison
 * is what distinguishes them.
 */
package app.proto2;

import app.proto.ChangeLog.ChangeSet;

import com.google.protobuf.MessageLite;

import kotlin.jvm.internal.Intrinsics;

public abstract class WriteResult {

  private WriteResult() {

  }

  public static final class Skipped extends WriteResult {
    public static final Skipped INSTANCE = new Skipped();

    private Skipped() {
    }
  }

  public static final class Missing extends WriteResult {
    public static final Missing INSTANCE = new Missing();

    private Missing() {
    }
  }

  public static final class Changed extends WriteResult {
    private final MessageLite result;
    private final ChangeSet changes;

    public Changed(MessageLite result, ChangeSet changes) {
      this.result = result;
      this.changes = changes;
    }

    /**
     * Only the message has a getter; the change set is visible just through equals, hashCode and
     * toString.
     */
    public MessageLite getResult() {
      return this.result;
    }

    @Override
    public boolean equals(Object other) {
      if (this == other) return true;
      if (!(other instanceof Changed)) return false;

      Changed that = (Changed) other;

      if (!Intrinsics.areEqual(this.result, that.result)) return false;
      if (!Intrinsics.areEqual(this.changes, that.changes)) return false;

      return true;
    }

    @Override
    public int hashCode() {
      int hash = this.result.hashCode();

      return 31 * hash + (this.changes == null ? 0 : this.changes.hashCode());
    }

    public String toString() {
      return "Success(result=" + this.result + ", changes=" + this.changes + ")";
    }
  }
}
