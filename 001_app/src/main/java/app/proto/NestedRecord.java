/*
 * Holds an optional ChangeLog.Page in field 1 and an optional int in field 2, with bits 0 and 1 of
 * presenceBits recording which were set, so a stored 0 or a default page still counts as present.
 * The parsing constructor behind PARSER reads tags, merges repeated field-1 occurrences into one
 * page and keeps the last field-2 value. t(), j(), equals and hashCode look only at fields whose
 * bit is set. Builder tracks the same bits in bitField0, keeps the page directly or in an e2.V_2
 * holder, and d() copies the set fields and their bits into a new message.
 */
package app.proto;

import java.io.IOException;

public final class NestedRecord extends e2.u_2 implements e2.K_2
{
    /**
     * Bit 0 (0x1) marks nested as present and bit 1 (0x2) marks intValue; a field without its bit
     * is skipped on output and in comparisons even if it holds a value.
     */
    private int presenceBits;
    /**
     * Null until set; getNested substitutes the Page default instance, so callers never receive
     * null.
     */
    private ChangeLog.Page nested;
    private int intValue;
    /**
     * -1 unknown, 0 not initialized, 1 initialized; filled by the first call to w().
     */
    private byte memoizedIsInitialized = -1;
    private static final NestedRecord DEFAULT_INSTANCE = new NestedRecord();

    public static final e2.O_2 PARSER = new e2.c_2()
    {
        @Override
        public NestedRecord e(e2.h_2 input, e2.q_2 extensionRegistry) throws e2.x_2
        {
            return new NestedRecord(input, extensionRegistry);
        }
    };

    private NestedRecord(e2.h_2 input, e2.q_2 extensionRegistry) throws e2.x_2
    {
        this();

        if (extensionRegistry == null)
        {
            throw new NullPointerException();
        }
        else
        {
            e2.c0_2.b_2 unknownFields = e2.c0_2.C();

            boolean done = false;

            try
            {
                while (!done)
                {
                    int tag = input.H();

                    switch (tag)
                    {
                        case 0:
                            done = true;
                            break;

                        // Tag 10 is field 1, length-delimited: (1 << 3) | 2 = 10. If bit 0 is
                        // already set, the earlier page becomes a builder, the newly read page is
                        // merged onto it and the merged result replaces it, so two field-1 records
                        // combine instead of the second replacing the first.
                        case 10:
                            ChangeLog.Page.Builder subBuilder = null;

                            if ((presenceBits & 0x00000001) != 0)
                            {
                                subBuilder = nested.c();
                            }

                            nested = (ChangeLog.Page)input.y(ChangeLog.Page.PARSER, extensionRegistry);

                            if (subBuilder != null)
                            {
                                subBuilder.mergeFrom(nested);
                                nested = subBuilder.d();
                            }

                            presenceBits |= 0x00000001;
                            break;

                        // Tag 16 is field 2 with the varint wire type, (2 << 3) | 0 = 16; a later
                        // occurrence overwrites the earlier value, and a value of 0 still sets bit
                        // 1.
                        case 16:
                            presenceBits |= 0x00000002;
                            intValue = input.w();
                            break;

                        // Other tags go to e0 with unknownFields; a false result ends the loop.
                        default:
                            if (!e0(input, unknownFields, extensionRegistry, tag))
                            {
                                done = true;
                            }
                    }
                }
            }
            catch (e2.x_2 e)
            {
                // Failures leave as e2.x_2 carrying this partly filled record through k(this),
                // which Builder.H merges; an IOException is first wrapped in a new e2.x_2.
                throw e.k(this);
            }
            catch (e2.b0_2 e)
            {
                throw e.a().k(this);
            }
            catch (IOException e)
            {
                throw (new e2.x_2(e)).k(this);
            }
            finally
            {
                // Runs on every exit, so i is set from what unknownFields gathered and Y() is
                // called even when parsing failed.
                this.i = unknownFields.a();
                Y();
            }
        }
    }

    public static final e2.k_2.b_2 getDescriptor()
    {
        return ChangeLog.getNestedRecordDescriptor();
    }

    @Override
    protected e2.u_2.f_2 V()
    {
        return ChangeLog.getFieldAccessorTable().d(NestedRecord.class, NestedRecord.Builder.class);
    }

    public boolean hasNested()
    {
        return (presenceBits & 0x00000001) != 0;
    }

