package app.proto;

import java.io.IOException;
import java.util.List;

public abstract class ProtectionProto {
    private static final e2.k_2.b_2 rootDescriptor = (e2.k_2.b_2) getDescriptor().o().get(0);
    private static final e2.u_2.f_2 accessorTable1;
    private static final e2.k_2.b_2 descriptor2;
    private static final e2.u_2.f_2 accessorTable2;
    private static final e2.k_2.b_2 descriptor3;
    private static final e2.k_2.b_2 descriptor4;
    private static final e2.u_2.f_2 accessorTable3;
    private static final e2.k_2.b_2 statusDescriptor;
    private static final e2.u_2.f_2 accessorTable4;
    private static final e2.k_2.b_2 descriptor6;
    private static final e2.u_2.f_2 accessorTable5;
    private static final e2.k_2.b_2 messageDescriptor7;
    private static final e2.u_2.f_2 accessorTable6;
    private static final e2.k_2.b_2 descriptor7;
    private static final e2.u_2.f_2 accessorTable7;
    private static final e2.k_2.b_2 descriptor8;
    private static final e2.u_2.f_2 accessorTable8;
    private static final e2.u_2.f_2 accessorTable9;
    private static final e2.k_2.b_2 descriptor9;
    private static final e2.u_2.f_2 accessorTable10;
    private static final e2.k_2.b_2 descriptor10;
    private static final e2.u_2.f_2 FIELD_TABLE_16;
    private static final e2.u_2.f_2 accessorTable11;
    private static final e2.k_2.b_2 descriptor11;
    private static final e2.k_2.b_2 channelEnum;
    private static final e2.u_2.f_2 accessorTable12;
    private static final e2.k_2.b_2 billingExceptionKind;
    private static final e2.u_2.f_2 accessorTable13;
    private static final e2.k_2.b_2 FEATURE_DESCRIPTOR_21;
    private static final e2.u_2.f_2 accessorTable14;
    private static final e2.u_2.f_2 accessorTable152;
    private static final e2.k_2.b_2 pathDescriptor;
    private static final e2.u_2.f_2 accessorTable16;
    private static final e2.k_2.b_2 adminKind;
    private static final e2.u_2.f_2 accessorTable17;
    private static final e2.u_2.f_2 accessorTable18;
    private static final e2.u_2.f_2 accessorTable19;
    private static final e2.k_2.b_2 FEATURE_DESCRIPTOR_29;
    private static final e2.u_2.f_2 accessorTable20;
    private static final e2.k_2.b_2 FEATURE_DESCRIPTOR_31;
    private static final e2.u_2.f_2 accessorTable21;
    private static final e2.k_2.b_2 descriptor19;
    private static final e2.u_2.f_2 accessorTable22;
    private static final e2.k_2.b_2 FEATURE_DESCRIPTOR_34;
    private static final e2.u_2.f_2 accessorTable23;
    private static final e2.k_2.b_2 FEATURE_DESCRIPTOR_36;
    private static final e2.u_2.f_2 FIELD_TABLE_37;
    private static final e2.k_2.b_2 FEATURE_DESCRIPTOR_38;
    private static final e2.u_2.f_2 FIELD_TABLE_39;
    private static final e2.k_2.b_2 FEATURE_DESCRIPTOR_40;
    private static final e2.u_2.f_2 FIELD_TABLE_41;
    private static final e2.k_2.b_2 FEATURE_DESCRIPTOR_42;
    private static final e2.u_2.f_2 accessorTable26;
    private static final e2.k_2.b_2 FEATURE_DESCRIPTOR_44;
    private static final e2.u_2.f_2 accessorTable27;
    private static final e2.k_2.b_2 FEATURE_DESCRIPTOR_46;
    private static final e2.u_2.f_2 FIELD_TABLE_47;
    private static final e2.k_2.b_2 FEATURE_DESCRIPTOR_48;
    private static final e2.k_2.b_2 FEATURE_DESCRIPTOR_50;
    private static final e2.u_2.f_2 FIELD_TABLE_51;
    private static final e2.k_2.b_2 FEATURE_DESCRIPTOR_52;
    private static final e2.u_2.f_2 FIELD_TABLE_53;
    private static final e2.k_2.b_2 FEATURE_DESCRIPTOR_54;
    private static final e2.u_2.f_2 FIELD_TABLE_55;
    private static final e2.k_2.b_2 FEATURE_DESCRIPTOR_56;
    private static final e2.u_2.f_2 FIELD_TABLE_57;
    private static final e2.k_2.b_2 FEATURE_DESCRIPTOR_58;
    private static final e2.u_2.f_2 FIELD_TABLE_59;
    private static final e2.k_2.b_2 FEATURE_DESCRIPTOR_60;
    private static final e2.u_2.f_2 FIELD_TABLE_61;
    private static final e2.k_2.b_2 FEATURE_DESCRIPTOR_62;
    private static final e2.u_2.f_2 FIELD_TABLE_63;

