/*
 * Holds a message with a name string, a boolean flag and an icon string, each marked present by a
 * bit in bits, and moves it to and from the protocol buffer wire format. The nested
 * ReactionBuilder collects values, and d() copies them into a new Reaction through the static
 * setXOf helpers. mergeFrom reads them back through getNameOf and getIconOf. The parsing
 * constructor fills fields straight from input, and the static parser wraps it. Serialized size
 * and hash are computed once and cached in the inherited h and g fields.
 */
package app.proto;

import java.io.IOException;

public final class Reaction extends e2.u_2 implements e2.K_2
{
	/**
	 * Shared empty message with no presence bits set, name "" and icon "thumbsup"; c() and
	 * mergeFrom compare against it by identity.
	 */
	private static final Reaction defaultInstance = new Reaction();
	
	public static final e2.O_2 parser;
	
	/**
	 * Holds either a String or the raw e2.g_2 bytes read from input; getIcon swaps in the decoded
	 * String lazily.
	 */
	private volatile Object icon;
	
	/**
	 * -1 means not yet checked, 1 means known valid and 0 means known invalid; see w().
	 */
	private byte initialized;
	
	static Object getIconOf(final Reaction message)
	{
		return message.icon;
	}
	
	static Object getNameOf(final Reaction message)
	{
		return message.name;
	}
	
	static void setBitsOf(final Reaction message, final int value)
	{
		message.bits = value;
	}
	
	static void setIconOf(final Reaction message, final Object value)
	{
		message.icon = value;
	}
	
	static void setFlagOf(final Reaction message, final boolean value)
	{
		message.flag = value;
	}
	
	static void setNameOf(final Reaction message, final Object value)
	{
		message.name = value;
	}
	
	public static ReactionBuilder newBuilder()
	{
		return getDefaultInstance().c();
	}
	
	public static Reaction getDefaultInstance()
	{
		return defaultInstance;
	}
	
	/**
	 * Presence bits: 0x1 is name, 0x2 is flag and 0x4 is icon; getters return the stored defaults
	 * when a bit is clear.
	 */
	private int bits;
	
	private volatile Object name;
	
	public static final e2.k_2.b_2 getDescriptor()
	{
		return ArchiveProto.getReactionDescriptor();
	}
	
	private boolean flag;
	
	@Override
	public ReactionBuilder p()
	{
		return newBuilder();
	}
	
	@Override
	protected ReactionBuilder b0(final e2.u_2.c_2 parent)
	{
		return new ReactionBuilder(parent);
	}
	
	@Override
	public ReactionBuilder c()
	{
		// The default instance needs no copy, so it gets a fresh builder with defaults; any other
		// message seeds the builder with its set fields.
		return this == defaultInstance ? new ReactionBuilder() : new ReactionBuilder().mergeFrom(this);
	}
	
	@Override
	protected e2.u_2.f_2 V()
	{
		return ArchiveProto.getReactionFieldAccessorTable().d(Reaction.class, ReactionBuilder.class);
	}
	
	@Override
	public boolean equals(final Object obj)
	{
		if (obj == this)
		{
			return true;
		}
		if (!(obj instanceof Reaction))
		{
			return super.equals(obj);
		}
		final Reaction other = (Reaction) obj;
		boolean result = true;
		// Presence must match before values are compared, so a set field holding its default value
		// still differs from an unset one; unknown fields in i must match too.
		result = result && this.hasName() == other.hasName();
		if (this.hasName())
		{
			result = result && this.getName().equals(other.getName());
		}
		result = result && this.hasFlag() == other.hasFlag();
		if (this.hasFlag())
		{
			result = result && this.getFlag() == other.getFlag();
		}
		result = result && this.hasIcon() == other.hasIcon();
		if (this.hasIcon())
		{
			result = result && this.getIcon().equals(other.getIcon());
		}
		result = result && this.i.equals(other.i);
		return result;
	}
	
