/*
 * Defines a message with four optional fields: name and region, each held as a String or an
 * e2.ByteString, unit, stored as the int number of a HighlightColor, and enabled. One presence bit
 * per field in bitField0 drives the has-methods, writing, sizing, equality and hashing, so a field
 * counts only when its bit is set. PARSER runs the private stream constructor, which reads tags
 * until 0 and sets the matching field and bit. The Builder keeps the same fields and bits, d()
 * copies them into a new instance, and mergeSettings copies only the fields whose bits are set on
 * the source.
 */
package app.proto;

import java.io.IOException;
import java.util.Objects;

public final class RegionSettings extends e2.GeneratedMessage implements e2.MessageOrBuilder {
    
    /**
     * Presence bits: 0x1 name, 0x2 region, 0x4 unit, 0x8 enabled; set by the stream constructor or
     * copied from a Builder in d(), and read by each has-method.
     */
    private int bitField0;
    /**
     * name and region hold a String or an e2.ByteString; volatile, so a String that a getter
     * writes back in place of the ByteString is visible to other threads.
     */
    private volatile Object name;
    private volatile Object region;
    /**
     * Number of a HighlightColor; the stream constructor stores only numbers that forNumber
     * accepts, and getUnit maps any other value to MANILA.
     */
    private int unitValue;
    private boolean enabled;
    private byte memoizedIsInitialized;
    
    private RegionSettings(final e2.GeneratedMessage.Builder<?> builder) {
        super(builder);
        this.memoizedIsInitialized = -1;
    }
    
    /**
     * Defaults that fields keep while their bits are clear; enabled stays false by Java default,
     * and defaultInstance is built through this constructor.
     */
    private RegionSettings() {
        this.memoizedIsInitialized = -1;
        this.name = "";
        this.region = "";
        this.unitValue = 0;
    }
    
    public static final e2.Descriptors.Descriptor getDescriptor() {
        return ArchiveProto.regionSettingsDescriptor();
    }
    
    @Override
    protected e2.GeneratedMessage.FieldAccessorTable V() {
        return ArchiveProto.regionSettingsAccessorTable().d(RegionSettings.class, Builder.class);
    }
    
    public boolean hasName() {
        return (this.bitField0 & 0x1) != 0x0;
    }
    
    /**
     * A String is returned as is. A ByteString is converted with U(), and the result replaces the
     * field only when G() returns true, otherwise each call converts again. The bit is not
     * checked, so with hasName() false this returns the stored default.
     */
    public String getName() {
        final Object name = this.name;
        if (name instanceof String) {
            return (String)name;
        }
        final e2.ByteString byteString = (e2.ByteString)name;
        final String value = byteString.U();
        if (byteString.G()) {
            this.name = value;
        }
        return value;
    }
    
    public boolean hasRegion() {
        return (this.bitField0 & 0x2) != 0x0;
    }
    
    /**
     * Same String-or-ByteString handling as getName, applied to region.
     */
    public String getRegion() {
        final Object region = this.region;
        if (region instanceof String) {
            return (String)region;
        }
        final e2.ByteString byteString = (e2.ByteString)region;
        final String value = byteString.U();
        if (byteString.G()) {
            this.region = value;
        }
        return value;
    }
    
    public boolean hasUnit() {
        return (this.bitField0 & 0x4) != 0x0;
    }
    
    /**
     * A number that forNumber rejects (null) yields MANILA, so this never returns null even for an
     * unset or unexpected unitValue.
     */
    public HighlightColor getUnit() {
        HighlightColor forNumber = HighlightColor.forNumber(this.unitValue);
        if (forNumber == null) {
            forNumber = HighlightColor.MANILA;
        }
        return forNumber;
    }
    
    public boolean hasEnabled() {
        return (this.bitField0 & 0x8) != 0x0;
    }
    
    /**
     * Returns the stored flag regardless of bit 0x8, which is false when never set.
     */
    public boolean getEnabled() {
        return this.enabled;
    }
    
