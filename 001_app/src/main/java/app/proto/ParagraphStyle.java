/*
 * Holds a read-only record of 53 optional settings: ints, booleans, doubles, enums, strings, and
 * nested Item, Shading and Region values. A mutable Builder assembles it. Instances come from two
 * paths: the parsing constructor, reached through PARSER, which reads tagged input; or Builder
 * setters and merges, after which Builder.d() copies values and presence bits into a new instance.
 * Two int masks record which fields were explicitly set. The has-methods, equals, hashCode, the
 * size method j() and the writer t() all consult those masks, so an unset field is skipped rather
 * than treated as its default. String fields hold either a String or raw bytes and are turned into
 * a String on first read. Size and hash are cached after the first computation, which depends on
 * an instance not changing once built.
 */
package app.proto;

import common.Shading;
import content.Item;
import content.Region;
import java.io.IOException;

public final class ParagraphStyle extends e2.u_2 implements e2.K_2 {
  /**
   * Shared instance built by the no-argument constructor, so every field holds its default and
   * both presence masks are zero. getDefaultInstance(), k() and the builder's k() return it. c()
   * and mergeFrom compare against it by identity to skip work when there is nothing to copy.
   */
  private static final ParagraphStyle DEFAULT_INSTANCE = new ParagraphStyle();

  /**
   * Parser object returned by v(); its e method simply runs the private parsing constructor.
   * Builder.H uses it to read a whole instance before merging it into the builder.
   */
  public static final e2.O_2 PARSER = new e2.c_2() {
    @Override
    public ParagraphStyle e(e2.h_2 input, e2.q_2 extensionRegistry) throws e2.x_2 {
      return new ParagraphStyle(input, extensionRegistry);
    }
  };

  /**
   * Cache for w(): -1 means the check has not run yet, and w() stores 1 the first time it is
   * called.
   */
  private byte memoizedIsInitialized = -1;
  /**
   * Presence bits for the first 32 declared fields, assigned in declaration order: 0x1 for id_,
   * 0x2 for revision_, and so on up to 0x80000000 for autoSize_. Bit positions follow declaration
   * order, not field numbers, so revision_, which is written as field 51, still sits at bit 0x2.
   */
  private int bitField0_;
  /**
   * Presence bits for the remaining 21 fields, again in declaration order, from linkedItem_ at 0x1
   * through modified_ at 0x100000.
   */
  private int bitField1_;
  private int id_;
  private int revision_;
  private boolean locked_;
  private boolean visible_;
  private int border_;
  private boolean bold_;
  private boolean italic_;
  private double fontSize_;
  /**
   * Holds either a String or the raw bytes stored by the parser; getName turns bytes into a String
   * and may cache it back here. Every volatile Object field below uses the same two-form storage.
   * Being volatile, a String cached by one thread's getter call becomes visible to other threads.
   */
  private volatile Object name_;
  private int order_;
  /**
   * Stays null when the field was never given; getItem substitutes Item.getDefaultInstance(), so
   * callers never receive null and must use hasItem() to tell the cases apart.
   */
  private Item item_;
  /**
   * Enum fields such as this one store the raw number, not the constant; the getter maps the
   * number back and falls back to a fixed constant when the number is not recognised.
   */
  private int color_;
  private int horizontalAlignment_;
  private int verticalAlignment_;
  private int wrapMode_;
  private volatile Object text_;
  private volatile Object hint_;
  private volatile Object tooltip_;
  private Shading shading_;
  private boolean readOnly_;
  private boolean underline_;
  private boolean strikethrough_;
  private int width_;
  private int height_;
  private volatile Object fontFamily_;
  private volatile Object fontName_;
  private volatile Object styleId_;
  private boolean required_;
  private volatile Object format_;
  private volatile Object placeholder_;
  private boolean multiline_;
  private boolean autoSize_;
  private Item linkedItem_;
  private Region region_;
  private volatile Object source_;
  private volatile Object value_;
  private int itemType_;
  private int rowSpan_;
  private int columnSpan_;
  private boolean merged_;
  private boolean hidden_;
  private volatile Object key_;
  private volatile Object groupName_;
  private double lineSpacing_;
  private volatile Object prefix_;
  private volatile Object suffix_;
  private boolean selected_;
  private boolean editable_;
  private int maxLength_;
  private int state_;
  private volatile Object description_;
  private boolean highlighted_;
  private boolean modified_;

  /**
   * Called from Builder.d(). No field is initialised here. d() then assigns every string, every
   * enum, visible_ and border_ unconditionally, so none of those stays null or zero. Other scalars
   * and nested values are copied only when present; otherwise they keep Java's zero or null
   * values.
   */
  private ParagraphStyle(e2.u_2.b_2 builder) {
    super(builder);
  }

  /**
   * Sets the defaults that getters report for unset fields: visible_ starts true,
   * verticalAlignment_ at 5, and every string as empty. Both presence masks stay zero, so the
   * has-methods still return false for these values. The parsing constructor runs this first, so
   * fields absent from the input keep these defaults.
   */
  private ParagraphStyle() {
    visible_ = true;
    border_ = 0;
    name_ = "";
    color_ = 0;
    horizontalAlignment_ = 0;
    verticalAlignment_ = 5;
    wrapMode_ = 0;
    text_ = "";
    hint_ = "";
    tooltip_ = "";
    fontFamily_ = "";
    fontName_ = "";
    styleId_ = "";
    format_ = "";
    placeholder_ = "";
    source_ = "";
    value_ = "";
    itemType_ = 0;
    key_ = "";
    groupName_ = "";
    prefix_ = "";
    suffix_ = "";
    state_ = 0;
    description_ = "";
  }

