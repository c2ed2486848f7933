/*
 * Holds three optional fields: label as field 1, start_millis as field 2 and end_millis as field
 * 3. Each has its own presence bit in bitField0_ (0x1, 0x2 and 0x4). The parsing constructor fills
 * the fields from tags 10, 16 and 24 and passes every other tag to e0, which collects unknown
 * fields. ActivityRecordBuilder gathers values, and d() copies them into a new instance. t() and
 * j() handle only the fields whose bits are set, followed by the unknown fields in i. label_ can
 * hold either a String or an e2.g_2 object; getLabel() converts the second form when read and may
 * cache the result.
 */
package app.proto;

import java.io.IOException;

public final  class ActivityRecord extends
    e2.u_2 implements
    e2.K_2 {
  private ActivityRecord(e2.u_2.b_2 builder) {
    super(builder);
  }
  private ActivityRecord() {
    // These defaults apply only to the default instance and to parsing. Instances built from a
    // builder get their values in d() instead.
    label_ = "";
    startMillis_ = 0L;
    endMillis_ = 0L;
  }

  @Override
  public final e2.c0_2
  n() {
    return this.i;
  }
  private ActivityRecord(
      e2.h_2 input,
      e2.q_2 extensionRegistry)
      throws e2.x_2 {
    this();
    if (extensionRegistry == null) {
      throw new NullPointerException();
    }
    e2.c0_2.b_2 unknownFields = e2.c0_2.C();
    try {
      boolean done = false;
      while (!done) {
        int tag = input.H();
        switch (tag) {
          case 0:
            done = true;
            break;
          default: {
            if (!e0(input, unknownFields, extensionRegistry, tag)) {
              done = true;
            }
            break;
          }
          // Tag 10 is field 1 with wire type 2: (1 << 3) | 2 = 10. The label is kept as the e2.g_2
          // value read here, and a String is produced only later in getLabel().
          case 10: {
            e2.g_2 bs = input.p();
            bitField0_ |= 0x00000001;
            label_ = bs;
            break;
          }
          // Tag 16 is field 2 with wire type 0: (2 << 3) | 0 = 16. Tag 24 is field 3 with wire
          // type 0: (3 << 3) | 0 = 24.
          case 16: {
            bitField0_ |= 0x00000002;
            startMillis_ = input.x();
            break;
          }
          case 24: {
            bitField0_ |= 0x00000004;
            endMillis_ = input.x();
            break;
          }
        }
      }
    } catch (e2.x_2 e) {
      throw e.k(this);
    } catch (e2.b0_2 e) {
      throw e.a().k(this);
    } catch (IOException e) {
      throw new e2.x_2(
          e).k(this);
    } finally {
      // Because this is in finally, the collected unknown fields are stored in i even when an
      // exception leaves the loop early.
      this.i = unknownFields.a();
      Y();
    }
  }
  public static final e2.k_2.b_2
      getDescriptor() {
    return ChangeLog.getActivityRecordDescriptor();
  }

  @Override
  protected e2.u_2.f_2
      V() {
    return ChangeLog.getFieldAccessorTable()
        .d(
            ActivityRecord.class,
            ActivityRecordBuilder.class);
  }

  private int bitField0_;
  public static final int LABEL_FIELD_NUMBER = 1;
  /**
   * label_ holds either a String or an e2.g_2 value. It is volatile so that the String cached by
   * getLabel() is visible to other threads.
   */
  private volatile Object label_;
  /**
   * <code>optional string label = 1;</code>
   * @return Whether the label field is set.
   */
  public boolean hasLabel() {
    return ((bitField0_ & 0x00000001) != 0);
  }
  /**
   * <code>optional string label = 1;</code>
   * @return The label.
   */
  public String getLabel() {
    Object ref = this.label_;
    if (ref instanceof String) {
      // Once label_ holds a String, it is returned directly with no conversion.
      return (String) ref;
    } else {
      e2.g_2 bs =
          (e2.g_2) ref;
      // A String is built from the stored e2.g_2 value. label_ is replaced with that String only
      // when bs.G() returns true; otherwise the conversion is repeated on every call.
      String s = bs.U();
      if (bs.G()) {
        this.label_ = s;
      }
      return s;
    }
  }

  public static final int START_MILLIS_FIELD_NUMBER = 2;
  private long startMillis_;
  /**
   * <code>optional int64 start_millis = 2;</code>
   * @return Whether the startMillis field is set.
   */
  public boolean hasStartMillis() {
    // start_millis presence uses bit 0x2, and end_millis presence uses bit 0x4.
    return ((bitField0_ & 0x00000002) != 0);
  }
  /**
   * <code>optional int64 start_millis = 2;</code>
   * @return The startMillis.
   */
  public long getStartMillis() {
    return startMillis_;
  }

  public static final int END_MILLIS_FIELD_NUMBER = 3;
  private long endMillis_;
  /**
   * <code>optional int64 end_millis = 3;</code>
   * @return Whether the endMillis field is set.
   */
  public boolean hasEndMillis() {
    return ((bitField0_ & 0x00000004) != 0);
  }
  /**
   * <code>optional int64 end_millis = 3;</code>
   * @return The endMillis.
   */
  public long getEndMillis() {
    return endMillis_;
  }

  private byte memoizedIsInitialized = -1;
  @Override
  public final boolean w() {
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized == 1) return true;
    if (isInitialized == 0) return false;

    memoizedIsInitialized = 1;
    return true;
  }

  @Override
  public void t(e2.i_2 output)
      throws IOException {
    if (((bitField0_ & 0x00000001) != 0)) {
      // label_ is passed as it stands, whether it currently holds a String or an e2.g_2 value.
      e2.u_2.i0(output, 1, this.label_);
    }
    if (((bitField0_ & 0x00000002) != 0)) {
      output.y0(2, this.startMillis_);
    }
    if (((bitField0_ & 0x00000004) != 0)) {
      output.y0(3, this.endMillis_);
    }
    // Unknown fields from parsing are written after the three known fields.
    i.t(output);
  }

  @Override
  public int j() {
    // h caches the size, and -1 is treated as not yet computed. Each field is counted only when
    // its bit is set, matching what t() writes.
    int size = h;
    if (size != -1) return size;

    size = 0;
    if (((bitField0_ & 0x00000001) != 0)) {
      size += e2.u_2.M(1, this.label_);
    }
    if (((bitField0_ & 0x00000002) != 0)) {
      size += e2.i_2
        .x(2, this.startMillis_);
    }
    if (((bitField0_ & 0x00000004) != 0)) {
      size += e2.i_2
        .x(3, this.endMillis_);
    }
    size += i.j();
    h = size;
    return size;
  }

  @Override
  public boolean equals(final Object obj) {
    if (obj == this) {
     return true;
    }
    if (!(obj instanceof ActivityRecord)) {
      return super.equals(obj);
    }
    ActivityRecord other = (ActivityRecord) obj;

    if (hasLabel() != other.hasLabel()) return false;
    if (hasLabel()) {
      // Labels are compared through getLabel(), so a record holding the String form and one
      // holding the e2.g_2 form match when the text matches.
      if (!getLabel()
          .equals(other.getLabel())) return false;
    }
    if (hasStartMillis() != other.hasStartMillis()) return false;
    if (hasStartMillis()) {
      if (getStartMillis() != other.getStartMillis()) return false;
    }
    if (hasEndMillis() != other.hasEndMillis()) return false;
    if (hasEndMillis()) {
      if (getEndMillis() != other.getEndMillis()) return false;
    }
    if (!i.equals(other.i)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    // g caches the hash, and a value of 0 means it is recomputed on every call.
    if (g != 0) return g;
    int hash = 41;
    hash = (19 * hash) + getDescriptor().hashCode();
    if (hasLabel()) {
      hash = (37 * hash) + LABEL_FIELD_NUMBER;
      hash = (53 * hash) + getLabel().hashCode();
    }
    if (hasStartMillis()) {
      hash = (37 * hash) + START_MILLIS_FIELD_NUMBER;
      // Each long is passed through e2.w_2.h before being mixed into the hash.
      hash = (53 * hash) + e2.w_2.h(
          getStartMillis());
    }
    if (hasEndMillis()) {
      hash = (37 * hash) + END_MILLIS_FIELD_NUMBER;
      hash = (53 * hash) + e2.w_2.h(
          getEndMillis());
    }
    hash = (29 * hash) + this.i.hashCode();
    g = hash;
    return hash;
  }

  @Override
  public ActivityRecordBuilder p() { return newBuilder(); }
  public static ActivityRecordBuilder newBuilder() {
    return defaultInstance.c();
  }
  @Override
  public ActivityRecordBuilder c() {
    return this == defaultInstance
        ? new ActivityRecordBuilder() : new ActivityRecordBuilder().mergeFrom(this);
  }

  @Override
  protected ActivityRecordBuilder b0(
      e2.u_2.c_2 parent) {
    ActivityRecordBuilder builder = new ActivityRecordBuilder(parent);
    return builder;
  }

  public static final  class ActivityRecordBuilder extends
      e2.u_2.b_2 implements
      e2.K_2 {
    @Override
    protected e2.u_2.f_2
        Z() {
      return ChangeLog.getFieldAccessorTable()
          .d(
              ActivityRecord.class,
              ActivityRecordBuilder.class);
    }

    // Construct using app.proto.ActivityRecord.newBuilder()
    private ActivityRecordBuilder() {
      maybeForceBuilderInitialization();
    }

    private ActivityRecordBuilder(
        e2.u_2.c_2 parent) {
      super(parent);
      maybeForceBuilderInitialization();
    }
    private void maybeForceBuilderInitialization() {
      if (e2.u_2.j) {
      }
    }

    @Override
    public e2.k_2.b_2
        g() {
      return ChangeLog.getActivityRecordDescriptor();
    }

    @Override
    public ActivityRecord k() {
      return ActivityRecord.getDefaultInstance();
    }

    @Override
    public ActivityRecord a() {
      ActivityRecord result = d();
      if (!result.w()) {
        throw e2.a_2.a_3
          .R(result);
      }
      return result;
    }

    @Override
    public ActivityRecord d() {
      ActivityRecord result = new ActivityRecord(this);
      int from_bitField0_ = bitField0_;
      int to_bitField0_ = 0;
      // label_ is copied whatever its bit. The builder starts label_ at an empty string, so the
      // result's label_ is not null even when no label was set.
      if (((from_bitField0_ & 0x00000001) != 0)) {
        to_bitField0_ |= 0x00000001;
      }
      result.label_ = label_;
      // The millis fields are copied only when their bits are set. Otherwise the result keeps the
      // field default of 0L.
      if (((from_bitField0_ & 0x00000002) != 0)) {
        result.startMillis_ = startMillis_;
        to_bitField0_ |= 0x00000002;
      }
      if (((from_bitField0_ & 0x00000004) != 0)) {
        result.endMillis_ = endMillis_;
        to_bitField0_ |= 0x00000004;
      }
      result.bitField0_ = to_bitField0_;
      e0();
      return result;
    }

    @Override
    public ActivityRecordBuilder clone() {
      return  (ActivityRecordBuilder) super.U();
    }
    @Override
    public ActivityRecordBuilder h(
        e2.k_2.g_2 field,
        Object value) {
      return (ActivityRecordBuilder) super.T(field, value);
    }
    @Override
    public ActivityRecordBuilder b(
        e2.k_2.g_2 field,
        Object value) {
      return (ActivityRecordBuilder) super.g0(field, value);
    }
    @Override
    public ActivityRecordBuilder B(e2.H_2 other) {
      if (other instanceof ActivityRecord) {
        return mergeFrom((ActivityRecord)other);
      } else {
        super.B(other);
        return this;
      }
    }

    public ActivityRecordBuilder mergeFrom(ActivityRecord other) {
      if (other == ActivityRecord.getDefaultInstance()) return this;
      if (other.hasLabel()) {
        // The label is copied as its raw object, String or e2.g_2, so no conversion takes place
        // during the merge.
        bitField0_ |= 0x00000001;
        label_ = other.label_;
        f0();
      }
      // Only fields present in other overwrite the builder. For example, merging a record that has
      // only end_millis leaves label and start_millis untouched.
      if (other.hasStartMillis()) {
        setStartMillis(other.getStartMillis());
      }
      if (other.hasEndMillis()) {
        setEndMillis(other.getEndMillis());
      }
      Q(other.i);
      f0();
      return this;
    }

    @Override
    public final boolean w() {
      return true;
    }

    @Override
    public ActivityRecordBuilder H(
        e2.h_2 input,
        e2.q_2 extensionRegistry)
        throws IOException {
      ActivityRecord parsedMessage = null;
      try {
        parsedMessage = (ActivityRecord) ActivityRecord.parser.e(input, extensionRegistry);
      } catch (e2.x_2 e) {
        // On a parse error, parsedMessage comes from the exception, and the finally block merges
        // it before the exception is rethrown.
        parsedMessage = (ActivityRecord) e.a();
        throw e.n();
      } finally {
        if (parsedMessage != null) {
          mergeFrom(parsedMessage);
        }
      }
      return this;
    }

    @Override
    public final ActivityRecordBuilder Q(
        e2.c0_2 unknownFields) {
      return (ActivityRecordBuilder) super.d0(unknownFields);
    }

    @Override
    public final ActivityRecordBuilder h0(
        e2.c0_2 unknownFields) {
      return (ActivityRecordBuilder) super.h0(unknownFields);
    }

    private int bitField0_;

    private Object label_ = "";

    private long startMillis_ ;
    public ActivityRecordBuilder setStartMillis(long value) {
      // Any long is accepted, including a negative value or one below startMillis_, and the
      // presence bit is set along with it.
      bitField0_ |= 0x00000002;
      startMillis_ = value;
      f0();
      return this;
    }

    private long endMillis_ ;
    public ActivityRecordBuilder setEndMillis(long value) {
      bitField0_ |= 0x00000004;
      endMillis_ = value;
      f0();
      return this;
    }
  }

  private static final ActivityRecord defaultInstance;
  public static ActivityRecord getDefaultInstance() {
    return defaultInstance;
  }

  @Override
  public ActivityRecord k() {
    return defaultInstance;
  }

  public static final e2.O_2 parser =
      new e2.c_2() {
    @Override
    public ActivityRecord e(
        e2.h_2 input,
        e2.q_2 extensionRegistry)
        throws e2.x_2 {
      return new ActivityRecord(input, extensionRegistry);
    }
  };
  @Override
  public e2.O_2 v() {
    return parser;
  }

  static {
    // The default instance is built by the no-argument constructor: an empty label, both millis
    // set to 0, and no presence bits.
    defaultInstance = new ActivityRecord();
  }
}
