package app.proto;

import java.io.IOException;

public abstract class ProtectionProto {

	// Descriptors of the file's message types and their field accessor tables
	private static final e2.k_2.b_2 descriptor1 = (e2.k_2.b_2) getDescriptor().o().get(0);
	private static final e2.u_2.f_2 accessorTable1;
	private static final e2.k_2.b_2 descriptor2;
	private static final e2.u_2.f_2 accessorTable2;
	private static final e2.k_2.b_2 descriptor3;
	private static final e2.k_2.b_2 descriptor4;
	private static final e2.u_2.f_2 accessorTable4;
	private static final e2.k_2.b_2 descriptor5;
	private static final e2.u_2.f_2 accessorTable5;
	private static final e2.k_2.b_2 descriptor6;
	private static final e2.u_2.f_2 accessorTable6;
	private static final e2.k_2.b_2 descriptor7;
	private static final e2.u_2.f_2 accessorTable7;
	private static final e2.k_2.b_2 descriptor8;
	private static final e2.u_2.f_2 accessorTable8;
	private static final e2.k_2.b_2 descriptor9;
	private static final e2.u_2.f_2 accessorTable9;
	private static final e2.k_2.b_2 descriptor10;
	private static final e2.u_2.f_2 accessorTable10;
	private static final e2.k_2.b_2 descriptor11;
	private static final e2.u_2.f_2 accessorTable11;
	private static final e2.k_2.b_2 descriptor12;
	private static final e2.u_2.f_2 accessorTable12;
	private static final e2.k_2.b_2 usageKind;
	private static final e2.u_2.f_2 usageFields;
	private static final e2.k_2.b_2 descriptor14;
	private static final e2.u_2.f_2 accessorTable14;
	private static final e2.k_2.b_2 descriptor15;
	private static final e2.u_2.f_2 accessorTable15;
	private static final e2.k_2.b_2 descriptor16;
	private static final e2.u_2.f_2 accessorTable16;
	private static final e2.u_2.f_2 accessorTable17;
	private static final e2.k_2.b_2 descriptor18;
	private static final e2.u_2.f_2 accessorTable18;
	private static final e2.k_2.b_2 descriptor19;
	private static final e2.u_2.f_2 accessorTable19;
	private static final e2.u_2.f_2 accessorTable20;
	private static final e2.u_2.f_2 accessorTable21;
	private static final e2.k_2.b_2 descriptor22;
	private static final e2.u_2.f_2 accessorTable22;
	private static final e2.k_2.b_2 descriptor23;
	private static final e2.u_2.f_2 accessorTable23;
	private static final e2.u_2.f_2 accessorTable24;
	private static final e2.k_2.b_2 descriptor25;
	private static final e2.u_2.f_2 accessorTable25;
	private static final e2.k_2.b_2 descriptor26;
	private static final e2.u_2.f_2 accessorTable26;
	private static final e2.k_2.b_2 descriptor27;
	private static final e2.u_2.f_2 accessorTable27;
	private static final e2.k_2.b_2 descriptor28;
	private static final e2.u_2.f_2 accessorTable28;
	private static final e2.k_2.b_2 descriptor29;
	private static final e2.u_2.f_2 accessorTable29;
	private static final e2.k_2.b_2 descriptor30;
	private static final e2.u_2.f_2 accessorTable30;
	private static final e2.k_2.b_2 descriptor31;
	private static final e2.u_2.f_2 accessorTable31;
	private static final e2.k_2.b_2 descriptor32;
	private static final e2.u_2.f_2 accessorTable32;
	private static final e2.k_2.b_2 descriptor33;
	private static final e2.u_2.f_2 accessorTable33;
	private static final e2.k_2.b_2 descriptor34;
	private static final e2.u_2.f_2 accessorTable34;
	private static final e2.k_2.b_2 descriptor35;
	private static final e2.u_2.f_2 accessorTable35;
	private static final e2.k_2.b_2 descriptor36;
	private static final e2.u_2.f_2 accessorTable36;
	private static final e2.k_2.b_2 descriptor37;
	private static final e2.u_2.f_2 accessorTable37;
	private static final e2.k_2.b_2 descriptor38;
	private static final e2.u_2.f_2 accessorTable38;
	private static final e2.k_2.b_2 descriptor39;
	private static final e2.u_2.f_2 accessorTable39;
	private static final e2.k_2.b_2 descriptor40;
	private static final e2.u_2.f_2 accessorTable40;
	private static final e2.k_2.b_2 descriptor41;
	private static final e2.u_2.f_2 accessorTable41;


