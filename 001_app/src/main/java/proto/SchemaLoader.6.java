package proto;

import java.io.IOException;

public abstract class SchemaLoader {
	// Descriptors and field accessor tables of the file's message types.
	private static final e2.k_2.b_2 firstMessageDescriptor = (e2.k_2.b_2) getDescriptor().o().get(0);
	private static final e2.u_2.f_2 firstMessageAccessorTable;
	private static final e2.k_2.b_2 secondMessageDescriptor;
	private static final e2.u_2.f_2 secondMessageAccessorTable;
	private static final e2.k_2.b_2 thirdMessageDescriptor;
	private static final e2.u_2.f_2 thirdMessageAccessorTable;
	private static final e2.k_2.b_2 fourthMessageDescriptor;
	private static final e2.u_2.f_2 fourthMessageAccessorTable;
	private static final e2.k_2.b_2 fifthMessageDescriptor;
	private static final e2.u_2.f_2 fifthMessageAccessorTable;
	private static final e2.k_2.b_2 sixthMessageDescriptor;
	private static final e2.u_2.f_2 sixthMessageAccessorTable;
	private static final e2.k_2.b_2 seventhMessageDescriptor;
	private static final e2.u_2.f_2 seventhMessageAccessorTable;
	private static final e2.k_2.b_2 eighthMessageDescriptor;
	private static final e2.u_2.f_2 eighthMessageAccessorTable;
	private static final e2.k_2.b_2 ninthMessageDescriptor;
	private static final e2.u_2.f_2 ninthMessageAccessorTable;
	private static final e2.k_2.b_2 tenthMessageDescriptor;
	private static final e2.u_2.f_2 tenthMessageAccessorTable;
	private static final e2.k_2.b_2 eleventhMessageDescriptor;
	private static final e2.u_2.f_2 eleventhMessageAccessorTable;
	private static final e2.k_2.b_2 twelfthMessageDescriptor;
	private static final e2.k_2.b_2 thirteenthMessageDescriptor;
	private static final e2.u_2.f_2 thirteenthMessageAccessorTable;

	public enum ScanStatus implements e2.Q_2 {
		IN_PROGRESS(0),
		INFECTED(1),
		CLEAN(2);

		private static final e2.w_2.b_2 internalValueMap = new e2.w_2.b_2() {};
		private static final ScanStatus[] VALUES = values();
		private final int value;

		ScanStatus(int value) { this.value = value; }

		/**
		 * Returns null for numbers with no constant; callers must handle that.
		 */
		public static ScanStatus forNumber(int value) {
			switch(value) {
				case 0:  return IN_PROGRESS;
				case 1:  return INFECTED;
				case 2:  return CLEAN;
				default: return null;
			}
		}

		public static ScanStatus fromNumber(int value) { return forNumber(value); }

		@Override
		public final int a() { return value; }
	}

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
		 * Any number without a constant, including one set directly, reads as GIPHY.
		 */
		public Attachment2.Kind getKind() { Attachment2.Kind result = Attachment2.Kind.fromNumber(kindValue); return result == null ? Attachment2.Kind.GIPHY : result; }
		@Override
		public Attachment2.Builder p() { return newBuilder(); }
		public boolean hasKind() { return (bitField0 & 2) != 0; }
		@Override
		protected Builder b0(e2.u_2.c_2 parent) { return new Builder(parent); }
		@Override
		public Attachment2.Builder c() { return this == DEFAULT_INSTANCE ? new Attachment2.Builder() : new Attachment2.Builder().mergeFrom(this); }
		public ScanReport getAuthor() { return author == null ? ScanReport.getDefaultInstance() : author; }

		@Override
		public e2.O_2 v() { return PARSER; }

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
			// Zero means not yet computed, so a hash that really comes out as 0 is recomputed on
			// every call.
			int memoized = g;
			if (memoized != 0) {
				return memoized;
			}
			// Each present field mixes in its field number and then its value, e.g. kind IMAGE
			// alone gives (hash * 37 + 2) * 53 + 1.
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
			// -1 marks "not yet computed".
			int size = h;
			if (size != -1) {
				return size;
			}
			size = 0;
			if ((bitField0 & 1) != 0) {
				size += e2.u_2.M(1, url);
			}
			if ((bitField0 & 2) != 0) {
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
		 * url holds either a String or the raw bytes. The decoded String replaces the bytes only
		 * when bs.G() holds; otherwise every call decodes again.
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
			// Only -1 and 1 are ever stored here, so this always returns true.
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

		public FileReport getDimensions() { return dimensions == null ? FileReport.defaultInstance() : dimensions; }

		@Override
		protected e2.u_2.f_2 V() {
			return SchemaLoader.getEntryAccessors().d(Attachment2.class, Builder.class);
		}

		public boolean hasAuthor() { return (bitField0 & 8) != 0; }

		public boolean hasUrl() { return (bitField0 & 1) != 0; }

		private Attachment2(e2.u_2.b_2 builder) { super(builder); }

		/**
		 * Backs the default instance: url "" and kind 0 (GIPHY), with no presence bits set.
		 */
		private Attachment2() {
			url = "";
			kindValue = 0;
		}

		// Parses the message from the wire; field tags: 10 url, 16 kind, 26 dimensions, 34 author.
		private Attachment2(e2.h_2 input, e2.q_2 extensionRegistry) throws e2.x_2 {
			this();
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
							// Stored as raw bytes; getUrl decodes them lazily.
							url = bs;
							break;
						case 16:
							// A number with no Kind constant leaves kind unset and is kept in
							// unknownFields under field 2, so it is still written out again.
							int rawValue = input.r();
							if (Attachment2.Kind.fromNumber(rawValue) == null) {
								unknownFields.P(2, rawValue);
								break;
							}

							bitField0 |= 2;
							kindValue = rawValue;
							break;
						case 26:
							// A repeated occurrence of the field merges into the earlier value
							// instead of replacing it.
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
						case 34:
							// Same merge rule as dimensions: later occurrences merge into the
							// earlier author.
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
				throw (new e2.x_2(e)).k(this);
			} finally {
				i = unknownFields.a();
				Y();
			}

		}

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