    public enum ProtectionFeature implements e2.Q_2 {
        ENCRYPTION(0),
        AV_SCANNING(1),
        EVENT_MONITORING(2),
        SHIELD(3),
        GOVERNANCE(4);

        private static final e2.w_2.b_2 registry = new e2.w_2.b_2() {
        };
        private static final ProtectionFeature[] VALUES = values();
        private final int number;

        ProtectionFeature(int value) {
            this.number = value;
        }

        @Override
        public final int a() {
            return this.number;
        }

        /**
         * Returns null for any number outside 0 to 4; callers must handle null.
         */
        public static ProtectionFeature forNumber(int value) {
            if (value == 0) {
                return ENCRYPTION;
            }
            if (value == 1) {
                return AV_SCANNING;
            }
            if (value == 2) {
                return EVENT_MONITORING;
            }
            if (value == 3) {
                return SHIELD;
            }
            if (value != 4) {
                return null;
            }
            return GOVERNANCE;
        }

        public static ProtectionFeature valueOf(int value) {
            return forNumber(value);
        }
    }

    public enum UsageType implements e2.Q_2 {
        USAGE_NONE(0),
        USAGE_2P_OPEN(1);

        private static final e2.w_2.b_2 registry = new e2.w_2.b_2() {
        };
        private static final UsageType[] VALUES = values();
        private final int number;

        UsageType(int value) {
            this.number = value;
        }

        @Override
        public final int a() {
            return this.number;
        }

        /**
         * Returns null for any number other than 0 or 1.
         */
        public static UsageType forNumber(int value) {
            if (value == 0) {
                return USAGE_NONE;
            }
            if (value != 1) {
                return null;
            }
            return USAGE_2P_OPEN;
        }

        public static UsageType valueOf(int value) {
            return forNumber(value);
        }
    }

    public static final class AppearanceSettings extends e2.u_2 implements e2.K_2 {
        private static final AppearanceSettings DEFAULT_INSTANCE = new AppearanceSettings();
        public static final e2.O_2 PARSER = new e2.c_2() {
            @Override
            public AppearanceSettings e(e2.h_2 input, e2.q_2 extensionRegistry) throws e2.x_2 {
                return new AppearanceSettings(input, extensionRegistry);
            }
        };
        private int bitField0;
        private int colorIndex;
        private volatile Object description;
        private boolean dismissible;
        private boolean highlight;
        private byte memoizedIsInitialized = -1;
        private volatile Object name;
        private long timestamp;
        private boolean silent;

        public enum ThemeColor implements e2.Q_2 {
            BRIGHT_BLUE(0),
            QUIET_BLUE(1);

            private static final e2.w_2.b_2 registry = new e2.w_2.b_2() {
            };
            private static final ThemeColor[] VALUES = values();
            private final int number;

            ThemeColor(int value) {
                this.number = value;
            }

            @Override
            public final int a() {
                return this.number;
            }

