/*
 * A message class with sixteen optional fields, which records for each field whether it was set,
 * reads and writes that state in a tagged binary form, and comes with a mutable Builder. Each
 * present field has one bit in bitField0, and j(), t(), equals, hashCode and the Builder's
 * mergeFrom all test these bits in the same field order. The private constructor that takes a
 * stream fills the fields directly, while Builder.d() copies builder state into a fresh instance.
 * String fields hold either a String or an e2.g_2 and are decoded only when a getter first reads
 * them.
 */
package app.proto;

import java.io.IOException;

public final class AtlasOptions extends e2.u_2 implements e2.K_2 {
	/**
	 * Presence bits, one per field, whose positions are not the field numbers: for example, bit 0
	 * is name (field 1), bit 6 is cached (field 8), bit 9 is bounds (field 11) and bit 15 is
	 * flagged (field 20).
	 */
	private int bitField0;

	/**
	 * Holds either a String or the e2.g_2 the parser read; getName may replace it with the decoded
	 * String, and volatile makes that write visible to other threads.
	 */
	private volatile Object name;

	private volatile Object title;

	private int theme;

	private int density;

	private boolean enabled;

	private boolean visible;
	/**
	 * -1 means not yet checked, 1 means initialized and 0 means not initialized; w() reads and
	 * fills this.
	 */
	private byte memoizedIsInitialized = -1;
	/**
	 * Stays null until set; getBounds substitutes Owner's default instance, so callers never see
	 * null.
	 */
	private RegistryInitializer.Owner bounds;

	/**
	 * Built by the no-argument constructor with every field at its default and no presence bits
	 * set; c() and Builder.mergeFrom test for it by identity.
	 */
	private static final AtlasOptions DEFAULT_INSTANCE = new AtlasOptions();

	private boolean cached;
	private boolean flagged;
	private int kind;

	@Override
	public AtlasOptions k() {
		return DEFAULT_INSTANCE;
	}

	/**
	 * Only hands the builder to the superclass; every field value is assigned afterwards by
	 * Builder.d().
	 */
	private AtlasOptions(e2.u_2.b_2 builder) {
		super(builder);
	}

	@Override
	public final boolean w() {
		byte isInit = memoizedIsInitialized;
		if (isInit == 1)
			return true;
		if (isInit == 0)
			return false;
		// The first call stores 1, so every later call returns true from the first test.
		memoizedIsInitialized = 1;
		return true;
	}

	@Override
	protected e2.u_2.f_2 V() {
		// The accessor table is looked up with both the message and Builder classes.
		return (ArchiveProto.getAtlasOptionsFieldAccessorTable()).d(AtlasOptions.class, Builder.class);
	}

	public static Builder newBuilder() {
		// Goes through c(), which returns an empty builder for the default instance.
		return DEFAULT_INSTANCE.c();
	}

	public static final e2.k_2.b_2 getDescriptor() {

		return ArchiveProto.getAtlasOptionsDescriptor();
	}

	private volatile Object url;

	private volatile Object path;

	@Override
	public AtlasOptions.Builder p() {
		return newBuilder();
	}

	/**
	 * Each parse creates a new instance through the private stream constructor.
	 */
	public static final e2.O_2 PARSER = new e2.c_2() {

		@Override
		public AtlasOptions e(e2.h_2 input,
				e2.q_2 extensionRegistry) throws e2.x_2 {
			return new AtlasOptions(input, extensionRegistry);
		}
	};

	public boolean isEnabled() {
		return enabled;
	}

	@Override
	public e2.O_2 v() {
		return (PARSER);
	}

	@Override
	public final e2.c0_2 n() {
		return (this.i);
	}

