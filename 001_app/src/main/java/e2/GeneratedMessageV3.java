package e2;

import java.io.IOException;

/**
 * Joins the generated messages' GeneratedMessageV3 (obfuscated spelling e2.u_2) to
 * com.google.protobuf.GeneratedMessageV3, which it extends. The runtime's methods (writeTo,
 * getSerializedSize, isInitialized, newBuilderForType, parsing, unknown fields ...) hand on to the
 * generated overrides under their obfuscated names (t, j, w, p, ...), first with the obfuscated
 * parameter types and then, by default, with the real-name ones, so both spellings of generated
 * code are reached; the fields i, h and g are the unknown fields, memoized size and memoized hash.
 */
public abstract class GeneratedMessageV3 extends com.google.protobuf.GeneratedMessageV3 implements H_2 {
   /** alwaysUseFieldBuilders */
   public static final boolean j = alwaysUseFieldBuilders;
   /** unknownFields */
   protected c0_2 i;
   /** memoizedSize */
   protected int h = -1;
   /** memoizedHashCode */
   protected int g;

   protected GeneratedMessageV3() {
      i = c0_2.wrap(unknownFields);
   }

   protected GeneratedMessageV3(com.google.protobuf.GeneratedMessageV3.Builder<?> builder) {
      super(builder);
      i = c0_2.wrap(unknownFields);
   }

   @Override
   public void writeTo(com.google.protobuf.CodedOutputStream output) throws IOException {
      t(i_2.wrap(output));
   }

   /** writeTo */
   public void t(i_2 output) throws IOException {
      t((CodedOutputStream) output);
   }

   public void t(CodedOutputStream output) throws IOException {
      writeTo(output);
   }

   /** writeTo under its real name, for messages that override it with this package's stream */
   public void writeTo(CodedOutputStream output) throws IOException {
      super.writeTo(output.real);
   }

   @Override
   public int getSerializedSize() {
      return j();
   }

   /** getSerializedSize */
   public int j() {
      return super.getSerializedSize();
   }

   @Override
   public boolean isInitialized() {
      return w();
   }

   /** isInitialized */
   public boolean w() {
      return super.isInitialized();
   }

   @Override
   public com.google.protobuf.Message getDefaultInstanceForType() {
      return k();
   }

   /** getDefaultInstanceForType */
   public abstract H_2 k();

   @Override
   public com.google.protobuf.Message.Builder newBuilderForType() {
      return p();
   }

   /** newBuilderForType */
   public abstract H_2.a_2 p();

   @Override
   public com.google.protobuf.Message.Builder toBuilder() {
      return c();
   }

   /** toBuilder */
   public abstract H_2.a_2 c();

   @Override
   protected com.google.protobuf.Message.Builder newBuilderForType(com.google.protobuf.GeneratedMessageV3.BuilderParent parent) {
      return b0(parent instanceof u_2.c_2 ? (u_2.c_2) parent : parent::markDirty);
   }

   /** newBuilderForType(BuilderParent) */
   protected Builder b0(u_2.c_2 parent) {
      return b0((BuilderParent) parent);
   }

   protected Builder b0(BuilderParent parent) {
      throw new UnsupportedOperationException();
   }

   @Override
   @SuppressWarnings({"rawtypes", "unchecked"})
   public com.google.protobuf.Parser getParserForType() {
      return v();
   }

   /** getParserForType */
   public abstract Parser v();

   @Override
   public com.google.protobuf.UnknownFieldSet getUnknownFields() {
      return n().real;
   }

   /** getUnknownFields */
   public UnknownFieldSet n() {
      return i;
   }

