/*
 * Builds fileDescriptorData from one string plus options.DescriptorBuilder.getDescriptor() and
 * returns it from getDescriptor. Entries 0 and 1 of its o() list each get an accessor table with
 * an empty name list. A registry holding options.DescriptorBuilder.extension is then passed to u
 * with that object.
 */
package app.proto;

public abstract class  ActivityProto {

  private static e2.k_2.h_2
      fileDescriptorData = e2.k_2.h_2.t(new String[] {""},
          new e2.k_2.h_2[] {
            options.DescriptorBuilder.getDescriptor(),
          });
  /**
   * This relies on fileDescriptorData being declared above, because static initializers run in
   * textual order.
   */
  private static final e2.k_2.b_2 DESCRIPTOR =
      (e2.k_2.b_2) getDescriptor().o().get(0);
  private static final e2.u_2.f_2
      textFieldAccessorTable;
  private static final e2.k_2.b_2 secondDescriptor;
  private static final e2.u_2.f_2
      secondFieldAccessorTable;

  static {
    textFieldAccessorTable = new
      e2.u_2.f_2(
        DESCRIPTOR,
        new String[] {});

    secondDescriptor =
      (e2.k_2.b_2) getDescriptor().o().get(1);
    secondFieldAccessorTable = new
      e2.u_2.f_2(
        secondDescriptor,
        new String[] {});

    e2.o_2 registry =
        e2.o_2.i();
    registry.e(options.DescriptorBuilder.extension);
    e2.k_2.h_2.u(fileDescriptorData, registry);

    options.DescriptorBuilder.getDescriptor();
  }

  public static e2.k_2.h_2
      getDescriptor() {
    return fileDescriptorData;
  }

  // @@protoc_insertion_point(outer_class_scope)
}