    @Override
    public final boolean w() {
        final byte memoizedIsInitialized = this.memoizedIsInitialized;
        if (memoizedIsInitialized == 1) {
            return true;
        }
        if (memoizedIsInitialized == 0) {
            return false;
        }
        this.memoizedIsInitialized = 1;
        return true;
    }
    
    /**
     * Writes each field whose bit is set, in number order 1 to 4, with name and region passed to
     * i0 as the raw String or ByteString, then passes the stream to i.t last.
     */
    @Override
    public void t(final e2.CodedOutputStream codedOutputStream) throws IOException {
        if ((this.bitField0 & 0x1) != 0x0) {
            i0(codedOutputStream, 1, this.name);
        }
        if ((this.bitField0 & 0x2) != 0x0) {
            i0(codedOutputStream, 2, this.region);
        }
        if ((this.bitField0 & 0x4) != 0x0) {
            codedOutputStream.m0(3, this.unitValue);
        }
        if ((this.bitField0 & 0x8) != 0x0) {
            codedOutputStream.e0(4, this.enabled);
        }
        this.i.t(codedOutputStream);
    }
    
    /**
     * Cached in h with -1 meaning not computed. Adds the size from M, l or e for each set field
     * plus i.j(); a field with its bit clear adds nothing, so an instance with no bits set has the
     * size of i alone.
     */
    @Override
    public int j() {
        int h = this.h;
        if (h != -1) {
            return h;
        }
        int size = 0;
        if ((this.bitField0 & 0x1) != 0x0) {
            size += e2.GeneratedMessage.M(1, this.name);
        }
        if ((this.bitField0 & 0x2) != 0x0) {
            size += e2.GeneratedMessage.M(2, this.region);
        }
        if ((this.bitField0 & 0x4) != 0x0) {
            size += e2.CodedOutputStream.l(3, this.unitValue);
        }
        if ((this.bitField0 & 0x8) != 0x0) {
            size += e2.CodedOutputStream.e(4, this.enabled);
        }
        final int total = size + this.i.j();
        this.h = total;
        return total;
    }
    
    @Override
    public final e2.UnknownFieldSet n() {
        return this.i;
    }
    
