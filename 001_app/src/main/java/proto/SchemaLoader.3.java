/*
 * Defines message classes for a scan report and its nested Finding record, which are read from and
 * written to the protocol buffer wire format through the e2 classes they extend. Finding holds an
 * optional path and two optional integers, and records which of them were set in a bit field. A
 * Finding is made either by parsing a stream in its private constructor or by filling a
 * FindingBuilder and calling a() or d(). ScanReportBuilder keeps each nested Finding either as a
 * plain value or, once requested, inside a lazily created e2.V_2, and its getters read whichever
 * form is live. The first message descriptor is fetched from getFileDescriptor() when the class
 * initializes, and V() and Z() look up accessor tables keyed by the message and builder classes.
 */
package proto;

import java.io.IOException;

public abstract class SchemaLoader {
  /**
   * This runs during class initialization, so getFileDescriptor() must already be able to return
   * its result at that point; element 0 of the list returned by o() is taken as the first message
   * descriptor.
   */
  private static final e2.k_2.b_2 descriptor0 =
    (e2.k_2.b_2)getFileDescriptor().o().get(0);
  private static final e2.u_2.f_2 accessorTable0;
  private static final e2.k_2.b_2 appendixDescriptor;
  private static final e2.u_2.f_2 accessorTable1;
  private static final e2.k_2.b_2 metricsDescriptor;
  private static final e2.k_2.b_2 descriptor3;
  private static final e2.u_2.f_2 accessorTable2;
  private static final e2.k_2.b_2 descriptor4;
  private static final e2.u_2.f_2 accessorTable3;
  private static final e2.k_2.b_2 descriptor5;
  private static final e2.u_2.f_2 accessorTable4;
  private static final e2.k_2.b_2 descriptor6;
  private static final e2.u_2.f_2 accessorTable5;
  private static final e2.k_2.b_2 descriptor7;
  private static final e2.u_2.f_2 accessorTable6;
  private static final e2.k_2.b_2 descriptor8;
  private static final e2.u_2.f_2 accessorTable7;
  private static final e2.k_2.b_2 descriptor9;
  private static final e2.u_2.f_2 accessorTable8;
  private static final e2.k_2.b_2 descriptor10;
  private static final e2.u_2.f_2 accessorTable9;
  private static final e2.k_2.b_2 descriptor11;
  private static final e2.u_2.f_2 accessorTable10;
  private static final e2.k_2.b_2 descriptor12;
  private static final e2.u_2.f_2 accessorTable11;
  private static final e2.k_2.b_2 descriptor13;
  private static final e2.u_2.f_2 accessorTable12;

  /**
   * Top-level report message; PARSER builds instances from a stream, and defaultInstance is the
   * shared empty value.
   */
  public static final class ScanReport extends e2.u_2 implements e2.K_2 {
    private static final ScanReport defaultInstance = new ScanReport();
    /**
     * Each parse is delegated to the stream constructor, with the extension registry passed
     * through unchanged.
     */
    public static final e2.O_2 PARSER = new e2.c_2() {
        @Override
        public ScanReport e(e2.h_2 input,
                            e2.q_2 extensionRegistry) throws e2.x_2 {
          return new ScanReport(input, extensionRegistry);
        }
      };
    private int bitField0;
    private volatile Object name;
    private volatile Object title;
    private volatile Object description;
    private volatile Object agentVersion;
    private ImageSource info;
    private Finding bootFinding;
    private Finding childNineteen;
    private Finding certificateFinding;
    private Finding behaviorFinding;
    private Finding emailFinding;
    private Finding fileFinding;
    private Finding childFourteen;
    private Finding behaviorFinding2;
    private Finding aiResult;
    private Finding archiveFinding2;
    private Finding macroFinding;
    private Finding appendices;
    private Finding archiveFinding;
    private Finding behaviorResult;
    private Finding certFinding;
    private Finding childFive;
    private Finding childFour;
    private Finding bootFinding2;
    private byte memoizedIsInitialized = -1;

