/*
 * Defines three message value types and the static descriptor data they share: LocaleInfo, which
 * holds a code, a best name and a nested DateFormatPattern; DateFormatPattern, which holds one
 * pattern string; and LocalizedName, which holds a code and a local name. Incoming data goes
 * through each class's PARSER into a private parse constructor, which fills the fields and sets a
 * presence bit in bitField0_ for each field it sees. The writer t(), the size j(), equals and
 * hashCode all read those bits, so only fields that are present are written, counted or compared.
 * Each message has a nested builder that collects fields, merges other messages or parsed input
 * into itself, and produces a new message through d() or a(). The outer static block fills the
 * descriptors and field tables before any getter returns them, and each class reaches them through
 * the package-level getters at the bottom.
 */
package app.proto;

import java.io.IOException;

/**
 * Acts as the holder for the three nested message classes and for the static descriptor fields
 * that their getDescriptor, V() and Z() methods read.
 */
public abstract class LocaleDataProto {

    /**
     * Immutable message whose presence bits are 1 for code_, 2 for bestName_ and 4 for the nested
     * DateFormatPattern, which is stored in countryBasedFormatting_ and exposed as
     * hasDateFormat/getDateFormat.
     */
    public static final class LocaleInfo
            extends e2.u_2
            implements e2.K_2 {

        /**
         * Used by LocaleInfoBuilder.d(), which creates the shell here and then assigns the fields
         * and bits directly.
         */
        private LocaleInfo(e2.u_2.b_2 builder) {
          super(builder);
        }
        /**
         * Starts both strings empty with no presence bits set; DEFAULT_INSTANCE and the parse
         * constructor both begin from this state.
         */
        private LocaleInfo() {
          code_ = "";
          bestName_ = "";
        }

        /**
         * Reads tags from input until the stream ends, storing each known field and keeping
         * unrecognised tags in unknownFields.
         */
        private LocaleInfo(e2.h_2 input, e2.q_2 extensionRegistry)
                throws e2.x_2 {
          this();
          // The registry is checked before any input is read, so a null argument fails with
          // NullPointerException and no field is touched.
          if (extensionRegistry == null) {
            throw new NullPointerException();
          }
          // Collects every tag that no case below claims; the finally block stores the result in i
          // whether or not parsing succeeds.
          e2.c0_2.b_2 unknownFields = e2.c0_2.C();
          try {
            boolean done = false;
            while (!done) {
              // Each loop pass reads one tag; the loop stops on tag 0 or when e0 returns false for
              // a tag it cannot take.
              int tag = input.H();
              switch (tag) {
                case 0:
                  done = true;
                  break;
                // Tag 10 goes with number 1, the number t() writes code_ under; the raw e2.g_2 is
                // kept as is and turned into a String only when getCode runs.
                case 10: {
                  e2.g_2 bs = input.p();
                  bitField0_ |= 0x00000001;
                  code_ = bs;
                  break;
                }
                // Tag 18 goes with number 2, the number used for bestName_ in t() and j().
                case 18: {
                  e2.g_2 bs = input.p();
                  bitField0_ |= 0x00000002;
                  bestName_ = bs;
                  break;
                }
                // Tag 26 goes with number 3, the nested DateFormatPattern, read through that
                // class's own PARSER.
                case 26: {
                  app.proto.LocaleDataProto.DateFormatPattern.DateFormatPatternBuilder subBuilder = null;
                  // When the field was already read once, the new value is merged into the old one
                  // rather than replacing it: a first pattern "A" followed by a second occurrence
                  // with no pattern still yields "A", because DateFormatPatternBuilder.mergeFrom
                  // only overwrites fields present in the newer message.
                  if (((bitField0_ & 0x00000004) != 0)) {
                    subBuilder = countryBasedFormatting_.c();
                  }
                  countryBasedFormatting_ = (app.proto.LocaleDataProto.DateFormatPattern) input.y(
                          app.proto.LocaleDataProto.DateFormatPattern.PARSER, extensionRegistry);
                  if (subBuilder != null) {
                    subBuilder.mergeFrom(countryBasedFormatting_);
                    countryBasedFormatting_ = subBuilder.d();
                  }
                  bitField0_ |= 0x00000004;
                  break;
                }
                // A false result from e0 ends the loop just as tag 0 does, leaving the fields read
                // so far in place.
                default: {
                  if (!e0(input, unknownFields, extensionRegistry, tag)) {
                    done = true;
                  }
                  break;
                }
              }
            }
          } catch (e2.x_2 e) {
            // A caught e2.x_2 and a wrapped IOException both leave as an e2.x_2 passed through
            // k(this); an e2.b0_2 is first converted through a().
            throw e.k(this);
          } catch (e2.b0_2 e) {
            throw e.a().k(this);
          } catch (IOException e) {
            throw new e2.x_2(e).k(this);
          } finally {
            // Running in finally means the unknown fields are stored and Y() is called even on the
            // exception paths above.
            this.i = unknownFields.a();
            Y();
          }
        }

        /**
         * Reads the outer class's static field, so calling this also ensures the outer static
         * block has run.
         */
        public static final e2.k_2.b_2 getDescriptor() {
          return LocaleDataProto.getLocaleInfoDescriptor();
        }

        /**
         * Binds the shared LocaleInfo field table to this class and its builder class.
         */
        @Override
        protected e2.u_2.f_2 V() {
          return LocaleDataProto.getLocaleInfoFieldTable().d(
                  LocaleInfo.class, app.proto.LocaleDataProto.LocaleInfo.LocaleInfoBuilder.class);
        }

        /**
         * Presence bits checked by every has method, by t(), j(), equals and hashCode; a set bit
         * counts as present even when the stored string is empty.
         */
        private int bitField0_;

        /**
         * Holds either a String or the raw e2.g_2 read by the parser; volatile makes the String
         * swapped in by getCode visible to other threads.
         */
        @SuppressWarnings("serial")
        private volatile Object code_;
        public boolean hasCode() {
          return ((bitField0_ & 0x00000001) != 0);
        }
        /**
         * Returns a stored String directly, or converts the stored e2.g_2 through U() on each call
         * until the cache condition below holds.
         */
        public String getCode() {
          Object ref = code_;
          if (ref instanceof String) {
            return (String) ref;
          } else {
            e2.g_2 bs = (e2.g_2) ref;
            String s = bs.U();
            // The converted String replaces the stored bytes only when bs.G() returns true;
            // otherwise later calls convert again and still return an equal String.
            if (bs.G()) {
              code_ = s;
            }
            return s;
          }
        }

        /**
         * Same dual String/e2.g_2 storage as code_, filled from tag 18 and read through
         * getBestName.
         */
        @SuppressWarnings("serial")
        private volatile Object bestName_;
        public boolean hasBestName() {
          return ((bitField0_ & 0x00000002) != 0);
        }
        /**
         * Converts lazily in the same way as getCode, caching only when bs.G() is true.
         */
        public String getBestName() {
          Object ref = bestName_;
          if (ref instanceof String) {
            return (String) ref;
          } else {
            e2.g_2 bs = (e2.g_2) ref;
            String s = bs.U();
            if (bs.G()) {
              bestName_ = s;
            }
            return s;
          }
        }

        /**
         * Null until a date format is parsed or built in; hasDateFormat relies on bit 4, not on
         * this reference.
         */
        private DateFormatPattern countryBasedFormatting_;
        public boolean hasDateFormat() {
          return ((bitField0_ & 0x00000004) != 0);
        }

        /**
         * Never returns null: an absent value yields the shared DateFormatPattern default
         * instance, which equals, hashCode and t() can use safely.
         */
        public DateFormatPattern getDateFormat() {
          return countryBasedFormatting_ == null ? DateFormatPattern.getDefaultInstance() : countryBasedFormatting_;
        }

        /**
         * -1 means not yet checked and 1 means checked; the only assignment in this class stores
         * 1.
         */
        private byte memoizedIsInitialized = -1;

        /**
         * With no required fields to check, the first call stores 1 and every call returns true.
         */
        @Override
        public final boolean w() {
          byte isInitialized = memoizedIsInitialized;
          if (isInitialized == 1) {
            return true;
          }
          if (isInitialized == 0) {
            return false;
          }

          memoizedIsInitialized = 1;
          return true;
        }

        /**
         * Returns the unknown-field set stored by the parse constructor or carried over from the
         * builder.
         */
        @Override
        public final e2.c0_2 n() {
          return i;
        }

        /**
         * Writes the present fields in number order 1, 2, 3 and then the unknown fields, so a
         * parse followed by a write keeps tags the parser did not recognise.
         */
        @Override
        public void t(e2.i_2 output)
                throws IOException {
          if (((bitField0_ & 0x00000001) != 0)) {
              e2.u_2.i0(output, 1, code_);
          }
          if (((bitField0_ & 0x00000002) != 0)) {
              e2.u_2.i0(output, 2, bestName_);
          }
          if (((bitField0_ & 0x00000004) != 0)) {
            // Goes through getDateFormat so a set bit with a null reference still writes the
            // default instance instead of failing.
            output.A0(3, getDateFormat());
          }
          i.t(output);
        }

        /**
         * A cached size in h other than -1 is returned at once; otherwise the size is summed from
         * the present fields and stored back in h.
         */
        @Override
        public int j() {
          int size = h;
          if (size != -1) return size;

          // With only code present, for example, the result is M(1, code_) plus i.j(); absent
          // fields add nothing.
          size = 0;
          if (((bitField0_ & 0x00000001) != 0)) {
            size += e2.u_2.M(1, code_);
          }
          if (((bitField0_ & 0x00000002) != 0)) {
            size += e2.u_2.M(2, bestName_);
          }
          if (((bitField0_ & 0x00000004) != 0)) {
            size += e2.i_2.E(3, getDateFormat());
          }
          size += i.j();
          h = size;
          return size;
        }

        /**
         * Two LocaleInfo values are equal when the same fields are present, the present fields
         * match, and the unknown fields match; any other type is handed to super.equals.
         */
        @Override
        public boolean equals(final Object obj) {
          if (obj == this) {
            return true;
          }
          if (!(obj instanceof app.proto.LocaleDataProto.LocaleInfo)) {
            return super.equals(obj);
          }
          app.proto.LocaleDataProto.LocaleInfo other = (app.proto.LocaleDataProto.LocaleInfo) obj;

          // Presence is compared before value: one message with code "" and bit 1 set and another
          // with no code differ, even though getCode returns "" for both.
          if (hasCode() != other.hasCode()) return false;
          if (hasCode()) {
            if (!getCode()
                .equals(other.getCode())) return false;
          }
          if (hasBestName() != other.hasBestName()) return false;
          if (hasBestName()) {
            if (!getBestName()
                .equals(other.getBestName())) return false;
          }
          if (hasDateFormat() != other.hasDateFormat()) return false;
          if (hasDateFormat()) {
            if (!getDateFormat()
                    .equals(other.getDateFormat())) return false;
          }
          if (!i.equals(other.i)) return false;
          return true;
        }

        /**
         * The hash is cached in g, and 0 means not yet computed, so a hash that works out to
         * exactly 0 is recomputed on each call.
         */
        @Override
        public int hashCode() {
          if (g != 0) return g;
          int hash = 41;
          hash = (int) (19L * hash + getDescriptor().hashCode());
          if (hasCode()) {
            // Each present field mixes in its number and then its value: starting from h, code
            // gives 37*h+1 and then 53 times that plus the code's hash, each step done in long and
            // cut back to int.
            hash = (int) (37L * hash + 1);
            hash = (int) (53L * hash + getCode().hashCode());
          }
          if (hasBestName()) {
            hash = (int) (37L * hash + 2);
            hash = (int) (53L * hash + getBestName().hashCode());
          }
          if (hasDateFormat()) {
            hash = (int) (37L * hash + 3);
            hash = (int) (53L * hash + getDateFormat().hashCode());
          }
          hash = (int) (29L * hash + i.hashCode());
          g = hash;
          return hash;
        }

        /**
         * Shared instance with no presence bits set; builders and getters compare against it by
         * identity.
         */
        public static app.proto.LocaleDataProto.LocaleInfo getDefaultInstance() {
          return DEFAULT_INSTANCE;
        }

        /**
         * Built in the static initializer from the no-argument constructor, so its strings are
         * empty and countryBasedFormatting_ is null.
         */
        private static final app.proto.LocaleDataProto.LocaleInfo DEFAULT_INSTANCE;
        static {
          DEFAULT_INSTANCE = new app.proto.LocaleDataProto.LocaleInfo();
        }

        /**
         * Each e() call runs the parse constructor, so every parse yields a new LocaleInfo.
         */
        public static final e2.O_2 PARSER =
                new e2.c_2() {
                  @Override
                  public app.proto.LocaleDataProto.LocaleInfo e(e2.h_2 input,
                                                             e2.q_2 extensionRegistry)
                          throws e2.x_2 {
                    return new app.proto.LocaleDataProto.LocaleInfo(input, extensionRegistry);
                  }
                };

        /**
         * Exposes the static PARSER through the instance method the base class calls.
         */
        @Override
        public e2.O_2 v() {
          return PARSER;
        }

        @Override
        public app.proto.LocaleDataProto.LocaleInfo k() {
          return DEFAULT_INSTANCE;
        }

        /**
         * Returns a new empty builder; it is not seeded from this message's fields.
         */
        @Override
        public app.proto.LocaleDataProto.LocaleInfo.LocaleInfoBuilder p() {
          return newBuilder();
        }
        public static app.proto.LocaleDataProto.LocaleInfo.LocaleInfoBuilder newBuilder() {
          return DEFAULT_INSTANCE.c();
        }

        /**
         * The default instance yields an empty builder, and any other instance yields a builder
         * already merged from its own fields.
         */
        @Override
        public app.proto.LocaleDataProto.LocaleInfo.LocaleInfoBuilder c() {
          return this == DEFAULT_INSTANCE ? new app.proto.LocaleDataProto.LocaleInfo.LocaleInfoBuilder() : new app.proto.LocaleDataProto.LocaleInfo.LocaleInfoBuilder().mergeFrom(this);
        }

        /**
         * Creates a builder attached to the given parent through the parent-taking constructor.
         */
        @Override
        protected app.proto.LocaleDataProto.LocaleInfo.LocaleInfoBuilder b0(
                e2.u_2.c_2 parent) {
          return new app.proto.LocaleDataProto.LocaleInfo.LocaleInfoBuilder(parent);
        }

        /**
         * Mutable counterpart of LocaleInfo with the same bit layout; the date format is held
         * either in countryBasedFormatting_ or, once created, in countryBasedFormattingBuilder_.
         */
        public static final class LocaleInfoBuilder extends
                e2.u_2.b_2 implements e2.K_2 {

            private int bitField0_;
            private Object code_ = "";
            private Object bestName_ = "";
            /**
             * Plain holder for the date format until getDateFormatFieldBuilder moves the value
             * into the field builder and sets this back to null.
             */
            private app.proto.LocaleDataProto.DateFormatPattern countryBasedFormatting_;
            /**
             * Null until getDateFormatFieldBuilder creates it; once set, getDateFormat,
             * mergeDateFormat and d() all go through it.
             */
            private e2.V_2
                    countryBasedFormattingBuilder_;

            /**
             * Hands the base builder the same field table that LocaleInfo.V() uses, bound to the
             * message and builder classes.
             */
            @Override
            protected e2.u_2.f_2 Z() {
                return LocaleDataProto.getLocaleInfoFieldTable().d(
                        LocaleInfo.class, app.proto.LocaleDataProto.LocaleInfo.LocaleInfoBuilder.class);
            }

            /**
             * Used by newBuilder and c(); field-builder creation depends on the static flag
             * checked below.
             */
            private LocaleInfoBuilder () {
                maybeForceBuilderInitialization();
            }

            private LocaleInfoBuilder(e2.u_2.c_2 parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            /**
             * Only when the static flag e2.u_2.j is true is the date-format field builder created
             * at construction; otherwise it is created on first need.
             */
            private void maybeForceBuilderInitialization() {
                if (e2.u_2.j) {
                    getDateFormatFieldBuilder();
                }
            }

            /**
             * Returns the same LocaleInfo descriptor as the message class.
             */
            @Override
            public e2.k_2.b_2 g() {
                return app.proto.LocaleDataProto.getLocaleInfoDescriptor();
            }

            @Override
            public app.proto.LocaleDataProto.LocaleInfo k() {
                return app.proto.LocaleDataProto.LocaleInfo.getDefaultInstance();
            }

            /**
             * Builds through d() and then checks w(); since LocaleInfo.w() always returns true,
             * the exception branch is never taken here.
             */
            @Override
            public app.proto.LocaleDataProto.LocaleInfo a() {
                app.proto.LocaleDataProto.LocaleInfo result = d();
                if (!result.w()) {
                    throw e2.a_2.a_3.R(result);
                }
                return result;
            }

            /**
             * Copies each builder field into a new LocaleInfo and carries over only the presence
             * bits that are set here.
             */
            @Override
            public app.proto.LocaleDataProto.LocaleInfo d() {
                app.proto.LocaleDataProto.LocaleInfo result = new app.proto.LocaleDataProto.LocaleInfo(this);
                int from_bitField0_ = bitField0_;
                int to_bitField0_ = 0;
                if (((from_bitField0_ & 0x00000001) != 0)) {
                    to_bitField0_ |= 0x00000001;
                }
                // The strings are copied whether or not their bit is set; the presence bit alone
                // decides what hasCode and hasBestName report on the result.
                result.code_ = code_;
                if (((from_bitField0_ & 0x00000002) != 0)) {
                    to_bitField0_ |= 0x00000002;
                }
                result.bestName_ = bestName_;
                if (((from_bitField0_ & 0x00000004) != 0)) {
                    // Takes the plain value when no field builder exists, otherwise asks the field
                    // builder with b().
                    if (countryBasedFormattingBuilder_ == null) {
                        result.countryBasedFormatting_ = countryBasedFormatting_;
                    } else {
                        result.countryBasedFormatting_ = (app.proto.LocaleDataProto.DateFormatPattern) countryBasedFormattingBuilder_.b();
                    }
                    to_bitField0_ |= 0x00000004;
                }
                result.bitField0_ = to_bitField0_;
                // Called after the result is fully assembled; the built message is returned in
                // either case.
                e0();
                return result;
            }

            /**
             * Delegates to super.U() and narrows the return type to this builder class.
             */
            @Override
            public app.proto.LocaleDataProto.LocaleInfo.LocaleInfoBuilder clone() {
                return (app.proto.LocaleDataProto.LocaleInfo.LocaleInfoBuilder) super.U();
            }

            /**
             * Hands the descriptor-based field assignment to super.T and narrows the return type
             * so chained calls keep the LocaleInfoBuilder type.
             */
            @Override
            public app.proto.LocaleDataProto.LocaleInfo.LocaleInfoBuilder h(e2.k_2.g_2 field,
                                                                            Object value) {
                return (app.proto.LocaleDataProto.LocaleInfo.LocaleInfoBuilder) super.T(field, value);
            }

            /**
             * Same narrowing wrapper around super.g0 for the second descriptor-based field method.
             */
            @Override
            public app.proto.LocaleDataProto.LocaleInfo.LocaleInfoBuilder b(e2.k_2.g_2 field,
                                                                            Object value) {
                return (app.proto.LocaleDataProto.LocaleInfo.LocaleInfoBuilder) super.g0(field, value);
            }

            /**
             * A LocaleInfo argument takes the typed mergeFrom below; any other message goes to the
             * generic super.B.
             */
            @Override
            public app.proto.LocaleDataProto.LocaleInfo.LocaleInfoBuilder B(e2.H_2 other) {
                if (other instanceof app.proto.LocaleDataProto.LocaleInfo) {
                    return mergeFrom((LocaleInfo) other);
                } else {
                    super.B(other);
                    return this;
                }
            }

            /**
             * Copies each field present in other: strings overwrite, while the date format is
             * merged field by field and unknown fields are added through Q.
             */
            public app.proto.LocaleDataProto.LocaleInfo.LocaleInfoBuilder mergeFrom(app.proto.LocaleDataProto.LocaleInfo other) {
                // The identity check skips the default instance, which has no present fields;
                // another empty instance still takes the full path but changes only the unknown
                // fields.
                if (other == app.proto.LocaleDataProto.LocaleInfo.getDefaultInstance()) return this;
                if (other.hasCode()) {
                    code_ = other.code_;
                    bitField0_ |= 0x00000001;
                    // f0() runs after each change, and again at the end of the merge.
                    f0();
                }
                if (other.hasBestName()) {
                    bestName_ = other.bestName_;
                    bitField0_ |= 0x00000002;
                    f0();
                }
                if (other.hasDateFormat()) {
                    // Merging rather than replacing keeps a pattern already held here when other's
                    // nested value has none.
                    mergeDateFormat(other.getDateFormat());
                }
                Q(other.i);
                f0();
                return this;
            }

            /**
             * Reports true without checking anything, since this message has no required fields.
             */
            @Override
            public final boolean w() {
                return true;
            }

            /**
             * Delegates to H so both entry points parse and merge in the same way.
             */
            @Override
            public e2.I_2.a_2 q(e2.h_2 input, e2.q_2 extensionRegistry) {
                return H(input, extensionRegistry);
            }

            /**
             * Parses a complete LocaleInfo from input with PARSER and merges it into this builder.
             */
            @Override
            public app.proto.LocaleDataProto.LocaleInfo.LocaleInfoBuilder H(e2.h_2 input,
                                                                            e2.q_2 extensionRegistry) {
                try {
                    app.proto.LocaleDataProto.LocaleInfo parsedMessage = null;
                    try {
                        parsedMessage = (app.proto.LocaleDataProto.LocaleInfo) app.proto.LocaleDataProto.LocaleInfo.PARSER.e(input, extensionRegistry);
                    } catch (e2.x_2 e) {
                        // On failure, the message carried by the exception through e.a() is kept
                        // so the finally block can merge whatever was read before the error.
                        parsedMessage = (app.proto.LocaleDataProto.LocaleInfo) e.a();
                        throw e.n();
                    } finally {
                        // The merge runs on both the success and the failure path, so a failed
                        // parse can still leave partial fields in this builder.
                        if (parsedMessage != null) {
                            mergeFrom(parsedMessage);
                        }
                    }
                    return this;
                } catch (Throwable t) {
                    // Any throwable, checked or not, leaves unchanged through sneakyThrow, so H
                    // needs no throws clause.
                    throw sneakyThrow(t);
                }
            }

            /**
             * Narrowing wrapper around super.d0; note that Q and h0 reach different super methods
             * (d0 and h0).
             */
            @Override
            public final app.proto.LocaleDataProto.LocaleInfo.LocaleInfoBuilder Q(final e2.c0_2 unknownFields) {
                return (app.proto.LocaleDataProto.LocaleInfo.LocaleInfoBuilder) super.d0(unknownFields);
            }

            /**
             * Interface-typed entry point that forwards to h0.
             */
            @Override
            public e2.H_2.a_2 u(e2.c0_2 unknownFields) {
                return h0(unknownFields);
            }

            @Override
            public final app.proto.LocaleDataProto.LocaleInfo.LocaleInfoBuilder h0(final e2.c0_2 unknownFields) {
                return (app.proto.LocaleDataProto.LocaleInfo.LocaleInfoBuilder) super.h0(unknownFields);
            }

            /**
             * Like the message getter, never returns null while no field builder exists; after
             * that it returns the field builder's e() value.
             */
            public DateFormatPattern getDateFormat() {
                if (countryBasedFormattingBuilder_ == null) {
                    return countryBasedFormatting_ == null ? DateFormatPattern.getDefaultInstance() : countryBasedFormatting_;
                } else {
                    return (DateFormatPattern) countryBasedFormattingBuilder_.e();
                }
            }

            /**
             * Merges value into the current date format: a held pattern "A" merged with a value
             * whose pattern is "B" becomes "B", while merging a value with no pattern keeps "A".
             */
            public LocaleInfoBuilder mergeDateFormat(DateFormatPattern value) {
                if (countryBasedFormattingBuilder_ == null) {
                    // A field-by-field merge happens only when a non-default value is already
                    // held; otherwise value is stored as is.
                    if (((bitField0_ & 0x00000004) != 0)
                            && countryBasedFormatting_ != null
                            && countryBasedFormatting_ != app.proto.LocaleDataProto.DateFormatPattern.getDefaultInstance()) {
                        countryBasedFormatting_ = app.proto.LocaleDataProto.DateFormatPattern.newBuilder(countryBasedFormatting_).mergeFrom(value).d();
                    } else {
                        countryBasedFormatting_ = value;
                    }
                    f0();
                } else {
                    // Once a field builder exists, the merge is left to its f() so that the
                    // builder stays the only holder.
                    countryBasedFormattingBuilder_.f(value);
                }
                // Bit 4 is set on both paths, so hasDateFormat on the built message is true even
                // if value was the default instance.
                bitField0_ |= 0x00000004;
                return this;
            }

            /**
             * Creates the field builder once, seeded with the current value from getDateFormat and
             * with X() and c0(), and returns the same instance on later calls.
             */
            private e2.V_2
            getDateFormatFieldBuilder() {
                if (countryBasedFormattingBuilder_ == null) {
                    countryBasedFormattingBuilder_ = new e2.V_2(getDateFormat(), X(), c0());
                    // Clearing the plain field leaves the field builder as the only holder, which
                    // the null checks in getDateFormat, d() and mergeDateFormat depend on.
                    countryBasedFormatting_ = null;
                }
                return countryBasedFormattingBuilder_;
            }

            // Rethrows a checked exception without declaring it
            @SuppressWarnings("unchecked")
            private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                // The cast to T is unchecked and is not checked at run time, so the original
                // throwable is rethrown as is; the RuntimeException return type lets callers write
                // throw sneakyThrow(t).
                throw (T) thrown;
            }
        }
    }