		public static final class Builder extends e2.u_2.b_2 implements e2.K_2 {
			private int bitField0;
			private Object url;
			private int kind;
			private FileReport dimensions;
			private e2.V_2 dimensionsBuilder;
			private ScanReport author;
			private e2.V_2 authorBuilder;
			/**
			 * Once the field builder exists it owns the value and the plain field is nulled; the
			 * getters read through whichever one is active.
			 */
			private e2.V_2 getAuthorFieldBuilder() {
				if (authorBuilder == null) {
					authorBuilder = new e2.V_2(getAuthor(), X(), c0());
					author = null;
				}
				return authorBuilder;
			}

			private e2.V_2 getDimensionsFieldBuilder() {
				if (dimensionsBuilder == null) {
					dimensionsBuilder = new e2.V_2(getDimensions(), X(), c0());
					dimensions = null;
				}
				return dimensionsBuilder;
			}

			/**
			 * When e2.u_2.j is set, both field builders are created up front, so author and
			 * dimensions are never kept in the plain fields.
			 */
			private void maybeForceBuilderInitialization() {
				if (e2.u_2.j) {
					getDimensionsFieldBuilder();
					getAuthorFieldBuilder();
				}

			}

			public Attachment2.Builder setKind(Kind value) {
				// Null is rejected here rather than stored as a missing kind.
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

			@Override
			public Attachment2 a() {
				// Same as d() plus the check in w(), which throws with the unfinished result.
				Attachment2 result = d();
				if (!result.w()) { throw e2.a_2.a_3.R(result); }
				return result;
			}

			@Override
			public Attachment2 d() {
				// url and kind are copied whatever their bits say; only the presence bits decide
				// whether they count as set. Message fields are copied only when their bit is set.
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

			public ScanReport getAuthor() {
				if (authorBuilder == null) {
					return author == null ? ScanReport.getDefaultInstance() : author;
				} else {
					return (ScanReport)authorBuilder.e();
				}
			}

			public FileReport getDimensions() {
				if (dimensionsBuilder == null) {
					return dimensions == null ? FileReport.defaultInstance() : dimensions;
				} else {
					return (FileReport)dimensionsBuilder.e();
				}
			}

			public Attachment2.Builder mergeFrom(Attachment2 other) {
				// Merging the default instance changes nothing, so it returns at once.
				if (other == Attachment2.getDefaultInstance()) { return this; }
				if (other.hasUrl()) {
					bitField0 |= 1;
					// Copies the raw form, String or bytes, without decoding.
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

			@Override
			public Attachment2.Builder H(e2.h_2 input, e2.q_2 extensionRegistry) {
				try {
					Attachment2 parsedMessage = null;

					try {
						parsedMessage = (Attachment2)Attachment2.PARSER.e(input, extensionRegistry);
					} catch (e2.x_2 e) {
						parsedMessage = (Attachment2)e.a();
						// The partial message is taken before rethrowing so the finally block can
						// still merge it into this builder.
						throw e.n();
					} finally {
						if (parsedMessage != null) { mergeFrom(parsedMessage); }

					}

					return this;
				} catch (Throwable e) {
					// Lets checked exceptions pass through a method that declares none.
					throw rethrow(e);
				}
			}

			@Override
			public Attachment2.Builder B(e2.H_2 other) {
				if (other instanceof Attachment2) return mergeFrom((Attachment2)other);
				else {
					super.B(other);
					return this;
				}
			}

			@Override
			public final boolean w() { return true; }

			public Attachment2.Builder mergeAuthor(ScanReport value) {
				if (authorBuilder == null) {
					// Merges into the current author only if one is set and is not the shared
					// default; otherwise the new value replaces it.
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

			public Attachment2.Builder mergeDimensions(FileReport value) {
				if (dimensionsBuilder == null) {
					// Merges into the current dimensions only if set and not the shared default;
					// otherwise the new value replaces it.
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
}
