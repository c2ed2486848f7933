/*
 * Holds a filter made of an optional comparison operator and an ordered list of
 * ContentProto.Record conditions, read tag by tag from an input stream and emitted field by field
 * through t(). Instances come from PARSER, which runs the private stream constructor, or from
 * Builder, whose d() moves its presence bit, operator number and list into a new Filter2. Builder
 * and message share list objects rather than copying them, so each side uses a bit to record
 * whether it owns a list it may change in place. t(), j(), equals and hashCode all apply the same
 * presence rule to the operator.
 */
package app.proto;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;

public final class Filter2 extends
        e2.u_2 implements
        e2.K_2 {

    // Use Filter2.newBuilder() to construct.
    private Filter2() {
        // The empty state is operator number 0 with no presence bit and the shared immutable empty
        // list, which must be replaced before anything can be added.
        operator_ = 0;
        conditions = java.util.Collections.emptyList();
    }

    /**
     * Builder.d() calls this and then fills operator_, conditions and bitField0_ directly on the
     * new object.
     */
    private Filter2(e2.u_2.b_2 builder) {
        super(builder);
    }

    /**
     * Raw ComparisonOperator number, read through getOperator; it counts as present only when bit
     * 0x1 of bitField0_ is set.
     */
    private int operator_;
    /**
     * Bit 0x1 marks an explicitly set operator, which lets hasOperator tell a set GREATER_THAN
     * (number 0) apart from an unset field that also holds 0.
     */
    private int bitField0_;

    /**
     * Filled while parsing and then wrapped unmodifiable, or handed over by a Builder that may
     * still reference the same list.
     */
    private java.util.List<app.proto.ContentProto.Record> conditions;

    public static final e2.k_2.b_2 getDescriptor() {
        return ImageProto.getDescriptor();
    }

    /**
     * Starts from DEFAULT_INSTANCE, so c() takes its empty-builder branch and the builder has no
     * operator and no conditions.
     */
    public static Filter2.Builder newBuilder() {
        return DEFAULT_INSTANCE.c();
    }

    @Override
    public Filter2.Builder c() {
        // Any other instance is merged into the new builder, e.g. a filter with operator EQUALS
        // yields a builder that already stores 4.
        return this == DEFAULT_INSTANCE
                ? new Filter2.Builder() : new Filter2.Builder().mergeFrom(this);
    }

    @Override
    protected e2.u_2.f_2 V() {
        return ImageProto.internalGetFieldAccessorTable()
                .d(
                        app.proto.Filter2.class,
                        app.proto.Filter2.Builder.class
                );
    }

    public static app.proto.Filter2 getDefaultInstance2() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Each call runs the stream constructor below on a fresh object.
     */
    public static final e2.O_2
            PARSER = new e2.c_2() {
        @Override
        public Filter2 e(
                e2.h_2 input,
                e2.q_2 extensionRegistry)
                throws e2.x_2 {
            return new Filter2(input, extensionRegistry);
        }
    };

    @Override
    public e2.O_2 v() {
        return PARSER;
    }

    @Override
    public Filter2.Builder p() {
        return newBuilder();
    }

    @Override
    protected Filter2.Builder b0(
            e2.u_2.c_2 parent) {
        return new Filter2.Builder(parent);
    }

    @Override
    public Filter2 k() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final e2.c0_2 n() {
        return i;
    }

    private byte memoizedIsInitialized = -1;

    @Override
    public final boolean w() {
        // memoizedIsInitialized is -1 until the first call stores 1, after which the first check
        // returns true; there is no required field to test.
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) return true;
        if (isInitialized == 0) return false;

        memoizedIsInitialized = 1;
        return true;
    }

    public boolean hasOperator() {
        // Tests presence, not value: an operator parsed from number 0 still reports true, because
        // the parser sets bit 0x1 for every recognized number.
        return ((bitField0_ & 0x00000001) != 0);
    }

    public ComparisonOperator getOperator() {
        ComparisonOperator result = ComparisonOperator.valueOf(operator_);
        // Numbers with no constant fall back to GREATER_THAN, the same value an unset field
        // reports, e.g. operator_ 6 gives BETWEEN while 42 gives GREATER_THAN.
        return result == null ? ComparisonOperator.GREATER_THAN : result;
    }

    public int getConditionsCount() {
        return conditions.size();
    }

    public java.util.List<app.proto.ContentProto.Record>
    getConditionsList() {
        // Returns the stored list itself, not a copy.
        return conditions;
    }

    @Override
    public void t(e2.i_2 output)
            throws IOException {
        // The operator is written only when its presence bit is set, so an unset field adds
        // nothing even though operator_ holds 0.
        if (((bitField0_ & 0x00000001) != 0)) {
            output.m0(1, operator_);
        }
        // One field-2 entry per condition in list order, so parsing the output rebuilds the same
        // order.
        for (int i = 0; i < conditions.size(); i++) {
            output.A0(2, conditions.get(i));
        }
        // The contents of i, which the parsing constructor fills from unknownFields, follow the
        // known fields.
        this.i.t(output);
    }

    @Override
    public int j() {
        // h caches the total, with -1 meaning not yet computed; the first call walks the same
        // fields as t() and stores the sum, so t() and j() must change together.
        int size = this.h;
        if (size != -1) return size;

        size = 0;
        if (((bitField0_ & 0x00000001) != 0)) {
            // Same presence test as t(); counting the operator when t() skips it would make the
            // reported size disagree with the bytes written.
            size += e2.i_2.l(1, operator_);
        }
        for (int i = 0; i < conditions.size(); i++) {
            size += e2.i_2
                    .E(2, conditions.get(i));
        }
        size += this.i.j();
        this.h = size;
        return size;
    }

    @Override
    public boolean equals(final Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof Filter2)) {
            return super.equals(obj);
        }
        Filter2 other = (Filter2) obj;

        // Presence is compared first, so a set GREATER_THAN and an unset operator differ although
        // both store 0; values are compared only when both are set.
        if (hasOperator() != other.hasOperator()) return false;
        if (hasOperator()) {
            if (operator_ != other.operator_) return false;
        }
        // List equality is element-wise and order-sensitive, so conditions [a, b] and [b, a] are
        // unequal.
        if (!getConditionsList()
                .equals(other.getConditionsList())) return false;
        return this.i.equals(other.i);
    }

    @Override
    public int hashCode() {
        // g caches the hash with 0 meaning not yet computed, so a hash that happens to equal 0 is
        // recomputed on every call.
        if (this.g != 0) {
            return this.g;
        }
        int hash = 779 + getDescriptor().hashCode();
        // Only present fields are mixed in, first the field number with multiplier 37 and then the
        // value with 53, so objects equal under equals hash alike.
        if (hasOperator()) {
            hash = (37 * hash) + 1;
            hash = (53 * hash) + operator_;
        }
        if (getConditionsCount() > 0) {
            hash = (37 * hash) + 2;
            hash = (53 * hash) + getConditionsList().hashCode();
        }
        hash = (29 * hash) + this.i.hashCode();
        this.g = hash;
        return hash;
    }

    private Filter2(
            e2.h_2 input,
            e2.q_2 extensionRegistry)
            throws e2.x_2 {
        // this() sets the empty defaults first, so a stream lacking either field still leaves
        // operator_ at 0 and an empty list.
        this();
        // A null extensionRegistry is rejected before any byte is read.
        if (extensionRegistry == null) {
            throw new NullPointerException();
        }
        e2.c0_2.b_2 unknownFields = e2.c0_2.C();
        boolean done = false;
        // Bit 0x2 of mutableBits records that conditions was swapped for a fresh ArrayList, since
        // the empty list from this() cannot be appended to.
        int mutableBits = 0;
        try {
            while (!done) {
                int tag = input.H();
                // Each tag is the field number shifted left three bits plus the wire type, e.g. (1
                // << 3) | 0 = 8 for the operator and (2 << 3) | 2 = 18 for a condition.
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    // field 1, varint enum
                    case 8: {
                        int rawValue = input.r();
                        ComparisonOperator value = ComparisonOperator.valueOf(rawValue);
                        if (value == null) {
                            // unrecognized enum numbers are kept as unknown fields
                            unknownFields.P(1, rawValue);
                        } else {
                            // A recognized number sets the presence bit; a repeated field 1
                            // overwrites operator_, so the last occurrence wins.
                            bitField0_ |= 0x00000001;
                            operator_ = rawValue;
                        }
                        break;
                    }
                    // field 2, embedded message
                    case 18: {
                        // Only the first condition allocates the list and later ones append, so
                        // three field-2 entries yield a three-element list in stream order.
                        if ((mutableBits & 0x00000002) == 0) {
                            conditions = new ArrayList<>();
                            mutableBits |= 0x00000002;
                        }
                        conditions.add((app.proto.ContentProto.Record) input.y(
                                app.proto.ContentProto.Record.PARSER, extensionRegistry));
                        break;
                    }
                    default: {
                        // Any other tag is passed to e0 with unknownFields; when e0 returns false
                        // the loop stops as if the stream had ended.
                        if (!e0(input, unknownFields, extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                    }
                }
            }
        } catch (e2.x_2 e) {
            // Each handler ends by throwing an e2.x_2 on which k(this) has been called, the
            // IOException case wrapped in a new one, so callers catch one exception type.
            throw e.k(this);
        } catch (e2.b0_2 e) {
            throw e.a().k(this);
        } catch (IOException e) {
            throw new e2.x_2(e).k(this);
        } finally {
            // Runs on success and on failure alike, so the list is wrapped unmodifiable and i is
            // assigned even when parsing stops early.
            if ((mutableBits & 0x00000002) != 0) {
                conditions = Collections.unmodifiableList(conditions);
            }
            this.i = unknownFields.a();
            Y();
        }
    }

    /**
     * Ten comparison kinds numbered 0 to 9 in declaration order, so here ordinal() and the stream
     * number agree.
     */
    public enum ComparisonOperator
            implements e2.Q_2 {
        GREATER_THAN(0),
        GREATER_THAN_OR_EQUAL_TO(1),
        LESS_THAN(2),
        LESS_THAN_OR_EQUAL_TO(3),
        EQUALS(4),
        NOT_EQUAL(5),
        BETWEEN(6),
        NOT_BETWEEN(7),
        CONTAINS(8),
        NOT_CONTAINS(9);

        private static final e2.w_2.b_2
                internalValueMap =
                new e2.w_2.b_2() {
                };
        private static final ComparisonOperator[] VALUES = values();
        private final int value;

        private ComparisonOperator(int value) {
            this.value = value;
        }

        public static ComparisonOperator valueOf(int value) {
            return forNumber(value);
        }

        /**
         * Numbers outside 0 to 9 return null; the parser routes such numbers to unknownFields and
         * getOperator substitutes GREATER_THAN.
         */
        public static ComparisonOperator forNumber(int value) {
            switch (value) {
                case 0:
                    return GREATER_THAN;
                case 1:
                    return GREATER_THAN_OR_EQUAL_TO;
                case 2:
                    return LESS_THAN;
                case 3:
                    return LESS_THAN_OR_EQUAL_TO;
                case 4:
                    return EQUALS;
                case 5:
                    return NOT_EQUAL;
                case 6:
                    return BETWEEN;
                case 7:
                    return NOT_BETWEEN;
                case 8:
                    return CONTAINS;
                case 9:
                    return NOT_CONTAINS;
                default:
                    return null;
            }
        }

        /**
         * Returns the stream number; setOperator stores this value in operator_.
         */
        @Override
        public final int a() {
            return value;
        }
    }

    /**
     * Shared empty instance with no operator bit and an empty list; newBuilder starts from it and
     * mergeFrom returns at once when given it.
     */
    private static final app.proto.Filter2 DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new Filter2();
    }

    /**
     * Collects an operator and conditions until d() or a() produces a Filter2; once
     * getConditionsFieldBuilder has run, conditions lives in conditionsBuilder and the conditions
     * field is null.
     */
    public static final class Builder
            extends e2.u_2.b_2 implements
            e2.K_2 {
        // Construct using app.proto.Filter2.newBuilder()
        private Builder() {
            maybeForceBuilderInitialization();
        }

        private Builder(e2.u_2.c_2 parent) {
            super(parent);
            maybeForceBuilderInitialization();
        }

        private void maybeForceBuilderInitialization() {
            // When the flag e2.u_2.j is set the field builder is created up front, which nulls
            // conditions, so later paths take the conditionsBuilder branch.
            if (e2.u_2.j) {
                getConditionsFieldBuilder();
            }
        }

        @Override
        protected e2.u_2.f_2 Z() {
            return ImageProto.internalGetFieldAccessorTable()
                    .d(
                            app.proto.Filter2.class,
                            app.proto.Filter2.Builder.class
                    );
        }

        @Override
        public e2.k_2.b_2 g() {
            return ImageProto.getDescriptor();
        }

        @Override
        public Filter2 k() {
            return Filter2.getDefaultInstance2();
        }

        @Override
        public Filter2 a() {
            // Same as d() but checks w() on the result before returning it.
            Filter2 result = d();
            if (!result.w()) {
                throw e2.a_2.a_3.R(
                        result);
            }
            return result;
        }

        @Override
        public Filter2 d() {
            Filter2 result = new Filter2(this);
            int from_bitField0_ = bitField0_;
            int to_bitField0_ = 0;
            // Only the presence bit is translated; operator_ is copied as-is and is 0 when
            // setOperator was never called.
            if (((from_bitField0_ & 0x00000001) != 0)) {
                to_bitField0_ |= 0x00000001;
            }
            result.operator_ = operator_;
            // With no field builder, a list this builder owns (bit 0x2) is wrapped unmodifiable
            // and the bit cleared, so result and builder share it and the builder's next write
            // copies it first through ensureConditionsIsMutable.
            if (conditionsBuilder == null) {
                if ((bitField0_ & 0x00000002) != 0) {
                    conditions = java.util.Collections.unmodifiableList(
                            conditions);
                    bitField0_ = (bitField0_ & ~0x00000002);
                }
                result.conditions = conditions;
            } else {
                // The list comes from conditionsBuilder here because conditions is null while a
                // field builder exists.
                result.conditions = conditionsBuilder.e();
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
        public Builder h(
                e2.k_2.g_2 field,
                Object value) {
            return (Builder) super.T(field, value);
        }

        @Override
        public Builder b(
                e2.k_2.g_2 field,
                Object value) {
            return (Builder) super.g0(field, value);
        }

        @Override
        public Builder B(e2.H_2 other) {
            // Dispatches to the typed mergeFrom when possible; any other message goes through the
            // superclass merge.
            if (other instanceof Filter2) {
                return mergeFrom((Filter2) other);
            } else {
                super.B(other);
                return this;
            }
        }

        public Builder mergeFrom(Filter2 other) {
            // Merging the default instance changes nothing, so it returns at once.
            if (other == app.proto.Filter2.getDefaultInstance2()) return this;
            // An operator present on other overwrites ours; an absent one leaves ours untouched.
            if (other.hasOperator()) {
                setOperator(other.getOperator());
            }
            if (conditionsBuilder == null) {
                if (!other.conditions.isEmpty()) {
                    // An empty builder list adopts other's list without copying and clears bit
                    // 0x2, so it is copied before any write; otherwise other's items follow ours,
                    // e.g. [a] merged with [b, c] gives [a, b, c].
                    if (conditions.isEmpty()) {
                        conditions = other.conditions;
                        bitField0_ = (bitField0_ & ~0x00000002);
                    } else {
                        ensureConditionsIsMutable();
                        conditions.addAll(other.conditions);
                    }
                    f0();
                }
            } else {
                if (!other.conditions.isEmpty()) {
                    // When conditionsBuilder.o() returns true the field builder is dropped after
                    // g() and replaced by other's list, recreated at once only under the flag
                    // e2.u_2.j; otherwise other's items go to conditionsBuilder.b.
                    if (conditionsBuilder.o()) {
                        conditionsBuilder.g();
                        conditionsBuilder = null;
                        conditions = other.conditions;
                        bitField0_ = (bitField0_ & ~0x00000002);
                        conditionsBuilder =
                                e2.u_2.j
                                        ? getConditionsFieldBuilder() : null;
                    } else {
                        conditionsBuilder.b(other.conditions);
                    }
                }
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
            // The finally block merges whatever message was obtained, including the one taken from
            // e.a() when parsing fails, before the exception from e.n() propagates.
            Filter2 parsedMessage = null;
            try {
                parsedMessage = (Filter2) PARSER.e(input,
                        extensionRegistry);
            } catch (e2.x_2 e) {
                parsedMessage = (Filter2) e.a();
                throw sneakyThrow(e.n());
            } finally {
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
            }
            return this;
        }

        /**
         * Bit 0x1 marks a set operator as in Filter2; bit 0x2 means conditions is a private
         * ArrayList this builder may change in place.
         */
        private int bitField0_;

        private int operator_ = 0;

        /**
         * Starts as the shared immutable empty list with bit 0x2 clear.
         */
        private java.util.List<app.proto.ContentProto.Record> conditions =
                java.util.Collections.emptyList();

        /**
         * Null until getConditionsFieldBuilder runs; while it is non-null, conditions holds null.
         */
        private e2.T_2 conditionsBuilder;

        private void ensureConditionsIsMutable() {
            // Copy-on-write: with bit 0x2 clear the list may belong to a built Filter2 or another
            // message, so it is copied into a new ArrayList before any append.
            if ((bitField0_ & 0x00000002) == 0) {
                conditions =
                        new java.util.ArrayList<app.proto.ContentProto.Record>(
                                conditions);
                bitField0_ |= 0x00000002;
            }
        }

        private e2.T_2
        getConditionsFieldBuilder() {
            // Created lazily from the current list together with its ownership bit, then
            // conditions is nulled so the list has a single holder.
            if (conditionsBuilder == null) {
                conditionsBuilder = new e2.T_2(
                        conditions,
                        ((bitField0_ & 0x00000002) != 0),
                        X(),
                        c0());
                conditions = null;
            }
            return conditionsBuilder;
        }

        @Override
        public e2.H_2.a_2 u(
                final e2.c0_2 unknownFields) {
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

        public Builder setOperator(ComparisonOperator value) {
            // Null is rejected; otherwise the presence bit is set and the enum's number stored,
            // e.g. NOT_CONTAINS stores 9.
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000001;
            operator_ = value.a();
            f0();
            return this;
        }

        // Rethrows a checked exception without declaring it.
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            // The cast to T is unchecked and erased, so nothing is checked at run time; at the
            // call in H, T is inferred as RuntimeException, letting a checked exception escape
            // without a throws clause.
            throw (T) thrown;
        }
    }
}