            /**
             * Returns null for any number other than 0 or 1. forNumber passes this null straight
             * through.
             */
            public static ThemeColor forNumberOrNull(int value) {
                if (value == 0) {
                    return BRIGHT_BLUE;
                }
                if (value != 1) {
                    return null;
                }
                return QUIET_BLUE;
            }

            public static ThemeColor forNumber(int value) {
                return forNumberOrNull(value);
            }
        }

        public static final e2.k_2.b_2 getCategoryDescriptor() {
            return ProtectionProto.descriptorOne();
        }

        public static AppearanceSettings getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        @Override
        public AppearanceSettings k() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Presence bits in bitField0: 1 timestamp, 2 name, 4 dismissible, 8 silent, 16
         * description, 32 color, 64 highlight. Timestamp holds bit 1 even though its getters come
         * last.
         */
        public boolean hasName() {
            return (this.bitField0 & 2) != 0;
        }

        /**
         * The field holds either a String or the raw byte form. The decoded String is cached back
         * only when bs.G() is true; otherwise the bytes are decoded again on every call.
         */
        public String getName() {
            Object ref = this.name;
            if (ref instanceof String) {
                return (String) ref;
            }
            e2.g_2 bs = (e2.g_2) ref;
            String s = bs.U();
            if (bs.G()) {
                this.name = s;
            }
            return s;
        }

        public boolean hasDismissible() {
            return (this.bitField0 & 4) != 0;
        }

        public boolean isDismissible() {
            return this.dismissible;
        }

        public boolean hasSilent() {
            return (this.bitField0 & 8) != 0;
        }

        public boolean isSilent() {
            return this.silent;
        }

        public boolean hasDescription() {
            return (this.bitField0 & 16) != 0;
        }

        public String getDescription() {
            Object ref = this.description;
            if (ref instanceof String) {
                return (String) ref;
            }
            e2.g_2 bs = (e2.g_2) ref;
            String s = bs.U();
            if (bs.G()) {
                this.description = s;
            }
            return s;
        }

        public boolean hasColor() {
            return (this.bitField0 & 32) != 0;
        }

        public ThemeColor getColor() {
            ThemeColor result = ThemeColor.forNumber(this.colorIndex);
            // Falls back to BRIGHT_BLUE so the getter never returns null.
            return result == null ? ThemeColor.BRIGHT_BLUE : result;
        }

        public boolean hasHighlight() {
            return (this.bitField0 & 64) != 0;
        }

        public boolean isHighlight() {
            return this.highlight;
        }

        public long getTimestamp() {
            return this.timestamp;
        }

        public boolean hasTimestamp() {
            return (this.bitField0 & 1) != 0;
        }

        private AppearanceSettings(e2.u_2.b_2 builder) {
            super(builder);
        }

