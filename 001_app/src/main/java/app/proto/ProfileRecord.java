/*
 * Holds a protocol-buffer message with four optional fields: title (field 1), summary (2), note
 * (4) and enabled (5). Whether each field is present is kept as one bit in bitField0_. The three
 * text fields hold either a String or a ByteString and are turned into a String when first read.
 * Records come from PARSER, which runs the private stream constructor, or from Builder, whose d()
 * copies its fields in through the package-level static setters. t() writes and j() sizes only the
 * fields that are present, followed by the unknown fields.
 */
package app.proto;

import java.io.IOException;

import e2.AbstractMessage;
import e2.ByteString;
import e2.CodedOutputStream;
import e2.Descriptors;
import e2.GeneratedMessageV3;
import e2.Internal;
import e2.Message;
import e2.MessageLite;
import e2.MessageOrBuilder;
import e2.UnknownFieldSet;

public final class ProfileRecord extends GeneratedMessageV3 implements MessageOrBuilder {

    /**
     * Built by the no-argument constructor, so every bit is clear and every text field is "".
     * newBuilder and mergeRecord test for it by identity.
     */
    private static final ProfileRecord DEFAULT_INSTANCE = new ProfileRecord();

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.c();
    }

    public static Builder newBuilder(ProfileRecord prototype) {
        // mergeRecord copies only the fields the prototype has present, and returns at once when
        // given the default instance. A null prototype fails with NullPointerException inside
        // mergeRecord.
        return DEFAULT_INSTANCE
                .c()
                .mergeRecord(prototype);
    }

    public static ProfileRecord getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return ImageProto.getProfileRecordDescriptor();
    }

    @Override
    public final UnknownFieldSet n() {
        return i;
    }
    /**
     * Let Builder read the raw field objects without decoding them, and fill in a new record. The
     * setters leave presence alone, so whoever calls them must also call setBitField0.
     */
    static java.lang.Object readTitle(ProfileRecord _record) { return _record.title; }
    static java.lang.Object readSummary(ProfileRecord _record) { return _record.summary; }
    static java.lang.Object readNote(ProfileRecord _record) { return _record.note; }
    static void setBitField0(ProfileRecord _record, int _bitField0) { _record.bitField0_ = _bitField0; }
    static void setTitleField(ProfileRecord _record, java.lang.Object value) { _record.title = value; }
    static void setSummaryField(ProfileRecord _record, java.lang.Object value) { _record.summary = value; }
    static void setNoteField(ProfileRecord _record, java.lang.Object value) { _record.note = value; }
    static void setEnabledField(ProfileRecord _record, boolean value) { _record.enabled = value; }

    /**
     * Calls super rather than this(), so title, summary and note start out null. Builder.d()
     * always sets all three afterwards.
     */
    private ProfileRecord(GeneratedMessageV3.Builder<?> builder) {
        super(builder);;
    }

    private boolean enabled;
    /**
     * Each of these holds either a String or a ByteString. Whether the field is present is tracked
     * separately in bitField0_.
     */
    private java.lang.Object note;
    private java.lang.Object summary;
    private java.lang.Object title;

    public boolean hasEnabled() {
        // The bits are title 0x1, summary 0x2, note 0x4 and enabled 0x8. They do not follow the
        // field numbers: note is field 4 on bit 0x4, while enabled is field 5 on bit 0x8.
        return ( bitField0_ & 0x00000008 ) != 0;
    }

    public boolean getEnabled() {
        // Returns false when the field is absent, so call hasEnabled to tell an absent field from
        // one set to false.
        return enabled;
    }

    public boolean hasNote() {
        return ( bitField0_ & 0x00000004 ) != 0;
    }

    /**
     * A ByteString left by parsing is decoded with U() on each read until it is cached as a
     * String.
     */
    public String getNote() {
        java.lang.Object ref = note;

        if( ref instanceof String ) {
            return( String )ref;
        } else {
            ByteString bs = (ByteString )ref;
            String s = bs.U();

            // The decoded String replaces the ByteString only when bs.G() is true. Otherwise every
            // call decodes it again.
            if( ( bs.G() ) ) {
                note = s;
            }

            return s;
        }
    }

    public boolean hasSummary() {
        return ( bitField0_ & 0x00000002 ) != 0;
    }

    /**
     * Decodes and caches the same way as getNote.
     */
    public String getSummary() {
        java.lang.Object ref = summary;

        if( ref instanceof String ) {
            return( String )ref;
        } else {
            ByteString bs = (ByteString )ref;
            String s = bs.U();

            if( ( bs.G() ) ) {
                summary = s;
            }

            return s;
        }
    }

    public boolean hasTitle() {
        return ( bitField0_ & 0x00000001 ) != 0;
    }

    /**
     * Decodes and caches the same way as getNote.
     */
    public String getTitle() {
        java.lang.Object ref = title;

        if( ref instanceof String ) {
            return( String )ref;
        } else {
            ByteString bs = (ByteString )ref;
            String s = bs.U();

            if( ( bs.G() ) ) {
                title = s;
            }

            return s;
        }
    }

    @Override
    protected FieldAccessorTable V() {
        return ImageProto.getProfileRecordFieldAccessorTable().d( ProfileRecord.class, Builder.class );
    }

    /**
     * Starting the text fields at "" means their getters return "" rather than null when absent.
     * The parsing constructor starts here too.
     */
    private ProfileRecord() {
        title = "";
        summary = "";
        note = "";
    }

    @Override
    public ProfileRecord k() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public Builder c() {
        // The default instance yields an empty Builder. Any other record yields a Builder already
        // filled through mergeRecord.
        return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeRecord( this );
    }

    @Override
    protected Builder b0( GeneratedMessageV3.BuilderParent parent ) {
        Builder builder = new Builder( parent );
        return builder;
    }

    @Override
    public Builder p() {
        return newBuilder();
    }

    @Override
    public e2.Parser<ProfileRecord> v() {
        return PARSER;
    }

    public static final e2.Parser<ProfileRecord> PARSER;

    /**
     * -1 means not yet worked out. w() only ever stores 1, so it always returns true.
     */
    private byte memoizedIsInitialized = -1;

    @Override
    public final boolean w() {
        byte isInitialized = memoizedIsInitialized;

        if( isInitialized == 1 ) return true;

        if( isInitialized == 0 ) return false;

        memoizedIsInitialized = 1;

        return true;
    }

    @Override
    public void t( CodedOutputStream output ) throws IOException {

        if( ( bitField0_ & 0x00000001 ) != 0 ) {
            GeneratedMessageV3.i0( output, 1, title );
        }

        if( ( bitField0_ & 0x00000002 ) != 0 ) {
            GeneratedMessageV3.i0( output, 2, summary );
        }

        if( ( bitField0_ & 0x00000004 ) != 0 ) {
            GeneratedMessageV3.i0( output, 4, note );
        }

        if( ( bitField0_ & 0x00000008 ) != 0 ) {
            output.e0( 5, enabled );
        }

        i.t( output );
    }

    @Override
    public int j() {
        // h is -1 until the first call, then holds the computed total, which later calls return
        // directly.
        int size = h;

        if( size == -1 ) {
            size = 0;

            if( ( bitField0_ & 0x00000001 ) != 0 ) {
                size += GeneratedMessageV3.M( 1, title );
            }

            if( ( bitField0_ & 0x00000002 ) != 0 ) {
                size += GeneratedMessageV3.M( 2, summary );
            }

            if( ( bitField0_ & 0x00000004 ) != 0 ) {
                size += GeneratedMessageV3.M( 4, note );
            }

            if( ( bitField0_ & 0x00000008 ) != 0 ) {
                size += e2.CodedOutputStream.e( 5, enabled );
            }

            size += i.j();

            h = size;
        }

        return size;
    }

    @Override
    public boolean equals( final java.lang.Object obj ) {

        // Checks presence before values, so an absent field never equals one that is set to its
        // default. Values are compared through the getters, so a String and an undecoded
        // ByteString with the same text count as equal.
        if( obj == this ) return true;

        if( !( obj instanceof ProfileRecord ) ) return super.equals( obj );

        ProfileRecord other = ( ProfileRecord )obj;

        if( (hasTitle() ) != ( other.hasTitle() ) ) return false;
        if( ( hasTitle() ) && !( getTitle().equals( other.getTitle() ) ) ) return false;

        if( (hasSummary() ) != ( other.hasSummary() ) ) return false;
        if( ( hasSummary() ) && !( getSummary().equals( other.getSummary() ) ) ) return false;

        if( (hasNote() ) != ( other.hasNote() ) ) return false;
        if( ( hasNote() ) && !( getNote().equals( other.getNote() ) ) ) return false;

        if( (hasEnabled() ) != ( other.hasEnabled() ) ) return false;
        if( ( hasEnabled() ) && ( getEnabled() != other.getEnabled() ) ) return false;

        if( !( i.equals( other.i ) ) ) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // The result is cached in g, with 0 meaning not yet computed. A hash that really works out
        // to 0 is therefore recomputed on every call.
        int hash = g;

        if( hash != 0 ) return hash;

        hash = 779 + getDescriptor().hashCode();

        if( hasTitle() ) {
            // For each field that is present, the hash becomes 37*hash plus the field number, then
            // 53 times that plus the value's hash. For example, a running hash H with a title t
            // gives 53*(37*H+1)+t.hashCode().
            hash = ( 37 * hash ) + 1;
            hash = ( 53 * hash ) + getTitle().hashCode();
        }

        if( hasSummary() ) {
            hash = ( 37 * hash ) + 2;
            hash = ( 53 * hash ) + getSummary().hashCode();
        }

        if( hasNote() ) {
            hash = ( 37 * hash ) + 4;
            hash = ( 53 * hash ) + getNote().hashCode();
        }

        if( hasEnabled() ) {
            hash = ( 37 * hash ) + 5;
            hash = ( 53 * hash ) + Internal.c( getEnabled() );
        }

        hash = ( 29 * hash ) + i.hashCode();
        g = hash;

        return hash;
    }

    private ProfileRecord( final e2.CodedInputStream input, final e2.ExtensionRegistryLite extension_registry ) throws e2.InvalidProtocolBufferException {
        // Starts from the "" defaults and reads tags until it meets tag 0, or until e0 refuses an
        // unknown tag.
        this();

        if( extension_registry == null ) throw new NullPointerException();

        final UnknownFieldSet.Builder _unknown_field_set_builder = e2.UnknownFieldSet.C();

        boolean done = false;

        try {
            while( !( done ) ) {
                final int tag = input.H();

                // Tags are (field number << 3) | wire type.
                switch( tag ) {
                    case 0:
                        done = true;

                        break;
                    // 10 is 1<<3|2, 18 is 2<<3|2 and 34 is 4<<3|2, all length-delimited text. Tag
                    // 40 is 5<<3|0, the varint for enabled.
                    case 10: {
                        ByteString value = input.p();

                        bitField0_                              |= 0x00000001;

                        // When a field appears more than once, the last value read replaces the
                        // earlier ones. The bytes are kept as a ByteString until a getter decodes
                        // them.
                        title                      = value;  continue;
                    }
                    case 18: {
                        ByteString value = input.p();

                        bitField0_                              |= 0x00000002;

                        summary                    = value;  continue;
                    }
                    case 34: {
                        ByteString value = input.p();

                        bitField0_                              |= 0x00000004;

                        note                       = value;  continue;
                    }
                    case 40: {
                        bitField0_                              |= 0x00000008;

                        enabled                    = input.o();  continue;
                    }
                    default: {
                        // Unrecognised tags are collected into _unknown_field_set_builder. Reading
                        // stops when e0 returns false.
                        if( !( e0( input, _unknown_field_set_builder, extension_registry, tag ) ) ) done = true;

                        break;
                    }
                }
            }
        } catch( e2.InvalidProtocolBufferException _e ) {
            // Each failure is rethrown with this part-built record attached through k(this).
            // Builder.H relies on that to recover the fields read so far.
            throw _e.k( this );
        }
        catch( e2.UninitializedMessageException _e ) {
            throw _e.a().k( this );
        }
        catch( java.io.IOException _e ) {
            throw new e2.InvalidProtocolBufferException( _e ).k( this );
        }
        finally {
            // Runs on failure too, so the record attached to the exception already has its unknown
            // fields in place and Y() has been called.
            i = _unknown_field_set_builder.a();

            Y();
        }
    }

    static {
        // Each parse builds a new record through the stream constructor.
        PARSER = new e2.AbstractParser<ProfileRecord>() {
            @Override
            public ProfileRecord e( e2.CodedInputStream input, e2.ExtensionRegistryLite extension_registry ) throws e2.InvalidProtocolBufferException {
                return new ProfileRecord( input, extension_registry );
            }
        };
    }

    /**
     * Only the stream constructor and setBitField0 write this field.
     */
    private int bitField0_;

    /**
     * Keeps its own copies of the fields and presence bits. d() builds without checking, while a()
     * first checks w(). f0() is called after each change.
     */
    public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements MessageOrBuilder {

        @Override
        public Builder b( Descriptors.FieldDescriptor field, java.lang.Object value ) {
            return( Builder )super.g0( field, value );
        }

        @Override
        protected FieldAccessorTable Z() {
            return ImageProto.getProfileRecordFieldAccessorTable().d( ProfileRecord.class, Builder.class );
        }

        @Override
        public Descriptors.Descriptor g() {
            return ImageProto.getProfileRecordDescriptor();
        }

        @Override
        public Builder h( Descriptors.FieldDescriptor field, java.lang.Object value ) {
            return( Builder )super.T( field, value );
        }

        @Override
        public final Builder h0( UnknownFieldSet unknown_fields ) {
            return( Builder )super.h0( unknown_fields );
        }

        @Override
        public Message.Builder u( UnknownFieldSet unknown_fields ) {
            return h0( unknown_fields );
        }

        @Override
        public final Builder Q( UnknownFieldSet unknown_fields ) {
            return( Builder )super.d0( unknown_fields );
        }

        @Override
        public ProfileRecord a() {
            // Because the record's w() always returns true, a() gives the same result as d().
            ProfileRecord result = d();

            if( !( result.w() ) ) {
                throw AbstractMessage.Builder.R( result );
            }

            return result;
        }

        @Override
        public ProfileRecord d() {
            // The three text fields are always copied, even when absent. enabled is copied only
            // when its bit is set, so an absent enabled stays false on the result.
            ProfileRecord result = new ProfileRecord( this );

            int from_bit_field_0 = bitField0_;
            int to_bit_field_0 = 0;

            if( ( from_bit_field_0 & 0x00000001 ) != 0 ) {
                to_bit_field_0 |= 0x00000001;
            }

            // For example, a builder with only summary set gives to_bit_field_0 = 0x2, and the
            // result still receives title = "".
            setTitleField( result, title );

            if( ( from_bit_field_0 & 0x00000002 ) != 0 ) {
                to_bit_field_0 |= 0x00000002;
            }

            setSummaryField( result, summary );

            if( ( from_bit_field_0 & 0x00000004 ) != 0 ) {
                to_bit_field_0 |= 0x00000004;
            }

            setNoteField( result, note );

            if( ( from_bit_field_0 & 0x00000008 ) != 0 ) {
                setEnabledField( result, enabled );

                to_bit_field_0 |= 0x00000008;
            }

            setBitField0( result, to_bit_field_0 );

            e0();

            return result;
        }

        @Override
        public Builder clone() {
            return( Builder )super.U();
        }

        @Override
        public ProfileRecord k() {
            return ProfileRecord.getDefaultInstance();
        }

        @Override
        public final boolean w() {
            return true;
        }

        @Override
        public Builder B( Message other ) {
            // A ProfileRecord takes the field-by-field mergeRecord path. Any other message goes to
            // the generic merge in the superclass.
            if( other instanceof ProfileRecord ) return mergeRecord( ( ProfileRecord )other );

            super.B( other );

            return this;
        }

        /**
         * A field that is present in other overwrites the builder's value, and an absent one
         * leaves it unchanged. The raw objects are copied across, so a ByteString is not decoded
         * here. Unknown fields are merged in through Q.
         */
        public Builder mergeRecord( ProfileRecord other ) {
            if( other == ProfileRecord.getDefaultInstance() ) return this;

            if( ( other.hasTitle() ) ) {
                bitField0_               |= 0x00000001;

                title      = readTitle( other );

                f0();
            }

            if( ( other.hasSummary() ) ) {
                bitField0_               |= 0x00000002;

                summary    = readSummary( other );

                f0();
            }

            if( ( other.hasNote() ) ) {
                bitField0_               |= 0x00000004;

                note       = readNote( other );

                f0();
            }

            if( ( other.hasEnabled() ) ) {
                setEnabled( other.getEnabled() );
            }

            Q( other.i );

            f0();

            return this;
        }

        @Override
        public MessageLite.Builder q( e2.CodedInputStream input, e2.ExtensionRegistryLite extension_registry ) {
            return H( input, extension_registry );
        }

        @Override
        public Builder H( e2.CodedInputStream input, e2.ExtensionRegistryLite extension_registry ) {
            ProfileRecord parsed_instance = null;

            try {
                parsed_instance = ProfileRecord.PARSER.e( input, extension_registry );
            } catch( e2.InvalidProtocolBufferException _e_i_p_b_e ) {
                parsed_instance = ( ProfileRecord )_e_i_p_b_e.a();

                throw sneakyThrow( _e_i_p_b_e.n() );
            } finally {
                if( parsed_instance != null ) mergeRecord( parsed_instance );
            }

            return this;
        }

        private int bitField0_;
        private boolean enabled;
        /**
         * The "" defaults mean d() never copies a null text field into a record.
         */
        private java.lang.Object note = "";
        private java.lang.Object summary = "";
        private java.lang.Object title = "";

        /**
         * Sets bit 0x8 even when value is false, so an explicit false counts as present and is
         * serialized.
         */
        public Builder setEnabled( boolean value ) {
            bitField0_               |= 0x00000008;

            enabled                  = value;

            f0();

            return this;
        }

        private Builder() {
            initFields();
        }

        private void initFields() {
            // Only reads the library's field-builder switch; this message has no nested builders.
            if( GeneratedMessageV3.j ) {
            }
        }

        /**
         * Used by b0 to make a builder tied to a parent.
         */
        private Builder( GeneratedMessageV3.BuilderParent parent ) {
            super( parent );

            initFields();
        }

        // Rethrows a checked exception without declaring it.
        @SuppressWarnings( "unchecked" )
        private static <T extends Throwable> RuntimeException sneakyThrow( Throwable thrown ) throws T {
            throw ( T )thrown;
        }
    }
}
