/*
 * Models a message with one optional string field. Its presence is bit 0x1 of bitField0, and its
 * content sits in value as either a String or raw e2.g_2 bytes. The parsing constructor stores the
 * bytes read for tag 10 without decoding them, and getValue decodes them on demand. t and j write
 * or measure field number 1 only when the presence bit is set, then the set in i. The Builder
 * keeps its own bit and value, filled by setValueBytes or mergeFrom, and d() copies both into a
 * new message.
 */
package app.proto;

import java.io.IOException;

public final class StringSetting2
  extends e2.u_2
  implements e2.K_2
{
  private static final StringSetting2 DEFAULT_INSTANCE = new StringSetting2();
  
  public static StringSetting2 getDefaultInstance()
  {
    return DEFAULT_INSTANCE;
  }
  
  public static final e2.k_2.b_2 getDescriptor()
  {
    return ArchiveProto.getStringSettingDescriptor();
  }
  
  public static Builder newBuilder()
  {
    return DEFAULT_INSTANCE.c();
  }
  
  public static final e2.O_2 PARSER = new e2.c_2() {
    public StringSetting2 e(e2.h_2 input, e2.q_2 extensionRegistry)
      throws e2.x_2
    {
      return new StringSetting2(input, extensionRegistry);
    }
  };
  private int bitField0;
  private byte memoizedIsInitialized = -1;
  /**
   * Holds only a String or e2.g_2 bytes. Marked volatile so a String cached by getValue in one
   * thread is visible to reads in other threads.
   */
  private volatile Object value;
  
  /**
   * A message built this way has an empty String and a clear presence bit, so hasValue is false
   * while getValue still returns a String.
   */
  private StringSetting2() {
    value = "";
  }
  
  /**
   * Does not run the no-arg constructor, so value stays null here until Builder.d() assigns it.
   */
  private StringSetting2(e2.u_2.b_2 builder) {
    super(builder);
  }
  
  public final e2.c0_2 n() {
    return i;
  }
  
  private StringSetting2(e2.h_2 input, e2.q_2 extensionRegistry) throws e2.x_2 {
    this();
    if (extensionRegistry == null) {
      throw new NullPointerException();
    }
    e2.c0_2.b_2 u = e2.c0_2.C();
    try {
      boolean done = false;
      while (!done)
        try
        {
          int tag = input.H();
          switch (tag)
          {
          case 0: 
            done = true;
            break;
          // The bytes are kept as read, and decoding waits for getValue. A repeated tag 10
          // overwrites the earlier value.
          case 10: 
            e2.g_2 bs = input.p();
            bitField0 |= 0x1;
            value = bs;
            break;
          default: 
            if (!e0(input, u, extensionRegistry, tag)) {
              done = true;
            }
            break;
          }
        } catch (e2.x_2 e) {
          throw e.k(this);
        } catch (e2.b0_2 e) {
          throw e.a().k(this);
        } catch (IOException e) {
          throw new e2.x_2(e).k(this);
        }
    } finally {
      // Runs even when a read throws, so i holds what u gathered on the failure path too.
      i = u.a();
      Y();
    }
  }
  
  protected e2.u_2.f_2 V() {
    return ArchiveProto.getStringSettingAccessorTable().d(StringSetting2.class, Builder.class);
  }
  
  public boolean hasValue()
  {
    return (bitField0 & 0x1) != 0;
  }
  
  /**
   * Converts the bytes with bs.U() on every call until bs.G() is true. From then on the String
   * replaces the bytes and later calls return it directly.
   */
  public String getValue()
  {
    Object ref = value;
    if ((ref instanceof String)) {
      return (String)ref;
    }
    e2.g_2 bs = (e2.g_2)ref;
    String s = bs.U();
    if (bs.G()) {
      value = s;
    }
    return s;
  }
  
  public final boolean w()
  {
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized == 1) return true;
    if (isInitialized == 0) return false;
    
    memoizedIsInitialized = 1;
    return true;
  }
  
  public void t(e2.i_2 output) throws IOException
  {
    // Only a set presence bit writes field 1, passing value as either a String or bytes. An unset
    // field is left out even if value holds content.
    if ((bitField0 & 0x1) != 0) {
      e2.u_2.i0(output, 1, value);
    }
    i.t(output);
  }
  
  public int j()
  {
    // Cached in h, where -1 means not computed. The sum mirrors what t writes: field 1 when
    // present, plus the size of i.
    int size = h;
    if (size != -1) return size;
    
    size = 0;
    if ((bitField0 & 0x1) != 0) {
      size += e2.u_2.M(1, value);
    }
    size += i.j();
    h = size;
    return size;
  }
  

  public boolean equals(Object obj)
  {
    if (obj == this) {
      return true;
    }
    if (!(obj instanceof StringSetting2)) {
      return super.equals(obj);
    }
    StringSetting2 other = (StringSetting2)obj;
    
    boolean result = true;
    // Presence must match first, and values are compared only when present. Two messages without
    // the field are therefore equal whatever value holds.
    result = (result) && (hasValue() == other.hasValue());
    if (hasValue()) {
      result = (result) && (getValue().equals(other.getValue()));
    }
    result = (result) && (i.equals(other.i));
    return result;
  }
  

  public int hashCode()
  {
    // With no value this gives 29 * (779 + D) + U for descriptor hash D and unknown-set hash U. A
    // present value first turns the running hash h into 53 * (37 * h + 1) plus the value's hash. A
    // result of 0 is recomputed on each call.
    if (g != 0) return g;
    int hash = 41;
    hash = 19 * hash + getDescriptor().hashCode();
    if (hasValue()) {
      hash = 53 * (37 * hash + 1) + getValue().hashCode();
    }
    hash = 29 * hash + i.hashCode();
    g = hash;
    return hash;
  }
  
  public StringSetting2 k() {
    return DEFAULT_INSTANCE;
  }
  
  public Builder p() {
    return newBuilder();
  }
  
  public e2.O_2 v() {
    return PARSER;
  }
  
  public Builder c() {
    return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
  }
  
  protected Builder b0(e2.u_2.c_2 parent)
  {
    Builder builder = new Builder(parent);
    return builder;
  }
  
  public static final class Builder
    extends e2.u_2.b_2
    implements e2.K_2
  {
    private int bitField0;
    
    protected e2.u_2.f_2 Z()
    {
      return ArchiveProto.getStringSettingAccessorTable().d(StringSetting2.class, Builder.class);
    }
    
    /**
     * Starts as an empty String with the bit clear. d() copies it into the message even when the
     * bit is clear.
     */
    private Object value = "";
    
    private Builder()
    {
      maybeForceBuilderInitialization();
    }
    
    private Builder(e2.u_2.c_2 parent) {
      super(parent);
      maybeForceBuilderInitialization();
    }
    
    private void maybeForceBuilderInitialization() {
      if (e2.u_2.j) {}
    }
    

    public Builder h(e2.k_2.g_2 field, Object value)
    {
      return (Builder)super.T(field, value);
    }
    
    public Builder b(e2.k_2.g_2 field, Object value)
    {
      return (Builder)super.g0(field, value);
    }
    
    public Builder B(e2.H_2 other) {
      if ((other instanceof StringSetting2)) {
        return mergeFrom((StringSetting2)other);
      }
      super.B(other);
      return this;
    }
    
    public Builder mergeFrom(StringSetting2 other) {
      if (other == StringSetting2.getDefaultInstance()) { return this;
      }
      // Only a present value is copied, taken as stored (String or bytes) without decoding. An
      // absent value leaves the builder's bit and value untouched.
      if (other.hasValue()) {
        bitField0 |= 0x1;
        value = other.value;
        f0();
      }
      Q(other.i);
      f0();
      return this;
    }
    
    public final boolean w() {
      return true;
    }
    

    /**
     * On e2.x_2 the finally block merges whatever e.a() returns before e.n() is thrown. Every
     * failure leaves through sneakyThrow, so callers see it unchecked.
     */
    public Builder H(e2.h_2 input, e2.q_2 extensionRegistry)
    {
      try {
        StringSetting2 parsedMessage = null;
        try {
          parsedMessage = (StringSetting2)StringSetting2.PARSER.e(input, extensionRegistry);
        } catch (e2.x_2 e) {
          parsedMessage = (StringSetting2)e.a();
          throw e.n();
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      } catch (Throwable t) {
        throw sneakyThrow(t);
      }
    }
    
    public e2.I_2.a_2 q(e2.h_2 input, e2.q_2 extensionRegistry)
    {
      return H(input, extensionRegistry);
    }
    
    /**
     * Null is refused before the bit is touched. Otherwise this sets bit 0x1 and stores the bytes,
     * which getValue on the built message decodes later.
     */
    public Builder setValueBytes(e2.g_2 value)
    {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0 |= 0x1;
      this.value = value;
      f0();
      return this;
    }
    
    public final Builder Q(e2.c0_2 unknownFields) {
      return (Builder)super.d0(unknownFields);
    }
    
    public final Builder h0(e2.c0_2 unknownFields) {
      return (Builder)super.h0(unknownFields);
    }
    
    public e2.k_2.b_2 g()
    {
      return ArchiveProto.getStringSettingDescriptor();
    }
    
    public StringSetting2 k() {
      return StringSetting2.getDefaultInstance();
    }
    
    /** build, typed (the e2 base gives a Message) */
    public StringSetting2 build() {
      return a();
    }

    public StringSetting2 a() {
      StringSetting2 result = d();
      if (!result.w()) {
        throw e2.a_2.a_3.R(result);
      }
      return result;
    }
    
    /**
     * Copies the presence bit and value as they are. For example, after setValueBytes the
     * builder's bitField0 is 1, so the result's is 1 and hasValue is true; a fresh builder yields
     * bit 0 and the empty String.
     */
    public StringSetting2 d() {
      StringSetting2 result = new StringSetting2(this);
      int from_bitField0_ = bitField0;
      int to_bitField0_ = 0;
      if ((from_bitField0_ & 0x1) != 0) {
        to_bitField0_ |= 0x1;
      }
      // Required because the builder-taking constructor leaves value null.
      result.value = value;
      result.bitField0 = to_bitField0_;
      e0();
      return result;
    }
    
    public Builder clone() {
      return (Builder)super.U();
    }
    

    public e2.H_2.a_2 u(e2.c0_2 unknownFields)
    {
      return h0(unknownFields);
    }
    
    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
    }
  }
}
