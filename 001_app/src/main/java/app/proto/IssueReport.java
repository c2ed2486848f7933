/*
 * Holds one report made of a severity number and three optional nested messages (source, target
 * and details), which can be read from and written to an encoded stream. The parsing constructor
 * reads tagged values until tag 0, fills the fields and records each field it sets as a bit in
 * bitField. t and j test the same bits to write and size the message. The nested Builder collects
 * values, either directly or through field builders it creates on demand, and d copies them and
 * their bits into a new instance through the static setters. Presence is tracked only by bitField,
 * so a getter returns a default value for a field that is not set.
 */
package app.proto;

import java.io.IOException;
import app.repoinfo.InfoProto.Info;

public  final class IssueReport extends
    e2.u_2 implements
    e2.K_2 {
  // Use IssueReport.newBuilder() to construct.
  private IssueReport(e2.u_2.b_2 builder) {
    super(builder);
  }
  /**
   * Used for DEFAULT_INSTANCE and as the first step of parsing; no bits are set, so every has
   * method returns false.
   */
  private IssueReport() {
    severityValue = 0;
  }

  // Parsing constructor: enum numbers that Info.Type does not know go to the unknown fields.
  private IssueReport(
      e2.h_2 input,
      e2.q_2 extensionRegistry)
      throws e2.x_2 {
    this();
    // A null registry is rejected before any input is read.
    if (extensionRegistry == null) {
      throw new NullPointerException();
    }
    e2.c0_2.b_2 unknownFields = e2.c0_2.C();
    try {
      boolean done = false;
      while (!done) {
        int tag = input.H();
        // Cases 8, 18, 26 and 34 fill severity, source, target and details, the fields that t
        // writes under numbers 1 to 4; 0 ends the loop, and any other value goes to the default
        // branch.
        switch (tag) {
          case 0:
            done = true;
            break;
          case 8: {
            int rawValue = input.r();
            Info.Type value = Info.Type.forNumber(rawValue);
            if (value == null) {
              unknownFields.P(1, rawValue);
            } else {
              // Bit 0x1 marks severity as present; a later value for the same field overwrites
              // this one.
              bitField |= 0x00000001;
              severityValue = rawValue;
            }
            break;
          } // case 8
          case 18: {
            Info.IssueInfo.Builder subBuilder = null;
            // A second occurrence of the source field is merged into the first instead of
            // replacing it: the earlier value is turned into a builder and the newly read value is
            // merged into it.
            if (((bitField & 0x00000002) != 0)) {
              subBuilder = source.c();
            }
            source = (Info.IssueInfo) input.y(Info.IssueInfo.parser, extensionRegistry);
            if (subBuilder != null) {
              subBuilder.mergeIssueInfo(source);
              source = subBuilder.d();
            }
            bitField |= 0x00000002;
            break;
          } // case 18
          case 26: {
            Info.CommitInfo.Builder subBuilder = null;
            // Same merge-on-repeat rule as source, under bit 0x4.
            if (((bitField & 0x00000004) != 0)) {
              subBuilder = target.c();
            }
            target = (Info.CommitInfo) input.y(Info.CommitInfo.parser, extensionRegistry);
            if (subBuilder != null) {
              subBuilder.mergeCommitInfo(target);
              target = subBuilder.d();
            }
            bitField |= 0x00000004;
            break;
          } // case 26
          case 34: {
            Info.PullRequestInfo.Builder subBuilder = null;
            // Same merge-on-repeat rule as source, under bit 0x8.
            if (((bitField & 0x00000008) != 0)) {
              subBuilder = details.c();
            }
            details = (Info.PullRequestInfo) input.y(Info.PullRequestInfo.parser, extensionRegistry);
            if (subBuilder != null) {
              subBuilder.mergePullRequestInfo(details);
              details = subBuilder.d();
            }
            bitField |= 0x00000008;
            break;
          } // case 34
          default: {
            // Unrecognised tags are handed to e0 together with the unknown-field set; a false
            // result ends the loop.
            if (!e0(input, unknownFields, extensionRegistry, tag)) {
              done = true; // was an endgroup tag
            }
            break;
          } // default:
        } // switch (tag)
      } // while (!done)
    } catch (e2.x_2 e) {
      // All three catch branches pass this partly read instance into the thrown exception;
      // Builder.H catches e2.x_2 and takes the message that the exception carries.
      throw e.k(this);
    } catch (e2.b0_2 e) {
      throw e.a().k(this);
    } catch (IOException e) {
      throw new e2.x_2(e).k(this);
    } finally {
      // Runs on success and failure alike, so the unknown fields read so far are stored in i even
      // when parsing stops early.
      this.i = unknownFields.a();
      Y();
    }
  }

  @java.lang.Override
  public final e2.c0_2
  n() {
    return i;
  }
  public static final e2.k_2.b_2
      getDescriptor() {
    return ImageProto.getIssueReportDescriptor();
  }

  @java.lang.Override
  protected e2.u_2.f_2
      V() {
    return ImageProto.getIssueReportFieldAccessorTable()
        .d(IssueReport.class, Builder.class);
  }

  /**
   * Presence bits are 0x1 severity, 0x2 source, 0x4 target and 0x8 details; for example, 5
   * (0x1|0x4) means only severity and target were set.
   */
  private int bitField;
  private int severityValue;
  /**
   * @return Whether the severity field is set.
   */
  public boolean hasSeverity() {
    return ((bitField & 0x00000001) != 0);
  }
  /**
   * @return The severity.
   */
  public Info.Type getSeverity() {
    // A number that forNumber does not know falls back to Info.Type.ISSUE, so the getter never
    // returns null.
    Info.Type result = Info.Type.forNumber(severityValue);
    return result == null ? Info.Type.ISSUE : result;
  }

  /**
   * Null until set. The getter substitutes the default IssueInfo, so callers never see null; use
   * hasSource, not a null check, to tell whether the field was set.
   */
  private Info.IssueInfo source;
  /**
   * @return Whether the source field is set.
   */
  public boolean hasSource() {
    return ((bitField & 0x00000002) != 0);
  }
  /**
   * @return The source.
   */
  public Info.IssueInfo getSource() {
    return source == null ? Info.IssueInfo.getDefaultInstance() : source;
  }

  private Info.CommitInfo target;
  /**
   * @return Whether the target field is set.
   */
  public boolean hasTarget() {
    return ((bitField & 0x00000004) != 0);
  }
  /**
   * @return The target.
   */
  public Info.CommitInfo getTarget() {
    return target == null ? Info.CommitInfo.getDefaultInstance() : target;
  }

  private Info.PullRequestInfo details;
  /**
   * @return Whether the details field is set.
   */
  public boolean hasDetails() {
    return ((bitField & 0x00000008) != 0);
  }
  /**
   * @return The details.
   */
  public Info.PullRequestInfo getDetails() {
    return details == null ? Info.PullRequestInfo.getDefaultInstance() : details;
  }

  /**
   * -1 means not yet computed. w stores 1, and no path here stores 0, so w always returns true.
   */
  private byte memoizedIsInitialized = -1;
  @java.lang.Override
  public final boolean w() {
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized == 1) return true;
    if (isInitialized == 0) return false;

    memoizedIsInitialized = 1;
    return true;
  }

  @java.lang.Override
  public void t(e2.i_2 output)
                      throws IOException {
    // Fields are written in number order, 1 to 4, and only when their bit is set, so an unset
    // field adds nothing to the output; the unknown fields in i are written last.
    if (((bitField & 0x00000001) != 0)) {
      output.m0(1, severityValue);
    }
    if (((bitField & 0x00000002) != 0)) {
      output.A0(2, getSource());
    }
    if (((bitField & 0x00000004) != 0)) {
      output.A0(3, getTarget());
    }
    if (((bitField & 0x00000008) != 0)) {
      output.A0(4, getDetails());
    }
    i.t(output);
  }

  @java.lang.Override
  public int j() {
    // A value other than -1 in h is returned at once. Otherwise the same four bit checks as in t
    // are summed and the total is stored in h, so j and t must test the same bits.
    int size = h;
    if (size != -1) return size;

    size = 0;
    if (((bitField & 0x00000001) != 0)) {
      size += e2.i_2
        .l(1, severityValue);
    }
    if (((bitField & 0x00000002) != 0)) {
      size += e2.i_2
        .E(2, getSource());
    }
    if (((bitField & 0x00000004) != 0)) {
      size += e2.i_2
        .E(3, getTarget());
    }
    if (((bitField & 0x00000008) != 0)) {
      size += e2.i_2
        .E(4, getDetails());
    }
    size += i.j();
    h = size;
    return size;
  }

  @java.lang.Override
  public boolean equals(final Object obj) {
    if (obj == this) {
     return true;
    }
    if (!(obj instanceof IssueReport)) {
      return super.equals(obj);
    }
    IssueReport other = (IssueReport) obj;

    // Presence must match before values are compared, so a field set to its default value still
    // differs from an unset one.
    if (hasSeverity() != other.hasSeverity()) return false;
    if (hasSeverity()) {
      if (severityValue != other.severityValue) return false;
    }
    if (hasSource() != other.hasSource()) return false;
    if (hasSource()) {
      if (!getSource()
          .equals(other.getSource())) return false;
    }
    if (hasTarget() != other.hasTarget()) return false;
    if (hasTarget()) {
      if (!getTarget()
          .equals(other.getTarget())) return false;
    }
    if (hasDetails() != other.hasDetails()) return false;
    if (hasDetails()) {
      if (!getDetails()
          .equals(other.getDetails())) return false;
    }
    if (!i.equals(other.i)) return false;
    return true;
  }

  @java.lang.Override
  public int hashCode() {
    // A stored g other than 0 is reused. Otherwise each set field mixes in its number (the 37
    // step) and then its value (the 53 step), the unknown fields are mixed in last, and the result
    // is stored in g.
    if (g != 0) return g;
    int hash = 41;
    hash = (19 * hash) + getDescriptor().hashCode();
    if (hasSeverity()) {
      hash = (37 * hash) + 1;
      hash = (53 * hash) + severityValue;
    }
    if (hasSource()) {
      hash = (37 * hash) + 2;
      hash = (53 * hash) + getSource().hashCode();
    }
    if (hasTarget()) {
      hash = (37 * hash) + 3;
      hash = (53 * hash) + getTarget().hashCode();
    }
    if (hasDetails()) {
      hash = (37 * hash) + 4;
      hash = (53 * hash) + getDetails().hashCode();
    }
    hash = (29 * hash) + i.hashCode();
    g = hash;
    return hash;
  }

  public static final e2.O_2
      PARSER = new e2.c_2() {
    @java.lang.Override
    public IssueReport e(
        e2.h_2 input,
        e2.q_2 extensionRegistry)
        throws e2.x_2 {
      return new IssueReport(input, extensionRegistry);
    }
  };

  @java.lang.Override
  public e2.O_2 v() {
    return PARSER;
  }

  @java.lang.Override
  public IssueReport k() {
    return DEFAULT_INSTANCE;
  }

  @java.lang.Override
  public Builder p() {
    return newBuilder();
  }
  public static Builder newBuilder() {
    // DEFAULT_INSTANCE.c() takes the first branch of c, so this returns an empty builder.
    return DEFAULT_INSTANCE.c();
  }
  public static Builder newBuilder(IssueReport prototype) {
    return DEFAULT_INSTANCE.c().mergeFrom(prototype);
  }
  @java.lang.Override
  public Builder c() {
    // The default instance has nothing to copy, so it skips the merge.
    return this == DEFAULT_INSTANCE
      ? new Builder() : new Builder().mergeFrom(this);
  }

  @java.lang.Override
  protected Builder b0(
      e2.u_2.c_2 parent) {
    Builder builder = new Builder(parent);
    return builder;
  }

  public static final class Builder extends
      e2.u_2.b_2 implements
      e2.K_2 {
    @java.lang.Override
    protected e2.u_2.f_2
        Z() {
      return ImageProto.getIssueReportFieldAccessorTable()
          .d(IssueReport.class, Builder.class);
    }

    // Construct using IssueReport.newBuilder()
    private Builder() {
      maybeForceBuilderInitialization();
    }

    private Builder(
        e2.u_2.c_2 parent) {
      super(parent);
      maybeForceBuilderInitialization();
    }
    private void maybeForceBuilderInitialization() {
      // When this flag is set, all three field builders are created up front instead of on first
      // use.
      if (e2.u_2
              .j) {
        getSourceFieldBuilder();
        getTargetFieldBuilder();
        getDetailsFieldBuilder();
      }
    }

    @java.lang.Override
    public e2.k_2.b_2
        g() {
      return ImageProto.getIssueReportDescriptor();
    }

    @java.lang.Override
    public IssueReport k() {
      return IssueReport.getDefaultInstance();
    }

    @java.lang.Override
    public IssueReport a() {
      IssueReport result = d();
      // Since w on this class always returns true, this check never throws.
      if (!result.w()) {
        throw e2.a_2.a_3.R(result);
      }
      return result;
    }

    @java.lang.Override
    public IssueReport d() {
      IssueReport result = new IssueReport(this);
      // Only bits that are set in the builder reach the result. severityValue is copied even when
      // its bit is clear; in that case hasSeverity reads false, and t and j skip the field.
      int from_bitField = bitField;
      int to_bitField = 0;
      if (((from_bitField & 0x00000001) != 0)) {
        to_bitField |= 0x00000001;
      }
      IssueReport.setSeverityValue(result, severityValue);
      if (((from_bitField & 0x00000002) != 0)) {
        // A field builder, when present, holds the value (source was cleared when the builder was
        // created), so the value is read from it instead of from source.
        IssueReport.setSource(result, sourceBuilder == null
            ? source
            : (Info.IssueInfo) sourceBuilder.b());
        to_bitField |= 0x00000002;
      }
      if (((from_bitField & 0x00000004) != 0)) {
        IssueReport.setTarget(result, targetBuilder == null
            ? target
            : (Info.CommitInfo) targetBuilder.b());
        to_bitField |= 0x00000004;
      }
      if (((from_bitField & 0x00000008) != 0)) {
        IssueReport.setDetails(result, detailsBuilder == null
            ? details
            : (Info.PullRequestInfo) detailsBuilder.b());
        to_bitField |= 0x00000008;
      }
      IssueReport.setBitField(result, to_bitField);
      e0();
      return result;
    }

    @java.lang.Override
    public Builder clone() {
      return (Builder) super.U();
    }

    @java.lang.Override
    public Builder h(
        e2.k_2.g_2 field,
        Object value) {
      return (Builder) super.T(field, value);
    }

    @java.lang.Override
    public Builder b(
        e2.k_2.g_2 field,
        Object value) {
      return (Builder) super.g0(field, value);
    }

    @java.lang.Override
    public Builder B(
        e2.H_2 other) {
      if (other instanceof IssueReport) {
        return mergeFrom((IssueReport)other);
      } else {
        super.B(other);
        return this;
      }
    }

    public Builder mergeFrom(IssueReport other) {
      // Merging the default instance changes nothing, so the method returns early.
      if (other == IssueReport.getDefaultInstance()) return this;
      // A severity from other replaces this one, while source, target and details are merged into
      // any values already present.
      if (other.hasSeverity()) {
        setSeverity(other.getSeverity());
      }
      if (other.hasSource()) {
        mergeSource(other.getSource());
      }
      if (other.hasTarget()) {
        mergeTarget(other.getTarget());
      }
      if (other.hasDetails()) {
        mergeDetails(other.getDetails());
      }
      Q(other.i);
      f0();
      return this;
    }

    @java.lang.Override
    public final boolean w() {
      return true;
    }

    @java.lang.Override
    public e2.I_2.a_2 q(
        e2.h_2 input,
        e2.q_2 extensionRegistry) {
      return H(input, extensionRegistry);
    }

    @java.lang.Override
    public Builder H(
        e2.h_2 input,
        e2.q_2 extensionRegistry) {
      try {
        IssueReport parsedMessage = null;
        try {
          parsedMessage = (IssueReport) PARSER.e(input, extensionRegistry);
        } catch (e2.x_2 e) {
          // Keep what was read before the failure, then rethrow the underlying I/O error.
          parsedMessage = (IssueReport) e.a();
          throw e.n();
        } finally {
          // Runs after success or failure, so a partly read message still reaches mergeFrom before
          // the exception leaves H.
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      } catch (Throwable t) {
        // H declares no checked exceptions, so any throwable, checked or not, is passed on
        // unchanged through sneakyThrow.
        throw sneakyThrow(t);
      }
    }
    private int bitField;

    private int severityValue = 0;
    /**
     * @param value The severity to set.
     * @return This builder for chaining.
     */
    public Builder setSeverity(Info.Type value) {
      // Null is rejected before the bit is set, so a failed call leaves the builder unchanged.
      if (value == null) { throw new NullPointerException(); }
      bitField |= 0x00000001;
      severityValue = value.a();
      f0();
      return this;
    }

    private Info.IssueInfo source;
    private e2.V_2 sourceBuilder;
    /**
     * @return The source.
     */
    public Info.IssueInfo getSource() {
      if (sourceBuilder == null) {
        return source == null ? Info.IssueInfo.getDefaultInstance() : source;
      } else {
        return (Info.IssueInfo) sourceBuilder.e();
      }
    }
    public Builder mergeSource(Info.IssueInfo value) {
      if (sourceBuilder == null) {
        // Without a field builder, a value that is already set and is not the default is combined
        // with the new one; otherwise the new value simply replaces it. The bit is set on both
        // paths.
        if (((bitField & 0x00000002) != 0)
          && source != null
          && source != Info.IssueInfo.getDefaultInstance()) {
          value = Info.IssueInfo.newBuilderFrom(source).mergeIssueInfo(value).d();
        }
        source = value;
        f0();
      } else {
        sourceBuilder.f(value);
      }
      bitField |= 0x00000002;
      return this;
    }
    private e2.V_2
        getSourceFieldBuilder() {
      // Created once from the current value; source is then cleared so that the field builder
      // alone holds the value and getSource reads from it.
      if (sourceBuilder == null) {
        sourceBuilder = new e2.V_2(
                getSource(),
                X(),
                c0());
        source = null;
      }
      return sourceBuilder;
    }

    private Info.CommitInfo target;
    private e2.V_2 targetBuilder;
    /**
     * @return The target.
     */
    public Info.CommitInfo getTarget() {
      if (targetBuilder == null) {
        return target == null ? Info.CommitInfo.getDefaultInstance() : target;
      } else {
        return (Info.CommitInfo) targetBuilder.e();
      }
    }
    /**
     * Same rules as mergeSource, under bit 0x4.
     */
    public Builder mergeTarget(Info.CommitInfo value) {
      if (targetBuilder == null) {
        if (((bitField & 0x00000004) != 0)
          && target != null
          && target != Info.CommitInfo.getDefaultInstance()) {
          value = Info.CommitInfo.newBuilderFrom(target).mergeCommitInfo(value).d();
        }
        target = value;
        f0();
      } else {
        targetBuilder.f(value);
      }
      bitField |= 0x00000004;
      return this;
    }
    private e2.V_2
        getTargetFieldBuilder() {
      // Created once; target is then cleared so that targetBuilder alone holds the value.
      if (targetBuilder == null) {
        targetBuilder = new e2.V_2(
                getTarget(),
                X(),
                c0());
        target = null;
      }
      return targetBuilder;
    }

    private Info.PullRequestInfo details;
    private e2.V_2 detailsBuilder;
    /**
     * @return The details.
     */
    public Info.PullRequestInfo getDetails() {
      if (detailsBuilder == null) {
        return details == null ? Info.PullRequestInfo.getDefaultInstance() : details;
      } else {
        return (Info.PullRequestInfo) detailsBuilder.e();
      }
    }
    /**
     * Same rules as mergeSource, under bit 0x8.
     */
    public Builder mergeDetails(Info.PullRequestInfo value) {
      if (detailsBuilder == null) {
        if (((bitField & 0x00000008) != 0)
          && details != null
          && details != Info.PullRequestInfo.getDefaultInstance()) {
          value = Info.PullRequestInfo.newBuilderFrom(details).mergePullRequestInfo(value).d();
        }
        details = value;
        f0();
      } else {
        detailsBuilder.f(value);
      }
      bitField |= 0x00000008;
      return this;
    }
    private e2.V_2
        getDetailsFieldBuilder() {
      // Created once; details is then cleared so that detailsBuilder alone holds the value.
      if (detailsBuilder == null) {
        detailsBuilder = new e2.V_2(
                getDetails(),
                X(),
                c0());
        details = null;
      }
      return detailsBuilder;
    }

    @java.lang.Override
    public final Builder Q(
        final e2.c0_2 unknownFields) {
      return (Builder) super.d0(unknownFields);
    }

    @java.lang.Override
    public final Builder h0(
        final e2.c0_2 unknownFields) {
      return (Builder) super.h0(unknownFields);
    }

    @java.lang.Override
    public e2.H_2.a_2 u(
        e2.c0_2 unknownFields) {
      return h0(unknownFields);
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The unchecked cast lets the caller's T be inferred as RuntimeException, so the compiler
      // accepts the throw; the method never returns normally.
      throw (T) thrown;
    }
  }

  /**
   * Shared empty instance with no bits set; newBuilder, c, k and getDefaultInstance all rely on
   * it.
   */
  private static final IssueReport DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new IssueReport();
  }

  public static IssueReport getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  /**
   * Builder.d uses this and the setters below to fill a new instance's private fields after
   * construction.
   */
  static void setBitField(IssueReport instance, int value) {
    instance.bitField = value;
  }

  static void setTarget(IssueReport instance, Info.CommitInfo value) {
    instance.target = value;
  }

  static void setSource(IssueReport instance, Info.IssueInfo value) {
    instance.source = value;
  }

  static void setDetails(IssueReport instance, Info.PullRequestInfo value) {
    instance.details = value;
  }

  static void setSeverityValue(
      IssueReport instance, int value) {
    instance.severityValue = value;
  }
}