    /**
     * An absent or null page yields the Page default instance instead of null.
     */
    public ChangeLog.Page getNested()
    {
        return nested == null ? ChangeLog.Page.getDefaultInstance() : nested;
    }

    public boolean hasIntValue()
    {
        return (presenceBits & 0x00000002) != 0;
    }

    /**
     * Returns 0 when the field was never set; hasIntValue tells that apart from a stored 0.
     */
    public int getIntValue()
    {
        return intValue;
    }

    @Override
    public final boolean w()
    {
        // Cached after the first call: false only when a present page reports false from its own
        // w().
        byte isInitialized = memoizedIsInitialized;

        if (isInitialized == 1)
        {
            return true;
        }
        else if (isInitialized == 0)
        {
            return false;
        }
        else if (hasNested() && !getNested().w())
        {
            memoizedIsInitialized = 0;
            return false;
        }
        else
        {
            memoizedIsInitialized = 1;
            return true;
        }
    }

    @Override
    public void t(e2.i_2 output) throws IOException
    {
        // Fields are written in field-number order, each only when its presence bit is set, then
        // i.t(output) follows.
        if ((presenceBits & 0x00000001) != 0)
        {
            output.A0(1, getNested());
        }

        if ((presenceBits & 0x00000002) != 0)
        {
            output.w0(2, intValue);
        }

        i.t(output);
    }

    @Override
    public int j()
    {
        // Any value other than -1 in h is a size already computed; otherwise the sizes of the
        // present fields and i.j() are summed and stored in h.
        int size = h;

        if (size != -1)
        {
            return size;
        }
        else
        {
            size = 0;

            if ((presenceBits & 0x00000001) != 0)
            {
                size += e2.i_2.E(1, getNested());
            }

            if ((presenceBits & 0x00000002) != 0)
            {
                size += e2.i_2.v(2, intValue);
            }

            size += i.j();
            h = size;
            return size;
        }
    }

    @Override
    public boolean equals(Object obj)
    {
        if (obj == this)
        {
            return true;
        }
        else if (!(obj instanceof NestedRecord))
        {
            return super.equals(obj);
        }
        else
        {
            NestedRecord other = (NestedRecord)obj;

            // Presence must match before values are compared, so a record with intValue set to 0
            // differs from one where it was never set.
            if (hasNested() != other.hasNested())
            {
                return false;
            }
            else if (hasNested() && !getNested().equals(other.getNested()))
            {
                return false;
            }
            else if (hasIntValue() != other.hasIntValue())
            {
                return false;
            }
            else if (hasIntValue() && getIntValue() != other.getIntValue())
            {
                return false;
            }
            else
            {
                return i.equals(other.i);
            }
        }
    }

    @Override
    public int hashCode()
    {
        // g == 0 means not yet computed, so a hash that works out to 0 is recomputed each time.
        int memoizedHash = g;

        if (memoizedHash != 0)
        {
            return memoizedHash;
        }
        else
        {
            // Each present field mixes in (hash * 37 + fieldNumber) * 53 + valueHash. With only
            // intValue 5 present and a start of 1000: (1000 * 37 + 2) * 53 + 5 = 1961111, before
            // the final * 29 + i.hashCode().
            int hash = 779 + getDescriptor().hashCode();

            if (hasNested())
            {
                hash = (hash * 37 + 1) * 53 + getNested().hashCode();
            }

            if (hasIntValue())
            {
                hash = (hash * 37 + 2) * 53 + getIntValue();
            }

            hash = hash * 29 + i.hashCode();
            g = hash;
            return hash;
        }
    }

    public static NestedRecord getDefaultInstance()
    {
        return DEFAULT_INSTANCE;
    }

    public static NestedRecord.Builder newBuilder()
    {
        return DEFAULT_INSTANCE.c();
    }

    public static NestedRecord.Builder newBuilder(NestedRecord prototype)
    {
        // Starts from a blank builder and applies the prototype's present fields through
        // mergeFrom.
        return DEFAULT_INSTANCE.c().mergeFrom(prototype);
    }

    @Override
    public NestedRecord.Builder c()
    {
        // Any instance other than the shared default has its present fields merged into a new
        // builder; the default gives a blank one.
        return this == DEFAULT_INSTANCE ? new NestedRecord.Builder() : (new Builder()).mergeFrom(this);
    }