	public String getUrl() {
		Object ref = url;
		// Already decoded, so the stored String is returned as is.
		if ((ref instanceof String)) {
			return (String) ref;
		}
		e2.g_2 bs = (e2.g_2) ref;
		// Decodes the stored bytes and writes the String back into url only when bs.G() is true;
		// otherwise every call decodes again.
		String s = bs.U();

		if ((bs.G())) {
			url = (s);
		}
		return (s);
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this)
			return true;
		// Any other type of object is passed to the superclass comparison.
		if (!(obj instanceof AtlasOptions))
			return (super.equals(obj));
		AtlasOptions other = (AtlasOptions) obj;
		// Each field is compared by presence first and by value only when both sides have it, so a
		// field explicitly set to its default differs from one never set; for example theme set to
		// 0 on one side and absent on the other returns false.
		if ((hasName()) != other.hasName())
			return (false);
		if ((hasName()) && !(getName().equals((other.getName()))))
			return (false);
		if ((hasTitle()) != other.hasTitle())
			return (false);
		if ((hasTitle()) && !(getTitle().equals(other.getTitle())))
			return (false);
		if ((hasTheme()) != other.hasTheme())
			return (false);
		if ((hasTheme()) && ((theme) != other.theme))
			return (false);
		if ((hasDensity()) != other.hasDensity())
			return (false);
		if ((hasDensity()) && ((this.density) != other.density))
			return (false);
		if ((hasEnabled()) != other.hasEnabled())
			return (false);
		if ((hasEnabled()) && (isEnabled()) != other.isEnabled())
			return (false);
		if ((hasVisible()) != other.hasVisible())
			return (false);
		if ((hasVisible()) && (isVisible()) != other.isVisible())
			return (false);
		if ((hasCached()) != other.hasCached())
			return (false);
		if ((hasCached()) && (isCached()) != other.isCached())
			return (false);
		if ((hasPath()) != other.hasPath())
			return (false);
		if ((hasPath()) && !(getPath().equals(other.getPath())))
			return (false);
		if ((hasUrl()) != other.hasUrl())
			return (false);
		if ((hasUrl()) && !(getUrl().equals(other.getUrl())))
			return (false);
		if ((hasBounds()) != other.hasBounds())
			return (false);
		if ((hasBounds()) && !(getBounds().equals(other.getBounds())))
			return (false);
		if ((hasScale()) != other.hasScale())
			return (false);
		if ((hasScale()) && ((scale) != other.scale))
			return (false);
		if ((hasHost()) != other.hasHost())
			return (false);
		if ((hasHost()) && !(getHost().equals(other.getHost())))
			return (false);
		if ((hasLabel()) != other.hasLabel())
			return (false);
		if ((hasLabel()) && !(getLabel().equals(other.getLabel())))
			return (false);
		if ((hasDescription()) != other.hasDescription())
			return (false);
		if ((hasDescription()) && !(getDescription().equals((other.getDescription()))))
			return (false);
		if ((hasKind()) != (other.hasKind()))
			return (false);
		if ((hasKind()) && ((kind) != other.kind))
			return (false);
		if ((hasFlagged()) != (other.hasFlagged()))
			return (false);
		if ((hasFlagged()) && ((isFlagged()) != other.isFlagged())) {
			return (false);
		}

