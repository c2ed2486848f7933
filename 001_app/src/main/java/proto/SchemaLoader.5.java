package proto;

import java.io.IOException;

public abstract class SchemaLoader {

  private static final e2.k_2.b_2 firstMessageDescriptor =
      (e2.k_2.b_2) getFileDescriptor().o().get(0);
  private static final e2.u_2.f_2 firstMessageFieldTable;
  private static final e2.k_2.b_2 secondMessageDescriptor;
  private static final e2.u_2.f_2 secondMessageFieldTable;
  private static final e2.k_2.b_2 thirdMessageDescriptor;
  private static final e2.u_2.f_2 thirdMessageFieldTable;
  private static final e2.k_2.b_2 fourthMessageDescriptor;
  private static final e2.u_2.f_2 fourthMessageFieldTable;
  private static final e2.k_2.b_2 fifthMessageDescriptor;
  private static final e2.u_2.f_2 fifthMessageFieldTable;
  private static final e2.k_2.b_2 sixthMessageDescriptor;
  private static final e2.u_2.f_2 sixthMessageFieldTable;
  private static final e2.k_2.b_2 seventhMessageDescriptor;
  private static final e2.u_2.f_2 seventhMessageFieldTable;
  private static final e2.k_2.b_2 eighthMessageDescriptor;
  private static final e2.u_2.f_2 eighthMessageFieldTable;
  private static final e2.k_2.b_2 ninthMessageDescriptor;
  private static final e2.u_2.f_2 ninthMessageFieldTable;
  private static final e2.k_2.b_2 tenthMessageDescriptor;
  private static final e2.u_2.f_2 tenthMessageFieldTable;
  private static final e2.k_2.b_2 eleventhMessageDescriptor;
  private static final e2.u_2.f_2 eleventhMessageFieldTable;
  private static final e2.k_2.b_2 twelfthMessageDescriptor;
  private static final e2.k_2.b_2 thirteenthMessageDescriptor;
  private static final e2.u_2.f_2 thirteenthMessageFieldTable;

  public enum ScanStatus
      implements e2.Q_2 {
    IN_PROGRESS(0),
    INFECTED(1),
    CLEAN(2),
    ;

    @Override
    public final int a() {
      return value;
    }

  // Same as forNumber.
  public static ScanStatus valueOf(int value) {
    return forNumber(value);
  }

  /**
   * Returns null for any number other than 0, 1 or 2 (for example 3), so callers must check the
   * result.
   */
  public static ScanStatus forNumber(int value) {
    switch (value) {
      case 0: return IN_PROGRESS;
      case 1: return INFECTED;
      case 2: return CLEAN;
      default: return null;
    }
  }

  private static final e2.w_2.b_2 internalValueMap =
      new e2.w_2.b_2() {};

  private static final ScanStatus[] VALUES = values();

  private final int value;

  private ScanStatus(int value) {
    this.value = value;
  }
}

  public static final class FileReport extends e2.u_2 implements e2.K_2 {
    // Use FileReport.newBuilder() to construct.
    private FileReport(e2.u_2.b_2 builder) {
      super(builder);
    }
    private FileReport() {
      fileName_ = "";
      fileHash_ = "";
    }