    @Override
    protected NestedRecord.Builder b0(e2.u_2.c_2 parent)
    {
        return new NestedRecord.Builder(parent);
    }

    @Override
    public NestedRecord k()
    {
        return DEFAULT_INSTANCE;
    }

    @Override
    public e2.O_2 v()
    {
        return PARSER;
    }

    @Override
    public NestedRecord.Builder p()
    {
        return newBuilder();
    }

    @Override
    public final e2.c0_2 n()
    {
        return i;
    }

    /**
     * Both presence bits stay clear, so the default instance reports no field set.
     */
    private NestedRecord()
    {

    }

    /**
     * Fields stay unset here; Builder.d() fills them through the static setters right after.
     */
    private NestedRecord(e2.u_2.b_2 builder)
    {
        super(builder);
    }

    /**
     * Package-level setters that Builder.d() uses to copy its fields and bits into the newly built
     * message.
     */
    static void setPresenceBits(NestedRecord message, int bits)
    {
        message.presenceBits = bits;
    }

    static void setNested(NestedRecord message, ChangeLog.Page value)
    {
        message.nested = value;
    }

    static void setIntValue(NestedRecord message, int value)
    {
        message.intValue = value;
    }

    /**
     * Mirrors the message's bits in bitField0; the page lives in nested or, once
     * getNestedFieldBuilder has run, in nestedBuilder, with nested set to null from then on.
     */
    public static final class Builder extends e2.u_2.b_2 implements e2.K_2
    {
        private int bitField0;
        private ChangeLog.Page nested;
        private e2.V_2 nestedBuilder;
        private int intValue;

        @Override
        public e2.k_2.b_2 g()
        {
            return ChangeLog.getNestedRecordDescriptor();
        }

        @Override
        protected e2.u_2.f_2 Z()
        {
            return ChangeLog.getFieldAccessorTable().d(NestedRecord.class, NestedRecord.Builder.class);
        }

        public boolean hasNested()
        {
            return (bitField0 & 0x00000001) != 0;
        }

        /**
         * Reads from nestedBuilder when it exists; otherwise falls back to nested or the Page
         * default instance.
         */
        public ChangeLog.Page getNested()
        {
            if (nestedBuilder == null)
            {
                return nested == null ? ChangeLog.Page.getDefaultInstance() : nested;
            }
            else
            {
                return (ChangeLog.Page)nestedBuilder.e();
            }
        }

        // merges into an already present, non-default value instead of replacing it
        public NestedRecord.Builder setNested(ChangeLog.Page value)
        {
            // The merge applies only when nestedBuilder is null, bit 0 is set and the stored page
            // is neither null nor the Page default; with nestedBuilder present, value goes to
            // nestedBuilder.f as given.
            if (nestedBuilder == null)
            {
                if ((bitField0 & 0x00000001) != 0)
                {
                    ChangeLog.Page current = nested;

                    if (current != null && current != ChangeLog.Page.getDefaultInstance())
                    {
                        value = ChangeLog.Page.newBuilder(nested).mergeFrom(value).d();
                    }
                }

                nested = value;
                f0();
            }
            else
            {
                nestedBuilder.f(value);
            }

            // Bit 0 is set on both paths, so a page equal to the default still counts as present.
            bitField0 |= 0x00000001;
            return this;
        }

        /**
         * Created at most once from the current page; nested is cleared so later reads go through
         * the holder.
         */
        private e2.V_2 getNestedFieldBuilder()
        {
            if (nestedBuilder == null)
            {
                nestedBuilder = new e2.V_2(getNested(), X(), c0());
                nested = null;
            }

            return nestedBuilder;
        }

        public NestedRecord.Builder setIntValue(int value)
        {
            // Setting 0 still marks the field present through bit 1.
            bitField0 |= 0x00000002;
            intValue = value;
            f0();
            return this;
        }

        @Override
        public final boolean w()
        {
            // Not cached on the builder; it asks the current page on each call.
            return !hasNested() || getNested().w();
        }

        @Override
        public NestedRecord.Builder clone()
        {
            return (NestedRecord.Builder)super.U();
        }

        @Override
        public NestedRecord a()
        {
            NestedRecord result = d();

            if (!result.w())
            {
                throw e2.a_2.a_3.R(result);
            }
            else
            {
                return result;
            }
        }