    /**
     * Nested record with an optional path and two optional ints; the field numbers 1, 2 and 3
     * recur in parsing, writing and hashing.
     */
    public static final class Finding extends e2.u_2 implements e2.K_2 {
      /**
       * Shared empty instance returned by getDefaultInstance() and k(); c() treats it specially
       * and hands out a fresh builder instead of merging it.
       */
      private static final Finding defaultInstance = new Finding();
      /**
       * Used by v() and by FindingBuilder.H to turn a stream into a Finding.
       */
      public static final e2.O_2 parser = new e2.c_2() {
          @Override
          public Finding e(e2.h_2 input,
                           e2.q_2 extensionRegistry) throws e2.x_2 {
            return new Finding(input, extensionRegistry);
          }
        };
      /**
       * Bit 0x1 marks path, 0x2 startLine and 0x4 startColumn as present. For example, a message
       * carrying only path and startColumn has 1|4 = 5; hasStartLine() is then false and
       * getStartLine() returns 0.
       */
      private int bitField0;
      /**
       * Holds either a String or the raw e2.g_2 bytes read off the wire; getPath() converts the
       * bytes on demand.
       */
      private volatile Object path;
      private int startLine;
      private int startColumn;
      /**
       * -1 means the check in w() has not run yet; 1 records a passed check.
       */
      private byte memoizedIsInitialized = -1;

      /**
       * Used by FindingBuilder.d(), which copies the field values and presence bits into the new
       * object after this call.
       */
      private Finding(final e2.u_2.b_2 builder) {
        super(builder);
      }

      /**
       * Shared by the default instance and the parsing constructor, so an absent path reads as an
       * empty string rather than null.
       */
      private Finding() {
        this.path = "";
      }

      // Reads the message from the wire; unknown tags go into the unknown field set.
      private Finding(final e2.h_2 input, final e2.q_2 extensionRegistry) throws e2.x_2 {
        this();
        // A null registry is rejected before any input is consumed.
        if (extensionRegistry == null) throw new NullPointerException();
        e2.c0_2.b_2 unknownFieldSetBuilder = e2.c0_2.C();
        boolean done = false;
        while(!done) {
          try {
            int i;
            label100:
            while(!done) {
              // The tag values follow the wire-format key, field number << 3 | wire type: 10 is
              // field 1 length-delimited, and 16 and 24 are fields 2 and 3 as varints. A tag of 0
              // ends the message.
              int it = input.H();
              switch (it) {
                case 0:
                  done = true;
                  break label100;
                case 10:
                  // The path is kept as bytes here and is only turned into a String when getPath()
                  // is called.
                  e2.g_2 pathBytes = input.p();
                  i = this.bitField0 | 1;
                  this.bitField0 = i;
                  this.path = pathBytes;
                  break;
                case 16:
                  i = this.bitField0 | 2;
                  this.bitField0 = i;
                  this.startLine = input.w();
                  break;
                case 24:
                  i = this.bitField0 | 4;
                  this.bitField0 = i;
                  this.startColumn = input.w();
                  break;
                default:
                  // When e0 returns false, reading stops at this tag, just as it does for tag 0.
                  if (!this.e0(input, unknownFieldSetBuilder, extensionRegistry, it))
                    done = true;
              }
            }
          } catch (e2.x_2 protoException) {
            throw protoException.k(this);
          } catch (e2.b0_2 uninitializedException) {
            throw uninitializedException.a().k(this);
          } catch (IOException ioException) {
            throw (new e2.x_2(ioException)).k(this);
          } finally {
            this.i = unknownFieldSetBuilder.a();
            this.Y();
          }
        }
      }

      public boolean hasPath() {
        return (this.bitField0 & 1) != 0;
      }

      /**
       * A cached String is returned directly. Otherwise the stored bytes are decoded with U(), and
       * the field is replaced by the String only when G() returns true; in the other case every
       * call decodes again.
       */
      public String getPath() {
        Object ref = this.path;
        if (ref instanceof String)
          return (String)ref;
        e2.g_2 bs = (e2.g_2)ref;
        String s = bs.U();
        if (bs.G())
          this.path = s;
        return s;
      }

      public boolean hasStartLine() {
        return (this.bitField0 & 0x2) != 0;
      }

      public int getStartLine() {
        return this.startLine;
      }

      public boolean hasStartColumn() {
        return (this.bitField0 & 0x4) != 0;
      }

      public int getStartColumn() {
        return this.startColumn;
      }