    /**
     * Immutable message with a single field, pattern_, whose presence is bit 1 and which is read
     * from tag 18 and written under number 2.
     */
    public static final class DateFormatPattern
            extends e2.u_2
            implements e2.K_2 {

        /**
         * Used by DateFormatPatternBuilder.d(), which fills pattern_ and the bits after
         * construction.
         */
        private DateFormatPattern(e2.u_2.b_2 builder) {
            super(builder);
        }
        /**
         * Starts with an empty pattern and no presence bit; this is the state of DEFAULT_INSTANCE.
         */
        private DateFormatPattern() {
            pattern_ = "";
        }

        /**
         * Reads tags until the stream ends; only tag 18 is stored as a field, and every other
         * nonzero tag goes to unknownFields.
         */
        private DateFormatPattern(e2.h_2 input, e2.q_2 extensionRegistry)
                throws e2.x_2 {
            this();
            // Rejects a null registry before any input is read.
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            e2.c0_2.b_2 unknownFields = e2.c0_2.C();
            try {
                boolean done = false;
                while (!done) {
                    // The loop ends on tag 0 or when e0 declines a tag.
                    int tag = input.H();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        // Tag 18 goes with number 2, the number t() writes pattern_ under; no case
                        // claims a tag for number 1, so such a tag takes the default branch.
                        case 18: {
                            e2.g_2 bs = input.p();
                            bitField0_ |= 0x00000001;
                            pattern_ = bs;
                            break;
                        }
                        default: {
                            if (!e0(input, unknownFields, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        }
                    }
                }
            } catch (e2.x_2 e) {
                // Same exception mapping as the LocaleInfo parser: x_2 and IOException leave as
                // x_2 through k(this), and b0_2 is converted through a() first.
                throw e.k(this);
            } catch (e2.b0_2 e) {
                throw e.a().k(this);
            } catch (IOException e) {
                throw new e2.x_2(e).k(this);
            } finally {
                // Stores the collected unknown fields and runs Y() whether parsing completed or
                // threw.
                this.i = unknownFields.a();
                Y();
            }
        }

        /**
         * Returns the descriptor held by the outer class, the second entry taken from the file
         * descriptor.
         */
        public static final e2.k_2.b_2 getDescriptor() {
            return LocaleDataProto.getDateFormatDescriptor();
        }

        /**
         * Binds the DateFormatPattern field table to this class and its builder.
         */
        @Override
        protected e2.u_2.f_2 V() {
            return LocaleDataProto.getDateFormatFieldTable().d(
                    DateFormatPattern.class, app.proto.LocaleDataProto.DateFormatPattern.DateFormatPatternBuilder.class);
        }

        /**
         * Only bit 1 is used here, for pattern_.
         */
        private int bitField0_;

        /**
         * Holds a String or the raw e2.g_2 from the parser until getPattern converts it.
         */
        @SuppressWarnings("serial")
        private volatile Object pattern_;

        /**
         * Reports presence from bit 1 alone, so an explicitly set empty pattern still counts as
         * present.
         */
        public boolean hasPattern() {
            return ((bitField0_ & 0x00000001) != 0);
        }

        /**
         * Converts the stored bytes through U() and caches the String only when bs.G() returns
         * true.
         */
        public String getPattern() {
            Object ref = pattern_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                e2.g_2 bs = (e2.g_2) ref;
                String s = bs.U();
                if (bs.G()) {
                    pattern_ = s;
                }
                return s;
            }
        }


        /**
         * Holds -1 until w() runs and 1 afterwards; nothing in this class stores 0.
         */
        private byte memoizedIsInitialized = -1;

        /**
         * Has no required fields to check, so every call returns true.
         */
        @Override
        public final boolean w() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }

