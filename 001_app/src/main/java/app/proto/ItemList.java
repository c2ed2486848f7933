/*
 * Holds a list of RecordProtos.Entry messages as field 1 and moves it between a stream reader, a
 * built message and a mutable Builder. PARSER runs the private stream constructor, and Builder.H()
 * runs the same parser and merges the result. A Builder keeps entries either in a plain list
 * guarded by bit 0x1 of bitField0_ or, once getItemsFieldBuilder() has run, in itemsBuilder_. d()
 * hands the current list to a new ItemList through setItems. t() and j() walk the list in order,
 * then add the unknown-field set held in i.
 */
package app.proto;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Message holding a single repeated message field (field 1).
 */
public final class ItemList extends e2.u_2 implements e2.K_2 {
    /**
     * Shared empty instance: getDefaultInstance(), k() and newBuilder() start from it, and
     * mergeItemsFrom returns early when given it, compared by identity.
     */
    private static final ItemList DEFAULT_INSTANCE = new app.proto.ItemList();
    /**
     * Parsing runs the private stream constructor, so any failure arrives as the e2.x_2 that
     * constructor throws.
     */
    public static final e2.O_2 PARSER = new e2.c_2() {
        @Override
        public ItemList e(e2.h_2 input, e2.q_2 extensionRegistry) throws e2.x_2 {
            return new ItemList(input, extensionRegistry);
        }
    };
    /**
     * Cache for w(): it starts at -1, the first call stores 1, and no shown code stores 0.
     */
    private byte memoizedIsInitialized = -1;
    // repeated message field 1
    private List items;

    // Use ItemList.newBuilder() to construct.
    private ItemList(e2.u_2.b_2 builder) {
        super(builder);
    }

    private ItemList() {
        items = Collections.emptyList();
    }

    public static final class Builder extends e2.u_2.b_2 implements e2.K_2 {
        /**
         * Bit 0x1 set means items is an ArrayList this builder created and may change. Clear means
         * the list may be shared (the empty list, another message's list, or one already given to
         * a built message) and must be copied before any change.
         */
        private int bitField0_;
        private List items = Collections.emptyList();
        /**
         * Once getItemsFieldBuilder() creates this, it holds the entries and items is null, so
         * every path checks it first.
         */
        private e2.T_2 itemsBuilder_;

        // Construct using ItemList.newBuilder()
        private Builder() {
            maybeForceBuilderInitialization();
        }

        private Builder(e2.u_2.c_2 parent) {
            super(parent);
            maybeForceBuilderInitialization();
        }

        @Override
        protected e2.u_2.f_2 Z() {
            return app.proto.ConstantRegistry.getItemListFieldAccessorTable()
                    .d(ItemList.class, Builder.class);
        }

        private void maybeForceBuilderInitialization() {
            if (e2.u_2.j) {
                getItemsFieldBuilder();
            }
        }

        @Override
        public e2.k_2.b_2
        g() {
            return app.proto.ConstantRegistry.getItemListDescriptor();
        }

        @Override
        public ItemList k() {
            return ItemList.getDefaultInstance();
        }

        @Override
        public ItemList a() {
            // a() is d() plus a w() check on the result; d() itself never rejects.
            ItemList result = d();
            if (!result.w()) {
                throw e2.a_2.a_3.R(result);
            }
            return result;
        }

        @Override
        public ItemList d() {
            ItemList result = new ItemList(this);
            int from_bitField0_ = bitField0_;
            List localRef;
            if (itemsBuilder_ == null) {
                // The result will share this list, so it is wrapped unmodifiable and the ownership
                // bit cleared; a later add in this builder then copies through
                // ensureItemsIsMutable instead of changing the built message.
                if ((from_bitField0_ & 0x00000001) != 0) {
                    items = Collections.unmodifiableList(items);
                    bitField0_ = (bitField0_ & ~0x00000001);
                }
                localRef = items;
            } else {
                // With a field builder the list comes from its e(), because items is null on this
                // path.
                localRef = itemsBuilder_.e();
            }
            setItems(result, localRef);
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
            if (other instanceof ItemList) {
                return mergeItemsFrom((ItemList) other);
            } else {
                super.B(other);
                return this;
            }
        }

