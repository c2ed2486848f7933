/*
 * Defines three message types on the e2 message runtime, each with its own wire parsing,
 * serialization, equality and builder. Event holds a name, a repeated list of key/value Attribute
 * messages and a time, and Sample holds a LoadMetrics.NavigationEvent kind, a double amount and
 * three strings. The outer static block must finish first: it builds the file descriptor and
 * derives the per-type descriptors and field-accessor tables that each type's getDescriptor, V and
 * Z return. Parsing runs from each PARSER into a private stream constructor that fills fields and
 * a presence bit mask, while builders keep their own bit mask and copy values into a new message
 * in d().
 */
package app.proto;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Holds the file-level descriptor and the descriptor/accessor-table pairs for every message type;
 * it is abstract and only used through its static members.
 */
public abstract class TelemetryProto {
    /**
     * Assigned once in the static block below; every derived descriptor is read out of it, so
     * nothing may call getDescriptor on this class before that block has run.
     */
    private static e2.Descriptors.FileDescriptor descriptor;
    private static final e2.Descriptors.Descriptor eventDescriptor;
    private static final e2.GeneratedMessage.FieldAccessorTable eventFieldAccessorTable;
    private static final e2.Descriptors.Descriptor callDescriptor;
    private static final e2.GeneratedMessage.FieldAccessorTable callFieldAccessorTable;
    private static final e2.Descriptors.Descriptor attributeDescriptor;
    private static final e2.GeneratedMessage.FieldAccessorTable attributeFieldAccessorTable;
    private static final e2.Descriptors.Descriptor sampleDescriptor;
    private static final e2.GeneratedMessage.FieldAccessorTable sampleFieldAccessorTable;
    private static final e2.Descriptors.Descriptor metricDescriptor;
    private static final e2.GeneratedMessage.FieldAccessorTable metricFieldAccessorTable;
    /**
     * A fourth top-level descriptor and its table; the message classes in this file do not read
     * this pair.
     */
    private static final e2.Descriptors.Descriptor eventDescriptorNested;
    private static final e2.GeneratedMessage.FieldAccessorTable eventFieldAccessorTableNested;

    /**
     * These package-private getters hand the static-block results to the nested classes. Event
     * uses the call pair, Attribute the attribute pair and Sample the event pair, so the names
     * here do not match the classes that use them.
     */
    static e2.Descriptors.Descriptor getEventDescriptor() { return eventDescriptor; }
    static e2.GeneratedMessage.FieldAccessorTable getEventFieldAccessorTable() { return eventFieldAccessorTable; }
    static e2.Descriptors.Descriptor getAttributeDescriptor() { return attributeDescriptor; }
    static e2.GeneratedMessage.FieldAccessorTable getAttributeFieldAccessorTable() { return attributeFieldAccessorTable; }
    static e2.Descriptors.Descriptor getCallDescriptor() { return callDescriptor; }
    static e2.GeneratedMessage.FieldAccessorTable getCallFieldAccessorTable() { return callFieldAccessorTable; }

    public static e2.Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    static {
        String[] descriptorData = {
                "",
        };
        // The file descriptor is built from descriptorData together with the LoadMetrics and
        // options.DescriptorBuilder descriptors, which are passed as its dependencies and so must
        // be available when this class initializes.
        descriptor = e2.Descriptors.FileDescriptor.t(descriptorData,
                new e2.Descriptors.FileDescriptor[]{
                        LoadMetrics.getDescriptor(),
                        options.DescriptorBuilder.getDescriptor(),
                });

        // Top-level descriptors are taken by position from the file descriptor, so indexes 0 to 3
        // depend on the order of types in the embedded data.
        eventDescriptor = (e2.Descriptors.Descriptor) getDescriptor().o().get(0);
        // Each accessor table pairs a descriptor with field names listed in field-number order.
        // These five names line up with Sample's five fields, kind, amount, name, unit and label.
        String[] eventDescriptorData = {"Metric","Time","ElementConfigId","ActiveObjectId","Extras"};
        eventFieldAccessorTable = new e2.GeneratedMessage.FieldAccessorTable(eventDescriptor, eventDescriptorData);

        // The call descriptor backs Event; its three names match Event's name (field 1), metrics
        // (field 2) and time (field 3).
        callDescriptor = (e2.Descriptors.Descriptor) getDescriptor().o().get(1);
        String[] callDescriptorData = {
                "Name","Arguments","ClientUsec",
        };
        callFieldAccessorTable = new e2.GeneratedMessage.FieldAccessorTable(callDescriptor,callDescriptorData);

        // Nested descriptors come from the parent descriptor rather than the file, so the
        // attribute descriptor is the first type nested in the call descriptor and backs
        // Event.Attribute.
        attributeDescriptor = (e2.Descriptors.Descriptor) callDescriptor.q().get(0);
        String[] attributeDescriptorData = {
                "Name","Value"
        };
        attributeFieldAccessorTable = new e2.GeneratedMessage.FieldAccessorTable(attributeDescriptor, attributeDescriptorData);

        // The sample descriptor and the metric descriptor nested in it get accessor tables here,
        // but no getter in this class exposes them.
        sampleDescriptor = (e2.Descriptors.Descriptor) getDescriptor().o().get(2);
        String[] metricsDescriptorData = {
                "Metrics"
        };
        sampleFieldAccessorTable = new e2.GeneratedMessage.FieldAccessorTable(sampleDescriptor, metricsDescriptorData);

        metricDescriptor = (e2.Descriptors.Descriptor) sampleDescriptor.q().get(0);
        String[] metricDescriptorData = {
                "Name","FriendlyName","ChildMetrics","Categories","Analytics","Behavioral","","SignupChannel","Ignored","Robot","LogLevel","Deprecated","Highlight",
        };
        metricFieldAccessorTable = new e2.GeneratedMessage.FieldAccessorTable(metricDescriptor, metricDescriptorData);

        eventDescriptorNested = (e2.Descriptors.Descriptor) getDescriptor().o().get(3);
        String[] eventDescriptorDataNested = {
                "EventId","TraceId","Type","Usec","EventType","RootId","ObjectId","ObjectSequence","SourceUserId","SourceGlobalId","RecipientUserId","ExpectedRecipientUserIds","RecipientSessionId","ExpectedRecipientSessionIds","Sampled"
        };
        eventFieldAccessorTableNested = new e2.GeneratedMessage.FieldAccessorTable(eventDescriptorNested, eventDescriptorDataNested);
        // A registry is created, given the descriptor field of options.DescriptorBuilder, and then
        // passed with the file descriptor to FileDescriptor.u, after every accessor table has been
        // built.
        e2.ExtensionRegistry registry = e2.ExtensionRegistry.i();
        registry.e(options.DescriptorBuilder.descriptor);
        e2.Descriptors.FileDescriptor.u(descriptor, registry);
        // The results are discarded; per Java class-initialization rules, calling these static
        // getters makes sure both classes are initialized once this block ends.
        LoadMetrics.getDescriptor();
        options.DescriptorBuilder.getDescriptor();
    }

