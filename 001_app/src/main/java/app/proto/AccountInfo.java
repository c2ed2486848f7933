/*
 * Holds two optional text values, a label and an account id, in an immutable message, together
 * with a nested builder that assembles one. A message is filled either by the parsing constructor,
 * which reads tagged fields from e2.h_2 input, or by the builder's setLabelBytes and mergeAccount
 * followed by d(). It is written out through t(), and j() gives its encoded size. Presence is kept
 * in bitField, with 0x1 for the label and 0x2 for the account id, and the writer, size, equals and
 * hashCode all test these bits before they look at the stored values.
 */
package app.proto;

import java.io.IOException;

public final class AccountInfo extends e2.u_2
    implements e2.K_2 {

  /**
   * Goes through c() on the default instance, which hands back a fresh empty builder rather than
   * one merged from a populated message.
   */
  public static AccountInfoBuilder newBuilder() { return defaultInstance.c(); }

  /**
   * Built once by the no-argument constructor, so both strings are empty and no bit is set;
   * mergeAccount and c() recognise it by identity, not by value.
   */
  private static final AccountInfo defaultInstance;
  static {
    defaultInstance = new AccountInfo();
  }

  public static AccountInfo getDefaultInstance() {
    return defaultInstance;
  }

  public static final e2.k_2.b_2
      getDescriptor() {
    return ArchiveProto.getAccountInfoDescriptor();
  }

  /**
   * A value can be the empty string while its bit is clear, so presence must be read from here and
   * not inferred from the value.
   */
  private int bitField;
  /**
   * Holds either a String or the e2.g_2 kept by the parser; being volatile, a String written back
   * by getLabel is visible to other threads.
   */
  private volatile Object label_;
  public boolean hasLabel() {
    return ((bitField & 0x00000001) == 0x00000001);
  }

  /**
   * If the field holds an e2.g_2, it is converted with U(), and the String is written back only
   * when G() is true; otherwise the conversion repeats on every call.
   */
  public String getLabel() {
    Object ref = label_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      e2.g_2 bs = 
          (e2.g_2) ref;
      String s = bs.U();
      if (bs.G()) {
        label_ = s;
      }
      return s;
    }
  }

  private volatile Object accountId_;
  public boolean hasAccountId() {
    return ((bitField & 0x00000002) == 0x00000002);
  }

  public String getAccountId() {
    Object ref = accountId_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      e2.g_2 bs = 
          (e2.g_2) ref;
      String s = bs.U();
      if (bs.G()) {
        accountId_ = s;
      }
      return s;
    }
  }

  /**
   * Sets both values to empty without touching bitField, so a fresh message reads as empty but
   * reports neither field as present.
   */
  private void initFields() {
    label_ = "";
    accountId_ = "";
  }
  /**
   * -1 means not yet checked, 1 true and 0 false; nothing in this class stores 0.
   */
  private byte memoizedIsInitialized = -1;
  /**
   * Nothing is checked, so the first call records 1 and every call returns true.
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
   * Writes only fields whose bit is set, label as field 1 before account id as field 2, then
   * passes output on to i.t. A present but empty label is still written.
   */
  @Override
  public void t(e2.i_2 output)
                      throws IOException {
    if (((bitField & 0x00000001) == 0x00000001)) {
      i0(output, 1, label_);
    }
    if (((bitField & 0x00000002) == 0x00000002)) {
      i0(output, 2, accountId_);
    }
    i.t(output);
  }

  /**
   * Returns h when it is not -1; otherwise it adds M() for each present field plus i.j() and
   * stores the total in h for later calls.
   */
  @Override
  public int j() {
    int size = h;
    if (size != -1) return size;

    size = 0;
    if (((bitField & 0x00000001) == 0x00000001)) {
      size += M(1, label_);
    }
    if (((bitField & 0x00000002) == 0x00000002)) {
      size += M(2, accountId_);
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
  protected e2.u_2.f_2
      V() {
    return ArchiveProto.getAccountInfoFieldAccessorTable()
      .d(AccountInfo.class, AccountInfoBuilder.class);
  }

  private AccountInfo(e2.u_2.b_2 builder) {
    super(builder);
  }
  private AccountInfo() {
    initFields();
  }

  /**
   * Checks presence first and values only for present fields, then i, so unset fields never affect
   * the result; objects of other types fall back to super.equals.
   */
  @Override
  public boolean equals(final Object obj) {
    if (obj == this) {
     return true;
    }
    if (!(obj instanceof AccountInfo)) {
      return super.equals(obj);
    }
    AccountInfo other = (AccountInfo) obj;

    boolean result = true;
    result = result && (hasLabel() == other.hasLabel());
    if (hasLabel()) {
      result = result && getLabel()
          .equals(other.getLabel());
    }
    result = result && (hasAccountId() == other.hasAccountId());
    if (hasAccountId()) {
      result = result && getAccountId()
          .equals(other.getAccountId());
    }
    result = result &&
        i.equals(other.i);
    return result;
  }

  /**
   * Returns g when it is non-zero; otherwise it starts from 41, mixes in the descriptor with 19,
   * each present field's number with 37 and value with 53, then i with 29, and stores the result
   * in g. A result of 0 is recomputed on each call.
   */
  @Override
  public int hashCode() {
    if (g != 0) return g;
    int hash = 41;
    hash = (19 * hash) + getDescriptor().hashCode();
    if (hasLabel()) {
      hash = (37 * hash) + 1;
      hash = (53 * hash) + getLabel().hashCode();
    }
    if (hasAccountId()) {
      hash = (37 * hash) + 2;
      hash = (53 * hash) + getAccountId().hashCode();
    }
    hash = (29 * hash) + i.hashCode();
    g = hash;
    return hash;
  }

  @Override
  public AccountInfoBuilder p() { return newBuilder(); }
  @Override
  protected AccountInfoBuilder b0(
      e2.u_2.c_2 parent) {
    AccountInfoBuilder builder = new AccountInfoBuilder(parent);
    return builder;
  }
  /**
   * The default instance yields an empty builder; any other message is copied into a new builder
   * through mergeAccount.
   */
  @Override
  public AccountInfoBuilder c() {
    return this == defaultInstance
        ? new AccountInfoBuilder() : new AccountInfoBuilder().mergeAccount(this);
  }

  public static final class AccountInfoBuilder extends
      e2.u_2.b_2
      implements e2.K_2 {

    @Override
    public AccountInfoBuilder clone() {
      return (AccountInfoBuilder) super.U();
    }

    @Override
    public e2.k_2.b_2 g() {
      return ArchiveProto.getAccountInfoDescriptor();
    }

    @Override
    public AccountInfo k() {
      return AccountInfo.getDefaultInstance();
    }

    /** build, typed (the e2 base gives a Message) */
    public AccountInfo build() {
      return a();
    }

    /**
     * Builds through d() and throws the result of e2.a_2.a_3.R when w() is false, which the
     * message's w() never reports.
     */
    @Override
    public AccountInfo a() {
      AccountInfo result = d();
      if (!result.w()) {
        throw e2.a_2.a_3.R(result);
      }
      return result;
    }

    /**
     * Presence bits are copied one by one, while both values are copied whatever their bits say.
     * Example: after setLabelBytes alone, from_bitField is 0x1, so the message gets 0x1 and an
     * empty account id.
     */
    @Override
    public AccountInfo d() {
      AccountInfo result = new AccountInfo(this);
      int from_bitField = bitField;
      int to_bitField = 0;
      if (((from_bitField & 0x00000001) == 0x00000001)) {
        to_bitField |= 0x00000001;
      }
      result.label_ = label_;
      if (((from_bitField & 0x00000002) == 0x00000002)) {
        to_bitField |= 0x00000002;
      }
      result.accountId_ = accountId_;
      result.bitField = to_bitField;
      e0();
      return result;
    }

    @Override
    public AccountInfoBuilder h(
        e2.k_2.g_2 field,
        Object value) {
      return (AccountInfoBuilder) super.T(field, value);
    }

    /**
     * Each field present in other overwrites this builder's value and sets its bit, and absent
     * fields leave the builder untouched. Example: a builder with a label merged with a message
     * holding only an account id keeps its label and takes the account id.
     */
    public AccountInfoBuilder mergeAccount(AccountInfo other) {
      if (other == AccountInfo.getDefaultInstance()) return this;
      if (other.hasLabel()) {
        bitField |= 0x00000001;
        label_ = other.label_;
        f0();
      }
      if (other.hasAccountId()) {
        bitField |= 0x00000002;
        accountId_ = other.accountId_;
        f0();
      }
      this.Q(other.i);
      f0();
      return this;
    }

    @Override
    public final boolean w() {
      return true;
    }

    /**
     * If parsing fails with e2.x_2, the message taken from e.a() is merged in the finally block
     * before e.n() is thrown, so the builder keeps what that message held. sneakyThrow lets any
     * throwable pass even though no checked exception is declared.
     */
    @Override
    public AccountInfoBuilder H(
        e2.h_2 input,
        e2.q_2 extensionRegistry) {
      try {
        AccountInfo parsedMessage = null;
        try {
          parsedMessage = (AccountInfo) AccountInfo.parser.e(input, extensionRegistry);
        } catch (e2.x_2 e) {
          parsedMessage = (AccountInfo) e.a();
          throw e.n();
        } finally {
          if (parsedMessage != null) {
            mergeAccount(parsedMessage);
          }
        }
        return this;
      } catch (Throwable thrown) {
        throw sneakyThrow(thrown);
      }
    }
    private int bitField;

    // optional string label = 1;
    private Object label_ = "";

    /**
     * Null is rejected before any state changes; otherwise the e2.g_2 is stored as it is and
     * getLabel on a built message converts it later.
     */
    public AccountInfoBuilder setLabelBytes(
        e2.g_2 value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField |= 0x00000001;
      label_ = value;
      f0();
      return this;
    }

    // optional string account_id = 2;
    private Object accountId_ = "";

    private AccountInfoBuilder() {
      maybeForceBuilderInitialization();
    }

    private AccountInfoBuilder(
        e2.u_2.c_2 parent) {
      super(parent);
      maybeForceBuilderInitialization();
    }
    private void maybeForceBuilderInitialization() {
      if (e2.u_2.j) {
      }
    }

    @Override
    public AccountInfoBuilder b(
        e2.k_2.g_2 field,
        Object value) {
      return (AccountInfoBuilder) super.g0(field, value);
    }

    @Override
    public e2.H_2.a_2 u(
        e2.c0_2 input) {
      return this.h0(input);
    }

    @Override
    public final AccountInfoBuilder Q(
        e2.c0_2 unknownFields) {
      return (AccountInfoBuilder) super.d0(unknownFields);
    }

    @Override
    public final AccountInfoBuilder h0(
        e2.c0_2 unknownFields) {
      return (AccountInfoBuilder) super.h0(unknownFields);
    }

    /**
     * Only an AccountInfo is merged field by field; any other message goes to super.B.
     */
    @Override
    public AccountInfoBuilder B(e2.H_2 v) {
      if (v instanceof AccountInfo) {
        return mergeAccount((AccountInfo)v);
      } else {
        super.B(v);
        return this;
      } }

    @Override
    public e2.I_2.a_2 q(e2.h_2 input,
        e2.q_2 extensionRegistry) {
      return H(input, extensionRegistry);
    }

    @Override
    protected e2.u_2.f_2
        Z() {
      return ArchiveProto.getAccountInfoFieldAccessorTable()
          .d(AccountInfo.class, AccountInfoBuilder.class);
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
    }
  }

  /**
   * Each call builds a new message through the parsing constructor; the builder's H() reads
   * through it.
   */
  public static final e2.O_2 parser = new e2.c_2() {
    @Override
    public AccountInfo e(
        e2.h_2 input,
        e2.q_2 extensionRegistry)
        throws e2.x_2 {
      return new AccountInfo(input, extensionRegistry);
    }
  };

  @Override
  public e2.O_2 v() {
    return parser;
  }

  @Override
  public AccountInfo k() {
    return defaultInstance;
  }

  /**
   * this() runs first, so fields never seen in the input stay empty with their bits clear.
   */
  private AccountInfo(
      e2.h_2 input,
      e2.q_2 extensionRegistry)
      throws e2.x_2 {
    this();
    if (extensionRegistry == null) {
      throw new NullPointerException();
    }
    e2.c0_2.b_2 unknownFields =
        e2.c0_2.C();
    try {
      boolean done = false;
      // Reads tags until it meets tag 0 or until e0 returns false. A tag is the field number
      // shifted left three bits, plus the wire type: 1<<3|2 = 10 and 2<<3|2 = 18.
      while (!done) {
        int tag = input.H();
        switch (tag) {
          case 0:
            done = true;
            break;
          // The position of default in the switch does not matter; 10 and 18 still reach their own
          // cases.
          default: {
            if (!e0(input, unknownFields,
                                     extensionRegistry, tag)) {
              done = true;
            }
            break;
          }
          case 10: {
            e2.g_2 bs = input.p();
            bitField |= 0x00000001;
            label_ = bs;
            break;
          }
          case 18: {
            e2.g_2 bs = input.p();
            bitField |= 0x00000002;
            accountId_ = bs;
            break;
          }
        }
      }
    } catch (e2.x_2 e) {
      // Each failure path passes this to k(), and a plain IOException is first wrapped in a new
      // e2.x_2.
      throw e.k(this);
    } catch (e2.b0_2 e) {
      throw e.a().k(this);
    } catch (IOException e) {
      throw new e2.x_2(
          e).k(this);
    } finally {
      // Runs whether parsing succeeds or fails, so i is set and Y() is called even for a message
      // that was abandoned partway through.
      this.i = unknownFields.a();
      Y();
    }
  }
}
