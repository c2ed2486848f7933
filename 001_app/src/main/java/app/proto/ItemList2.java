/*
 * Holds one repeated list of MessageTypes.Contact entries and moves it to and from the tagged
 * binary form read through input.H() and input.y() and written through output.A0. The private
 * parsing constructor behind PARSER fills items from field 2 and freezes the list. t() and j()
 * walk the same list to write and size it, and equals and hashCode combine the list with the value
 * in i. Builder gathers entries either in its own copy-on-write list or, once getItemsFieldBuilder
 * has run, in an e2.T_2 holder, and d() hands the result to a new message through setItems.
 */
package app.proto;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ItemList2 extends e2.u_2 implements e2.K_2
{
    /**
     * Stays the Collections.emptyList() set by the no-argument constructor until a parse or
     * Builder.d() replaces it.
     */
    private List items;
    /**
     * -1 means not yet computed and 1 means initialized; w() only ever stores 1 here because it
     * has no field to check.
     */
    private byte memoizedIsInitialized = -1;
    /**
     * Built by the no-argument constructor, so it holds the empty list; mergeFrom and c() compare
     * against it by identity.
     */
    private static final ItemList2 DEFAULT_INSTANCE = new ItemList2();

    /**
     * Each call builds a fresh message by running the parsing constructor on the given input.
     */
    public static final e2.O_2 PARSER = new e2.c_2()
    {
        @Override
        public ItemList2 e(e2.h_2 input, e2.q_2 extensionRegistry) throws e2.x_2
        {
            return new ItemList2(input, extensionRegistry);
        }
    };

    /**
     * Reads tags until tag 0 or until e0 returns false, appending every field-2 entry in wire
     * order; repeated entries are all kept, none merged.
     */
    private ItemList2(e2.h_2 input, e2.q_2 extensionRegistry) throws e2.x_2
    {
        this();

        // A null registry is rejected before any input is read.
        if (extensionRegistry == null)
        {
            throw new NullPointerException();
        }
        else
        {
            // Bit 0 records that items already points at a fresh ArrayList, so the list is
            // allocated on the first entry only and wrapped once in finally.
            int mutableBits = 0;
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

                        // Tag 18 is field number 2 with the length-delimited wire type, (2 << 3) |
                        // 2 = 18, the same field number t() and j() write. With three such tags,
                        // the first allocates the list and sets bit 0, and the list ends with
                        // three entries in that order.
                        case 18:
                            if ((mutableBits & 0x00000001) == 0)
                            {
                                items = new ArrayList();
                                mutableBits |= 1;
                            }

                            items.add((MessageTypes.Contact)input.y(MessageTypes.Contact.PARSER, extensionRegistry));
                            break;

                        // Any other tag goes to e0 together with unknownFields; a false result
                        // ends the loop just as tag 0 does.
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
                // Each failure leaves as an e2.x_2 carrying this partly built message through
                // k(this), which Builder.H then merges so entries read before the error are kept.
                throw e.k(this);
            }
            catch (e2.b0_2 e)
            {
                throw e.a().k(this);
            }
            catch (IOException e)
            {
                // A plain IOException is first wrapped in a new e2.x_2 so every failure leaves
                // with the same type.
                throw (new e2.x_2(e)).k(this);
            }
            finally
            {
                // Runs on success and failure alike, so even a partial message holds an
                // unmodifiable list; with no entries read, the empty list from this() stays.
                if ((mutableBits & 0x00000001) != 0)
                {
                    items = Collections.unmodifiableList(items);
                }

                // i takes what unknownFields.a() builds from the tags passed to e0, and Y() is
                // called, both after the list is frozen.
                this.i = unknownFields.a();
                Y();
            }
        }
    }

    public static final e2.k_2.b_2 getDescriptor()
    {
        return ArchiveProto.getDescriptor();
    }

    @Override
    protected e2.u_2.f_2 V()
    {
        return ArchiveProto.getFieldAccessorTable().d(ItemList2.class, ItemList2.Builder.class);
    }

    /**
     * Returns the stored list itself, not a copy.
     */
    public List getItemsList()
    {
        return items;
    }

    public int getItemCount()
    {
        return items.size();
    }

    public MessageTypes.Contact getItem(int index)
    {
        return (MessageTypes.Contact)items.get(index);
    }

    /**
     * No field here needs checking, so the first call caches 1 and every call returns true.
     */
    @Override
    public final boolean w()
    {
        byte isInitialized = memoizedIsInitialized;

        if (isInitialized == 1)
        {
            return true;
        }
        else if (isInitialized == 0)
        {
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
        // Entries are written as field 2 in list order, then i.t(output) follows; parsing this
        // output appends them back in the same order.
        for (int index = 0; index < items.size(); ++index)
        {
            output.A0(2, (e2.I_2)items.get(index));
        }

        i.t(output);
    }

    @Override
    public int j()
    {
        // Any value other than -1 in h is a size already computed; otherwise each entry's
        // e2.i_2.E(2, entry) is summed, i.j() is added and the total is stored in h.
        int size = h;

        if (size != -1)
        {
            return size;
        }
        else
        {
            size = 0;

            for (int index = 0; index < items.size(); ++index)
            {
                size += e2.i_2.E(2, (e2.I_2)items.get(index));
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
        else if (!(obj instanceof ItemList2))
        {
            // Objects of another type are left to super.equals.
            return super.equals(obj);
        }
        else
        {
            ItemList2 other = (ItemList2)obj;

            // List.equals compares element by element, so order matters: [a, b] and [b, a] differ.
            if (!getItemsList().equals(other.getItemsList()))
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
        // 0 in g means not yet computed, so a hash that works out to 0 is recomputed on every
        // call.
        int memoizedHash = g;

        if (memoizedHash != 0)
        {
            return memoizedHash;
        }
        else
        {
            // The list term is mixed in only when items is non-empty. With a start value of 1000
            // and list hash 7: (1000 * 37 + 2) * 53 + 7 = 37002 * 53 + 7 = 1961113, which is then
            // multiplied by 29 and added to i.hashCode().
            int hash = 779 + getDescriptor().hashCode();

            if (getItemCount() > 0)
            {
                hash = (hash * 37 + 2) * 53 + getItemsList().hashCode();
            }

            hash = hash * 29 + i.hashCode();
            g = hash;
            return hash;
        }
    }

    public static ItemList2 getDefaultInstance()
    {
        return DEFAULT_INSTANCE;
    }

    public static ItemList2.Builder newBuilder()
    {
        return DEFAULT_INSTANCE.c();
    }

    @Override
    public ItemList2.Builder c()
    {
        // The shared default gives a blank Builder; any other message has its entries merged into
        // a new Builder.
        return this == DEFAULT_INSTANCE ? new ItemList2.Builder() : (new Builder()).mergeFrom(this);
    }

    @Override
    protected ItemList2.Builder b0(e2.u_2.c_2 parent)
    {
        return new ItemList2.Builder(parent);
    }

    @Override
    public ItemList2 k()
    {
        return DEFAULT_INSTANCE;
    }

    @Override
    public e2.O_2 v()
    {
        return PARSER;
    }

    @Override
    public ItemList2.Builder p()
    {
        return newBuilder();
    }

    @Override
    public final e2.c0_2 n()
    {
        return i;
    }

    private ItemList2()
    {
        // Starting empty lets getItemCount, t() and j() run on the default instance without a null
        // check.
        items = Collections.emptyList();
    }

    /**
     * Leaves items unset; Builder.d() fills it right after through setItems.
     */
    private ItemList2(e2.u_2.b_2 builder)
    {
        super(builder);
    }

    /**
     * Package-level accessors that Builder uses to read and replace items without public setters.
     */
    static List getItems(ItemList2 message)
    {
        return message.items;
    }

    static void setItems(ItemList2 message, List value)
    {
        message.items = value;
    }

    /**
     * Keeps entries in one of two stores: items, with bit 0 of bitField0 telling whether it is a
     * private ArrayList, or itemsBuilder once getItemsFieldBuilder has created it, after which
     * items is null and list access goes through itemsBuilder.
     */
    public static final class Builder extends e2.u_2.b_2 implements e2.K_2
    {
        private int bitField0;
        private List items;
        private e2.T_2 itemsBuilder;

        @Override
        public e2.k_2.b_2 g()
        {
            return ArchiveProto.getDescriptor();
        }

        @Override
        protected e2.u_2.f_2 Z()
        {
            return ArchiveProto.getFieldAccessorTable().d(ItemList2.class, ItemList2.Builder.class);
        }

        /**
         * Copy-on-write: a list shared with a message, or the shared empty list, is copied into a
         * new ArrayList before the first change, and bit 0 stops later calls from copying again.
         */
        private void ensureItemsIsMutable()
        {
            if ((bitField0 & 0x00000001) == 0)
            {
                items = new ArrayList(items);
                bitField0 |= 0x00000001;
            }
        }

        /**
         * Created at most once; the current list and whether it is privately owned go to e2.T_2,
         * and items is set to null so no path reads the old list.
         */
        private e2.T_2 getItemsFieldBuilder()
        {
            if (itemsBuilder == null)
            {
                itemsBuilder = new e2.T_2(items, (bitField0 & 0x00000001) != 0, X(), c0());
                items = null;
            }

            return itemsBuilder;
        }

        @Override
        public final boolean w()
        {
            return true;
        }

        @Override
        public ItemList2.Builder clone()
        {
            return (ItemList2.Builder)super.U();
        }

        /**
         * Builds through d() and throws what e2.a_2.a_3.R returns when w() on the result is false.
         */
        @Override
        public ItemList2 a()
        {
            ItemList2 result = d();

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
         * Without itemsBuilder, a privately owned list is wrapped unmodifiable and bit 0 cleared,
         * so a later change through ensureItemsIsMutable copies it instead of altering the built
         * message; with itemsBuilder, its e() result is used. e0() runs before returning.
         */
        @Override
        public ItemList2 d()
        {
            ItemList2 result = new ItemList2(this);
            int fromBits = bitField0;

            if (itemsBuilder == null)
            {
                if ((fromBits & 0x00000001) != 0)
                {
                    items = Collections.unmodifiableList(items);
                    bitField0 &= ~0x00000001;
                }

                ItemList2.setItems(result, items);
            }
            else
            {
                ItemList2.setItems(result, itemsBuilder.e());
            }

            e0();
            return result;
        }

        @Override
        public ItemList2.Builder B(e2.H_2 other)
        {
            if (other instanceof ItemList2)
            {
                return mergeFrom((ItemList2)other);
            }
            else
            {
                super.B(other);
                return this;
            }
        }

        /**
         * Merging the default instance does nothing. A non-empty list from other is adopted as is
         * when this builder's list is empty, with bit 0 cleared so it is copied before any change,
         * and is appended after the current entries otherwise; Q then merges other.i.
         */
        public ItemList2.Builder mergeFrom(ItemList2 other)
        {
            if (other == ItemList2.getDefaultInstance())
            {
                return this;
            }
            else
            {
                if (itemsBuilder == null)
                {
                    if (!ItemList2.getItems(other).isEmpty())
                    {
                        if (items.isEmpty())
                        {
                            items = ItemList2.getItems(other);
                            bitField0 &= ~0x00000001;
                        }
                        else
                        {
                            ensureItemsIsMutable();
                            items.addAll(ItemList2.getItems(other));
                        }

                        f0();
                    }
                }
                else if (!ItemList2.getItems(other).isEmpty())
                {
                    // When itemsBuilder.o() is true the holder is released through g(), the other
                    // list is adopted as in the empty case, and a new holder is made only if
                    // e2.u_2.j is set; otherwise the entries go to itemsBuilder.b.
                    if (itemsBuilder.o())
                    {
                        itemsBuilder.g();
                        itemsBuilder = null;
                        items = ItemList2.getItems(other);
                        bitField0 &= ~0x00000001;
                        itemsBuilder = e2.u_2.j ? getItemsFieldBuilder() : null;
                    }
                    else
                    {
                        itemsBuilder.b(ItemList2.getItems(other));
                    }
                }

                Q(other.i);
                f0();
                return this;
            }
        }

        /**
         * Parses a whole message and merges it in; on failure the partial message attached to the
         * e2.x_2 is merged in finally before e.n() is thrown, so entries read before the error
         * still reach this builder.
         */
        @Override
        public ItemList2.Builder H(e2.h_2 input, e2.q_2 extensionRegistry)
        {
            try
            {
                ItemList2 partial = null;
                ItemList2 parsed;

                try
                {
                    try
                    {
                        parsed = (ItemList2)ItemList2.PARSER.e(input, extensionRegistry);
                    }
                    catch (e2.x_2 e)
                    {
                        partial = (ItemList2)e.a();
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
                // Any throwable, checked ones included, passes through sneakyThrow unchanged
                // because this override declares no checked exceptions.
                throw sneakyThrow(thrown);
            }
        }

        @Override
        public final ItemList2.Builder Q(e2.c0_2 unknownFields)
        {
            return (ItemList2.Builder)super.d0(unknownFields);
        }

        @Override
        public ItemList2 k()
        {
            return ItemList2.getDefaultInstance();
        }

        @Override
        public final ItemList2.Builder h0(e2.c0_2 unknownFields)
        {
            return (ItemList2.Builder)super.h0(unknownFields);
        }

        @Override
        public ItemList2.Builder h(e2.k_2.g_2 field, Object value)
        {
            return (ItemList2.Builder)super.T(field, value);
        }

        @Override
        public ItemList2.Builder b(e2.k_2.g_2 field, Object value)
        {
            return (ItemList2.Builder)super.g0(field, value);
        }

        /**
         * Starts with the shared empty list and bit 0 clear, so the first change copies it.
         */
        private Builder()
        {
            items = Collections.emptyList();
            maybeForceBuilderInitialization();
        }

        private Builder(e2.u_2.c_2 parent)
        {
            super(parent);
            items = Collections.emptyList();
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
         * When e2.u_2.j is true the holder is created at once, so every later list access uses
         * itemsBuilder.
         */
        private void maybeForceBuilderInitialization()
        {
            if (e2.u_2.j)
            {
                getItemsFieldBuilder();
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