            memoizedIsInitialized = 1;
            return true;
        }

        /**
         * Returns the unknown-field set kept from parsing or copied over by the builder.
         */
        @Override
        public final e2.c0_2 n() {
            return i;
        }

        /**
         * Writes pattern_ under number 2 when present, then the unknown fields.
         */
        @Override
        public void t(e2.i_2 output)
                throws IOException {
            if (((bitField0_ & 0x00000001) != 0)) {
                e2.u_2.i0(output, 2, pattern_);
            }
            i.t(output);
        }

        /**
         * Uses the same size cache in h as LocaleInfo: a value other than -1 is returned at once,
         * otherwise pattern_ and the unknown fields are summed and stored.
         */
        @Override
        public int j() {
            int size = h;
            if (size != -1) return size;

            size = 0;
            if (((bitField0_ & 0x00000001) != 0)) {
                size += e2.u_2.M(2, pattern_);
            }
            size += i.j();
            h = size;
            return size;
        }

        /**
         * Equal when presence matches, the patterns match where present, and the unknown fields
         * match.
         */
        @Override
        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof app.proto.LocaleDataProto.DateFormatPattern)) {
                return super.equals(obj);
            }
            app.proto.LocaleDataProto.DateFormatPattern other = (app.proto.LocaleDataProto.DateFormatPattern) obj;

            // An absent pattern and a present empty pattern compare unequal, because presence is
            // checked first.
            if (hasPattern() != other.hasPattern()) return false;
            if (hasPattern()) {
                if (!getPattern()
                        .equals(other.getPattern())) return false;
            }
            if (!i.equals(other.i)) return false;
            return true;
        }

        /**
         * Cached in g with 0 meaning not yet computed; the field number mixed in is 2, matching
         * the number used on the wire.
         */
        @Override
        public int hashCode() {
            if (g != 0) return g;
            int hash = 41;
            hash = (int) (19L * hash + getDescriptor().hashCode());
            if (hasPattern()) {
                hash = (int) (37L * hash + 2);
                hash = (int) (53L * hash + getPattern().hashCode());
            }
            hash = (int) (29L * hash + i.hashCode());
            g = hash;
            return hash;
        }

        /**
         * Shared empty instance, used by LocaleInfo.getDateFormat when no date format is held.
         */
        public static app.proto.LocaleDataProto.DateFormatPattern getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static final app.proto.LocaleDataProto.DateFormatPattern DEFAULT_INSTANCE;
        static {
            DEFAULT_INSTANCE = new app.proto.LocaleDataProto.DateFormatPattern();
        }

        /**
         * Each call builds a new DateFormatPattern through the parse constructor; LocaleInfo's tag
         * 26 case reads nested values through this parser.
         */
        public static final e2.O_2 PARSER =
                new e2.c_2() {
                    @Override
                    public app.proto.LocaleDataProto.DateFormatPattern e(e2.h_2 input,
                                                                         e2.q_2 extensionRegistry)
                            throws e2.x_2 {
                        return new app.proto.LocaleDataProto.DateFormatPattern(input, extensionRegistry);
                    }
                };

        @Override
        public e2.O_2 v() {
            return PARSER;
        }

        /**
         * Returns an empty builder, because the default instance's c() does not merge.
         */
        public static app.proto.LocaleDataProto.DateFormatPattern.DateFormatPatternBuilder newBuilder() {
            return DEFAULT_INSTANCE.c();
        }

        /**
         * Returns a builder seeded from prototype; LocaleInfoBuilder.mergeDateFormat relies on
         * this to merge into an existing pattern.
         */
        public static app.proto.LocaleDataProto.DateFormatPattern.DateFormatPatternBuilder newBuilder(app.proto.LocaleDataProto.DateFormatPattern prototype) {
            return DEFAULT_INSTANCE.c().mergeFrom(prototype);
        }

        @Override
        public app.proto.LocaleDataProto.DateFormatPattern.DateFormatPatternBuilder p() {
            return newBuilder();
        }

        /**
         * A non-default instance yields a builder already merged from its own fields, which the
         * tag 26 case uses to merge a repeated nested value.
         */
        @Override
        public app.proto.LocaleDataProto.DateFormatPattern.DateFormatPatternBuilder c() {
            return this == DEFAULT_INSTANCE ? new app.proto.LocaleDataProto.DateFormatPattern.DateFormatPatternBuilder() : new app.proto.LocaleDataProto.DateFormatPattern.DateFormatPatternBuilder().mergeFrom(this);
        }

        @Override
        protected app.proto.LocaleDataProto.DateFormatPattern.DateFormatPatternBuilder b0(
                e2.u_2.c_2 parent) {
            return new app.proto.LocaleDataProto.DateFormatPattern.DateFormatPatternBuilder(parent);
        }

        @Override
        public app.proto.LocaleDataProto.DateFormatPattern k() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Mutable counterpart of DateFormatPattern, with pattern_ and bit 1 set only by mergeFrom
         * and the generic field methods.
         */
        public static final class DateFormatPatternBuilder extends
                e2.u_2.b_2 implements e2.K_2 {

            private int bitField0_;

            /**
             * Starts empty and is copied to the built message whether or not bit 1 is set.
             */
            private Object pattern_ = "";

            private DateFormatPatternBuilder() {
                maybeForceBuilderInitialization();
            }

            private DateFormatPatternBuilder(e2.u_2.c_2 parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            /**
             * Checks the static flag like the other builders, but the body is empty because this
             * message has no nested field builder.
             */
            private void maybeForceBuilderInitialization() {
                if (e2.u_2.j) {
                }
            }

            /**
             * Supplies the same field table the message's V() returns.
             */
            @Override
            protected e2.u_2.f_2 Z() {
                return LocaleDataProto.getDateFormatFieldTable().d(
                        DateFormatPattern.class, app.proto.LocaleDataProto.DateFormatPattern.DateFormatPatternBuilder.class);
            }

            @Override
            public e2.k_2.b_2 g() {
                return app.proto.LocaleDataProto.getDateFormatDescriptor();
            }

            @Override
            public app.proto.LocaleDataProto.DateFormatPattern k() {
                return app.proto.LocaleDataProto.DateFormatPattern.getDefaultInstance();
            }

            /**
             * Builds through d() and checks w(), which always returns true for this message, so
             * the throw is never reached.
             */
            @Override
            public app.proto.LocaleDataProto.DateFormatPattern a() {
                app.proto.LocaleDataProto.DateFormatPattern result = d();
                if (!result.w()) {
                    throw e2.a_2.a_3.R(result);
                }
                return result;
            }

            /**
             * Creates the message from this builder and carries over bit 1 only if it is set here.
             */
            @Override
            public app.proto.LocaleDataProto.DateFormatPattern d() {
                app.proto.LocaleDataProto.DateFormatPattern result = new app.proto.LocaleDataProto.DateFormatPattern(this);
                int from_bitField0_ = bitField0_;
                int to_bitField0_ = 0;
                if (((from_bitField0_ & 0x00000001) != 0)) {
                    to_bitField0_ |= 0x00000001;
                }
                // pattern_ is copied unconditionally; hasPattern on the result follows the copied
                // bit only.
                result.pattern_ = pattern_;
                result.bitField0_ = to_bitField0_;
                e0();
                return result;
            }

            @Override
            public app.proto.LocaleDataProto.DateFormatPattern.DateFormatPatternBuilder clone() {
                return (app.proto.LocaleDataProto.DateFormatPattern.DateFormatPatternBuilder) super.U();
            }

            /**
             * Narrowing wrappers around super.T and super.g0 keep the builder type for chaining.
             */
            @Override
            public app.proto.LocaleDataProto.DateFormatPattern.DateFormatPatternBuilder h(e2.k_2.g_2 field,
                                                                                          Object value) {
                return (app.proto.LocaleDataProto.DateFormatPattern.DateFormatPatternBuilder) super.T(field, value);
            }

            @Override
            public app.proto.LocaleDataProto.DateFormatPattern.DateFormatPatternBuilder b(e2.k_2.g_2 field,
                                                                                          Object value) {
                return (app.proto.LocaleDataProto.DateFormatPattern.DateFormatPatternBuilder) super.g0(field, value);
            }

            /**
             * A DateFormatPattern argument takes the typed mergeFrom; other messages use the
             * generic super.B.
             */
            @Override
            public app.proto.LocaleDataProto.DateFormatPattern.DateFormatPatternBuilder B(e2.H_2 other) {
                if (other instanceof app.proto.LocaleDataProto.DateFormatPattern) {
                    return mergeFrom((DateFormatPattern) other);
                } else {
                    super.B(other);
                    return this;
                }
            }

            /**
             * Overwrites pattern_ only when other has one, which is what lets a repeated nested
             * value keep earlier fields.
             */
            public app.proto.LocaleDataProto.DateFormatPattern.DateFormatPatternBuilder mergeFrom(app.proto.LocaleDataProto.DateFormatPattern other) {
                // The default instance has nothing present, so returning early changes nothing.
                if (other == app.proto.LocaleDataProto.DateFormatPattern.getDefaultInstance()) return this;
                if (other.hasPattern()) {
                    pattern_ = other.pattern_;
                    bitField0_ |= 0x00000001;
                    f0();
                }
                Q(other.i);
                f0();
                return this;
            }

            @Override
            public final boolean w() {
                return true;
            }

            /**
             * Forwards to H so parsing and merging are shared.
             */
            @Override
            public e2.I_2.a_2 q(e2.h_2 input, e2.q_2 extensionRegistry) {
                return H(input, extensionRegistry);
            }

            /**
             * Parses a whole DateFormatPattern from input and merges it into this builder.
             */
            @Override
            public app.proto.LocaleDataProto.DateFormatPattern.DateFormatPatternBuilder H(e2.h_2 input,
                                                                                          e2.q_2 extensionRegistry) {
                try {
                    app.proto.LocaleDataProto.DateFormatPattern parsedMessage = null;
                    try {
                        parsedMessage = (app.proto.LocaleDataProto.DateFormatPattern) app.proto.LocaleDataProto.DateFormatPattern.PARSER.e(input, extensionRegistry);
                    } catch (e2.x_2 e) {
                        // Keeps the partial message carried by the exception so the finally block
                        // can merge it before the error propagates.
                        parsedMessage = (app.proto.LocaleDataProto.DateFormatPattern) e.a();
                        throw e.n();
                    } finally {
                        // Merges on both the success and the failure path, so a builder can hold
                        // partial data after an exception.
                        if (parsedMessage != null) {
                            mergeFrom(parsedMessage);
                        }
                    }
                    return this;
                } catch (Throwable t) {
                    // Rethrows through sneakyThrow, so checked exceptions pass out without a
                    // throws clause.
                    throw sneakyThrow(t);
                }
            }

            /**
             * Q goes to super.d0, while u and h0 go to super.h0.
             */
            @Override
            public final app.proto.LocaleDataProto.DateFormatPattern.DateFormatPatternBuilder Q(final e2.c0_2 unknownFields) {
                return (app.proto.LocaleDataProto.DateFormatPattern.DateFormatPatternBuilder) super.d0(unknownFields);
            }

            @Override
            public e2.H_2.a_2 u(e2.c0_2 unknownFields) {
                return h0(unknownFields);
            }

            @Override
            public final app.proto.LocaleDataProto.DateFormatPattern.DateFormatPatternBuilder h0(final e2.c0_2 unknownFields) {
                return (app.proto.LocaleDataProto.DateFormatPattern.DateFormatPatternBuilder) super.h0(unknownFields);
            }

            // Rethrows a checked exception without declaring it
            @SuppressWarnings("unchecked")
            private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                // The unchecked cast to T is not checked at run time, so the throwable leaves
                // unchanged; the return type lets the caller write throw.
                throw (T) thrown;
            }
        }
    }

    /**
     * Immutable message with code_ at bit 1 and number 1, and localName_ at bit 2 and number 2; it
     * has no nested messages.
     */
    public static final class LocalizedName
            extends
            e2.u_2
            implements
            e2.K_2 {

        /**
         * Returns the third descriptor taken from the file descriptor in the outer static block.
         */
        public static final e2.k_2.b_2 getDescriptor() {
            return LocaleDataProto.getLocalizedNameDescriptor();
        }

        /**
         * Binds the LocalizedName field table to this class and LocalizedNameBuilder.
         */
        @Override
        protected e2.u_2.f_2 V() {
            return LocaleDataProto.getLocalizedNameFieldTable().d(
                    LocalizedName.class, LocalizedNameBuilder.class);
        }

        /**
         * Bit 1 marks code_ and bit 2 marks localName_ as present.
         */
        private int bitField0_;

        /**
         * Holds a String or raw e2.g_2 until getCode converts it; volatile makes the cached String
         * visible to other threads.
         */
        @SuppressWarnings("serial")
        private volatile Object code_;

        public boolean hasCode() {
            return ((bitField0_ & 0x00000001) != 0);
        }

        /**
         * Converts through U() and stores the String only when bs.G() returns true.
         */
        public String getCode() {
            Object ref = code_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                e2.g_2 bs = (e2.g_2) ref;
                String s = bs.U();
                if (bs.G()) {
                    code_ = s;
                }
                return s;
            }
        }

        /**
         * Same dual storage as code_, read from tag 18.
         */
        @SuppressWarnings("serial")
        private volatile Object localName_;

        public boolean hasLocalName() {
            return ((bitField0_ & 0x00000002) != 0);
        }

        /**
         * Same lazy conversion as getCode, applied to localName_.
         */
        public String getLocalName() {
            Object ref = localName_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                e2.g_2 bs = (e2.g_2) ref;
                String s = bs.U();
                if (bs.G()) {
                    localName_ = s;
                }
                return s;
            }
        }

        private byte memoizedIsInitialized = -1;

        /**
         * Has no required fields to check: the first call stores 1 and every call returns true.
         */
        @Override
        public final boolean w() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }

            memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public final e2.c0_2 n() {
            return i;
        }

        /**
         * Writes code under number 1 and the local name under number 2, each only when its bit is
         * set, then the unknown fields.
         */
        @Override
        public void t(e2.i_2 output)
                throws IOException {
            if (((bitField0_ & 0x00000001) != 0)) {
                e2.u_2.i0(output, 1, code_);
            }
            if (((bitField0_ & 0x00000002) != 0)) {
                e2.u_2.i0(output, 2, localName_);
            }
            i.t(output);
        }

        /**
         * Returns the size cached in h unless it is -1; otherwise it sums the present fields plus
         * the unknown fields and caches the total.
         */
        @Override
        public int j() {
            int size = h;
            if (size != -1) {
                return size;
            }

            size = 0;
            if (((bitField0_ & 0x00000001) != 0)) {
                size += e2.u_2.M(1, code_);
            }
            if (((bitField0_ & 0x00000002) != 0)) {
                size += e2.u_2.M(2, localName_);
            }
            size += i.j();
            h = size;
            return size;
        }

        /**
         * Compares the presence of each field, then its value, then the unknown fields; a
         * non-LocalizedName argument goes to super.equals.
         */
        @Override
        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof LocalizedName)) {
                return super.equals(obj);
            }
            LocalizedName other = (LocalizedName) obj;

            // For example, a message with code "x" and one without code differ here before any
            // value is read.
            if (hasCode() != other.hasCode()) {
                return false;
            }
            if (hasCode()) {
                if (!getCode()
                        .equals(other.getCode())) {
                    return false;
                }
            }
            if (hasLocalName() != other.hasLocalName()) {
                return false;
            }
            if (hasLocalName()) {
                if (!getLocalName()
                        .equals(other.getLocalName())) {
                    return false;
                }
            }
            if (!i.equals(other.i)) {
                return false;
            }
            return true;
        }

        /**
         * Cached in g, recomputed while g is 0; the field numbers 1 and 2 are mixed in ahead of
         * each value's hash.
         */
        @Override
        public int hashCode() {
            if (g != 0) {
                return g;
            }
            int hash = 41;
            hash = (int) (19L * hash + getDescriptor().hashCode());
            if (hasCode()) {
                hash = (int) (37L * hash + 1);
                hash = (int) (53L * hash + getCode().hashCode());
            }
            if (hasLocalName()) {
                hash = (int) (37L * hash + 2);
                hash = (int) (53L * hash + getLocalName().hashCode());
            }
            hash = (int) (29L * hash + i.hashCode());
            g = hash;
            return hash;
        }

        /**
         * Used by LocalizedNameBuilder.d(), which then copies the fields and bits in.
         */
        private LocalizedName(e2.u_2.b_2 builder) {
            super(builder);
        }

        /**
         * Empty strings and no bits set; DEFAULT_INSTANCE is built from this.
         */
        private LocalizedName() {
            code_ = "";
            localName_ = "";
        }

        /**
         * Reads tags until the stream ends: tag 10 fills code_, tag 18 fills localName_, and all
         * others go to unknownFields.
         */
        private LocalizedName(e2.h_2 input, e2.q_2 extensionRegistry)
                throws e2.x_2 {
            this();
            // A null registry is rejected before reading begins.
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
                        // Tag 10 goes with number 1, matching the number code_ is written under in
                        // t().
                        case 10: {
                            e2.g_2 bs = input.p();
                            bitField0_ |= 0x00000001;
                            code_ = bs;
                            break;
                        }
                        // Tag 18 goes with number 2, matching localName_ in t() and j().
                        case 18: {
                            e2.g_2 bs = input.p();
                            bitField0_ |= 0x00000002;
                            localName_ = bs;
                            break;
                        }
                        // A false result from e0 stops reading and keeps what was read so far.
                        default: {
                            if (!e0(input, unknownFields, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        }
                    }
                }
            } catch (e2.x_2 e) {
                // Exceptions are mapped as in the other two parsers, with this message passed to
                // k().
                throw e.k(this);
            } catch (e2.b0_2 e) {
                throw e.a().k(this);
            } catch (IOException e) {
                throw new e2.x_2(e).k(this);
            } finally {
                // Stores the unknown fields and runs Y() on both the success and the failure path.
                this.i = unknownFields.a();
                Y();
            }
        }

        /**
         * Shared instance with no fields present; mergeFrom compares against it by identity.
         */
        public static LocalizedName getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static final LocalizedName DEFAULT_INSTANCE;

        static {
            DEFAULT_INSTANCE = new LocalizedName();
        }

        /**
         * Every parse creates a new LocalizedName through the parse constructor.
         */
        public static final e2.O_2 PARSER =
                new e2.c_2() {
                    @Override
                    public LocalizedName e(e2.h_2 input,
                                                                 e2.q_2 extensionRegistry)
                            throws e2.x_2 {
                        return new LocalizedName(input, extensionRegistry);
                    }
                };

        @Override
        public e2.O_2 v() {
            return PARSER;
        }

        @Override
        public LocalizedName k() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Returns an empty builder, since the default instance's c() skips the merge.
         */
        public static LocalizedNameBuilder newBuilder() {
            return DEFAULT_INSTANCE.c();
        }

        @Override
        public LocalizedNameBuilder p() {
            return newBuilder();
        }

        /**
         * Seeds a new builder from this message unless this is the default instance.
         */
        @Override
        public LocalizedNameBuilder c() {
            return this == DEFAULT_INSTANCE ? new LocalizedNameBuilder() : new LocalizedNameBuilder().mergeFrom(this);
        }

        @Override
        protected LocalizedNameBuilder b0(
                e2.u_2.c_2 parent) {
            return new LocalizedNameBuilder(parent);
        }

        /**
         * Mutable counterpart of LocalizedName with the same two bits and fields.
         */
        public static final class LocalizedNameBuilder extends
                e2.u_2.b_2 implements
                e2.K_2 {

            private int bitField0_;

            /**
             * Starts empty and is copied to the built message regardless of bit 1.
             */
            private Object code_ = "";

            private Object localName_ = "";

            /**
             * Uses the same field table as LocalizedName.V().
             */
            @Override
            protected e2.u_2.f_2 Z() {
                return LocaleDataProto.getLocalizedNameFieldTable().d(
                        LocalizedName.class, LocalizedNameBuilder.class);
            }

            private LocalizedNameBuilder() {
                maybeForceBuilderInitialization();
            }

            private LocalizedNameBuilder(e2.u_2.c_2 parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            /**
             * The flag check has an empty body, as there is no nested field to prepare.
             */
            private void maybeForceBuilderInitialization() {
                if (e2.u_2.j) {
                }
            }

            @Override
            public e2.k_2.b_2 g() {
                return LocaleDataProto.getLocalizedNameDescriptor();
            }

            /**
             * Wraps super.T and narrows the return type for chaining.
             */
            @Override
            public LocalizedNameBuilder h(
                    e2.k_2.g_2 field,
                    Object value) {
                return (LocalizedNameBuilder) super.T(field, value);
            }

            @Override
            public LocalizedName k() {
                return LocalizedName.getDefaultInstance();
            }

            /**
             * Builds through d() and checks w(), which always returns true for this message.
             */
            @Override
            public LocalizedName a() {
                LocalizedName result = d();
                if (!result.w()) {
                    throw e2.a_2.a_3.R(result);
                }
                return result;
            }

            /**
             * Copies both strings into a new LocalizedName and transfers only the bits that are
             * set here.
             */
            @Override
            public LocalizedName d() {
                LocalizedName result = new LocalizedName(this);
                int from_bitField0_ = bitField0_;
                int to_bitField0_ = 0;
                if (((from_bitField0_ & 0x00000001) != 0)) {
                    to_bitField0_ |= 0x00000001;
                }
                result.code_ = code_;
                if (((from_bitField0_ & 0x00000002) != 0)) {
                    to_bitField0_ |= 0x00000002;
                }
                result.localName_ = localName_;
                result.bitField0_ |= to_bitField0_;
                e0();
                return result;
            }

            @Override
            public LocalizedNameBuilder clone() {
                return (LocalizedNameBuilder) super.U();
            }

            /**
             * Wraps super.g0 and narrows the return type.
             */
            @Override
            public LocalizedNameBuilder b(e2.k_2.g_2 field,
                                                                               Object value) {
                return (LocalizedNameBuilder) super.g0(field, value);
            }

            /**
             * A LocalizedName goes to the typed mergeFrom; anything else to super.B.
             */
            @Override
            public LocalizedNameBuilder B(e2.H_2 other) {
                if (other instanceof LocalizedName) {
                    return mergeFrom((LocalizedName) other);
                } else {
                    super.B(other);
                    return this;
                }
            }

            /**
             * Overwrites code_ and localName_ only where other has them present, then adds other's
             * unknown fields.
             */
            public LocalizedNameBuilder mergeFrom(LocalizedName other) {
                if (other == LocalizedName.getDefaultInstance()) {
                    return this;
                }
                if (other.hasCode()) {
                    bitField0_ |= 0x00000001;
                    code_ = other.code_;
                    f0();
                }
                if (other.hasLocalName()) {
                    bitField0_ |= 0x00000002;
                    localName_ = other.localName_;
                    f0();
                }
                // Unknown fields are merged after the known fields, and f0() runs once more at the
                // end.
                Q(other.i);
                f0();
                return this;
            }

            @Override
            public final boolean w() {
                return true;
            }

            /**
             * Forwards to H so both parse entry points behave the same.
             */
            @Override
            public e2.I_2.a_2 q(e2.h_2 input, e2.q_2 extensionRegistry) {
                return H(input, extensionRegistry);
            }

            /**
             * Parses a LocalizedName from input and merges the result into this builder.
             */
            @Override
            public LocalizedNameBuilder H(
                    e2.h_2 input,
                    e2.q_2 extensionRegistry) {
                try {
                    LocalizedName parsedMessage = null;
                    try {
                        parsedMessage = (LocalizedName) LocalizedName.PARSER.e(input, extensionRegistry);
                    } catch (e2.x_2 e) {
                        // Keeps the partial message from the exception for the merge in the
                        // finally block.
                        parsedMessage = (LocalizedName) e.a();
                        throw e.n();
                    } finally {
                        // Partial data is merged even when parsing fails, before the exception
                        // leaves.
                        if (parsedMessage != null) {
                            mergeFrom(parsedMessage);
                        }
                    }
                    return this;
                } catch (Throwable t) {
                    throw sneakyThrow(t);
                }
            }

            /**
             * Narrows super.d0, unlike h0 below, which narrows super.h0.
             */
            @Override
            public final LocalizedNameBuilder Q(final e2.c0_2 unknownFields) {
                return (LocalizedNameBuilder) super.d0(unknownFields);
            }

            @Override
            public e2.H_2.a_2 u(e2.c0_2 unknownFields) {
                return h0(unknownFields);
            }

            @Override
            public final LocalizedNameBuilder h0(final e2.c0_2 unknownFields) {
                return (LocalizedNameBuilder) super.h0(unknownFields);
            }

            // Rethrows a checked exception without declaring it
            @SuppressWarnings("unchecked")
            private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                // The erased cast lets any throwable pass through unchanged, and the
                // RuntimeException return type lets the caller write throw.
                throw (T) thrown;
            }
        }
    }

    /**
     * Filled once in the static block below and read through the package-level getters by
     * LocaleInfo and its builder.
     */
    private static final e2.k_2.b_2 localeInfoDescriptor;
    /**
     * Field table for LocaleInfo; V() and Z() both call d() on it with the message and builder
     * classes.
     */
    private static final e2.u_2.f_2 localeInfoFieldTable;
    private static final e2.k_2.b_2 dateFormatDescriptor;
    private static final e2.u_2.f_2 dateFormatFieldTable;
    private static final e2.k_2.b_2 localizedNameDescriptor;
    private static final e2.u_2.f_2 localizedNameFieldTable;
    /**
     * Unlike the message descriptors, this field is not final, but it is assigned only in the
     * static block.
     */
    private static e2.k_2.h_2 fileDescriptor;

    static e2.k_2.b_2 getDateFormatDescriptor() {
        return dateFormatDescriptor;
    }

    static e2.u_2.f_2 getDateFormatFieldTable() {
        return dateFormatFieldTable;
    }

    static e2.k_2.b_2 getLocaleInfoDescriptor() {
        return localeInfoDescriptor;
    }

    static e2.u_2.f_2 getLocaleInfoFieldTable() {
        return localeInfoFieldTable;
    }

    static e2.k_2.b_2 getLocalizedNameDescriptor() {
        return localizedNameDescriptor;
    }

    static e2.u_2.f_2 getLocalizedNameFieldTable() {
        return localizedNameFieldTable;
    }

    /**
     * Public access to the file-level descriptor from which all three message descriptors are
     * taken.
     */
    public static e2.k_2.h_2 getDescriptor() {
        return fileDescriptor;
    }
    static {
        // Builds the file descriptor from the string array with no dependencies; the three message
        // descriptors below are taken from it by position.
        fileDescriptor = e2.k_2.h_2.t(
                new String[] {""},
                new e2.k_2.h_2[]
                        {});
        // Position 0 is given to LocaleInfo, 1 to DateFormatPattern and 2 to LocalizedName;
        // swapping these would give a class another message's descriptor.
        localeInfoDescriptor =
                (e2.k_2.b_2) getDescriptor().o().get(0);
        // The name array lists LocaleInfo's three fields in the same order as numbers 1, 2 and 3
        // used in t().
        localeInfoFieldTable = new e2.u_2.f_2(localeInfoDescriptor,
                new String[] {"Code", "BestNameAvailable", "CountryBasedFormatting"});
        dateFormatDescriptor =
                (e2.k_2.b_2) getDescriptor().o().get(1);
        // DateFormatPattern's table lists a single name for its one field.
        dateFormatFieldTable = new e2.u_2.f_2(dateFormatDescriptor,
                new String[] {"DateFormat"});
        localizedNameDescriptor = (e2.k_2.b_2) getDescriptor().o().get(2);
        // LocalizedName's table lists its two fields in the order of numbers 1 and 2.
        localizedNameFieldTable = new e2.u_2.f_2(localizedNameDescriptor,
                new String[] {"Code", "LocalName"});
    }
}