        private AppearanceSettings(e2.h_2 input, e2.q_2 extensionRegistry) throws e2.x_2 {
            this();
            // Throws NullPointerException on a null registry before anything is read.
            extensionRegistry.getClass();
            e2.c0_2.b_2 unknownFields = e2.c0_2.C();
            boolean done = false;
            try {
                // Reads tagged fields until tag 0 or a tag that cannot be kept as unknown.
                while (!done) {
                    // Each tag is the field number times 8 plus a wire type, as j() and t() pair
                    // them. For example 18 = 2 * 8 + 2 is field 2 (name) and 48 = 6 * 8 + 0 is
                    // field 6 (color).
                    int tag = input.H();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        case 8:
                            this.bitField0 |= 1;
                            this.timestamp = input.x();
                            break;
                        case 18: {
                            e2.g_2 bs = input.p();
                            this.bitField0 |= 2;
                            this.name = bs;
                            break;
                        }
                        case 24:
                            this.bitField0 |= 4;
                            this.dismissible = input.o();
                            break;
                        case 32:
                            this.bitField0 |= 8;
                            this.silent = input.o();
                            break;
                        case 42: {
                            e2.g_2 bs = input.p();
                            this.bitField0 |= 16;
                            this.description = bs;
                            break;
                        }
                        case 48: {
                            int rawValue = input.r();
                            // Unknown color numbers go into the unknown fields under field 6
                            // instead of colorIndex, so hasColor() stays false and t() still
                            // writes the raw number back out.
                            if (ThemeColor.forNumber(rawValue) == null) {
                                unknownFields.P(6, rawValue);
                            } else {
                                this.bitField0 |= 32;
                                this.colorIndex = rawValue;
                            }
                            break;
                        }
                        case 56:
                            this.bitField0 |= 64;
                            this.highlight = input.o();
                            break;
                        default:
                            // A false return ends the loop as if tag 0 had been read.
                            if (!e0(input, unknownFields, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                    }
                }
            } catch (e2.x_2 e) {
                // Each failure is rethrown with this partly read message attached; the builder's
                // H() takes it back out through e.a() and merges it.
                throw e.k(this);
            } catch (e2.b0_2 e) {
                throw e.a().k(this);
            } catch (IOException e) {
                throw new e2.x_2(e).k(this);
            } finally {
                this.i = unknownFields.a();
                Y();
            }
        }

        /**
         * highlight defaults to true, so isHighlight() returns true while hasHighlight() is false.
         * The builder constructors repeat these defaults and must stay in step with them.
         */
        private AppearanceSettings() {
            this.name = "";
            this.description = "";
            this.colorIndex = 0;
            this.highlight = true;
        }

        @Override
        public final e2.c0_2 n() {
            return this.i;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof AppearanceSettings)) {
                return super.equals(obj);
            }
            AppearanceSettings other = (AppearanceSettings) obj;
            // Presence is compared before value. A highlight left at its default true therefore
            // differs from one explicitly set to true.
            if (hasTimestamp() != other.hasTimestamp()) {
                return false;
            }
            if (hasTimestamp() && getTimestamp() != other.getTimestamp()) {
                return false;
            }
            if (hasName() != other.hasName()) {
                return false;
            }
            if (hasName() && !getName().equals(other.getName())) {
                return false;
            }
            if (hasDismissible() != other.hasDismissible()) {
                return false;
            }
            if (hasDismissible() && isDismissible() != other.isDismissible()) {
                return false;
            }
            if (hasSilent() != other.hasSilent()) {
                return false;
            }
            if (hasSilent() && isSilent() != other.isSilent()) {
                return false;
            }
            if (hasDescription() != other.hasDescription()) {
                return false;
            }
            if (hasDescription() && !getDescription().equals(other.getDescription())) {
                return false;
            }
            if (hasColor() != other.hasColor()) {
                return false;
            }
            // The stored colorIndex is compared, not getColor(), which would hide the number
            // behind its fallback.
            if (hasColor() && this.colorIndex != other.colorIndex) {
                return false;
            }
            if (hasHighlight() != other.hasHighlight()) {
                return false;
            }
            if (hasHighlight() && isHighlight() != other.isHighlight()) {
                return false;
            }
            // Unknown fields take part in equality as well.
            if (!this.i.equals(other.i)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // The hash is cached in g, with 0 meaning not yet computed. A hash that works out to
            // exactly 0 is therefore recomputed on every call.
            int memoized = this.g;
            if (memoized != 0) {
                return memoized;
            }
            int hash = 779 + getCategoryDescriptor().hashCode();
            if (hasTimestamp()) {
                // Each present field mixes in as (hash * 37 + fieldNumber) * 53 + value. For color
                // with colorIndex 1 this gives (hash * 37 + 6) * 53 + 1; absent fields leave the
                // hash unchanged.
                hash = (hash * 37 + 1) * 53 + e2.w_2.h(getTimestamp());
            }
            if (hasName()) {
                hash = (hash * 37 + 2) * 53 + getName().hashCode();
            }
            if (hasDismissible()) {
                hash = (hash * 37 + 3) * 53 + e2.w_2.c(isDismissible());
            }
            if (hasSilent()) {
                hash = (hash * 37 + 4) * 53 + e2.w_2.c(isSilent());
            }
            if (hasDescription()) {
                hash = (hash * 37 + 5) * 53 + getDescription().hashCode();
            }
            if (hasColor()) {
                hash = (hash * 37 + 6) * 53 + this.colorIndex;
            }
            if (hasHighlight()) {
                hash = (hash * 37 + 7) * 53 + e2.w_2.c(isHighlight());
            }
            hash = hash * 29 + this.i.hashCode();
            this.g = hash;
            return hash;
        }

