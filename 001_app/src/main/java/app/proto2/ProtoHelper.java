/*
 * Static helpers for protobuf messages: applying a block only to a non-null value, parsing bytes
 * with a given parser, and transmute, which turns a ReadResult into a WriteResult by running a
 * caller-supplied function on the found message. The Intrinsics checks make a null argument fail
 * fast with an exception naming the parameter.
 */
package app.proto2;

import kotlin.collections.CollectionsKt;

import com.google.protobuf.MessageLite;
import com.google.protobuf.Parser;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import kotlin.ranges.CharRange;

public abstract class ProtoHelper {
  private static final List ALPHANUMERIC_RANGES = CollectionsKt.listOf(
      CollectionsKt.listOf(new CharRange[] {
          new CharRange('A', 'Z'),
          new CharRange('a', 'z'),
          new CharRange('0', '9')
      })
  );

  public static <R, V> R applyIfNotNull(R receiver, V value, Function2<? super R, ? super V, ?> block) {
    Intrinsics.checkNotNullParameter(block, "block");

    // The block's own result is ignored; the same receiver is returned so calls can be chained.
    if (value != null) block.invoke(receiver, value);

    return receiver;
  }

  public static <T> T parseMessage(byte[] bytes, Parser<T> parser) throws com.google.protobuf.InvalidProtocolBufferException {
    Intrinsics.checkNotNullParameter(bytes, "<this>");
    Intrinsics.checkNotNullParameter(parser, "parser");

    T parsed = parser.parseFrom(bytes);
    Intrinsics.checkNotNullExpressionValue(parsed, "parseFrom(...)");

    return parsed;
  }

  public static WriteResult transmute(ReadResult readResult, Function1 transmuter) {
    WriteResult result;

    Intrinsics.checkNotNullParameter(readResult, "<this>");
    Intrinsics.checkNotNullParameter(transmuter, "transmuter");

    if (readResult instanceof ReadResult.Skipped) {
      result = WriteResult.Skipped.INSTANCE;

    } else {
      // ReadResult's constructor is private, so only its nested Skipped and Found can extend it;
      // this throw closes the exhaustive branch.
      if (!(readResult instanceof ReadResult.Found)) throw new kotlin.NoWhenBranchMatchedException();

      MessageLite message = (MessageLite) transmuter.invoke(((ReadResult.Found) readResult).getResult());

      // A null from the transmuter becomes Missing; otherwise the new message is paired with the
      // original read's change set.
      result = message != null ? new WriteResult.Changed(message, ((ReadResult.Found) readResult).getChanges()) : WriteResult.Missing.INSTANCE;
    }

    return result;
  }
}