	/**
	 * a() returns the number given to each constant and forNumber maps it back, so keep both in
	 * step when adding a constant.
	 */
	public enum ProtectionFeature implements e2.Q_2 {
	  ENCRYPTION(0),
	  AV_SCANNING(1),
	  EVENT_MONITORING(2),
	  SHIELD(3),
	  GOVERNANCE(4),
	  ;

	  private final int number;

	  @Override
	  public final int a() {
	    return number;
	  }

	  /**
	   * Returns null for any number outside 0 to 4, so callers must check the result before use.
	   */
	  public static ProtectionFeature forNumber(final int value) {
	    switch (value) {
	      case 0: return ENCRYPTION;
	      case 1: return AV_SCANNING;
	      case 2: return EVENT_MONITORING;
	      case 3: return SHIELD;
	      case 4: return GOVERNANCE;
	      default: return null;
	    }
	  }

	  private static final e2.w_2.b_2
	      internalValueMap =
	        new e2.w_2.b_2() {};


	  private static final ProtectionFeature[] VALUES = ProtectionFeature.values();

	  /**
	   * Gives the same result as forNumber, null included.
	   */
	  public static ProtectionFeature fromNumber(final int value) {
	    return forNumber(value);
	  }

	  private ProtectionFeature(final int value) {
	    this.number = value;
	  }
	}

