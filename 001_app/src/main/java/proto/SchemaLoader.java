/*
 * Defines protobuf message types for scan reports, per-file reports, attachments and scan results,
 * plus two numbered enums, all nested in one abstract holder. Each message keeps a bit mask of
 * which fields were set, and serialization, size, equality and hashing all consult that mask and
 * visit fields by number. The parsing constructors read wire tags in a loop until tag 0, and a
 * nested message field seen twice is merged into its earlier value through a builder. Builders
 * hold field values and presence bits until their d() method copies them into a new message. A
 * nested value may be handed over to a lazily created field builder, after which only that builder
 * holds it.
 */
package proto;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;

/**
 * Protobuf message classes together with their descriptors and field accessor tables.
 */
public abstract class SchemaLoader {

  /**
   * Static schema data kept as descriptor and field accessor table pairs, ten of each, with
   * eleventhDescriptor standing alone without a table.
   */
  private static final GeneratedMessageV3.FieldAccessorTable firstAccessorTable;
  private static final Descriptors.Descriptor firstDescriptor;
  private static final GeneratedMessageV3.FieldAccessorTable secondAccessorTable;
  private static final Descriptors.Descriptor secondDescriptor;
  private static final GeneratedMessageV3.FieldAccessorTable thirdAccessorTable;
  private static final Descriptors.Descriptor thirdDescriptor;
  private static final GeneratedMessageV3.FieldAccessorTable fourthAccessorTable;
  private static final Descriptors.Descriptor fourthDescriptor;
  private static final GeneratedMessageV3.FieldAccessorTable fifthAccessorTable;
  private static final Descriptors.Descriptor fifthDescriptor;
  private static final GeneratedMessageV3.FieldAccessorTable sixthAccessorTable;
  private static final Descriptors.Descriptor sixthDescriptor;
  private static final GeneratedMessageV3.FieldAccessorTable seventhAccessorTable;
  private static final Descriptors.Descriptor seventhDescriptor;
  private static final GeneratedMessageV3.FieldAccessorTable eighthAccessorTable;
  private static final Descriptors.Descriptor eighthDescriptor;
  private static final GeneratedMessageV3.FieldAccessorTable ninthAccessorTable;
  private static final Descriptors.Descriptor ninthDescriptor;
  private static final GeneratedMessageV3.FieldAccessorTable tenthAccessorTable;
  private static final Descriptors.Descriptor tenthDescriptor;
  private static final Descriptors.Descriptor eleventhDescriptor;

    
  /**
   * Message with four string fields and nineteen message-typed field numbers (3 to 20 and 23).
   * Presence of each field is one bit in bitField0: the strings take the low four bits, field n
   * from 3 to 20 takes bit 1 << (n + 1), so field 3 is 0x10 and field 20 is 0x200000, and field 23
   * takes the next bit, 0x400000.
   */
  public static final class ScanReport extends
 GeneratedMessageV3 implements 
      MessageOrBuilder {
    /**
     * Used by getParserForType; each parse builds a fresh ScanReport from the coded input, so the
     * parser keeps no state between calls.
     */
    public static final Parser<ScanReport> PARSER = new AbstractParser<ScanReport>() {
      @Override
      public ScanReport parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new ScanReport(input, extensionRegistry);
      }
    };

    /**
     * Each string field holds either a String or the raw ByteString read from the wire, and the
     * getters convert on demand; volatile makes a String stored back by one thread visible to
     * others.
     */
    private volatile Object name;
    private volatile Object title;
    private volatile Object location;
    private volatile Object description;
    private int bitField0;
    /**
     * A null child field reads as unset, and every getter below substitutes
     * Finding.getDefaultInstance(), so callers never receive null.
     */
    private Finding childTwenty;
    private Finding childNineteen;
    private Finding childEighteen;
    private Finding childSeventeen;
    private Finding childFourteen;
    private Finding childTwelve;
    private Finding childEleven;
    private Finding childTen;
    private Finding childNine;
    private Finding childEight;
    private Finding childSeven;
    private Finding childSix;
    private Finding childFive;
    private Finding childFour;
    private Finding childThree;

    /**
     * @return The name.
     */
    public String getName() {
      // Decodes on demand: a String is returned as is, anything else is taken as a ByteString and
      // decoded as UTF-8.
      java.lang.Object ref = name;
      if (ref instanceof String) {
        return (String) ref;
      } else {
   ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        // The decoded String replaces the bytes only when they are valid UTF-8, so invalid input
        // is decoded again on every call and the original bytes stay in the field for writeTo.
        if (bs.isValidUtf8()) {
          name = s;
        }
        return s;
      }
    }