  // Reads the fields from the wire; unknown tags and unknown enum values are kept as unknown fields.
  private ParagraphStyle(e2.h_2 input, e2.q_2 extensionRegistry) throws e2.x_2 {
    // Starts from the no-argument defaults, so any field the input never mentions keeps its
    // default value and a clear presence bit.
    this();
    // A null registry is rejected before any input is read, because the nested-value cases pass it
    // on to the Item, Shading and Region parsers.
    if (extensionRegistry == null) {
      throw new NullPointerException();
    }
    // Collects tags this switch does not handle, plus enum numbers the matching enum does not
    // know; the finally block attaches the result to the instance.
    e2.c0_2.b_2 unknownFields = e2.c0_2.C();
    boolean done = false;
    try {
      while (!done) {
        // Each tag is the field number times eight plus a kind code seen in the cases below: 0 for
        // ints, booleans and enums, 1 for doubles, and 2 for strings and nested values. For
        // example, 26 = 3·8 + 2 is field 3 (name_) and 281 = 35·8 + 1 is field 35 (fontSize_).
        // These numbers match the ones t() writes.
        int tag = input.H();
        switch (tag) {
          // A tag of 0 stops the loop; the other way out is e0 returning false in the default
          // case.
          case 0:
            done = true;
            break;
          // Each scalar case sets its presence bit and overwrites the value, so if a field occurs
          // twice in the input, the last occurrence wins.
          case 8:
            bitField0_ |= 1;
            // id_ owns bit 0x1, while revision_ holds bit 0x2 even though it arrives late as field
            // 51 in case 408.
            id_ = input.w();
            break;
          case 16:
            bitField0_ |= 4;
            locked_ = input.o();
            break;
          case 26: {
            // String fields keep the raw bytes here; conversion to a String is left to getName and
            // the other string getters, on first read.
            e2.g_2 bytes = input.p();
            bitField0_ |= 0x100;
            name_ = bytes;
            break;
          }
          case 32:
            bitField0_ |= 8;
            // visible_ defaults to true, so reading false here is the only way parsed input turns
            // it off.
            visible_ = input.o();
            break;
          case 40:
            bitField0_ |= 0x200;
            // order_ is read with I() and written with L0 and sized with P, unlike the other int
            // fields, which use w(), w0 and v. The reader and writer for a field must stay paired
            // for data to come back the same.
            order_ = input.I();
            break;
          case 50: {
            Item.Builder subBuilder = null;
            // If item_ already appeared earlier in this input, the new occurrence is merged into
            // the earlier value through a builder instead of replacing it. Two partial occurrences
            // of field 6 therefore combine.
            if ((bitField0_ & 0x400) != 0) {
              subBuilder = item_.c();
            }
            item_ = (Item) input.y(Item.PARSER, extensionRegistry);
            if (subBuilder != null) {
              subBuilder.mergeFrom(item_);
              item_ = subBuilder.d();
            }
            bitField0_ |= 0x400;
            break;
          }
          case 58: {
            Item.Builder subBuilder = null;
            // linkedItem_ follows the same merge-on-repeat rule as item_, but its presence lives
            // in bitField1_ bit 0x1.
            if ((bitField1_ & 1) != 0) {
              subBuilder = linkedItem_.c();
            }
            linkedItem_ = (Item) input.y(Item.PARSER, extensionRegistry);
            if (subBuilder != null) {
              subBuilder.mergeFrom(linkedItem_);
              linkedItem_ = subBuilder.d();
            }
            bitField1_ |= 1;
            break;
          }
          case 66: {
            Region.Builder subBuilder = null;
            // region_ uses the same rule with bitField1_ bit 0x2.
            if ((bitField1_ & 2) != 0) {
              subBuilder = region_.c();
            }
            region_ = (Region) input.y(Region.PARSER, extensionRegistry);
            if (subBuilder != null) {
              subBuilder.mergeFrom(region_);
              region_ = subBuilder.d();
            }
            bitField1_ |= 2;
            break;
          }
          case 74: {
            e2.g_2 bytes = input.p();
            bitField1_ |= 4;
            source_ = bytes;
            break;
          }
          // rowSpan_ and columnSpan_ are fields 10 and 11 (tags 80 = 10·8 and 88 = 11·8), tracked
          // in the second mask.
          case 80:
            bitField1_ |= 0x20;
            rowSpan_ = input.w();
            break;
          case 88:
            bitField1_ |= 0x40;
            columnSpan_ = input.w();
            break;
          case 96: {
            // A number that Color does not know is not stored. It goes into unknownFields under
            // field 12, and the presence bit stays clear, so getColor and hasColor behave as if
            // the field were never sent. The number is still kept among the unknown fields.
            int rawValue = input.r();
            if (Color.forNumber(rawValue) == null) {
              unknownFields.P(12, rawValue);
              break;
            }
            bitField0_ |= 0x800;
            color_ = rawValue;
            break;
          }
          case 104: {
            int rawValue = input.r();
            // Border numbers follow the same rule and are filed under field 13 when unknown.
            if (Border.forNumber(rawValue) == null) {
              unknownFields.P(13, rawValue);
              break;
            }
            bitField0_ |= 0x10;
            border_ = rawValue;
            break;
          }
          // value_ is field 15 (122 = 15·8 + 2), tracked by bitField1_ bit 0x8.
          case 122: {
            e2.g_2 bytes = input.p();
            bitField1_ |= 8;
            value_ = bytes;
            break;
          }
          case 128:
            bitField1_ |= 0x80;
            merged_ = input.o();
            break;
          case 138: {
            e2.g_2 bytes = input.p();
            bitField0_ |= 0x8000;
            text_ = bytes;
            break;
          }
          case 146: {
            e2.g_2 bytes = input.p();
            bitField0_ |= 0x10000;
            hint_ = bytes;
            break;
          }
          case 154: {
            Shading.Builder subBuilder = null;
            // A repeated field 19 merges into the shading_ read earlier, exactly as item_ does.
            if ((bitField0_ & 0x40000) != 0) {
              subBuilder = shading_.c();
            }
            shading_ = (Shading) input.y(Shading.PARSER, extensionRegistry);
            if (subBuilder != null) {
              subBuilder.mergeFrom(shading_);
              shading_ = subBuilder.d();
            }
            bitField0_ |= 0x40000;
            break;
          }
          // tooltip_ is field 20 and comes after shading_ (field 19) in tag order, yet its bit
          // 0x20000 sits below shading_'s 0x40000, because bits follow declaration order.
          case 162: {
            e2.g_2 bytes = input.p();
            bitField0_ |= 0x20000;
            tooltip_ = bytes;
            break;
          }
          case 168:
            bitField0_ |= 0x80000;
            readOnly_ = input.o();
            break;
          case 176:
            bitField0_ |= 0x400000;
            width_ = input.w();
            break;
          case 184:
            bitField0_ |= 0x800000;
            height_ = input.w();
            break;
          case 192: {
            int rawValue = input.r();
            // Item.Type numbers are checked the same way and filed under field 24 when Item.Type
            // has no constant for them.
            if (Item.Type.forNumber(rawValue) == null) {
              unknownFields.P(24, rawValue);
              break;
            }
            bitField1_ |= 0x10;
            itemType_ = rawValue;
            break;
          }
          case 208: {
            int rawValue = input.r();
            // Horizontal alignment here and vertical alignment in case 240 share the Alignment
            // enum. An unknown number is filed under the field's own number, 26 or 30.
            if (Alignment.forNumber(rawValue) == null) {
              unknownFields.P(26, rawValue);
              break;
            }
            bitField0_ |= 0x1000;
            horizontalAlignment_ = rawValue;
            break;
          }
          case 216: {
            int rawValue = input.r();
            // WrapMode numbers go under field 27 when unrecognised.
            if (WrapMode.forNumber(rawValue) == null) {
              unknownFields.P(27, rawValue);
              break;
            }
            bitField0_ |= 0x4000;
            wrapMode_ = rawValue;
            break;
          }
          case 226: {
            e2.g_2 bytes = input.p();
            bitField0_ |= 0x1000000;
            fontFamily_ = bytes;
            break;
          }
          case 234: {
            e2.g_2 bytes = input.p();
            bitField0_ |= 0x2000000;
            fontName_ = bytes;
            break;
          }
          case 240: {
            int rawValue = input.r();
            if (Alignment.forNumber(rawValue) == null) {
              unknownFields.P(30, rawValue);
              break;
            }
            bitField0_ |= 0x2000;
            verticalAlignment_ = rawValue;
            break;
          }
          case 250: {
            e2.g_2 bytes = input.p();
            bitField0_ |= 0x4000000;
            styleId_ = bytes;
            break;
          }
          case 256:
            bitField0_ |= 0x8000000;
            required_ = input.o();
            break;
          case 266: {
            e2.g_2 bytes = input.p();
            bitField0_ |= 0x10000000;
            format_ = bytes;
            break;
          }
          case 272:
            bitField0_ |= 0x20;
            bold_ = input.o();
            break;
          // fontSize_ is field 35 with kind code 1 (281 = 35·8 + 1). Presence is tracked by bit
          // 0x80 alone, so an explicit 0.0 still reports hasFontSize() as true.
          case 281:
            bitField0_ |= 0x80;
            fontSize_ = input.q();
            break;
          case 296:
            bitField0_ |= 0x40;
            italic_ = input.o();
            break;
          case 306: {
            e2.g_2 bytes = input.p();
            bitField0_ |= 0x20000000;
            placeholder_ = bytes;
            break;
          }
          case 312:
            bitField0_ |= 0x100000;
            underline_ = input.o();
            break;
          case 320:
            bitField0_ |= 0x200000;
            strikethrough_ = input.o();
            break;
          case 330: {
            e2.g_2 bytes = input.p();
            bitField1_ |= 0x400;
            groupName_ = bytes;
            break;
          }
          // lineSpacing_ is the other double, field 42 (337 = 42·8 + 1), tracked in bitField1_ bit
          // 0x800.
          case 337:
            bitField1_ |= 0x800;
            lineSpacing_ = input.q();
            break;
          case 346: {
            e2.g_2 bytes = input.p();
            bitField1_ |= 0x1000;
            prefix_ = bytes;
            break;
          }
          case 354: {
            e2.g_2 bytes = input.p();
            bitField1_ |= 0x2000;
            suffix_ = bytes;
            break;
          }
          case 360:
            bitField1_ |= 0x100;
            hidden_ = input.o();
            break;
          case 368:
            bitField1_ |= 0x4000;
            selected_ = input.o();
            break;
          case 376:
            bitField1_ |= 0x8000;
            editable_ = input.o();
            break;
          case 384:
            bitField1_ |= 0x10000;
            maxLength_ = input.w();
            break;
          case 392: {
            int rawValue = input.r();
            // State numbers are checked against Task.State and filed under field 49 when unknown.
            if (Task.State.forNumber(rawValue) == null) {
              unknownFields.P(49, rawValue);
              break;
            }
            bitField1_ |= 0x20000;
            state_ = rawValue;
            break;
          }
          case 400:
            bitField0_ |= 0x40000000;
            multiline_ = input.o();
            break;
          // revision_ is field 51 (408 = 51·8), but it is stored at bit 0x2 of the first mask.
          case 408:
            bitField0_ |= 2;
            revision_ = input.w();
            break;
          case 418: {
            e2.g_2 bytes = input.p();
            bitField1_ |= 0x200;
            key_ = bytes;
            break;
          }
          case 424:
            // autoSize_ uses the top bit 0x80000000, which is Integer.MIN_VALUE as an int; the
            // has-check compares with != 0, so the negative value still counts as set.
            bitField0_ |= 0x80000000;
            autoSize_ = input.o();
            break;
          case 434: {
            e2.g_2 bytes = input.p();
            bitField1_ |= 0x40000;
            description_ = bytes;
            break;
          }
          case 440:
            bitField1_ |= 0x80000;
            highlighted_ = input.o();
            break;
          case 448:
            bitField1_ |= 0x100000;
            modified_ = input.o();
            break;
          default:
            // Any other tag is passed to e0 together with unknownFields and the registry. When e0
            // returns false, the loop stops just as it does for tag 0.
            if (!e0(input, unknownFields, extensionRegistry, tag)) {
              done = true;
            }
            break;
        }
      }
    } catch (e2.x_2 e) {
      // An e2.x_2 failure is rethrown after k(this) is applied, handing over this partly filled
      // instance. Builder.H later calls e.a() on the caught exception and merges what it returns.
      throw e.k(this);
    } catch (e2.b0_2 e) {
      // An e2.b0_2 failure is first turned into an exception by a(), then goes through the same
      // k(this) step.
      throw e.a().k(this);
    } catch (IOException e) {
      // Plain I/O errors are wrapped in a new e2.x_2, so every failure leaves the constructor as
      // that one type.
      throw new e2.x_2(e).k(this);
    } finally {
      // Runs on success and on failure alike, so even a partly read instance gets the unknown
      // fields collected so far before Y() is called.
      this.i = unknownFields.a();
      Y();
    }
  }

  public static ParagraphStyle getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  /**
   * The descriptor comes from Pbbox; hashCode mixes its hash into the starting value for every
   * instance.
   */
  public static final e2.k_2.b_2 getDescriptor() {
    return Pbbox.paragraphStyleDescriptor();
  }

  /**
   * Because c() on the default instance returns a bare Builder, this yields a builder holding only
   * the field initialiser defaults and no presence bits.
   */
  public static Builder newBuilder() {
    return DEFAULT_INSTANCE.c();
  }

  /**
   * Starts from an empty builder, then copies over the prototype's present fields and its unknown
   * fields.
   */
  public static Builder newBuilder(ParagraphStyle prototype) {
    return DEFAULT_INSTANCE.c().mergeFrom(prototype);
  }

  @Override
  protected e2.u_2.f_2 V() {
    // Field accessor table from Pbbox, bound to this class and its Builder; the builder's Z()
    // returns the same table.
    return Pbbox.paragraphStyleFieldAccessorTable().d(ParagraphStyle.class, Builder.class);
  }

  @Override
  public e2.O_2 v() {
    return PARSER;
  }

  @Override
  public ParagraphStyle k() {
    return DEFAULT_INSTANCE;
  }

  @Override
  public Builder p() {
    return newBuilder();
  }

  @Override
  protected Builder b0(e2.u_2.c_2 parent) {
    return new Builder(parent);
  }

  /**
   * The default instance has nothing to copy, so it gets a fresh Builder. Any other instance is
   * merged into a new builder, which starts out holding its present fields.
   */
  @Override
  public Builder c() {
    return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
  }

  @Override
  public final e2.c0_2 n() {
    // Returns i, which the parsing constructor fills with the collected unknown fields in its
    // finally block.
    return i;
  }