    /**
     * A message with an optional string name (field 1), a repeated list of Attribute messages
     * (field 2) and an optional 64-bit time (field 3). Instances are built by EventBuilder.d or by
     * the stream constructor behind PARSER.
     */
    public static final class Event extends e2.GeneratedMessage
        implements e2.MessageOrBuilder {
        /**
         * Used only by EventBuilder.d, which then fills the fields through the static setters
         * below.
         */
        private Event(e2.GeneratedMessage.Builder builder) {
            super(builder);
        }

        /**
         * Produces the empty state: an empty name and a shared empty immutable list. Both
         * DEFAULT_INSTANCE and the stream constructor start from here.
         */
        private Event() {
            name = "";
            metrics = Collections.emptyList();
        }

        /**
         * Asks the default instance for a builder, which c() turns into a fresh, empty
         * EventBuilder.
         */
        public static EventBuilder newBuilder() {
            return DEFAULT_INSTANCE.c();
        }

        /**
         * These static helpers let EventBuilder read and write the private fields of a message
         * without public setters. The setters are only meant for a message that d() has just
         * created.
         */
        static List metricsOf(Event event) {
            return event.metrics;
        }

        static Object nameOf(Event event) {
            return event.name;
        }

        static void setMetricsOf(Event event, List metrics) {
            event.metrics = metrics;
        }

        static void setBitFieldOf(Event event, int bitField0) {
            event.bitField0 = bitField0;
        }

        static void setTimeOf(Event event, long time) {
            event.time = time;
        }

        static void setNameOf(Event event, Object name) {
            event.name = name;
        }

        /**
         * Returns the call descriptor, not the event descriptor; the matching accessor table is
         * the call table returned by V.
         */
        public static final e2.Descriptors.Descriptor getDescriptor() {
            return TelemetryProto.getCallDescriptor();
        }

        @Override
        protected e2.GeneratedMessage.FieldAccessorTable V() {
            return TelemetryProto.getCallFieldAccessorTable()
                    .d(Event.class, Event.EventBuilder.class);
        }

        /**
         * Holds Attribute messages. It is either the shared empty list, an unmodifiable wrapper
         * made at the end of parsing, or a list handed over from a builder.
         */
        private List metrics;

        public int getMetricsCount() {
            return metrics.size();
        }

        public List getMetricsList() {
            return metrics;
        }

        /**
         * Holds either a String or the raw ByteString read from the wire. It is volatile so that a
         * String cached by getName on one thread is seen by others.
         */
        private volatile Object name;

        /**
         * Presence bit 0x1 marks name and 0x2 marks time. The repeated metrics field has no bit;
         * an empty list counts as absent.
         */
        public boolean hasName() {
            return (bitField0 & 0x00000001) != 0;
        }

        /**
         * The first call on a parsed message converts the stored ByteString with U(). The String
         * replaces the bytes only when G() returns true, so otherwise every call converts again.
         */
        public String getName() {
            Object ref = name;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                e2.ByteString bs = (e2.ByteString) ref;
                String s = bs.U();
                if (bs.G()) {
                    name = s;
                }
                return s;
            }
        }

        private long time;

        public boolean hasTime() {
            return (bitField0 & 0x00000002) != 0;
        }

        public long getTime() {
            return time;
        }

        @Override
        public EventBuilder p() {
            return newBuilder();
        }

        /**
         * For the default instance this returns an empty builder; for any other message it returns
         * a new builder with this message merged in, so the builder starts as a copy.
         */
        @Override
        public EventBuilder c() {
            return this == DEFAULT_INSTANCE ? new EventBuilder() : new EventBuilder().mergeFrom(this);
        }

        @Override
        protected EventBuilder b0(e2.GeneratedMessage.BuilderParent parent) {
            return new EventBuilder(parent);
        }

