/*
 * Models a message with no declared fields, keeping only the set that the builders call
 * unknownFields, held in inherited field i. The parsing constructor reads tags until it meets tag
 * 0 or e0 refuses one. Its finally block stores the collected set into i and calls Y() even when
 * parsing throws. Serialising writes only i; j caches the size in h and hashCode caches its result
 * in g. Builders come from newBuilder or c(), gather data through mergeFrom or H, and produce
 * messages through d() or the checked a().
 */
package app.proto;

import java.io.IOException;

public final class EmptySetting
  extends e2.u_2
  implements e2.K_2
{
  private static final EmptySetting DEFAULT_INSTANCE = new EmptySetting();
  
  public static EmptySetting getDefaultInstance()
  {
    return DEFAULT_INSTANCE;
  }
  
  /**
   * Comes from ArchiveProto's folder-lookup entry, as do the accessor tables used by V and Z and
   * the descriptor from Builder.g(). Keep all four in step.
   */
  public static final e2.k_2.b_2 getDescriptor()
  {
    return ArchiveProto.getFolderLookupDescriptor();
  }
  
  public static Builder newBuilder()
  {
    return DEFAULT_INSTANCE.c();
  }
  
  /**
   * Each parse runs the stream-reading constructor, so it returns a new instance, never the
   * default one.
   */
  public static final e2.O_2 PARSER = new e2.c_2() {
    public EmptySetting e(e2.h_2 input, e2.q_2 extensionRegistry)
      throws e2.x_2
    {
      return new EmptySetting(input, extensionRegistry);
    }
  };
  private byte memoizedIsInitialized = -1;
  
  private EmptySetting() {}
  
  private EmptySetting(e2.u_2.b_2 builder) { super(builder); }
  
  public final e2.c0_2 n()
  {
    return i;
  }
  
  private EmptySetting(e2.h_2 input, e2.q_2 extensionRegistry) throws e2.x_2
  {
    this();
    // A null registry is rejected before any input is read.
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
          // Tag 0 ends the input. Any other tag goes to e0 together with the builder u, and a
          // false return from e0 also stops the loop.
          if ((tag == 0) || (!e0(input, u, extensionRegistry, tag)))
            done = true;
        } catch (e2.x_2 e) {
          // Each failure is rethrown as an e2.x_2 tied to this partly built message through
          // k(this). An e2.b0_2 is first converted with a().
          throw e.k(this);
        } catch (e2.b0_2 e) {
          throw e.a().k(this);
        } catch (IOException e) {
          throw new e2.x_2(e).k(this);
        }
    } finally {
      // Runs on success and failure alike, so i holds whatever u gathered even when a read fails.
      i = u.a();
      Y();
    }
  }
  
  protected e2.u_2.f_2 V() {
    return ArchiveProto.getFolderLookupAccessorTable().d(EmptySetting.class, Builder.class);
  }
  
  /**
   * Nothing is validated. The cache only ever goes from -1 to 1, so every call returns true.
   */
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
    i.t(output);
  }
  
  /**
   * Computed once and cached in h, where -1 means not yet computed. With no other fields, the
   * total is the size of i alone.
   */
  public int j()
  {
    int size = h;
    if (size != -1) return size;
    
    size = 0;
    size += i.j();
    h = size;
    return size;
  }
  

  public boolean equals(Object obj)
  {
    if (obj == this) {
      return true;
    }
    // Anything other than an EmptySetting goes to the superclass equality. Two EmptySettings are
    // equal when their i sets are equal.
    if (!(obj instanceof EmptySetting)) {
      return super.equals(obj);
    }
    EmptySetting other = (EmptySetting)obj;
    
    boolean result = true;
    result = (result) && (i.equals(other.i));
    return result;
  }
  

  /**
   * Cached in g, where 0 means not computed. For a descriptor hash D and unknown-set hash U the
   * result is 29 * (779 + D) + U, since 19 * 41 is 779. A result of exactly 0 is recomputed on
   * each call.
   */
  public int hashCode()
  {
    if (g != 0) return g;
    int hash = 41;
    hash = 19 * hash + getDescriptor().hashCode();
    hash = 29 * hash + i.hashCode();
    g = hash;
    return hash;
  }
  
  public EmptySetting k() {
    return DEFAULT_INSTANCE;
  }
  
  public Builder p() {
    return newBuilder();
  }
  
  public e2.O_2 v() {
    return PARSER;
  }
  
  public Builder c() {
    // The default instance gets a fresh builder; any other instance gets a builder already merged
    // with its contents.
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
    private Builder() { maybeForceBuilderInitialization(); }
    
    protected e2.u_2.f_2 Z()
    {
      return ArchiveProto.getFolderLookupAccessorTable().d(EmptySetting.class, Builder.class);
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
    
    /**
     * A typed EmptySetting is merged directly; any other message goes to the superclass merge.
     */
    public Builder B(e2.H_2 other) {
      if ((other instanceof EmptySetting)) {
        return mergeFrom((EmptySetting)other);
      }
      super.B(other);
      return this;
    }
    
    public Builder mergeFrom(EmptySetting other) {
      // Merging the default instance changes nothing and skips the f0() call.
      if (other == EmptySetting.getDefaultInstance()) { return this;
      }
      Q(other.i);
      f0();
      return this;
    }
    
    public final boolean w() {
      return true;
    }
    

    /**
     * Parses a whole message and then merges it. On e2.x_2 the finally block still merges whatever
     * e.a() returns before e.n() is thrown. Every failure leaves through sneakyThrow, so callers
     * see it unchecked.
     */
    public Builder H(e2.h_2 input, e2.q_2 extensionRegistry)
    {
      try {
        EmptySetting parsedMessage = null;
        try {
          parsedMessage = (EmptySetting)EmptySetting.PARSER.e(input, extensionRegistry);
        } catch (e2.x_2 e) {
          parsedMessage = (EmptySetting)e.a();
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
    
    public final Builder Q(e2.c0_2 unknownFields) {
      return (Builder)super.d0(unknownFields);
    }
    
    public final Builder h0(e2.c0_2 unknownFields) {
      return (Builder)super.h0(unknownFields);
    }
    
    public e2.k_2.b_2 g()
    {
      return ArchiveProto.getFolderLookupDescriptor();
    }
    
    public EmptySetting k() {
      return EmptySetting.getDefaultInstance();
    }
    
    public EmptySetting a() {
      // Same as d() plus the w() check, throwing what e2.a_2.a_3.R builds for the result when the
      // check fails.
      EmptySetting result = d();
      if (!result.w()) {
        throw e2.a_2.a_3.R(result);
      }
      return result;
    }
    
    public EmptySetting d() {
      EmptySetting result = new EmptySetting(this);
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