        @Override
        public int j() {
            // The size is cached in h, with -1 meaning not yet computed. Fields are written only
            // in the constructors and in the builder's d() before the message is handed out, so
            // the cache is never cleared.
            int size = this.h;
            if (size != -1) {
                return size;
            }
            size = 0;
            if ((this.bitField0 & 1) != 0) {
                size += e2.i_2.x(1, this.timestamp);
            }
            if ((this.bitField0 & 2) != 0) {
                size += e2.u_2.M(2, this.name);
            }
            if ((this.bitField0 & 4) != 0) {
                size += e2.i_2.e(3, this.dismissible);
            }
            if ((this.bitField0 & 8) != 0) {
                size += e2.i_2.e(4, this.silent);
            }
            if ((this.bitField0 & 16) != 0) {
                size += e2.u_2.M(5, this.description);
            }
            if ((this.bitField0 & 32) != 0) {
                size += e2.i_2.l(6, this.colorIndex);
            }
            if ((this.bitField0 & 64) != 0) {
                size += e2.i_2.e(7, this.highlight);
            }
            size += this.i.j();
            this.h = size;
            return size;
        }

        @Override
        public void t(e2.i_2 output) throws IOException {
            // Fields are written in field-number order, then the unknown fields. Every branch here
            // must match j(), or the computed size will not equal the bytes written.
            if ((this.bitField0 & 1) != 0) {
                output.y0(1, this.timestamp);
            }
            if ((this.bitField0 & 2) != 0) {
                e2.u_2.i0(output, 2, this.name);
            }
            if ((this.bitField0 & 4) != 0) {
                output.e0(3, this.dismissible);
            }
            if ((this.bitField0 & 8) != 0) {
                output.e0(4, this.silent);
            }
            if ((this.bitField0 & 16) != 0) {
                e2.u_2.i0(output, 5, this.description);
            }
            if ((this.bitField0 & 32) != 0) {
                output.m0(6, this.colorIndex);
            }
            if ((this.bitField0 & 64) != 0) {
                output.e0(7, this.highlight);
            }
            this.i.t(output);
        }

        @Override
        public final boolean w() {
            // -1 means not yet checked. With no required fields, the first call caches 1 and
            // returns true.
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }
            this.memoizedIsInitialized = 1;
            return true;
        }

        public static final class AppearanceSettingsBuilder extends e2.u_2.b_2 implements e2.K_2 {
            private int bitField0;
            private int colorIndex;
            private Object description;
            private boolean dismissible;
            private boolean highlight;
            private Object name;
            private long timestamp;
            private boolean silent;

            @Override
            public AppearanceSettingsBuilder clone() {
                return (AppearanceSettingsBuilder) super.U();
            }

            @Override
            public final boolean w() {
                return true;
            }

            @Override
            public e2.k_2.b_2 g() {
                return ProtectionProto.descriptorOne();
            }

            @Override
            protected e2.u_2.f_2 Z() {
                return ProtectionProto.accessorSeven().d(AppearanceSettings.class, AppearanceSettingsBuilder.class);
            }

            private void ensureInitialized() {
                boolean unused = e2.u_2.j;
            }

            private AppearanceSettingsBuilder() {
                this.name = "";
                this.description = "";
                this.colorIndex = 0;
                this.highlight = true;
                ensureInitialized();
            }

            private AppearanceSettingsBuilder(e2.u_2.c_2 parent) {
                super(parent);
                this.name = "";
                this.description = "";
                this.colorIndex = 0;
                this.highlight = true;
                ensureInitialized();
            }

            @Override
            public AppearanceSettings k() {
                return AppearanceSettings.getDefaultInstance();
            }