		// Once all sixteen fields match, the result depends on comparing i.
		return (i.equals(other.i));
	}

	public boolean hasEnabled() {
		// Bit 4 (value 16) is set by the parser on tag 40 and by Builder.setEnabled.
		return (((bitField0 & (1 << 4)) != 0));
	}

	public RegistryInitializer.Owner getBounds() {
		return ((bounds == null) ? RegistryInitializer.Owner.getDefaultInstance() : bounds);
	}

	public boolean hasVisible() {
		return (((bitField0 & (1 << 5)) != 0));
	}

	public RegistryInitializer.Range.ThemeName getTheme() {
		// An unrecognized stored number is reported as ATLAS_THEME rather than null.
		RegistryInitializer.Range.ThemeName result = RegistryInitializer.Range.ThemeName.forNumber((theme));
		if ((result == null)) {
			result = RegistryInitializer.Range.ThemeName.ATLAS_THEME;
		}
		return result;
	}

	public boolean hasPath() {
		return (((bitField0 & (1 << 7)) != 0));
	}

	public RegistryInitializer.Location.DocumentType getDensity() {
		RegistryInitializer.Location.DocumentType result = RegistryInitializer.Location.DocumentType.forNumber((density));
		if ((result == null)) {
			// Numbers that DocumentType does not recognize read as NONE.
			result = RegistryInitializer.Location.DocumentType.NONE;
		}
		return result;
	}

	public String getPath() {
		Object ref = path;
		if ((ref instanceof String)) {
			return (String) ref;
		}
		e2.g_2 bytes = (e2.g_2) ref;
		String result = bytes.U();

		if ((bytes.G())) {
			path = (result);
		}
		return (result);
	}

	@Override
	public Builder c() {
		// The default instance needs no merge, so a plain new builder is returned; any other
		// instance is copied into the builder through mergeFrom.
		return ((this == DEFAULT_INSTANCE) ? (new Builder())
				: (new Builder()).mergeFrom(this));
	}

	@Override
	protected Builder b0(e2.u_2.c_2 parent) {
		return new Builder(parent);
	}

	/**
	 * Sets the defaults for string and enum fields; the booleans keep Java's false, bounds stays
	 * null and no presence bit is set.
	 */
	private AtlasOptions() {
		name = ("");
		title = ("");
		theme = (0);
		density = (0);
		path = ("");
		url = ("");
		scale = (0);
		host = ("");
		label = ("");
		description = ("");
		kind = (0);
	}

	@Override
	public int j() {
		// h holds the last computed total, and -1 means it has not been computed yet.
		int size = h;
		if ((size != (-1)))
			return (size);

		int size_2 = 0;
		// Only fields whose bit is set count, each with its own field number; field numbers 7, 13,
		// 14 and 18 are absent, so bit n and field number drift apart.
		if ((((bitField0 & (1 << 0)) != 0))) {
			size_2 = (size_2) + (e2.u_2.M(1, name));
		}
		if ((((bitField0 & (1 << 1)) != 0))) {
			size_2 = (size_2) + (e2.u_2.M(2, title));
		}
		if ((((bitField0 & (1 << 2)) != 0))) {
			size_2 = (size_2) + (e2.i_2.l(3, theme));
		}
		if ((((bitField0 & (1 << 3)) != 0))) {
			size_2 = (size_2) + (e2.i_2.l(4, density));
		}
		if ((((bitField0 & (1 << 4)) != 0))) {
			size_2 = (size_2) + (e2.i_2.e(5, enabled));
		}
		if ((((bitField0 & (1 << 5)) != 0))) {
			size_2 = (size_2) + (e2.i_2.e(6, visible));
		}
		if ((((bitField0 & (1 << 6)) != 0))) {
			size_2 = (size_2) + (e2.i_2.e(8, cached));
		}
		if ((((bitField0 & (1 << 7)) != 0))) {
			size_2 = (size_2) + (e2.u_2.M(9, path));
		}
		if ((((bitField0 & (1 << 8)) != 0))) {
			size_2 = (size_2) + (e2.u_2.M(10, url));
		}
		if ((((bitField0 & (1 << 9)) != 0))) {
			size_2 = (size_2) + (e2.i_2.E(11, getBounds()));
		}
		if ((((bitField0 & (1 << 10)) != 0))) {
			size_2 = (size_2) + (e2.i_2.l(12, scale));
		}
		if ((((bitField0 & (1 << 11)) != 0))) {
			size_2 = (size_2) + (e2.u_2.M(15, host));
		}
		if ((((bitField0 & (1 << 12)) != 0))) {
			size_2 = (size_2) + (e2.u_2.M(16, label));
		}
		if ((((bitField0 & (1 << 13)) != 0))) {
			size_2 = (size_2) + (e2.u_2.M(17, description));
		}
		if ((((bitField0 & (1 << 14)) != 0))) {
			size_2 = (size_2) + (e2.i_2.l(19, kind));
		}
		if ((((bitField0 & (1 << 15)) != 0))) {
			size_2 = (size_2) + (e2.i_2.e(20, flagged));
		}
		// The size of i is added last, after all the known fields.
		size_2 += i.j();
		// Stored so that later calls return it at once from the check at the top.
		h = (size_2);
		return (size_2);
	}

	@Override
	public void t(e2.i_2 output) throws IOException {
		// Writes in the same order and with the same bit tests as j(), then finally hands output
		// to i.t.
		if ((((bitField0 & (1 << 0)) != 0))) {
			e2.u_2.i0(output, 1, name);
		}
		if ((((bitField0 & (1 << 1)) != 0))) {
			e2.u_2.i0(output, 2, title);
		}
		if ((((bitField0 & (1 << 2)) != 0))) {
			output.m0(3, theme);
		}
		if ((((bitField0 & (1 << 3)) != 0))) {
			output.m0(4, density);
		}
		if ((((bitField0 & (1 << 4)) != 0))) {
			output.e0(5, enabled);
		}
		if ((((bitField0 & (1 << 5)) != 0))) {
			output.e0(6, visible);
		}
		if ((((bitField0 & (1 << 6)) != 0))) {
			output.e0(8, cached);
		}
		if ((((bitField0 & (1 << 7)) != 0))) {
			e2.u_2.i0(output, 9, path);
		}
		if ((((bitField0 & (1 << 8)) != 0))) {
			e2.u_2.i0(output, 10, url);
		}
		if ((((bitField0 & (1 << 9)) != 0))) {
			output.A0(11, getBounds());
		}
		if ((((bitField0 & (1 << 10)) != 0))) {
			output.m0(12, scale);
		}
		if ((((bitField0 & (1 << 11)) != 0))) {
			e2.u_2.i0(output, 15, host);
		}
		if ((((bitField0 & (1 << 12)) != 0))) {
			e2.u_2.i0(output, 16, label);
		}
		if ((((bitField0 & (1 << 13)) != 0))) {
			e2.u_2.i0(output, 17, description);
		}
		if ((((bitField0 & (1 << 14)) != 0))) {
			output.m0(19, kind);
		}
		if ((((bitField0 & (1 << 15)) != 0))) {
			output.e0(20, flagged);
		}
		i.t(output);
	}

	public static AtlasOptions getDefaultInstance() {
		return DEFAULT_INSTANCE;
	}

	public static final class Builder extends e2.u_2.b_2
			implements e2.K_2 {
		/**
		 * Like the message fields, this holds a String or a raw e2.g_2, because mergeFrom copies
		 * the stored object without decoding it.
		 */
		private Object name;
		private Object title;
		private int theme;
		private int bitField0;

		private int density;

		private Object path;
		/**
		 * Once created, this replaces the bounds field as the holder of the bounds value, and
		 * getBounds, setBounds and d() all check it first.
		 */
		private e2.V_2 subBuilder;
		private boolean enabled;

		private RegistryInitializer.Owner bounds;

		private Object url;
		private boolean visible;

		private boolean cached;

		private int scale;

		private Object host;
		private boolean flagged;

		private Object label;

		private Object description;
		private int kind;

		/**
		 * Starts with the same defaults as the message's no-argument constructor, so that d() can
		 * copy string and enum fields without checking their bits.
		 */
		private Builder() {
			name = "";
			title = "";
			theme = 0;
			density = 0;
			path = "";
			url = "";
			scale = 0;
			host = "";
			label = "";
			description = "";

			kind = 0;
			maybeForceBuilderInitialization();
		}

		private Builder(e2.u_2.c_2 parent) {
			super(parent);
			name = ("");
			title = ("");
			theme = (0);
			density = (0);
			path = ("");
			url = ("");
			scale = (0);
			host = ("");
			label = "";
			description = "";

			kind = 0;
			maybeForceBuilderInitialization();
		}

		public Builder setVisible(boolean value) {
			bitField0 = bitField0 | (1 << 5);
			visible = value;
			f0();
			return this;
		}

		private void maybeForceBuilderInitialization() {
			// When the static flag e2.u_2.j is true, the bounds sub-builder is created right away
			// instead of on demand.
			if (e2.u_2.j) {
				getBoundsFieldBuilder();
			}
		}

		public Builder setUrl(String value) {
			// getClass() throws NullPointerException for a null argument before any state changes.
			value.getClass();
			bitField0 = bitField0 | (1 << 8);
			url = (value);
			f0();
			return this;
		}

		public Builder setCached(boolean value) {
			bitField0 = (bitField0) | (1 << 6);
			cached = value;
			f0();
			return this;
		}

		private e2.V_2 getBoundsFieldBuilder() {
			if ((subBuilder == null)) {
				// Created lazily from the current bounds, or from the default instance when bounds
				// is unset.
				subBuilder = new e2.V_2(getBounds(),
						X(),
						c0());
				// bounds is cleared so that the sub-builder holds the only copy of the value.
				bounds = (null);
			}
			return subBuilder;
		}

		public RegistryInitializer.Owner getBounds() {
			e2.V_2 bb = subBuilder;
			if ((bb == null)) {
				RegistryInitializer.Owner result = ((bounds == null) ? RegistryInitializer.Owner.getDefaultInstance() : bounds);

				return result;
			} else {
				// With a sub-builder present, the value comes from bb.e() and the bounds field is
				// ignored.
				return (RegistryInitializer.Owner) bb.e();
			}
		}

		public Builder setBounds(RegistryInitializer.Owner value) {
			e2.V_2 bb = subBuilder;
			if ((bb == null)) {
				// Merge into an already set, non-default value instead of replacing it
				if (((bitField0 & 512) != 0) && (bounds != null) && (bounds != RegistryInitializer.Owner.getDefaultInstance())) {
					bounds = RegistryInitializer.Owner.newBuilder(bounds).mergeFromSettings(value).d();
				} else {
					bounds = value;
				}
				f0();
			} else {
				// With a sub-builder present, the value is handed to bb.f and the merge branch
				// above does not run.
				bb.f(value);
			}
			// The presence bit is set after either branch, including when value equals the default
			// instance.
			bitField0 = (bitField0) | (1 << 9);
			return this;
		}

		@Override
		public Builder b(e2.k_2.g_2 field, Object value) {
			return (Builder) super.g0(field, value);
		}

		@Override
		public Builder h(e2.k_2.g_2 field, Object value) {
			return (Builder) super.T(field, value);
		}

		public Builder setTitle(String value) {
			value.getClass();
			bitField0 = (bitField0) | (1 << 1);
			title = (value);
			f0();
			return this;
		}

		public Builder setKind(SharingProto.AccessLevel value) {
			value.getClass();
			bitField0 = (bitField0) | (1 << 14);
			// Only the enum's number from a() is stored, and getKind maps it back.
			kind = value.a();
			f0();
			return this;
		}

		@Override
		public final Builder h0(e2.c0_2 unknownFields) {
			return (Builder) super.h0(unknownFields);
		}

		@Override
		public e2.H_2.a_2 u(e2.c0_2 unknownFields) {
			return h0(unknownFields);
		}

		@Override
		public final Builder Q(e2.c0_2 unknownFields) {
			return (Builder) super.d0(unknownFields);
		}

		@Override
		protected e2.u_2.f_2 Z() {
			return ((ArchiveProto.getAtlasOptionsFieldAccessorTable())).d(AtlasOptions.class,
					Builder.class);
		}

		public Builder setFlagged(boolean value) {
			bitField0 |= 1 << 15;
			flagged = value;
			f0();
			return this;
		}

		public Builder setEnabled(boolean value) {
			bitField0 = (bitField0) | (1 << 4);
			enabled = value;
			f0();
			return this;
		}

		@Override
		public Builder B(e2.H_2 other) {
			if ((other instanceof AtlasOptions)) {
				// A message of the same class takes the typed, field-by-field merge; anything else
				// is handled by the superclass.
				return mergeFrom(((AtlasOptions) other));
			} else {
				super.B(other);
				return this;
			}
		}

		@Override
		public Builder clone() {
			return (Builder) super.U();
		}

		@Override
		public e2.k_2.b_2 g() {
			return ArchiveProto.getAtlasOptionsDescriptor();
		}

		@Override
		public AtlasOptions k() {
			return AtlasOptions.getDefaultInstance();
		}

		/** build, typed (the e2 base gives a Message) */
		public AtlasOptions build() {
			return a();
		}

		@Override
		public AtlasOptions a() {
			AtlasOptions result = d();
			// d() never checks initialization, so a() adds the w() check and throws with the built
			// result when it fails.
			if (!result.w()) {
				throw e2.a_2.a_3.R(result);
			}
			return result;
		}

		@Override
		public AtlasOptions d() {
			// The new instance starts with null string fields, so name, title, path, url, host,
			// label, description and the enum ints are copied whether or not their bits are set,
			// taking the builder's defaults when unset.
			AtlasOptions result = new AtlasOptions(this);
			int fromBitField0 = bitField0;
			int toBitField0 = 0;
			if (((fromBitField0 & (1 << 0)) != 0)) {
				toBitField0 |= (1 << 0);
			}
			result.name = name;
			if (((fromBitField0 & (1 << 1)) != 0)) {
				toBitField0 |= (1 << 1);
			}
			result.title = title;
			if (((fromBitField0 & (1 << 2)) != 0)) {
				toBitField0 |= (1 << 2);
			}
			result.theme = theme;
			if (((fromBitField0 & (1 << 3)) != 0)) {
				toBitField0 |= (1 << 3);
			}
			result.density = density;
			if (((fromBitField0 & (1 << 4)) != 0)) {
				// Booleans are copied only when set, because an unset one already holds false in
				// the new instance.
				result.enabled = enabled;
				toBitField0 |= (1 << 4);
			}
			if (((fromBitField0 & (1 << 5)) != 0)) {
				result.visible = visible;
				toBitField0 |= (1 << 5);
			}
			if (((fromBitField0 & (1 << 6)) != 0)) {
				result.cached = cached;
				toBitField0 |= (1 << 6);
			}
			if (((fromBitField0 & (1 << 7)) != 0)) {
				toBitField0 |= (1 << 7);
			}
			result.path = path;
			if (((fromBitField0 & (1 << 8)) != 0)) {
				toBitField0 |= (1 << 8);
			}
			result.url = url;
			if (((fromBitField0 & (1 << 9)) != 0)) {
				// The value comes from the sub-builder when one exists, and from the plain field
				// otherwise.
				if (subBuilder == null) {
					result.bounds = bounds;
				} else {
					result.bounds = (RegistryInitializer.Owner) subBuilder.b();
				}
				toBitField0 |= (1 << 9);
			}
			if (((fromBitField0 & (1 << 10)) != 0)) {
				toBitField0 |= (1 << 10);
			}
			result.scale = scale;
			if (((fromBitField0 & (1 << 11)) != 0)) {
				toBitField0 |= (1 << 11);
			}
			result.host = host;
			if (((fromBitField0 & (1 << 12)) != 0)) {
				toBitField0 |= (1 << 12);
			}
			result.label = label;
			if (((fromBitField0 & (1 << 13)) != 0)) {
				toBitField0 |= (1 << 13);
			}
			result.description = description;
			if (((fromBitField0 & (1 << 14)) != 0)) {
				toBitField0 |= (1 << 14);
			}
			result.kind = kind;
			if (((fromBitField0 & (1 << 15)) != 0)) {
				result.flagged = flagged;
				toBitField0 |= (1 << 15);
			}
			// The result gets its own copy of the bits, so later changes to this builder do not
			// reach it.
			result.bitField0 = toBitField0;
			e0();
			return result;
		}

		public Builder setScale(RegistryInitializer.Level2 value) {
			value.getClass();
			bitField0 |= (1 << 10);
			scale = (value.a());
			f0();
			return this;
		}

		public Builder setDensity(RegistryInitializer.Location.DocumentType value) {
			value.getClass();
			bitField0 |= (1 << 3);
			density = value.a();
			f0();
			return this;
		}

		@Override
		public final boolean w() {
			// The builder has no required fields to check, so it always reports true.
			return true;
		}

		public Builder setName(String value) {
			value.getClass();
			bitField0 |= (1 << 0);
			name = value;
			f0();
			return this;
		}

		public Builder setTheme(RegistryInitializer.Range.ThemeName value) {
			value.getClass();
			bitField0 = (bitField0) | (1 << 2);
			theme = (value.a());
			f0();
			return this;
		}

		@Override
		public e2.I_2.a_2 q(e2.h_2 input, e2.q_2 extensionRegistry) {
			return H(input, extensionRegistry);
		}

		@Override
		public Builder H(e2.h_2 input, e2.q_2 extensionRegistry) {
			try {
				AtlasOptions parsedMessage = null;
				try {
					// On success the whole parsed message is merged in the finally block below.
					parsedMessage = ((AtlasOptions) PARSER.e(input, extensionRegistry));
				} catch (e2.x_2 e) {
					// Keep what was parsed before the failure
					parsedMessage = ((AtlasOptions) e.a());
					throw (e.n());
				} finally {
					if ((parsedMessage != null)) {
						mergeFrom(parsedMessage);
					}
				}
				return this;
			} catch (Throwable thrown) {
				// Any throwable, checked ones included, leaves this method unchanged through
				// sneakyThrow.
				throw sneakyThrow(thrown);
			}
		}

		public Builder mergeFrom(AtlasOptions other) {
			// Merging the default instance changes nothing, so the method returns early without
			// even touching unknown fields.
			if ((other == AtlasOptions.getDefaultInstance()))
				return this;
			if ((other.hasName())) {
				bitField0 |= (1 << 0);
				// The raw stored object is copied, so bytes that were never decoded stay
				// undecoded.
				name = (other.name);
				f0();
			}
			if ((other.hasTitle())) {
				bitField0 |= (1 << 1);
				title = (other.title);
				f0();
			}
			if ((other.hasTheme())) {
				// Enum fields go through their setters with values from the getters, so an
				// unrecognized stored number arrives as the getter's fallback value.
				setTheme(other.getTheme());
			}
			if ((other.hasDensity())) {
				setDensity(other.getDensity());
			}
			if ((other.hasEnabled())) {
				setEnabled(other.isEnabled());
			}
			if ((other.hasVisible())) {
				setVisible(other.isVisible());
			}
			if ((other.hasCached())) {
				setCached(other.isCached());
			}
			if ((other.hasPath())) {
				bitField0 |= (1 << 7);
				path = (other.path);
				f0();
			}
			if ((other.hasUrl())) {
				bitField0 |= (1 << 8);
				url = (other.url);
				f0();
			}
			if ((other.hasBounds())) {
				// If this builder already holds a non-default bounds, setBounds merges the
				// incoming value rather than replacing it.
				setBounds(other.getBounds());
			}
			if ((other.hasScale())) {
				setScale(other.getScale());
			}
			if ((other.hasHost())) {
				bitField0 |= (1 << 11);
				host = (other.host);
				f0();
			}
			if ((other.hasLabel())) {
				bitField0 |= (1 << 12);
				label = (other.label);
				f0();
			}
			if ((other.hasDescription())) {
				bitField0 |= (1 << 13);
				description = (other.description);
				f0();
			}
			if (other.hasKind()) {
				setKind(other.getKind());
			}
			if (other.hasFlagged()) {
				setFlagged(other.isFlagged());
			}

			// The other message's i is passed to Q, which casts the result of super.d0.
			Q(other.i);
			f0();
			return this;
		}

		// Rethrows a checked exception without declaring it
		@SuppressWarnings("unchecked")
		private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
			// The unchecked cast lets a checked exception pass through a method with no throws
			// clause for it; the return type only lets callers write throw.
			throw (T) thrown;
		}
	}

	public boolean hasUrl() {
		return (((bitField0 & (1 << 8)) != 0));
	}

	public boolean hasCached() {
		return (((bitField0 & (1 << 6)) != 0));
	}

	public boolean hasDensity() {
		return (((bitField0 & (1 << 3)) != 0));
	}

	@Override
	public int hashCode() {
		// g stores the computed hash, and 0 means not yet computed.
		if ((g != 0)) {
			return (g);
		}
		// Starts at 41 and mixes in the descriptor, then for each present field multiplies by 37
		// and adds the field number, then multiplies by 53 and adds the value; with only theme set
		// to 2, the step is h = 37*h + 3, then h = 53*h + 2.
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
		if (hasTheme()) {
			hash = (37 * hash) + 3;
			hash = (53 * hash) + theme;
		}
		if (hasDensity()) {
			hash = (37 * hash) + 4;
			hash = (53 * hash) + density;
		}
		if (hasEnabled()) {
			hash = (37 * hash) + 5;
			hash = (53 * hash) + e2.w_2.c(isEnabled());
		}
		if (hasVisible()) {
			hash = (37 * hash) + 6;
			hash = (53 * hash) + e2.w_2.c(isVisible());
		}
		if (hasCached()) {
			hash = (37 * hash) + 8;
			hash = (53 * hash) + e2.w_2.c(isCached());
		}
		if (hasPath()) {
			hash = (37 * hash) + 9;
			hash = (53 * hash) + getPath().hashCode();
		}
		if (hasUrl()) {
			hash = (37 * hash) + 10;
			hash = (53 * hash) + getUrl().hashCode();
		}
		if (hasBounds()) {
			hash = (37 * hash) + 11;
			hash = (53 * hash) + getBounds().hashCode();
		}
		if (hasScale()) {
			hash = (37 * hash) + 12;
			hash = (53 * hash) + scale;
		}
		if (hasHost()) {
			hash = (37 * hash) + 15;
			hash = (53 * hash) + getHost().hashCode();
		}
		if (hasLabel()) {
			hash = (37 * hash) + 16;
			hash = (53 * hash) + getLabel().hashCode();
		}
		if (hasDescription()) {
			hash = (37 * hash) + 17;
			hash = (53 * hash) + getDescription().hashCode();
		}

		if (hasKind()) {
			hash = (37 * hash) + 19;
			hash = (53 * hash) + kind;
		}
		if (hasFlagged()) {
			hash = (37 * hash) + 20;
			hash = (53 * hash) + e2.w_2.c(isFlagged());
		}

		// i is mixed in last, and the result is stored in g for later calls.
		hash = (29 * hash) + i.hashCode();
		g = (hash);
		return hash;
	}

	public boolean hasBounds() {
		return (((bitField0 & (1 << 9)) != 0));
	}

	private int scale;

	public boolean hasScale() {
		return (((bitField0 & (1 << 10)) != 0));
	}

	public boolean hasFlagged() {
		return (((bitField0 & (1 << 15)) != 0));
	}

	private volatile Object host;

	private volatile Object description;

	private volatile Object label;

	private AtlasOptions(e2.h_2 input, e2.q_2 extensionRegistry)
			throws e2.x_2 {
		// this() first sets every default; the loop then overwrites only the fields that appear in
		// the input.
		this();
		// A null extensionRegistry throws NullPointerException before any input is read.
		extensionRegistry.getClass();
		int done = 0;

		e2.c0_2.b_2 unknownFields = e2.c0_2.C();

		try {
			while ((done == 0)) {
				// Each tag combines the field number shifted left by three with a wire type in the
				// low bits: for example 10 is 1 << 3 | 2 (field 1, name), 24 is 3 << 3 (field 3,
				// theme) and 160 is 20 << 3 (field 20, flagged).
				int tag = input.H();
				switch (tag) {
					case 0: {
						// Tag 0 ends the loop, and so does the default branch when e0 returns
						// false.
						done = 1;
						continue;
					}
					case 10: {
						e2.g_2 bs = input.p();
						bitField0 |= (1 << 0);
						name = (bs);
						continue;
					}
					case 18: {
						e2.g_2 bs = input.p();
						bitField0 |= (1 << 1);
						title = (bs);
						continue;
					}
					case 24: {
						int ordinal = input.r();
						// A number ThemeName does not recognize is stored in unknownFields under
						// field 3, and theme and its bit stay unchanged.
						if ((RegistryInitializer.Range.ThemeName.forNumber((ordinal)) == null)) {
							unknownFields.P((3), ordinal);
						} else {
							bitField0 |= (1 << 2);
							theme = (ordinal);
						}
						continue;
					}
					case 32: {
						int dt = input.r();
						if ((RegistryInitializer.Location.DocumentType.forNumber((dt)) == null)) {
							unknownFields.P((4), dt);
						} else {
							bitField0 |= (1 << 3);
							density = (dt);
						}
						continue;
					}
					case 40: {

						bitField0 |= (1 << 4);
						// A repeated boolean tag overwrites the earlier value, so the last one
						// read wins.
						enabled = (input.o());
						continue;
					}
					case 48: {
						bitField0 |= (1 << 5);
						visible = (input.o());
						continue;
					}

					case 64: {
						bitField0 |= (1 << 6);
						cached = input.o();
						continue;
					}
					case 74: {
						e2.g_2 bs = input.p();
						bitField0 = bitField0 | (1 << 7);
						path = bs;
						continue;
					}
					case 82: {
						e2.g_2 bs = input.p();
						bitField0 = bitField0 | (1 << 8);
						url = (bs);
						continue;
					}
					case 90: {
						// A repeated occurrence is merged into the earlier value
						RegistryInitializer.Owner.Builder subBuilder_2 = (((bitField0 & (1 << 9)) != 0) ? bounds
								.c()
								: (null));
						bounds = ((RegistryInitializer.Owner) input.y(RegistryInitializer.Owner.parser, extensionRegistry));
						if ((subBuilder_2 != null)) {
							subBuilder_2.mergeFromSettings(bounds);
							bounds = (subBuilder_2.d());
						}
						bitField0 |= (1 << 9);
						continue;
					}
					case 96: {
						int value = input.r();
						// Scale numbers that Level2 does not recognize go to unknownFields under
						// field 12 and are not marked present.
						if ((RegistryInitializer.Level2.forNumber((value)) == null)) {
							unknownFields.P((12), value);
						} else {
							bitField0 |= (1 << 10);
							scale = (value);
						}
						continue;
					}
					case 122: {
						e2.g_2 bs = input.p();
						bitField0 = bitField0 | (1 << 11);
						host = (bs);
						continue;
					}
					case 130: {
						e2.g_2 bs = input.p();
						bitField0 = bitField0 | (1 << 12);
						label = (bs);
						continue;
					}
					case 138: {
						e2.g_2 bs = input.p();
						bitField0 = bitField0 | (1 << 13);
						description = (bs);
						continue;
					}
					case 152: {
						int value = input.r();
						if ((SharingProto.AccessLevel.forNumber((value)) == null)) {
							unknownFields.P((19), value);
						} else {
							bitField0 |= (1 << 14);
							kind = (value);
						}
						continue;
					}
					case 160:

						bitField0 |= (1 << 15);
						flagged = input.o();
						continue;
					default:
						// Any other tag is handed to e0 along with unknownFields; the loop
						// continues only while e0 returns true.
						if ((!e0(input, unknownFields, extensionRegistry, tag))) {
							done = 1;
						}
						break;
				}

			}
		} catch (e2.x_2 e) {
			// Every failure is rethrown as an e2.x_2 built with this partly filled instance passed
			// to k, and IOException is wrapped first.
			throw e.k(this);
		} catch (e2.b0_2 ee) {
			throw ee.a().k(this);
		} catch (IOException ee) {
			throw (new e2.x_2(ee).k(this));
		} finally {
			// Runs on success and on failure alike, so even a partly parsed instance gets i set
			// from unknownFields and Y() called.
			i = (unknownFields.a());
			Y();
		}
	}

	public boolean hasName() {
		return (((bitField0 & (1 << 0)) != 0));
	}

	public RegistryInitializer.Level2 getScale() {
		RegistryInitializer.Level2 result = RegistryInitializer.Level2.forNumber((scale));
		// Unrecognized numbers read as Level2.NONE.
		return ((result == null) ? RegistryInitializer.Level2.NONE : result);
	}

	public String getTitle() {
		Object ref = title;
		if ((ref instanceof String)) {
			return (String) ref;
		}
		e2.g_2 bs = (e2.g_2) ref;
		String s = bs.U();

		// The decoded title is written back only when bs.G() holds; otherwise the next call
		// decodes again.
		if ((bs.G())) {
			title = (s);
		}
		return (s);
	}

	public String getName() {
		Object ref = name;
		if ((ref instanceof String)) {
			return (String) ref;
		}
		e2.g_2 bs = (e2.g_2) ref;
		String s = bs.U();

		if ((bs.G())) {
			name = (s);
		}
		return (s);
	}

	public String getHost() {
		Object ref = host;
		if ((ref instanceof String)) {
			return (String) ref;
		}
		e2.g_2 bs = (e2.g_2) ref;
		String s = bs.U();

		if ((bs.G())) {
			host = (s);
		}
		return (s);
	}

	public String getLabel() {
		Object ref = label;
		if ((ref instanceof String)) {
			return (String) ref;
		}
		e2.g_2 bs = (e2.g_2) ref;
		String s = bs.U();

		if ((bs.G())) {
			label = (s);
		}
		return (s);
	}

	public String getDescription() {
		Object ref = description;
		if ((ref instanceof String)) {
			return (String) ref;
		}
		e2.g_2 bs = (e2.g_2) ref;
		String s = bs.U();

		if ((bs.G())) {
			description = (s);
		}
		return (s);
	}

	public SharingProto.AccessLevel getKind() {
		SharingProto.AccessLevel result = SharingProto.AccessLevel.forNumber((kind));
		// Numbers AccessLevel does not recognize read as NONE, which is also what
		// Builder.mergeFrom then passes to setKind.
		return ((result == null) ? SharingProto.AccessLevel.NONE : result);
	}

	public boolean isVisible() {
		return visible;
	}

	public boolean isCached() {
		return cached;
	}

	public boolean isFlagged() {
		return flagged;
	}

	public boolean hasTitle() {
		return (((bitField0 & (1 << 1)) != 0));
	}

	public boolean hasTheme() {
		return (((bitField0 & (1 << 2)) != 0));
	}

	public boolean hasHost() {
		return (((bitField0 & (1 << 11)) != 0));
	}

	public boolean hasLabel() {
		return (((bitField0 & (1 << 12)) != 0));
	}

	public boolean hasDescription() {
		return (((bitField0 & (1 << 13)) != 0));
	}

	public boolean hasKind() {
		return (((bitField0 & (1 << 14)) != 0));
	}

}