	@Override
	public int hashCode()
	{
		// Zero marks a hash not yet computed, so a message whose hash is really zero recomputes it
		// on every call.
		if (this.g != 0)
		{
			return this.g;
		}
		int hash = 779 + Reaction.getDescriptor().hashCode();
		if (this.hasName())
		{
			// Each present field mixes in its field number and then its value, so equal values in
			// different fields hash differently.
			hash = hash * 37 + 1;
			hash = hash * 53 + this.getName().hashCode();
		}
		if (this.hasFlag())
		{
			hash = hash * 37 + 2;
			hash = hash * 53 + e2.w_2.c(this.getFlag());
		}
		if (this.hasIcon())
		{
			hash = hash * 37 + 3;
			hash = hash * 53 + this.getIcon().hashCode();
		}
		hash = hash * 29 + this.i.hashCode();
		return this.g = hash;
	}
	
	@Override
	public int j()
	{
		// -1 marks a size not yet computed; caching it relies on the message not changing after
		// construction.
		if (this.h != -1)
		{
			return this.h;
		}
		int size = 0;
		if ((this.bits & 0x1) != 0)
		{
			// Field numbers 1 to 3 here must match those written in t() and the tags read in the
			// parsing constructor.
			size += e2.u_2.M(1, this.name);
		}
		if ((this.bits & 0x2) != 0)
		{
			size += e2.i_2.e(2, this.flag);
		}
		if ((this.bits & 0x4) != 0)
		{
			size += e2.u_2.M(3, this.icon);
		}
		size += this.i.j();
		return this.h = size;
	}
	
	@Override
	public final e2.c0_2 n()
	{
		return this.i;
	}
	
	@Override
	public Reaction k()
	{
		return defaultInstance;
	}
	
	@Override
	public void t(final e2.i_2 output) throws IOException
	{
		// Writes present fields in field-number order and then unknown fields, so the output
		// matches the size from j().
		if ((this.bits & 0x1) != 0)
		{
			e2.u_2.i0(output, 1, this.name);
		}
		if ((this.bits & 0x2) != 0)
		{
			output.e0(2, this.flag);
		}
		if ((this.bits & 0x4) != 0)
		{
			e2.u_2.i0(output, 3, this.icon);
		}
		this.i.t(output);
	}
	
	public String getIcon()
	{
		final Object ref = this.icon;
		// A String is returned as is; bytes are decoded on each call until G() holds for them, and
		// from then on the String replaces them.
		if (ref instanceof String)
		{
			return (String) ref;
		}
		final e2.g_2 bs = (e2.g_2) ref;
		final String s = bs.U();
		if (bs.G())
		{
			this.icon = s;
		}
		return s;
	}
	
	@Override
	public e2.O_2 v()
	{
		return Reaction.parser;
	}
	
	public boolean getFlag()
	{
		return this.flag;
	}
	
	@Override
	public final boolean w()
	{
		final byte isInitialized = this.initialized;
		if (isInitialized == 1)
		{
			return true;
		}
		if (isInitialized == 0)
		{
			return false;
		}
		// No field is required, so the first check always records valid.
		this.initialized = 1;
		return true;
	}
	
	static
	{
		parser = new e2.c_2()
		{
			@Override
			public Reaction e(final e2.h_2 input, final e2.q_2 extensionRegistry) throws e2.x_2
			{
				return new Reaction(input, extensionRegistry);
			}
		};
	}
	
	public String getName()
	{
		// Uses the same lazy decoding as getIcon.
		final Object ref = this.name;
		if (ref instanceof String)
		{
			return (String) ref;
		}
		final e2.g_2 bs = (e2.g_2) ref;
		final String s = bs.U();
		if (bs.G())
		{
			this.name = s;
		}
		return s;
	}
	
	public boolean hasIcon()
	{
		return (this.bits & 0x4) != 0;
	}
	
	public boolean hasFlag()
	{
		return (this.bits & 0x2) != 0;
	}
	
	public boolean hasName()
	{
		return (this.bits & 0x1) != 0;
	}
	
	private Reaction(final e2.u_2.b_2 builder)
	{
		super(builder);
		// Field values are filled in afterwards by ReactionBuilder.d() through the static setters.
		this.initialized = -1;
	}
	
	private Reaction()
	{
		this.initialized = -1;
		this.name = "";
		// These defaults are seen when a presence bit is clear; the builder uses the same values,
		// so built messages agree.
		this.icon = "thumbsup";
	}
	