            @Override
            public AppearanceSettings a() {
                // d() builds the message; this variant also throws if the result fails w().
                AppearanceSettings result = d();
                if (!result.w()) {
                    throw e2.a_2.a_3.R(result);
                }
                return result;
            }

            @Override
            public AppearanceSettings d() {
                AppearanceSettings result = new AppearanceSettings(this);
                int from_bitField0 = this.bitField0;
                int to_bitField0 = 0;
                if ((from_bitField0 & 1) != 0) {
                    result.timestamp = this.timestamp;
                    to_bitField0 = 0 | 1;
                }
                if ((from_bitField0 & 2) != 0) {
                    to_bitField0 |= 2;
                }
                // name, description, colorIndex and highlight are copied even when their presence
                // bit is clear, so the builder defaults ("", 0, true) reach the message. The other
                // scalars are copied only when set and otherwise keep the message constructor
                // defaults.
                result.name = this.name;
                if ((from_bitField0 & 4) != 0) {
                    result.dismissible = this.dismissible;
                    to_bitField0 |= 4;
                }
                if ((from_bitField0 & 8) != 0) {
                    result.silent = this.silent;
                    to_bitField0 |= 8;
                }
                if ((from_bitField0 & 16) != 0) {
                    to_bitField0 |= 16;
                }
                result.description = this.description;
                if ((from_bitField0 & 32) != 0) {
                    to_bitField0 |= 32;
                }
                result.colorIndex = this.colorIndex;
                if ((from_bitField0 & 64) != 0) {
                    to_bitField0 |= 64;
                }
                result.highlight = this.highlight;
                result.bitField0 = to_bitField0;
                e0();
                return result;
            }

            @Override
            public AppearanceSettingsBuilder B(e2.H_2 other) {
                if (other instanceof AppearanceSettings) {
                    return mergeFrom((AppearanceSettings) other);
                }
                super.B(other);
                return this;
            }

            /**
             * Copies every field present in other into this builder.
             */
            public AppearanceSettingsBuilder mergeFrom(AppearanceSettings other) {
                // Merging the default instance changes nothing, so it returns early without
                // calling f0().
                if (other == AppearanceSettings.getDefaultInstance()) {
                    return this;
                }
                // Only fields present in other overwrite this builder; absent ones leave current
                // values alone.
                if (other.hasTimestamp()) {
                    setTimestamp(other.getTimestamp());
                }
                if (other.hasName()) {
                    // The stored object (String or bytes) is copied as is, so name is not decoded
                    // during a merge.
                    this.bitField0 |= 2;
                    this.name = other.name;
                    f0();
                }
                if (other.hasDismissible()) {
                    setDismissible(other.isDismissible());
                }
                if (other.hasSilent()) {
                    setSilent(other.isSilent());
                }
                if (other.hasDescription()) {
                    this.bitField0 |= 16;
                    this.description = other.description;
                    f0();
                }
                if (other.hasColor()) {
                    setColor(other.getColor());
                }
                if (other.hasHighlight()) {
                    setHighlight(other.isHighlight());
                }
                // Unknown fields from other are merged into this builder's unknown fields, not
                // substituted for them.
                Q(other.i);
                f0();
                return this;
            }

            @Override
            public e2.I_2.a_2 q(e2.h_2 input, e2.q_2 extensionRegistry) {
                return H(input, extensionRegistry);
            }

            @Override
            public AppearanceSettingsBuilder H(e2.h_2 input, e2.q_2 extensionRegistry) {
                try {
                    AppearanceSettings parsedMessage = null;
                    try {
                        parsedMessage = (AppearanceSettings) AppearanceSettings.PARSER.e(input, extensionRegistry);
                    } catch (e2.x_2 e) {
                        parsedMessage = (AppearanceSettings) e.a();
                        throw e.n();
                    } finally {
                        if (parsedMessage != null) {
                            mergeFrom(parsedMessage);
                        }
                    }
                    return this;
                } catch (Throwable thrown) {
                    throw rethrow$(thrown);
                }
            }