        public Builder mergeItemsFrom(ItemList other) {
            // Identity check only: an equal but distinct empty message still runs the rest, which
            // merges its unknown fields.
            if (other == ItemList.getDefaultInstance()) {
                return this;
            }
            if (itemsBuilder_ == null) {
                if (!getItems(other).isEmpty()) {
                    // An empty builder adopts the other list by reference with the bit cleared, so
                    // nothing is copied until this builder next changes. Example: builder [a] and
                    // other [b, c] take the else branch, which copies [a] into a new ArrayList and
                    // appends to give [a, b, c].
                    if (items.isEmpty()) {
                        items = getItems(other);
                        bitField0_ = (bitField0_ & ~0x00000001);
                    } else {
                        ensureItemsIsMutable();
                        items.addAll(getItems(other));
                    }
                    f0();
                }
            } else {
                if (!getItems(other).isEmpty()) {
                    // When the field builder reports o(), it is dropped and the other list is
                    // adopted as on the plain path; a new field builder is made only if e2.u_2.j
                    // is set, otherwise items stays the adopted list.
                    if (itemsBuilder_.o()) {
                        itemsBuilder_.g();
                        itemsBuilder_ = null;
                        items = getItems(other);
                        bitField0_ = (bitField0_ & ~0x00000001);
                        itemsBuilder_ =
                                e2.u_2.j ? getItemsFieldBuilder() : null;
                    } else {
                        itemsBuilder_.b(getItems(other));
                    }
                }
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
        public e2.I_2.a_2 q(e2.h_2 input, e2.q_2 extensionRegistry) {
            return H(input, extensionRegistry);
        }

        @Override
        public Builder H(
                e2.h_2 input,
                e2.q_2 extensionRegistry) {
            // Declared outside try so that finally can merge whatever was read, including the
            // partial message taken from the exception by e.a(), before e.n() is rethrown
            // unchecked.
            ItemList parsedMessage = null;
            try {
                parsedMessage = (ItemList) PARSER.e(input, extensionRegistry);
            } catch (e2.x_2 e) {
                parsedMessage = (ItemList) e.a();
                throw sneakyThrow(e.n());
            } finally {
                if (parsedMessage != null) {
                    mergeItemsFrom(parsedMessage);
                }
            }
            return this;
        }

        @Override
        public e2.H_2.a_2 u(e2.c0_2 unknownFields) {
            return h0(unknownFields);
        }

        @Override
        public final Builder Q(e2.c0_2 unknownFields) {
            return (Builder) super.d0(unknownFields);
        }

        @Override
        public final Builder h0(e2.c0_2 unknownFields) {
            return (Builder) super.h0(unknownFields);
        }

        private void ensureItemsIsMutable() {
            // Copy-on-write: a copy is made only while the bit is clear, so later adds after the
            // first copy reuse the same ArrayList.
            if ((bitField0_ & 0x00000001) == 0) {
                items = new ArrayList(
                        items);
                bitField0_ |= 0x00000001;
            }
        }

        private e2.T_2 getItemsFieldBuilder() {
            if (itemsBuilder_ == null) {
                // The field builder receives the current list and whether this builder owns it;
                // items is then nulled so the entries live in one place.
                itemsBuilder_ = new e2.T_2(
                        items,
                        (bitField0_ & 0x00000001) != 0,
                        X(),
                        c0());
                items = null;
            }
            return itemsBuilder_;
        }

        // Rethrows a checked exception without declaring it.
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            // The cast to T is erased at run time, so the checked exception escapes without a
            // throws clause; the RuntimeException return type only lets callers write throw
            // sneakyThrow(...).
            throw (T) thrown;
        }
    }

    public static final e2.k_2.b_2 getDescriptor() {
        return app.proto.ConstantRegistry.getItemListDescriptor();
    }