      public static Finding getDefaultInstance() {
        return defaultInstance;
      }

      @Override
      public Finding k() {
        return defaultInstance;
      }

      public static final e2.k_2.b_2 getDescriptor() {
        return SchemaLoader.getFindingDescriptor();
      }

      /**
       * The accessor table is looked up on each call with the Finding and FindingBuilder classes,
       * the same pair that FindingBuilder.Z() uses.
       */
      @Override
      protected e2.u_2.f_2 V() {
        return SchemaLoader.getFindingAccessorTable().d(Finding.class, FindingBuilder.class);
      }

      @Override
      public e2.O_2 v() {
        return parser;
      }

      /**
       * Returns this.i, the set that the parsing constructor fills in its finally block.
       */
      @Override
      public final e2.c0_2 n() {
        return this.i;
      }

      /**
       * Finding has no required fields to check, so the first call stores 1 and returns true, and
       * later calls return the memo.
       */
      @Override
      public final boolean w() {
        byte isInitialized = this.memoizedIsInitialized;
        if (isInitialized == 1)
          return true;
        if (isInitialized == 0)
          return false;
        this.memoizedIsInitialized = 1;
        return true;
      }

      /**
       * Writes only the fields whose presence bit is set, in field order 1, 2, 3, and then the
       * unknown fields in this.i. The path goes to i0 as stored, whether String or bytes.
       */
      @Override
      public void t(final e2.i_2 output) throws IOException {
        if ((this.bitField0 & 1) != 0)
          i0(output, 1, this.path);
        if ((this.bitField0 & 2) != 0)
          output.w0(2, this.startLine);
        if ((this.bitField0 & 4) != 0)
          output.w0(3, this.startColumn);
        this.i.t(output);
      }

      /**
       * The inherited h caches the size, with -1 meaning it has not been computed. The first call
       * sums what each present field adds, plus this.i, and stores the total; later calls return
       * the cached value.
       */
      @Override
      public int j() {
        int size = this.h;
        if (size != -1)
          return size;
        size = 0;
        if ((this.bitField0 & 1) != 0)
          size += M(1, this.path);
        if ((this.bitField0 & 2) != 0)
          size += e2.i_2.v(2, this.startLine);
        if ((this.bitField0 & 4) != 0)
          size += e2.i_2.v(3, this.startColumn);
        size += this.i.j();
        this.h = size;
        return size;
      }

      /**
       * Two Findings are equal when each field has the same presence and, where present, the same
       * value, and their unknown fields are equal. So a startLine set to 0 differs from an unset
       * one. Arguments that are not a Finding go to super.equals.
       */
      @Override
      public boolean equals(final Object obj) {
        if (obj == this)
          return true;
        if (!(obj instanceof Finding))
          return super.equals(obj);
        Finding other = (Finding)obj;
        boolean result = true;
        result = (result && hasPath() == other.hasPath());
        if (hasPath())
          result = (result && getPath().equals(other.getPath()));
        result = (result && hasStartLine() == other.hasStartLine());
        if (hasStartLine())
          result = (result && getStartLine() == other.getStartLine());
        result = (result && hasStartColumn() == other.hasStartColumn());
        if (hasStartColumn())
          result = (result && getStartColumn() == other.getStartColumn());
        result = (result && this.i.equals(other.i));
        return result;
      }

      /**
       * The hash starts at 779 plus the descriptor's hash. Each present field then mixes in its
       * number times 37 and its value times 53, and the unknown fields are mixed in times 29. For
       * example, with only startLine = 4 set and descriptor hash d, the result is (((779 + d) * 37
       * + 2) * 53 + 4) * 29 plus the hash of this.i. The result is cached in g, but a result of 0
       * is recomputed on every call because 0 means not cached.
       */
      @Override
      public int hashCode() {
        int hash = this.g;
        if (hash != 0)
          return hash;
        hash = 779 + getDescriptor().hashCode();
        if (hasPath()) {
          hash = hash * 37 + 1;
          hash = hash * 53 + getPath().hashCode();
        }
        if (hasStartLine()) {
          hash = hash * 37 + 2;
          hash = hash * 53 + getStartLine();
        }
        if (hasStartColumn()) {
          hash = hash * 37 + 3;
          hash = hash * 53 + getStartColumn();
        }
        hash = hash * 29 + this.i.hashCode();
        this.g = hash;
        return hash;
      }