            public AppearanceSettingsBuilder setTimestamp(long value) {
                this.bitField0 |= 1;
                this.timestamp = value;
                f0();
                return this;
            }

            public AppearanceSettingsBuilder setDismissible(boolean value) {
                this.bitField0 |= 4;
                this.dismissible = value;
                f0();
                return this;
            }

            public AppearanceSettingsBuilder setSilent(boolean value) {
                this.bitField0 |= 8;
                this.silent = value;
                f0();
                return this;
            }

            public AppearanceSettingsBuilder setColor(ThemeColor value) {
                // Rejects null with a NullPointerException before any presence bit or value
                // changes.
                value.getClass();
                this.bitField0 |= 32;
                this.colorIndex = value.a();
                f0();
                return this;
            }

            public AppearanceSettingsBuilder setHighlight(boolean value) {
                this.bitField0 |= 64;
                this.highlight = value;
                f0();
                return this;
            }

            @Override
            public e2.H_2.a_2 u(e2.c0_2 unknownFields) {
                return h0(unknownFields);
            }

            @Override
            public final AppearanceSettingsBuilder h0(e2.c0_2 unknownFields) {
                return (AppearanceSettingsBuilder) super.h0(unknownFields);
            }

            @Override
            public AppearanceSettingsBuilder h(e2.k_2.g_2 field, Object value) {
                return (AppearanceSettingsBuilder) super.T(field, value);
            }

            @Override
            public AppearanceSettingsBuilder b(e2.k_2.g_2 field, Object value) {
                return (AppearanceSettingsBuilder) super.g0(field, value);
            }

            @Override
            public final AppearanceSettingsBuilder Q(e2.c0_2 unknownFields) {
                return (AppearanceSettingsBuilder) super.d0(unknownFields);
            }

            // Throws a checked exception without declaring it.
            private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
                throw (T) thrown;
            }
        }

        @Override
        public AppearanceSettingsBuilder p() {
            return newBuilder();
        }

        public static AppearanceSettingsBuilder newBuilder() {
            return DEFAULT_INSTANCE.c();
        }

        public static AppearanceSettingsBuilder newBuilderFrom(AppearanceSettings prototype) {
            return DEFAULT_INSTANCE.c().mergeFrom(prototype);
        }

        @Override
        public AppearanceSettingsBuilder c() {
            // The default instance gets a fresh builder; any other instance is copied into a new
            // builder through mergeFrom.
            return this == DEFAULT_INSTANCE ? new AppearanceSettingsBuilder() : new AppearanceSettingsBuilder().mergeFrom(this);
        }

        @Override
        protected AppearanceSettingsBuilder b0(e2.u_2.c_2 parent) {
            return new AppearanceSettingsBuilder(parent);
        }

        @Override
        protected e2.u_2.f_2 V() {
            return ProtectionProto.accessorSeven().d(AppearanceSettings.class, AppearanceSettingsBuilder.class);
        }

        @Override
        public e2.O_2 v() {
            return PARSER;
        }
    }

    public static final class ExclusionList extends e2.u_2 implements e2.K_2 {
        private static final ExclusionList DEFAULT_INSTANCE = new ExclusionList();
        public static final e2.O_2 PARSER = new e2.c_2() {
            @Override
            public ExclusionList e(e2.h_2 input, e2.q_2 extensionRegistry) throws e2.x_2 {
                return new ExclusionList(input, extensionRegistry);
            }
        };
        private int bitField0;
        private volatile Object comment;
        private List ext;
        private List fileList;
        private byte memoizedIsInitialized = -1;
        private List paths;

        public static ExclusionList getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static final e2.k_2.b_2 getDescriptor() {
            return ProtectionProto.getDomainKind();
        }

        public static SettingsBuilder newBuilder() {
            return DEFAULT_INSTANCE.c();
        }

        public static SettingsBuilder newBuilderFrom(ExclusionList prototype) {
            return DEFAULT_INSTANCE.c().mergeFrom(prototype);
        }
    }
}