        /**
         * Two Events are equal when their name presence and value, their metrics lists in order,
         * their time presence and value, and their field set i all match. Fields that are not
         * present are not compared, even if their stored values differ.
         */
        @Override
        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            }
            // Non-Event arguments fall through to the superclass comparison instead of returning
            // false directly.
            if (!(obj instanceof Event)) {
                return super.equals(obj);
            }
            Event other = (Event) obj;

            if (hasName() != other.hasName()) {
                return false;
            }
            if (hasName() && !getName().equals(other.getName())) {
                return false;
            }
            if (!getMetricsList().equals(other.getMetricsList())) {
                return false;
            }
            if (hasTime() != other.hasTime()) {
                return false;
            }
            if (hasTime() && (getTime() != other.getTime())) {
                return false;
            }
            if (!i.equals(other.i)) {
                return false;
            }
            return true;
        }

        /**
         * The result is cached in g, where 0 means not yet computed, so a hash that really is 0 is
         * recomputed on every call. Each present field mixes in its field number first and then
         * its value, so the same value under a different field gives a different hash.
         */
        @Override
        public int hashCode() {
            if (g != 0) {
                return g;
            }
            int hash = 41;
            hash = (19 * hash) + getDescriptor().hashCode();
            if (hasName()) {
                hash = (37 * hash) + 1;
                hash = (53 * hash) + getName().hashCode();
            }
            // An empty metrics list adds nothing, which keeps an empty list and a default message
            // hashing alike.
            if (getMetricsCount() > 0) {
                hash = (37 * hash) + 2;
                hash = (53 * hash) + getMetricsList().hashCode();
            }
            if (hasTime()) {
                hash = (37 * hash) + 3;
                hash = (53 * hash) + e2.Internal.h(getTime());
            }
            hash = (29 * hash) + i.hashCode();
            return g = hash;
        }

        /**
         * Writes the present fields in field-number order, then each Attribute under field 2 in
         * list order, then the field set i last.
         */
        @Override
        public void t(e2.CodedOutputStream output)
                throws IOException {
            if ((bitField0 & 0x00000001) != 0) {
                i0(output, 1, name);
            }
            // The loop variable i hides the field i inside the loop; the call after the loop again
            // refers to the field.
            for (int i = 0; i < metrics.size(); i++) {
                output.A0(2, (e2.MessageLite) metrics.get(i));
            }
            if ((bitField0 & 0x00000002) != 0) {
                output.y0(3, time);
            }
            i.t(output);
        }

        /**
         * The encoded size is cached in h, with -1 meaning not yet computed. It adds the same
         * pieces that t writes, so the two must change together.
         */
        @Override
        public int j() {
            int size = h;
            if (size != -1) {
                return size;
            }

            size = 0;
            if ((bitField0 & 0x00000001) != 0) {
                size += e2.GeneratedMessage.M(1, name);
            }
            for (int i = 0; i < metrics.size(); i++) {
                size += e2.CodedOutputStream
                        .E(2, (e2.MessageLite) metrics.get(i));
            }
            if ((bitField0 & 0x00000002) != 0) {
                size += e2.CodedOutputStream
                        .x(3, time);
            }
            size += i.j();
            h = size;
            return size;
        }

        private static final Event DEFAULT_INSTANCE;
        /**
         * Starts at -1; w() sets it to 1 on its first call and nothing in this class ever sets it
         * to 0.
         */
        private byte memoizedIsInitialized = -1;
        /**
         * Presence bits for the message: 0x1 name, 0x2 time. It is set by the stream constructor
         * or copied from the builder by setBitFieldOf.
         */
        private int bitField0;

        static {
            DEFAULT_INSTANCE = new Event();
        }

        public static Event getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Each parse creates a new Event through the private stream constructor; the builder's H
         * and Event's parsing of attributes both go through the PARSER fields.
         */
        public static final e2.Parser PARSER =
                new e2.AbstractParser() {
                    @Override
                    public Event e(
                            e2.CodedInputStream input,
                            e2.ExtensionRegistryLite extensionRegistry)
                            throws e2.InvalidProtocolBufferException {
                        return new Event(input, extensionRegistry);
                    }
                };

        /**
         * Reads tags until tag 0 or until a tag that e0 does not accept. Fields go straight into
         * this instance, so a failed parse still leaves a half-filled message.
         */
        private Event(
                e2.CodedInputStream input,
                e2.ExtensionRegistryLite extensionRegistry)
                throws e2.InvalidProtocolBufferException {
            this();
            // The registry is checked before any input is read, so a null registry throws
            // NullPointerException without consuming the stream.
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            // Bit 0x2 here records whether a fresh ArrayList has replaced the shared empty list,
            // so that repeated field-2 entries append to one list and only that list is wrapped in
            // the finally block.
            int mutable_bitField0_ = 0;
            e2.UnknownFieldSet.Builder unknownFields = e2.UnknownFieldSet.C();
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.H();
                    if (tag == 0) {
                        done = true;
                    } else {
                        // A tag is the field number shifted left by three, ORed with the wire
                        // type: 10 is 1<<3 | 2, so field 1 as a length-delimited value. The bytes
                        // are stored unconverted, and getName converts them later.
                        if (tag == 10) {
                            e2.ByteString bs = input.p();
                            bitField0 |= 0x00000001;
                            name = bs;
                            continue;
                        }
                        // Tag 18 is field 2, length-delimited; each occurrence is parsed as an
                        // Attribute through Attribute.PARSER and appended in order.
                        if (tag == 18) {
                            if ((mutable_bitField0_ & 0x00000002) == 0) {
                                metrics = new ArrayList();
                                mutable_bitField0_ |= 0x00000002;
                            }
                            metrics.add(input.y(Attribute.PARSER, extensionRegistry));
                            continue;
                        }
                        // Tag 24 is 3<<3 | 0, field 3 as a varint; a repeated occurrence
                        // overwrites the earlier time.
                        if (tag == 24) {
                            bitField0 |= 0x00000002;
                            time = input.x();
                            continue;
                        }
                        // Any other tag goes to e0 together with the unknown-field builder; a
                        // false result ends the loop as though the input had ended.
                        if (e0(input, unknownFields, extensionRegistry, tag)) {
                            continue;
                        }
                        done = true;
                    }
                }
            } catch (e2.InvalidProtocolBufferException e) {
                throw e.k(this);
            } catch (e2.UninitializedMessageException e) {
                throw e.a().k(this);
            } catch (IOException e) {
                throw new e2.InvalidProtocolBufferException(e).k(this);
            } finally {
                // The finally block runs on both success and failure, so the metrics list becomes
                // unmodifiable and i is set even when parsing throws.
                if ((mutable_bitField0_ & 0x00000002) != 0) {
                    metrics = Collections
                            .unmodifiableList(metrics);
                }
                this.i = unknownFields.a();
                Y();
            }
        }

        @Override
        public final e2.UnknownFieldSet n() {
            return i;
        }

        @Override
        public e2.Parser v() {
            return PARSER;
        }

        @Override
        public Event k() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Always returns true, because no path in this class stores 0 in memoizedIsInitialized.
         */
        @Override
        public final boolean w() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) return true;
            if (isInitialized == 0) return false;

            memoizedIsInitialized = 1;
            return true;
        }

        /**
         * Mutable builder for Event. Its own bitField0 uses 0x1 for name, 0x2 for a metrics list
         * that this builder privately owns and may mutate, and 0x4 for time. Metrics live either
         * in the metrics list or, once created, in metricsBuilder, never in both.
         */
        public static final class EventBuilder extends
                e2.GeneratedMessage.Builder<Event.EventBuilder>
                implements e2.MessageOrBuilder {
            @Override
            protected e2.GeneratedMessage.FieldAccessorTable Z() {
                return TelemetryProto.getCallFieldAccessorTable()
                        .d(Event.class, Event.EventBuilder.class);
            }

            private EventBuilder() {
                maybeForceBuilderInitialization();
            }

            private EventBuilder(e2.GeneratedMessage.BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            /**
             * When e2.GeneratedMessage.j is set, the repeated-field builder is created at once,
             * which moves metrics out of the plain list.
             */
            private void maybeForceBuilderInitialization() {
                if (e2.GeneratedMessage.j) {
                    getMetricsFieldBuilder();
                }
            }

            @Override
            public e2.Descriptors.Descriptor g() {
                return TelemetryProto.getCallDescriptor();
            }

            @Override
            public Event k() {
                return Event.getDefaultInstance();
            }

            /**
             * Builds through d() and throws whatever R returns if the result's w() is false, which
             * never happens for Event.
             */
            @Override
            public Event a() {
                Event result = d();
                if (!result.w()) {
                    throw e2.AbstractMessage.Builder.R(result);
                }
                return result;
            }

            /**
             * Maps builder bits to message bits. For example, builder bits 0x5 (name and time set)
             * become message bits 0x3, because time moves from 0x4 to 0x2 and the list-ownership
             * bit 0x2 is never copied.
             */
            @Override
            public Event d() {
                Event result = new Event(this);
                int from_bitField0_ = bitField0;
                int to_bitField0_ = 0;
                if ((from_bitField0_ & 0x00000001) != 0) {
                    to_bitField0_ |= 0x00000001;
                }
                // The name is always copied, even when its bit is clear; the message's hasName
                // then reports false for the leftover value.
                Event.setNameOf(result, name);
                // Without a field builder, the list is wrapped unmodifiable and bit 0x2 is
                // cleared, so the built message and this builder share the same list. A later
                // addMetrics then copies it before adding, which leaves the built message
                // unchanged.
                if (metricsBuilder == null) {
                    if ((bitField0 & 0x00000002) != 0) {
                        metrics = Collections.unmodifiableList(metrics);
                        bitField0 = (bitField0 & ~0x00000002);
                    }
                    Event.setMetricsOf(result, metrics);
                } else {
                    Event.setMetricsOf(result, metricsBuilder.e());
                }
                // Time is only copied when set, so the message otherwise keeps Java's default 0.
                if ((from_bitField0_ & 0x00000004) != 0) {
                    Event.setTimeOf(result, time);
                    to_bitField0_ |= 0x00000002;
                }
                Event.setBitFieldOf(result, to_bitField0_);
                e0();
                return result;
            }

            /**
             * Delegates to the superclass U and casts the result back to EventBuilder.
             */
            @Override
            public EventBuilder clone() {
                return (EventBuilder) super.U();
            }

            @Override
            public e2.MessageLite.Builder q(e2.CodedInputStream input, e2.ExtensionRegistryLite extensionRegistry) {
                return H(input, extensionRegistry);
            }

            /**
             * Event arguments take the typed merge below; any other message goes to the superclass
             * merge.
             */
            @Override
            public EventBuilder B(e2.Message other) {
                if (other instanceof Event) {
                    return mergeFrom((Event) other);
                } else {
                    super.B(other);
                    return this;
                }
            }

            /**
             * Merges field by field: a present name or time in other overwrites this builder's
             * value, metrics from other are appended after existing ones, and other's field set i
             * goes through Q.
             */
            public EventBuilder mergeFrom(Event other) {
                // This is an identity check; an empty Event that is not the default instance still
                // runs the full merge, which appends nothing.
                if (other == Event.getDefaultInstance()) return this;
                if (other.hasName()) {
                    bitField0 |= 0x00000001;
                    // The raw stored object, String or ByteString, is copied without conversion.
                    name = Event.nameOf(other);
                    f0();
                }
                if (metricsBuilder == null) {
                    if (!Event.metricsOf(other).isEmpty()) {
                        // An empty builder list takes other's list directly and clears bit 0x2.
                        // Since that list belongs to other, the first later add copies it through
                        // ensureMetricsIsMutable.
                        if (metrics.isEmpty()) {
                            metrics = Event.metricsOf(other);
                            bitField0 = (bitField0 & ~0x00000002);
                        } else {
                            ensureMetricsIsMutable();
                            metrics.addAll(Event.metricsOf(other));
                        }
                        f0();
                    }
                } else {
                    // With a field builder present, the path depends on metricsBuilder.o(). When
                    // it returns true, the field builder is dropped after g(), other's list is
                    // adopted as in the plain case, and a new field builder is made only if
                    // e2.GeneratedMessage.j is set. Otherwise other's list goes to
                    // metricsBuilder.b.
                    if (!Event.metricsOf(other).isEmpty()) {
                        if (metricsBuilder.o()) {
                            metricsBuilder.g();
                            metricsBuilder = null;
                            metrics = Event.metricsOf(other);
                            bitField0 = (bitField0 & ~0x00000002);
                            metricsBuilder = e2.GeneratedMessage.j
                                    ? getMetricsFieldBuilder()
                                    : null;
                        } else {
                            metricsBuilder.b(Event.metricsOf(other));
                        }
                    }
                }
                if (other.hasTime()) {
                    setTime(other.getTime());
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
             * Presence and ownership bits for this builder; see the class comment for the meaning
             * of each bit.
             */
            private int bitField0;

            private Object name = "";

            /**
             * Same lazy ByteString-to-String conversion as the message getter, with the String
             * cached only when G() returns true.
             */
            public String getName() {
                Object ref = name;
                if (!(ref instanceof String)) {
                    e2.ByteString bs = (e2.ByteString) ref;
                    String s = bs.U();
                    if (bs.G()) {
                        name = s;
                    }
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * Null is rejected before any state changes, so a failed call leaves both the name and
             * its bit as they were.
             */
            public EventBuilder setName(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0 |= 0x00000001;
                name = value;
                f0();
                return this;
            }

            /**
             * Starts as the shared immutable empty list; writes are only allowed once
             * ensureMetricsIsMutable has set bit 0x2.
             */
            private List metrics = Collections.emptyList();

            /**
             * Copies the current list into a new ArrayList the first time this builder needs to
             * write, so lists shared with messages or other builders are never changed. It is a
             * no-op once bit 0x2 is set.
             */
            private void ensureMetricsIsMutable() {
                if ((bitField0 & 0x00000002) == 0) {
                    metrics = new ArrayList(metrics);
                    bitField0 |= 0x00000002;
                }
            }

            private e2.RepeatedFieldBuilder metricsBuilder;

            /**
             * Builds the attribute with the given builder's a() at the time of the call, so later
             * changes to that builder do not reach this Event.
             */
            public EventBuilder addMetrics(Attribute.AttributeBuilder builderForValue) {
                if (metricsBuilder == null) {
                    ensureMetricsIsMutable();
                    metrics.add(builderForValue.a());
                    f0();
                } else {
                    metricsBuilder.d(builderForValue.a());
                }
                return this;
            }

            /**
             * Created lazily from the current list, passing whether this builder owns that list.
             * Metrics is then set to null, so any code that reads metrics must check
             * metricsBuilder first.
             */
            private e2.RepeatedFieldBuilder getMetricsFieldBuilder() {
                if (metricsBuilder == null) {
                    metricsBuilder = new e2.RepeatedFieldBuilder(
                            metrics,
                            (bitField0 & 0x00000002) != 0,
                            X(),
                            c0());
                    this.metrics = null;
                }
                return this.metricsBuilder;
            }

            private long time;

            /**
             * Sets builder bit 0x4, which d() maps to the message's time bit 0x2.
             */
            public EventBuilder setTime(long value) {
                bitField0 |= 0x00000004;
                time = value;
                f0();
                return this;
            }

            @Override
            public final EventBuilder h0(e2.UnknownFieldSet unknownFields) {
                return (EventBuilder) super.h0(unknownFields);
            }

            /**
             * The unchecked cast to a type variable lets a checked exception leave a method that
             * declares none, because the call site infers T as RuntimeException.
             */
            private static <T extends Throwable> RuntimeException sneakyThrow(Throwable exception) throws T {
                throw (T) exception;
            }

            /**
             * Parses one Event from the stream and merges it into this builder. Whatever was
             * parsed is merged in the finally block even when parsing fails, so a partial message
             * still changes the builder before the error propagates.
             */
            @Override
            public EventBuilder H(e2.CodedInputStream input, e2.ExtensionRegistryLite extensionRegistry) {
                try {
                    Event parsedMessage = null;
                    try {
                        parsedMessage = (Event) Event.PARSER.e(input, extensionRegistry);
                    } catch (e2.InvalidProtocolBufferException e) {
                        // On a parse error the partial message is taken from e.a() for the finally
                        // block, and the exception returned by e.n() is thrown instead.
                        parsedMessage = (Event) e.a();
                        throw e.n();
                    } finally {
                        if (parsedMessage != null) {
                            mergeFrom(parsedMessage);
                        }
                    }
                    return this;
                } catch (Throwable thrown) {
                    throw sneakyThrow(thrown);
                }
            }

            @Override
            public e2.Message.Builder u(e2.UnknownFieldSet unknownFields) {
                return h0(unknownFields);
            }

            @Override
            public EventBuilder b(e2.Descriptors.FieldDescriptor fieldDescriptor, Object object) {
                return (EventBuilder) super.g0(fieldDescriptor, object);
            }

            @Override
            public final EventBuilder Q(e2.UnknownFieldSet unknownFields) {
                return (EventBuilder) super.d0(unknownFields);
            }

            @Override
            public EventBuilder h(e2.Descriptors.FieldDescriptor field, Object value) {
                return (EventBuilder) super.T(field, value);
            }
        }

        /**
         * A pair of optional strings, key (field 1) and value (field 2), used as the element type
         * of Event's repeated metrics field.
         */
        public static final class Attribute extends e2.GeneratedMessage
                implements e2.MessageOrBuilder {
            private Attribute(e2.GeneratedMessage.Builder builder) {
                super(builder);
            }

            /**
             * Both strings start empty, with no presence bits set.
             */
            private Attribute() {
                key = "";
                value = "";
            }

            public static AttributeBuilder newBuilder() {
                return DEFAULT_INSTANCE.c();
            }

            static Object keyOf(Attribute attribute) {
                return attribute.key;
            }

            static Object valueOf(Attribute attribute) {
                return attribute.value;
            }

            static void setBitFieldOf(Attribute attribute, int bitField0) {
                attribute.bitField0 = bitField0;
            }

            static void setKeyOf(Attribute attribute, Object key) {
                attribute.key = key;
            }

            static void setValueOf(Attribute attribute, Object value) {
                attribute.value = value;
            }

            public static final e2.Descriptors.Descriptor getDescriptor() {
                return TelemetryProto.getAttributeDescriptor();
            }

            @Override
            protected e2.GeneratedMessage.FieldAccessorTable V() {
                return TelemetryProto.getAttributeFieldAccessorTable()
                        .d(Attribute.class, Attribute.AttributeBuilder.class);
            }

            /**
             * Holds a String or unconverted ByteString, with the same lazy conversion in getKey;
             * it is volatile so a cached String is visible across threads.
             */
            private volatile Object key;

            public boolean hasKey() {
                return (bitField0 & 0x00000001) != 0;
            }

            /**
             * Converts parsed bytes with U() and keeps the String only when G() returns true.
             */
            public String getKey() {
                Object ref = key;
                if (ref instanceof String) {
                    return (String) ref;
                } else {
                    e2.ByteString bs = (e2.ByteString) ref;
                    String s = bs.U();
                    if (bs.G()) {
                        key = s;
                    }
                    return s;
                }
            }

            private volatile Object value;

            public boolean hasValue() {
                return (bitField0 & 0x00000002) != 0;
            }

            public String getValue() {
                Object ref = value;
                if (ref instanceof String) {
                    return (String) ref;
                } else {
                    e2.ByteString bs = (e2.ByteString) ref;
                    String s = bs.U();
                    if (bs.G()) {
                        value = s;
                    }
                    return s;
                }
            }

            @Override
            public AttributeBuilder p() {
                return newBuilder();
            }

            @Override
            public AttributeBuilder c() {
                return this == DEFAULT_INSTANCE ? new AttributeBuilder() : new AttributeBuilder().mergeFrom(this);
            }

            @Override
            protected AttributeBuilder b0(e2.GeneratedMessage.BuilderParent parent) {
                return new AttributeBuilder(parent);
            }

            /**
             * Compares presence first and then values for key and value, then the field set i. Two
             * attributes with only a key set are equal whatever their stored values.
             */
            @Override
            public boolean equals(final Object obj) {
                if (obj == this) {
                    return true;
                }
                if (!(obj instanceof Attribute)) {
                    return super.equals(obj);
                }
                Attribute other = (Attribute) obj;

                if (hasKey() != other.hasKey()) {
                    return false;
                }
                if (hasKey() && !getKey().equals(other.getKey())) {
                    return false;
                }
                if (hasValue() != other.hasValue()) {
                    return false;
                }
                if (hasValue() && !getValue().equals(other.getValue())) {
                    return false;
                }
                if (!i.equals(other.i)) {
                    return false;
                }
                return true;
            }

            /**
             * Cached in g with 0 meaning not computed. Key contributes field number 1 and value
             * field number 2 before their string hashes.
             */
            @Override
            public int hashCode() {
                if (g != 0) {
                    return g;
                }
                int hash = 41;
                hash = (19 * hash) + getDescriptor().hashCode();
                if (hasKey()) {
                    hash = (37 * hash) + 1;
                    hash = (53 * hash) + getKey().hashCode();
                }
                if (hasValue()) {
                    hash = (37 * hash) + 2;
                    hash = (53 * hash) + getValue().hashCode();
                }
                hash = (29 * hash) + i.hashCode();
                return g = hash;
            }

            /**
             * Writes key as field 1 and value as field 2 only when their bits are set, then the
             * field set i.
             */
            @Override
            public void t(e2.CodedOutputStream output)
                    throws IOException {
                if ((bitField0 & 0x00000001) != 0) {
                    i0(output, 1, key);
                }
                if ((bitField0 & 0x00000002) != 0) {
                    i0(output, 2, value);
                }
                i.t(output);
            }

            /**
             * Cached in h with -1 meaning not computed; it must count exactly what t writes.
             */
            @Override
            public int j() {
                int size = h;
                if (size != -1) {
                    return size;
                }

                size = 0;
                if ((bitField0 & 0x00000001) != 0) {
                    size += e2.GeneratedMessage.M(1, key);
                }
                if ((bitField0 & 0x00000002) != 0) {
                    size += e2.GeneratedMessage.M(2, value);
                }
                size += i.j();
                h = size;
                return size;
            }

            private static final Attribute DEFAULT_INSTANCE;
            private byte memoizedIsInitialized = -1;
            private int bitField0;

            static {
                DEFAULT_INSTANCE = new Attribute();
            }

            public static Attribute getDefaultInstance() {
                return DEFAULT_INSTANCE;
            }

            public static final e2.Parser PARSER =
                    new e2.AbstractParser() {
                        @Override
                        public Attribute e(
                                e2.CodedInputStream input,
                                e2.ExtensionRegistryLite extensionRegistry)
                                throws e2.InvalidProtocolBufferException {
                            return new Attribute(input, extensionRegistry);
                        }
                    };

            @Override
            public e2.Parser v() {
                return PARSER;
            }

            @Override
            public final e2.UnknownFieldSet n() {
                return i;
            }

            @Override
            public Attribute k() {
                return DEFAULT_INSTANCE;
            }

            /**
             * Always true, since no path stores 0 in memoizedIsInitialized.
             */
            @Override
            public final boolean w() {
                byte isInitialized = memoizedIsInitialized;
                if (isInitialized == 1) return true;
                if (isInitialized == 0) return false;

                memoizedIsInitialized = 1;
                return true;
            }

            /**
             * Reads tags until tag 0 or a tag that e0 rejects. Repeated occurrences of a field
             * keep the last value read.
             */
            private Attribute(
                    e2.CodedInputStream input,
                    e2.ExtensionRegistryLite extensionRegistry)
                    throws e2.InvalidProtocolBufferException {
                this();
                if (extensionRegistry == null) {
                    throw new NullPointerException();
                }
                e2.UnknownFieldSet.Builder unknownFields = e2.UnknownFieldSet.C();
                try {
                    boolean done = false;
                    while (!done) {
                        int tag = input.H();
                        if (tag == 0) {
                            done = true;
                        } else {
                            // Tag 10 is field 1 and tag 18 is field 2, both with wire type 2
                            // (length-delimited); the bytes are stored unconverted.
                            if (tag == 10) {
                                e2.ByteString bs = input.p();
                                bitField0 |= 0x00000001;
                                key = bs;
                                continue;
                            }
                            if (tag == 18) {
                                e2.ByteString bs = input.p();
                                bitField0 |= 0x00000002;
                                value = bs;
                                continue;
                            }
                            // Unrecognized tags go to e0 with the unknown-field builder; a false
                            // result stops the loop.
                            if (e0(input, unknownFields, extensionRegistry, tag)) {
                                continue;
                            }
                            done = true;
                        }
                    }
                } catch (e2.InvalidProtocolBufferException e) {
                    throw e.k(this);
                } catch (e2.UninitializedMessageException e) {
                    throw e.a().k(this);
                } catch (IOException e) {
                    throw new e2.InvalidProtocolBufferException(e).k(this);
                } finally {
                    // Runs even when parsing throws, so the half-built attribute always gets its
                    // field set i.
                    this.i = unknownFields.a();
                    Y();
                }
            }

            /**
             * Mutable builder for Attribute, with bit 0x1 for key and 0x2 for value, matching the
             * message bits one to one.
             */
            public static final class AttributeBuilder extends
                    e2.GeneratedMessage.Builder<Attribute.AttributeBuilder>
                    implements e2.MessageOrBuilder {
                @Override
                protected e2.GeneratedMessage.FieldAccessorTable Z() {
                    return TelemetryProto.getAttributeFieldAccessorTable()
                            .d(Attribute.class, Attribute.AttributeBuilder.class);
                }

                private AttributeBuilder() {
                    maybeForceBuilderInitialization();
                }

                private AttributeBuilder(e2.GeneratedMessage.BuilderParent parent) {
                    super(parent);
                    maybeForceBuilderInitialization();
                }

                /**
                 * The flag check has an empty body, because Attribute has no message-typed fields
                 * needing a field builder.
                 */
                private void maybeForceBuilderInitialization() {
                    if (e2.GeneratedMessage.j) {
                        // no nested message fields to prepare
                    }
                }

                @Override
                public e2.Descriptors.Descriptor g() {
                    return TelemetryProto.getAttributeDescriptor();
                }

                @Override
                public Attribute k() {
                    return Attribute.getDefaultInstance();
                }

                /**
                 * Builds through d() and throws what R returns if w() fails, which it never does
                 * for Attribute.
                 */
                @Override
                public Attribute a() {
                    Attribute result = d();
                    if (!result.w()) {
                        throw e2.AbstractMessage.Builder.R(result);
                    }
                    return result;
                }

                /**
                 * The key and value objects are always copied, and their presence bits carry over
                 * unchanged. For example, a builder with only setValue called yields a message
                 * with bits 0x2, hasKey false, and an empty key.
                 */
                @Override
                public Attribute d() {
                    Attribute result = new Attribute(this);
                    int from_bitField0_ = bitField0;
                    int to_bitField0_ = 0;
                    if ((from_bitField0_ & 0x00000001) != 0) {
                        to_bitField0_ |= 0x00000001;
                    }
                    Attribute.setKeyOf(result, key);
                    if ((from_bitField0_ & 0x00000002) != 0) {
                        to_bitField0_ |= 0x00000002;
                    }
                    Attribute.setValueOf(result, value);
                    Attribute.setBitFieldOf(result, to_bitField0_);
                    e0();
                    return result;
                }

                @Override
                public AttributeBuilder clone() {
                    return (AttributeBuilder) super.U();
                }

                @Override
                public e2.MessageLite.Builder q(e2.CodedInputStream input, e2.ExtensionRegistryLite extensionRegistry) {
                    return H(input, extensionRegistry);
                }

                @Override
                public AttributeBuilder B(e2.Message other) {
                    if (other instanceof Attribute) {
                        return mergeFrom((Attribute) other);
                    } else {
                        super.B(other);
                        return this;
                    }
                }

                /**
                 * A present key or value in other overwrites this builder's value as the raw
                 * stored object; other's field set i is merged through Q.
                 */
                public AttributeBuilder mergeFrom(Attribute other) {
                    if (other == Attribute.getDefaultInstance()) return this;
                    if (other.hasKey()) {
                        bitField0 |= 0x00000001;
                        key = Attribute.keyOf(other);
                        f0();
                    }
                    if (other.hasValue()) {
                        bitField0 |= 0x00000002;
                        value = Attribute.valueOf(other);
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

                private int bitField0;

                private Object key = "";

                /**
                 * Rejects null before changing anything, then marks key present.
                 */
                public AttributeBuilder setKey(String value) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    bitField0 |= 0x00000001;
                    key = value;
                    f0();
                    return this;
                }

                private Object value = "";

                /**
                 * The parameter hides the field of the same name, so the assignment needs
                 * this.value.
                 */
                public AttributeBuilder setValue(String value) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    bitField0 |= 0x00000002;
                    this.value = value;
                    f0();
                    return this;
                }

                @Override
                public final AttributeBuilder h0(e2.UnknownFieldSet unknownFields) {
                    return (AttributeBuilder) super.h0(unknownFields);
                }

                private static <T extends Throwable> RuntimeException sneakyThrow(Throwable exception) throws T {
                    throw (T) exception;
                }

                /**
                 * Parses one Attribute and merges whatever was parsed in the finally block,
                 * including a partial message from e.a() when parsing fails, before rethrowing.
                 */
                @Override
                public AttributeBuilder H(e2.CodedInputStream input, e2.ExtensionRegistryLite extensionRegistry) {
                    try {
                        Attribute parsedMessage = null;
                        try {
                            parsedMessage = (Attribute) Attribute.PARSER.e(input, extensionRegistry);
                        } catch (e2.InvalidProtocolBufferException e) {
                            parsedMessage = (Attribute) e.a();
                            throw e.n();
                        } finally {
                            if (parsedMessage != null) {
                                mergeFrom(parsedMessage);
                            }
                        }
                        return this;
                    } catch (Throwable thrown) {
                        throw sneakyThrow(thrown);
                    }
                }

                @Override
                public e2.Message.Builder u(e2.UnknownFieldSet unknownFields) {
                    return h0(unknownFields);
                }

                @Override
                public AttributeBuilder b(e2.Descriptors.FieldDescriptor fieldDescriptor, Object object) {
                    return (AttributeBuilder) super.g0(fieldDescriptor, object);
                }

                @Override
                public final AttributeBuilder Q(e2.UnknownFieldSet unknownFields) {
                    return (AttributeBuilder) super.d0(unknownFields);
                }

                @Override
                public AttributeBuilder h(e2.Descriptors.FieldDescriptor field, Object value) {
                    return (AttributeBuilder) super.T(field, value);
                }
            }
        }
    }

    /**
     * A message with an optional kind (field 1, a LoadMetrics.NavigationEvent number), an optional
     * double amount (field 2) and optional strings name, unit and label (fields 3 to 5). Its
     * descriptor and accessor table are the event pair from the outer class.
     */
    public static final class Sample extends e2.GeneratedMessage
            implements e2.MessageOrBuilder {
        private Sample(e2.GeneratedMessage.Builder builder) {
            super(builder);
        }

        /**
         * Kind starts at 46, the same number SampleBuilder uses, while amount keeps Java's default
         * 0.0.
         */
        private Sample() {
            kind = 46;
            name = "";
            unit = "";
            label = "";
        }

        public static SampleBuilder newBuilder() {
            return DEFAULT_INSTANCE.c();
        }

        /**
         * Static access to private fields for SampleBuilder.mergeFrom and d(); the setters are
         * meant only for a message that d() has just created.
         */
        static Object unitOf(Sample sample) {
            return sample.unit;
        }

        static Object nameOf(Sample sample) {
            return sample.name;
        }

        static Object labelOf(Sample sample) {
            return sample.label;
        }

        static void setUnitOf(Sample sample, Object unit) {
            sample.unit = unit;
        }

        static void setBitFieldOf(Sample sample, int bitField0) {
            sample.bitField0 = bitField0;
        }

        static void setNameOf(Sample sample, Object name) {
            sample.name = name;
        }

        static void setLabelOf(Sample sample, Object label) {
            sample.label = label;
        }

        static void setKindOf(Sample sample, int kind) {
            sample.kind = kind;
        }

        static void setAmountOf(Sample sample, double amount) {
            sample.amount = amount;
        }

        public static final e2.Descriptors.Descriptor getDescriptor() {
            return TelemetryProto.getEventDescriptor();
        }

        @Override
        protected e2.GeneratedMessage.FieldAccessorTable V() {
            return TelemetryProto.getEventFieldAccessorTable()
                    .d(Sample.class, Sample.SampleBuilder.class);
        }

        /**
         * Holds the raw enum number. The stream constructor only stores numbers that forNumber
         * recognizes.
         */
        private int kind;

        public boolean hasKind() {
            return (bitField0 & 0x00000001) != 0;
        }

        /**
         * Converts the stored number through forNumber. A number with no constant gives
         * INBOX_PERMALINK_END_TO_END instead of null, so callers never see null here.
         */
        public LoadMetrics.NavigationEvent getKind() {
            LoadMetrics.NavigationEvent result = LoadMetrics.NavigationEvent.forNumber(kind);
            return result == null ? LoadMetrics.NavigationEvent.INBOX_PERMALINK_END_TO_END : result;
        }

        /**
         * Presence bit 0x2; bits 0x4, 0x8 and 0x10 mark name, unit and label in that order.
         */
        private double amount;

        public boolean hasAmount() {
            return (bitField0 & 0x00000002) != 0;
        }

        public double getAmount() {
            return amount;
        }

        /**
         * Name, unit and label each hold a String or unconverted ByteString. Their getters convert
         * with U() and cache the String only when G() returns true.
         */
        private volatile Object name;

        public boolean hasName() {
            return (bitField0 & 0x00000004) != 0;
        }

        public String getName() {
            Object ref = name;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                e2.ByteString bs = (e2.ByteString) ref;
                String s = bs.U();
                if (bs.G()) {
                    name = s;
                }
                return s;
            }
        }

        private volatile Object unit;

        public boolean hasUnit() {
            return (bitField0 & 0x00000008) != 0;
        }

        public String getUnit() {
            Object ref = unit;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                e2.ByteString bs = (e2.ByteString) ref;
                String s = bs.U();
                if (bs.G()) {
                    unit = s;
                }
                return s;
            }
        }

        private volatile Object label;

        public boolean hasLabel() {
            return (bitField0 & 0x00000010) != 0;
        }

        public String getLabel() {
            Object ref = label;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                e2.ByteString bs = (e2.ByteString) ref;
                String s = bs.U();
                if (bs.G()) {
                    label = s;
                }
                return s;
            }
        }

        @Override
        public SampleBuilder p() {
            return newBuilder();
        }

        @Override
        public SampleBuilder c() {
            return this == DEFAULT_INSTANCE ? new SampleBuilder() : new SampleBuilder().mergeFrom(this);
        }

        @Override
        protected SampleBuilder b0(e2.GeneratedMessage.BuilderParent parent) {
            return new SampleBuilder(parent);
        }

        /**
         * Compares presence and then value for all five fields in field order, then the field set
         * i.
         */
        @Override
        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof Sample)) {
                return super.equals(obj);
            }
            Sample other = (Sample) obj;

            if (hasKind() != other.hasKind()) {
                return false;
            }
            // Kind is compared as the raw stored number, not through getKind.
            if (hasKind() && (kind != other.kind)) {
                return false;
            }
            if (hasAmount() != other.hasAmount()) {
                return false;
            }
            // Comparing doubleToLongBits makes NaN equal to NaN and 0.0 unequal to -0.0, unlike
            // the == operator.
            if (hasAmount() && (Double.doubleToLongBits(getAmount()) != Double.doubleToLongBits(other.getAmount()))) {
                return false;
            }
            if (hasName() != other.hasName()) {
                return false;
            }
            if (hasName() && !getName().equals(other.getName())) {
                return false;
            }
            if (hasUnit() != other.hasUnit()) {
                return false;
            }
            if (hasUnit() && !getUnit().equals(other.getUnit())) {
                return false;
            }
            if (hasLabel() != other.hasLabel()) {
                return false;
            }
            if (hasLabel() && !getLabel().equals(other.getLabel())) {
                return false;
            }
            if (!i.equals(other.i)) {
                return false;
            }
            return true;
        }

        /**
         * Cached in g with 0 meaning not computed. Amount is hashed from its raw bits, so it
         * agrees with equals for NaN and negative zero.
         */
        @Override
        public int hashCode() {
            if (g != 0) {
                return g;
            }
            int hash = 41;
            hash = (19 * hash) + getDescriptor().hashCode();
            if (hasKind()) {
                hash = (37 * hash) + 1;
                hash = (53 * hash) + kind;
            }
            if (hasAmount()) {
                hash = (37 * hash) + 2;
                hash = (53 * hash) + e2.Internal.h(Double.doubleToLongBits(getAmount()));
            }
            if (hasName()) {
                hash = (37 * hash) + 3;
                hash = (53 * hash) + getName().hashCode();
            }
            if (hasUnit()) {
                hash = (37 * hash) + 4;
                hash = (53 * hash) + getUnit().hashCode();
            }
            if (hasLabel()) {
                hash = (37 * hash) + 5;
                hash = (53 * hash) + getLabel().hashCode();
            }
            hash = (29 * hash) + i.hashCode();
            return g = hash;
        }

        /**
         * Writes each present field in field-number order (kind, amount, name, unit, label), then
         * the field set i.
         */
        @Override
        public void t(e2.CodedOutputStream output)
                throws IOException {
            if ((bitField0 & 0x00000001) != 0) {
                output.m0(1, kind);
            }
            if ((bitField0 & 0x00000002) != 0) {
                output.k0(2, amount);
            }
            if ((bitField0 & 0x00000004) != 0) {
                i0(output, 3, name);
            }
            if ((bitField0 & 0x00000008) != 0) {
                i0(output, 4, unit);
            }
            if ((bitField0 & 0x00000010) != 0) {
                i0(output, 5, label);
            }
            i.t(output);
        }

        /**
         * Cached in h with -1 meaning not computed; each term must match the matching write in t.
         */
        @Override
        public int j() {
            int size = h;
            if (size != -1) {
                return size;
            }

            size = 0;
            if ((bitField0 & 0x00000001) != 0) {
                size += e2.CodedOutputStream
                        .l(1, kind);
            }
            if ((bitField0 & 0x00000002) != 0) {
                size += e2.CodedOutputStream
                        .j(2, amount);
            }
            if ((bitField0 & 0x00000004) != 0) {
                size += e2.GeneratedMessage.M(3, name);
            }
            if ((bitField0 & 0x00000008) != 0) {
                size += e2.GeneratedMessage.M(4, unit);
            }
            if ((bitField0 & 0x00000010) != 0) {
                size += e2.GeneratedMessage.M(5, label);
            }
            size += i.j();
            h = size;
            return size;
        }

        private static final Sample DEFAULT_INSTANCE;
        private byte memoizedIsInitialized = -1;
        private int bitField0;

        static {
            DEFAULT_INSTANCE = new Sample();
        }

        public static Sample getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static final e2.Parser PARSER =
                new e2.AbstractParser() {
                    @Override
                    public Sample e(
                            e2.CodedInputStream input,
                            e2.ExtensionRegistryLite extensionRegistry)
                            throws e2.InvalidProtocolBufferException {
                        return new Sample(input, extensionRegistry);
                    }
                };

        @Override
        public final e2.UnknownFieldSet n() {
            return i;
        }

        @Override
        public e2.Parser v() {
            return PARSER;
        }

        @Override
        public Sample k() {
            return DEFAULT_INSTANCE;
        }

        @Override
        public final boolean w() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) return true;
            if (isInitialized == 0) return false;

            memoizedIsInitialized = 1;
            return true;
        }

        /**
         * Reads tags until tag 0 or a tag that e0 rejects; later occurrences of a field overwrite
         * earlier ones.
         */
        private Sample(
                e2.CodedInputStream input,
                e2.ExtensionRegistryLite extensionRegistry)
                throws e2.InvalidProtocolBufferException {
            this();
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            e2.UnknownFieldSet.Builder unknownFields = e2.UnknownFieldSet.C();
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.H();
                    if (tag == 0) {
                        done = true;
                    } else {
                        // Tag 8 is 1<<3 | 0, field 1 as a varint.
                        if (tag == 8) {
                            int rawValue = input.r();
                            // A number with no NavigationEvent constant is passed to
                            // unknownFields.P under field number 1. Kind then keeps its default
                            // and bit 0x1 stays clear, so hasKind is false.
                            if (LoadMetrics.NavigationEvent.forNumber(rawValue) == null) {
                                unknownFields.P(1, rawValue);
                            } else {
                                bitField0 |= 0x00000001;
                                kind = rawValue;
                            }
                            continue;
                        }
                        // Tag 17 is 2<<3 | 1, field 2 with the 64-bit wire type used for a double.
                        if (tag == 17) {
                            bitField0 |= 0x00000002;
                            amount = input.q();
                            continue;
                        }
                        // Tags 26, 34 and 42 are fields 3, 4 and 5, each length-delimited, stored
                        // as unconverted bytes.
                        if (tag == 26) {
                            e2.ByteString bs = input.p();
                            bitField0 |= 0x00000004;
                            name = bs;
                            continue;
                        }
                        if (tag == 34) {
                            e2.ByteString bs = input.p();
                            bitField0 |= 0x00000008;
                            unit = bs;
                            continue;
                        }
                        if (tag == 42) {
                            e2.ByteString bs = input.p();
                            bitField0 |= 0x00000010;
                            label = bs;
                            continue;
                        }
                        if (e0(input, unknownFields, extensionRegistry, tag)) {
                            continue;
                        }
                        done = true;
                    }
                }
            } catch (e2.InvalidProtocolBufferException e) {
                throw e.k(this);
            } catch (e2.UninitializedMessageException e) {
                throw e.a().k(this);
            } catch (IOException e) {
                throw new e2.InvalidProtocolBufferException(e).k(this);
            } finally {
                // Runs even on failure, so a half-parsed Sample still receives its field set i.
                this.i = unknownFields.a();
                Y();
            }
        }

        /**
         * Mutable builder for Sample, whose bits 0x1 to 0x10 map one to one onto the message bits.
         * In this class only mergeFrom assigns name, unit and label.
         */
        public static final class SampleBuilder extends
                e2.GeneratedMessage.Builder<SampleBuilder>
                implements e2.MessageOrBuilder {
            @Override
            protected e2.GeneratedMessage.FieldAccessorTable Z() {
                return TelemetryProto.getEventFieldAccessorTable()
                        .d(Sample.class, Sample.SampleBuilder.class);
            }

            private SampleBuilder() {
                maybeForceBuilderInitialization();
            }

            private SampleBuilder(e2.GeneratedMessage.BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            /**
             * The flag check has an empty body because Sample has no message-typed fields.
             */
            private void maybeForceBuilderInitialization() {
                if (e2.GeneratedMessage.j) {
                    // no nested message fields to prepare
                }
            }

            @Override
            public e2.Descriptors.Descriptor g() {
                return TelemetryProto.getEventDescriptor();
            }

            @Override
            public Sample k() {
                return Sample.getDefaultInstance();
            }

            /**
             * Builds through d() and throws what R returns if w() fails, which never happens for
             * Sample.
             */
            @Override
            public Sample a() {
                Sample result = d();
                if (!result.w()) {
                    throw e2.AbstractMessage.Builder.R(result);
                }
                return result;
            }

            /**
             * Kind, name, unit and label are always copied, with their bits carried over. Amount
             * is copied only when bit 0x2 is set, so otherwise the message keeps 0.0 rather than
             * the builder's value.
             */
            @Override
            public Sample d() {
                Sample result = new Sample(this);
                int from_bitField0_ = bitField0;
                int to_bitField0_ = 0;
                if ((from_bitField0_ & 0x00000001) != 0) {
                    to_bitField0_ |= 0x00000001;
                }
                Sample.setKindOf(result, kind);
                if ((from_bitField0_ & 0x00000002) != 0) {
                    Sample.setAmountOf(result, amount);
                    to_bitField0_ |= 0x00000002;
                }
                if ((from_bitField0_ & 0x00000004) != 0) {
                    to_bitField0_ |= 0x00000004;
                }
                Sample.setNameOf(result, name);
                if ((from_bitField0_ & 0x00000008) != 0) {
                    to_bitField0_ |= 0x00000008;
                }
                Sample.setUnitOf(result, unit);
                if ((from_bitField0_ & 0x00000010) != 0) {
                    to_bitField0_ |= 0x00000010;
                }
                Sample.setLabelOf(result, label);
                Sample.setBitFieldOf(result, to_bitField0_);
                e0();
                return result;
            }

            @Override
            public SampleBuilder clone() {
                return (SampleBuilder) super.U();
            }

            @Override
            public e2.MessageLite.Builder q(e2.CodedInputStream input, e2.ExtensionRegistryLite extensionRegistry) {
                return H(input, extensionRegistry);
            }

            @Override
            public SampleBuilder B(e2.Message other) {
                if (other instanceof Sample) {
                    return mergeFrom((Sample) other);
                } else {
                    super.B(other);
                    return this;
                }
            }

            /**
             * A present field in other overwrites this builder's value. Kind goes through getKind
             * and setKind, while the string fields copy the raw stored object; other's field set i
             * is merged through Q.
             */
            public SampleBuilder mergeFrom(Sample other) {
                if (other == Sample.getDefaultInstance()) return this;
                // Because parsing only marks kind present for a recognized number, getKind returns
                // a real constant here and setKind never receives null.
                if (other.hasKind()) {
                    setKind(other.getKind());
                }
                if (other.hasAmount()) {
                    setAmount(other.getAmount());
                }
                if (other.hasName()) {
                    bitField0 |= 0x00000004;
                    name = Sample.nameOf(other);
                    f0();
                }
                if (other.hasUnit()) {
                    bitField0 |= 0x00000008;
                    unit = Sample.unitOf(other);
                    f0();
                }
                if (other.hasLabel()) {
                    bitField0 |= 0x00000010;
                    label = Sample.labelOf(other);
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

            private int bitField0;

            /**
             * Same starting number as the message, so building without setKind keeps the message
             * default.
             */
            private int kind = 46;

            /**
             * Rejects null before changing anything and stores the constant's number, not the
             * constant itself.
             */
            public SampleBuilder setKind(LoadMetrics.NavigationEvent value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0 |= 0x00000001;
                kind = value.getNumber();
                f0();
                return this;
            }

            private double amount;

            /**
             * Marks amount present even for 0.0, so hasAmount distinguishes an explicit zero from
             * an unset value.
             */
            public SampleBuilder setAmount(double value) {
                bitField0 |= 0x00000002;
                amount = value;
                f0();
                return this;
            }

            /**
             * These three start empty. Within this class only mergeFrom assigns them and sets
             * their bits.
             */
            private Object name = "";

            private Object unit = "";

            private Object label = "";

            @Override
            public final SampleBuilder h0(e2.UnknownFieldSet unknownFields) {
                return (SampleBuilder) super.h0(unknownFields);
            }

            private static <T extends Throwable> RuntimeException sneakyThrow(Throwable exception) throws T {
                throw (T) exception;
            }

            /**
             * Parses one Sample and merges whatever was parsed, including a partial message taken
             * from e.a() on failure, in the finally block before any error propagates unchecked
             * through sneakyThrow.
             */
            @Override
            public SampleBuilder H(e2.CodedInputStream input, e2.ExtensionRegistryLite extensionRegistry) {
                try {
                    Sample parsedMessage = null;
                    try {
                        parsedMessage = (Sample) Sample.PARSER.e(input, extensionRegistry);
                    } catch (e2.InvalidProtocolBufferException e) {
                        parsedMessage = (Sample) e.a();
                        throw e.n();
                    } finally {
                        if (parsedMessage != null) {
                            mergeFrom(parsedMessage);
                        }
                    }
                    return this;
                } catch (Throwable thrown) {
                    throw sneakyThrow(thrown);
                }
            }

            @Override
            public e2.Message.Builder u(e2.UnknownFieldSet unknownFields) {
                return h0(unknownFields);
            }

            @Override
            public SampleBuilder b(e2.Descriptors.FieldDescriptor fieldDescriptor, Object object) {
                return (SampleBuilder) super.g0(fieldDescriptor, object);
            }

            @Override
            public final SampleBuilder Q(e2.UnknownFieldSet unknownFields) {
                return (SampleBuilder) super.d0(unknownFields);
            }

            @Override
            public SampleBuilder h(e2.Descriptors.FieldDescriptor field, Object value) {
                return (SampleBuilder) super.T(field, value);
            }
        }
    }
}