      /**
       * Called on the default instance, c() yields an empty builder.
       */
      public static FindingBuilder newBuilder() {
        return defaultInstance.c();
      }

      @Override
      public FindingBuilder p() {
        return newBuilder();
      }

      /**
       * mergeFrom copies only the prototype's present fields and its unknown fields.
       */
      public static FindingBuilder newBuilder(final Finding prototype) {
        return defaultInstance.c().mergeFrom(prototype);
      }

      @Override
      public FindingBuilder c() {
        // Merging the default instance would copy nothing, so a bare builder is returned for it.
        return (this == defaultInstance) ? new FindingBuilder() : (new FindingBuilder()).mergeFrom(this);
      }

      /**
       * Same as c() for an empty builder, except that the new builder is created with the given
       * parent.
       */
      @Override
      protected FindingBuilder b0(final e2.u_2.c_2 parent) {
        return new FindingBuilder(parent);
      }

      /**
       * Mutable counterpart of Finding, with its own presence bits in the same 0x1/0x2/0x4 layout;
       * a() or d() produce a Finding from its current state.
       */
      public static final class FindingBuilder extends e2.u_2.b_2 implements e2.K_2 {
        private int bitField0;
        /**
         * Starts as an empty string, so a built Finding never carries a null path.
         */
        private Object path = "";
        private int startLine;
        private int startColumn;

        @Override
        protected e2.u_2.f_2 Z() {
          // Same accessor-table lookup as Finding.V().
          return SchemaLoader.getFindingAccessorTable().d(Finding.class, FindingBuilder.class);
        }

        private FindingBuilder() {
          initFields();
        }

        private FindingBuilder(final e2.u_2.c_2 parent) {
          super(parent);
          initFields();
        }

        // This message has no nested message fields whose builders would need creating.
        private void initFields() {
          if (e2.u_2.j) {
          }
        }

        @Override
        public e2.k_2.b_2 g() {
          return SchemaLoader.getFindingDescriptor();
        }

        @Override
        public Finding k() {
          return Finding.getDefaultInstance();
        }

        /**
         * Builds through d() and then checks w() on the result; since Finding has no required
         * fields, the throwing branch is not reached for it.
         */
        @Override
        public Finding a() {
          Finding result = d();
          if (!result.w())
            throw e2.a_2.a_3.R(result);
          return result;
        }

        /**
         * The path is copied even when bit 0x1 is clear, but only that bit decides hasPath() on
         * the result. The two ints are copied only together with their bits. For example, builder
         * bits 0x3 give a Finding with bitField0 3 and a startColumn of 0.
         */
        @Override
        public Finding d() {
          Finding result = new Finding(this);
          int bitField0_ = this.bitField0;
          int to_bitField0_ = 0;
          if ((bitField0_ & 0x1) != 0)
            to_bitField0_ |= 0x1;
          result.path = this.path;
          if ((bitField0_ & 0x2) != 0) {
            result.startLine = this.startLine;
            to_bitField0_ |= 0x2;
          }
          if ((bitField0_ & 0x4) != 0) {
            result.startColumn = this.startColumn;
            to_bitField0_ |= 0x4;
          }
          result.bitField0 = to_bitField0_;
          e0();
          return result;
        }

        /**
         * Present fields in other overwrite this builder's values and set their bits, while absent
         * ones leave the existing values alone. A builder holding startLine 5, merged with a
         * Finding holding only startColumn 7, ends with both set. The path is copied as the raw
         * stored object, so bytes stay undecoded. The method returns early for the default
         * instance, since nothing in it is present.
         */
        public FindingBuilder mergeFrom(final Finding other) {
          if (other == Finding.getDefaultInstance())
            return this;
          if (other.hasPath()) {
            this.bitField0 |= 0x1;
            this.path = other.path;
            f0();
          }
          if (other.hasStartLine())
            setStartLine(other.getStartLine());
          if (other.hasStartColumn())
            setStartColumn(other.getStartColumn());
          // Other's unknown fields go to Q, which forwards them to super.d0.
          Q(other.i);
          f0();
          return this;
        }