  @Override
  public final boolean w() {
    // No field of this type is checked here. The first call stores 1 in the cache, and each call
    // answers true.
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized == 1) {
      return true;
    }
    if (isInitialized == 0) {
      return false;
    }
    memoizedIsInitialized = 1;
    return true;
  }

  /**
   * Each has-method tests one presence bit. Each plain getter returns the stored value even when
   * the bit is clear, and that value is then the construction default; for example, getVisible()
   * is true on an empty instance.
   */
  public boolean hasId() {
    return (bitField0_ & 1) != 0;
  }

  public int getId() {
    return id_;
  }

  public boolean hasRevision() {
    return (bitField0_ & 2) != 0;
  }

  public int getRevision() {
    return revision_;
  }

  public boolean hasLocked() {
    return (bitField0_ & 4) != 0;
  }

  public boolean getLocked() {
    return locked_;
  }

  public boolean hasVisible() {
    return (bitField0_ & 8) != 0;
  }

  public boolean getVisible() {
    return visible_;
  }

  public boolean hasBorder() {
    return (bitField0_ & 0x10) != 0;
  }

  /**
   * Maps the stored number back to a Border; a number with no constant falls back to Border.NONE,
   * so the result is never null.
   */
  public Border getBorder() {
    Border result = Border.forNumber(border_);
    return result == null ? Border.NONE : result;
  }

  public boolean hasBold() {
    return (bitField0_ & 0x20) != 0;
  }

  public boolean getBold() {
    return bold_;
  }

  public boolean hasItalic() {
    return (bitField0_ & 0x40) != 0;
  }

  public boolean getItalic() {
    return italic_;
  }

  public boolean hasFontSize() {
    return (bitField0_ & 0x80) != 0;
  }

  public double getFontSize() {
    return fontSize_;
  }

  public boolean hasName() {
    return (bitField0_ & 0x100) != 0;
  }

  /**
   * A stored String is returned directly. For stored bytes, a String is built with bytes.U() and
   * written back into name_ only when bytes.G() returns true, so later calls skip the conversion;
   * when G() is false, each call converts again. Every string getter below repeats this pattern on
   * its own field.
   */
  public String getName() {
    Object ref = name_;
    if (ref instanceof String) {
      return (String) ref;
    }
    e2.g_2 bytes = (e2.g_2) ref;
    String s = bytes.U();
    if (bytes.G()) {
      name_ = s;
    }
    return s;
  }

  public boolean hasOrder() {
    return (bitField0_ & 0x200) != 0;
  }

  public int getOrder() {
    return order_;
  }

  public boolean hasItem() {
    return (bitField0_ & 0x400) != 0;
  }

  /**
   * A null reference means the value was never given; the Item default instance is returned
   * instead, so the has-method, not a null check, tells whether the field was set.
   */
  public Item getItem() {
    Item item = item_;
    return item == null ? Item.getDefaultInstance() : item;
  }

  public boolean hasColor() {
    return (bitField0_ & 0x800) != 0;
  }

  /**
   * Unrecognised numbers fall back to Color.WHITE.
   */
  public Color getColor() {
    Color result = Color.forNumber(color_);
    return result == null ? Color.WHITE : result;
  }

  public boolean hasHorizontalAlignment() {
    return (bitField0_ & 0x1000) != 0;
  }

  /**
   * Horizontal alignment falls back to Alignment.NO_ALIGN when the stored number has no constant.
   */
  public Alignment getHorizontalAlignment() {
    Alignment result = Alignment.forNumber(horizontalAlignment_);
    return result == null ? Alignment.NO_ALIGN : result;
  }

  public boolean hasVerticalAlignment() {
    return (bitField0_ & 0x2000) != 0;
  }

  /**
   * Vertical alignment reads the same Alignment enum but falls back to Alignment.MIDDLE instead.
   */
  public Alignment getVerticalAlignment() {
    Alignment result = Alignment.forNumber(verticalAlignment_);
    return result == null ? Alignment.MIDDLE : result;
  }

  public boolean hasWrapMode() {
    return (bitField0_ & 0x4000) != 0;
  }

  /**
   * Falls back to WrapMode.WRAP_TEXT for a number WrapMode does not know.
   */
  public WrapMode getWrapMode() {
    WrapMode result = WrapMode.forNumber(wrapMode_);
    return result == null ? WrapMode.WRAP_TEXT : result;
  }

  public boolean hasText() {
    return (bitField0_ & 0x8000) != 0;
  }

  public String getText() {
    Object ref = text_;
    if (ref instanceof String) {
      return (String) ref;
    }
    e2.g_2 bytes = (e2.g_2) ref;
    String s = bytes.U();
    if (bytes.G()) {
      text_ = s;
    }
    return s;
  }

  public boolean hasHint() {
    return (bitField0_ & 0x10000) != 0;
  }

  public String getHint() {
    Object ref = hint_;
    if (ref instanceof String) {
      return (String) ref;
    }
    e2.g_2 bytes = (e2.g_2) ref;
    String s = bytes.U();
    if (bytes.G()) {
      hint_ = s;
    }
    return s;
  }

  public boolean hasTooltip() {
    return (bitField0_ & 0x20000) != 0;
  }

  public String getTooltip() {
    Object ref = tooltip_;
    if (ref instanceof String) {
      return (String) ref;
    }
    e2.g_2 bytes = (e2.g_2) ref;
    String s = bytes.U();
    if (bytes.G()) {
      tooltip_ = s;
    }
    return s;
  }

  public boolean hasShading() {
    return (bitField0_ & 0x40000) != 0;
  }

  /**
   * Same null-to-default rule as getItem, using the Shading default instance.
   */
  public Shading getShading() {
    Shading shading = shading_;
    return shading == null ? Shading.getDefaultInstance() : shading;
  }

  public boolean hasReadOnly() {
    return (bitField0_ & 0x80000) != 0;
  }

  public boolean getReadOnly() {
    return readOnly_;
  }

  public boolean hasUnderline() {
    return (bitField0_ & 0x100000) != 0;
  }

  public boolean getUnderline() {
    return underline_;
  }

  public boolean hasStrikethrough() {
    return (bitField0_ & 0x200000) != 0;
  }

  public boolean getStrikethrough() {
    return strikethrough_;
  }

  public boolean hasWidth() {
    return (bitField0_ & 0x400000) != 0;
  }

  public int getWidth() {
    return width_;
  }

  public boolean hasHeight() {
    return (bitField0_ & 0x800000) != 0;
  }

  public int getHeight() {
    return height_;
  }

  public boolean hasFontFamily() {
    return (bitField0_ & 0x1000000) != 0;
  }

  public String getFontFamily() {
    Object ref = fontFamily_;
    if (ref instanceof String) {
      return (String) ref;
    }
    e2.g_2 bytes = (e2.g_2) ref;
    String s = bytes.U();
    if (bytes.G()) {
      fontFamily_ = s;
    }
    return s;
  }

  public boolean hasFontName() {
    return (bitField0_ & 0x2000000) != 0;
  }

  public String getFontName() {
    Object ref = fontName_;
    if (ref instanceof String) {
      return (String) ref;
    }
    e2.g_2 bytes = (e2.g_2) ref;
    String s = bytes.U();
    if (bytes.G()) {
      fontName_ = s;
    }
    return s;
  }

  public boolean hasStyleId() {
    return (bitField0_ & 0x4000000) != 0;
  }

  public String getStyleId() {
    Object ref = styleId_;
    if (ref instanceof String) {
      return (String) ref;
    }
    e2.g_2 bytes = (e2.g_2) ref;
    String s = bytes.U();
    if (bytes.G()) {
      styleId_ = s;
    }
    return s;
  }

  public boolean hasRequired() {
    return (bitField0_ & 0x8000000) != 0;
  }

  public boolean getRequired() {
    return required_;
  }

  public boolean hasFormat() {
    return (bitField0_ & 0x10000000) != 0;
  }

  public String getFormat() {
    Object ref = format_;
    if (ref instanceof String) {
      return (String) ref;
    }
    e2.g_2 bytes = (e2.g_2) ref;
    String s = bytes.U();
    if (bytes.G()) {
      format_ = s;
    }
    return s;
  }

  public boolean hasPlaceholder() {
    return (bitField0_ & 0x20000000) != 0;
  }

  public String getPlaceholder() {
    Object ref = placeholder_;
    if (ref instanceof String) {
      return (String) ref;
    }
    e2.g_2 bytes = (e2.g_2) ref;
    String s = bytes.U();
    if (bytes.G()) {
      placeholder_ = s;
    }
    return s;
  }

  public boolean hasMultiline() {
    return (bitField0_ & 0x40000000) != 0;
  }

  public boolean getMultiline() {
    return multiline_;
  }

  /**
   * Tests the sign bit of bitField0_; comparing with != 0 rather than > 0 is what makes this bit
   * usable.
   */
  public boolean hasAutoSize() {
    return (bitField0_ & 0x80000000) != 0;
  }

  public boolean getAutoSize() {
    return autoSize_;
  }

  /**
   * Presence for the second group of fields is read from bitField1_, whose bits start again at
   * 0x1.
   */
  public boolean hasLinkedItem() {
    return (bitField1_ & 1) != 0;
  }

  public Item getLinkedItem() {
    Item item = linkedItem_;
    return item == null ? Item.getDefaultInstance() : item;
  }

  public boolean hasRegion() {
    return (bitField1_ & 2) != 0;
  }

  /**
   * Same null-to-default rule as getItem, using the Region default instance.
   */
  public Region getRegion() {
    Region region = region_;
    return region == null ? Region.getDefaultInstance() : region;
  }

  public boolean hasSource() {
    return (bitField1_ & 4) != 0;
  }

  /**
   * Same lazy conversion and caching as getName, applied to source_.
   */
  public String getSource() {
    Object ref = source_;
    if (ref instanceof String) {
      return (String) ref;
    }
    e2.g_2 bytes = (e2.g_2) ref;
    String s = bytes.U();
    if (bytes.G()) {
      source_ = s;
    }
    return s;
  }

  public boolean hasValue() {
    return (bitField1_ & 8) != 0;
  }

  public String getValue() {
    Object ref = value_;
    if (ref instanceof String) {
      return (String) ref;
    }
    e2.g_2 bytes = (e2.g_2) ref;
    String s = bytes.U();
    if (bytes.G()) {
      value_ = s;
    }
    return s;
  }

  public boolean hasItemType() {
    return (bitField1_ & 0x10) != 0;
  }

  /**
   * Falls back to Item.Type.TEXT when the stored number is unknown to Item.Type.
   */
  public Item.Type getItemType() {
    Item.Type result = Item.Type.forNumber(itemType_);
    return result == null ? Item.Type.TEXT : result;
  }

  public boolean hasRowSpan() {
    return (bitField1_ & 0x20) != 0;
  }

  public int getRowSpan() {
    return rowSpan_;
  }

  public boolean hasColumnSpan() {
    return (bitField1_ & 0x40) != 0;
  }

  public int getColumnSpan() {
    return columnSpan_;
  }

  public boolean hasMerged() {
    return (bitField1_ & 0x80) != 0;
  }

  public boolean getMerged() {
    return merged_;
  }

  public boolean hasHidden() {
    return (bitField1_ & 0x100) != 0;
  }

  public boolean getHidden() {
    return hidden_;
  }

  public boolean hasKey() {
    return (bitField1_ & 0x200) != 0;
  }

  public String getKey() {
    Object ref = key_;
    if (ref instanceof String) {
      return (String) ref;
    }
    e2.g_2 bytes = (e2.g_2) ref;
    String s = bytes.U();
    if (bytes.G()) {
      key_ = s;
    }
    return s;
  }

  public boolean hasGroupName() {
    return (bitField1_ & 0x400) != 0;
  }

  public String getGroupName() {
    Object ref = groupName_;
    if (ref instanceof String) {
      return (String) ref;
    }
    e2.g_2 bytes = (e2.g_2) ref;
    String s = bytes.U();
    if (bytes.G()) {
      groupName_ = s;
    }
    return s;
  }

  public boolean hasLineSpacing() {
    return (bitField1_ & 0x800) != 0;
  }

  public double getLineSpacing() {
    return lineSpacing_;
  }

  public boolean hasPrefix() {
    return (bitField1_ & 0x1000) != 0;
  }

  public String getPrefix() {
    Object ref = prefix_;
    if (ref instanceof String) {
      return (String) ref;
    }
    e2.g_2 bytes = (e2.g_2) ref;
    String s = bytes.U();
    if (bytes.G()) {
      prefix_ = s;
    }
    return s;
  }

  public boolean hasSuffix() {
    return (bitField1_ & 0x2000) != 0;
  }

  public String getSuffix() {
    Object ref = suffix_;
    if (ref instanceof String) {
      return (String) ref;
    }
    e2.g_2 bytes = (e2.g_2) ref;
    String s = bytes.U();
    if (bytes.G()) {
      suffix_ = s;
    }
    return s;
  }

  public boolean hasSelected() {
    return (bitField1_ & 0x4000) != 0;
  }

  public boolean getSelected() {
    return selected_;
  }

  public boolean hasEditable() {
    return (bitField1_ & 0x8000) != 0;
  }

  public boolean getEditable() {
    return editable_;
  }

  public boolean hasMaxLength() {
    return (bitField1_ & 0x10000) != 0;
  }

  public int getMaxLength() {
    return maxLength_;
  }

  public boolean hasState() {
    return (bitField1_ & 0x20000) != 0;
  }

  /**
   * Falls back to Task.State.IN_PROGRESS for an unrecognised number.
   */
  public Task.State getState() {
    Task.State result = Task.State.forNumber(state_);
    return result == null ? Task.State.IN_PROGRESS : result;
  }

  public boolean hasDescription() {
    return (bitField1_ & 0x40000) != 0;
  }

  public String getDescription() {
    Object ref = description_;
    if (ref instanceof String) {
      return (String) ref;
    }
    e2.g_2 bytes = (e2.g_2) ref;
    String s = bytes.U();
    if (bytes.G()) {
      description_ = s;
    }
    return s;
  }

  public boolean hasHighlighted() {
    return (bitField1_ & 0x80000) != 0;
  }

  public boolean getHighlighted() {
    return highlighted_;
  }

  public boolean hasModified() {
    return (bitField1_ & 0x100000) != 0;
  }

  public boolean getModified() {
    return modified_;
  }

  @Override
  public boolean equals(Object obj) {
    // An instance always equals itself, so the field walk is skipped.
    if (obj == this) {
      return true;
    }
    // Other types are left to the inherited equality.
    if (!(obj instanceof ParagraphStyle)) {
      return super.equals(obj);
    }
    ParagraphStyle other = (ParagraphStyle) obj;
    // For each field, presence must match first, and values are compared only when both sides have
    // the field. Two instances that both lack a field are equal on it whatever they store there.
    if (hasId() != other.hasId()) {
      return false;
    }
    if (hasId() && getId() != other.getId()) {
      return false;
    }
    if (hasRevision() != other.hasRevision()) {
      return false;
    }
    if (hasRevision() && getRevision() != other.getRevision()) {
      return false;
    }
    if (hasLocked() != other.hasLocked()) {
      return false;
    }
    if (hasLocked() && getLocked() != other.getLocked()) {
      return false;
    }
    if (hasVisible() != other.hasVisible()) {
      return false;
    }
    if (hasVisible() && getVisible() != other.getVisible()) {
      return false;
    }
    if (hasBorder() != other.hasBorder()) {
      return false;
    }
    // Enums compare raw stored numbers rather than the mapped constants, matching how hashCode
    // mixes them.
    if (hasBorder() && border_ != other.border_) {
      return false;
    }
    if (hasBold() != other.hasBold()) {
      return false;
    }
    if (hasBold() && getBold() != other.getBold()) {
      return false;
    }
    if (hasItalic() != other.hasItalic()) {
      return false;
    }
    if (hasItalic() && getItalic() != other.getItalic()) {
      return false;
    }
    if (hasFontSize() != other.hasFontSize()) {
      return false;
    }
    // Doubles compare bit patterns through Double.doubleToLongBits, so NaN equals NaN, while 0.0
    // and -0.0 are unequal.
    if (hasFontSize() && Double.doubleToLongBits(getFontSize()) != Double.doubleToLongBits(other.getFontSize())) {
      return false;
    }
    if (hasName() != other.hasName()) {
      return false;
    }
    // Strings compare through the getters, so a side still holding bytes is turned into a String,
    // and possibly cached, before the comparison.
    if (hasName() && !getName().equals(other.getName())) {
      return false;
    }
    if (hasOrder() != other.hasOrder()) {
      return false;
    }
    if (hasOrder() && getOrder() != other.getOrder()) {
      return false;
    }
    if (hasItem() != other.hasItem()) {
      return false;
    }
    // Nested values compare through their own equals; the getters supply the default instance in
    // place of null.
    if (hasItem() && !getItem().equals(other.getItem())) {
      return false;
    }
    if (hasColor() != other.hasColor()) {
      return false;
    }
    if (hasColor() && color_ != other.color_) {
      return false;
    }
    if (hasHorizontalAlignment() != other.hasHorizontalAlignment()) {
      return false;
    }
    if (hasHorizontalAlignment() && horizontalAlignment_ != other.horizontalAlignment_) {
      return false;
    }
    if (hasVerticalAlignment() != other.hasVerticalAlignment()) {
      return false;
    }
    if (hasVerticalAlignment() && verticalAlignment_ != other.verticalAlignment_) {
      return false;
    }
    if (hasWrapMode() != other.hasWrapMode()) {
      return false;
    }
    if (hasWrapMode() && wrapMode_ != other.wrapMode_) {
      return false;
    }
    if (hasText() != other.hasText()) {
      return false;
    }
    if (hasText() && !getText().equals(other.getText())) {
      return false;
    }
    if (hasHint() != other.hasHint()) {
      return false;
    }
    if (hasHint() && !getHint().equals(other.getHint())) {
      return false;
    }
    if (hasTooltip() != other.hasTooltip()) {
      return false;
    }
    if (hasTooltip() && !getTooltip().equals(other.getTooltip())) {
      return false;
    }
    if (hasShading() != other.hasShading()) {
      return false;
    }
    if (hasShading() && !getShading().equals(other.getShading())) {
      return false;
    }
    if (hasReadOnly() != other.hasReadOnly()) {
      return false;
    }
    if (hasReadOnly() && getReadOnly() != other.getReadOnly()) {
      return false;
    }
    if (hasUnderline() != other.hasUnderline()) {
      return false;
    }
    if (hasUnderline() && getUnderline() != other.getUnderline()) {
      return false;
    }
    if (hasStrikethrough() != other.hasStrikethrough()) {
      return false;
    }
    if (hasStrikethrough() && getStrikethrough() != other.getStrikethrough()) {
      return false;
    }
    if (hasWidth() != other.hasWidth()) {
      return false;
    }
    if (hasWidth() && getWidth() != other.getWidth()) {
      return false;
    }
    if (hasHeight() != other.hasHeight()) {
      return false;
    }
    if (hasHeight() && getHeight() != other.getHeight()) {
      return false;
    }
    if (hasFontFamily() != other.hasFontFamily()) {
      return false;
    }
    if (hasFontFamily() && !getFontFamily().equals(other.getFontFamily())) {
      return false;
    }
    if (hasFontName() != other.hasFontName()) {
      return false;
    }
    if (hasFontName() && !getFontName().equals(other.getFontName())) {
      return false;
    }
    if (hasStyleId() != other.hasStyleId()) {
      return false;
    }
    if (hasStyleId() && !getStyleId().equals(other.getStyleId())) {
      return false;
    }
    if (hasRequired() != other.hasRequired()) {
      return false;
    }
    if (hasRequired() && getRequired() != other.getRequired()) {
      return false;
    }
    if (hasFormat() != other.hasFormat()) {
      return false;
    }
    if (hasFormat() && !getFormat().equals(other.getFormat())) {
      return false;
    }
    if (hasPlaceholder() != other.hasPlaceholder()) {
      return false;
    }
    if (hasPlaceholder() && !getPlaceholder().equals(other.getPlaceholder())) {
      return false;
    }
    if (hasMultiline() != other.hasMultiline()) {
      return false;
    }
    if (hasMultiline() && getMultiline() != other.getMultiline()) {
      return false;
    }
    if (hasAutoSize() != other.hasAutoSize()) {
      return false;
    }
    if (hasAutoSize() && getAutoSize() != other.getAutoSize()) {
      return false;
    }
    if (hasLinkedItem() != other.hasLinkedItem()) {
      return false;
    }
    if (hasLinkedItem() && !getLinkedItem().equals(other.getLinkedItem())) {
      return false;
    }
    if (hasRegion() != other.hasRegion()) {
      return false;
    }
    if (hasRegion() && !getRegion().equals(other.getRegion())) {
      return false;
    }
    if (hasSource() != other.hasSource()) {
      return false;
    }
    if (hasSource() && !getSource().equals(other.getSource())) {
      return false;
    }
    if (hasValue() != other.hasValue()) {
      return false;
    }
    if (hasValue() && !getValue().equals(other.getValue())) {
      return false;
    }
    if (hasItemType() != other.hasItemType()) {
      return false;
    }
    if (hasItemType() && itemType_ != other.itemType_) {
      return false;
    }
    if (hasRowSpan() != other.hasRowSpan()) {
      return false;
    }
    if (hasRowSpan() && getRowSpan() != other.getRowSpan()) {
      return false;
    }
    if (hasColumnSpan() != other.hasColumnSpan()) {
      return false;
    }
    if (hasColumnSpan() && getColumnSpan() != other.getColumnSpan()) {
      return false;
    }
    if (hasMerged() != other.hasMerged()) {
      return false;
    }
    if (hasMerged() && getMerged() != other.getMerged()) {
      return false;
    }
    if (hasHidden() != other.hasHidden()) {
      return false;
    }
    if (hasHidden() && getHidden() != other.getHidden()) {
      return false;
    }
    if (hasKey() != other.hasKey()) {
      return false;
    }
    if (hasKey() && !getKey().equals(other.getKey())) {
      return false;
    }
    if (hasGroupName() != other.hasGroupName()) {
      return false;
    }
    if (hasGroupName() && !getGroupName().equals(other.getGroupName())) {
      return false;
    }
    if (hasLineSpacing() != other.hasLineSpacing()) {
      return false;
    }
    // lineSpacing_ uses the same bit-pattern comparison as fontSize_.
    if (hasLineSpacing() && Double.doubleToLongBits(getLineSpacing()) != Double.doubleToLongBits(other.getLineSpacing())) {
      return false;
    }
    if (hasPrefix() != other.hasPrefix()) {
      return false;
    }
    if (hasPrefix() && !getPrefix().equals(other.getPrefix())) {
      return false;
    }
    if (hasSuffix() != other.hasSuffix()) {
      return false;
    }
    if (hasSuffix() && !getSuffix().equals(other.getSuffix())) {
      return false;
    }
    if (hasSelected() != other.hasSelected()) {
      return false;
    }
    if (hasSelected() && getSelected() != other.getSelected()) {
      return false;
    }
    if (hasEditable() != other.hasEditable()) {
      return false;
    }
    if (hasEditable() && getEditable() != other.getEditable()) {
      return false;
    }
    if (hasMaxLength() != other.hasMaxLength()) {
      return false;
    }
    if (hasMaxLength() && getMaxLength() != other.getMaxLength()) {
      return false;
    }
    if (hasState() != other.hasState()) {
      return false;
    }
    // State compares raw numbers like the other enums.
    if (hasState() && state_ != other.state_) {
      return false;
    }
    if (hasDescription() != other.hasDescription()) {
      return false;
    }
    if (hasDescription() && !getDescription().equals(other.getDescription())) {
      return false;
    }
    if (hasHighlighted() != other.hasHighlighted()) {
      return false;
    }
    if (hasHighlighted() && getHighlighted() != other.getHighlighted()) {
      return false;
    }
    if (hasModified() != other.hasModified()) {
      return false;
    }
    if (hasModified() && getModified() != other.getModified()) {
      return false;
    }
    // Unknown fields must match too, so two instances that differ only in data the parser could
    // not place are unequal.
    if (!i.equals(other.i)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // g caches the hash, and 0 means not yet computed, so a hash that happens to come out as
    // exactly 0 is recomputed on every call.
    int memoized = this.g;
    if (memoized != 0) {
      return memoized;
    }
    // Seeded from the descriptor hash. Each present field then applies (hash*37 + fieldNumber)*53
    // + value, using the field numbers t() writes. For example, with only id_ = 7 set and
    // descriptor hash D, the result before the last step is ((779 + D)*37 + 1)*53 + 7. int
    // arithmetic wraps on overflow.
    int hash = 779 + getDescriptor().hashCode();
    if (hasId()) {
      hash = (hash * 37 + 1) * 53 + getId();
    }
    if (hasRevision()) {
      // revision_ mixes in 51, its field number, not its bit position.
      hash = (hash * 37 + 51) * 53 + getRevision();
    }
    if (hasLocked()) {
      // Booleans are reduced to ints by e2.w_2.c before mixing.
      hash = (hash * 37 + 2) * 53 + e2.w_2.c(getLocked());
    }
    if (hasVisible()) {
      hash = (hash * 37 + 4) * 53 + e2.w_2.c(getVisible());
    }
    if (hasBorder()) {
      // Enums mix their raw stored number, consistent with equals.
      hash = (hash * 37 + 13) * 53 + border_;
    }
    if (hasBold()) {
      hash = (hash * 37 + 34) * 53 + e2.w_2.c(getBold());
    }
    if (hasItalic()) {
      hash = (hash * 37 + 37) * 53 + e2.w_2.c(getItalic());
    }
    if (hasFontSize()) {
      // Doubles mix in their long bit pattern after e2.w_2.h, matching the bit-pattern test in
      // equals.
      hash = (hash * 37 + 35) * 53 + e2.w_2.h(Double.doubleToLongBits(getFontSize()));
    }
    if (hasName()) {
      // Strings hash through the getter, which may convert and cache bytes as a side effect.
      hash = (hash * 37 + 3) * 53 + getName().hashCode();
    }
    if (hasOrder()) {
      hash = (hash * 37 + 5) * 53 + getOrder();
    }
    if (hasItem()) {
      hash = (hash * 37 + 6) * 53 + getItem().hashCode();
    }
    if (hasColor()) {
      hash = (hash * 37 + 12) * 53 + color_;
    }
    if (hasHorizontalAlignment()) {
      hash = (hash * 37 + 26) * 53 + horizontalAlignment_;
    }
    if (hasVerticalAlignment()) {
      hash = (hash * 37 + 30) * 53 + verticalAlignment_;
    }
    if (hasWrapMode()) {
      hash = (hash * 37 + 27) * 53 + wrapMode_;
    }
    if (hasText()) {
      hash = (hash * 37 + 17) * 53 + getText().hashCode();
    }
    if (hasHint()) {
      hash = (hash * 37 + 18) * 53 + getHint().hashCode();
    }
    if (hasTooltip()) {
      hash = (hash * 37 + 20) * 53 + getTooltip().hashCode();
    }
    if (hasShading()) {
      hash = (hash * 37 + 19) * 53 + getShading().hashCode();
    }
    if (hasReadOnly()) {
      hash = (hash * 37 + 21) * 53 + e2.w_2.c(getReadOnly());
    }
    if (hasUnderline()) {
      hash = (hash * 37 + 39) * 53 + e2.w_2.c(getUnderline());
    }
    if (hasStrikethrough()) {
      hash = (hash * 37 + 40) * 53 + e2.w_2.c(getStrikethrough());
    }
    if (hasWidth()) {
      hash = (hash * 37 + 22) * 53 + getWidth();
    }
    if (hasHeight()) {
      hash = (hash * 37 + 23) * 53 + getHeight();
    }
    if (hasFontFamily()) {
      hash = (hash * 37 + 28) * 53 + getFontFamily().hashCode();
    }
    if (hasFontName()) {
      hash = (hash * 37 + 29) * 53 + getFontName().hashCode();
    }
    if (hasStyleId()) {
      hash = (hash * 37 + 31) * 53 + getStyleId().hashCode();
    }
    if (hasRequired()) {
      hash = (hash * 37 + 32) * 53 + e2.w_2.c(getRequired());
    }
    if (hasFormat()) {
      hash = (hash * 37 + 33) * 53 + getFormat().hashCode();
    }
    if (hasPlaceholder()) {
      hash = (hash * 37 + 38) * 53 + getPlaceholder().hashCode();
    }
    if (hasMultiline()) {
      hash = (hash * 37 + 50) * 53 + e2.w_2.c(getMultiline());
    }
    if (hasAutoSize()) {
      // autoSize_ mixes with 53, its field number, though its presence is the top bit of
      // bitField0_.
      hash = (hash * 37 + 53) * 53 + e2.w_2.c(getAutoSize());
    }
    if (hasLinkedItem()) {
      hash = (hash * 37 + 7) * 53 + getLinkedItem().hashCode();
    }
    if (hasRegion()) {
      hash = (hash * 37 + 8) * 53 + getRegion().hashCode();
    }
    if (hasSource()) {
      hash = (hash * 37 + 9) * 53 + getSource().hashCode();
    }
    if (hasValue()) {
      hash = (hash * 37 + 15) * 53 + getValue().hashCode();
    }
    if (hasItemType()) {
      hash = (hash * 37 + 24) * 53 + itemType_;
    }
    if (hasRowSpan()) {
      hash = (hash * 37 + 10) * 53 + getRowSpan();
    }
    if (hasColumnSpan()) {
      hash = (hash * 37 + 11) * 53 + getColumnSpan();
    }
    if (hasMerged()) {
      hash = (hash * 37 + 16) * 53 + e2.w_2.c(getMerged());
    }
    if (hasHidden()) {
      hash = (hash * 37 + 45) * 53 + e2.w_2.c(getHidden());
    }
    if (hasKey()) {
      hash = (hash * 37 + 52) * 53 + getKey().hashCode();
    }
    if (hasGroupName()) {
      hash = (hash * 37 + 41) * 53 + getGroupName().hashCode();
    }
    if (hasLineSpacing()) {
      hash = (hash * 37 + 42) * 53 + e2.w_2.h(Double.doubleToLongBits(getLineSpacing()));
    }
    if (hasPrefix()) {
      hash = (hash * 37 + 43) * 53 + getPrefix().hashCode();
    }
    if (hasSuffix()) {
      hash = (hash * 37 + 44) * 53 + getSuffix().hashCode();
    }
    if (hasSelected()) {
      hash = (hash * 37 + 46) * 53 + e2.w_2.c(getSelected());
    }
    if (hasEditable()) {
      hash = (hash * 37 + 47) * 53 + e2.w_2.c(getEditable());
    }
    if (hasMaxLength()) {
      hash = (hash * 37 + 48) * 53 + getMaxLength();
    }
    if (hasState()) {
      hash = (hash * 37 + 49) * 53 + state_;
    }
    if (hasDescription()) {
      hash = (hash * 37 + 54) * 53 + getDescription().hashCode();
    }
    if (hasHighlighted()) {
      hash = (hash * 37 + 55) * 53 + e2.w_2.c(getHighlighted());
    }
    if (hasModified()) {
      hash = (hash * 37 + 56) * 53 + e2.w_2.c(getModified());
    }
    // Unknown fields are mixed in last with factor 29, matching equals, which also compares them.
    hash = hash * 29 + this.i.hashCode();
    this.g = hash;
    return hash;
  }

  @Override
  public int j() {
    // h caches the encoded size, and -1 means not computed. Each present field adds its size under
    // its field number, in the same ascending order t() writes, and unknown fields are added at
    // the end. Presence bits, not values, decide what is counted, so an explicitly set default
    // still adds bytes.
    int size = h;
    if (size != -1) {
      return size;
    }
    size = 0;
    if ((bitField0_ & 1) != 0) {
      size += e2.i_2.v(1, id_);
    }
    if ((bitField0_ & 4) != 0) {
      size += e2.i_2.e(2, locked_);
    }
    if ((bitField0_ & 0x100) != 0) {
      // String fields are passed as stored, either String or bytes, to e2.u_2.M.
      size += e2.u_2.M(3, name_);
    }
    if ((bitField0_ & 8) != 0) {
      size += e2.i_2.e(4, visible_);
    }
    if ((bitField0_ & 0x200) != 0) {
      // order_ is sized with P, paired with the I() reader and the L0 writer, unlike the other int
      // fields, which are sized with v.
      size += e2.i_2.P(5, order_);
    }
    if ((bitField0_ & 0x400) != 0) {
      // Nested values are sized through their getters, so a null reference becomes the default
      // instance.
      size += e2.i_2.E(6, getItem());
    }
    if ((bitField1_ & 1) != 0) {
      size += e2.i_2.E(7, getLinkedItem());
    }
    if ((bitField1_ & 2) != 0) {
      size += e2.i_2.E(8, getRegion());
    }
    if ((bitField1_ & 4) != 0) {
      size += e2.u_2.M(9, source_);
    }
    if ((bitField1_ & 0x20) != 0) {
      size += e2.i_2.v(10, rowSpan_);
    }
    if ((bitField1_ & 0x40) != 0) {
      size += e2.i_2.v(11, columnSpan_);
    }
    if ((bitField0_ & 0x800) != 0) {
      // Enums are sized from the stored number with l.
      size += e2.i_2.l(12, color_);
    }
    if ((bitField0_ & 0x10) != 0) {
      size += e2.i_2.l(13, border_);
    }
    if ((bitField1_ & 8) != 0) {
      size += e2.u_2.M(15, value_);
    }
    if ((bitField1_ & 0x80) != 0) {
      size += e2.i_2.e(16, merged_);
    }
    if ((bitField0_ & 0x8000) != 0) {
      size += e2.u_2.M(17, text_);
    }
    if ((bitField0_ & 0x10000) != 0) {
      size += e2.u_2.M(18, hint_);
    }
    if ((bitField0_ & 0x40000) != 0) {
      size += e2.i_2.E(19, getShading());
    }
    if ((bitField0_ & 0x20000) != 0) {
      size += e2.u_2.M(20, tooltip_);
    }
    if ((bitField0_ & 0x80000) != 0) {
      size += e2.i_2.e(21, readOnly_);
    }
    if ((bitField0_ & 0x400000) != 0) {
      size += e2.i_2.v(22, width_);
    }
    if ((bitField0_ & 0x800000) != 0) {
      size += e2.i_2.v(23, height_);
    }
    if ((bitField1_ & 0x10) != 0) {
      size += e2.i_2.l(24, itemType_);
    }
    if ((bitField0_ & 0x1000) != 0) {
      size += e2.i_2.l(26, horizontalAlignment_);
    }
    if ((bitField0_ & 0x4000) != 0) {
      size += e2.i_2.l(27, wrapMode_);
    }
    if ((bitField0_ & 0x1000000) != 0) {
      size += e2.u_2.M(28, fontFamily_);
    }
    if ((bitField0_ & 0x2000000) != 0) {
      size += e2.u_2.M(29, fontName_);
    }
    if ((bitField0_ & 0x2000) != 0) {
      size += e2.i_2.l(30, verticalAlignment_);
    }
    if ((bitField0_ & 0x4000000) != 0) {
      size += e2.u_2.M(31, styleId_);
    }
    if ((bitField0_ & 0x8000000) != 0) {
      size += e2.i_2.e(32, required_);
    }
    if ((bitField0_ & 0x10000000) != 0) {
      size += e2.u_2.M(33, format_);
    }
    if ((bitField0_ & 0x20) != 0) {
      size += e2.i_2.e(34, bold_);
    }
    if ((bitField0_ & 0x80) != 0) {
      // Doubles at fields 35 and 42 are sized with j.
      size += e2.i_2.j(35, fontSize_);
    }
    if ((bitField0_ & 0x40) != 0) {
      size += e2.i_2.e(37, italic_);
    }
    if ((bitField0_ & 0x20000000) != 0) {
      size += e2.u_2.M(38, placeholder_);
    }
    if ((bitField0_ & 0x100000) != 0) {
      size += e2.i_2.e(39, underline_);
    }
    if ((bitField0_ & 0x200000) != 0) {
      size += e2.i_2.e(40, strikethrough_);
    }
    if ((bitField1_ & 0x400) != 0) {
      size += e2.u_2.M(41, groupName_);
    }
    if ((bitField1_ & 0x800) != 0) {
      size += e2.i_2.j(42, lineSpacing_);
    }
    if ((bitField1_ & 0x1000) != 0) {
      size += e2.u_2.M(43, prefix_);
    }
    if ((bitField1_ & 0x2000) != 0) {
      size += e2.u_2.M(44, suffix_);
    }
    if ((bitField1_ & 0x100) != 0) {
      size += e2.i_2.e(45, hidden_);
    }
    if ((bitField1_ & 0x4000) != 0) {
      size += e2.i_2.e(46, selected_);
    }
    if ((bitField1_ & 0x8000) != 0) {
      size += e2.i_2.e(47, editable_);
    }
    if ((bitField1_ & 0x10000) != 0) {
      size += e2.i_2.v(48, maxLength_);
    }
    if ((bitField1_ & 0x20000) != 0) {
      size += e2.i_2.l(49, state_);
    }
    if ((bitField0_ & 0x40000000) != 0) {
      size += e2.i_2.e(50, multiline_);
    }
    if ((bitField0_ & 2) != 0) {
      // revision_ is counted near the end because its field number is 51, not because of its bit.
      size += e2.i_2.v(51, revision_);
    }
    if ((bitField1_ & 0x200) != 0) {
      size += e2.u_2.M(52, key_);
    }
    if ((bitField0_ & 0x80000000) != 0) {
      size += e2.i_2.e(53, autoSize_);
    }
    if ((bitField1_ & 0x40000) != 0) {
      size += e2.u_2.M(54, description_);
    }
    if ((bitField1_ & 0x80000) != 0) {
      size += e2.i_2.e(55, highlighted_);
    }
    if ((bitField1_ & 0x100000) != 0) {
      size += e2.i_2.e(56, modified_);
    }
    // Unknown fields are included, so data the parser could not place still takes up room in the
    // output.
    size += i.j();
    h = size;
    return size;
  }

  @Override
  public void t(e2.i_2 output) throws IOException {
    // Present fields are written in ascending field-number order, 1 through 56, each under the
    // same number j() used for its size. This differs from presence-bit order: revision_ at bit
    // 0x2 is written near the end as field 51.
    if ((bitField0_ & 1) != 0) {
      output.w0(1, id_);
    }
    if ((bitField0_ & 4) != 0) {
      output.e0(2, locked_);
    }
    if ((bitField0_ & 0x100) != 0) {
      // String fields are handed over as stored, String or bytes, to e2.u_2.i0.
      e2.u_2.i0(output, 3, name_);
    }
    if ((bitField0_ & 8) != 0) {
      output.e0(4, visible_);
    }
    if ((bitField0_ & 0x200) != 0) {
      // order_ is written with L0 to match its I() reader; the other ints use w0.
      output.L0(5, order_);
    }
    if ((bitField0_ & 0x400) != 0) {
      // Nested values go through their getters, so a null reference writes the default instance.
      output.A0(6, getItem());
    }
    if ((bitField1_ & 1) != 0) {
      output.A0(7, getLinkedItem());
    }
    if ((bitField1_ & 2) != 0) {
      output.A0(8, getRegion());
    }
    if ((bitField1_ & 4) != 0) {
      e2.u_2.i0(output, 9, source_);
    }
    if ((bitField1_ & 0x20) != 0) {
      output.w0(10, rowSpan_);
    }
    if ((bitField1_ & 0x40) != 0) {
      output.w0(11, columnSpan_);
    }
    if ((bitField0_ & 0x800) != 0) {
      // Enums are written as their stored numbers with m0.
      output.m0(12, color_);
    }
    if ((bitField0_ & 0x10) != 0) {
      output.m0(13, border_);
    }
    if ((bitField1_ & 8) != 0) {
      e2.u_2.i0(output, 15, value_);
    }
    if ((bitField1_ & 0x80) != 0) {
      output.e0(16, merged_);
    }
    if ((bitField0_ & 0x8000) != 0) {
      e2.u_2.i0(output, 17, text_);
    }
    if ((bitField0_ & 0x10000) != 0) {
      e2.u_2.i0(output, 18, hint_);
    }
    if ((bitField0_ & 0x40000) != 0) {
      output.A0(19, getShading());
    }
    if ((bitField0_ & 0x20000) != 0) {
      e2.u_2.i0(output, 20, tooltip_);
    }
    if ((bitField0_ & 0x80000) != 0) {
      output.e0(21, readOnly_);
    }
    if ((bitField0_ & 0x400000) != 0) {
      output.w0(22, width_);
    }
    if ((bitField0_ & 0x800000) != 0) {
      output.w0(23, height_);
    }
    if ((bitField1_ & 0x10) != 0) {
      output.m0(24, itemType_);
    }
    if ((bitField0_ & 0x1000) != 0) {
      output.m0(26, horizontalAlignment_);
    }
    if ((bitField0_ & 0x4000) != 0) {
      output.m0(27, wrapMode_);
    }
    if ((bitField0_ & 0x1000000) != 0) {
      e2.u_2.i0(output, 28, fontFamily_);
    }
    if ((bitField0_ & 0x2000000) != 0) {
      e2.u_2.i0(output, 29, fontName_);
    }
    if ((bitField0_ & 0x2000) != 0) {
      output.m0(30, verticalAlignment_);
    }
    if ((bitField0_ & 0x4000000) != 0) {
      e2.u_2.i0(output, 31, styleId_);
    }
    if ((bitField0_ & 0x8000000) != 0) {
      output.e0(32, required_);
    }
    if ((bitField0_ & 0x10000000) != 0) {
      e2.u_2.i0(output, 33, format_);
    }
    if ((bitField0_ & 0x20) != 0) {
      output.e0(34, bold_);
    }
    if ((bitField0_ & 0x80) != 0) {
      // Doubles are written with k0 at fields 35 and later 42.
      output.k0(35, fontSize_);
    }
    if ((bitField0_ & 0x40) != 0) {
      output.e0(37, italic_);
    }
    if ((bitField0_ & 0x20000000) != 0) {
      e2.u_2.i0(output, 38, placeholder_);
    }
    if ((bitField0_ & 0x100000) != 0) {
      output.e0(39, underline_);
    }
    if ((bitField0_ & 0x200000) != 0) {
      output.e0(40, strikethrough_);
    }
    if ((bitField1_ & 0x400) != 0) {
      e2.u_2.i0(output, 41, groupName_);
    }
    if ((bitField1_ & 0x800) != 0) {
      output.k0(42, lineSpacing_);
    }
    if ((bitField1_ & 0x1000) != 0) {
      e2.u_2.i0(output, 43, prefix_);
    }
    if ((bitField1_ & 0x2000) != 0) {
      e2.u_2.i0(output, 44, suffix_);
    }
    if ((bitField1_ & 0x100) != 0) {
      output.e0(45, hidden_);
    }
    if ((bitField1_ & 0x4000) != 0) {
      output.e0(46, selected_);
    }
    if ((bitField1_ & 0x8000) != 0) {
      output.e0(47, editable_);
    }
    if ((bitField1_ & 0x10000) != 0) {
      output.w0(48, maxLength_);
    }
    if ((bitField1_ & 0x20000) != 0) {
      output.m0(49, state_);
    }
    if ((bitField0_ & 0x40000000) != 0) {
      output.e0(50, multiline_);
    }
    if ((bitField0_ & 2) != 0) {
      output.w0(51, revision_);
    }
    if ((bitField1_ & 0x200) != 0) {
      e2.u_2.i0(output, 52, key_);
    }
    if ((bitField0_ & 0x80000000) != 0) {
      output.e0(53, autoSize_);
    }
    if ((bitField1_ & 0x40000) != 0) {
      e2.u_2.i0(output, 54, description_);
    }
    if ((bitField1_ & 0x80000) != 0) {
      output.e0(55, highlighted_);
    }
    if ((bitField1_ & 0x100000) != 0) {
      output.e0(56, modified_);
    }
    // Unknown fields held in i are written last, after every known field.
    i.t(output);
  }

  /**
   * Mutable counterpart to the message. Its fields mirror the message's, with the same two
   * presence masks and the same bit layout, and d() copies them into a new ParagraphStyle. Each
   * nested value lives either in its plain field or, once one is created, in an e2.V_2 field
   * builder that then holds it in place of the plain field.
   */
  public static final class Builder extends e2.u_2.b_2 implements e2.K_2 {
    private int bitField0_;
    private int bitField1_;
    private int id_;
    private int revision_;
    private boolean locked_;
    /**
     * Initial values match the message's no-argument constructor: visible_ true,
     * verticalAlignment_ 5, and empty strings. d() copies these even when the field was never set.
     */
    private boolean visible_ = true;
    private int border_ = 0;
    private boolean bold_;
    private boolean italic_;
    private double fontSize_;
    private Object name_ = "";
    private int order_;
    private Item item_;
    /**
     * Once created, this takes over from item_, which is set to null at that point; getItem,
     * mergeItem and d() each check which holder is in use.
     */
    private e2.V_2 itemBuilder_;
    private int color_ = 0;
    private int horizontalAlignment_ = 0;
    private int verticalAlignment_ = 5;
    private int wrapMode_ = 0;
    private Object text_ = "";
    private Object hint_ = "";
    private Object tooltip_ = "";
    private Shading shading_;
    private e2.V_2 shadingBuilder_;
    private boolean readOnly_;
    private boolean underline_;
    private boolean strikethrough_;
    private int width_;
    private int height_;
    private Object fontFamily_ = "";
    private Object fontName_ = "";
    private Object styleId_ = "";
    private boolean required_;
    private Object format_ = "";
    private Object placeholder_ = "";
    private boolean multiline_;
    private boolean autoSize_;
    private Item linkedItem_;
    private e2.V_2 linkedItemBuilder_;
    private Region region_;
    private e2.V_2 regionBuilder_;
    private Object source_ = "";
    private Object value_ = "";
    private int itemType_ = 0;
    private int rowSpan_;
    private int columnSpan_;
    private boolean merged_;
    private boolean hidden_;
    private Object key_ = "";
    private Object groupName_ = "";
    private double lineSpacing_;
    private Object prefix_ = "";
    private Object suffix_ = "";
    private boolean selected_;
    private boolean editable_;
    private int maxLength_;
    private int state_ = 0;
    private Object description_ = "";
    private boolean highlighted_;
    private boolean modified_;

    private Builder() {
      // May create all nested field builders at once, depending on a shared flag.
      maybeForceBuilderInitialization();
    }

    private Builder(e2.u_2.c_2 parent) {
      super(parent);
      maybeForceBuilderInitialization();
    }

    private void maybeForceBuilderInitialization() {
      // When the shared flag e2.u_2.j is true, all four nested field builders are created now
      // rather than on first use.
      if (e2.u_2.j) {
        getItemFieldBuilder();
        getShadingFieldBuilder();
        getLinkedItemFieldBuilder();
        getRegionFieldBuilder();
      }
    }

    /**
     * Created lazily from the current value, or the default instance when item_ is null, together
     * with X() and c0(). item_ is then cleared, so only one holder of the value remains.
     */
    private e2.V_2 getItemFieldBuilder() {
      if (itemBuilder_ == null) {
        itemBuilder_ = new e2.V_2(getItem(), X(), c0());
        item_ = null;
      }
      return itemBuilder_;
    }

    /**
     * Same lazy hand-over for shading_, which is set to null once the field builder exists.
     */
    private e2.V_2 getShadingFieldBuilder() {
      if (shadingBuilder_ == null) {
        shadingBuilder_ = new e2.V_2(getShading(), X(), c0());
        shading_ = null;
      }
      return shadingBuilder_;
    }

    /**
     * Same lazy hand-over for linkedItem_.
     */
    private e2.V_2 getLinkedItemFieldBuilder() {
      if (linkedItemBuilder_ == null) {
        linkedItemBuilder_ = new e2.V_2(getLinkedItem(), X(), c0());
        linkedItem_ = null;
      }
      return linkedItemBuilder_;
    }

    /**
     * Same lazy hand-over for region_.
     */
    private e2.V_2 getRegionFieldBuilder() {
      if (regionBuilder_ == null) {
        regionBuilder_ = new e2.V_2(getRegion(), X(), c0());
        region_ = null;
      }
      return regionBuilder_;
    }

    @Override
    protected e2.u_2.f_2 Z() {
      return Pbbox.paragraphStyleFieldAccessorTable().d(ParagraphStyle.class, Builder.class);
    }

    /**
     * Returns the same Pbbox descriptor that the message's getDescriptor() returns.
     */
    @Override
    public e2.k_2.b_2 g() {
      return Pbbox.paragraphStyleDescriptor();
    }

    @Override
    public ParagraphStyle k() {
      return ParagraphStyle.getDefaultInstance();
    }

    /**
     * Nothing is checked, so any builder state counts as complete.
     */
    @Override
    public final boolean w() {
      return true;
    }

    /**
     * Builds with d(), then checks w() on the result and throws the exception from e2.a_2.a_3.R if
     * the check fails. The message's w() returns true, so this returns the same result d() would.
     */
    @Override
    public ParagraphStyle a() {
      ParagraphStyle result = d();
      if (!result.w()) {
        throw e2.a_2.a_3.R(result);
      }
      return result;
    }

    @Override
    public ParagraphStyle d() {
      // Copies builder state into a new instance. Scalars guarded by a presence bit are copied
      // only when set, while strings, enums, visible_ and border_ are copied every time, so the
      // instance carries the builder's defaults rather than nulls. to0 and to1 collect bits so the
      // instance reports exactly the builder's presence.
      ParagraphStyle result = new ParagraphStyle(this);
      int from0 = this.bitField0_;
      int from1 = this.bitField1_;
      int to0 = 0;
      int to1 = 0;
      // For example, if only setId(7) and setBold(true) were called, from0 is 0x21: id_ and bold_
      // are copied, to0 ends as 0x21, and every string is still copied as empty.
      if ((from0 & 1) != 0) {
        result.id_ = id_;
        to0 |= 1;
      }
      if ((from0 & 2) != 0) {
        result.revision_ = revision_;
        to0 |= 2;
      }
      if ((from0 & 4) != 0) {
        result.locked_ = locked_;
        to0 |= 4;
      }
      if ((from0 & 8) != 0) {
        to0 |= 8;
      }
      // Copied unconditionally so that an unset visible_ still carries the builder's true default
      // into the instance.
      result.visible_ = visible_;
      if ((from0 & 0x10) != 0) {
        to0 |= 0x10;
      }
      result.border_ = border_;
      if ((from0 & 0x20) != 0) {
        result.bold_ = bold_;
        to0 |= 0x20;
      }
      if ((from0 & 0x40) != 0) {
        result.italic_ = italic_;
        to0 |= 0x40;
      }
      if ((from0 & 0x80) != 0) {
        result.fontSize_ = fontSize_;
        to0 |= 0x80;
      }
      if ((from0 & 0x100) != 0) {
        to0 |= 0x100;
      }
      // The string is copied as stored, String or bytes, without conversion.
      result.name_ = name_;
      if ((from0 & 0x200) != 0) {
        result.order_ = order_;
        to0 |= 0x200;
      }
      if ((from0 & 0x400) != 0) {
        // When a field builder exists it holds the current value, so the result is taken from it
        // with b(); otherwise item_ is used as is.
        if (itemBuilder_ == null) {
          result.item_ = item_;
        } else {
          result.item_ = (Item) itemBuilder_.b();
        }
        to0 |= 0x400;
      }
      if ((from0 & 0x800) != 0) {
        to0 |= 0x800;
      }
      result.color_ = color_;
      if ((from0 & 0x1000) != 0) {
        to0 |= 0x1000;
      }
      result.horizontalAlignment_ = horizontalAlignment_;
      if ((from0 & 0x2000) != 0) {
        to0 |= 0x2000;
      }
      result.verticalAlignment_ = verticalAlignment_;
      if ((from0 & 0x4000) != 0) {
        to0 |= 0x4000;
      }
      result.wrapMode_ = wrapMode_;
      if ((from0 & 0x8000) != 0) {
        to0 |= 0x8000;
      }
      result.text_ = text_;
      if ((from0 & 0x10000) != 0) {
        to0 |= 0x10000;
      }
      result.hint_ = hint_;
      if ((from0 & 0x20000) != 0) {
        to0 |= 0x20000;
      }
      result.tooltip_ = tooltip_;
      if ((from0 & 0x40000) != 0) {
        // Same choice between field builder and plain field for shading_.
        if (shadingBuilder_ == null) {
          result.shading_ = shading_;
        } else {
          result.shading_ = (Shading) shadingBuilder_.b();
        }
        to0 |= 0x40000;
      }
      if ((from0 & 0x80000) != 0) {
        result.readOnly_ = readOnly_;
        to0 |= 0x80000;
      }
      if ((from0 & 0x100000) != 0) {
        result.underline_ = underline_;
        to0 |= 0x100000;
      }
      if ((from0 & 0x200000) != 0) {
        result.strikethrough_ = strikethrough_;
        to0 |= 0x200000;
      }
      if ((from0 & 0x400000) != 0) {
        result.width_ = width_;
        to0 |= 0x400000;
      }
      if ((from0 & 0x800000) != 0) {
        result.height_ = height_;
        to0 |= 0x800000;
      }
      if ((from0 & 0x1000000) != 0) {
        to0 |= 0x1000000;
      }
      result.fontFamily_ = fontFamily_;
      if ((from0 & 0x2000000) != 0) {
        to0 |= 0x2000000;
      }
      result.fontName_ = fontName_;
      if ((from0 & 0x4000000) != 0) {
        to0 |= 0x4000000;
      }
      result.styleId_ = styleId_;
      if ((from0 & 0x8000000) != 0) {
        result.required_ = required_;
        to0 |= 0x8000000;
      }
      if ((from0 & 0x10000000) != 0) {
        to0 |= 0x10000000;
      }
      result.format_ = format_;
      if ((from0 & 0x20000000) != 0) {
        to0 |= 0x20000000;
      }
      result.placeholder_ = placeholder_;
      if ((from0 & 0x40000000) != 0) {
        result.multiline_ = multiline_;
        to0 |= 0x40000000;
      }
      if ((from0 & 0x80000000) != 0) {
        result.autoSize_ = autoSize_;
        to0 |= 0x80000000;
      }
      // The second mask is handled the same way, starting again at bit 0x1 for linkedItem_.
      if ((from1 & 1) != 0) {
        if (linkedItemBuilder_ == null) {
          result.linkedItem_ = linkedItem_;
        } else {
          result.linkedItem_ = (Item) linkedItemBuilder_.b();
        }
        to1 |= 1;
      }
      if ((from1 & 2) != 0) {
        if (regionBuilder_ == null) {
          result.region_ = region_;
        } else {
          result.region_ = (Region) regionBuilder_.b();
        }
        to1 |= 2;
      }
      if ((from1 & 4) != 0) {
        to1 |= 4;
      }
      result.source_ = source_;
      if ((from1 & 8) != 0) {
        to1 |= 8;
      }
      result.value_ = value_;
      if ((from1 & 0x10) != 0) {
        to1 |= 0x10;
      }
      // itemType_ is copied unconditionally like the other enums, keeping the builder's default
      // number 0 when unset.
      result.itemType_ = itemType_;
      if ((from1 & 0x20) != 0) {
        result.rowSpan_ = rowSpan_;
        to1 |= 0x20;
      }
      if ((from1 & 0x40) != 0) {
        result.columnSpan_ = columnSpan_;
        to1 |= 0x40;
      }
      if ((from1 & 0x80) != 0) {
        result.merged_ = merged_;
        to1 |= 0x80;
      }
      if ((from1 & 0x100) != 0) {
        result.hidden_ = hidden_;
        to1 |= 0x100;
      }
      if ((from1 & 0x200) != 0) {
        to1 |= 0x200;
      }
      result.key_ = key_;
      if ((from1 & 0x400) != 0) {
        to1 |= 0x400;
      }
      result.groupName_ = groupName_;
      if ((from1 & 0x800) != 0) {
        result.lineSpacing_ = lineSpacing_;
        to1 |= 0x800;
      }
      if ((from1 & 0x1000) != 0) {
        to1 |= 0x1000;
      }
      result.prefix_ = prefix_;
      if ((from1 & 0x2000) != 0) {
        to1 |= 0x2000;
      }
      result.suffix_ = suffix_;
      if ((from1 & 0x4000) != 0) {
        result.selected_ = selected_;
        to1 |= 0x4000;
      }
      if ((from1 & 0x8000) != 0) {
        result.editable_ = editable_;
        to1 |= 0x8000;
      }
      if ((from1 & 0x10000) != 0) {
        result.maxLength_ = maxLength_;
        to1 |= 0x10000;
      }
      if ((from1 & 0x20000) != 0) {
        to1 |= 0x20000;
      }
      result.state_ = state_;
      if ((from1 & 0x40000) != 0) {
        to1 |= 0x40000;
      }
      result.description_ = description_;
      if ((from1 & 0x80000) != 0) {
        result.highlighted_ = highlighted_;
        to1 |= 0x80000;
      }
      if ((from1 & 0x100000) != 0) {
        result.modified_ = modified_;
        to1 |= 0x100000;
      }
      // Presence masks are assigned after every value is in place.
      result.bitField0_ = to0;
      result.bitField1_ = to1;
      e0();
      return result;
    }

    @Override
    public Builder clone() {
      return (Builder) super.U();
    }

    @Override
    public Builder b(e2.k_2.g_2 field, Object value) {
      return (Builder) super.g0(field, value);
    }

    @Override
    public Builder h(e2.k_2.g_2 field, Object value) {
      return (Builder) super.T(field, value);
    }

    @Override
    public final Builder Q(e2.c0_2 unknownFields) {
      return (Builder) super.d0(unknownFields);
    }

    @Override
    public final Builder h0(e2.c0_2 unknownFields) {
      return (Builder) super.h0(unknownFields);
    }

    @Override
    public e2.H_2.a_2 u(e2.c0_2 unknownFields) {
      return h0(unknownFields);
    }

    /**
     * A ParagraphStyle takes the typed field-by-field path; any other value goes to the inherited
     * generic merge.
     */
    @Override
    public Builder B(e2.H_2 other) {
      if (other instanceof ParagraphStyle) {
        return mergeFrom((ParagraphStyle) other);
      }
      super.B(other);
      return this;
    }

    /**
     * Overlays the other instance's present fields onto this builder; absent fields leave the
     * builder untouched, so merging an instance with nothing set changes nothing. Scalars and
     * enums go through the setters, which set presence bits and call f0(), while nested values are
     * merged rather than replaced.
     */
    public Builder mergeFrom(ParagraphStyle other) {
      // The default instance has no present fields, so the whole pass, including the unknown-field
      // merge, is skipped.
      if (other == ParagraphStyle.getDefaultInstance()) {
        return this;
      }
      if (other.hasId()) {
        setId(other.getId());
      }
      if (other.hasRevision()) {
        setRevision(other.getRevision());
      }
      if (other.hasLocked()) {
        setLocked(other.getLocked());
      }
      if (other.hasVisible()) {
        setVisible(other.getVisible());
      }
      if (other.hasBorder()) {
        // The mapped constant is re-encoded by setBorder; getBorder never returns null, so
        // setBorder's null check is not reached from here.
        setBorder(other.getBorder());
      }
      if (other.hasBold()) {
        setBold(other.getBold());
      }
      if (other.hasItalic()) {
        setItalic(other.getItalic());
      }
      if (other.hasFontSize()) {
        setFontSize(other.getFontSize());
      }
      if (other.hasName()) {
        // Strings are copied as the raw stored object, String or bytes, without conversion, then
        // f0() is called as the setters do.
        bitField0_ |= 0x100;
        name_ = other.name_;
        f0();
      }
      if (other.hasOrder()) {
        setOrder(other.getOrder());
      }
      if (other.hasItem()) {
        // Nested values go through mergeItem, so a value already present in this builder is
        // combined with the incoming one rather than overwritten.
        mergeItem(other.getItem());
      }
      if (other.hasColor()) {
        setColor(other.getColor());
      }
      if (other.hasHorizontalAlignment()) {
        setHorizontalAlignment(other.getHorizontalAlignment());
      }
      if (other.hasVerticalAlignment()) {
        setVerticalAlignment(other.getVerticalAlignment());
      }
      if (other.hasWrapMode()) {
        setWrapMode(other.getWrapMode());
      }
      if (other.hasText()) {
        bitField0_ |= 0x8000;
        text_ = other.text_;
        f0();
      }
      if (other.hasHint()) {
        bitField0_ |= 0x10000;
        hint_ = other.hint_;
        f0();
      }
      if (other.hasTooltip()) {
        bitField0_ |= 0x20000;
        tooltip_ = other.tooltip_;
        f0();
      }
      if (other.hasShading()) {
        mergeShading(other.getShading());
      }
      if (other.hasReadOnly()) {
        setReadOnly(other.getReadOnly());
      }
      if (other.hasUnderline()) {
        setUnderline(other.getUnderline());
      }
      if (other.hasStrikethrough()) {
        setStrikethrough(other.getStrikethrough());
      }
      if (other.hasWidth()) {
        setWidth(other.getWidth());
      }
      if (other.hasHeight()) {
        setHeight(other.getHeight());
      }
      if (other.hasFontFamily()) {
        bitField0_ |= 0x1000000;
        fontFamily_ = other.fontFamily_;
        f0();
      }
      if (other.hasFontName()) {
        bitField0_ |= 0x2000000;
        fontName_ = other.fontName_;
        f0();
      }
      if (other.hasStyleId()) {
        bitField0_ |= 0x4000000;
        styleId_ = other.styleId_;
        f0();
      }
      if (other.hasRequired()) {
        setRequired(other.getRequired());
      }
      if (other.hasFormat()) {
        bitField0_ |= 0x10000000;
        format_ = other.format_;
        f0();
      }
      if (other.hasPlaceholder()) {
        bitField0_ |= 0x20000000;
        placeholder_ = other.placeholder_;
        f0();
      }
      if (other.hasMultiline()) {
        setMultiline(other.getMultiline());
      }
      if (other.hasAutoSize()) {
        setAutoSize(other.getAutoSize());
      }
      if (other.hasLinkedItem()) {
        mergeLinkedItem(other.getLinkedItem());
      }
      if (other.hasRegion()) {
        mergeRegion(other.getRegion());
      }
      if (other.hasSource()) {
        bitField1_ |= 4;
        source_ = other.source_;
        f0();
      }
      if (other.hasValue()) {
        bitField1_ |= 8;
        value_ = other.value_;
        f0();
      }
      if (other.hasItemType()) {
        setItemType(other.getItemType());
      }
      if (other.hasRowSpan()) {
        setRowSpan(other.getRowSpan());
      }
      if (other.hasColumnSpan()) {
        setColumnSpan(other.getColumnSpan());
      }
      if (other.hasMerged()) {
        setMerged(other.getMerged());
      }
      if (other.hasHidden()) {
        setHidden(other.getHidden());
      }
      if (other.hasKey()) {
        bitField1_ |= 0x200;
        key_ = other.key_;
        f0();
      }
      if (other.hasGroupName()) {
        bitField1_ |= 0x400;
        groupName_ = other.groupName_;
        f0();
      }
      if (other.hasLineSpacing()) {
        setLineSpacing(other.getLineSpacing());
      }
      if (other.hasPrefix()) {
        bitField1_ |= 0x1000;
        prefix_ = other.prefix_;
        f0();
      }
      if (other.hasSuffix()) {
        bitField1_ |= 0x2000;
        suffix_ = other.suffix_;
        f0();
      }
      if (other.hasSelected()) {
        setSelected(other.getSelected());
      }
      if (other.hasEditable()) {
        setEditable(other.getEditable());
      }
      if (other.hasMaxLength()) {
        setMaxLength(other.getMaxLength());
      }
      if (other.hasState()) {
        setState(other.getState());
      }
      if (other.hasDescription()) {
        bitField1_ |= 0x40000;
        description_ = other.description_;
        f0();
      }
      if (other.hasHighlighted()) {
        setHighlighted(other.getHighlighted());
      }
      if (other.hasModified()) {
        setModified(other.getModified());
      }
      // The other instance's unknown fields are merged through Q, then f0() runs once more.
      Q(other.i);
      f0();
      return this;
    }

    @Override
    public Builder H(e2.h_2 input, e2.q_2 extensionRegistry) throws IOException {
      // Parses a complete instance with PARSER, then merges it into this builder.
      ParagraphStyle parsedMessage = null;
      try {
        parsedMessage = (ParagraphStyle) PARSER.e(input, extensionRegistry);
      } catch (e2.x_2 e) {
        // On a parse error, the message returned by e.a() is kept; the finally block merges it
        // before the rethrow of e.n() leaves the method, so fields read before the error still
        // reach this builder.
        parsedMessage = (ParagraphStyle) e.a();
        throw e.n();
      } finally {
        if (parsedMessage != null) {
          mergeFrom(parsedMessage);
        }
      }
      return this;
    }

    @Override
    public e2.I_2.a_2 q(e2.h_2 input, e2.q_2 extensionRegistry) throws IOException {
      // Generic entry point that forwards to H.
      return H(input, extensionRegistry);
    }

    /**
     * Every setter sets its presence bit before storing the value, calls f0(), and returns this
     * for chaining. Setting a value equal to the default still marks the field present, so it is
     * written, hashed and compared afterwards.
     */
    public Builder setId(int value) {
      bitField0_ |= 1;
      id_ = value;
      f0();
      return this;
    }

    public Builder setRevision(int value) {
      bitField0_ |= 2;
      revision_ = value;
      f0();
      return this;
    }

    public Builder setLocked(boolean value) {
      bitField0_ |= 4;
      locked_ = value;
      f0();
      return this;
    }

    public Builder setVisible(boolean value) {
      bitField0_ |= 8;
      visible_ = value;
      f0();
      return this;
    }

    /**
     * Enum setters reject null with a NullPointerException and store the constant's number from
     * a(), not the constant itself.
     */
    public Builder setBorder(Border value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x10;
      border_ = value.a();
      f0();
      return this;
    }

    public Builder setBold(boolean value) {
      bitField0_ |= 0x20;
      bold_ = value;
      f0();
      return this;
    }

    public Builder setItalic(boolean value) {
      bitField0_ |= 0x40;
      italic_ = value;
      f0();
      return this;
    }

    public Builder setFontSize(double value) {
      bitField0_ |= 0x80;
      fontSize_ = value;
      f0();
      return this;
    }

    public Builder setOrder(int value) {
      bitField0_ |= 0x200;
      order_ = value;
      f0();
      return this;
    }

    /**
     * Reads from the field builder once one exists; otherwise returns item_, or the Item default
     * instance when item_ is null.
     */
    public Item getItem() {
      if (itemBuilder_ == null) {
        return item_ == null ? Item.getDefaultInstance() : item_;
      }
      return (Item) itemBuilder_.e();
    }

    /**
     * Without a field builder: if an item is already present and is not the shared default, value
     * is merged into a copy of it, and otherwise value replaces it. With a field builder, the
     * merge is handed to its f method. In every case the presence bit is set afterwards.
     */
    public Builder mergeItem(Item value) {
      if (itemBuilder_ == null) {
        // Comparing by identity with the default instance avoids building a copy when there is
        // nothing meaningful to merge into.
        if ((bitField0_ & 0x400) != 0 && item_ != null && item_ != Item.getDefaultInstance()) {
          item_ = Item.newBuilder(item_).mergeFrom(value).d();
        } else {
          item_ = value;
        }
        f0();
      } else {
        itemBuilder_.f(value);
      }
      bitField0_ |= 0x400;
      return this;
    }

    public Builder setColor(Color value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x800;
      color_ = value.a();
      f0();
      return this;
    }

    public Builder setHorizontalAlignment(Alignment value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x1000;
      horizontalAlignment_ = value.a();
      f0();
      return this;
    }

    public Builder setVerticalAlignment(Alignment value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x2000;
      verticalAlignment_ = value.a();
      f0();
      return this;
    }

    public Builder setWrapMode(WrapMode value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x4000;
      wrapMode_ = value.a();
      f0();
      return this;
    }

    public Shading getShading() {
      if (shadingBuilder_ == null) {
        return shading_ == null ? Shading.getDefaultInstance() : shading_;
      }
      return (Shading) shadingBuilder_.e();
    }

    /**
     * Same rules as mergeItem, applied to shading_ and bit 0x40000.
     */
    public Builder mergeShading(Shading value) {
      if (shadingBuilder_ == null) {
        if ((bitField0_ & 0x40000) != 0 && shading_ != null && shading_ != Shading.getDefaultInstance()) {
          shading_ = Shading.newBuilder(shading_).mergeFrom(value).d();
        } else {
          shading_ = value;
        }
        f0();
      } else {
        shadingBuilder_.f(value);
      }
      bitField0_ |= 0x40000;
      return this;
    }

    public Builder setReadOnly(boolean value) {
      bitField0_ |= 0x80000;
      readOnly_ = value;
      f0();
      return this;
    }

    public Builder setUnderline(boolean value) {
      bitField0_ |= 0x100000;
      underline_ = value;
      f0();
      return this;
    }

    public Builder setStrikethrough(boolean value) {
      bitField0_ |= 0x200000;
      strikethrough_ = value;
      f0();
      return this;
    }

    public Builder setWidth(int value) {
      bitField0_ |= 0x400000;
      width_ = value;
      f0();
      return this;
    }

    public Builder setHeight(int value) {
      bitField0_ |= 0x800000;
      height_ = value;
      f0();
      return this;
    }

    public Builder setRequired(boolean value) {
      bitField0_ |= 0x8000000;
      required_ = value;
      f0();
      return this;
    }

    public Builder setMultiline(boolean value) {
      bitField0_ |= 0x40000000;
      multiline_ = value;
      f0();
      return this;
    }

    public Builder setAutoSize(boolean value) {
      // Sets the top bit of bitField0_, which reads as negative; hasAutoSize tests it with != 0.
      bitField0_ |= 0x80000000;
      autoSize_ = value;
      f0();
      return this;
    }

    public Item getLinkedItem() {
      if (linkedItemBuilder_ == null) {
        return linkedItem_ == null ? Item.getDefaultInstance() : linkedItem_;
      }
      return (Item) linkedItemBuilder_.e();
    }

    /**
     * Same rules as mergeItem, with presence in bitField1_ bit 0x1.
     */
    public Builder mergeLinkedItem(Item value) {
      if (linkedItemBuilder_ == null) {
        if ((bitField1_ & 1) != 0 && linkedItem_ != null && linkedItem_ != Item.getDefaultInstance()) {
          linkedItem_ = Item.newBuilder(linkedItem_).mergeFrom(value).d();
        } else {
          linkedItem_ = value;
        }
        f0();
      } else {
        linkedItemBuilder_.f(value);
      }
      bitField1_ |= 1;
      return this;
    }

    public Region getRegion() {
      if (regionBuilder_ == null) {
        return region_ == null ? Region.getDefaultInstance() : region_;
      }
      return (Region) regionBuilder_.e();
    }

    /**
     * Same rules as mergeItem for region_, with presence in bitField1_ bit 0x2.
     */
    public Builder mergeRegion(Region value) {
      if (regionBuilder_ == null) {
        if ((bitField1_ & 2) != 0 && region_ != null && region_ != Region.getDefaultInstance()) {
          region_ = Region.newBuilder(region_).mergeFrom(value).d();
        } else {
          region_ = value;
        }
        f0();
      } else {
        regionBuilder_.f(value);
      }
      bitField1_ |= 2;
      return this;
    }

    /**
     * Stores the Item.Type number and sets bitField1_ bit 0x10; null is rejected like the other
     * enum setters.
     */
    public Builder setItemType(Item.Type value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField1_ |= 0x10;
      itemType_ = value.a();
      f0();
      return this;
    }

    public Builder setRowSpan(int value) {
      bitField1_ |= 0x20;
      rowSpan_ = value;
      f0();
      return this;
    }

    public Builder setColumnSpan(int value) {
      bitField1_ |= 0x40;
      columnSpan_ = value;
      f0();
      return this;
    }

    public Builder setMerged(boolean value) {
      bitField1_ |= 0x80;
      merged_ = value;
      f0();
      return this;
    }

    public Builder setHidden(boolean value) {
      bitField1_ |= 0x100;
      hidden_ = value;
      f0();
      return this;
    }

    public Builder setLineSpacing(double value) {
      bitField1_ |= 0x800;
      lineSpacing_ = value;
      f0();
      return this;
    }

    public Builder setSelected(boolean value) {
      bitField1_ |= 0x4000;
      selected_ = value;
      f0();
      return this;
    }

    public Builder setEditable(boolean value) {
      bitField1_ |= 0x8000;
      editable_ = value;
      f0();
      return this;
    }

    public Builder setMaxLength(int value) {
      bitField1_ |= 0x10000;
      maxLength_ = value;
      f0();
      return this;
    }

    /**
     * Stores the Task.State number and marks bitField1_ bit 0x20000; null is rejected first.
     */
    public Builder setState(Task.State value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField1_ |= 0x20000;
      state_ = value.a();
      f0();
      return this;
    }

    public Builder setHighlighted(boolean value) {
      bitField1_ |= 0x80000;
      highlighted_ = value;
      f0();
      return this;
    }

    /**
     * The last field, modified_, uses bitField1_ bit 0x100000, the highest bit either mask uses in
     * the second group.
     */
    public Builder setModified(boolean value) {
      bitField1_ |= 0x100000;
      modified_ = value;
      f0();
      return this;
    }
  }
}
