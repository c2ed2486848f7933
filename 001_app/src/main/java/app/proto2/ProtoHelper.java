package app.proto2;

import Y2.k_2;

import e2.I_2;
import e2.O_2;

import j3.l_2;
import j3.p_2;

import java.util.List;

import k3.m_2;

import o3.c_2;

public abstract class ProtoHelper {
  private static final List ALPHANUMERIC_RANGES = k_2.o(
      k_2.h(new c_2[] {
          new c_2('A', 'Z'),
          new c_2('a', 'z'),
          new c_2('0', '9')
      })
  );

  /**
   * The block runs only for a non-null value; the receiver is returned either way for chaining.
   */
  public static Object applyIfNotNull(Object receiver, Object value, p_2 block) {
    m_2.f(block, "block");

    if (value != null) block.n(receiver, value);

    return receiver;
  }

  public static I_2 parseMessage(byte[] bytes, O_2 parser) {
    m_2.f(bytes, "<this>");
    m_2.f(parser, "parser");

    Object parsed = parser.a(bytes);
    m_2.e(parsed, "parseFrom(...)");

    // A parser result that is not an I_2 throws ClassCastException.
    return (I_2) parsed;
  }

  /**
   * Skipped stays Skipped; a Found whose transmuter returns null becomes Missing, otherwise
   * Changed with the read's ChangeSet.
   */
  public static WriteResult transmute(ReadResult readResult, l_2 transmuter) {
    WriteResult result;

    m_2.f(readResult, "<this>");
    m_2.f(transmuter, "transmuter");

    if (readResult instanceof ReadResult.Skipped) {
      result = WriteResult.Skipped.INSTANCE;

    } else {
      // ReadResult has only Skipped and Found as subclasses, since its constructor is private.
      if (!(readResult instanceof ReadResult.Found)) throw new X2.l_2();

      I_2 message = (I_2) transmuter.q(((ReadResult.Found) readResult).getResult());

      result = message != null ? new WriteResult.Changed(message, ((ReadResult.Found) readResult).getChanges()) : WriteResult.Missing.INSTANCE;
    }

    return result;
  }
}