   @Override
   protected com.google.protobuf.GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
      return runtimeTable(getClass());
   }

   /** internalGetFieldAccessorTable */
   protected abstract FieldAccessorTable V();

   /** parseUnknownField */
   protected boolean e0(CodedInputStream input, UnknownFieldSet.Builder unknownFields, ExtensionRegistryLite registry, int tag)
         throws IOException {
      return parseUnknownField(input.real, unknownFields.real, registry.real, tag);
   }

   /** makeExtensionsImmutable */
   protected void Y() {
      makeExtensionsImmutable();
   }

   /** A String field's value as the runtime takes it: a String or the runtime's ByteString. */
   static Object stringValue(Object value) {
      return value instanceof ByteString ? ((ByteString) value).real : value;
   }

   /** writeString */
   public static void i0(CodedOutputStream output, int field, Object value) throws IOException {
      com.google.protobuf.GeneratedMessageV3.writeString(output.real, field, stringValue(value));
   }

   public static void writeString(CodedOutputStream output, int field, Object value) throws IOException {
      i0(output, field, value);
   }

   /** computeStringSize */
   public static int M(int field, Object value) {
      return com.google.protobuf.GeneratedMessageV3.computeStringSize(field, stringValue(value));
   }

   public static int computeStringSize(int field, Object value) {
      return M(field, value);
   }

   /** computeStringSizeNoTag */
   public static int N(Object value) {
      return com.google.protobuf.GeneratedMessageV3.computeStringSizeNoTag(stringValue(value));
   }

   /** emptyIntList */
   public static w_2.d_2 P() {
      return new w_2.d_2(emptyIntList());
   }

   /** newIntList */
   public static w_2.d_2 d0() {
      return new w_2.d_2(newIntList());
   }

   /** mutableCopy */
   public static w_2.d_2 a0(Internal.d_2 list) {
      return new w_2.d_2(mutableCopy(list.real));
   }

   /** emptyFloatList */
   public static Internal.FloatList O() {
      return new Internal.FloatList(emptyFloatList());
   }

   /** mutableCopy */
   public static Internal.FloatList Z(Internal.FloatList list) {
      return new Internal.FloatList(mutableCopy(list.real));
   }

   /** parseWithIOException */
   @SuppressWarnings({"rawtypes", "unchecked"})
   public static com.google.protobuf.Message f0(com.google.protobuf.Parser parser, java.io.InputStream input) throws IOException {
      return parseWithIOException(parser, input);
   }

   /** newFloatList */
   public static Internal.FloatList c0() {
      return new Internal.FloatList(newFloatList());
   }

   /** BuilderParent */
   public interface BuilderParent extends com.google.protobuf.GeneratedMessageV3.BuilderParent {
   }

   /**
    * FieldAccessorTable: the generated type's descriptor and field names. The descriptor data
    * being empty, the runtime gets a table of its own for each message class (runtimeTable).
    */
   public static class FieldAccessorTable {
      final Descriptors.Descriptor descriptor;
      final String[] camelCaseNames;

      public FieldAccessorTable(Descriptors.Descriptor descriptor, String[] camelCaseNames) {
         this.descriptor = descriptor;
         this.camelCaseNames = camelCaseNames;
      }

      /** ensureFieldAccessorsInitialized */
      public FieldAccessorTable d(Class<?> messageClass, Class<?> builderClass) {
         return this;
      }

      public FieldAccessorTable ensureFieldAccessorsInitialized(Class<?> messageClass, Class<?> builderClass) {
         return d(messageClass, builderClass);
      }
   }

   private static final java.util.Map<String, com.google.protobuf.Descriptors.Descriptor> RUNTIME_DESCRIPTORS =
         new java.util.concurrent.ConcurrentHashMap<>();

   /**
    * The runtime's descriptor of a type with no fields, made once per name (a class name, or a
    * class name and a nested type's simple name): the descriptor that a message written against
    * com.google.protobuf takes from its holder, whose descriptor data is empty.
    */
   public static com.google.protobuf.Descriptors.Descriptor runtimeDescriptor(String name) {
      return RUNTIME_DESCRIPTORS.computeIfAbsent(name, n -> {
         int dot = Math.max(n.lastIndexOf('.'), n.lastIndexOf('$'));
         com.google.protobuf.DescriptorProtos.FileDescriptorProto file = com.google.protobuf.DescriptorProtos.FileDescriptorProto.newBuilder()
               .setName(n + ".proto")
               .setPackage(n.substring(0, Math.max(dot, 0)).replace('$', '.'))
               .addMessageType(com.google.protobuf.DescriptorProtos.DescriptorProto.newBuilder().setName(n.substring(dot + 1)))
               .build();
         try {
            return com.google.protobuf.Descriptors.FileDescriptor
                  .buildFrom(file, new com.google.protobuf.Descriptors.FileDescriptor[0]).getMessageTypes().get(0);
         } catch (com.google.protobuf.Descriptors.DescriptorValidationException e) {
            throw new IllegalStateException(e);
         }
      });
   }

   public static com.google.protobuf.Descriptors.Descriptor runtimeDescriptor(Class<?> messageClass) {
      return runtimeDescriptor(messageClass.getName());
   }

   private static final java.util.Map<String, com.google.protobuf.GeneratedMessageV3.FieldAccessorTable> RUNTIME_TABLES =
         new java.util.concurrent.ConcurrentHashMap<>();

   /** The runtime's table for a message class (by its binary name): its runtimeDescriptor, no fields. */
   public static com.google.protobuf.GeneratedMessageV3.FieldAccessorTable runtimeTable(String name) {
      return RUNTIME_TABLES.computeIfAbsent(name,
            n -> new com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(runtimeDescriptor(n), new String[0]));
   }

   public static com.google.protobuf.GeneratedMessageV3.FieldAccessorTable runtimeTable(Class<?> messageClass) {
      return runtimeTable(messageClass.getName());
   }

   /**
    * GeneratedMessageV3.Builder. The runtime's build, buildPartial, getDefaultInstanceForType,
    * mergeFrom and isInitialized hand on to the generated a, d, k, H, B and w.
    */
   @SuppressWarnings({"rawtypes", "unchecked"})
   public abstract static class Builder<BuilderT extends Builder<BuilderT>> extends com.google.protobuf.GeneratedMessageV3.Builder<BuilderT>
         implements H_2.a_2 {
      protected Builder() {
      }

      protected Builder(com.google.protobuf.GeneratedMessageV3.BuilderParent parent) {
         super(parent);
      }

      @Override
      protected com.google.protobuf.GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
         return runtimeTable(k().getClass());
      }

      /** internalGetFieldAccessorTable */
      protected abstract FieldAccessorTable Z();

      /** getDescriptorForType */
      public abstract Descriptors.Descriptor g();

      @Override
      public com.google.protobuf.Message getDefaultInstanceForType() {
         return k();
      }

      /** getDefaultInstanceForType */
      public abstract H_2 k();

      @Override
      public com.google.protobuf.Message build() {
         return a();
      }

      /** build */
      public abstract H_2 a();

      @Override
      public com.google.protobuf.Message buildPartial() {
         return d();
      }

      /** buildPartial */
      public abstract H_2 d();

      /** clone */
      public BuilderT U() {
         return super.clone();
      }

      public BuilderT h(k_2.g_2 field, Object value) {
         return h((Descriptors.FieldDescriptor) field, value);
      }

      public BuilderT b(k_2.g_2 field, Object value) {
         return b((Descriptors.FieldDescriptor) field, value);
      }

      public BuilderT h0(c0_2 unknownFields) {
         return h0((UnknownFieldSet) unknownFields);
      }

      public H_2.a_2 u(c0_2 unknownFields) {
         return h0(unknownFields);
      }

      public BuilderT Q(c0_2 unknownFields) {
         return Q((UnknownFieldSet) unknownFields);
      }

      public I_2.a_2 q(h_2 input, q_2 registry) throws IOException {
         return H(input, registry);
      }

      /** setField: the descriptors have no fields to set. */
      public BuilderT T(Descriptors.FieldDescriptor field, Object value) {
         throw new UnsupportedOperationException();
      }

      public BuilderT h(Descriptors.FieldDescriptor field, Object value) {
         return T(field, value);
      }

      /** addRepeatedField: the descriptors have no fields to add to. */
      public BuilderT g0(Descriptors.FieldDescriptor field, Object value) {
         throw new UnsupportedOperationException();
      }

      public BuilderT b(Descriptors.FieldDescriptor field, Object value) {
         return g0(field, value);
      }

      /** setUnknownFields */
      public BuilderT h0(UnknownFieldSet unknownFields) {
         return setUnknownFields(unknownFields.real);
      }

      public Message.Builder u(UnknownFieldSet unknownFields) {
         return h0(unknownFields);
      }

      /** mergeUnknownFields */
      public BuilderT d0(UnknownFieldSet unknownFields) {
         return mergeUnknownFields(unknownFields.real);
      }

      public BuilderT Q(UnknownFieldSet unknownFields) {
         return d0(unknownFields);
      }

      @Override
      public BuilderT mergeFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite registry)
            throws IOException {
         H(h_2.wrap(input), q_2.wrap(registry));
         return (BuilderT) this;
      }

      /** mergeFrom(CodedInputStream, ExtensionRegistryLite) */
      public BuilderT H(h_2 input, q_2 registry) throws IOException {
         return H((CodedInputStream) input, (ExtensionRegistryLite) registry);
      }

      public BuilderT H(CodedInputStream input, ExtensionRegistryLite registry) throws IOException {
         return super.mergeFrom(input.real, registry.real);
      }

      public MessageLite.Builder q(CodedInputStream input, ExtensionRegistryLite registry) throws IOException {
         return H(input, registry);
      }

      @Override
      public BuilderT mergeFrom(com.google.protobuf.Message other) {
         if (other instanceof H_2) {
            B((H_2) other);
            return (BuilderT) this;
         }
         return super.mergeFrom(other);
      }

      /** mergeFrom(Message) */
      public BuilderT B(H_2 other) {
         return B((Message) other);
      }

      public BuilderT B(Message other) {
         return super.mergeFrom((com.google.protobuf.Message) other);
      }

      /** mergeFrom(Message) under its real name with this package's Message */
      public BuilderT mergeFrom(Message other) {
         return B(other);
      }

      @Override
      public boolean isInitialized() {
         return w();
      }

      /** isInitialized */
      public boolean w() {
         return super.isInitialized();
      }

      /** onBuilt */
      protected void e0() {
         onBuilt();
      }

      /** onChanged */
      protected final void f0() {
         onChanged();
      }

      /** getParentForChildren */
      protected u_2.c_2 X() {
         com.google.protobuf.GeneratedMessageV3.BuilderParent parent = getParentForChildren();
         return parent::markDirty;
      }

      /** newUninitializedMessageException */
      protected static b0_2 R(com.google.protobuf.MessageLite message) {
         return AbstractMessage.Builder.R(message);
      }

      protected static b0_2 newUninitializedMessageException(com.google.protobuf.Message message) {
         return R(message);
      }

      /** isClean */
      protected boolean c0() {
         return isClean();
      }
   }
}
