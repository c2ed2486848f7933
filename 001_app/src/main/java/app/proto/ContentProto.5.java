package app.proto;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * Holds the error and function-category enums and the FunctionCall message with its builder.
 */
public abstract class ContentProto {

  private static final e2.k_2.b_2 numberFormatDescriptor =
    (e2.k_2.b_2) getFileDescriptor().o().get(0);
  private static final e2.u_2.f_2 RECORD_ACCESSORS;

  public enum ErrorCode implements e2.Q_2 {
    NONE(0),
    AUTH_ERR(1),
    CONTENT_NOT_FOUND(2),
    CIRCULAR_DEPENDENCY(3),
    ;

    private static final e2.w_2.b_2 internalValueMap = new e2.w_2.b_2() {};
    private static final ErrorCode[] VALUES = values();
    private final int number;

    ErrorCode(int value) {
      this.number = value;
    }

    public static ErrorCode valueOf(int value) {
      return forNumber(value);
    }

    @Override
    public final int a() {
      return number;
    }

    /**
     * @param value The number of the enum to look for.
     * @return The enum associated with the given number, or null if there is none.
     */
    public static ErrorCode forNumber(int value) {
      // Numbers outside 0..3, such as 4 or -1, give null, so callers must handle a null result.
      // Each constant's number must match its case here.
      switch (value) {
        case 0: return NONE;
        case 1: return AUTH_ERR;
        case 2: return CONTENT_NOT_FOUND;
        case 3: return CIRCULAR_DEPENDENCY;
        default: return null;
      }
    }
  }

  private static final e2.u_2.f_2 VALUE_TYPE_ACCESSORS;
  private static final e2.k_2.b_2 VALUE_TYPE_DESCRIPTOR;

  private static final e2.k_2.b_2 FORMAT_DESCRIPTOR;
  private static final e2.u_2.f_2 FORMAT_ACCESSORS;

  private static final e2.k_2.b_2 VALUE_DESCRIPTOR;
  private static final e2.u_2.f_2 VALUE_ACCESSORS;

  private static final e2.k_2.b_2 FUNCTION_DESCRIPTOR;
  private static final e2.u_2.f_2 FUNCTION_ACCESSORS;

  private static final e2.k_2.b_2 NAME_DESCRIPTOR;
  private static final e2.u_2.f_2 NAME_ACCESSORS;

  private static final e2.k_2.b_2 SOURCE_DESCRIPTOR;
  private static final e2.u_2.f_2 SOURCE_ACCESSORS;

  private static final e2.k_2.b_2 SUMMARY_DESCRIPTOR;
  private static final e2.u_2.f_2 SUMMARY_ACCESSORS;

  public static final class FunctionCall extends e2.u_2 implements e2.K_2 {
    public static final e2.O_2 PARSER =
        new e2.c_2() {
      @Override
      public FunctionCall e(
          e2.h_2 input,
          e2.q_2 extensionRegistry)
          throws e2.x_2 {
        return new FunctionCall(input, extensionRegistry);
      }
    };
    private static final FunctionCall DEFAULT_INSTANCE;

    static {
      DEFAULT_INSTANCE = new FunctionCall();
    }

    private volatile Object contentType;
    private List arguments;
    private volatile Object description;
    private int count;
    private volatile Object etag;

    public enum FunctionCategory implements e2.Q_2 {
      DATE_TIME(0),
      ENGINEERING(1),
      FINANCIAL(2),
      INFORMATION(3),
      LOGICAL(4),
      LOOKUP(5),
      MATHEMATICAL(6),
      OPERATOR(7),
      STATISTICAL(8),
      TEXT(9),
      ZOIDBERG(10),
      IMPORT(11),
      ARRAY(12),
      ;

      private static final e2.w_2.b_2 internalValueMap = new e2.w_2.b_2() {};
      private static final FunctionCategory[] VALUES = values();
      private final int number;

      FunctionCategory(int value) {
        this.number = value;
      }