    @Override
    public final e2.c0_2
    n() {
      return this.i;
    }
    private FileReport(
        e2.h_2 input,
        e2.q_2 extensionRegistry)
        throws e2.x_2 {
      this();
      // A null registry is rejected before any input is read.
      if (extensionRegistry == null) {
        throw new java.lang.NullPointerException();
      }
      e2.c0_2.b_2 unknownFields =
          e2.c0_2.C();
      try {
        boolean done = false;
        while (!done) {
          // Tags combine field number and wire type: 10 = (1 << 3) | 2, 18 = (2 << 3) | 2, 26 = (3
          // << 3) | 2. Tag 0 ends the loop. Any other tag goes to the default branch, which also
          // ends the loop when e0 returns false.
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
            case 10: {
              e2.g_2 bs = input.p();
              bitField0_ |= 0x00000001;
              fileName_ = bs;
              break;
            }
            case 18: {
              e2.g_2 bs = input.p();
              bitField0_ |= 0x00000002;
              fileHash_ = bs;
              break;
            }
            // If field 3 occurs more than once, the later occurrence is merged into the earlier
            // one through subBuilder instead of replacing it.
            case 26: {
              ScanResult.Builder subBuilder = null;
              if (((bitField0_ & 0x00000004) != 0)) {
                subBuilder = metadata_.c();
              }
              metadata_ =
                  (ScanResult) input.y(ScanResult.PARSER, extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(metadata_);
                metadata_ = subBuilder.d();
              }
              bitField0_ |= 0x00000004;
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
        this.i = unknownFields.a();
        Y();
      }
    }

    public static final class Builder extends
        e2.u_2.b_2 implements
        e2.K_2 {

      @Override
      protected e2.u_2.f_2
          Z() {
        return SchemaLoader.getNamedImageFields()
            .d(FileReport.class, Builder.class);
      }

      // Construct using SchemaLoader.FileReport.newBuilder()
      private Builder() {
        maybeForceBuilderInitialization();
      }

      private Builder(
          e2.u_2.c_2 parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      private void maybeForceBuilderInitialization() {
        // When e2.u_2.j is set, the nested metadata builder is created up front rather than on
        // first use.
        if (e2.u_2.j) {
          getMetadataFieldBuilder();
        }
      }

      @Override
      public e2.k_2.b_2
          g() {
        return SchemaLoader.getNamedImageType();
      }

      @Override
      public FileReport k() {
        return FileReport.defaultInstance();
      }

      @Override
      public FileReport a() {
        FileReport result = d();
        // FileReport.w only ever returns true, so this branch never throws for FileReport.
        if (!result.w()) {
          throw e2.a_2.a_3.R(result);
        }
        return result;
      }

      @Override
      public FileReport d() {
        // The string fields are copied whether or not their bits are set. Only to_bitField0_
        // decides what hasFileName and hasFileHash report.
        FileReport result = new FileReport(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) != 0)) {
          to_bitField0_ |= 0x00000001;
        }
        result.fileName_ = fileName_;
        if (((from_bitField0_ & 0x00000002) != 0)) {
          to_bitField0_ |= 0x00000002;
        }
        result.fileHash_ = fileHash_;
        // Metadata is taken from the nested builder once one exists, because
        // getMetadataFieldBuilder clears metadata_ when it creates it.
        if (((from_bitField0_ & 0x00000004) != 0)) {
          if (metadataBuilder_ == null) {
            result.metadata_ = metadata_;
          } else {
            result.metadata_ = (ScanResult) metadataBuilder_.b();
          }
          to_bitField0_ |= 0x00000004;
        }
        result.bitField0_ = to_bitField0_;
        e0();
        return result;
      }

      @Override
      public Builder clone() {
        return (Builder) super.U();
      }

      @Override
      public Builder h(e2.k_2.g_2 field,
          java.lang.Object value) {
        return (Builder) super.T(field, value);
      }

      @Override
      public Builder b(e2.k_2.g_2 field,
          java.lang.Object value) {
        return (Builder) super.g0(field, value);
      }

      @Override
      public Builder B(e2.H_2 other) {
        if (other instanceof FileReport) {
          return mergeFileReport((FileReport)other);
        } else {
          super.B(other);
          return this;
        }
      }

      public Builder mergeFileReport(FileReport other) {
        // Merging the shared default instance changes nothing, so it returns early.
        if (other == FileReport.defaultInstance()) return this;
        if (other.hasFileName()) {
          bitField0_ |= 0x00000001;
          fileName_ = other.fileName_;
          f0();
        }
        if (other.hasFileHash()) {
          bitField0_ |= 0x00000002;
          fileHash_ = other.fileHash_;
          f0();
        }
        // Metadata is merged field by field. The other fields overwrite.
        if (other.hasMetadata()) {
          mergeMetadata(other.getMetadata());
        }
        this.Q(other.i);
        f0();
        return this;
      }

      @Override
      public final boolean w() {
        return true;
      }

      @Override
      public e2.I_2.a_2 q(
          e2.h_2 input,
          e2.q_2 extensionRegistry) {
        return H(input, extensionRegistry);
      }

      @Override
      public Builder H(
          e2.h_2 input,
          e2.q_2 extensionRegistry) {
        try {
          FileReport parsedMessage = null;
          try {
            // On failure the message taken from the exception is still merged by the finally
            // block. The builder can therefore hold partly read data when the exception
            // propagates.
            parsedMessage = (FileReport) FileReport.PARSER.e(input, extensionRegistry);
          } catch (e2.x_2 e) {
            parsedMessage = (FileReport) e.a();
            throw e.n();
          } finally {
            if (parsedMessage != null) {
              mergeFileReport(parsedMessage);
            }
          }
          return this;
        } catch (Throwable thrown) {
          throw rethrow(thrown);
        }
      }

      // Rethrows any throwable without declaring it.
      @SuppressWarnings("unchecked")
      private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
      }

      private int bitField0_;

      private java.lang.Object fileName_ = "";

      private java.lang.Object fileHash_ = "";

      private ScanResult metadata_ = null;
      private e2.V_2 metadataBuilder_;

      public ScanResult getMetadata() {
        if (metadataBuilder_ == null) {
          return metadata_ == null ? ScanResult.getDefaultInstance() : metadata_;
        } else {
          return (ScanResult) metadataBuilder_.e();
        }
      }

      /**
       * The value is merged only when metadata is already set and is not the default instance.
       * Otherwise it replaces metadata_. Either way, bit 0x4 is set afterwards.
       */
      public Builder mergeMetadata(ScanResult value) {
        if (metadataBuilder_ == null) {
          if (((bitField0_ & 0x00000004) != 0) &&
            metadata_ != null &&
            metadata_ != ScanResult.getDefaultInstance()) {
            metadata_ =
              ScanResult.newBuilderFrom(metadata_).mergeFrom(value).d();
          } else {
            metadata_ = value;
          }
          f0();
        } else {
          metadataBuilder_.f(value);
        }
        bitField0_ |= 0x00000004;
        return this;
      }

      private e2.V_2
          getMetadataFieldBuilder() {
        // Once the nested builder exists it holds the value and metadata_ stays null. At most one
        // of the two is ever in use.
        if (metadataBuilder_ == null) {
          metadataBuilder_ = new e2.V_2(
                  getMetadata(),
                  X(),
                  c0());
          metadata_ = null;
        }
        return metadataBuilder_;
      }

      @Override
      public e2.H_2.a_2 u(
          e2.c0_2 unknownFields) {
        return h0(unknownFields);
      }

      @Override
      public final Builder h0(
          final e2.c0_2 unknownFields) {
        return (Builder) super.h0(unknownFields);
      }

      @Override
      public final Builder Q(
          final e2.c0_2 unknownFields) {
        return (Builder) super.d0(unknownFields);
      }
    }