	private Reaction(final e2.h_2 input, final e2.q_2 extensionRegistry) throws e2.x_2
	{
		this();
		// A null registry is rejected before any input is read.
		if (extensionRegistry == null)
		{
			throw new NullPointerException();
		}
		final e2.c0_2.b_2 unknownFields = e2.c0_2.C();
		try
		{
			boolean done;
			for (done = false; !done;)
			{
				// A tag is the field number shifted left three bits plus the wire type: 10 is
				// field 1 length-delimited, 16 is field 2 varint and 26 is field 3
				// length-delimited; 0 means end of input.
				final int tag = input.H();
				switch (tag)
				{
					case 0:
					{
						done = true;
						continue;
					}
					default:
					{
						// Unrecognised tags go to e0, which may keep them in unknownFields; a
						// false result ends parsing.
						if (!this.e0(input, unknownFields, extensionRegistry, tag))
						{
							done = true;
							continue;
						}
						continue;
					}
					case 10:
					{
						// The bytes stay undecoded until getName first needs them.
						final e2.g_2 bs = input.p();
						this.bits |= 1;
						this.name = bs;
						continue;
					}
					case 16:
					{
						this.bits |= 2;
						this.flag = input.o();
						continue;
					}
					case 26:
					{
						final e2.g_2 bs = input.p();
						this.bits |= 4;
						this.icon = bs;
						continue;
					}
				}
			}
		}
		catch (e2.x_2 e)
		{
			// Each failure carries this partly filled message through k, so callers can recover
			// what was read before the error.
			throw e.k(this);
		}
		catch (e2.b0_2 e)
		{
			throw e.a().k(this);
		}
		catch (IOException e)
		{
			throw new e2.x_2(e).k(this);
		}
		finally
		{
			// Runs even on failure, so a partial message still gets its unknown fields and the Y()
			// finishing step.
			this.i = unknownFields.a();
			this.Y();
		}
	}
	
	/**
	 * Mutable counterpart holding the same three fields and presence bits; each setter sets its
	 * bit, stores the value and calls f0.
	 */
	public static final class ReactionBuilder extends e2.u_2.b_2 implements e2.K_2
	{
		private int bits;
		
		private Object icon;
		
		private Object name;
		
		private boolean flag;
		
		private void ensureInitialized()
		{
			// There are no nested field builders; only the library flag is read.
			final boolean alwaysUseFieldBuilders = e2.u_2.j;
		}
		
		@Override
		protected e2.u_2.f_2 Z()
		{
			return ArchiveProto.getReactionFieldAccessorTable().d(Reaction.class, ReactionBuilder.class);
		}
		
		@Override
		public e2.k_2.b_2 g()
		{
			return ArchiveProto.getReactionDescriptor();
		}
		
		@Override
		public ReactionBuilder h(final e2.k_2.g_2 field, final Object value)
		{
			return (ReactionBuilder) super.T(field, value);
		}
		
		@Override
		public Reaction a()
		{
			// A message from d() always passes w(), since no field is required; R builds the
			// exception only for a failed check.
			final Reaction result = this.d();
			if (!result.w())
			{
				throw e2.a_2.a_3.R(result);
			}
			return result;
		}
		
		@Override
		public Reaction d()
		{
			final Reaction result = new Reaction(this);
			// For example, bits 0x5 (name and icon set) gives result_bits 0x5, and the unset flag
			// stays false.
			int bits = this.bits;
			int result_bits = 0;
			if ((bits & 0x1) != 0x0)
			{
				result_bits |= 0x1;
			}
			// Name and icon are copied whether set or not, so an unset field carries the builder
			// default "" or "thumbsup".
			Reaction.setNameOf(result, this.name);
			if ((bits & 0x2) != 0x0)
			{
				Reaction.setFlagOf(result, this.flag);
				result_bits |= 0x2;
			}
			if ((bits & 0x4) != 0x0)
			{
				result_bits |= 0x4;
			}
			Reaction.setIconOf(result, this.icon);
			Reaction.setBitsOf(result, result_bits);
			this.e0();
			return result;
		}
		