        /**
         * A Finding argument takes the typed merge above; any other message type falls back to
         * super.B.
         */
        @Override
        public FindingBuilder B(final e2.H_2 other) {
          if (other instanceof Finding)
            return mergeFrom((Finding)other);
          super.B(other);
          return this;
        }

        @Override
        public e2.I_2.a_2 q(final e2.h_2 input, final e2.q_2 extensionRegistry) {
          return H(input, extensionRegistry);
        }

        /**
         * Parses a whole Finding with parser and merges it into this builder. If parsing throws
         * e2.x_2, the Finding returned by e.a() is merged first, so the fields read before the
         * error are kept, and the exception from e.n() then propagates. sneakyThrow lets that
         * checked exception escape a method that declares none.
         */
        @Override
        public FindingBuilder H(final e2.h_2 input,
                                final e2.q_2 extensionRegistry) {
          try {
            Finding parsedMessage = null;
            Finding result;
            try {
              try {
                result = (Finding)Finding.parser.e(input, extensionRegistry);
              } catch (e2.x_2 e) {
                parsedMessage = (Finding)e.a();
                throw e.n();
              }
            } catch (Throwable t) {
              // parsedMessage stays null when the failure was not an e2.x_2, and in that case
              // nothing is merged.
              if (parsedMessage != null)
                mergeFrom(parsedMessage);
              throw t;
            }
            if (result != null)
              mergeFrom(result);
            return this;
          } catch (Throwable t) {
            throw sneakyThrow(t);
          }
        }

        /**
         * The builder reports itself as initialized because Finding has no required fields.
         */
        @Override
        public final boolean w() {
          return true;
        }

        @Override
        public final FindingBuilder Q(final e2.c0_2 unknownFields) {
          return (FindingBuilder)super.d0(unknownFields);
        }

        @Override
        public e2.H_2.a_2 u(final e2.c0_2 unknownFields) {
          return h0(unknownFields);
        }

        @Override
        public final FindingBuilder h0(final e2.c0_2 unknownFields) {
          return (FindingBuilder)super.h0(unknownFields);
        }

        /**
         * The presence bit is set even for 0, so the built message reports hasStartColumn() as
         * true after setStartColumn(0). f0() is called after the change, as in every setter here.
         */
        public FindingBuilder setStartColumn(final int value) {
          this.bitField0 |= 0x4;
          this.startColumn = value;
          f0();
          return this;
        }

        /**
         * Follows the same presence rule as setStartColumn, on bit 0x2.
         */
        public FindingBuilder setStartLine(final int value) {
          this.bitField0 |= 0x2;
          this.startLine = value;
          f0();
          return this;
        }

        @Override
        public FindingBuilder clone() {
          // The copy comes from super.U() and is cast back to this builder type.
          return (FindingBuilder)super.U();
        }

        @Override
        public FindingBuilder h(final e2.k_2.g_2 field, final Object value) {
          return (FindingBuilder)super.T(field, value);
        }

        @Override
        public FindingBuilder b(final e2.k_2.g_2 field, final Object value) {
          return (FindingBuilder)super.g0(field, value);
        }

        // Rethrows a checked exception without declaring it.
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
          throw (T) thrown;
        }
      }
    }

