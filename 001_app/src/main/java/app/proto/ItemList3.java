/*
 * Defines a message type whose single field is a list of elements read with ActivityRecord.parser
 * under field number 1. Instances come from three places: the static PARSER, which runs the
 * private stream constructor; Builder.d and a, which hand the builder's list over through
 * setItems; and DEFAULT_INSTANCE, whose list is empty. At any moment the builder keeps its items
 * either in a plain list or, once getItemsFieldBuilder has run, in an e2.T_2, and mergeOther, H
 * and B feed data into whichever one is active. t and j walk the list in the same order, so the
 * size that j caches matches what t writes.
 */
package app.proto;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ItemList3 extends e2.u_2 implements e2.K_2 {

    /**
     * Built with the private no-arg constructor, so its list is Collections.emptyList().
     * getDefaultInstance, k and newBuilder all return or start from this one object, and
     * mergeOther treats it as having nothing to merge.
     */
    private static final ItemList3 DEFAULT_INSTANCE = new ItemList3();
    /**
     * Each call runs the private stream constructor, so input is always read into a new instance
     * and never into an existing one; Builder.H calls this and then merges the result into the
     * builder.
     */
    public static final e2.O_2 PARSER = new e2.c_2() {
        public ItemList3 e(e2.h_2 input, e2.q_2 extensionRegistry) throws e2.x_2 {
            return new ItemList3(input, extensionRegistry);
        }
    };

    public static final class Builder extends e2.u_2.b_2 implements e2.K_2 {

        /**
         * Null until getItemsFieldBuilder runs. While it is non-null, itemsList is null, and all
         * item merges and builds go through it.
         */
        private e2.T_2 itemsBuilder;
        /**
         * Holds Collections.emptyList(), a list taken by reference from another message, or an
         * ArrayList owned by this builder; bit 0x1 of bitField marks the last case.
         */
        private List itemsList;
        /**
         * Bit 0x1 set means itemsList is this builder's own ArrayList and may be changed in place.
         * When it is clear, the list may be shared, so it must be copied before any change.
         */
        private int bitField;

        private Builder() {
            itemsList = Collections.emptyList();
            maybeForceBuilderInitialization();
        }

        private Builder(e2.u_2.c_2 parent) {
            super(parent);
            itemsList = Collections.emptyList();
            maybeForceBuilderInitialization();
        }

        /**
         * Copy-on-write. The first change after the list was taken from elsewhere copies it, so
         * the other message's list, or the shared empty list, is never altered.
         */
        private void ensureItemsIsMutable() {
            if ((bitField & 0x1) == 0) {
                itemsList = new ArrayList<>(itemsList);
                bitField |= 0x1;
            }
        }

        /**
         * Switches the builder into field-builder mode for good. The current list and its
         * ownership bit go to e2.T_2, and itemsList is nulled, so every later path has to check
         * itemsBuilder first.
         */
        private e2.T_2 getItemsFieldBuilder() {
            if (itemsBuilder == null) {
                itemsBuilder = new e2.T_2(
                        itemsList,
                        (bitField & 0x1) != 0,
                        X(),
                        c0());
                itemsList = null;
            }
            return itemsBuilder;
        }

        /**
         * When the static flag e2.u_2.j is set, field-builder mode starts at construction instead
         * of on demand.
         */
        private void maybeForceBuilderInitialization() {
            if (e2.u_2.j) {
                getItemsFieldBuilder();
            }
        }

        protected e2.u_2.f_2 Z() {
            return ChangeLog.getItemListFieldAccessorTable()
                    .d(ItemList3.class, Builder.class);
        }

        public e2.k_2.b_2 g() {
            return ChangeLog.getItemListDescriptor();
        }

        public Builder h(e2.k_2.g_2 field, Object value) {
            return (Builder) super.T(field, value);
        }

        /**
         * Builds through d and then throws if the result's w() is false.
         */
        public ItemList3 a() {
            ItemList3 result = d();
            if (!result.w()) {
                throw e2.a_2.a_3.R(result);
            }
            return result;
        }

        /**
         * Builds without the w check. In list mode an owned list is wrapped as unmodifiable and
         * the ownership bit is cleared, so the message and the builder share one read-only list. A
         * later mergeOther that appends then copies it through ensureItemsIsMutable, and the
         * message already built keeps its items.
         */
        public ItemList3 d() {
            ItemList3 result = new ItemList3(this);
            e2.T_2 builder = itemsBuilder;
            if (builder == null) {
                if ((bitField & 0x1) != 0) {
                    itemsList = Collections.unmodifiableList(itemsList);
                    bitField &= (~0x1);
                }
                ItemList3.setItems(result, itemsList);
            } else {
                ItemList3.setItems(result, builder.e());
            }
            e0();
            return result;
        }

        public Builder clone() {
            return (Builder) super.U();
        }

        public ItemList3 k() {
            return ItemList3.getDefaultInstance();
        }

        public e2.I_2.a_2 q(e2.h_2 input, e2.q_2 extensionRegistry) {
            return H(input, extensionRegistry);
        }

        /**
         * Appends other's items to this builder's items; merging the default instance returns at
         * once. If this builder's list is empty, other's list is taken by reference rather than
         * copied, and the ownership bit is cleared so that the next append copies it first.
         */
        public Builder mergeOther(ItemList3 other) {
            if (other == ItemList3.getDefaultInstance()) return this;
            if (itemsBuilder == null) {
                if (!ItemList3.getItems(other).isEmpty()) {
                    if (itemsList.isEmpty()) {
                        itemsList = ItemList3.getItems(other);
                        bitField &= (~0x1);
                    } else {
                        ensureItemsIsMutable();
                        itemsList.addAll(ItemList3.getItems(other));
                    }
                    f0();
                }
            } else {
                if (!ItemList3.getItems(other).isEmpty()) {
                    // If o() is true, g() is called, the field builder is dropped, and the builder
                    // returns to list mode holding other's list; it re-enters field-builder mode
                    // only when the static flag j is set. Otherwise other's list is passed to b().
                    if (itemsBuilder.o()) {
                        itemsBuilder.g();
                        itemsBuilder = null;
                        itemsList = ItemList3.getItems(other);
                        bitField &= (~0x1);
                        itemsBuilder =
                                e2.u_2.j ? getItemsFieldBuilder() : null;
                    } else {
                        itemsBuilder.b(ItemList3.getItems(other));
                    }
                }
            }
            Q(other.i);
            f0();
            return this;
        }

        /**
         * Parses a whole message from input and merges it into this builder. The merge sits in the
         * finally block so that, when parsing fails, the partial message taken from the exception
         * with e.a() is still merged before e.n() is thrown. Any Throwable, checked ones included,
         * leaves through sneakyThrow, so the method needs no throws clause.
         */
        public Builder H(e2.h_2 input, e2.q_2 extensionRegistry) {
            try {
                ItemList3 parsedMessage = null;
                try {
                    parsedMessage = (ItemList3) PARSER.e(input, extensionRegistry);
                } catch (e2.x_2 e) {
                    parsedMessage = (ItemList3) e.a();
                    throw e.n();
                } finally {
                    if (parsedMessage != null) {
                        mergeOther(parsedMessage);
                    }
                }
                return this;
            } catch (Throwable undeclared) {
                throw sneakyThrow(undeclared);
            }
        }

        /**
         * A message of this type is merged field by field through mergeOther; any other e2.H_2
         * goes to the superclass merge.
         */
        public Builder B(e2.H_2 other) {
            if (other instanceof ItemList3) {
                return mergeOther((ItemList3) other);
            } else {
                super.B(other);
                return this;
            }
        }

        public final boolean w() {
            return true;
        }

        public final Builder h0(e2.c0_2 unknownFields) {
            return (Builder) super.h0(unknownFields);
        }

        public final Builder Q(e2.c0_2 unknownFields) {
            return (Builder) super.d0(unknownFields);
        }

        public e2.H_2.a_2 u(e2.c0_2 unknownFields) {
            return h0(unknownFields);
        }

        public Builder b(e2.k_2.g_2 field, Object value) {
            return (Builder) super.g0(field, value);
        }

        // Rethrows a checked exception without declaring it.
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            // The unchecked cast to T lets the compiler accept throwing a checked type without a
            // throws clause. The RuntimeException return type exists only so that callers can
            // write throw sneakyThrow(...) and end the path there.
            throw (T) thrown;
        }
    }

    /**
     * Leaves items unset; Builder.d assigns it through setItems right after this call.
     */
    private ItemList3(e2.u_2.b_2 builder) {
        super(builder);
    }

    /**
     * Used for DEFAULT_INSTANCE and as the first step of the stream constructor, which replaces
     * this empty list when it reads its first item.
     */
    private ItemList3() {
        items = Collections.emptyList();
    }

    /**
     * Package-level access, so that Builder can read and write items without a public setter on
     * the message.
     */
    static List getItems(ItemList3 instance) {
        return instance.items;
    }

    static void setItems(ItemList3 instance, List value) {
        instance.items = value;
    }

    private List items;

    /**
     * -1 means not yet computed and 1 means ready; w stores 1 on its first call, and nothing in
     * this class stores 0.
     */
    private byte memoizedIsInitialized = -1;

    public static ItemList3 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static final e2.k_2.b_2 getDescriptor() {
        return ChangeLog.getItemListDescriptor();
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.c();
    }

    /**
     * Starts from a fresh builder and merges prototype into it, so the builder begins with
     * prototype's items and i value.
     */
    public static Builder newBuilderFrom(ItemList3 prototype) {
        return DEFAULT_INSTANCE.c().mergeOther(prototype);
    }

    protected e2.u_2.f_2 V() {
        return ChangeLog.getItemListFieldAccessorTable()
                .d(ItemList3.class, Builder.class);
    }

    /**
     * Two ItemList3 values are equal when both their item lists and their i values are equal; an
     * object of any other type is passed to super.equals.
     */
    public boolean equals(final Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof ItemList3)) return super.equals(obj);
        ItemList3 other = (ItemList3) obj;

        if (!getItemsList().equals(other.getItemsList())) return false;
        if (!i.equals(other.i)) return false;
        return true;
    }

    /**
     * The result is cached in the inherited g, where 0 means not computed, so a hash that works
     * out to 0 is recomputed on every call. The start value is 19 * 41 = 779 plus the descriptor's
     * hash. The items are mixed in only when the list is non-empty, as 37 * g + 1 and then 53 * g
     * + the list hash. The last step is 29 * g + i's hash.
     */
    public int hashCode() {
        int g = this.g;
        if (g != 0) return g;
        g = 41;
        g = 19 * g;
        g += getDescriptor().hashCode();
        if (getItemsCount() > 0) {
            g = 37 * g + ITEMS_FIELD_NUMBER;
            g = 53 * g + getItemsList().hashCode();
        }
        g = (29 * g) + i.hashCode();
        this.g = g;
        return g;
    }

    public int getItemsCount() {
        return items.size();
    }

    public List getItemsList() {
        return items;
    }

    public ItemList3 k() {
        return DEFAULT_INSTANCE;
    }

    public final e2.c0_2 n() {
        return i;
    }

    public Builder p() {
        return newBuilder();
    }

    protected Builder b0(e2.u_2.c_2 parent) {
        return new Builder(parent);
    }

    /**
     * The default instance gets a new empty builder; any other instance gets a builder pre-filled
     * through mergeOther.
     */
    public Builder c() {
        return this == DEFAULT_INSTANCE ?
                new Builder() : new Builder().mergeOther(this);
    }

    public e2.O_2 v() {
        return PARSER;
    }

    /**
     * Memoized: from the second call on, the stored byte gives the answer. This class has nothing
     * to check, so the result is true.
     */
    public final boolean w() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) return true;
        if (isInitialized == 0) return false;

        memoizedIsInitialized = 1;
        return true;
    }

    /**
     * Writes each item under field number 1 in list order and then writes i; j has to count
     * exactly these bytes.
     */
    public void t(e2.i_2 output) throws IOException {
        for (int i = 0; i < items.size(); i++) {
            output.A0(1, (e2.I_2) items.get(i));
        }
        i.t(output);
    }

    /**
     * Returns the size cached in the inherited h when it is not -1. Otherwise it adds E(1, item)
     * for every item and i.j(), then stores the total in h.
     */
    public int j() {
        int size = h;
        if (size != -1) return size;

        size = 0;
        for (int i = 0; i < items.size(); i++) {
            size += e2.i_2
                    .E(1, (e2.I_2) items.get(i));
        }
        size += i.j();
        h = size;
        return size;
    }

    /**
     * Reads tags until it gets tag 0 or until e0 returns false. Every tag other than 10 goes to e0
     * together with the unknownFields builder.
     */
    private ItemList3(
            e2.h_2 input,
            e2.q_2 extensionRegistry)
            throws e2.x_2 {
        this();
        // A null registry is rejected before any input is read.
        if (extensionRegistry == null) {
            throw new NullPointerException();
        }
        // Bit 0x1 records that this parse has replaced the shared empty list with its own
        // ArrayList.
        int mutable_bitField0_ = 0;
        e2.c0_2.b_2 unknownFields =
                e2.c0_2.C();
        try {
            boolean done = false;
            while (!done) {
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
                    // Tag 10 is (1 << 3) | 2, that is field number 1 with the length-delimited
                    // wire type, which matches ITEMS_FIELD_NUMBER. The list is created on the
                    // first such tag, so the empty list from this() is never added to.
                    case 10: {
                        if ((mutable_bitField0_ & 0x1) == 0) {
                            items = new ArrayList();
                            mutable_bitField0_ |= 0x1;
                        }
                        items.add(
                                input.y(ActivityRecord.parser, extensionRegistry));
                        break;
                    }
                }
            }
        } catch (e2.x_2 e) {
            // Each failure path throws an e2.x_2 produced by k(this); Builder.H then casts that
            // exception's a() to this type and merges it.
            throw e.k(this);
        } catch (e2.b0_2 e) {
            throw e.a().k(this);
        } catch (IOException e) {
            throw new e2.x_2(e).k(this);
        } finally {
            // Runs on success and on failure alike, so even a partly read message holds a
            // read-only list and its i value. Only a list created by this parse is wrapped;
            // otherwise items is still the empty list.
            if ((mutable_bitField0_ & 0x1) != 0) {
                items = Collections.unmodifiableList(items);
            }
            this.i = unknownFields.a();
            Y();
        }
    }

    /**
     * Must agree with tag 10 in the stream constructor and with the field number passed in t and
     * j.
     */
    public static final int ITEMS_FIELD_NUMBER = 1;

}
