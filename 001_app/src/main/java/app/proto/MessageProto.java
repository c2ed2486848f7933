/*
 * Defines one message type, Command, with three text fields, an integer flags field and a repeated
 * list of nested Commands, plus the static descriptor and field accessor table that both message
 * and builder look up. Parsing runs through PARSER into the private stream constructor, which
 * fills fields and presence bits tag by tag, while t() and j() write and size the same fields in
 * the same order. Builder gathers values from mergeFrom or H and produces a Command through d(),
 * or through a(), which also rejects a result missing its name, label or flags. Presence is
 * tracked in bitField, whose bit layout differs between message and builder.
 */
package app.proto;

public abstract class MessageProto {
  public static e2.k_2.h_2 getFileDescriptor() {
    return descriptor;
  }
  private static  e2.k_2.h_2
      descriptor = e2.k_2.h_2.t(new String[] { "" },
        new e2.k_2.h_2[] {
        });
  /**
   * Taken as entry 0 of the descriptor's o() list, so descriptor must already be assigned; textual
   * order of static initializers guarantees that.
   */
  private static final e2.k_2.b_2
    internal_static_Command_descriptor =
    (e2.k_2.b_2) getFileDescriptor().o().get(0);
  static e2.k_2.b_2
      getCommandDescriptor() {
    return internal_static_Command_descriptor;
  }
  private static final e2.u_2.f_2
      internal_static_Command_fieldAccessorTable;

  static e2.u_2.f_2
      getFieldAccessorTable() {
    return internal_static_Command_fieldAccessorTable;
  }

  static {
    // Set in the static block because it needs getCommandDescriptor(), which is only valid once
    // the two descriptor fields above are initialized; it pairs that descriptor with five accessor
    // names.
    internal_static_Command_fieldAccessorTable = new
      e2.u_2.f_2(
        getCommandDescriptor(),
        new String[] { "", "Label", "Flags", "SubCommands", "Sublabel", });
  }