    /**
     * Holds the string fields and each nested Finding in one of two forms: a plain value field, or
     * an e2.V_2 once the matching get...FieldBuilder method has run. For each field only one form
     * is in use, because creating the e2.V_2 nulls the plain field.
     */
    public static final class ScanReportBuilder extends e2.u_2.b_2 implements e2.K_2 {
      private int bitField0;
      /**
       * The string fields start empty rather than null.
       */
      private Object name = "";
      private Object title = "";
      private Object description = "";
      private Object agentVersion = "";
      private e2.V_2 registryFindingBuilder;
      private Finding registryFinding;
      private e2.V_2 macroFindingBuilder;
      private Finding macroFinding;
      private e2.V_2 fileFindingBuilder;
      private Finding fileFinding;
      private e2.V_2 scriptFindingBuilder;
      private Finding scriptFinding;
      private e2.V_2 certificateFindingBuilder;
      private Finding certificateFinding;
      private e2.V_2 heuristicFindingBuilder;
      private Finding heuristicFinding;
      private e2.V_2 urlFindingBuilder;
      private Finding urlFinding;
      private e2.V_2 signatureFindingBuilder;
      private Finding signatureFinding;
      private e2.V_2 behaviorFindingBuilder;
      private Finding behaviorFinding;
      private e2.V_2 processFindingBuilder;
      private Finding processFinding;
      private e2.V_2 driverFindingBuilder;
      private Finding driverFinding;
      private e2.V_2 bootFindingBuilder;
      private Finding bootFinding;
      private e2.V_2 sandboxFindingBuilder;
      private Finding sandboxFinding;
      private e2.V_2 emailFindingBuilder;
      private Finding emailFinding;
      private e2.V_2 memoryFindingBuilder;
      private Finding memoryFinding;
      private e2.V_2 archiveFindingBuilder;
      private Finding archiveFinding;
      private e2.V_2 networkFindingBuilder;
      private Finding networkFinding;
      private e2.V_2 cloudFindingBuilder;
      private Finding cloudFinding;
      /**
       * statusField and status follow the same builder-or-value pairing as the Finding fields, but
       * hold an ImageSource.
       */
      private e2.V_2 statusField;
      private ImageSource status;

      @Override
      protected e2.u_2.f_2 Z() {
        return SchemaLoader.getScanReportAccessorTable().d(ScanReport.class, ScanReportBuilder.class);
      }

      /**
       * Creates the e2.V_2 at most once, seeded from the current value (the default instance if
       * unset) together with X() and c0(). The plain field is then cleared, so later reads go
       * through the e2.V_2. Each get...FieldBuilder method below follows this pattern for its own
       * pair.
       */
      private e2.V_2 getRegistryFindingFieldBuilder() {
        if (this.registryFindingBuilder == null) {
          this.registryFindingBuilder = new e2.V_2(getRegistryFinding(), this.X(), this.c0());
          this.registryFinding = null;
        }
        return this.registryFindingBuilder;
      }

      private e2.V_2 getMacroFindingFieldBuilder() {
        if (this.macroFindingBuilder == null) {
          this.macroFindingBuilder = new e2.V_2(getMacroFinding(), this.X(), this.c0());
          this.macroFinding = null;
        }
        return this.macroFindingBuilder;
      }

      private e2.V_2 getFileFindingFieldBuilder() {
        if (this.fileFindingBuilder == null) {
          this.fileFindingBuilder = new e2.V_2(getFileFinding(), this.X(), this.c0());
          this.fileFinding = null;
        }
        return this.fileFindingBuilder;
      }

      private e2.V_2 getScriptFindingFieldBuilder() {
        if (this.scriptFindingBuilder == null) {
          this.scriptFindingBuilder = new e2.V_2(getScriptFinding(), this.X(), this.c0());
          this.scriptFinding = null;
        }
        return this.scriptFindingBuilder;
      }

      private e2.V_2 getCertificateFindingFieldBuilder() {
        if (this.certificateFindingBuilder == null) {
          this.certificateFindingBuilder = new e2.V_2(getCertificateFinding(), this.X(), this.c0());
          this.certificateFinding = null;
        }
        return this.certificateFindingBuilder;
      }

      private e2.V_2 getHeuristicFindingFieldBuilder() {
        if (this.heuristicFindingBuilder == null) {
          this.heuristicFindingBuilder = new e2.V_2(getHeuristicFinding(), this.X(), this.c0());
          this.heuristicFinding = null;
        }
        return this.heuristicFindingBuilder;
      }

      private e2.V_2 getUrlFindingFieldBuilder() {
        if (this.urlFindingBuilder == null) {
          this.urlFindingBuilder = new e2.V_2(getUrlFinding(), this.X(), this.c0());
          this.urlFinding = null;
        }
        return this.urlFindingBuilder;
      }

      private e2.V_2 getSignatureFindingFieldBuilder() {
        if (this.signatureFindingBuilder == null) {
          this.signatureFindingBuilder = new e2.V_2(getSignatureFinding(), this.X(), this.c0());
          this.signatureFinding = null;
        }
        return this.signatureFindingBuilder;
      }