	/**
	 * A message with thirteen optional scalar fields, where the presence of each is tracked apart
	 * from its value. An absent field's getter returns 0, false, or true for enabledFlag.
	 */
	public static final class ProtectionConfig extends e2.u_2
	    implements e2.K_2 {

	  private static final ProtectionConfig DEFAULT_INSTANCE = new ProtectionConfig();

	  public static final e2.O_2
	      PARSER = new e2.c_2() {
	    @Override
	    public ProtectionConfig e(
	        e2.h_2 input,
	        e2.q_2 extensionRegistry)
	        throws e2.x_2 {
	      return new ProtectionConfig(input, extensionRegistry);
	    }
	  };

	  private byte memoizedIsInitialized = -1;

	  /**
	   * Holds one presence bit per field, set only when the field was read or set. Bits 0 to 2
	   * hold fields 1 to 3, bits 4 to 12 hold fields 4 to 12, and bit 3 holds field 13
	   * (enabledFlag).
	   */
	  private int bitField0;

	  private double scoreOne;
	  public boolean hasScoreOne() {
	    return ((bitField0 & (1 << 0)) != 0);
	  }

	  public double getScoreOne() {
	    return scoreOne;
	  }

	  private long countTwo;

	  private long countFive;


	  private boolean activeFlag;

	  private boolean enabledFlag;
	   public boolean getEnabledFlag() {
	    return enabledFlag;
	  }

	  private long countFour;

	  private long countSeven;

	  private long countSix;

	  private double scoreEight;

	  private double scoreNine;

	  private double scoreTen;

	  private double scoreEleven;

	  private double scoreTwelve;


	  /**
	   * Use {@link #newBuilder()} to construct.
	   */
	  private ProtectionConfig(e2.u_2.b_2 builder) {
	    super(builder);
	  }
	  private ProtectionConfig() {
	    // When field 13 is not on the wire, getEnabledFlag() returns true while hasEnabledFlag()
	    // stays false.
	    enabledFlag = true;
	  }

	  @Override
	  public final e2.c0_2 n() {
	    return i;
	  }
	  private ProtectionConfig(
	      e2.h_2 input,
	      e2.q_2 extensionRegistry)
	      throws e2.x_2 {
	    this();
	    // A null registry fails with NullPointerException here, before any input is read.
	    extensionRegistry.getClass();
	    e2.c0_2.b_2 unknownFields =
	        e2.c0_2.C();
	    try {
	      boolean done = false;
	      while (!done) {
	      if (false) {
				throw (e2.x_2) null;
			}
	      int tag = input.H();
	      switch (tag) {
	        case 0:
	          done = true;
	          break;
	        case 9: {
	          // Each case sets the presence bit and then stores the value. A tag is (field number
	          // << 3) | wire type: 9 = (1 << 3) | 1 is field 1 as a 64-bit value, and 16 = (2 <<
	          // 3) | 0 is field 2 as a varint. A repeated tag overwrites the earlier value and
	          // leaves the bit set.
	          bitField0 |= (1 << 0);
	          scoreOne = input.q();
	          break;
	        }
	        case 16: {
	          bitField0 |= (1 << 1);
	          countTwo = input.x();
	          break;
	        }
	        case 24: {
	          bitField0 |= (1 << 2);
	          activeFlag = input.o();
	          break;
	        }
	        case 32: {
	          bitField0 |= (1 << 4);
	          countFour = input.x();
	          break;
	        }
	        case 40: {
	          bitField0 |= (1 << 5);
	          countFive = input.x();
	          break;
	        }
	        case 48: {
	          bitField0 |= (1 << 6);
	          countSix = input.x();
	          break;
	        }
	        case 56: {
	          bitField0 |= (1 << 7);
	          countSeven = input.x();
	          break;
	        }
	        case 65: {
	          bitField0 |= (1 << 8);
	          scoreEight = input.q();
	          break;
	        }
	        case 73: {
	          bitField0 |= (1 << 9);
	          scoreNine = input.q();
	          break;
	        }
	        case 81: {
	          bitField0 |= (1 << 10);
	          scoreTen = input.q();
	          break;
	        }
	        case 89: {
	          bitField0 |= (1 << 11);
	          scoreEleven = input.q();
	          break;
	        }
	        case 97: {
	          bitField0 |= (1 << 12);
	          scoreTwelve = input.q();
	          break;
	        }
	        case 104: {
	          // Field 13 is tracked in bit 3, not bit 13, and 104 = (13 << 3) | 0. Each field's
	          // bit must stay the same in the parser, the has methods, t(), j(), d() and the
	          // setters, or presence is lost between them.
	          bitField0 |= (1 << 3);
	          enabledFlag = input.o();
	          break;
	        }
	        default: {
	          // Any other tag goes to e0 along with unknownFields. The loop stops when e0 returns
	          // false, as it does on tag 0.
	          if (!e0(
	              input, unknownFields, extensionRegistry, tag)) {
	            done = true;
	          }
	          break;
	        }
	      }
	      }
	      }catch (e2.x_2 e) {
	        // The partly filled instance is passed along here. H() in the builder casts e.a() back
	        // to ProtectionConfig and merges it before rethrowing.
	        throw e.k(this);
	      } catch (e2.b0_2 e) {
	        throw e.a().k(this);
	      } catch (IOException e) {
	        throw new e2.x_2(e)
	            .k(this);
	      } finally {
	        // This runs on success and on every failure, so even a partly read message gets its
	        // unknown fields assigned before the exception leaves.
	        this.i = unknownFields.a();
	         Y();
	      }
	    }


	  public static final e2.k_2.b_2
	      getDescriptor() {
	    return ProtectionProto.getUsageKind();
	  }

	  @Override
	  protected e2.u_2.f_2
	      V() {
	    return ProtectionProto.getUsageFields()
	        .d(
	            ProtectionConfig.class, ProtectionConfigBuilder.class);
	  }

	  public long getCountTwo() {
	    return countTwo;
	  }

	  public boolean getActiveFlag() {
	    return activeFlag;
	  }

	  public long getCountFive() {
	    return countFive;
	  }

	  public long getCountFour() {
	    return countFour;
	  }

	  public long getCountSix() {
	    return countSix;
	  }

	  public long getCountSeven() {
	    return countSeven;
	  }

	  public double getScoreEight() {
	    return scoreEight;
	  }

	  public double getScoreNine() {
	    return scoreNine;
	  }

	  public double getScoreTen() {
	    return scoreTen;
	  }

	  public double getScoreEleven() {
	    return scoreEleven;
	  }

	  public double getScoreTwelve() {
	    return scoreTwelve;
	  }

	  public boolean hasCountTwo() {
	    return ((bitField0 & (1 << 1)) != 0);
	  }

	  public boolean hasActiveFlag() {
	    return ((bitField0 & (1 << 2)) != 0);
	  }

	  public boolean hasEnabledFlag() {
	    return ((bitField0 & (1 << 3)) != 0);
	  }

	  public boolean hasCountFour() {
	    return ((bitField0 & (1 << 4)) != 0);
	  }

	  public boolean hasCountFive() {
	    return ((bitField0 & (1 << 5)) != 0);
	  }

	  public boolean hasCountSix() {
	    return ((bitField0 & (1 << 6)) != 0);
	  }

	  public boolean hasCountSeven() {
	    return ((bitField0 & (1 << 7)) != 0);
	  }

	  public boolean hasScoreEight() {
	    return ((bitField0 & (1 << 8)) != 0);
	  }

	  public boolean hasScoreNine() {
	    return ((bitField0 & (1 << 9)) != 0);
	  }

	  public boolean hasScoreTen() {
	    return ((bitField0 & (1 << 10)) != 0);
	  }

	  public boolean hasScoreEleven() {
	    return ((bitField0 & (1 << 11)) != 0);
	  }

	  public boolean hasScoreTwelve() {
	    return ((bitField0 & (1 << 12)) != 0);
	  }

	  @Override
	  public final boolean w() {
	    // 1 means known complete, 0 incomplete and -1 not yet checked. Only 1 is ever stored, so
	    // this always returns true.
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

	  @Override
	  public void t(e2.i_2 output)
	                      throws IOException {
	    if (((bitField0 & (1 << 0)) != 0)) {
	      output.k0(1, scoreOne);
	    }
	    if (((bitField0 & (1 << 1)) != 0)) {
	      output.y0(2, countTwo);
	    }
	    if (((bitField0 & (1 << 2)) != 0)) {
	      output.e0(3, activeFlag);
	    }
	    if (((bitField0 & (1 << 4)) != 0)) {
	      output.y0(4, countFour);
	    }
	    if (((bitField0 & (1 << 5)) != 0)) {
	      output.y0(5, countFive);
	    }
	    if (((bitField0 & (1 << 6)) != 0)) {
	      output.y0(6, countSix);
	    }
	    if (((bitField0 & (1 << 7)) != 0)) {
	      output.y0(7, countSeven);
	    }
	    if (((bitField0 & (1 << 8)) != 0)) {
	      output.k0(8, scoreEight);
	    }
	    if (((bitField0 & (1 << 9)) != 0)) {
	      output.k0(9, scoreNine);
	    }
	    if (((bitField0 & (1 << 10)) != 0)) {
	      output.k0(10, scoreTen);
	    }
	    if (((bitField0 & (1 << 11)) != 0)) {
	      output.k0(11, scoreEleven);
	    }
	    if (((bitField0 & (1 << 12)) != 0)) {
	      output.k0(12, scoreTwelve);
	    }
	    // Field 13 is written last to keep field-number order, although its presence sits in bit
	    // 3.
	    if (((bitField0 & (1 << 3)) != 0)) {
	      output.e0(13, enabledFlag);
	    }
	    i.t(output);
	  }

	  @Override
	  public int j() {
	    // h holds the computed size, with -1 meaning not yet computed. Later calls return the
	    // stored sum.
	    int size = h;
	    if (size != -1) {
			return size;
		}

	    size = 0;
	    if (((bitField0 & (1 << 0)) != 0)) {
	      size += e2.i_2
	        .j(1, scoreOne);
	    }
	    if (((bitField0 & (1 << 1)) != 0)) {
	      size += e2.i_2
	        .x(2, countTwo);
	    }
	    if (((bitField0 & (1 << 2)) != 0)) {
	      size += e2.i_2
	        .e(3, activeFlag);
	    }
	    if (((bitField0 & (1 << 4)) != 0)) {
	      size += e2.i_2
	        .x(4, countFour);
	    }
	    if (((bitField0 & (1 << 5)) != 0)) {
	      size += e2.i_2
	        .x(5, countFive);
	    }
	    if (((bitField0 & (1 << 6)) != 0)) {
	      size += e2.i_2
	        .x(6, countSix);
	    }
	    if (((bitField0 & (1 << 7)) != 0)) {
	      size += e2.i_2
	        .x(7, countSeven);
	    }
	    if (((bitField0 & (1 << 8)) != 0)) {
	      size += e2.i_2
	        .j(8, scoreEight);
	    }
	    if (((bitField0 & (1 << 9)) != 0)) {
	      size += e2.i_2
	        .j(9, scoreNine);
	    }
	    if (((bitField0 & (1 << 10)) != 0)) {
	      size += e2.i_2
	        .j(10, scoreTen);
	    }
	    if (((bitField0 & (1 << 11)) != 0)) {
	      size += e2.i_2
	        .j(11, scoreEleven);
	    }
	    if (((bitField0 & (1 << 12)) != 0)) {
	      size += e2.i_2
	        .j(12, scoreTwelve);
	    }
	    // This must count exactly the fields t() writes, including field 13 under bit 3, or the
	    // stored size disagrees with the bytes written.
	    if (((bitField0 & (1 << 3)) != 0)) {
	      size += e2.i_2
	        .e(13, enabledFlag);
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
	    if (!(obj instanceof ProtectionConfig)) {
	      // Any other type falls back to the inherited comparison instead of returning false.
	      return super.equals(obj);
	    }
	    ProtectionConfig other = (ProtectionConfig) obj;

	    // Presence is compared first, so an unset field never equals one explicitly set to its
	    // default value.
	    if (hasScoreOne() != other.hasScoreOne()) {
			return false;
		}
	    if (hasScoreOne()) {
	      // doubleToLongBits makes NaN equal to NaN and keeps 0.0 and -0.0 apart, which matches
	      // hashCode below.
	      if (Double.doubleToLongBits(getScoreOne())
	          != Double.doubleToLongBits(
	              other.getScoreOne())) {
	        return false;
	      }
	    }
	    if (hasCountTwo() != other.hasCountTwo()) {
			return false;
		}
	    if (hasCountTwo()) {
	      if (getCountTwo()
	          != other.getCountTwo()) {
	        return false;
	      }
	    }
	    if (hasActiveFlag() != other.hasActiveFlag()) {
			return false;
		}
	    if (hasActiveFlag()) {
	      if (getActiveFlag()
	          != other.getActiveFlag()) {
	        return false;
	      }
	    }
	    if (hasEnabledFlag() != other.hasEnabledFlag()) {
			return false;
		}
	    if (hasEnabledFlag()) {
	      if (getEnabledFlag()
	          != other.getEnabledFlag()) {
	        return false;
	      }
	    }
	    if (hasCountFour() != other.hasCountFour()) {
			return false;
		}
	    if (hasCountFour()) {
	      if (getCountFour()
	          != other.getCountFour()) {
	        return false;
	      }
	    }
	    if (hasCountFive() != other.hasCountFive()) {
			return false;
		}
	    if (hasCountFive()) {
	      if (getCountFive()
	          != other.getCountFive()) {
	        return false;
	      }
	    }
	    if (hasCountSix() != other.hasCountSix()) {
			return false;
		}
	    if (hasCountSix()) {
	      if (getCountSix()
	          != other.getCountSix()) {
	        return false;
	      }
	    }
	    if (hasCountSeven() != other.hasCountSeven()) {
			return false;
		}
	    if (hasCountSeven()) {
	      if (getCountSeven()
	          != other.getCountSeven()) {
	        return false;
	      }
	    }
	    if (hasScoreEight() != other.hasScoreEight()) {
			return false;
		}
	    if (hasScoreEight()) {
	      if (Double.doubleToLongBits(getScoreEight())
	          != Double.doubleToLongBits(
	              other.getScoreEight())) {
	        return false;
	      }
	    }
	    if (hasScoreNine() != other.hasScoreNine()) {
			return false;
		}
	    if (hasScoreNine()) {
	      if (Double.doubleToLongBits(getScoreNine())
	          != Double.doubleToLongBits(
	              other.getScoreNine())) {
	        return false;
	      }
	    }
	    if (hasScoreTen() != other.hasScoreTen()) {
			return false;
		}
	    if (hasScoreTen()) {
	      if (Double.doubleToLongBits(getScoreTen())
	          != Double.doubleToLongBits(
	              other.getScoreTen())) {
	        return false;
	      }
	    }
	    if (hasScoreEleven() != other.hasScoreEleven()) {
			return false;
		}
	    if (hasScoreEleven()) {
	      if (Double.doubleToLongBits(getScoreEleven())
	          != Double.doubleToLongBits(
	              other.getScoreEleven())) {
	        return false;
	      }
	    }
	    if (hasScoreTwelve() != other.hasScoreTwelve()) {
			return false;
		}
	    if (hasScoreTwelve()) {
	      if (Double.doubleToLongBits(getScoreTwelve())
	          != Double.doubleToLongBits(
	              other.getScoreTwelve())) {
	        return false;
	      }
	    }
	    // Unknown fields take part in equality, so two messages with the same known fields but
	    // different unread data are not equal.
	    if (!i.equals(other.i)) {
			return false;
		}
	    return true;
	  }

	  @Override
	  public int hashCode() {
	    // g caches the hash, with 0 meaning not computed. A hash that works out to 0 is recomputed
	    // on every call.
	    int g2 = g;
	    if (g2 != 0) {
	      return g2;
	    }
	    // Each present field mixes in 37 times the running hash plus its field number, then 53
	    // times that plus its value, and 29 mixes in the unknown fields. Only fields that equals
	    // compares are used, so equal messages hash alike.
	    int hash = 779;
	    hash = hash + getDescriptor().hashCode();
	    if (hasScoreOne()) {
	      hash = (37 * hash) + 1;
	      hash = (53 * hash) + e2.w_2.h(
	          Double.doubleToLongBits(getScoreOne()));
	    }
	    if (hasCountTwo()) {
	      hash = (37 * hash) + 2;
	      hash = (53 * hash) + e2.w_2.h(
	          getCountTwo());
	    }
	    if (hasActiveFlag()) {
	      hash = (37 * hash) + 3;
	      hash = (53 * hash) + e2.w_2.c(
	          getActiveFlag());
	    }
	    if (hasEnabledFlag()) {
	      // enabledFlag mixes in its field number 13 here, right after field 3. Moving this block
	      // changes the hash values but not their agreement with equals.
	      hash = (37 * hash) + 13;
	      hash = (53 * hash) + e2.w_2.c(
	          getEnabledFlag());
	    }
	    if (hasCountFour()) {
	      hash = (37 * hash) + 4;
	      hash = (53 * hash) + e2.w_2.h(
	          getCountFour());
	    }
	    if (hasCountFive()) {
	      hash = (37 * hash) + 5;
	      hash = (53 * hash) + e2.w_2.h(
	          getCountFive());
	    }
	    if (hasCountSix()) {
	      hash = (37 * hash) + 6;
	      hash = (53 * hash) + e2.w_2.h(
	          getCountSix());
	    }
	    if (hasCountSeven()) {
	      hash = (37 * hash) + 7;
	      hash = (53 * hash) + e2.w_2.h(
	          getCountSeven());
	    }
	    if (hasScoreEight()) {
	      hash = (37 * hash) + 8;
	      hash = (53 * hash) + e2.w_2.h(
	          Double.doubleToLongBits(getScoreEight()));
	    }
	    if (hasScoreNine()) {
	      hash = (37 * hash) + 9;
	      hash = (53 * hash) + e2.w_2.h(
	          Double.doubleToLongBits(getScoreNine()));
	    }
	    if (hasScoreTen()) {
	      hash = (37 * hash) + 10;
	      hash = (53 * hash) + e2.w_2.h(
	          Double.doubleToLongBits(getScoreTen()));
	    }
	    if (hasScoreEleven()) {
	      hash = (37 * hash) + 11;
	      hash = (53 * hash) + e2.w_2.h(
	          Double.doubleToLongBits(getScoreEleven()));
	    }
	    if (hasScoreTwelve()) {
	      hash = (37 * hash) + 12;
	      hash = (53 * hash) + e2.w_2.h(
	          Double.doubleToLongBits(getScoreTwelve()));
	    }
	    hash = (29 * hash) + i.hashCode();
	    g = hash;
	    return hash;
	  }



	  public static ProtectionConfig getDefaultInstance() {
	    return DEFAULT_INSTANCE;
	  }

	  @Override
	  public e2.O_2 v() {
	    return PARSER;
	  }

	  @Override
	  public ProtectionConfig k() {
	    return DEFAULT_INSTANCE;
	  }

	  public static ProtectionConfigBuilder newBuilder() {
	    return DEFAULT_INSTANCE.c();
	  }

	  public static ProtectionConfigBuilder newBuilderFrom(ProtectionConfig prototype) {
	    return DEFAULT_INSTANCE.c().mergeFrom(prototype);
	  }

	  @Override
	  public ProtectionConfigBuilder p() {
	    return newBuilder();
	  }

	  @Override
	  public ProtectionConfigBuilder c() {
	    // The default instance gives a blank builder, and any other instance is copied into a new
	    // one.
	    return this == DEFAULT_INSTANCE
	        ? new ProtectionConfigBuilder() : new ProtectionConfigBuilder().mergeFrom(this);
	  }


	  @Override
	  protected ProtectionConfigBuilder b0(
	      e2.u_2.c_2 parent) {
	    ProtectionConfigBuilder builder = new ProtectionConfigBuilder(parent);
	    return builder;
	  }

	  public static final class ProtectionConfigBuilder extends
	      e2.u_2.b_2
	      implements e2.K_2 {

	    private int bitField0;

	    private double scoreOne;

	    private long countTwo;

	    private boolean activeFlag;

	    private long countFour;

	    /**
	     * This matches the message default, so a builder that never calls setEnabledFlag still
	     * produces true.
	     */
	    private boolean enabledFlag = true;


	    private long countFive;

	    private long countSix;

	    private long countSeven;

	    private double scoreEight;

	    private double scoreNine;

	    private double scoreTen;

	    private double scoreEleven;

	    private double scoreTwelve;

	    @Override
	    public e2.k_2.b_2
	        g() {
	      return ProtectionProto.getUsageKind();
	    }

	    @Override
	    protected e2.u_2.f_2
	        Z() {
	      return ProtectionProto.getUsageFields()
	          .d(
	              ProtectionConfig.class, ProtectionConfigBuilder.class);
	    }

	    // Construct using ProtectionConfig.newBuilder()
	    private ProtectionConfigBuilder() {
	      maybeForceBuilderInitialization();
	    }

	    private ProtectionConfigBuilder(
	        e2.u_2.c_2 parent) {
	      super(parent);
	      maybeForceBuilderInitialization();
	    }
	    private void maybeForceBuilderInitialization() {
	      if (e2.u_2
	              .j) {
	      }
	    }

	    @Override
	    public ProtectionConfig k() {
	      return ProtectionConfig.getDefaultInstance();
	    }

	    @Override
	    public ProtectionConfig a() {
	      // d() builds the message without that check.
	      ProtectionConfig result = d();
	      // w() on the message only returns true, so this check never throws here.
	      if (!result.w()) {
	        throw e2.a_2.a_3.R(result);
	      }
	      return result;
	    }

	    @Override
	    public ProtectionConfig d() {
	      // Only fields whose bit is set are copied. The rest stay at the instance defaults.
	      ProtectionConfig result = new ProtectionConfig(this);
	      int from_bitField0 = bitField0;
	      int to_bitField0 = 0;
	      if (((from_bitField0 & (1 << 0)) != 0)) {
	        result.scoreOne = scoreOne;
	        to_bitField0 |= (1 << 0);
	      }
	      if (((from_bitField0 & (1 << 1)) != 0)) {
	        result.countTwo = countTwo;
	        to_bitField0 |= (1 << 1);
	      }
	      if (((from_bitField0 & (1 << 2)) != 0)) {
	        result.activeFlag = activeFlag;
	        to_bitField0 |= (1 << 2);
	      }
	      if (((from_bitField0 & (1 << 3)) != 0)) {
	        to_bitField0 |= (1 << 3);
	      }
	      // The flag is copied whether or not bit 3 is set, so the builder's default true reaches
	      // the result even when presence is not marked.
	      result.enabledFlag = enabledFlag;
	      if (((from_bitField0 & (1 << 4)) != 0)) {
	        result.countFour = countFour;
	        to_bitField0 |= (1 << 4);
	      }
	      if (((from_bitField0 & (1 << 5)) != 0)) {
	        result.countFive = countFive;
	        to_bitField0 |= (1 << 5);
	      }
	      if (((from_bitField0 & (1 << 6)) != 0)) {
	        result.countSix = countSix;
	        to_bitField0 |= (1 << 6);
	      }
	      if (((from_bitField0 & (1 << 7)) != 0)) {
	        result.countSeven = countSeven;
	        to_bitField0 |= (1 << 7);
	      }
	      if (((from_bitField0 & (1 << 8)) != 0)) {
	        result.scoreEight = scoreEight;
	        to_bitField0 |= (1 << 8);
	      }
	      if (((from_bitField0 & (1 << 9)) != 0)) {
	        result.scoreNine = scoreNine;
	        to_bitField0 |= (1 << 9);
	      }
	      if (((from_bitField0 & (1 << 10)) != 0)) {
	        result.scoreTen = scoreTen;
	        to_bitField0 |= (1 << 10);
	      }
	      if (((from_bitField0 & (1 << 11)) != 0)) {
	        result.scoreEleven = scoreEleven;
	        to_bitField0 |= (1 << 11);
	      }
	      if (((from_bitField0 & (1 << 12)) != 0)) {
	        result.scoreTwelve = scoreTwelve;
	        to_bitField0 |= (1 << 12);
	      }
	      // The result gets exactly the builder's bits, so its has methods report what was set or
	      // merged.
	      result.bitField0 = to_bitField0;
	      e0();
	      return result;
	    }

	    @Override
	    public ProtectionConfigBuilder clone() {
	      return (ProtectionConfigBuilder) super.U();
	    }
	    @Override
	    public ProtectionConfigBuilder h(
	        e2.k_2.g_2 field,
	        Object value) {
	      return (ProtectionConfigBuilder) super.T(field, value);
	    }
	    @Override
	    public ProtectionConfigBuilder b(
	        e2.k_2.g_2 field,
	        Object value) {
	      return (ProtectionConfigBuilder) super.g0(field, value);
	    }

	    @Override
	    public ProtectionConfigBuilder B(e2.H_2 other) {
	      if (other instanceof ProtectionConfig) {
	        return mergeFrom((ProtectionConfig)other);
	      } else {
	        super.B(other);
	        return this;
	      }
	    }

	    public ProtectionConfigBuilder mergeFrom(ProtectionConfig other) {
	      // Merging the default instance is a no-op, unknown fields included.
	      if (other == ProtectionConfig.getDefaultInstance()) {
				return this;
			}
	      // Only fields present in other overwrite this builder. Absent ones keep their current
	      // values and bits.
	      if (other.hasScoreOne()) {
	        setScoreOne(other.getScoreOne());
	      }
	      if (other.hasCountTwo()) {
	        setCountTwo(other.getCountTwo());
	      }
	      if (other.hasActiveFlag()) {
	        setActiveFlag(other.getActiveFlag());
	      }
	      if (other.hasEnabledFlag()) {
	        setEnabledFlag(other.getEnabledFlag());
	      }
	      if (other.hasCountFour()) {
	        setCountFour(other.getCountFour());
	      }
	      if (other.hasCountFive()) {
	        setCountFive(other.getCountFive());
	      }
	      if (other.hasCountSix()) {
	        setCountSix(other.getCountSix());
	      }
	      if (other.hasCountSeven()) {
	        setCountSeven(other.getCountSeven());
	      }
	      if (other.hasScoreEight()) {
	        setScoreEight(other.getScoreEight());
	      }
	      if (other.hasScoreNine()) {
	        setScoreNine(other.getScoreNine());
	      }
	      if (other.hasScoreTen()) {
	        setScoreTen(other.getScoreTen());
	      }
	      if (other.hasScoreEleven()) {
	        setScoreEleven(other.getScoreEleven());
	      }
	      if (other.hasScoreTwelve()) {
	        setScoreTwelve(other.getScoreTwelve());
	      }
	      Q(other.i);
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

	    @Override
	    public ProtectionConfigBuilder H(
	        e2.h_2 input,
	        e2.q_2 extensionRegistry) {
	      try {
	        ProtectionConfig parsedMessage = null;
	        try {
	          parsedMessage = (ProtectionConfig) PARSER.e(input, extensionRegistry);
	        } catch (e2.x_2 e) {
	          parsedMessage = (ProtectionConfig) e.a();
	          throw e.n();
	        } finally {
	          // This also runs when parsing failed, so whatever was read before the error is
	          // merged into this builder.
	          if (parsedMessage != null) {
	            mergeFrom(parsedMessage);
	          }
	        }
	        return this;
	      } catch (Throwable undeclared) {
	        // Any throwable, checked or not, leaves unchanged and unwrapped.
	        throw sneakyThrow(undeclared);
	      }
	    }

	    public ProtectionConfigBuilder setScoreOne(double value) {

	      scoreOne = value;
	      // Setting a field, even to its default value, marks it present, so t() writes it.
	      bitField0 |= (1 << 0);
	      f0();
	      return this;
	    }

	    public ProtectionConfigBuilder setCountTwo(long value) {

	      countTwo = value;
	      bitField0 |= (1 << 1);
	      f0();
	      return this;
	    }

	    public ProtectionConfigBuilder setActiveFlag(boolean value) {

	      activeFlag = value;
	      bitField0 |= (1 << 2);
	      f0();
	      return this;
	    }

	    @Override
	    public final
	        ProtectionConfigBuilder h0(
	        final e2.c0_2 unknownFields) {
	      return (ProtectionConfigBuilder) super.h0(unknownFields);
	    }

	    @Override
	    public e2.H_2.a_2 u(e2.c0_2 unknownFields) {
	      return h0(unknownFields);
	    }

	    @Override
	    public final ProtectionConfigBuilder Q(
	        final e2.c0_2 unknownFields) {
	      return (ProtectionConfigBuilder) super.d0(unknownFields);
	    }

	    public ProtectionConfigBuilder setEnabledFlag(boolean value) {

	      enabledFlag = value;
	      bitField0 |= (1 << 3);
	      f0();
	      return this;
	    }

	    public ProtectionConfigBuilder setCountFive(long value) {

	      countFive = value;
	      bitField0 |= (1 << 5);
	      f0();
	      return this;
	    }

	    public ProtectionConfigBuilder setCountSix(long value) {

	      countSix = value;
	      bitField0 |= (1 << 6);
	      f0();
	      return this;
	    }

	    public ProtectionConfigBuilder setScoreEight(double value) {

	      scoreEight = value;
	      bitField0 |= (1 << 8);
	      f0();
	      return this;
	    }

	    public ProtectionConfigBuilder setScoreNine(double value) {

	      scoreNine = value;
	      bitField0 |= (1 << 9);
	      f0();
	      return this;
	    }

	    public ProtectionConfigBuilder setScoreTen(double value) {

	      scoreTen = value;
	      bitField0 |= (1 << 10);
	      f0();
	      return this;
	    }

	    public ProtectionConfigBuilder setScoreEleven(double value) {

	      scoreEleven = value;
	      bitField0 |= (1 << 11);
	      f0();
	      return this;
	    }



	    public ProtectionConfigBuilder setScoreTwelve(double value) {

	      scoreTwelve = value;
	      bitField0 |= (1 << 12);
	      f0();
	      return this;
	    }


	    public ProtectionConfigBuilder setCountFour(long value) {

	      countFour = value;
	      bitField0 |= (1 << 4);
	      f0();
	      return this;
	    }

	    public ProtectionConfigBuilder setCountSeven(long value) {

	      countSeven = value;
	      bitField0 |= (1 << 7);
	      f0();
	      return this;
	    }

	    // Rethrows a checked exception without declaring it
	    @SuppressWarnings("unchecked")
	    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
	      // The cast to T is erased at runtime, so a checked exception passes through without a
	      // throws clause. The RuntimeException return type only lets callers write throw.
	      throw (T) thrown;
	    }
	  }
	}

}
