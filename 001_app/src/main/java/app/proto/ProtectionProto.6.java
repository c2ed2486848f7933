/*
 * Defines a message type, ScanPolicy, and an enum of protection features, built on the e2 message
 * runtime. A ScanPolicy is filled either by the private parsing constructor or through a Builder.
 * The parsing constructor reads tagged fields from an input stream and sets the matching presence
 * bit for each field it keeps. The serializer t(), the size calculation j(), equals and hashCode
 * all consult the same presence bits, so only set fields are written, counted or compared. Each
 * tag the parser reads equals the field number times 8 plus a wire type, matching the field
 * numbers t() writes. ProtectionFeature maps small integers to named features.
 */
package app.proto;

import app.common.Metadata;
import java.io.IOException;

public abstract class ProtectionProto {

	/**
	 * Takes entry 0 of the list that o() returns from this file's descriptor.
	 */
	private static final e2.k_2.b_2 descriptor0 = (e2.k_2.b_2) getDescriptor().o().get(0);

	private static final e2.k_2.b_2 descriptor2;

	private static final e2.u_2.f_2 accessorTable2;

	private static final e2.k_2.b_2 descriptor3;

	private static final e2.k_2.b_2 descriptor4;

	private static final e2.u_2.f_2 accessorTable3;

	private static final e2.k_2.b_2 statusDescriptor;

	private static final e2.u_2.f_2 accessorTable4;

	private static final e2.k_2.b_2 descriptor6;

	private static final e2.u_2.f_2 accessorTable5;

	private static final e2.k_2.b_2 messageDescriptor7;

	private static final e2.u_2.f_2 accessorTable6;

	private static final e2.k_2.b_2 descriptor7;

	private static final e2.u_2.f_2 accessorTable7;

	private static final e2.k_2.b_2 descriptor8;

	private static final e2.u_2.f_2 accessorTable8;

	private static final e2.k_2.b_2 updateDescriptor;

	private static final e2.u_2.f_2 accessorTable9;

	private static final e2.k_2.b_2 descriptor9;

	private static final e2.u_2.f_2 accessorTable10;

	private static final e2.k_2.b_2 descriptor10;

	private static final e2.u_2.f_2 accessorsO5;

	private static final e2.k_2.b_2 descriptor11;

	private static final e2.u_2.f_2 accessorTable11;

	private static final e2.k_2.b_2 downloadDescriptor;

	private static final e2.u_2.f_2 accessorTable12;

	private static final e2.k_2.b_2 descriptor12;

	private static final e2.u_2.f_2 accessorTable13;

	private static final e2.u_2.f_2 accessorTable14;

	private static final e2.u_2.f_2 scanPolicyAccessorTable;

	private static final e2.k_2.b_2 descriptor13;

	private static final e2.u_2.f_2 accessorTable15;

	private static final e2.k_2.b_2 descriptor14;

	private static final e2.u_2.f_2 accessorTable16;

	private static final e2.k_2.b_2 descriptor15;

	private static final e2.k_2.b_2 descriptor16;

	private static final e2.u_2.f_2 accessorTable17;

	private static final e2.k_2.b_2 descriptor17;

	private static final e2.u_2.f_2 accessorTable18;

	private static final e2.k_2.b_2 descriptor18;

	private static final e2.u_2.f_2 accessorTable19;

	private static final e2.k_2.b_2 descriptor19;

	private static final e2.u_2.f_2 accessorTable20;

	private static final e2.k_2.b_2 descriptor20;

	private static final e2.u_2.f_2 accessorTable21;