  /**
   * Instances come from the builder's d(), the stream constructor, or the no-arg constructor,
   * which sets empty defaults for DEFAULT_INSTANCE and for the stream constructor's this() call.
   */
  public static final class Command extends
      e2.u_2
      implements e2.K_2 {
    private Command(e2.u_2.b_2 builder) {
      super(builder);
    }

    private Command() {
      name_ = "";
      label_ = "";
      subCommands_ = java.util.Collections.emptyList();
      sublabel_ = "";
    }
    public static final e2.k_2.b_2
        getDescriptor() {
      return app.proto.MessageProto.getCommandDescriptor();
    }
    @Override
    protected e2.u_2.f_2
        V() {
      // Resolves the accessor table for both the message and the builder class; Builder.Z() makes
      // the same call.
      return app.proto.MessageProto.getFieldAccessorTable()
          .d(app.proto.MessageProto.Command.class, app.proto.MessageProto.Command.Builder.class);
    }

    /**
     * Presence bits here are 0x1 name, 0x2 label, 0x4 flags and 0x8 sublabel; subCommands has no
     * bit and counts as present only when non-empty.
     */
    private int bitField;
    /**
     * Holds either a String or the e2.g_2 read from the stream; volatile makes a String cached by
     * getName visible to other threads.
     */
    private volatile Object name_;

    public boolean hasName() {
      return ((bitField & 0x00000001) != 0);
    }

    /**
     * A String is returned as it is; otherwise the value is decoded with U(), and the String
     * replaces name_ only when G() is true, so later calls skip decoding. When G() is false, every
     * call decodes again.
     */
    public String getName() {
    Object bs = name_;
      if (bs instanceof String) {
        return (String) bs;
      } else {
        e2.g_2 bs_ =
            (e2.g_2) bs;
        String s = bs_.U();
        if (bs_.G()) {
          name_ = s;
        }
        return s;
      }
    }

    private volatile Object label_;

    public boolean hasLabel() {
      return ((bitField & 0x00000002) != 0);
    }

    /**
     * Same lazy decode and conditional caching as getName, applied to label_.
     */
    public String getLabel() {
    Object bs = label_;
      if (bs instanceof String) {
        return (String) bs;
      } else {
        e2.g_2 bs_ =
            (e2.g_2) bs;
        String s = bs_.U();
        if (bs_.G()) {
          label_ = s;
        }
        return s;
      }
    }

    /**
     * Stays 0 until set; hasFlags, not the value, tells an unset field from an explicit 0.
     */
    private int flags_;

    public boolean hasFlags() {
      return ((bitField & 0x00000004) != 0);
    }

    public int getFlags() {
      return flags_;
    }

    /**
     * Empty by default from the no-arg constructor; getSubCommandList hands out this same list
     * object, not a copy.
     */
    private java.util.List<Command> subCommands_;

    public java.util.List<Command> getSubCommandList() {
      return subCommands_;
    }

    public int getSubCommandCount() {
      return subCommands_.size();
    }

    /**
     * Delegates to List.get, so an index outside 0 to count-1 throws IndexOutOfBoundsException.
     */
    public Command getSubCommand(int index) {
      return subCommands_.get(index);
    }

    private volatile Object sublabel_;

    public boolean hasSublabel() {
      return ((bitField & 0x00000008) != 0);
    }

    /**
     * Same lazy decode and conditional caching as getName, applied to sublabel_.
     */
    public String getSublabel() {
    Object bs = sublabel_;
      if (bs instanceof String) {
        return (String) bs;
      } else {
        e2.g_2 bs_ =
            (e2.g_2) bs;
        String s = bs_.U();
        if (bs_.G()) {
          sublabel_ = s;
        }
        return s;
      }
    }

    /**
     * -1 means not yet checked, 0 a failed check and 1 a passed one; w() fills it on the first
     * call and answers later calls from it.
     */
    private byte memoizedIsInitialized = -1;
    @Override
    public final boolean w() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      // Name, label and flags must all be present, while sublabel may be absent; for example, a
      // Command with name and label but no flags returns false and caches 0.
      if (!hasName()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasLabel()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasFlags()) {
        memoizedIsInitialized = 0;
        return false;
      }
      // Each nested Command is checked recursively, so one incomplete child at any depth fails the
      // parent.
      for (int i = 0; i < getSubCommandCount(); i++) {
        if (!getSubCommand(i).w()) {
          memoizedIsInitialized = 0;
          return false;
        }
      }
      memoizedIsInitialized = 1;
      return true;
    }

    @Override
    public void t(e2.i_2 output)
                        throws java.io.IOException {
      // Only fields whose presence bit is set are written, in number order 1 to 5, with one entry
      // under 4 for each subcommand; j() must mirror this order and these conditions or the
      // computed size will disagree with the bytes written.
      if (((bitField & 0x00000001) != 0)) {
        e2.u_2.i0(output, 1, name_);
      }
      if (((bitField & 0x00000002) != 0)) {
        e2.u_2.i0(output, 2, label_);
      }
      if (((bitField & 0x00000004) != 0)) {
        output.w0(3, flags_);
      }
      for (int i = 0; i < subCommands_.size(); i++) {
        output.A0(4, subCommands_.get(i));
      }
      if (((bitField & 0x00000008) != 0)) {
        e2.u_2.i0(output, 5, sublabel_);
      }
      i.t(output);
    }