		@Override
		public ReactionBuilder clone()
		{
			return (ReactionBuilder) super.U();
		}
		
		@Override
		public Reaction k()
		{
			return Reaction.getDefaultInstance();
		}
		
		public ReactionBuilder mergeFrom(final Reaction other)
		{
			// Merging the default instance would add nothing, so it returns early.
			if (other == Reaction.getDefaultInstance())
			{
				return this;
			}
			if (other.hasName())
			{
				this.bits |= 1;
				// Copies the stored object, either a String or undecoded bytes, without decoding
				// it.
				this.name = Reaction.getNameOf(other);
				this.f0();
			}
			if (other.hasFlag())
			{
				this.setFlag(other.getFlag());
			}
			if (other.hasIcon())
			{
				this.bits |= 4;
				this.icon = Reaction.getIconOf(other);
				this.f0();
			}
			// Unknown fields from other are merged in through Q.
			this.Q(other.i);
			this.f0();
			return this;
		}
		
		@Override
		public e2.I_2.a_2 q(final e2.h_2 input, final e2.q_2 extensionRegistry)
		{
			return this.H(input, extensionRegistry);
		}
		
		@Override
		public ReactionBuilder H(final e2.h_2 input, final e2.q_2 extensionRegistry)
		{
			try
			{
				Reaction parsedMessage = null;
				try
				{
					parsedMessage = (Reaction) Reaction.parser.e(input, extensionRegistry);
				}
				catch (e2.x_2 e)
				{
					// On failure the partial message is taken from the exception, so the finally
					// block still merges whatever was parsed before the error is rethrown.
					parsedMessage = (Reaction) e.a();
					throw e.n();
				}
				finally
				{
					if (parsedMessage != null)
					{
						this.mergeFrom(parsedMessage);
					}
				}
				return this;
			}
			catch (Throwable e)
			{
				// Rethrows the same throwable, checked IOException included, without wrapping it.
				throw rethrow(e);
			}
		}
		
		@Override
		public ReactionBuilder B(final e2.H_2 other)
		{
			if (other instanceof Reaction)
			{
				return this.mergeFrom((Reaction) other);
			}
			// Other message types go through the superclass's generic merge.
			super.B(other);
			return this;
		}
		
		@Override
		public final ReactionBuilder Q(final e2.c0_2 unknownFields)
		{
			return (ReactionBuilder) super.d0(unknownFields);
		}
		
		public ReactionBuilder setIcon(final String value)
		{
			// Throws NullPointerException for a null value before any state changes.
			value.getClass();
			this.bits |= 4;
			this.icon = value;
			this.f0();
			return this;
		}
		
		@Override
		public e2.H_2.a_2 u(final e2.c0_2 unknownFields)
		{
			return this.h0(unknownFields);
		}
		
		@Override
		public ReactionBuilder b(final e2.k_2.g_2 field, final Object value)
		{
			return (ReactionBuilder) super.g0(field, value);
		}
		
		public ReactionBuilder setFlag(final boolean value)
		{
			this.bits |= 2;
			this.flag = value;
			this.f0();
			return this;
		}
		
		@Override
		public final boolean w()
		{
			return true;
		}
		
		public ReactionBuilder setName(final e2.g_2 value)
		{
			// Stores raw bytes with no decoding check; getName decodes them later.
			value.getClass();
			this.bits |= 1;
			this.name = value;
			this.f0();
			return this;
		}
		
		@Override
		public final ReactionBuilder h0(final e2.c0_2 unknownFields)
		{
			return (ReactionBuilder) super.h0(unknownFields);
		}
		
		private ReactionBuilder()
		{
			// Same defaults as the message's private constructor, so unset fields copied in d()
			// match the default instance.
			this.name = "";
			this.icon = "thumbsup";
			this.ensureInitialized();
		}
		
		private ReactionBuilder(final e2.u_2.c_2 parent)
		{
			super(parent);
			this.name = "";
			this.icon = "thumbsup";
			this.ensureInitialized();
		}
		
		// Rethrows any throwable, checked ones included, without declaring it.
		private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T
		{
			throw (T) thrown;
		}
	}

}