	/**
	 * Holds up to fourteen optional fields, one presence bit each. String fields are typed Object
	 * so they can hold either raw bytes from parsing or a decoded String.
	 */
	public static final class ScanPolicy extends e2.u_2 implements
			e2.K_2 {

		private static final ScanPolicy DEFAULT_INSTANCE = new ScanPolicy();

		/**
		 * Shared parser whose e() delegates to the parsing constructor, so every parsed message
		 * goes through the tag loop below.
		 */
		public static final e2.O_2 PARSER = new e2.c_2() {

			@Override
			public ScanPolicy e(e2.h_2 input,
					e2.q_2 extensionRegistry) throws e2.x_2 {
				return new ScanPolicy(input, extensionRegistry);
			}
		};

		/**
		 * The no-argument constructor sets the string fields to empty strings. After parsing they
		 * hold an e2.g_2 until a getter decodes and caches them.
		 */
		private volatile Object name;

		private volatile Object path;

		private int source;

		private volatile Object origin;

		private int provider;

		private volatile Object digest;

		private volatile Object signature;

		private volatile Object hash;

		/**
		 * Nested message for field 504, meaningful only when bit 0x2000 is set.
		 */
		private Metadata config;

		// presence bits of the optional fields, one bit per field
		private int bits;

		private int level;

		private long timestamp;

		private long startTime;

		private int count;

		private long endTime;

		/**
		 * Returns the unknown-field set that the parsing constructor stores in i in its finally
		 * block, including enum numbers it did not recognise.
		 */
		@Override
		public final e2.c0_2 n() {
			return i;
		}

		private ScanPolicy(e2.h_2 input,
				e2.q_2 extensionRegistry) throws e2.x_2 {
			this();
			// Throws a NullPointerException up front when no registry is passed, before any input
			// is consumed.
			extensionRegistry.getClass();

			e2.c0_2.b_2 unknownFields = e2.c0_2.C();
			boolean done = false;
			try {
				// The loop ends on tag 0 or when e0 declines a tag.
				while (!done) {
					int tag = input.H();
					switch (tag) {
					case 0:
						done = true;
						break;
					// Tag 10 is field 1 with wire type 2 (1*8+2). The bytes are kept undecoded
					// here and converted to a String only when a getter asks.
					case 10: {
						e2.g_2 value = input.p();
						bits |= 0x00000001;
						name = value;
						break;
					}
					case 18: {
						e2.g_2 value2 = input.p();
						bits |= 0x00000002;
						path = value2;
						break;
					}
					case 24: {
						int k = input.r();
						// unrecognised enum numbers are kept as unknown fields
						if (PolicySource.forNumber(k) == null) {
							unknownFields.P(3, k);
						} else {
							bits |= 0x00000004;
							source = k;
						}
						break;
					}
					case 34: {
						e2.g_2 value3 = input.p();
						bits |= 0x00000008;
						origin = value3;
						break;
					}
					case 42: {
						e2.g_2 value4 = input.p();
						bits |= 0x00000010;
						digest = value4;
						break;
					}
					// Same check as field 3, but against IdentityProvider.lookup. Rejected numbers
					// go to unknown field 6 and leave bit 0x20 clear.
					case 48: {
						int k = input.r();
						if (IdentityProvider.lookup(k) == null) {
							unknownFields.P(6, k);
						} else {
							bits |= 0x00000020;
							provider = k;
						}
						break;
					}
					case 56:
						bits |= 0x00000040;
						timestamp = input.x();
						break;
					case 64:
						bits |= 0x00000080;
						level = input.w();
						break;
					case 74: {
						e2.g_2 value5 = input.p();
						bits |= 0x00000100;
						signature = value5;
						break;
					}
					case 80:
						bits |= 0x00000200;
						startTime = input.x();
						break;
					case 96:
						bits |= 0x00000400;
						endTime = input.x();
						break;
					case 104:
						bits |= 0x00000800;
						count = input.w();
						break;
					// 3994 is field 499 (499*8+2), the number t() writes hash under.
					case 3994: {
						e2.g_2 value6 = input.p();
						bits |= 0x00001000;
						hash = value6;
						break;
					}
					// A second occurrence of field 504 does not replace the first. When bit 0x2000
					// is already set, the earlier config becomes a builder and the newly parsed
					// message is merged into it.
					case 4034: {
						Metadata.Builder subBuilder = null;
						if ((bits & 0x00002000) == 0x00002000) {
							subBuilder = config.c();
						}
						config = ((Metadata) input.y(Metadata.PARSER, extensionRegistry));
						if (subBuilder != null) {
							subBuilder.mergeKeyFlags(config);
							config = subBuilder.d();
						}
						bits |= 0x00002000;
						break;
					}
					// Any other tag is offered to e0 along with the unknown-field builder, and a
					// false return stops the loop.
					default:
						if (!e0(input, unknownFields, extensionRegistry,
								tag)) {
							done = true;
						}
						break;
					}
				}
			} catch (e2.x_2 by) {
				// Every failure path ends as an e2.x_2 passed through k(this), so callers see one
				// exception type for parse errors and I/O errors alike.
				throw by.k(this);
			} catch (e2.b0_2 by) {
				throw by.a().k(this);
			} catch (IOException by) {
				throw new e2.x_2(by).k(this);
			} finally {
				// Runs even when parsing throws, so unknown fields read so far are kept on the
				// instance.
				i = unknownFields.a();
				Y();
			}

		}

		@Override
		protected e2.u_2.f_2 V() {
			return scanPolicyAccessorTable.d(ScanPolicy.class,
					ScanPolicy.Builder.class);
		}

		public boolean hasName() {
			return (bits & 0x00000001) == 0x00000001;
		}

		public boolean hasDescription() {
			return (bits & 0x00000002) == 0x00000002;
		}

		public boolean hasSource() {
			return (bits & 0x00000004) == 0x00000004;
		}

		/**
		 * Numbers that forNumber does not recognise fall back to NO_SOURCE instead of null.
		 */
		public PolicySource getSource() {
			PolicySource result = PolicySource.forNumber(source);
			return result == null ? PolicySource.NO_SOURCE : result;
		}

		public boolean hasOrigin() {
			return (bits & 0x00000008) == 0x00000008;
		}

		/**
		 * On the first call, U() decodes the stored bytes, and the String is written back only
		 * when G() is true; otherwise every call decodes again. Because the field is volatile,
		 * another thread sees either the bytes or the finished String.
		 */
		public String getOrigin() {
			Object ref = origin;
			if (ref instanceof String) {
				return (String) ref;
			} else {
				e2.g_2 bs = (e2.g_2) ref;
				String s = bs.U();
				if (bs.G()) {
					origin = s;
				}
				return s;
			}
		}

		public boolean hasReason() {
			return (bits & 0x00000010) == 0x00000010;
		}

		public boolean hasProvider() {
			return (bits & 0x00000020) == 0x00000020;
		}

		/**
		 * A number that lookup does not recognise falls back to a fixed IdentityProvider constant
		 * instead of null.
		 */
		public IdentityProvider getProvider() {
			IdentityProvider result = IdentityProvider.lookup(provider);
			return result == null ? IdentityProvider.OKTA : result;
		}

		public boolean hasTimestamp() {
			return (bits & 0x00000040) == 0x00000040;
		}

		public long getTimestamp2() {
			return timestamp;
		}

		public boolean hasLevel() {
			return (bits & 0x00000080) == 0x00000080;
		}

		public int getLevel() {
			return level;
		}

		public boolean hasVersion() {
			return (bits & 0x00000100) == 0x00000100;
		}

		public boolean hasStartTime() {
			return (bits & 0x00000200) == 0x00000200;
		}

		public boolean hasEndTime() {
			return (bits & 0x00000400) == 0x00000400;
		}

		public long getEndTime() {
			return endTime;
		}

		public boolean hasCount() {
			return (bits & 0x00000800) == 0x00000800;
		}

		public int getCount() {
			return count;
		}

		public boolean hasHash() {
			return (bits & 0x00001000) == 0x00001000;
		}

		public String getHash() {
			Object ref = hash;
			if (ref instanceof String) {
				return (String) ref;
			} else {
				e2.g_2 bs = (e2.g_2) ref;
				String s = bs.U();
				if (bs.G()) {
					hash = s;
				}
				return s;
			}
		}

		public boolean hasDetails() {
			return (bits & 0x00002000) == 0x00002000;
		}

		/**
		 * Cache for w(): -1 means not yet computed, 1 true, 0 false.
		 */
		private byte memoizedIsInitialized = -1;

		@Override
		public final boolean w() {
			byte isInitialized = memoizedIsInitialized;
			if (isInitialized == 1) {
				return true;
			}
			if (isInitialized == 0) {
				return false;
			}

			// No field is checked here; the first call stores 1 so later calls return at once.
			memoizedIsInitialized = 1;
			return true;
		}

		@Override
		public void t(e2.i_2 output) throws IOException {
			if ((bits & 0x00000001) == 0x00000001) {
				e2.u_2.i0(output, 1, name);
			}
			if ((bits & 0x00000002) == 0x00000002) {
				e2.u_2.i0(output, 2, path);
			}
			if ((bits & 0x00000004) == 0x00000004) {
				output.m0(3, source);
			}
			if ((bits & 0x00000008) == 0x00000008) {
				e2.u_2.i0(output, 4, origin);
			}
			if ((bits & 0x00000010) == 0x00000010) {
				e2.u_2.i0(output, 5, digest);
			}
			if ((bits & 0x00000020) == 0x00000020) {
				output.m0(6, provider);
			}
			if ((bits & 0x00000040) == 0x00000040) {
				output.y0(7, timestamp);
			}
			if ((bits & 0x00000080) == 0x00000080) {
				output.w0(8, level);
			}
			if ((bits & 0x00000100) == 0x00000100) {
				e2.u_2.i0(output, 9, signature);
			}
			if ((bits & 0x00000200) == 0x00000200) {
				output.y0(10, startTime);
			}
			if ((bits & 0x00000400) == 0x00000400) {
				output.y0(12, endTime);
			}
			if ((bits & 0x00000800) == 0x00000800) {
				output.w0(13, count);
			}
			if ((bits & 0x00001000) == 0x00001000) {
				e2.u_2.i0(output, 499, hash);
			}
			if ((bits & 0x00002000) == 0x00002000) {
				output.A0(504, getMetadata());
			}
			i.t(output);
		}

		@Override
		public int j() {
			// h caches the serialized size, with -1 meaning not yet computed. Nothing shown clears
			// it, so fields must not change after j() first runs, or the cached size goes stale.
			int size = h;
			if (size != -1) {
				return size;
			}

			size = 0;
			if ((bits & 0x00000001) == 0x00000001) {
				size += e2.u_2.M(1, name);
			}
			if ((bits & 0x00000002) == 0x00000002) {
				size += e2.u_2.M(2, path);
			}
			if ((bits & 0x00000004) == 0x00000004) {
				size += e2.i_2.l(3, source);
			}
			if ((bits & 0x00000008) == 0x00000008) {
				size += e2.u_2.M(4, origin);
			}
			if ((bits & 0x00000010) == 0x00000010) {
				size += e2.u_2.M(5, digest);
			}
			if ((bits & 0x00000020) == 0x00000020) {
				size += e2.i_2.l(6, provider);
			}
			if ((bits & 0x00000040) == 0x00000040) {
				size += e2.i_2.x(7, timestamp);
			}
			if ((bits & 0x00000080) == 0x00000080) {
				size += e2.i_2.v(8, level);
			}
			if ((bits & 0x00000100) == 0x00000100) {
				size += e2.u_2.M(9, signature);
			}
			if ((bits & 0x00000200) == 0x00000200) {
				size += e2.i_2.x(10, startTime);
			}
			if ((bits & 0x00000400) == 0x00000400) {
				size += e2.i_2.x(12, endTime);
			}
			if ((bits & 0x00000800) == 0x00000800) {
				size += e2.i_2.v(13, count);
			}
			if ((bits & 0x00001000) == 0x00001000) {
				size += e2.u_2.M(499, hash);
			}
			if ((bits & 0x00002000) == 0x00002000) {
				size += e2.i_2.E(504,
						getMetadata());
			}
			size += i.j();
			h = size;
			return size;
		}

		@Override
		public boolean equals(final Object obj) {
			if (obj == this) {
				return true;
			}
			if (!(obj instanceof ScanPolicy)) {
				// A non-ScanPolicy argument is handed to the superclass comparison rather than
				// rejected here.
				return super.equals(obj);
			}
			ScanPolicy other = (ScanPolicy) obj;

			boolean result = true;
			result = result && (hasName() == other.hasName());
			if (hasName()) {
				result = result && getName().equals(other.getName());
			}
			result = result && (hasDescription() == other.hasDescription());
			if (hasDescription()) {
				result = result && getPath().equals(other.getPath());
			}
			result = result && (hasSource() == other.hasSource());
			if (hasSource()) {
				result = result && source == other.source;
			}
			result = result && (hasOrigin() == other.hasOrigin());
			if (hasOrigin()) {
				result = result && getOrigin().equals(other.getOrigin());
			}
			result = result && (hasReason() == other.hasReason());
			if (hasReason()) {
				result = result && getDigest().equals(other.getDigest());
			}
			result = result && (hasProvider() == other.hasProvider());
			if (hasProvider()) {
				result = result && provider == other.provider;
			}
			result = result && (hasTimestamp() == other.hasTimestamp());
			if (hasTimestamp()) {
				result = result && (getTimestamp2() == other.getTimestamp2());
			}
			result = result && (hasLevel() == other.hasLevel());
			if (hasLevel()) {
				result = result && (getLevel() == other.getLevel());
			}
			result = result && (hasVersion() == other.hasVersion());
			if (hasVersion()) {
				result = result && getSignature().equals(other.getSignature());
			}
			result = result && (hasStartTime() == other.hasStartTime());
			if (hasStartTime()) {
				result = result && (getTimestamp() == other.getTimestamp());
			}
			result = result && (hasEndTime() == other.hasEndTime());
			if (hasEndTime()) {
				result = result && (getEndTime() == other.getEndTime());
			}
			result = result && (hasCount() == other.hasCount());
			if (hasCount()) {
				result = result && (getCount() == other.getCount());
			}
			result = result && (hasHash() == other.hasHash());
			if (hasHash()) {
				result = result && getHash().equals(other.getHash());
			}
			result = result && (hasDetails() == other.hasDetails());
			if (hasDetails()) {
				result = result && getMetadata().equals(other.getMetadata());
			}
			result = result && i.equals(other.i);
			return result;
		}

		private ScanPolicy(e2.u_2.b_2 builder) {
			super(builder);
		}

		/**
		 * Used for DEFAULT_INSTANCE and, through this(), as the first step of parsing, so unparsed
		 * string fields start empty.
		 */
		private ScanPolicy() {
			name = "";
			path = "";
			source = 0;
			origin = "";
			digest = "";
			provider = 0;
			signature = "";
			hash = "";
		}

		@Override
		public Builder c() {
			// The default instance has nothing to copy, so it gets an empty builder; any other
			// instance is copied into the new builder via mergeFrom.
			return this == DEFAULT_INSTANCE ? new Builder() :
					new Builder().mergeFrom(this);
		}

		@Override
		public e2.O_2 v() {
			return PARSER;
		}

		@Override
		public int hashCode() {
			int size = g;
			if (size != 0) {
				return size;
			}
			size = 779;
			size = size + getDescriptor().hashCode();
			if (hasName()) {
				size = size * 37 + 1;
				size = size * 53 + getName().hashCode();
			}
			if (hasDescription()) {
				size = size * 37 + 2;
				size = size * 53 + getPath().hashCode();
			}
			if (hasSource()) {
				size = size * 37 + 3;
				size = size * 53 + source;
			}
			if (hasOrigin()) {
				size = size * 37 + 4;
				size = size * 53 + getOrigin().hashCode();
			}
			if (hasReason()) {
				size = size * 37 + 5;
				size = size * 53 + getDigest().hashCode();
			}
			if (hasProvider()) {
				size = size * 37 + 6;
				size = size * 53 + provider;
			}
			if (hasTimestamp()) {
				size = size * 37 + 7;
				size = size * 53 + e2.w_2.h(
						getTimestamp2());
			}
			if (hasLevel()) {
				size = size * 37 + 8;
				size = size * 53 + getLevel();
			}
			if (hasVersion()) {
				size = size * 37 + 9;
				size = size * 53 + getSignature().hashCode();
			}
			if (hasStartTime()) {
				size = size * 37 + 10;
				size = size * 53 + e2.w_2.h(
						getTimestamp());
			}
			if (hasEndTime()) {
				size = size * 37 + 12;
				size = size * 53 + e2.w_2.h(
						getEndTime());
			}
			if (hasCount()) {
				size = size * 37 + 13;
				size = size * 53 + getCount();
			}
			if (hasHash()) {
				size = size * 37 + 499;
				size = size * 53 + getHash().hashCode();
			}
			if (hasDetails()) {
				size = size * 37 + 504;
				size = size * 53 + getMetadata().hashCode();
			}
			size = size * 29 + i.hashCode();
			g = size;
			return size;
		}

		@Override
		public Builder p() {
			return newBuilder();
		}

		@Override
		protected Builder b0(e2.u_2.c_2 parent) {
			return new Builder(parent);
		}

	}

	/**
	 * Numbers 0 to 4 map to the five constants.
	 */
	public enum ProtectionFeature implements e2.Q_2 {
		ENCRYPTION(0),
		AV_SCANNING(1),
		EVENT_MONITORING(2),
		SHIELD(3),
		GOVERNANCE(4),
		;

		private final int number;

		private static final ProtectionFeature[] VALUES = values();

		private static final e2.w_2.b_2 internalValueMap = new e2.w_2.b_2() {
		};

		private ProtectionFeature(final int value) {
			number = value;
		}

		/**
		 * Returns null for any number outside 0 to 4, so callers must check the result.
		 */
		public static ProtectionFeature forNumber(final int value) {
			switch (value) {
			case 0:
				return ENCRYPTION;
			case 1:
				return AV_SCANNING;
			case 2:
				return EVENT_MONITORING;
			case 3:
				return SHIELD;
			case 4:
				return GOVERNANCE;
			default:
				return null;
			}
		}

		/**
		 * Alias of forNumber with the same null result for unknown numbers.
		 */
		public static ProtectionFeature fromNumber(final int value) {
			return forNumber(value);
		}

		@Override
		public final int a() {
			return number;
		}

	}

}