      public static FunctionCategory valueOf(int value) {
        return forNumber(value);
      }

      @Override
      public final int a() {
        return number;
      }

      /**
       * @param value The number of the enum to look for.
       * @return The enum associated with the given number, or null if there is none.
       */
      public static FunctionCategory forNumber(int value) {
        // Numbers outside 0..12 give null. A new constant needs both a constructor number and a
        // case here, or lookup by number misses it.
        switch (value) {
          case 0: return DATE_TIME;
          case 1: return ENGINEERING;
          case 2: return FINANCIAL;
          case 3: return INFORMATION;
          case 4: return LOGICAL;
          case 5: return LOOKUP;
          case 6: return MATHEMATICAL;
          case 7: return OPERATOR;
          case 8: return STATISTICAL;
          case 9: return TEXT;
          case 10: return ZOIDBERG;
          case 11: return IMPORT;
          case 12: return ARRAY;
          default: return null;
        }
      }
    }

    public static final class FunctionCallBuilder extends
        e2.u_2.b_2 implements e2.K_2 {
      private int bitField;
      private Object name;
      private Object namespace;
      private List arguments;
      private e2.T_2 argumentsBuilder;
      private Object description;
      private e2.C_2 literals;
      private Object tag;
      private e2.C_2 operands;
      private int count;
      private boolean flag;

      /**
       * Both constructors must set the same defaults. maybeForceBuilderInitialization runs last
       * because getArgumentsFieldBuilder reads arguments.
       */
      private FunctionCallBuilder() {
        name = "";
        namespace = "";
        arguments = Collections.emptyList();
        description = "";
        literals = e2.B_2.j;
        count = 0;
        tag = "";
        operands = e2.B_2.j;
        maybeForceBuilderInitialization();
      }

      private FunctionCallBuilder(e2.u_2.c_2 parent) {
        super(parent);
        name = "";
        namespace = "";
        arguments = Collections.emptyList();
        description = "";
        literals = e2.B_2.j;
        count = 0;
        tag = "";
        operands = e2.B_2.j;
        maybeForceBuilderInitialization();
      }

      /**
       * Bit 0x04 marks the list as owned by this builder. Without it the list may be shared with a
       * built message or an empty list, so it is copied once before the first change.
       */
      private void ensureArgumentsMutable() {
        if (!((bitField & 0x00000004) != 0)) {
          arguments = new ArrayList(arguments);
          bitField |= 0x00000004;
        }
      }

      private void ensureLiteralsMutable() {
        if (!((bitField & 0x00000010) != 0)) {
          literals = new e2.B_2(literals);
          bitField |= 0x00000010;
        }
      }

      private void ensureOperandsMutable() {
        if (!((bitField & 0x00000100) != 0)) {
          operands = new e2.B_2(operands);
          bitField |= 0x00000100;
        }
      }
      private e2.T_2
          getArgumentsFieldBuilder() {
        if (argumentsBuilder == null) {
          // From here on arguments is null, and every argument read or write must go through
          // argumentsBuilder.
          argumentsBuilder = new e2.T_2(
              arguments,
              ((bitField & 0x00000004) != 0),
              X(),
              c0());
          arguments = null;
        }
        return argumentsBuilder;
      }

      private void maybeForceBuilderInitialization() {
        if (FunctionCall.alwaysUseFieldBuilders()) {
          getArgumentsFieldBuilder();
        }
      }

      @Override
      public final FunctionCallBuilder h0(
          e2.c0_2 unknownFields) {
        return (FunctionCallBuilder) super.h0(unknownFields);
      }

      @Override
      protected e2.u_2.f_2 Z() {
        return getFunctionFieldTable().d(
            FunctionCall.class, FunctionCallBuilder.class);
      }

      @Override
      public e2.k_2.b_2 g() {
        return getFunctionDescriptor();
      }

      @Override
      public FunctionCallBuilder h(e2.k_2.g_2 field, Object value) {
        return (FunctionCallBuilder) super.T(field, value);
      }

      /**
       * Same as d(), but the result is rejected when its w() is false.
       */
      @Override
      public FunctionCall a() {
        FunctionCall result;
        result = d();

        if (!result.w()) {
          throw e2.a_2.a_3.R(result);
        }
        return result;
      }

      @Override
      public FunctionCall d() {
        FunctionCall result = new FunctionCall(this);
        // Builder and message bits differ because the builder spends 0x04, 0x10 and 0x100 on list
        // ownership. So 0x08 becomes 0x04, 0x20 becomes 0x08, 0x40 becomes 0x10 and 0x80 becomes
        // 0x20. For example, builder bits 0x28 give message bits 0x0C.
        int from_bitField = bitField;
        int to_bitField = 0;
        if ((from_bitField & 0x00000001) != 0) {
          to_bitField |= 0x00000001;
        }
        setName(result, name);
        if ((from_bitField & 0x00000002) != 0) {
          to_bitField |= 0x00000002;
        }
        setContentType(result, namespace);
        if (argumentsBuilder == null) {
          if ((bitField & 0x00000004) != 0) {
            // Clearing the ownership bit after handing the list over means a later add copies it
            // first. Builder edits made after d() therefore do not reach this message.
            arguments = Collections.unmodifiableList(arguments);
            bitField &= ~0x00000004;
          }
          setArguments(result, arguments);
        } else {
          setArguments(result, argumentsBuilder.e());
        }
        if ((from_bitField & 0x00000008) != 0) {
          to_bitField |= 0x00000004;
        }
        setDescription(result, description);
        if ((bitField & 0x00000010) != 0) {
          literals = literals.s();
          bitField &= ~0x00000010;
        }
        setLabels(result, literals);
        // Unlike the other fields, flag is copied only when its bit is set.
        if ((from_bitField & 0x00000020) != 0) {
          setEnabled(result, flag);
          to_bitField |= 0x00000008;
        }
        if ((from_bitField & 0x00000040) != 0) {
          to_bitField |= 0x00000010;
        }
        setCount(result, count);
        if ((from_bitField & 0x00000080) != 0) {
          to_bitField |= 0x00000020;
        }
        setEtag(result, tag);
        if ((bitField & 0x00000100) != 0) {
          operands = operands.s();
          bitField &= ~0x00000100;
        }
        setRelated(result, operands);
        setBitField0(result, to_bitField);
        e0();
        return result;
      }

      @Override
      public FunctionCallBuilder clone() {
        return (FunctionCallBuilder) super.U();
      }

      @Override
      public e2.I_2.a_2 q(e2.h_2 input, e2.q_2 extensionRegistry) {
        return H(input, extensionRegistry);
      }

      @Override
      public FunctionCall k() {
        return FunctionCall.getDefaultInstance();
      }

      public FunctionCallBuilder mergeFrom(FunctionCall other) {
        // Merging the default instance changes nothing, so it returns at once.
        if (other == FunctionCall.getDefaultInstance()) {
          return this;
        }
        if (other.hasName()) {
          bitField |= 0x00000001;
          name = getName(other);
          f0();
        }
        if (other.hasUrl()) {
          bitField |= 0x00000002;
          namespace = getContentType(other);
          f0();
        }
        if (argumentsBuilder == null) {
          if (!getArguments(other).isEmpty()) {
            // An empty local list is replaced by other's list without copying. The ownership bit
            // is cleared so a later add copies before writing. A non-empty list gets other's items
            // appended after its own.
            if (arguments.isEmpty()) {
              arguments = getArguments(other);
              bitField &= ~0x00000004;
            } else {
              ensureArgumentsMutable();
              arguments.addAll(getArguments(other));
            }
            f0();
          }
        } else {
          if (!getArguments(other).isEmpty()) {
            if (argumentsBuilder.o()) {
              argumentsBuilder.g();
              argumentsBuilder = null;
              // The old field builder is dropped, and arguments again holds other's list, not
              // owned by this builder.
              arguments = getArguments(other);
              bitField &= ~0x00000004;
              argumentsBuilder = 
                FunctionCall.alwaysUseFieldBuildersForMerge() ?
                   getArgumentsFieldBuilder() : null;
            } else {
              argumentsBuilder.b(getArguments(other));
            }
          }
        }
        if (other.hasTitle()) {
          bitField |= 0x00000008;
          description = getDescription(other);
          f0();
        }
        if (!getLabels(other).isEmpty()) {
          if (literals.isEmpty()) {
            literals = getLabels(other);
            bitField &= ~0x00000010;
          } else {
            ensureLiteralsMutable();
            literals.addAll(getLabels(other));
          }
          f0();
        }
        if (other.hasKind()) {
          setFlag(other.getPublished());
        }
        if (other.hasSummary()) {
          setCategory(other.getKind());
        }
        if (other.hasPublished()) {
          bitField |= 0x00000080;
          tag = getEtag(other);
          f0();
        }
        if (!getRelated(other).isEmpty()) {
          if (operands.isEmpty()) {
            operands = getRelated(other);
            bitField &= ~0x00000100;
          } else {
            ensureOperandsMutable();
            operands.addAll(getRelated(other));
          }
          f0();
        }
        // Unknown fields are merged after all known fields.
        Q(other.i);
        f0();
        return this;
      }

      @Override
      public e2.H_2.a_2 u(e2.c0_2 unknownFields) {
        return h0(unknownFields);
      }

      @Override
      public FunctionCallBuilder H(e2.h_2 input, e2.q_2 extensionRegistry) {
        try {
          FunctionCall parsedMessage = null;
          FunctionCall result;
          try {
            try {
              // On a parse failure the partial message is taken from the exception, merged, and
              // then e.n() is thrown. Fields read before the error stay in this builder.
              result = (FunctionCall) PARSER.e(input, extensionRegistry);
            }
            catch (e2.x_2 e) {
              parsedMessage = (FunctionCall) e.a();
              throw e.n();
            }
          }
          catch (Throwable error) {
            // merge whatever was parsed before the failure
            if (parsedMessage != null) {
              mergeFrom(parsedMessage);
            }
            throw error;
          }
          if (result != null) {
            mergeFrom(result);
          }
          return this;
        }
        catch (Throwable error) {
          // Rethrows checked exceptions unchanged although H declares none.
          throw sneakyThrow(error);
        }
      }

      @Override
      public FunctionCallBuilder B(e2.H_2 other) {
        // Only a FunctionCall gets the field-by-field merge. Any other message goes to the
        // superclass.
        if (other instanceof FunctionCall) {
          return mergeFrom((FunctionCall) other);
        }
        super.B(other);
        return this;
      }

      @Override
      public final boolean w() {
        return true;
      }

      @Override
      public final FunctionCallBuilder Q(
          e2.c0_2 unknownFields) {
        return (FunctionCallBuilder) super.d0(unknownFields);
      }

      public FunctionCallBuilder setCategory(FunctionCall.FunctionCategory value) {
        // A null value throws NullPointerException before any state changes.
        Objects.requireNonNull(value);
        bitField |= 0x00000040;
        // The number is stored, not the enum. For example, TEXT stores 9 and sets bit 0x40.
        count = value.a();
        f0();
        return this;
      }

      public FunctionCallBuilder setFlag(boolean value) {
        bitField |= 0x00000020;
        flag = value;
        f0();
        return this;
      }

      @Override
      public FunctionCallBuilder b(
          e2.k_2.g_2 field,
          Object value) {
        return (FunctionCallBuilder) super.g0(field, value);
      }

      // Rethrows any throwable without declaring it.
      private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast lets a checked exception leave without a throws clause. The method
        // never returns normally.
        throw (T) thrown;
      }
    }
  }

}