      private e2.V_2 getBehaviorFindingFieldBuilder() {
        if (this.behaviorFindingBuilder == null) {
          this.behaviorFindingBuilder = new e2.V_2(getBehaviorFinding(), this.X(), this.c0());
          this.behaviorFinding = null;
        }
        return this.behaviorFindingBuilder;
      }

      private e2.V_2 getProcessFindingFieldBuilder() {
        if (this.processFindingBuilder == null) {
          this.processFindingBuilder = new e2.V_2(getProcessFinding(), this.X(), this.c0());
          this.processFinding = null;
        }
        return this.processFindingBuilder;
      }

      private e2.V_2 getDriverFindingFieldBuilder() {
        if (this.driverFindingBuilder == null) {
          this.driverFindingBuilder = new e2.V_2(getDriverFinding(), this.X(), this.c0());
          this.driverFinding = null;
        }
        return this.driverFindingBuilder;
      }

      private e2.V_2 getBootFindingFieldBuilder() {
        if (this.bootFindingBuilder == null) {
          this.bootFindingBuilder = new e2.V_2(getBootFinding(), this.X(), this.c0());
          this.bootFinding = null;
        }
        return this.bootFindingBuilder;
      }

      private e2.V_2 getSandboxFindingFieldBuilder() {
        if (this.sandboxFindingBuilder == null) {
          this.sandboxFindingBuilder = new e2.V_2(getSandboxFinding(), this.X(), this.c0());
          this.sandboxFinding = null;
        }
        return this.sandboxFindingBuilder;
      }

      private e2.V_2 getEmailFindingFieldBuilder() {
        if (this.emailFindingBuilder == null) {
          this.emailFindingBuilder = new e2.V_2(getEmailFinding(), this.X(), this.c0());
          this.emailFinding = null;
        }
        return this.emailFindingBuilder;
      }

      private e2.V_2 getMemoryFindingFieldBuilder() {
        if (this.memoryFindingBuilder == null) {
          this.memoryFindingBuilder = new e2.V_2(getMemoryFinding(), this.X(), this.c0());
          this.memoryFinding = null;
        }
        return this.memoryFindingBuilder;
      }

      private e2.V_2 getArchiveFindingFieldBuilder() {
        if (this.archiveFindingBuilder == null) {
          this.archiveFindingBuilder = new e2.V_2(getArchiveFinding(), this.X(), this.c0());
          this.archiveFinding = null;
        }
        return this.archiveFindingBuilder;
      }

      private e2.V_2 getNetworkFindingFieldBuilder() {
        if (this.networkFindingBuilder == null) {
          this.networkFindingBuilder = new e2.V_2(getNetworkFinding(), this.X(), this.c0());
          this.networkFinding = null;
        }
        return this.networkFindingBuilder;
      }

      private e2.V_2 getCloudFindingFieldBuilder() {
        if (this.cloudFindingBuilder == null) {
          this.cloudFindingBuilder = new e2.V_2(getCloudFinding(), this.X(), this.c0());
          this.cloudFinding = null;
        }
        return this.cloudFindingBuilder;
      }

      /**
       * The e2.V_2 is seeded from getStatus() rather than from a Finding, and status is cleared in
       * the same way.
       */
      private e2.V_2 getStatusFieldBuilder() {
        if (this.statusField == null) {
          this.statusField = new e2.V_2(getStatus(), this.X(), this.c0());
          this.status = null;
        }
        return this.statusField;
      }

      /**
       * When the static flag e2.u_2.j is true, all nineteen field builders are created up front,
       * so every nested value is read through its e2.V_2 from the start. Otherwise each one is
       * created on its first request.
       */
      private void initFields() {
        if (e2.u_2.j) {
          getRegistryFindingFieldBuilder();
          getMacroFindingFieldBuilder();
          getFileFindingFieldBuilder();
          getScriptFindingFieldBuilder();
          getCertificateFindingFieldBuilder();
          getHeuristicFindingFieldBuilder();
          getUrlFindingFieldBuilder();
          getSignatureFindingFieldBuilder();
          getBehaviorFindingFieldBuilder();
          getProcessFindingFieldBuilder();
          getDriverFindingFieldBuilder();
          getBootFindingFieldBuilder();
          getSandboxFindingFieldBuilder();
          getEmailFindingFieldBuilder();
          getMemoryFindingFieldBuilder();
          getArchiveFindingFieldBuilder();
          getNetworkFindingFieldBuilder();
          getCloudFindingFieldBuilder();
          getStatusFieldBuilder();
        }
      }