    @Override
    public Builder p() { return newBuilder(); }
    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.c();
    }
    public static Builder newBuilderFrom(FileReport prototype) {
      return DEFAULT_INSTANCE.c().mergeFileReport(prototype);
    }
    @Override
    public Builder c() {
      // The default instance gets an empty builder. Any other instance is copied into a new one.
      return this == DEFAULT_INSTANCE
          ? new Builder() : new Builder().mergeFileReport(this);
    }

    @Override
    protected Builder b0(
        e2.u_2.c_2 parent) {
      Builder builder = new Builder(parent);
      return builder;
    }

    public static final e2.k_2.b_2
        getDescriptor() {
      return SchemaLoader.getNamedImageType();
    }

    @Override
    protected e2.u_2.f_2
        V() {
      return SchemaLoader.getNamedImageFields()
          .d(FileReport.class, FileReport.Builder.class);
    }

    private static final FileReport DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new FileReport();
    }

    public static FileReport defaultInstance() {
      return DEFAULT_INSTANCE;
    }

    public static final e2.O_2
        PARSER = new e2.c_2() {
      @Override
      public FileReport e(
          e2.h_2 input,
          e2.q_2 extensionRegistry)
          throws e2.x_2 {
        return new FileReport(input, extensionRegistry);
      }
    };

    @Override
    public e2.O_2 v() {
      return PARSER;
    }

    @Override
    public FileReport k() {
      return DEFAULT_INSTANCE;
    }

    private int bitField0_;
    /**
     * Holds either a String or an e2.g_2. It is volatile so a String cached by getFileName is seen
     * by other threads.
     */
    private volatile java.lang.Object fileName_;

    public boolean hasFileName() {
      return ((bitField0_ & 0x00000001) != 0);
    }

    public String getFileName() {
      java.lang.Object ref = fileName_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        e2.g_2 bs = 
            (e2.g_2) ref;
        String s = bs.U();
        // The decoded String replaces the stored bytes only when bs.G() holds. Otherwise every
        // call decodes again.
        if (bs.G()) {
          fileName_ = s;
        }
        return s;
      }
    }

    private volatile java.lang.Object fileHash_;

    public boolean hasFileHash() {
      return ((bitField0_ & 0x00000002) != 0);
    }

    public String getFileHash() {
      java.lang.Object ref = fileHash_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        e2.g_2 bs = 
            (e2.g_2) ref;
        String s = bs.U();
        if (bs.G()) {
          fileHash_ = s;
        }
        return s;
      }
    }

    private ScanResult metadata_;

    public boolean hasMetadata() {
      return ((bitField0_ & 0x00000004) != 0);
    }

    public ScanResult getMetadata() {
      return metadata_ == null ? ScanResult.getDefaultInstance() : metadata_;
    }

    private byte memoizedIsInitialized = -1;
    @Override
    public final boolean w() {
      // -1 means not yet computed. This method only ever stores 1.
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      memoizedIsInitialized = 1;
      return true;
    }

    @Override
    public void t(e2.i_2 output)
                        throws IOException {
      // Fields are written in field-number order, and only when their presence bit is set.
      if (((bitField0_ & 0x00000001) != 0)) {
        e2.u_2.i0(output, 1, fileName_);
      }
      if (((bitField0_ & 0x00000002) != 0)) {
        e2.u_2.i0(output, 2, fileHash_);
      }
      if (((bitField0_ & 0x00000004) != 0)) {
        output.A0(3, getMetadata());
      }
      i.t(output);
    }

    @Override
    public int j() {
      // The size is cached in h, with -1 meaning not yet computed. The bits must not change after
      // the first call.
      int size = h;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) != 0)) {
        size += e2.u_2.M(1, fileName_);
      }
      if (((bitField0_ & 0x00000002) != 0)) {
        size += e2.u_2.M(2, fileHash_);
      }
      if (((bitField0_ & 0x00000004) != 0)) {
        size += e2.i_2
          .E(3, getMetadata());
      }
      size += i.j();
      h = size;
      return size;
    }

    @Override
    public boolean equals(final java.lang.Object obj) {
      if (obj == this) {
       return true;
      }
      // Objects that are not a FileReport are left to the superclass.
      if (!(obj instanceof FileReport)) {
        return super.equals(obj);
      }
      FileReport other2 = (FileReport) obj;

      boolean result = true;
      // Presence must match first. Values are compared only when both sides have the field.
      result = result && (hasFileName() == other2.hasFileName());
      if (hasFileName()) {
        result = result && getFileName()
            .equals(other2.getFileName());
      }
      result = result && (hasFileHash() == other2.hasFileHash());
      if (hasFileHash()) {
        result = result && getFileHash()
            .equals(other2.getFileHash());
      }
      result = result && (hasMetadata() == other2.hasMetadata());
      if (hasMetadata()) {
        result = result && getMetadata()
            .equals(other2.getMetadata());
      }
      result = result && i.equals(other2.i);
      return result;
    }

    @Override
    public int hashCode() {
      // A cached 0 means not yet computed, so a hash that really equals 0 is recomputed on every
      // call.
      if (g != 0) return g;
      int hash = 41;
      hash = (19 * hash) + getDescriptor().hashCode();
      if (hasFileName()) {
        // Each present field mixes in its number and then its value. For example, with only
        // fileName set, hash = 53 * (37 * h0 + 1) + nameHash, where h0 = 19 * 41 + descriptorHash.
        hash = (37 * hash) + 1;
        hash = (53 * hash) + getFileName().hashCode();
      }
      if (hasFileHash()) {
        hash = (37 * hash) + 2;
        hash = (53 * hash) + getFileHash().hashCode();
      }
      if (hasMetadata()) {
        hash = (37 * hash) + 3;
        hash = (53 * hash) + getMetadata().hashCode();
      }
      hash = (29 * hash) + i.hashCode();
      g = hash;
      return hash;
    }

  }
}