    /**
     * Presence is compared first and values only for present fields, so two instances with a bit
     * clear match on that field whatever they store. unit compares raw numbers, enabled uses
     * getEnabled, and the i sets must be equal too.
     */
    @Override
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof RegionSettings)) {
            return super.equals(o);
        }
        final RegionSettings regionSettings = (RegionSettings)o;
        if (this.hasName() != regionSettings.hasName()) {
            return false;
        }
        if (this.hasName() && !this.getName().equals(regionSettings.getName())) {
            return false;
        }
        if (this.hasRegion() != regionSettings.hasRegion()) {
            return false;
        }
        if (this.hasRegion() && !this.getRegion().equals(regionSettings.getRegion())) {
            return false;
        }
        if (this.hasUnit() != regionSettings.hasUnit()) {
            return false;
        }
        if (this.hasUnit() && this.unitValue != regionSettings.unitValue) {
            return false;
        }
        if (this.hasEnabled() != regionSettings.hasEnabled()) {
            return false;
        }
        return (!this.hasEnabled() || this.getEnabled() == regionSettings.getEnabled()) && this.i.equals(regionSettings.i);
    }
    
    /**
     * Same 0-means-not-computed cache in g as EmptySettings. Each present field folds in as 53 *
     * (37 * hash + number) + value hash. Example: with only unit set to 2 and start D = descriptor
     * hash + 779, hash becomes 53 * (37 * D + 3) + 2, and the result is 29 times that plus i's
     * hash.
     */
    @Override
    public int hashCode() {
        final int g = this.g;
        if (g != 0) {
            return g;
        }
        int hashCode = RegionSettings.getDescriptor().hashCode() + 779;
        if (this.hasName()) {
            hashCode = 53 * (37 * hashCode + 1) + this.getName().hashCode();
        }
        if (this.hasRegion()) {
            hashCode = 53 * (37 * hashCode + 2) + this.getRegion().hashCode();
        }
        if (this.hasUnit()) {
            hashCode = 53 * (37 * hashCode + 3) + this.unitValue;
        }
        if (this.hasEnabled()) {
            hashCode = 53 * (37 * hashCode + 4) + e2.Internal.c(this.getEnabled());
        }
        return this.g = 29 * hashCode + this.i.hashCode();
    }
    
    @Override
    public Builder p() {
        return createBuilder();
    }
    
    @Override
    protected Builder b0(final e2.GeneratedMessage.BuilderParent builderParent) {
        return new Builder(builderParent);
    }
    
    /**
     * The default instance gets a plain new Builder; any other instance is merged into a new one
     * through mergeSettings.
     */
    @Override
    public Builder c() {
        return (this == RegionSettings.defaultInstance) ? new Builder() : new Builder().mergeSettings(this);
    }

    @Override
    public e2.Parser v() {
        return PARSER;
    }

    
    @Override
    public RegionSettings k() {
        return RegionSettings.defaultInstance;
    }
    
    /**
     * this() installs the defaults before any tag is read, so fields absent from the stream keep
     * them.
     */
    private RegionSettings(final e2.CodedInputStream codedInputStream, final e2.ExtensionRegistryLite extensionRegistryLite) throws e2.InvalidProtocolBufferException {
        this();
        Objects.requireNonNull(extensionRegistryLite);
        final e2.UnknownFieldSet.Builder unknownFields = e2.UnknownFieldSet.C();
        boolean done = false;
        while (!done) {
            try {
                try {
                    final int tag = codedInputStream.H();
                    // Tag 0 ends input. Tags 10, 18, 24 and 32 carry the fields that t() writes as
                    // numbers 1, 2, 3 and 4.
                    if (tag == 0) {
                        done = true;
                    }
                    else if (tag == 10) {
                        // Kept as the raw ByteString; getName converts it on first read.
                        final e2.ByteString bytes;
                        bytes = codedInputStream.p();
                        this.bitField0 |= 0x1;
                        this.name = bytes;
                    }
                    else if (tag == 18) {
                        final e2.ByteString bytes;
                        bytes = codedInputStream.p();
                        this.bitField0 |= 0x2;
                        this.region = bytes;
                    }
                    else if (tag == 24) {
                        final int rawValue;
                        rawValue = codedInputStream.r();
                        // A number that forNumber rejects is passed to unknownFields.P with 3
                        // instead, leaving bit 0x4 and unitValue unchanged, so hasUnit() stays
                        // false.
                        if (HighlightColor.forNumber(rawValue) == null) {
                            unknownFields.P(3, rawValue);
                        }
                        else {
                            this.bitField0 |= 0x4;
                            this.unitValue = rawValue;
                        }
                    }
                    else if (tag == 32) {
                        // As with the other fields, a later occurrence of this tag overwrites an
                        // earlier one, so the last value read wins.
                        this.bitField0 |= 0x8;
                        this.enabled = codedInputStream.o();
                    }
                    else {
                        // Any other tag goes to e0, and the loop ends when it returns false.
                        if (this.e0(codedInputStream, unknownFields, extensionRegistryLite, tag)) {
                            continue;
                        }
                        done = true;
                    }
                }
                catch (e2.InvalidProtocolBufferException ex) {
                    // Each failure is rethrown through k(this), an IOException first wrapped in a
                    // new e2.InvalidProtocolBufferException.
                    throw ex.k(this);
                }
                catch (e2.UninitializedMessageException ex2) {
                    throw ex2.a().k(this);
                }
                catch (IOException ex3) {
                    throw new e2.InvalidProtocolBufferException(ex3).k(this);
                }
            }
            catch (Throwable ex4) {
                // On any throwable, i is set and Y() is called before rethrowing, mirroring the
                // normal exit below.
                this.i = unknownFields.a();
                this.Y();
                throw ex4;
            }
        }
        this.i = unknownFields.a();
        this.Y();
    }
    
    public static Builder createBuilder() {
        return RegionSettings.defaultInstance.c();
    }
    
    public static RegionSettings getDefaultInstance() {
        return RegionSettings.defaultInstance;
    }

    /**
     * Mirrors the message's four fields and presence bits; setters and mergeSettings set a bit
     * along with its value, and d() carries both into a new RegionSettings.
     */
    public static final class Builder extends e2.GeneratedMessage.Builder<Builder> implements e2.MessageOrBuilder
    {
        
        /**
         * Same bit layout as the message: 0x1 name, 0x2 region, 0x4 unit, 0x8 enabled.
         */
        private int bitField0;
        private Object name = "";
        private Object region = "";
        private int unitValue = 0;
        private boolean enabled;
        
        @Override
        protected e2.GeneratedMessage.FieldAccessorTable Z() {
            return ArchiveProto.regionSettingsAccessorTable().d(RegionSettings.class, Builder.class);
        }
        
        private Builder() {
            this.ensureLoaded();
        }
        
        private Builder(final e2.GeneratedMessage.BuilderParent builderParent) {
            super(builderParent);
            this.ensureLoaded();
        }
        
        private void ensureLoaded() {
            boolean j = e2.GeneratedMessage.j;
        }
        
        @Override
        public Builder clone() {
            return (Builder) super.U();
        }
        
        @Override
        public Builder h(final e2.Descriptors.FieldDescriptor fieldDescriptor, final Object o) {
            return (Builder)super.T(fieldDescriptor, o);
        }
        
        @Override
        public RegionSettings k() {
            return RegionSettings.getDefaultInstance();
        }
        
        /**
         * w() on RegionSettings returns true, so this returns the instance from d().
         */
        @Override
        public RegionSettings a() {
            final RegionSettings result = this.d();
            if (!result.w()) {
                throw e2.AbstractMessage.Builder.R(result);
            }
            return result;
        }
        
        /**
         * Copies name, region and unitValue whatever their bits, but enabled only when 0x8 is set,
         * and the new bitField0 carries exactly the builder's four bits. Example: builder bits 0x5
         * give toBitField0 = 1 | 0x4 = 0x5, and enabled stays false in the result. e0() is called
         * after the copy.
         */
        @Override
        public RegionSettings d() {
            final RegionSettings regionSettings = new RegionSettings(this);
            final int bitField0 = this.bitField0;
            int toBitField0 = 0;
            if ((bitField0 & 0x1) != 0x0) {
                toBitField0 = 1;
            }
            regionSettings.name = this.name;
            if ((bitField0 & 0x2) != 0x0) {
                toBitField0 |= 0x2;
            }
            regionSettings.region = this.region;
            if ((bitField0 & 0x4) != 0x0) {
                toBitField0 |= 0x4;
            }
            regionSettings.unitValue = this.unitValue;
            if ((bitField0 & 0x8) != 0x0) {
                regionSettings.enabled = this.enabled;
                toBitField0 |= 0x8;
            }
            regionSettings.bitField0 = toBitField0;
            this.e0();
            return regionSettings;
        }
        
        @Override
        public e2.MessageLite.Builder q(final e2.CodedInputStream codedInputStream, final e2.ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return this.H(codedInputStream, extensionRegistryLite);
        }

        /**
         * Parses a whole message with PARSER and merges it. On InvalidProtocolBufferException,
         * parsed takes ex.a() and the exception from ex.n() is thrown, but the finally block still
         * merges parsed whenever it is non-null.
         */
        @Override
        public Builder H(final e2.CodedInputStream codedInputStream, final e2.ExtensionRegistryLite extensionRegistryLite) throws IOException {
            RegionSettings parsed = null;
            try {
                parsed = (RegionSettings)RegionSettings.PARSER.e(codedInputStream, extensionRegistryLite);
            }
            catch (e2.InvalidProtocolBufferException ex) {
                parsed = (RegionSettings)ex.a();
                throw ex.n();
            }
            finally {
                if (parsed != null) {
                    this.mergeSettings(parsed);
                }
            }
            return this;
        }
        
        @Override
        public Builder B(final e2.Message message) {
            if (message instanceof RegionSettings) {
                return this.mergeSettings((RegionSettings)message);
            }
            super.B(message);
            return this;
        }
        
        /**
         * The default instance is skipped. Only fields whose bit is set on the source are copied,
         * so an absent source field never clears one here; name and region copy the raw String or
         * ByteString, unit goes through getUnit and setUnit, and enabled through setEnabled. The
         * source's i is then passed to Q and f0() is called.
         */
        public Builder mergeSettings(final RegionSettings regionSettings) {
            if (regionSettings == RegionSettings.getDefaultInstance()) {
                return this;
            }
            if (regionSettings.hasName()) {
                this.bitField0 |= 0x1;
                this.name = regionSettings.name;
                this.f0();
            }
            if (regionSettings.hasRegion()) {
                this.bitField0 |= 0x2;
                this.region = regionSettings.region;
                this.f0();
            }
            if (regionSettings.hasUnit()) {
                this.setUnit(regionSettings.getUnit());
            }
            if (regionSettings.hasEnabled()) {
                this.setEnabled(regionSettings.getEnabled());
            }
            this.Q(regionSettings.i);
            this.f0();
            return this;
        }
        
        @Override
        public final Builder Q(final e2.UnknownFieldSet unknownFieldSet) {
            return (Builder)super.d0(unknownFieldSet);
        }
        
        @Override
        public final Builder h0(final e2.UnknownFieldSet unknownFieldSet) {
            return (Builder)super.h0(unknownFieldSet);
        }
        
        @Override
        public final boolean w() {
            return true;
        }
        
        /**
         * Stores the ByteString as is, which getName on the built message later converts; null
         * throws NullPointerException before any state changes.
         */
        public Builder setNameBytes(final e2.ByteString byteString) {
            if (byteString != null) {
                this.bitField0 |= 0x1;
                this.name = byteString;
                this.f0();
                return this;
            }
            throw new NullPointerException();
        }
        
        /**
         * null throws NullPointerException with no change; otherwise sets bit 0x2 and calls f0().
         */
        public Builder setRegion(final String region) {
            if (region != null) {
                this.bitField0 |= 0x2;
                this.region = region;
                this.f0();
                return this;
            }
            throw new NullPointerException();
        }
        
        /**
         * Stores the enum's getNumber() rather than the enum and sets bit 0x4; null throws
         * NullPointerException.
         */
        public Builder setUnit(final HighlightColor highlightColor) {
            if (highlightColor != null) {
                this.bitField0 |= 0x4;
                this.unitValue = highlightColor.getNumber();
                this.f0();
                return this;
            }
            throw new NullPointerException();
        }
        
        /**
         * Sets bit 0x8 even when the value is false, so hasEnabled() on the built message reports
         * true.
         */
        public Builder setEnabled(final boolean enabled) {
            this.bitField0 |= 0x8;
            this.enabled = enabled;
            this.f0();
            return this;
        }
        
        @Override
        public e2.Descriptors.Descriptor g() {
            return ArchiveProto.regionSettingsDescriptor();
        }
        
        
        @Override
        public Builder b(final e2.Descriptors.FieldDescriptor fieldDescriptor, final Object o) {
            return (Builder) super.g0(fieldDescriptor, o);
        }
        
        @Override
        public e2.Message.Builder u(final e2.UnknownFieldSet set) {
            return this.h0(set);
        }
    }
    
    private static final RegionSettings defaultInstance;
    public static final e2.Parser PARSER;
    
    static {
        // PARSER builds a new instance per call with the stream constructor. defaultInstance
        // starts createBuilder and is the instance that c() and mergeSettings check for by
        // identity.
        PARSER = new e2.AbstractParser() {
            @Override
            public RegionSettings e(final e2.CodedInputStream codedInputStream, final e2.ExtensionRegistryLite extensionRegistryLite) throws e2.InvalidProtocolBufferException {
                return new RegionSettings(codedInputStream, extensionRegistryLite);
            }
        };
        defaultInstance = new RegionSettings();
    }
}