    /**
     * @return The title.
     */
    public String getTitle() {
      // Same on-demand decoding as getName, caching the result into title.
      java.lang.Object ref = title;
      if (ref instanceof String) {
        return (String) ref;
      } else {
   ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          title = s;
        }
        return s;
      }
    }

    /**
     * @return The location.
     */
    public String getLocation() {
      // Same on-demand decoding as getName, caching the result into location.
      java.lang.Object ref = location;
      if (ref instanceof String) {
        return (String) ref;
      } else {
   ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          location = s;
        }
        return s;
      }
    }

    /**
     * @return The description.
     */
    public String getDescription() {
      // Same on-demand decoding as getName, caching the result into description.
      java.lang.Object ref = description;
      if (ref instanceof String) {
        return (String) ref;
      } else {
   ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          description = s;
        }
        return s;
      }
    }

    /**
     * Cache for isInitialized: -1 means not yet computed, 1 means true, 0 means false.
     */
    private byte memoizedIsInitialized = -1;
    private ScanReport(GeneratedMessageV3.Builder<?> builder) {
      super(builder);
    }
    /**
     * The strings start as empty Strings because a null field would pass the instanceof test as
     * false and make the getter throw when it calls toStringUtf8 on null; numeric and message
     * fields rely on Java defaults.
     */
    private ScanReport() {
      name = "";
      title = "";
      location = "";
      description = "";
    }

    /**
     * Returns the reflection accessor table after ensureFieldAccessorsInitialized binds it to
     * ScanReport and its builder class, which reflective field access needs before its first use.
     */
    @Override
    protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
      return SchemaLoader.scanReportAccessorTable()
          .ensureFieldAccessorsInitialized(ScanReport.class, Builder.class);
    }

    @Override
    public final UnknownFieldSet getUnknownFields() {
      return unknownFields;
    }

    @Override
    public Parser<ScanReport> getParserForType() {
      return PARSER;
    }

    /**
     * No field is checked before 1 is stored, so the first call caches true and every later call
     * returns the cached true.
     */
    @Override
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      memoizedIsInitialized = 1;
      return true;
    }

    /**
     * Writes set fields in ascending field number, 1 through 23, although location and description
     * hold bits 0x4 and 0x8; the order of the checks, not the bit values, fixes the byte order,
     * and unknown fields go last so they survive a parse and rewrite.
     */
    @Override
    public void writeTo(CodedOutputStream output)
                        throws IOException {
      // Example: with only name and child_three set, bitField0 is 0x11, so field 1 is written and
      // then field 3, and every other check is skipped.
      if (((bitField0 & 0x00000001) != 0)) {
        writeString(output, 1, name);
      }
      if (((bitField0 & 0x00000002) != 0)) {
        writeString(output, 2, title);
      }
      if (((bitField0 & 0x00000010) != 0)) {
        output.writeMessage(3, getChildThree());
      }
      if (((bitField0 & 0x00000020) != 0)) {
        output.writeMessage(4, getChildFour());
      }
      if (((bitField0 & 0x00000040) != 0)) {
        output.writeMessage(5, getChildFive());
      }
      if (((bitField0 & 0x00000080) != 0)) {
        output.writeMessage(6, getChildSix());
      }
      if (((bitField0 & 0x00000100) != 0)) {
        output.writeMessage(7, getChildSeven());
      }
      if (((bitField0 & 0x00000200) != 0)) {
        output.writeMessage(8, getChildEight());
      }
      if (((bitField0 & 0x00000400) != 0)) {
        output.writeMessage(9, getChildNine());
      }
      if (((bitField0 & 0x00000800) != 0)) {
        output.writeMessage(10, getChildTen());
      }
      if (((bitField0 & 0x00001000) != 0)) {
        output.writeMessage(11, getChildEleven());
      }
      if (((bitField0 & 0x00002000) != 0)) {
        output.writeMessage(12, getChildTwelve());
      }
      if (((bitField0 & 0x00004000) != 0)) {
        output.writeMessage(13, getFirstResult());
      }
      if (((bitField0 & 0x00008000) != 0)) {
        output.writeMessage(14, getChildFourteen());
      }
      if (((bitField0 & 0x00010000) != 0)) {
        output.writeMessage(15, getSecondResult());
      }
      if (((bitField0 & 0x00020000) != 0)) {
        output.writeMessage(16, getThirdResult());
      }
      if (((bitField0 & 0x00040000) != 0)) {
        output.writeMessage(17, getChildSeventeen());
      }
      if (((bitField0 & 0x00080000) != 0)) {
        output.writeMessage(18, getChildEighteen());
      }
      if (((bitField0 & 0x00100000) != 0)) {
        output.writeMessage(19, getChildNineteen());
      }
      if (((bitField0 & 0x00200000) != 0)) {
        output.writeMessage(20, getChildTwenty());
      }
      // Fields 21 and 22 come after 20 and before 23 here to keep the ascending order, even though
      // their bits are tested much earlier in has checks.
      if (((bitField0 & 0x00000004) != 0)) {
        writeString(output, 21, location);
      }
      if (((bitField0 & 0x00000008) != 0)) {
        writeString(output, 22, description);
      }
      if (((bitField0 & 0x00400000) != 0)) {
        output.writeMessage(23, getInfo());
      }
      unknownFields.writeTo(output);
    }

    /**
     * Sums the sizes of exactly the fields writeTo emits and caches the total in memoizedSize,
     * where -1 marks it as not computed; both methods must test the same bits, or a length prefix
     * taken from this size would not match the bytes written.
     */
    @Override
    public int getSerializedSize() {
      int size = memoizedSize;
      if (size != -1) return size;

      size = 0;
      // Example: with only name set to "ab", the size is one tag byte, one length byte and two
      // data bytes, 4 in all, plus the unknown fields.
      if (((bitField0 & 0x00000001) != 0)) {
        size += computeStringSize(1, name);
      }
      if (((bitField0 & 0x00000002) != 0)) {
        size += computeStringSize(2, title);
      }
      if (((bitField0 & 0x00000010) != 0)) {
        size += CodedOutputStream
          .computeMessageSize(3, getChildThree());
      }
      if (((bitField0 & 0x00000020) != 0)) {
        size += CodedOutputStream
          .computeMessageSize(4, getChildFour());
      }
      if (((bitField0 & 0x00000040) != 0)) {
        size += CodedOutputStream
          .computeMessageSize(5, getChildFive());
      }
      if (((bitField0 & 0x00000080) != 0)) {
        size += CodedOutputStream
          .computeMessageSize(6, getChildSix());
      }
      if (((bitField0 & 0x00000100) != 0)) {
        size += CodedOutputStream
          .computeMessageSize(7, getChildSeven());
      }
      if (((bitField0 & 0x00000200) != 0)) {
        size += CodedOutputStream
          .computeMessageSize(8, getChildEight());
      }
      if (((bitField0 & 0x00000400) != 0)) {
        size += CodedOutputStream
          .computeMessageSize(9, getChildNine());
      }
      if (((bitField0 & 0x00000800) != 0)) {
        size += CodedOutputStream
          .computeMessageSize(10, getChildTen());
      }
      if (((bitField0 & 0x00001000) != 0)) {
        size += CodedOutputStream
          .computeMessageSize(11, getChildEleven());
      }
      if (((bitField0 & 0x00002000) != 0)) {
        size += CodedOutputStream
          .computeMessageSize(12, getChildTwelve());
      }
      if (((bitField0 & 0x00004000) != 0)) {
        size += CodedOutputStream
          .computeMessageSize(13, getFirstResult());
      }
      if (((bitField0 & 0x00008000) != 0)) {
        size += CodedOutputStream
          .computeMessageSize(14, getChildFourteen());
      }
      if (((bitField0 & 0x00010000) != 0)) {
        size += CodedOutputStream
          .computeMessageSize(15, getSecondResult());
      }
      if (((bitField0 & 0x00020000) != 0)) {
        size += CodedOutputStream
          .computeMessageSize(16, getThirdResult());
      }
      if (((bitField0 & 0x00040000) != 0)) {
        size += CodedOutputStream
          .computeMessageSize(17, getChildSeventeen());
      }
      if (((bitField0 & 0x00080000) != 0)) {
        size += CodedOutputStream
          .computeMessageSize(18, getChildEighteen());
      }
      if (((bitField0 & 0x00100000) != 0)) {
        size += CodedOutputStream
          .computeMessageSize(19, getChildNineteen());
      }
      if (((bitField0 & 0x00200000) != 0)) {
        size += CodedOutputStream
          .computeMessageSize(20, getChildTwenty());
      }
      if (((bitField0 & 0x00000004) != 0)) {
        size += computeStringSize(21, location);
      }
      if (((bitField0 & 0x00000008) != 0)) {
        size += computeStringSize(22, description);
      }
      if (((bitField0 & 0x00400000) != 0)) {
        size += CodedOutputStream
          .computeMessageSize(23, getInfo());
      }
      // Unknown fields count too, matching the final write in writeTo.
      size += unknownFields.getSerializedSize();
      memoizedSize = size;
      return size;
    }

    /**
     * Two reports are equal when each field has the same presence and, where present, an equal
     * value, and their unknown fields match; a field set to its default still differs from an
     * unset one because presence is compared first.
     */
    @Override
    public boolean equals(final Object obj) {
      if (obj == this) {
       return true;
      }
      // Objects of another type go to the superclass comparison instead of returning false
      // outright.
      if (!(obj instanceof ScanReport)) {
        return super.equals(obj);
      }
      ScanReport other = (ScanReport) obj;

      if (hasName() != other.hasName()) return false;
      if (hasName()) {
        // Compares the decoded Strings, so a report still holding raw bytes equals one whose
        // getter already cached the String.
        if (!getName()
            .equals(other.getName())) return false;
      }
      if (hasTitle() != other.hasTitle()) return false;
      if (hasTitle()) {
        if (!getTitle()
            .equals(other.getTitle())) return false;
      }
      if (hasLocation() != other.hasLocation()) return false;
      if (hasLocation()) {
        if (!getLocation()
            .equals(other.getLocation())) return false;
      }
      if (hasDescription() != other.hasDescription()) return false;
      if (hasDescription()) {
        if (!getDescription()
            .equals(other.getDescription())) return false;
      }
      if (hasChildThree() != other.hasChildThree()) return false;
      if (hasChildThree()) {
        if (!getChildThree()
            .equals(other.getChildThree())) return false;
      }
      if (hasChildFour() != other.hasChildFour()) return false;
      if (hasChildFour()) {
        if (!getChildFour()
            .equals(other.getChildFour())) return false;
      }
      if (hasChildFive() != other.hasChildFive()) return false;
      if (hasChildFive()) {
        if (!getChildFive()
            .equals(other.getChildFive())) return false;
      }
      if (hasChildSix() != other.hasChildSix()) return false;
      if (hasChildSix()) {
        if (!getChildSix()
            .equals(other.getChildSix())) return false;
      }
      if (hasChildSeven() != other.hasChildSeven()) return false;
      if (hasChildSeven()) {
        if (!getChildSeven()
            .equals(other.getChildSeven())) return false;
      }
      if (hasChildEight() != other.hasChildEight()) return false;
      if (hasChildEight()) {
        if (!getChildEight()
            .equals(other.getChildEight())) return false;
      }
      if (hasChildNine() != other.hasChildNine()) return false;
      if (hasChildNine()) {
        if (!getChildNine()
            .equals(other.getChildNine())) return false;
      }
      if (hasChildTen() != other.hasChildTen()) return false;
      if (hasChildTen()) {
        if (!getChildTen()
            .equals(other.getChildTen())) return false;
      }
      if (hasChildEleven() != other.hasChildEleven()) return false;
      if (hasChildEleven()) {
        if (!getChildEleven()
            .equals(other.getChildEleven())) return false;
      }
      if (hasChildTwelve() != other.hasChildTwelve()) return false;
      if (hasChildTwelve()) {
        if (!getChildTwelve()
            .equals(other.getChildTwelve())) return false;
      }
      // Field 13's presence is tested with hasChildThirteen, and its value is read through
      // getFirstResult.
      if (hasChildThirteen() != other.hasChildThirteen()) return false;
      if (hasChildThirteen()) {
        if (!getFirstResult()
            .equals(other.getFirstResult())) return false;
      }
      if (hasChildFourteen() != other.hasChildFourteen()) return false;
      if (hasChildFourteen()) {
        if (!getChildFourteen()
            .equals(other.getChildFourteen())) return false;
      }
      // Field 15's presence is tested with hasChildFifteen and its value read through
      // getSecondResult, as field 16 pairs hasChildSixteen with getThirdResult.
      if (hasChildFifteen() != other.hasChildFifteen()) return false;
      if (hasChildFifteen()) {
        if (!getSecondResult()
            .equals(other.getSecondResult())) return false;
      }
      if (hasChildSixteen() != other.hasChildSixteen()) return false;
      if (hasChildSixteen()) {
        if (!getThirdResult()
            .equals(other.getThirdResult())) return false;
      }
      if (hasChildSeventeen() != other.hasChildSeventeen()) return false;
      if (hasChildSeventeen()) {
        if (!getChildSeventeen()
            .equals(other.getChildSeventeen())) return false;
      }
      if (hasChildEighteen() != other.hasChildEighteen()) return false;
      if (hasChildEighteen()) {
        if (!getChildEighteen()
            .equals(other.getChildEighteen())) return false;
      }
      if (hasChildNineteen() != other.hasChildNineteen()) return false;
      if (hasChildNineteen()) {
        if (!getChildNineteen()
            .equals(other.getChildNineteen())) return false;
      }
      if (hasChildTwenty() != other.hasChildTwenty()) return false;
      if (hasChildTwenty()) {
        if (!getChildTwenty()
            .equals(other.getChildTwenty())) return false;
      }
      if (hasChildTwentyThree() != other.hasChildTwentyThree()) return false;
      if (hasChildTwentyThree()) {
        if (!getInfo()
            .equals(other.getInfo())) return false;
      }
      // The unknown fields take part, so two reports differing only in unrecognized wire data are
      // not equal.
      if (!unknownFields.equals(other.unknownFields)) return false;
      return true;
    }

    /**
     * Cached in memoizedHashCode with 0 as the not-computed marker, so a hash that really comes
     * out 0 is recomputed on every call. For each set field the field number is mixed in with 37
     * and the value with 53, so equal values under different field numbers hash differently.
     */
    @Override
    public int hashCode() {
      if (memoizedHashCode != 0) {
        return memoizedHashCode;
      }
      // Example: with only title set, hash goes 41, then 19 * 41 + d for the descriptor hash d,
      // then 37 times that + 2, then 53 times that + the title's hash, and last 29 times that +
      // the unknown fields' hash.
      int hash = 41;
      hash = (19 * hash) + getDescriptor().hashCode();
      if (hasName()) {
        hash = (37 * hash) + 1;
        hash = (53 * hash) + getName().hashCode();
      }
      if (hasTitle()) {
        hash = (37 * hash) + 2;
        hash = (53 * hash) + getTitle().hashCode();
      }
      // Location and description are mixed in right after title, before the message fields; this
      // order only has to stay the same between calls, not match writeTo.
      if (hasLocation()) {
        hash = (37 * hash) + 21;
        hash = (53 * hash) + getLocation().hashCode();
      }
      if (hasDescription()) {
        hash = (37 * hash) + 22;
        hash = (53 * hash) + getDescription().hashCode();
      }
      if (hasChildThree()) {
        hash = (37 * hash) + 3;
        hash = (53 * hash) + getChildThree().hashCode();
      }
      if (hasChildFour()) {
        hash = (37 * hash) + 4;
        hash = (53 * hash) + getChildFour().hashCode();
      }
      if (hasChildFive()) {
        hash = (37 * hash) + 5;
        hash = (53 * hash) + getChildFive().hashCode();
      }
      if (hasChildSix()) {
        hash = (37 * hash) + 6;
        hash = (53 * hash) + getChildSix().hashCode();
      }
      if (hasChildSeven()) {
        hash = (37 * hash) + 7;
        hash = (53 * hash) + getChildSeven().hashCode();
      }
      if (hasChildEight()) {
        hash = (37 * hash) + 8;
        hash = (53 * hash) + getChildEight().hashCode();
      }
      if (hasChildNine()) {
        hash = (37 * hash) + 9;
        hash = (53 * hash) + getChildNine().hashCode();
      }
      if (hasChildTen()) {
        hash = (37 * hash) + 10;
        hash = (53 * hash) + getChildTen().hashCode();
      }
      if (hasChildEleven()) {
        hash = (37 * hash) + 11;
        hash = (53 * hash) + getChildEleven().hashCode();
      }
      if (hasChildTwelve()) {
        hash = (37 * hash) + 12;
        hash = (53 * hash) + getChildTwelve().hashCode();
      }
      if (hasChildThirteen()) {
        hash = (37 * hash) + 13;
        hash = (53 * hash) + getFirstResult().hashCode();
      }
      if (hasChildFourteen()) {
        hash = (37 * hash) + 14;
        hash = (53 * hash) + getChildFourteen().hashCode();
      }
      if (hasChildFifteen()) {
        hash = (37 * hash) + 15;
        hash = (53 * hash) + getSecondResult().hashCode();
      }
      if (hasChildSixteen()) {
        hash = (37 * hash) + 16;
        hash = (53 * hash) + getThirdResult().hashCode();
      }
      if (hasChildSeventeen()) {
        hash = (37 * hash) + 17;
        hash = (53 * hash) + getChildSeventeen().hashCode();
      }
      if (hasChildEighteen()) {
        hash = (37 * hash) + 18;
        hash = (53 * hash) + getChildEighteen().hashCode();
      }
      if (hasChildNineteen()) {
        hash = (37 * hash) + 19;
        hash = (53 * hash) + getChildNineteen().hashCode();
      }
      if (hasChildTwenty()) {
        hash = (37 * hash) + 20;
        hash = (53 * hash) + getChildTwenty().hashCode();
      }
      // Field 23 pairs hasChildTwentyThree with getInfo, matching the 0x400000 bit used in
      // writeTo.
      if (hasChildTwentyThree()) {
        hash = (37 * hash) + 23;
        hash = (53 * hash) + getInfo().hashCode();
      }
      hash = (29 * hash) + unknownFields.hashCode();
      memoizedHashCode = hash;
      return hash;
    }

    /**
     * @return Whether the child_three field is set.
     */
    public boolean hasChildThree() {
      // Presence comes from the bit, not from the field being non-null, so it is this check, not
      // getChildThree, that tells an unset field from one set to the default.
      return ((bitField0 & 0x00000010) != 0);
    }
    /**
     * @return The child_three.
     */
    public Finding getChildThree() {
      // Falls back to the shared default Finding so callers can read an unset child without a null
      // check.
      return childThree == null ? Finding.getDefaultInstance() : childThree;
    }

    /**
     * @return Whether the child_four field is set.
     */
    public boolean hasChildFour() {
      return ((bitField0 & 0x00000020) != 0);
    }
    /**
     * @return The child_four.
     */
    public Finding getChildFour() {
      return childFour == null ? Finding.getDefaultInstance() : childFour;
    }

    /**
     * @return Whether the child_five field is set.
     */
    public boolean hasChildFive() {
      return ((bitField0 & 0x00000040) != 0);
    }
    /**
     * @return The child_five.
     */
    public Finding getChildFive() {
      return childFive == null ? Finding.getDefaultInstance() : childFive;
    }

    /**
     * @return Whether the child_six field is set.
     */
    public boolean hasChildSix() {
      return ((bitField0 & 0x00000080) != 0);
    }
    /**
     * @return The child_six.
     */
    public Finding getChildSix() {
      return childSix == null ? Finding.getDefaultInstance() : childSix;
    }

    /**
     * @return The child_seven.
     */
    public Finding getChildSeven() {
      return childSeven == null ? Finding.getDefaultInstance() : childSeven;
    }

    /**
     * @return Whether the child_eight field is set.
     */
    public boolean hasChildEight() {
      return ((bitField0 & 0x00000200) != 0);
    }
    /**
     * @return The child_eight.
     */
    public Finding getChildEight() {
      return childEight == null ? Finding.getDefaultInstance() : childEight;
    }

    /**
     * @return Whether the child_nine field is set.
     */
    public boolean hasChildNine() {
      return ((bitField0 & 0x00000400) != 0);
    }
    /**
     * @return The child_nine.
     */
    public Finding getChildNine() {
      return childNine == null ? Finding.getDefaultInstance() : childNine;
    }

    /**
     * @return Whether the child_ten field is set.
     */
    public boolean hasChildTen() {
      return ((bitField0 & 0x00000800) != 0);
    }
    /**
     * @return The child_ten.
     */
    public Finding getChildTen() {
      return childTen == null ? Finding.getDefaultInstance() : childTen;
    }

    /**
     * @return The child_eleven.
     */
    public Finding getChildEleven() {
      return childEleven == null ? Finding.getDefaultInstance() : childEleven;
    }

    /**
     * @return The child_twelve.
     */
    public Finding getChildTwelve() {
      return childTwelve == null ? Finding.getDefaultInstance() : childTwelve;
    }

    /**
     * @return Whether the firstResult field is set.
     */
    public boolean hasChildThirteen() {
      // Field 13's bit 0x4000, which guards getFirstResult in writeTo, getSerializedSize, equals
      // and hashCode.
      return ((bitField0 & 0x00004000) != 0);
    }

    /**
     * @return Whether the child_fourteen field is set.
     */
    public boolean hasChildFourteen() {
      return ((bitField0 & 0x00008000) != 0);
    }
    /**
     * @return The child_fourteen.
     */
    public Finding getChildFourteen() {
      return childFourteen == null ? Finding.getDefaultInstance() : childFourteen;
    }

    /**
     * @return Whether the secondResult field is set.
     */
    public boolean hasChildFifteen() {
      // Field 15's bit 0x10000, which guards getSecondResult.
      return ((bitField0 & 0x00010000) != 0);
    }

    /**
     * @return Whether the thirdResult field is set.
     */
    public boolean hasChildSixteen() {
      // Field 16's bit 0x20000, which guards getThirdResult.
      return ((bitField0 & 0x00020000) != 0);
    }

    /**
     * @return Whether the child_seventeen field is set.
     */
    public boolean hasChildSeventeen() {
      return ((bitField0 & 0x00040000) != 0);
    }
    /**
     * @return The child_seventeen.
     */
    public Finding getChildSeventeen() {
      return childSeventeen == null ? Finding.getDefaultInstance() : childSeventeen;
    }

    /**
     * @return The child_eighteen.
     */
    public Finding getChildEighteen() {
      return childEighteen == null ? Finding.getDefaultInstance() : childEighteen;
    }

    /**
     * @return The child_nineteen.
     */
    public Finding getChildNineteen() {
      return childNineteen == null ? Finding.getDefaultInstance() : childNineteen;
    }

    /**
     * @return The child_twenty.
     */
    public Finding getChildTwenty() {
      return childTwenty == null ? Finding.getDefaultInstance() : childTwenty;
    }

    /**
     * @return Whether the info field is set.
     */
    public boolean hasChildTwentyThree() {
      // Field 23's bit 0x400000, which guards getInfo.
      return ((bitField0 & 0x00400000) != 0);
    }
  }


  /**
   * Scan states carried on the wire as the numbers 0, 1 and 2; a() returns the number and
   * forNumber maps a number back.
   */
  public enum ScanStatus implements e2.Q_2 {
    IN_PROGRESS(0),
    INFECTED(1),
    CLEAN(2);

    private static final e2.w_2.b_2 internalValueMap = new e2.w_2.b_2() {};
    /**
     * Holds one copy of values(), since each values() call returns a new array.
     */
    private static final ScanStatus[] VALUES = values();
    private final int number;

    ScanStatus(final int number) {
      this.number = number;
    }

    /**
     * Returns null for any number outside 0 to 2, so callers must handle null as an unrecognized
     * state.
     */
    public static ScanStatus forNumber(final int number) {
      switch (number) {
        case 0:
          return IN_PROGRESS;
        case 1:
          return INFECTED;
        case 2:
          return CLEAN;
        default:
          return null;
      }
    }

    /**
     * Same lookup as forNumber under another name.
     */
    public static ScanStatus fromNumber(int number) {
      return forNumber(number);
    }

    @Override
    public final int a() {
      return this.number;
    }
  }

  /**
   * Message with a string file name (field 1), a string hash (field 2) and a nested ScanResult
   * (field 3), whose presence bits in bitField0_ are 1, 2 and 4.
   */
  public static final class FileReport extends e2.u_2 implements e2.K_2 {
    // Use FileReport.newBuilder() to construct.
    private FileReport(e2.u_2.b_2 builder) {
      super(builder);
    }
    /**
     * Empty Strings keep getFileName and getFileHash from failing on a null field of a fresh or
     * default instance.
     */
    private FileReport() {
      fileName_ = "";
      fileHash_ = "";
    }

    /**
     * Returns i, which the parsing constructor fills from its unknownFields collector in the
     * finally block.
     */
    @Override
    public final e2.c0_2
    n() {
      return this.i;
    }
    /**
     * Reads tags until a 0 tag, or until e0 returns false for an unhandled tag. Each tag is the
     * field number shifted left three bits plus the wire type, so 10 is field 1 length-delimited
     * (1 * 8 + 2), 18 is field 2 and 26 is field 3.
     */
    private FileReport(
        e2.h_2 input,
        e2.q_2 extensionRegistry)
        throws e2.x_2 {
      this();
      // A null registry is rejected before any input is read.
      if (extensionRegistry == null) {
        throw new java.lang.NullPointerException();
      }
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
            // The default label sits before the numbered cases, but Java matches labels by value,
            // so it runs only for tags 0, 10, 18 and 26 do not cover, and its break prevents any
            // fall-through.
            default: {
              if (!e0(input, unknownFields, extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
            case 10: {
              // The raw bytes are stored as they are; getFileName decodes them later.
              e2.g_2 bs = input.p();
              bitField0_ |= 0x00000001;
              fileName_ = bs;
              break;
            }
            case 18: {
              e2.g_2 bs = input.p();
              bitField0_ |= 0x00000002;
              fileHash_ = bs;
              break;
            }
            // A repeated field 3 is merged, not replaced: when bit 4 is already set, the earlier
            // ScanResult is loaded into a builder, the newly read one is merged over it and the
            // result rebuilt. Example: a first occurrence with a name and count 1 and a second
            // with count 2 give the first name and count 2.
            case 26: {
              ScanResult.Builder subBuilder = null;
              if (((bitField0_ & 0x00000004) != 0)) {
                subBuilder = metadata_.c();
              }
              metadata_ =
                  (ScanResult) input.y(ScanResult.parser, extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(metadata_);
                metadata_ = subBuilder.d();
              }
              bitField0_ |= 0x00000004;
              break;
            }
          }
        }
      } catch (e2.x_2 e) {
        throw e.k(this);
      } catch (e2.b0_2 e) {
        throw e.a().k(this);
      } catch (IOException e) {
        throw new e2.x_2(
            e).k(this);
      } finally {
        this.i = unknownFields.a();
        Y();
      }
    }

    /**
     * Mutable builder for FileReport. Values and presence bits live here until d() copies them
     * into a new message; the metadata value is kept in metadata_ or, once getMetadataFieldBuilder
     * has run, only in metadataBuilder_.
     */
    public static final class Builder extends
        e2.u_2.b_2 implements
        e2.K_2 {

      @Override
      protected e2.u_2.f_2
          Z() {
        return SchemaLoader.getNamedImageFields()
            .d(FileReport.class, Builder.class);
      }

      // Construct using SchemaLoader.FileReport.newBuilder()
      private Builder() {
        maybeForceBuilderInitialization();
      }

      private Builder(
          e2.u_2.c_2 parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      /**
       * When the static flag e2.u_2.j is true, the metadata field builder is created at once
       * instead of on first use.
       */
      private void maybeForceBuilderInitialization() {
        if (e2.u_2.j) {
          getMetadataFieldBuilder();
        }
      }

      @Override
      public e2.k_2.b_2
          g() {
        return SchemaLoader.getNamedImageType();
      }

      @Override
      public FileReport k() {
        return FileReport.defaultInstance();
      }

      /**
       * Calls d() and throws through e2.a_2.a_3.R only when w() on the result is false;
       * FileReport.w() checks no field, so the result is returned.
       */
      @Override
      public FileReport a() {
        FileReport result = d();
        if (!result.w()) {
          throw e2.a_2.a_3.R(result);
        }
        return result;
      }

      /**
       * Copies both strings whatever their bits say, but marks in the result only the bits set
       * here, so an unset string still carries the builder's value, "" on a fresh builder, while
       * its has check reports false. Example: bitField0_ 0b101 copies fileName_ and metadata with
       * bits 0b101, and fileHash_ is copied but reported absent.
       */
      @Override
      public FileReport d() {
        FileReport result = new FileReport(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) != 0)) {
          to_bitField0_ |= 0x00000001;
        }
        result.fileName_ = fileName_;
        if (((from_bitField0_ & 0x00000002) != 0)) {
          to_bitField0_ |= 0x00000002;
        }
        result.fileHash_ = fileHash_;
        if (((from_bitField0_ & 0x00000004) != 0)) {
          // Once a field builder exists metadata_ is null, so the value must come from
          // metadataBuilder_.b().
          if (metadataBuilder_ == null) {
            result.metadata_ = metadata_;
          } else {
            result.metadata_ = (ScanResult) metadataBuilder_.b();
          }
          to_bitField0_ |= 0x00000004;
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
      public Builder h(e2.k_2.g_2 field,
          java.lang.Object value) {
        return (Builder) super.T(field, value);
      }

      @Override
      public Builder b(e2.k_2.g_2 field,
          java.lang.Object value) {
        return (Builder) super.g0(field, value);
      }

      /**
       * Messages of this type take the typed merge; any other message is left to the superclass
       * merge.
       */
      @Override
      public Builder B(e2.H_2 other) {
        if (other instanceof FileReport) {
          return mergeFileReport((FileReport)other);
        } else {
          super.B(other);
          return this;
        }
      }

      /**
       * Set fields of other overwrite this builder's strings and are merged into its metadata,
       * while unset fields leave existing values; merging the default instance returns at once on
       * an identity check.
       */
      public Builder mergeFileReport(FileReport other) {
        if (other == FileReport.defaultInstance()) return this;
        if (other.hasFileName()) {
          bitField0_ |= 0x00000001;
          // Copies the raw field, String or bytes, so no decoding happens during a merge.
          fileName_ = other.fileName_;
          f0();
        }
        if (other.hasFileHash()) {
          bitField0_ |= 0x00000002;
          fileHash_ = other.fileHash_;
          f0();
        }
        if (other.hasMetadata()) {
          mergeMetadata(other.getMetadata());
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

      /**
       * Parses a whole FileReport and merges it into this builder. When parsing throws e2.x_2, the
       * message taken from e.a() is still merged in the finally block before e.n() is thrown, and
       * any throwable then leaves through rethrow unchanged.
       */
      @Override
      public Builder H(
          e2.h_2 input,
          e2.q_2 extensionRegistry) {
        try {
          FileReport parsedMessage = null;
          try {
            parsedMessage = (FileReport) FileReport.PARSER.e(input, extensionRegistry);
          } catch (e2.x_2 e) {
            parsedMessage = (FileReport) e.a();
            throw e.n();
          } finally {
            if (parsedMessage != null) {
              mergeFileReport(parsedMessage);
            }
          }
          return this;
        } catch (Throwable thrown) {
          throw rethrow(thrown);
        }
      }

      // Rethrows any throwable without declaring it.
      @SuppressWarnings("unchecked")
      private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable is thrown as it is, checked or not;
        // the RuntimeException return type only lets callers write throw rethrow(...) to end a
        // path.
        throw (T) thrown;
      }

      private int bitField0_;

      /**
       * Starts as an empty String so d() never copies null into a message whose getter would then
       * fail.
       */
      private java.lang.Object fileName_ = "";

      private java.lang.Object fileHash_ = "";

      /**
       * Holds the value only while metadataBuilder_ is null; getMetadataFieldBuilder sets it to
       * null when it takes over, so the two are never both in use.
       */
      private ScanResult metadata_ = null;
      private e2.V_2 metadataBuilder_;

      /**
       * Returns the default ScanResult rather than null when nothing is set, reading from the
       * field builder once one exists.
       */
      public ScanResult getMetadata() {
        if (metadataBuilder_ == null) {
          return metadata_ == null ? ScanResult.getDefaultInstance() : metadata_;
        } else {
          return (ScanResult) metadataBuilder_.e();
        }
      }

      /**
       * Combines value with an existing non-default metadata through a fresh builder, so value's
       * set fields win; when the bit is clear or the current value is null or the default, value
       * is stored as is. Either way bit 4 ends up set, even when value is the default instance.
       */
      public Builder mergeMetadata(ScanResult value) {
        if (metadataBuilder_ == null) {
          if (((bitField0_ & 0x00000004) != 0) &&
            metadata_ != null &&
            metadata_ != ScanResult.getDefaultInstance()) {
            metadata_ =
              ScanResult.newBuilderFrom(metadata_).mergeFrom(value).d();
          } else {
            metadata_ = value;
          }
          f0();
        } else {
          metadataBuilder_.f(value);
        }
        bitField0_ |= 0x00000004;
        return this;
      }

      /**
       * Created from the current value on first call; metadata_ is cleared afterwards, so
       * getMetadata and d() read through the field builder from then on.
       */
      private e2.V_2
          getMetadataFieldBuilder() {
        if (metadataBuilder_ == null) {
          metadataBuilder_ = new e2.V_2(
                  getMetadata(),
                  X(),
                  c0());
          metadata_ = null;
        }
        return metadataBuilder_;
      }

      @Override
      public e2.H_2.a_2 u(
          e2.c0_2 unknownFields) {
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
    }

    /**
     * Returns a builder with no fields set, through newBuilder.
     */
    @Override
    public Builder p() { return newBuilder(); }
    /**
     * Goes through c() on the default instance, which returns a plain new Builder.
     */
    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.c();
    }
    /**
     * Starts from an empty builder and copies every set field of prototype into it.
     */
    public static Builder newBuilderFrom(FileReport prototype) {
      return DEFAULT_INSTANCE.c().mergeFileReport(prototype);
    }
    /**
     * The default instance has nothing to copy, so the merge is skipped for it.
     */
    @Override
    public Builder c() {
      return this == DEFAULT_INSTANCE
          ? new Builder() : new Builder().mergeFileReport(this);
    }

    @Override
    protected Builder b0(
        e2.u_2.c_2 parent) {
      Builder builder = new Builder(parent);
      return builder;
    }

    public static final e2.k_2.b_2
        getDescriptor() {
      return SchemaLoader.getNamedImageType();
    }

    @Override
    protected e2.u_2.f_2
        V() {
      return SchemaLoader.getNamedImageFields()
          .d(FileReport.class, FileReport.Builder.class);
    }

    /**
     * Shared empty instance; identity checks against it short-cut merges and builder creation.
     */
    private static final FileReport DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new FileReport();
    }

    public static FileReport defaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * Each call builds a new FileReport through the parsing constructor, so no parse state is
     * shared.
     */
    public static final e2.O_2
        PARSER = new e2.c_2() {
      @Override
      public FileReport e(
          e2.h_2 input,
          e2.q_2 extensionRegistry)
          throws e2.x_2 {
        return new FileReport(input, extensionRegistry);
      }
    };

    @Override
    public e2.O_2 v() {
      return PARSER;
    }

    @Override
    public FileReport k() {
      return DEFAULT_INSTANCE;
    }

    private int bitField0_;
    private volatile java.lang.Object fileName_;

    public boolean hasFileName() {
      return ((bitField0_ & 0x00000001) != 0);
    }

    /**
     * fileName_ holds a String or a raw e2.g_2; the String from bs.U() replaces the raw value only
     * when bs.G() is true, otherwise the conversion repeats on each call.
     */
    public String getFileName() {
      java.lang.Object ref = fileName_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        e2.g_2 bs = 
            (e2.g_2) ref;
        String s = bs.U();
        if (bs.G()) {
          fileName_ = s;
        }
        return s;
      }
    }

    private volatile java.lang.Object fileHash_;

    public boolean hasFileHash() {
      return ((bitField0_ & 0x00000002) != 0);
    }

    /**
     * Same on-demand conversion as getFileName, caching into fileHash_.
     */
    public String getFileHash() {
      java.lang.Object ref = fileHash_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        e2.g_2 bs = 
            (e2.g_2) ref;
        String s = bs.U();
        if (bs.G()) {
          fileHash_ = s;
        }
        return s;
      }
    }

    private ScanResult metadata_;

    public boolean hasMetadata() {
      return ((bitField0_ & 0x00000004) != 0);
    }

    /**
     * Returns the default ScanResult when metadata_ is null, so callers need no null check.
     */
    public ScanResult getMetadata() {
      return metadata_ == null ? ScanResult.getDefaultInstance() : metadata_;
    }

    private byte memoizedIsInitialized = -1;
    /**
     * Cached in memoizedIsInitialized; no field is checked before 1 is stored, so every FileReport
     * reports true.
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
     * Writes fields 1, 2 and 3 in number order when their bits are set, then the unknown fields in
     * i.
     */
    @Override
    public void t(e2.i_2 output)
                        throws IOException {
      if (((bitField0_ & 0x00000001) != 0)) {
        e2.u_2.i0(output, 1, fileName_);
      }
      if (((bitField0_ & 0x00000002) != 0)) {
        e2.u_2.i0(output, 2, fileHash_);
      }
      if (((bitField0_ & 0x00000004) != 0)) {
        output.A0(3, getMetadata());
      }
      i.t(output);
    }

    /**
     * Size counterpart of t(), cached in h with -1 as the not-computed marker; it must test the
     * same bits as t().
     */
    @Override
    public int j() {
      int size = h;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) != 0)) {
        size += e2.u_2.M(1, fileName_);
      }
      if (((bitField0_ & 0x00000002) != 0)) {
        size += e2.u_2.M(2, fileHash_);
      }
      if (((bitField0_ & 0x00000004) != 0)) {
        size += e2.i_2
          .E(3, getMetadata());
      }
      size += i.j();
      h = size;
      return size;
    }

    /**
     * Same rule as ScanReport.equals, written as a running && so the value comparisons are skipped
     * once result is false.
     */
    @Override
    public boolean equals(final java.lang.Object obj) {
      if (obj == this) {
       return true;
      }
      if (!(obj instanceof FileReport)) {
        return super.equals(obj);
      }
      FileReport other2 = (FileReport) obj;

      boolean result = true;
      result = result && (hasFileName() == other2.hasFileName());
      if (hasFileName()) {
        result = result && getFileName()
            .equals(other2.getFileName());
      }
      result = result && (hasFileHash() == other2.hasFileHash());
      if (hasFileHash()) {
        result = result && getFileHash()
            .equals(other2.getFileHash());
      }
      result = result && (hasMetadata() == other2.hasMetadata());
      if (hasMetadata()) {
        result = result && getMetadata()
            .equals(other2.getMetadata());
      }
      result = result && i.equals(other2.i);
      return result;
    }

    /**
     * Same mixing scheme as ScanReport.hashCode, cached in g with 0 as the not-computed marker.
     */
    @Override
    public int hashCode() {
      if (g != 0) return g;
      int hash = 41;
      hash = (19 * hash) + getDescriptor().hashCode();
      if (hasFileName()) {
        hash = (37 * hash) + 1;
        hash = (53 * hash) + getFileName().hashCode();
      }
      if (hasFileHash()) {
        hash = (37 * hash) + 2;
        hash = (53 * hash) + getFileHash().hashCode();
      }
      if (hasMetadata()) {
        hash = (37 * hash) + 3;
        hash = (53 * hash) + getMetadata().hashCode();
      }
      hash = (29 * hash) + i.hashCode();
      g = hash;
      return hash;
    }

  }

	/**
	 * Message with a string url (field 1, bit 1), a kind stored as its number (field 2, bit 2), a
	 * FileReport dimensions (field 3, bit 4) and a ScanReport author (field 4, bit 8).
	 */
	public static final class Attachment2 extends e2.u_2 implements e2.K_2 {
		private static final Attachment2 DEFAULT_INSTANCE = new Attachment2();

		public static final e2.O_2 PARSER = new e2.c_2() {
			@Override
			public Attachment2 e(e2.h_2 input, e2.q_2 extensionRegistry)
					throws e2.x_2 { return new Attachment2(input, extensionRegistry); }
		};

		private byte memoizedIsInitialized = -1;
		private volatile Object url;
		private int kindValue;
		private ScanReport author;
		private int bitField0;
		private FileReport dimensions;

		public static Attachment2.Builder newBuilder() { return DEFAULT_INSTANCE.c(); }
		public static Attachment2.Builder newBuilder(Attachment2 prototype) { return DEFAULT_INSTANCE.c().mergeFrom(prototype); }
		/**
		 * Static helpers that Builder.d() and Builder.mergeFrom use to read and write a message's
		 * private fields.
		 */
		static Object getUrlRaw(Attachment2 message) { return message.url; }
		static void setBitField0(Attachment2 message, int value) { message.bitField0 = value; }
		static void setAuthor(Attachment2 message, ScanReport value) { message.author = value; }
		static void setUrlRaw(Attachment2 message, Object value) { message.url = value; }
		static void setDimensions(Attachment2 message, FileReport value) { message.dimensions = value; }
		static void setKindValue(Attachment2 message, int value) { message.kindValue = value; }
		public static Attachment2 getDefaultInstance() { return DEFAULT_INSTANCE; }

		public static final e2.k_2.b_2 getDescriptor() {
			return SchemaLoader.getStickerType();
		}

		public boolean hasDimensions() { return (bitField0 & 4) != 0; }
		/**
		 * Maps kindValue back to Kind and falls back to GIPHY for a number Kind does not know;
		 * kindValue starts at 0, which is also GIPHY.
		 */
		public Attachment2.Kind getKind() { Attachment2.Kind result = Attachment2.Kind.fromNumber(kindValue); return result == null ? Attachment2.Kind.GIPHY : result; }
		@Override
		public Attachment2.Builder p() { return newBuilder(); }
		public boolean hasKind() { return (bitField0 & 2) != 0; }
		@Override
		protected Builder b0(e2.u_2.c_2 parent) { return new Builder(parent); }
		/**
		 * The default instance yields a plain builder, any other instance a builder already
		 * holding its fields.
		 */
		@Override
		public Attachment2.Builder c() { return this == DEFAULT_INSTANCE ? new Attachment2.Builder() : new Attachment2.Builder().mergeFrom(this); }
		public ScanReport getAuthor() { return author == null ? ScanReport.getDefaultInstance() : author; }

		@Override
		public e2.O_2 v() { return PARSER; }

		/**
		 * Same presence-then-value rule as the other messages; kind is compared by its stored
		 * number rather than through getKind.
		 */
		@Override
		public boolean equals(Object o) {
			if (o == this) {
				return true;
			}
			if (!(o instanceof Attachment2)) {
				return super.equals(o);
			}
			Attachment2 other = (Attachment2) o;
			if (hasUrl() != other.hasUrl()) {
				return false;
			}
			if (hasUrl() && !getUrl().equals(other.getUrl())) {
				return false;
			}
			if (hasKind() != other.hasKind()) {
				return false;
			}
			if (hasKind() && kindValue != other.kindValue) {
				return false;
			}
			if (hasDimensions() != other.hasDimensions()) {
				return false;
			}
			if (hasDimensions() && !getDimensions().equals(other.getDimensions())) {
				return false;
			}
			if (hasAuthor() != other.hasAuthor()) {
				return false;
			}
			if (hasAuthor() && !getAuthor().equals(other.getAuthor())) {
				return false;
			}
			if (!i.equals(other.i)) {
				return false;
			}
			return true;
		}

		@Override
		public int hashCode() {
			int memoized = g;
			if (memoized != 0) {
				return memoized;
			}
			// 779 is 19 * 41, the same start that FileReport reaches with hash = 41 and then 19 *
			// hash. Each set field then adds (hash * 37 + number) * 53 + the value's hash, and
			// kind adds its raw number.
			int hash = 779 + getDescriptor().hashCode();
			if (hasUrl()) {
				hash = (hash * 37 + 1) * 53 + getUrl().hashCode();
			}
			if (hasKind()) {
				hash = (hash * 37 + 2) * 53 + kindValue;
			}
			if (hasDimensions()) {
				hash = (hash * 37 + 3) * 53 + getDimensions().hashCode();
			}
			if (hasAuthor()) {
				hash = (hash * 37 + 4) * 53 + getAuthor().hashCode();
			}
			hash = hash * 29 + i.hashCode();
			g = hash;
			return hash;
		}

		// Serialized size, memoized after the first call.
		@Override
		public int j() {
			int size = h;
			if (size != -1) {
				return size;
			}
			size = 0;
			if ((bitField0 & 1) != 0) {
				size += e2.u_2.M(1, url);
			}
			if ((bitField0 & 2) != 0) {
				// Kind is sized from its stored number, the same value t() writes for field 2.
				size += e2.i_2.l(2, kindValue);
			}
			if ((bitField0 & 4) != 0) {
				size += e2.i_2.E(3, getDimensions());
			}
			if ((bitField0 & 8) != 0) {
				size += e2.i_2.E(4, getAuthor());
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
		public Attachment2 k() {
			return DEFAULT_INSTANCE;
		}

		/**
		 * Writes url, kind, dimensions and author as fields 1 to 4 when their bits are set, then
		 * i; the bit tests must match j().
		 */
		@Override
		public void t(e2.i_2 output) throws IOException {
			if ((bitField0 & 1) != 0) {
				e2.u_2.i0(output, 1, url);
			}
			if ((bitField0 & 2) != 0) {
				output.m0(2, kindValue);
			}
			if ((bitField0 & 4) != 0) {
				output.A0(3, getDimensions());
			}
			if ((bitField0 & 8) != 0) {
				output.A0(4, getAuthor());
			}
			i.t(output);
		}

		/**
		 * url holds a String or a raw e2.g_2; the String from bs.U() replaces it only when bs.G()
		 * is true.
		 */
		public String getUrl() {
			Object ref = url;
			if (ref instanceof String) {
				return (String)ref;
			} else {
				e2.g_2 bs = (e2.g_2)ref;
				String s = bs.U();
				if (bs.G()) {
					url = s;
				}

				return s;
			}
		}

		@Override
		public final boolean w() {
			byte isInitialized = memoizedIsInitialized;
			if (isInitialized == 1) {
				return true;
			} else if (isInitialized == 0) {
				return false;
			} else {
				memoizedIsInitialized = 1;
				return true;
			}
		}

		/**
		 * Returns the default FileReport rather than null when dimensions is unset.
		 */
		public FileReport getDimensions() { return dimensions == null ? FileReport.defaultInstance() : dimensions; }

		@Override
		protected e2.u_2.f_2 V() {
			return SchemaLoader.getEntryAccessors().d(Attachment2.class, Builder.class);
		}

		public boolean hasAuthor() { return (bitField0 & 8) != 0; }

		public boolean hasUrl() { return (bitField0 & 1) != 0; }

		private Attachment2(e2.u_2.b_2 builder) { super(builder); }

		/**
		 * An empty url and kind number 0 make a fresh message read as an empty url with kind GIPHY
		 * instead of failing on null.
		 */
		private Attachment2() {
			url = "";
			kindValue = 0;
		}

		// Parses the message from the wire; field tags: 10 url, 16 kind, 26 dimensions, 34 author.
		private Attachment2(e2.h_2 input, e2.q_2 extensionRegistry) throws e2.x_2 {
			this();
			// getClass() on a null registry throws NullPointerException, rejecting it before any
			// input is read.
			extensionRegistry.getClass();
			e2.c0_2.b_2 unknownFields = e2.c0_2.C();

			try {
				boolean done = false;

				while(!done) {
					int n = input.H();
					switch(n) {
						case 0:
							done = true;
							break;
						case 10:
							e2.g_2 bs = input.p();
							bitField0 |= 1;
							url = bs;
							break;
						case 16:
							// An unrecognized kind number is not kept in kindValue: it is passed
							// to unknownFields.P under field number 2 and bit 2 stays clear.
							// Example: raw 7 gives fromNumber(7) null, so hasKind() is false and
							// getKind() returns GIPHY.
							int rawValue = input.r();
							if (Attachment2.Kind.fromNumber(rawValue) == null) {
								unknownFields.P(2, rawValue);
								break;
							}

							bitField0 |= 2;
							kindValue = rawValue;
							break;
						// A repeated field 3 is merged into the earlier dimensions: c() loads the
						// old value into a FileReport builder, mergeFileReport lays the new one
						// over it and d() rebuilds it.
						case 26:
							FileReport.Builder subBuilder = null;
							if ((bitField0 & 4) != 0) {
								subBuilder = dimensions.c();
							}

							dimensions = (FileReport)input.y(FileReport.PARSER, extensionRegistry);
							if (subBuilder != null) {
								subBuilder.mergeFileReport(dimensions);
								dimensions = subBuilder.d();
							}

							bitField0 |= 4;
							break;
						// Field 4 takes the same merge-on-repeat steps with the author value and
						// its builder.
						case 34:
							ScanReport.ScanReportBuilder authorSubBuilder = null;
							if ((bitField0 & 8) != 0) {
								authorSubBuilder = author.c();
							}

							author = (ScanReport)input.y(ScanReport.PARSER, extensionRegistry);
							if (authorSubBuilder != null) {
								authorSubBuilder.mergeScanReport(author);
								author = authorSubBuilder.d();
							}

							bitField0 |= 8;
							break;
						// Last label, so it needs no break; it runs only for tags not matched
						// above.
						default:
							if (!e0(input, unknownFields, extensionRegistry, n)) {
								done = true;
							}
					}
				}
			} catch (e2.x_2 e) {
				throw e.k(this);
			} catch (e2.b0_2 e) {
				throw e.a().k(this);
			} catch (IOException e) {
				// An IOException is wrapped in e2.x_2 so the constructor throws a single exception
				// type.
				throw (new e2.x_2(e)).k(this);
			} finally {
				i = unknownFields.a();
				Y();
			}

		}

		/**
		 * Attachment kind carried as the numbers 0 and 1; forNumber returns null for anything
		 * else, which the parser and getKind both handle.
		 */
		public enum Kind implements e2.Q_2 {
			GIPHY(0),
			IMAGE(1);

			private final int value;
			private static final e2.w_2.b_2 internalValueMap = new e2.w_2.b_2() {};
			private static final Kind[] VALUES = values();

			@Override
			public final int a() { return value; }
			public static Kind forNumber(int value) {
				switch(value) {
					case 0:  return GIPHY;
					case 1:  return IMAGE;
					default: return null;
				}
			}

			public static Kind fromNumber(int value) { return forNumber(value); }
			Kind(int value) { this.value = value; }
		}

		/**
		 * Holds url, the kind number, dimensions and author until d() copies them into an
		 * Attachment2; dimensions and author each live in their plain field or, once the matching
		 * field builder exists, only in that builder.
		 */
		public static final class Builder extends e2.u_2.b_2 implements e2.K_2 {
			private int bitField0;
			private Object url;
			private int kind;
			private FileReport dimensions;
			private e2.V_2 dimensionsBuilder;
			private ScanReport author;
			private e2.V_2 authorBuilder;
			/**
			 * Created from the current author on first call; author is set to null so getAuthor
			 * and d() read through the field builder afterwards.
			 */
			private e2.V_2 getAuthorFieldBuilder() {
				if (authorBuilder == null) {
					authorBuilder = new e2.V_2(getAuthor(), X(), c0());
					author = null;
				}
				return authorBuilder;
			}

			/**
			 * Same hand-over for dimensions: the field builder starts from getDimensions() and the
			 * plain field is cleared.
			 */
			private e2.V_2 getDimensionsFieldBuilder() {
				if (dimensionsBuilder == null) {
					dimensionsBuilder = new e2.V_2(getDimensions(), X(), c0());
					dimensions = null;
				}
				return dimensionsBuilder;
			}

			/**
			 * When the static flag e2.u_2.j is true, both field builders are created at once
			 * instead of on first use.
			 */
			private void maybeForceBuilderInitialization() {
				if (e2.u_2.j) {
					getDimensionsFieldBuilder();
					getAuthorFieldBuilder();
				}

			}

			/**
			 * Null is rejected with NullPointerException; the enum is stored as its number from
			 * a() and bit 2 is set.
			 */
			public Attachment2.Builder setKind(Kind value) {
				if (value == null) throw new NullPointerException();
				bitField0 |= 2;
				kind = value.a();
				f0();
				return this;
			}

			@Override
			public final Attachment2.Builder h0(e2.c0_2 unknownFields) { return (Attachment2.Builder)super.h0(unknownFields); }
			@Override
			protected e2.u_2.f_2 Z() { return SchemaLoader.getEntryAccessors().d(Attachment2.class, Builder.class); }
			@Override
			public e2.k_2.b_2 g() { return SchemaLoader.getStickerType(); }
			@Override
			public Attachment2.Builder h(e2.k_2.g_2 field, Object value) { return (Attachment2.Builder)super.T(field, value); }

			/**
			 * Calls d() and throws through e2.a_2.a_3.R only when w() on the result is false;
			 * Attachment2.w() checks no field, so the result is returned.
			 */
			@Override
			public Attachment2 a() {
				Attachment2 result = d();
				if (!result.w()) { throw e2.a_2.a_3.R(result); }
				return result;
			}

			/**
			 * url and kind are copied whatever their bits, but only marked bits reach the result;
			 * dimensions and author are copied only when marked, from the field builder if one
			 * exists. Example: bits 0b1001 copy and mark url and author, while kind is copied (0
			 * on a fresh builder) but reported absent.
			 */
			@Override
			public Attachment2 d() {
				Attachment2 result = new Attachment2(this);
				int from_bitField0_ = bitField0;
				int to_bitField0_ = 0;
				if ((from_bitField0_ & 1) != 0) { to_bitField0_ |= 1;}

				Attachment2.setUrlRaw(result, url);
				if ((from_bitField0_ & 2) != 0) { to_bitField0_ |= 2;}

				Attachment2.setKindValue(result, kind);
				if ((from_bitField0_ & 4) != 0) {
					if (dimensionsBuilder == null) {
						Attachment2.setDimensions(result, dimensions);
					} else {
						Attachment2.setDimensions(result, (FileReport)dimensionsBuilder.b());
					}
					to_bitField0_ |= 4;
				}

				if ((from_bitField0_ & 8) != 0) {
					if (authorBuilder == null) {
						Attachment2.setAuthor(result, author);
					} else {
						Attachment2.setAuthor(result, (ScanReport)authorBuilder.b());
					}
					to_bitField0_ |= 8;
				}

				Attachment2.setBitField0(result, to_bitField0_);
				e0();
				return result;
			}

			@Override
			public Attachment2.Builder clone() { return (Attachment2.Builder)super.U(); }
			@Override
			public Attachment2 k() { return Attachment2.getDefaultInstance(); }
			@Override
			public e2.I_2.a_2 q(e2.h_2 input, e2.q_2 extensionRegistry) { return H(input, extensionRegistry); }

			/**
			 * Reads from the field builder once it exists, since author is null from then on;
			 * otherwise substitutes the default ScanReport for null.
			 */
			public ScanReport getAuthor() {
				if (authorBuilder == null) {
					return author == null ? ScanReport.getDefaultInstance() : author;
				} else {
					return (ScanReport)authorBuilder.e();
				}
			}

			/**
			 * Reads from the field builder once it exists, otherwise substitutes the default
			 * FileReport for null.
			 */
			public FileReport getDimensions() {
				if (dimensionsBuilder == null) {
					return dimensions == null ? FileReport.defaultInstance() : dimensions;
				} else {
					return (FileReport)dimensionsBuilder.e();
				}
			}

			/**
			 * Identity with the default instance returns at once. The raw url is copied without
			 * decoding, kind goes through getKind and setKind as an enum value, and dimensions and
			 * author are merged into any values already here.
			 */
			public Attachment2.Builder mergeFrom(Attachment2 other) {
				if (other == Attachment2.getDefaultInstance()) { return this; }
				if (other.hasUrl()) {
					bitField0 |= 1;
					url = Attachment2.getUrlRaw(other);
					f0();
				}

				if (other.hasKind()) { setKind(other.getKind()); }
				if (other.hasDimensions()) { mergeDimensions(other.getDimensions()); }
				if (other.hasAuthor()) { mergeAuthor(other.getAuthor()); }
				Q(other.i);
				f0();
				return this;
			}

			@Override
			public e2.H_2.a_2 u(e2.c0_2 unknownFields) { return h0(unknownFields); }

			/**
			 * Same parse-and-merge as FileReport.Builder.H: the message from e.a() is still merged
			 * in the finally block before e.n() is thrown.
			 */
			@Override
			public Attachment2.Builder H(e2.h_2 input, e2.q_2 extensionRegistry) {
				try {
					Attachment2 parsedMessage = null;

					try {
						parsedMessage = (Attachment2)Attachment2.PARSER.e(input, extensionRegistry);
					} catch (e2.x_2 e) {
						parsedMessage = (Attachment2)e.a();
						throw e.n();
					} finally {
						if (parsedMessage != null) { mergeFrom(parsedMessage); }

					}

					return this;
				} catch (Throwable e) {
					throw rethrow(e);
				}
			}

			@Override
			public Attachment2.Builder B(e2.H_2 other) {
				// Messages of this type take the typed merge; any other message is left to the
				// superclass merge.
				if (other instanceof Attachment2) return mergeFrom((Attachment2)other);
				else {
					super.B(other);
					return this;
				}
			}

			@Override
			public final boolean w() { return true; }

			/**
			 * Combines value with an existing non-default author through a fresh builder; when the
			 * bit is clear or the current value is null or the default, value is stored as is, and
			 * bit 8 is set either way.
			 */
			public Attachment2.Builder mergeAuthor(ScanReport value) {
				if (authorBuilder == null) {
					if ((bitField0 & 8) != 0 && author != null && author != ScanReport.getDefaultInstance()) {
						author = ScanReport.newBuilderFrom(author).mergeScanReport(value).d();
					} else {
						author = value;
					}

					f0();
				} else {
					authorBuilder.f(value);
				}

				bitField0 |= 8;
				return this;
			}

			/**
			 * An existing non-default dimensions is combined with value through
			 * FileReport.newBuilderFrom and mergeFileReport, so value's set fields win and its
			 * unset ones keep the old values; otherwise value replaces it, and bit 4 is set in
			 * both cases.
			 */
			public Attachment2.Builder mergeDimensions(FileReport value) {
				if (dimensionsBuilder == null) {
					if ((bitField0 & 4) != 0 && dimensions != null && dimensions != FileReport.defaultInstance()) {
						dimensions = FileReport.newBuilderFrom(dimensions).mergeFileReport(value).d();
					} else {
						dimensions = value;
					}

					f0();
				} else {
					dimensionsBuilder.f(value);
				}

				bitField0 |= 4;
				return this;
			}

			@Override
			public final Attachment2.Builder Q(e2.c0_2 unknownFields) { return (Attachment2.Builder)super.d0(unknownFields); }
			@Override
			public Attachment2.Builder b(e2.k_2.g_2 field, Object value) { return (Attachment2.Builder)super.g0(field, value); }

			/**
			 * url must start as "" because d() copies it unconditionally, and a null url would
			 * make getUrl on the built message fail.
			 */
			private Builder() {
				url = "";
				kind = 0;
				maybeForceBuilderInitialization();
			}

			private Builder(e2.u_2.c_2 parent) {
				super(parent);
				url = "";
				kind = 0;
				maybeForceBuilderInitialization();
			}

			// Throws a checked exception without declaring it.
			private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
				throw (T) thrown;
			}
		}
	}

    /**
     * Message with a string name (field 1, bit 1), an int count (field 2, bit 2), an int size
     * (field 3, bit 4) and a string label (field 4, bit 8).
     */
    public static final class ScanResult extends e2.u_2 implements e2.K_2 {
        private static final ScanResult defaultInstance = new ScanResult();
        public static final e2.O_2 parser = new e2.c_2() {
            @Override
            public ScanResult e(e2.h_2 input, e2.q_2 extensionRegistryLite) throws e2.x_2 {
                return new ScanResult(input, extensionRegistryLite);
            }
        };
        /**
         * Has no initializer, so both constructors set it to -1; left at its default 0 it would
         * read as a cached false in w().
         */
        private byte memoizedIsInitialized;
        private volatile Object name;
        private volatile Object label;
        private int bitField0;
        private int size;
        private int count;

        private ScanResult(e2.u_2.b_2 builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
        }

        private ScanResult() {
            this.memoizedIsInitialized = -1;
            this.name = "";
            this.label = "";
        }

        @Override
        public final boolean w() {
            byte b = this.memoizedIsInitialized;
            if (b == 1) {
                return true;
            }
            if (b == 0) {
                return false;
            }
            this.memoizedIsInitialized = 1;
            return true;
        }

        public boolean hasName() {
            return (this.bitField0 & 1) != 0;
        }

        /**
         * name holds a String or a raw e2.g_2; the String from U() replaces it only when G() is
         * true, otherwise the conversion repeats on each call.
         */
        public String getName() {
            Object obj = this.name;
            if (obj instanceof String) {
                return (String) obj;
            }
            e2.g_2 byteString = (e2.g_2) obj;
            String str = byteString.U();
            if (byteString.G()) {
                this.name = str;
            }
            return str;
        }

        public boolean hasCount() {
            return (this.bitField0 & 2) != 0;
        }

        /**
         * Returns 0 when unset, because count is assigned only by parsing and, when bit 2 is set,
         * by the builder's d().
         */
        public int getCount() {
            return this.count;
        }

        public boolean hasSize() {
            return (this.bitField0 & 4) != 0;
        }

        public int getSize() {
            return this.size;
        }

        public boolean hasLabel() {
            return (this.bitField0 & 8) != 0;
        }

        /**
         * Same on-demand conversion as getName, caching into label.
         */
        public String getLabel() {
            Object obj = this.label;
            if (obj instanceof String) {
                return (String) obj;
            }
            e2.g_2 byteString = (e2.g_2) obj;
            String str = byteString.U();
            if (byteString.G()) {
                this.label = str;
            }
            return str;
        }

        /**
         * Writes name, count, size and label as fields 1 to 4 when their bits are set, then the
         * unknown fields.
         */
        @Override
        public void t(e2.i_2 codedOutputStream) throws IOException {
            if ((this.bitField0 & 1) != 0) {
                e2.u_2.i0(codedOutputStream, 1, this.name);
            }
            if ((this.bitField0 & 2) != 0) {
                codedOutputStream.w0(2, this.count);
            }
            if ((this.bitField0 & 4) != 0) {
                codedOutputStream.w0(3, this.size);
            }
            if ((this.bitField0 & 8) != 0) {
                e2.u_2.i0(codedOutputStream, 4, this.label);
            }
            this.i.t(codedOutputStream);
        }

        @Override
        public int j() {
            // The local i shadows the field i, so the unknown fields are reached below as this.i;
            // h caches the total with -1 as the not-computed marker.
            int i = this.h;
            if (i != -1) {
                return i;
            }
            // Starts from the name's size when bit 1 is set, otherwise 0, and adds the other set
            // fields to it.
            int total = (this.bitField0 & 1) != 0 ? e2.u_2.M(1, this.name) : 0;
            if ((this.bitField0 & 2) != 0) {
                total += e2.i_2.v(2, this.count);
            }
            if ((this.bitField0 & 4) != 0) {
                total += e2.i_2.v(3, this.size);
            }
            if ((this.bitField0 & 8) != 0) {
                total += e2.u_2.M(4, this.label);
            }
            int serializedSize = total + this.i.j();
            this.h = serializedSize;
            return serializedSize;
        }

        @Override
        public final e2.c0_2 n() {
            return this.i;
        }

        /**
         * Ints compare by value and strings by their decoded form; the last line folds the label
         * check and the unknown-field check into one expression.
         */
        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof ScanResult)) {
                return super.equals(obj);
            }
            ScanResult scanResult = (ScanResult) obj;
            if (hasName() != scanResult.hasName()) {
                return false;
            }
            if (hasName() && !getName().equals(scanResult.getName())) {
                return false;
            }
            if (hasCount() != scanResult.hasCount()) {
                return false;
            }
            if (hasCount() && getCount() != scanResult.getCount()) {
                return false;
            }
            if (hasSize() != scanResult.hasSize()) {
                return false;
            }
            if (hasSize() && getSize() != scanResult.getSize()) {
                return false;
            }
            if (hasLabel() != scanResult.hasLabel()) {
                return false;
            }
            return (!hasLabel() || getLabel().equals(scanResult.getLabel())) && this.i.equals(scanResult.i);
        }

        @Override
        public int hashCode() {
            int i = this.g;
            if (i != 0) {
                return i;
            }
            // 779 is 19 * 41; each set field adds (hashCode * 37 + number) * 53 + its value, the
            // int fields adding their value directly, and the result is cached in g with 0 as the
            // not-computed marker.
            int hashCode = 779 + getDescriptor().hashCode();
            if (hasName()) {
                hashCode = (((hashCode * 37) + 1) * 53) + getName().hashCode();
            }
            if (hasCount()) {
                hashCode = (((hashCode * 37) + 2) * 53) + getCount();
            }
            if (hasSize()) {
                hashCode = (((hashCode * 37) + 3) * 53) + getSize();
            }
            if (hasLabel()) {
                hashCode = (((hashCode * 37) + 4) * 53) + getLabel().hashCode();
            }
            int result = (hashCode * 29) + this.i.hashCode();
            this.g = result;
            return result;
        }

        public static ScanResult getDefaultInstance() {
            return defaultInstance;
        }

        @Override
        public ScanResult k() {
            return defaultInstance;
        }

        public static final e2.k_2.b_2 getDescriptor() {
            return SchemaLoader.getImageType();
        }

        @Override
        public e2.O_2 v() {
            return parser;
        }

        public static Builder newBuilder() {
            return defaultInstance.c();
        }

        @Override
        public Builder p() {
            return newBuilder();
        }

        public static Builder newBuilder(ScanResult scanResult) {
            return defaultInstance.c().mergeFrom(scanResult);
        }

        /**
         * The default instance yields a plain builder, any other instance a builder already
         * holding its fields.
         */
        @Override
        public Builder c() {
            return this == defaultInstance ? new Builder() : new Builder().mergeFrom(this);
        }

        @Override
        protected e2.u_2.f_2 V() {
            return SchemaLoader.getImageFields().d(ScanResult.class, Builder.class);
        }

        @Override
        protected Builder b0(e2.u_2.c_2 builderParent) {
            return new Builder(builderParent);
        }

        /**
         * Tags are field number times 8 plus wire type: 10 is name, 16 count, 24 size (3 * 8 + 0,
         * a varint) and 34 label. A repeated scalar tag simply overwrites the earlier value.
         */
        private ScanResult(e2.h_2 input, e2.q_2 extensionRegistryLite) throws e2.x_2 {
            this();
            // getClass() on a null registry throws NullPointerException before any input is read.
            extensionRegistryLite.getClass();
            e2.c0_2.b_2 unknownFields = e2.c0_2.C();
            boolean done = false;
            try {
                while (!done) {
                    int tag = input.H();
                    if (tag == 0) {
                        done = true;
                    } else if (tag == 10) {
                        e2.g_2 bytes = input.p();
                        this.bitField0 |= 1;
                        this.name = bytes;
                    } else if (tag == 16) {
                        this.bitField0 |= 2;
                        this.count = input.w();
                    } else if (tag == 24) {
                        this.bitField0 |= 4;
                        this.size = input.w();
                    } else if (tag == 34) {
                        e2.g_2 bytes = input.p();
                        this.bitField0 |= 8;
                        this.label = bytes;
                    } else if (!e0(input, unknownFields, extensionRegistryLite, tag)) {
                        done = true;
                    }
                }
            } catch (e2.x_2 e) {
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
         * Builds ScanResult values; only count and size have setters here, so name and label reach
         * a builder through mergeFrom or parsing.
         */
        public static final class Builder extends e2.u_2.b_2 implements e2.K_2 {
            private int bitField0;
            private int count;
            private int size;
            private Object name = "";
            private Object label = "";

            @Override
            public e2.k_2.b_2 g() {
                return SchemaLoader.getImageType();
            }

            @Override
            protected e2.u_2.f_2 Z() {
                return SchemaLoader.getImageFields().d(ScanResult.class, Builder.class);
            }

            @Override
            public Builder h(e2.k_2.g_2 fieldDescriptor, Object obj) {
                return (Builder) super.T(fieldDescriptor, obj);
            }

            @Override
            public Builder b(e2.k_2.g_2 fieldDescriptor, Object obj) {
                return (Builder) super.g0(fieldDescriptor, obj);
            }

            @Override
            public final Builder h0(e2.c0_2 unknownFieldSet) {
                return (Builder) super.h0(unknownFieldSet);
            }

            @Override
            public e2.H_2.a_2 u(e2.c0_2 unknownFieldSet) {
                return h0(unknownFieldSet);
            }

            @Override
            public final Builder Q(e2.c0_2 unknownFieldSet) {
                return (Builder) super.d0(unknownFieldSet);
            }

            /**
             * Calls d() and throws through e2.a_2.a_3.R only when w() on the result is false;
             * ScanResult.w() checks no field, so the result is returned.
             */
            @Override
            public ScanResult a() {
                ScanResult buildPartial = d();
                if (buildPartial.w()) {
                    return buildPartial;
                }
                throw e2.a_2.a_3.R(buildPartial);
            }

            /**
             * name and label are copied whatever their bits, count and size only when marked, so
             * an unmarked count stays 0 in the result. Example: fromBits 0b1010 gives toBits 0
             * from name, then 2 from count, skips size, then 10 from label.
             */
            @Override
            public ScanResult d() {
                ScanResult scanResult = new ScanResult(this);
                int fromBits = this.bitField0;
                int toBits = (fromBits & 1) != 0 ? 1 : 0;
                scanResult.name = this.name;
                if ((fromBits & 2) != 0) {
                    scanResult.count = this.count;
                    toBits |= 2;
                }
                if ((fromBits & 4) != 0) {
                    scanResult.size = this.size;
                    toBits |= 4;
                }
                if ((fromBits & 8) != 0) {
                    toBits |= 8;
                }
                scanResult.label = this.label;
                scanResult.bitField0 = toBits;
                e0();
                return scanResult;
            }

            @Override
            public Builder clone() {
                return (Builder) super.U();
            }

            @Override
            public ScanResult k() {
                return ScanResult.getDefaultInstance();
            }

            @Override
            public Builder B(e2.H_2 message) {
                // Messages of this type take the typed merge; any other message is left to the
                // superclass merge.
                if (message instanceof ScanResult) {
                    return mergeFrom((ScanResult) message);
                }
                super.B(message);
                return this;
            }

            /**
             * Identity with the default instance returns at once. Set fields of the argument
             * overwrite this builder's: strings are copied raw without decoding, ints go through
             * the setters, which also mark their bits.
             */
            public Builder mergeFrom(ScanResult scanResult) {
                if (scanResult == ScanResult.getDefaultInstance()) {
                    return this;
                }
                if (scanResult.hasName()) {
                    this.bitField0 |= 1;
                    this.name = scanResult.name;
                    f0();
                }
                if (scanResult.hasCount()) {
                    setCount(scanResult.getCount());
                }
                if (scanResult.hasSize()) {
                    setSize(scanResult.getSize());
                }
                if (scanResult.hasLabel()) {
                    this.bitField0 |= 8;
                    this.label = scanResult.label;
                    f0();
                }
                Q(scanResult.i);
                f0();
                return this;
            }

            @Override
            public final boolean w() {
                return true;
            }

            /**
             * Same parse-and-merge as the other builders' H: the message from e.a() is still
             * merged in the finally block before e.n() is thrown.
             */
            @Override
            public Builder H(e2.h_2 input, e2.q_2 extensionRegistryLite) {
                try {
                    ScanResult scanResult = null;
                    try {
                        scanResult = (ScanResult) ScanResult.parser.e(input, extensionRegistryLite);
                    } catch (e2.x_2 e) {
                        scanResult = (ScanResult) e.a();
                        throw e.n();
                    } finally {
                        if (scanResult != null) {
                            mergeFrom(scanResult);
                        }
                    }
                    return this;
                } catch (Throwable thrown) {
                    throw rethrow(thrown);
                }
            }

            /**
             * Marks bit 4 so d() copies the value and hasSize reports it.
             */
            public Builder setSize(int i) {
                this.bitField0 |= 4;
                this.size = i;
                f0();
                return this;
            }

            /**
             * Marks bit 2 so d() copies the value and hasCount reports it.
             */
            public Builder setCount(int i) {
                this.bitField0 |= 2;
                this.count = i;
                f0();
                return this;
            }

            private Builder() {
                initialize();
            }

            private Builder(e2.u_2.c_2 builderParent) {
                super(builderParent);
                initialize();
            }

            private void initialize() {
                boolean useFieldBuilders = e2.u_2.j;
            }

            @Override
            public e2.I_2.a_2 q(e2.h_2 input, e2.q_2 extensionRegistryLite) {
                return H(input, extensionRegistryLite);
            }

            // Rethrows any throwable, checked ones included, without declaring it.
            private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
                // The cast is erased, so the original throwable leaves unchanged while the
                // RuntimeException return type lets H write throw rethrow(...).
                throw (T) thrown;
            }
        }
    }
}