        /**
         * Only fields with their bit set are copied, and toBits rebuilds the message's presence
         * bits from them; with nestedBuilder present the page comes from its b() instead of
         * nested. e0() runs before the result is returned.
         */
        @Override
        public NestedRecord d()
        {
            NestedRecord result = new NestedRecord(this);
            int fromBits = bitField0;
            int toBits = 0;

            if ((fromBits & 0x00000001) != 0)
            {
                e2.V_2 fieldBuilder = nestedBuilder;
                toBits = 0 | 0x00000001;
                NestedRecord.setNested(result, fieldBuilder == null ? nested : (ChangeLog.Page)fieldBuilder.b());
            }

            if ((fromBits & 0x00000002) != 0)
            {
                toBits |= 0x00000002;
                NestedRecord.setIntValue(result, intValue);
            }

            NestedRecord.setPresenceBits(result, toBits);
            e0();
            return result;
        }

        @Override
        public NestedRecord.Builder B(e2.H_2 other)
        {
            if (other instanceof NestedRecord)
            {
                return mergeFrom((NestedRecord)other);
            }
            else
            {
                super.B(other);
                return this;
            }
        }

        /**
         * Merging the default instance is skipped; otherwise only fields present in other are
         * applied, so an unset field in other never clears one here, and a present page passes
         * through setNested and its merge rules.
         */
        public NestedRecord.Builder mergeFrom(NestedRecord other)
        {
            if (other == NestedRecord.getDefaultInstance())
            {
                return this;
            }
            else
            {
                if (other.hasNested())
                {
                    setNested(other.getNested());
                }

                if (other.hasIntValue())
                {
                    setIntValue(other.getIntValue());
                }

                Q(other.i);
                f0();
                return this;
            }
        }

        /**
         * Merges a fully parsed record, or on failure the partial record attached to the e2.x_2 in
         * finally before e.n() is thrown, so fields read before the error are kept.
         */
        @Override
        public NestedRecord.Builder H(e2.h_2 input, e2.q_2 extensionRegistry)
        {
            try
            {
                NestedRecord partial = null;
                NestedRecord parsed;

                try
                {
                    try
                    {
                        parsed = (NestedRecord)NestedRecord.PARSER.e(input, extensionRegistry);
                    }
                    catch (e2.x_2 e)
                    {
                        partial = (NestedRecord)e.a();
                        throw e.n();
                    }
                }
                finally
                {
                    if (partial != null)
                    {
                        mergeFrom(partial);
                    }
                }

                if (parsed != null)
                {
                    mergeFrom(parsed);
                }

                return this;
            }
            catch (Throwable thrown)
            {
                // sneakyThrow lets checked exceptions pass through an override that declares none.
                throw sneakyThrow(thrown);
            }
        }

        @Override
        public final NestedRecord.Builder Q(e2.c0_2 unknownFields)
        {
            return (NestedRecord.Builder)super.d0(unknownFields);
        }

        @Override
        public NestedRecord k()
        {
            return NestedRecord.getDefaultInstance();
        }

        @Override
        public final NestedRecord.Builder h0(e2.c0_2 unknownFields)
        {
            return (NestedRecord.Builder)super.h0(unknownFields);
        }

        @Override
        public NestedRecord.Builder h(e2.k_2.g_2 field, Object value)
        {
            return (NestedRecord.Builder)super.T(field, value);
        }

        @Override
        public NestedRecord.Builder b(e2.k_2.g_2 field, Object value)
        {
            return (NestedRecord.Builder)super.g0(field, value);
        }

        /**
         * Both bits start clear, so a new builder reports no field set.
         */
        private Builder()
        {
            maybeForceBuilderInitialization();
        }

        private Builder(e2.u_2.c_2 parent)
        {
            super(parent);
            maybeForceBuilderInitialization();
        }

        @Override
        public e2.I_2.a_2 q(e2.h_2 input, e2.q_2 extensionRegistry)
        {
            return H(input, extensionRegistry);
        }

        @Override
        public e2.H_2.a_2 u(e2.c0_2 unknownFields)
        {
            return h0(unknownFields);
        }

        /**
         * If e2.u_2.j is true the page holder is created at construction, so every later read and
         * write uses nestedBuilder.
         */
        private void maybeForceBuilderInitialization()
        {
            if (e2.u_2.j)
            {
                getNestedFieldBuilder();
            }
        }

        // rethrows checked exceptions without declaring them
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
        {
            throw (T)thrown;
        }
    }
}