      /**
       * Reads from the e2.V_2 when one exists, otherwise the plain value, otherwise the shared
       * empty Finding, so it never returns null. The Finding getters that follow use the same
       * order for their own pairs.
       */
      public Finding getRegistryFinding() {
        if (this.registryFindingBuilder == null) {
          if (this.registryFinding == null)
            return Finding.getDefaultInstance();
          return this.registryFinding;
        }
        return (Finding)this.registryFindingBuilder.e();
      }

      public Finding getFileFinding() {
        if (this.fileFindingBuilder == null) {
          if (this.fileFinding == null)
            return Finding.getDefaultInstance();
          return this.fileFinding;
        }
        return (Finding)this.fileFindingBuilder.e();
      }

      public Finding getUrlFinding() {
        if (this.urlFindingBuilder == null) {
          if (this.urlFinding == null)
            return Finding.getDefaultInstance();
          return this.urlFinding;
        }
        return (Finding)this.urlFindingBuilder.e();
      }

      public Finding getSignatureFinding() {
        if (this.signatureFindingBuilder == null) {
          if (this.signatureFinding == null)
            return Finding.getDefaultInstance();
          return this.signatureFinding;
        }
        return (Finding)this.signatureFindingBuilder.e();
      }

      public Finding getMacroFinding() {
        if (this.macroFindingBuilder == null) {
          if (this.macroFinding == null)
            return Finding.getDefaultInstance();
          return this.macroFinding;
        }
        return (Finding)this.macroFindingBuilder.e();
      }

      public Finding getScriptFinding() {
        if (this.scriptFindingBuilder == null) {
          if (this.scriptFinding == null)
            return Finding.getDefaultInstance();
          return this.scriptFinding;
        }
        return (Finding)this.scriptFindingBuilder.e();
      }

      public Finding getHeuristicFinding() {
        if (this.heuristicFindingBuilder == null) {
          if (this.heuristicFinding == null)
            return Finding.getDefaultInstance();
          return this.heuristicFinding;
        }
        return (Finding)this.heuristicFindingBuilder.e();
      }

      public Finding getBehaviorFinding() {
        if (this.behaviorFindingBuilder == null) {
          if (this.behaviorFinding == null)
            return Finding.getDefaultInstance();
          return this.behaviorFinding;
        }
        return (Finding)this.behaviorFindingBuilder.e();
      }

      public Finding getProcessFinding() {
        if (this.processFindingBuilder == null) {
          if (this.processFinding == null)
            return Finding.getDefaultInstance();
          return this.processFinding;
        }
        return (Finding)this.processFindingBuilder.e();
      }

      public Finding getCertificateFinding() {
        if (this.certificateFindingBuilder == null) {
          if (this.certificateFinding == null)
            return Finding.getDefaultInstance();
          return this.certificateFinding;
        }
        return (Finding)this.certificateFindingBuilder.e();
      }

      /**
       * Once getArchiveFindingFieldBuilder has run, archiveFinding is null and the value comes
       * only from archiveFindingBuilder.e().
       */
      public Finding getArchiveFinding() {
        if (this.archiveFindingBuilder == null) {
          if (this.archiveFinding == null)
            return Finding.getDefaultInstance();
          return this.archiveFinding;
        }
        return (Finding)this.archiveFindingBuilder.e();
      }

      public Finding getNetworkFinding() {
        if (this.networkFindingBuilder == null) {
          if (this.networkFinding == null)
            return Finding.getDefaultInstance();
          return this.networkFinding;
        }
        return (Finding)this.networkFindingBuilder.e();
      }

      /**
       * Before any value or e2.V_2 exists for this field, the result is
       * Finding.getDefaultInstance(), the same object that k() returns on a Finding.
       */
      public Finding getCloudFinding() {
        if (this.cloudFindingBuilder == null) {
          if (this.cloudFinding == null)
            return Finding.getDefaultInstance();
          return this.cloudFinding;
        }
        return (Finding)this.cloudFindingBuilder.e();
      }
    }
  }
}