    public static ItemList getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private ItemList(
            e2.h_2 input,
            e2.q_2 extensionRegistry)
            throws e2.x_2 {
        this();
        if (extensionRegistry == null) {
            throw new NullPointerException();
        }
        int mutable_bitField0_ = 0;
        e2.c0_2.b_2 unknownFields =
                e2.c0_2.C();
        try {
            boolean done = false;
            while (!done) {
                // Loops until a zero tag or until e0 returns false; every tag other than 0 and 10
                // goes to e0 with the unknown-field builder.
                int tag = input.H();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    default: {
                        if (!e0(input, unknownFields,
                                extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                    }
                    case 10: {
                        // The ArrayList is allocated on the first entry only; mutable_bitField0_
                        // records that so finally knows to wrap it, and a message with no entries
                        // keeps the empty list set by this().
                        if ((mutable_bitField0_ & 0x00000001) == 0) {
                            items = new ArrayList();
                            mutable_bitField0_ |= 0x00000001;
                        }
                        items.add(
                                input.y(RecordProtos.Entry.PARSER, extensionRegistry));
                        break;
                    }
                }
            }
        } catch (e2.x_2 e) {
            // Each failure becomes an e2.x_2 carrying this partly filled message through k(this).
            throw e.k(this);
        } catch (e2.b0_2 e) {
            throw e.a().k(this);
        } catch (IOException e) {
            throw new e2.x_2(
                    e).k(this);
        } finally {
            // Runs on success and failure alike, so a message attached to a thrown exception also
            // has its list wrapped and its unknown fields set.
            if ((mutable_bitField0_ & 0x00000001) != 0) {
                items = Collections.unmodifiableList(items);
            }
            this.i = unknownFields.a();
            Y();
        }
    }

    /**
     * Static accessors let Builder read and replace another instance's private list without
     * copying it.
     */
    static List getItems(ItemList this$0) {
        return this$0.items;
    }

    static void setItems(ItemList this$0, List value) {
        this$0.items = value;
    }

    @Override
    protected e2.u_2.f_2 V() {
        return app.proto.ConstantRegistry.getItemListFieldAccessorTable()
                .d(ItemList.class, Builder.class);
    }

    public static e2.O_2 parser() {
        return PARSER;
    }

    @Override
    public e2.O_2 v() {
        return PARSER;
    }

    /**
     * Repeated message field 1.
     */
    public List getItemsList() {
        // Returns the stored list itself, not a copy.
        return items;
    }

    public int getItemsCount() {
        return items.size();
    }

    @Override
    public final boolean w() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1)
            return true;
        if (isInitialized == 0)
            return false;

        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public void t(e2.i_2 output)
            throws IOException {
        // Entries are written in list order, each as field 1, followed by the unknown fields.
        for (int i = 0; i < items.size(); i++) {
            output.A0(1, (e2.I_2) items.get(i));
        }
        i.t(output);
    }

    @Override
    public int j() {
        // h caches the size, with -1 meaning not yet computed; on the first call the sum of E(1,
        // entry) over all entries plus i.j() is stored.
        int size = h;
        if (size != -1)
            return size;

        size = 0;
        for (int i = 0; i < items.size(); i++) {
            size += e2.i_2
                    .E(1, (e2.I_2) items.get(i));
        }
        size += i.j();
        h = size;
        return size;
    }

    @Override
    public final e2.c0_2 n() {
        return i;
    }

    @Override
    public boolean equals(final Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ItemList)) {
            return super.equals(obj);
        }
        ItemList other = (ItemList) obj;

        if (!getItemsList()
                .equals(other.getItemsList()))
            return false;
        if (!i.equals(other.i))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        // g caches the hash, with 0 meaning not computed, so a hash that works out to 0 is
        // recomputed on each call.
        if (g != 0) {
            return g;
        }
        int hash = 19;
        hash = (41 * hash) + getDescriptor().hashCode();
        // The field is mixed in only when entries exist; with none, the hash is 29 * (41 * 19 +
        // descriptor hash) + unknown-field hash.
        if (getItemsCount() > 0) {
            hash = (37 * hash) + 1;
            hash = (53 * hash) + getItemsList().hashCode();
        }
        hash = (29 * hash) + i.hashCode();
        g = hash;
        return hash;
    }

    @Override
    public Builder p() {
        return newBuilder();
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.c();
    }

    @Override
    public Builder c() {
        // The default instance yields a blank Builder; any other message is copied in through
        // mergeItemsFrom, which shares its list until the builder changes it.
        return this == DEFAULT_INSTANCE
                ? new Builder() : new Builder().mergeItemsFrom(this);
    }

    @Override
    protected Builder b0(
            e2.u_2.c_2 parent) {
        return new Builder(parent);
    }

    @Override
    public ItemList k() {
        return DEFAULT_INSTANCE;
    }

}