    @Override
    public int j() {
      // h caches the size: anything other than -1 is returned at once, and otherwise the sum
      // computed below is stored there before returning.
      int size = h;
      if (size != -1) return size;

      size = 0;
      if (((bitField & 0x00000001) != 0)) {
        size += e2.u_2.M(1, name_);
      }
      if (((bitField & 0x00000002) != 0)) {
        size += e2.u_2.M(2, label_);
      }
      if (((bitField & 0x00000004) != 0)) {
        size += e2.i_2
          .v(3, flags_);
      }
      for (int i = 0; i < subCommands_.size(); i++) {
        // Each element is sized under number 4, once per entry, matching the loop in t().
        size += e2.i_2
          .E(4, subCommands_.get(i));
      }
      if (((bitField & 0x00000008) != 0)) {
        size += e2.u_2.M(5, sublabel_);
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
      // Fields must agree in presence and, where present, in value; the subcommand lists are
      // always compared with List.equals, element by element, and objects that are not Commands go
      // to super.equals.
      if (obj == this) {
       return true;
      }
      if (!(obj instanceof Command)) {
        return super.equals(obj);
      }
      Command other = (app.proto.MessageProto.Command) obj;

      if (hasName() != other.hasName()) return false;
      if (hasName()) {
        if (!getName()
            .equals(other.getName())) return false;
      }
      if (hasLabel() != other.hasLabel()) return false;
      if (hasLabel()) {
        if (!getLabel()
            .equals(other.getLabel())) return false;
      }
      if (hasFlags() != other.hasFlags()) return false;
      if (hasFlags()) {
        if (getFlags()
            != other.getFlags()) return false;
      }
      if (!getSubCommandList()
          .equals(other.getSubCommandList())) return false;
      if (hasSublabel() != other.hasSublabel()) return false;
      if (hasSublabel()) {
        if (!getSublabel()
            .equals(other.getSublabel())) return false;
      }
      if (!i.equals(other.i)) return false;
      return true;
    }

    @Override
    public int hashCode() {
      // g caches the hash, with 0 meaning not yet computed, so a hash that came out as exactly 0
      // would be recomputed on every call.
      if (g != 0) return g;
      // Starts from 41 and the descriptor's hash, then for each present field applies 37*hash plus
      // the field number and 53*hash plus the value's hash; with only flags 5 set, a seeded value
      // x becomes 53*(37*x+3)+5.
      int hash = 41;
      hash = (19 * hash) + getDescriptor().hashCode();
      if (hasName()) {
        hash = (37 * hash) + 1;
        hash = (53 * hash) + getName().hashCode();
      }
      if (hasLabel()) {
        hash = (37 * hash) + 2;
        hash = (53 * hash) + getLabel().hashCode();
      }
      if (hasFlags()) {
        hash = (37 * hash) + 3;
        hash = (53 * hash) + getFlags();
      }
      // Subcommands count as present only when the list is non-empty.
      if (getSubCommandCount() > 0) {
        hash = (37 * hash) + 4;
        hash = (53 * hash) + getSubCommandList().hashCode();
      }
      if (hasSublabel()) {
        hash = (37 * hash) + 5;
        hash = (53 * hash) + getSublabel().hashCode();
      }
      hash = (29 * hash) + i.hashCode();
      g = hash;
      return hash;
    }

    @Override
    public e2.O_2 v() {
      return PARSER;
    }

    /**
     * Always returns a fresh empty builder through newBuilder, unlike c(), which copies this
     * message.
     */
    @Override
    public Builder p() {
      return newBuilder();
    }

    @Override
    protected Builder b0(e2.u_2.c_2 parent) {
      return new Builder(parent);
    }

    /**
     * mergeFrom checks by identity against this shared empty instance and treats it as carrying
     * nothing.
     */
    public static app.proto.MessageProto.Command getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    @Override
    public app.proto.MessageProto.Command k() {
      return DEFAULT_INSTANCE;
    }

    private static final app.proto.MessageProto.Command DEFAULT_INSTANCE;

    /**
     * Calls c() on DEFAULT_INSTANCE, which takes the branch that returns an empty Builder.
     */
    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.c();
    }

    /**
     * The default instance gets a plain Builder; any other instance gets one pre-filled through
     * mergeFrom(this).
     */
    @Override
    public Builder c() {
      return this == DEFAULT_INSTANCE
          ? new Builder() : new Builder().mergeFrom(this);
    }

