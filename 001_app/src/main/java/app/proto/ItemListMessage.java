/*
 * A protobuf message whose only declared field is a repeated list of CacheState submessages under
 * field number 1, with any other tags kept as unknown fields. Bytes come in through PARSER, which
 * runs the stream constructor: it reads tags until end of input, collects items into a private
 * list and freezes that list even when parsing fails. ItemListBuilder assembles instances either
 * from a plain list, copied on first write, or from a RepeatedFieldBuilderV3, and buildPartial
 * hands the finished list to the message through setItems. Hash code and serialized size are
 * computed once and memoized.
 */
package app.proto;

import app.proto.MessageTypes.CacheState;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RepeatedFieldBuilderV3;
import com.google.protobuf.UninitializedMessageException;
import com.google.protobuf.UnknownFieldSet;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ItemListMessage extends GeneratedMessageV3
        implements MessageOrBuilder {
    /**
     * Used by buildPartial, which fills items through setItems right after this returns; until
     * then items is null.
     */
    private ItemListMessage(GeneratedMessageV3.Builder builder) {
        super(builder);
    }

    /**
     * Serves the default instance and the first step of the stream constructor, so both start from
     * a shared immutable empty list.
     */
    private ItemListMessage() {
        items = Collections.emptyList();
    }

    /**
     * Static package-level access lets the builder read the list by reference without a defensive
     * copy.
     */
    static List getRawItems(ItemListMessage itemlistmessage) {
        return itemlistmessage.items;
    }

    /**
     * Stores the list by reference; the builder passes either an unmodifiable or an empty list
     * here.
     */
    static void setItems(ItemListMessage itemlistmessage, List list) {
        itemlistmessage.items = list;
    }

    public static ItemListMessage getDefaultInstance() {
        return defaultInstance;
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return ArchiveProto.getItemListMessageDescriptor();
    }

    /**
     * The default instance's toBuilder takes its shortcut branch, so this yields an empty builder.
     */
    public static ItemListBuilder newBuilder() {
        return defaultInstance.toBuilder();
    }

    @Override
    protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        return ArchiveProto.getItemListMessageFieldAccessorTable()
                .ensureFieldAccessorsInitialized(ItemListMessage.class, ItemListBuilder.class);
    }

    /**
     * Another type defers to the base-class comparison; the same type compares the item lists
     * element by element and then the unknown fields.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == this)
            return true;
        if (!(obj instanceof ItemListMessage))
            return super.equals(obj);
        ItemListMessage itemlistmessage = (ItemListMessage) obj;
        if (!getItemsList().equals(itemlistmessage.getItemsList()))
            return false;
        if (!unknownFields.equals(itemlistmessage.unknownFields))
            return false;
        return true;
    }

    /**
     * Zero marks "not yet computed". The field number 1 is mixed in only for a non-empty list, so
     * an empty message hashes as (779 + descriptorHash) * 29 + unknownHash.
     */
    @Override
    public int hashCode() {
        int i1 = memoizedHashCode;
        if (i1 != 0) {
            return i1;
        } else {
            i1 = 779 + getDescriptor().hashCode();
            if (getItemsCount() > 0)
                i1 = (i1 * 37 + 1) * 53 + getItemsList().hashCode();
            i1 = i1 * 29 + unknownFields.hashCode();
            memoizedHashCode = i1;
            return i1;
        }
    }

    /**
     * -1 marks "not yet computed". Each item costs its tag, a length prefix and its own size, all
     * through computeMessageSize for field 1.
     */
    @Override
    public int getSerializedSize() {
        int i1 = memoizedSize;
        if (i1 != -1)
            return i1;
        i1 = 0;
        for (int j1 = 0; j1 < items.size(); j1++)
            i1 += CodedOutputStream.computeMessageSize(1, (MessageLite) items.get(j1));

        i1 += unknownFields.getSerializedSize();
        memoizedSize = i1;
        return i1;
    }

    @Override
    public final UnknownFieldSet getUnknownFields() {
        return unknownFields;
    }

    public int getItemsCount() {
        return items.size();
    }

    /**
     * Returns the stored list itself rather than a copy.
     */
    public List getItemsList() {
        return items;
    }

    @Override
    public ItemListMessage getDefaultInstanceForType() {
        return defaultInstance;
    }

    /**
     * Items go out as field 1 in list order, followed by unknown fields, so the byte count equals
     * getSerializedSize.
     */
    @Override
    public void writeTo(CodedOutputStream codedoutputstream)
            throws IOException {
        for (int i1 = 0; i1 < items.size(); i1++)
            codedoutputstream.writeMessage(1, (MessageLite) items.get(i1));

        unknownFields.writeTo(codedoutputstream);
    }

    @Override
    protected ItemListBuilder newBuilderForType(GeneratedMessageV3.BuilderParent builderparent) {
        return new ItemListBuilder(builderparent);
    }

    @Override
    public ItemListBuilder newBuilderForType() {
        return newBuilder();
    }

    /**
     * The default instance yields a fresh empty builder; any other instance is merged into a new
     * builder, which adopts its item list by reference.
     */
    @Override
    public ItemListBuilder toBuilder() {
        return this != defaultInstance
                ? (new ItemListBuilder()).mergeFromMessage(this)
                : new ItemListBuilder();
    }

    @Override
    public Parser getParserForType() {
        return PARSER;
    }

    /**
     * With no required fields the memo moves from -1 to 1 on first call; nothing here ever stores
     * 0.
     */
    @Override
    public final boolean isInitialized() {
        byte byte0 = memoizedIsInitialized;
        if (byte0 == 1)
            return true;
        if (byte0 == 0)
            return false;
        memoizedIsInitialized = 1;
        return true;
    }

    /**
     * Created with the no-argument constructor, so its items list is the shared empty list.
     */
    private static final ItemListMessage defaultInstance = new ItemListMessage();
    /**
     * Partial parsing is all this parser defines; it constructs the message straight from the
     * stream.
     */
    public static final Parser PARSER = new AbstractParser() {

        @Override
        public ItemListMessage parsePartialFrom(CodedInputStream codedinputstream, ExtensionRegistryLite extensionregistrylite)
                throws InvalidProtocolBufferException {
            return new ItemListMessage(codedinputstream, extensionregistrylite);
        }

    };
    /**
     * Replaced only by the stream constructor or setItems; getItemsList returns it directly.
     */
    private List items;
    private byte memoizedIsInitialized = -1;

    /**
     * Loops over tags until readTag returns 0 at end of input; every failure is rethrown as
     * InvalidProtocolBufferException carrying this half-built message.
     */
    private ItemListMessage(CodedInputStream codedinputstream, ExtensionRegistryLite extensionregistrylite)
            throws InvalidProtocolBufferException {
        this();
        if (extensionregistrylite == null)
            throw new NullPointerException();
        UnknownFieldSet.Builder unknownfieldsetbuilder = UnknownFieldSet.newBuilder();
        boolean flag = false;
        // Bit value 1 records that items was swapped for a fresh ArrayList, so the shared empty
        // list is never added to.
        int i1 = 0;
        try {
            do {
                if (flag)
                    break;
                try {
                    int j1 = codedinputstream.readTag();
                    switch (j1) {
                        case 0: // '\0'
                            flag = true;
                            break;

                        default:
                            // Tags other than 10 go to the unknown-field set; a false return stops
                            // the loop.
                            if (!parseUnknownField(codedinputstream, unknownfieldsetbuilder, extensionregistrylite, j1))
                                flag = true;
                            break;

                        // Tag 10 is field 1 with wire type 2 (1 << 3 | 2 = 10), the
                        // length-delimited form of an embedded message. Repeated tags append in
                        // arrival order.
                        case 10: // '\n'
                            if ((i1 & 1) == 0) {
                                items = new ArrayList();
                                i1 |= 1;
                            }
                            items.add(codedinputstream.readMessage(CacheState.PARSER, extensionregistrylite));
                            break;
                    }
                    continue;
                } catch (InvalidProtocolBufferException invalidprotocolbufferexception) {
                    // Attaching this partly parsed message lets ItemListBuilder.mergeFrom recover
                    // the items read before the error.
                    throw invalidprotocolbufferexception.setUnfinishedMessage(this);
                } catch (UninitializedMessageException uninitializedexception) {
                    throw uninitializedexception.asInvalidProtocolBufferException().setUnfinishedMessage(this);
                } catch (IOException ioexception) {
                    throw (new InvalidProtocolBufferException(ioexception)).setUnfinishedMessage(this);
                }
            } while (true);
        } finally {
            // Runs on success and on failure, so even the unfinished message attached to an
            // exception has a frozen item list and built unknown fields.
            if ((i1 & 1) != 0)
                items = Collections.unmodifiableList(items);
            unknownFields = unknownfieldsetbuilder.build();
            makeExtensionsImmutable();
        }
    }


    /**
     * Holds items either as a plain list, items, or as a field builder, itemsBuilder; once
     * itemsBuilder exists, items is null and every change goes through it.
     */
    public static final class ItemListBuilder extends
            GeneratedMessageV3.Builder<ItemListBuilder>
            implements MessageOrBuilder {
        @Override
        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return ArchiveProto.getItemListMessageFieldAccessorTable()
                    .ensureFieldAccessorsInitialized(ItemListMessage.class, ItemListBuilder.class);
        }

        @Override
        public Descriptors.Descriptor getDescriptorForType() {
            return ArchiveProto.getItemListMessageDescriptor();
        }

        /**
         * When bit value 1 is clear, items may be the shared empty list or a list adopted from
         * another message, so it is copied into a private ArrayList before any write.
         */
        private void ensureItemsIsMutable() {
            if ((bitField0 & 1) == 0) {
                items = new ArrayList(items);
                bitField0 |= 1;
            }
        }

        /**
         * In list mode a null item throws before the list is touched; in field-builder mode the
         * item goes to itemsBuilder instead.
         */
        public ItemListBuilder addItems(CacheState cachestate) {
            if (itemsBuilder == null) {
                if (cachestate == null)
                    throw new NullPointerException();
                ensureItemsIsMutable();
                items.add(cachestate);
                onChanged();
            } else {
                itemsBuilder.addMessage(cachestate);
            }
            return this;
        }

        /**
         * Converts to field-builder mode once: the current list and whether the builder owns it
         * move into the new builder, and items is nulled so nothing writes the old list.
         */
        private RepeatedFieldBuilderV3 getItemsFieldBuilder() {
            if (itemsBuilder == null) {
                itemsBuilder = new RepeatedFieldBuilderV3(items, (bitField0 & 1) != 0, getParentForChildren(), isClean());
                items = null;
            }
            return itemsBuilder;
        }

        /**
         * The base-class alwaysUseFieldBuilders flag, when set, puts each new builder straight
         * into field-builder mode.
         */
        private void maybeForceBuilderInitialization() {
            if (GeneratedMessageV3.alwaysUseFieldBuilders)
                getItemsFieldBuilder();
        }

        @Override
        public ItemListBuilder setField(Descriptors.FieldDescriptor fielddescriptor, Object obj) {
            return super.setField(fielddescriptor, obj);
        }

        /**
         * Always succeeds here, because isInitialized has no required fields to check.
         */
        @Override
        public ItemListMessage build() {
            ItemListMessage itemlistmessage = buildPartial();
            if (!itemlistmessage.isInitialized())
                throw newUninitializedMessageException(itemlistmessage);
            else
                return itemlistmessage;
        }

        /**
         * A list owned by the builder is frozen and then lent to the message. Clearing bit value 1
         * (for example 1 & -2 = 0) makes the next addItems copy the list instead of altering the
         * built message.
         */
        @Override
        public ItemListMessage buildPartial() {
            ItemListMessage itemlistmessage = new ItemListMessage(this);
            int i1 = bitField0;
            List list;
            if (itemsBuilder == null) {
                if ((i1 & 1) != 0) {
                    items = Collections.unmodifiableList(items);
                    bitField0 &= -2;
                }
                list = items;
            } else {
                list = itemsBuilder.build();
            }
            ItemListMessage.setItems(itemlistmessage, list);
            onBuilt();
            return itemlistmessage;
        }

        @Override
        public ItemListBuilder clone() {
            return super.clone();
        }

        @Override
        public ItemListMessage getDefaultInstanceForType() {
            return ItemListMessage.getDefaultInstance();
        }

        /**
         * Merging the default instance changes nothing. Items from the source are appended after
         * the existing ones; unknown fields are merged as well.
         */
        public ItemListBuilder mergeFromMessage(ItemListMessage itemlistmessage) {
            if (itemlistmessage == ItemListMessage.getDefaultInstance())
                return this;
            if (itemsBuilder == null) {
                if (!ItemListMessage.getRawItems(itemlistmessage).isEmpty()) {
                    // An empty builder list adopts the source list by reference with the ownership
                    // bit cleared, deferring any copy until the next write.
                    if (items.isEmpty()) {
                        items = ItemListMessage.getRawItems(itemlistmessage);
                        bitField0 &= -2;
                    } else {
                        ensureItemsIsMutable();
                        items.addAll(ItemListMessage.getRawItems(itemlistmessage));
                    }
                    onChanged();
                }
            } else if (!ItemListMessage.getRawItems(itemlistmessage).isEmpty()) {
                // An empty field builder is discarded so the source list can be adopted without
                // copying; it is rebuilt only when the global flag demands field builders.
                if (itemsBuilder.isEmpty()) {
                    itemsBuilder.dispose();
                    itemsBuilder = null;
                    items = ItemListMessage.getRawItems(itemlistmessage);
                    bitField0 &= -2;
                    itemsBuilder = GeneratedMessageV3.alwaysUseFieldBuilders ? getItemsFieldBuilder() : null;
                } else {
                    itemsBuilder.addAllMessages(ItemListMessage.getRawItems(itemlistmessage));
                }
            }
            mergeUnknownFields(itemlistmessage.unknownFields);
            onChanged();
            return this;
        }

        /**
         * Even if parsing fails, the finally block merges whatever was read before the error, then
         * the cause is rethrown as an IOException.
         */
        @Override
        public ItemListBuilder mergeFrom(CodedInputStream codedinputstream, ExtensionRegistryLite extensionregistrylite)
                throws IOException {
            ItemListMessage itemlistmessage = null;
            try {
                itemlistmessage = (ItemListMessage) ItemListMessage.PARSER.parsePartialFrom(codedinputstream, extensionregistrylite);
            } catch (InvalidProtocolBufferException invalidprotocolbufferexception) {
                itemlistmessage = (ItemListMessage) invalidprotocolbufferexception.getUnfinishedMessage();
                throw invalidprotocolbufferexception.unwrapIOException();
            } finally {
                if (itemlistmessage != null)
                    mergeFromMessage(itemlistmessage);
            }
            return this;
        }

        /**
         * Same-type messages take the direct list merge; other messages go through the base
         * class's descriptor-driven merge.
         */
        @Override
        public ItemListBuilder mergeFrom(Message message) {
            if (message instanceof ItemListMessage) {
                return mergeFromMessage((ItemListMessage) message);
            } else {
                super.mergeFrom(message);
                return this;
            }
        }

        @Override
        public final ItemListBuilder mergeUnknownFields(UnknownFieldSet unknownfieldset) {
            return super.mergeUnknownFields(unknownfieldset);
        }

        @Override
        public final boolean isInitialized() {
            return true;
        }

        @Override
        public ItemListBuilder addRepeatedField(Descriptors.FieldDescriptor fielddescriptor, Object obj) {
            return super.addRepeatedField(fielddescriptor, obj);
        }

        @Override
        public final ItemListBuilder setUnknownFields(UnknownFieldSet unknownfieldset) {
            return super.setUnknownFields(unknownfieldset);
        }

        /**
         * Bit value 1 means items is a private mutable ArrayList that the builder may change in
         * place.
         */
        private int bitField0;
        private List items;
        private RepeatedFieldBuilderV3 itemsBuilder;

        /**
         * Both constructors start from the shared empty list, unowned, so the first addItems makes
         * a copy.
         */
        private ItemListBuilder() {
            items = Collections.emptyList();
            maybeForceBuilderInitialization();
        }

        private ItemListBuilder(GeneratedMessageV3.BuilderParent builderparent) {
            super(builderparent);
            items = Collections.emptyList();
            maybeForceBuilderInitialization();
        }

    }

}