  public static final class Builder extends
      e2.u_2.b_2
      implements e2.K_2 {

    @Override
    protected e2.u_2.f_2
        Z() {
      return app.proto.MessageProto.getFieldAccessorTable()
          .d(app.proto.MessageProto.Command.class, app.proto.MessageProto.Command.Builder.class);
    }

    private Builder() {
      maybeForceBuilderInitialization();
    }
    private Builder(
        e2.u_2.c_2 parent) {
      super(parent);
      maybeForceBuilderInitialization();
    }
    /**
     * When e2.u_2.j is true, the subcommand field builder is created up front, which moves
     * subCommands_ into it and sets the list to null.
     */
    private void maybeForceBuilderInitialization() {
      if (e2.u_2.j) {
        getSubCommandsFieldBuilder();
      }
    }

    @Override
    public e2.k_2.b_2
        g() {
      return app.proto.MessageProto.getCommandDescriptor();
    }

    @Override
    public app.proto.MessageProto.Command k() {
      return app.proto.MessageProto.Command.getDefaultInstance();
    }

    /**
     * Builds through d() and then enforces w(); d() alone returns the message even when name,
     * label or flags are missing.
     */
    @Override
    public app.proto.MessageProto.Command a() {
      app.proto.MessageProto.Command
          result = d();
      if (!result.w()) {
        throw e2.a_2.a_3.R(result);
      }
      return result;
    }

    /**
     * Copies the presence bits into the message's layout; name_ and label_ are copied even when
     * unset, so the message holds the builder's "" default while its bit stays clear.
     */
    @Override
    public app.proto.MessageProto.Command d() {
      app.proto.MessageProto.Command result = new app.proto.MessageProto.Command(this);
      int from_bitField = bitField;
      int to_bitField = 0;
      if (((from_bitField & 0x00000001) != 0)) {
        to_bitField |= 0x00000001;
      }
      result.name_ = name_;
      if (((from_bitField & 0x00000002) != 0)) {
        to_bitField |= 0x00000002;
      }
      result.label_ = label_;
      if (((from_bitField & 0x00000004) != 0)) {
        to_bitField |= 0x00000004;
        result.flags_ = flags_;
      }
      // Without a field builder, the list is wrapped with unmodifiableList and bit 0x8 is cleared,
      // so builder and message share it, and any later builder change first copies it through
      // ensureSubCommandsMutable.
      if (subCommandsBuilder_ == null) {
        if (((bitField & 0x00000008) != 0)) {
          subCommands_ = java.util.Collections.unmodifiableList(subCommands_);
          bitField = (bitField & ~0x00000008);
        }
        result.subCommands_ = subCommands_;
      } else {
        result.subCommands_ = subCommandsBuilder_.e();
      }
      // The builder keeps the sublabel in bit 0x10, the message in bit 0x8.
      if (((from_bitField & 0x00000010) != 0)) {
        to_bitField |= 0x00000008;
      }
      result.sublabel_ = sublabel_;
      result.bitField = to_bitField;
      e0();
      return result;
    }

    @Override
    public Builder clone() {
      return (Builder) super.U();
    }
    @Override
    public Builder b(
        e2.k_2.g_2 field,
        Object value) {
      return (Builder) super.g0(field, value);
    }
    @Override
    public Builder h(
        e2.k_2.g_2 field,
        Object value) {
      return (Builder) super.T(field, value);
    }

    @Override
    public final Builder h0(
        e2.c0_2 unknownFields) {
      return (Builder) super.h0(unknownFields);
    }
    @Override
    public e2.H_2.a_2 u(
        e2.c0_2 unknownFields) {
      return h0(unknownFields);
    }
    @Override
    public final Builder Q(
        e2.c0_2 unknownFields) {
      return (Builder) super.d0(unknownFields);
    }

    @Override
    public Builder B(e2.H_2 other) {
      // A Command goes to the typed mergeFrom; any other message is handled by super.B.
      if (other instanceof app.proto.MessageProto.Command) {
        return mergeFrom((app.proto.MessageProto.Command)other);
      } else {
        super.B(other);
        return this;
      }
    }

    /**
     * Fields present in other overwrite this builder's values, and absent ones leave them
     * untouched; merging the default instance returns at once.
     */
    public Builder mergeFrom(app.proto.MessageProto.Command other) {
      if (other == app.proto.MessageProto.Command.getDefaultInstance()) return this;
      if (other.hasName()) {
        bitField |= 0x00000001;
        name_ = other.name_;
        f0();
      }
      if (other.hasLabel()) {
        bitField |= 0x00000002;
        label_ = other.label_;
        f0();
      }
      if (other.hasFlags()) {
        setFlags(other.getFlags());
      }
      // Subcommands append rather than replace. An empty builder list just shares other's list
      // with bit 0x8 cleared, and a non-empty one is copied into a mutable list before addAll;
      // merging 2 subcommands into a builder holding 3 leaves 5.
      if (subCommandsBuilder_ == null) {
        if (!other.subCommands_.isEmpty()) {
          if (subCommands_.isEmpty()) {
            subCommands_ = other.subCommands_;
            bitField = (bitField & ~0x00000008);
          } else {
            ensureSubCommandsMutable();
            subCommands_.addAll(other.subCommands_);
          }
          f0();
        }
      } else {
        if (!other.subCommands_.isEmpty()) {
          // When o() is true, subCommandsBuilder_ is set to null after g(), other's list is taken
          // over, and a new field builder is made only if e2.u_2.j is set.
          if (subCommandsBuilder_.o()) {
            subCommandsBuilder_.g();
            subCommandsBuilder_ = null;
            subCommands_ = other.subCommands_;
            bitField = (bitField & ~0x00000008);
            subCommandsBuilder_ = 
              e2.u_2.j
                 ? getSubCommandsFieldBuilder() : null;
          } else {
            subCommandsBuilder_.b(other.subCommands_);
          }
        }
      }
      if (other.hasSublabel()) {
        bitField |= 0x00000010;
        sublabel_ = other.sublabel_;
        f0();
      }
      this.Q(other.i);
      f0();
      return this;
    }

    @Override
    public final boolean w() {
      // Same rule as Command.w(), but evaluated afresh on each call with no memo, because builder
      // contents can change between calls.
      if (!hasName()) {
        return false;
      }
      if (!hasLabel()) {
        return false;
      }
      if (!hasFlags()) {
        return false;
      }
      for (int i = 0; i < getSubCommandCount(); i++) {
        if (!getSubCommand(i).w()) {
          return false;
        }
      }
      return true;
    }

    @Override
    public e2.I_2.a_2 q(
        e2.h_2 input,
        e2.q_2 extensionRegistry) {
      return H(input, extensionRegistry);
    }

    @Override
    public Builder H(
        e2.h_2 input,
        e2.q_2 extensionRegistry) {
      // Parses a whole Command with PARSER and merges it. On e2.x_2, whatever e.a() returns is
      // still merged in the finally block before e.n() is thrown, when it is not null.
      try {
        app.proto.MessageProto.Command parsedMessage = null;
        try {
          parsedMessage = (app.proto.MessageProto.Command) PARSER.e(input, extensionRegistry);
        } catch (e2.x_2 e) {
          parsedMessage = (app.proto.MessageProto.Command) e.a();
          throw e.n();
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      } catch (Throwable t) {
        // Any Throwable leaves through sneakyThrow unchanged, so checked exceptions can escape H
        // even though H does not declare them.
        throw sneakyThrow(t);
      }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
    }

    /**
     * Bits here are 0x1 name, 0x2 label, 0x4 flags, 0x8 meaning subCommands_ is a mutable list
     * owned by this builder, and 0x10 sublabel.
     */
    private int bitField;

    /**
     * Defaults to ""; mergeFrom copies other's stored object as it is, whether String or e2.g_2.
     */
    private Object name_ = "";

    public boolean hasName() {
      return ((bitField & 0x00000001) != 0);
    }

    private Object label_ = "";

    public boolean hasLabel() {
      return ((bitField & 0x00000002) != 0);
    }

    private int flags_ ;

    public boolean hasFlags() {
      return ((bitField & 0x00000004) != 0);
    }

    /**
     * Sets the presence bit along with the value, so even setFlags(0) makes hasFlags true and lets
     * w() pass that check.
     */
    public Builder setFlags(int value) {
      bitField |= 0x00000004;
      flags_ = value;
      f0();
      return this;
    }

    private java.util.List<Command> subCommands_ =
      java.util.Collections.emptyList();
    /**
     * Copies into a new ArrayList only while bit 0x8 is clear and then sets the bit, so the copy
     * happens once until d() or mergeFrom clears the bit again.
     */
    private void ensureSubCommandsMutable() {
      if (!((bitField & 0x00000008) != 0)) {
        subCommands_ = new java.util.ArrayList<Command>(subCommands_);
        bitField |= 0x00000008;
       }
    }

    private e2.T_2 subCommandsBuilder_;

    /**
     * Reads from the field builder once one exists, because getSubCommandsFieldBuilder sets
     * subCommands_ to null.
     */
    public int getSubCommandCount() {
      if (subCommandsBuilder_ == null) {
        return subCommands_.size();
      } else {
        return subCommandsBuilder_.j();
      }
    }

    public Command getSubCommand(int index) {
      if (subCommandsBuilder_ == null) {
        return subCommands_.get(index);
      } else {
        return (Command) subCommandsBuilder_.k(index);
      }
    }

    /**
     * Created lazily, once: it receives the current list and whether this builder owns it (bit
     * 0x8), after which subCommands_ is null and all access must go through subCommandsBuilder_.
     */
    private e2.T_2
        getSubCommandsFieldBuilder() {
      if (subCommandsBuilder_ == null) {
        subCommandsBuilder_ = new e2.T_2(
                subCommands_,
                ((bitField & 0x00000008) != 0),
                X(),
                c0());
        subCommands_ = null;
      }
      return subCommandsBuilder_;
    }

    private Object sublabel_ = "";
          }

    static {
      // Runs in Command's static initialization; newBuilder, getDefaultInstance and both k()
      // methods return or use this instance.
      DEFAULT_INSTANCE = new app.proto.MessageProto.Command();
    }

    /**
     * Every parse goes through the private stream constructor, which also uses PARSER recursively
     * for nested subcommands.
     */
    public static final e2.O_2
        PARSER = new e2.c_2() {
      @Override
      public app.proto.MessageProto.Command e(
          e2.h_2 input,
          e2.q_2 extensionRegistry)
          throws e2.x_2 {
        return new app.proto.MessageProto.Command(input, extensionRegistry); 
      }
    };

    private Command(
        e2.h_2 input,
        e2.q_2 extensionRegistry)
        throws e2.x_2 {
      // this() installs the empty defaults first, so fields not found in the input keep "", 0 and
      // an empty list.
      this();
      // A null registry is rejected before any input is read.
      if (extensionRegistry == null) {
        throw new NullPointerException();
      }
      // Tracks only whether this parse has replaced the shared empty list with a growable one.
      int mutable_bitField = 0;
      e2.c0_2.b_2 i =
          e2.c0_2.C();
      try {
        boolean done = false;
        // Tag 0 stops the loop; any tag without its own case goes to e0, and a false result from
        // e0 also stops it.
        while (!done) {
          int tag = input.H();
          switch (tag) {
            case 0:
              done = true;
              break;
            default: {
              if (!e0(input, i,
                  extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
            case 10: {
              // Text fields keep the raw e2.g_2 from input.p(); getName, getLabel and getSublabel
              // decode it later.
              e2.g_2 bs = input.p(); 
              bitField |= 0x00000001;
              name_ = bs;
              break;
            }
            case 18: {
              e2.g_2 bs = input.p(); 
              bitField |= 0x00000002;
              label_ = bs;
              break;
            }
            case 24: {
              bitField |= 0x00000004;
              flags_ = input.w();
              break;
            }
            case 34: {
              // The first occurrence swaps the empty default for an ArrayList, and each occurrence
              // adds one nested Command, so three subcommands need three entries in the input.
              if (!((mutable_bitField & 0x00000008) != 0)) {
                subCommands_ = new java.util.ArrayList<Command>();
                mutable_bitField |= 0x00000008;
              }
              subCommands_.add(
                  (Command) input.y(PARSER, extensionRegistry));
              break;
            }
            case 42: {
              e2.g_2 bs = input.p(); 
              bitField |= 0x00000008;
              sublabel_ = bs;
              break;
            }
          }
        }
      } catch (e2.x_2 e) {
        // Each failure type is rethrown as e2.x_2 with k(this) applied, and the finally block runs
        // on success and failure alike.
        throw e.k(this);
      } catch (e2.b0_2 e) {
        throw e.a().k(this);
      } catch (java.io.IOException e) {
        throw new e2.x_2(e).k(this);
      } finally {
        // Freezes the list only if this parse created it; otherwise it is still the empty list
        // from this().
        if (((mutable_bitField & 0x00000008) != 0)) {
          subCommands_ = java.util.Collections.unmodifiableList(subCommands_);
        }
        this.i = i.a();
        Y();
      }
    }

  }

}
