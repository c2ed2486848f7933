/*
 * Kotlin extension helpers that store an id in a Bundle as UTF-8 text and read it back, and that
 * attach a Bundle filled by a block as a Fragment's arguments.
 */
package app.ui2;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.google.protobuf.ByteString;
import app.proto2.StringProtos;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public abstract class BundleExtensionsKt {
  public static final ByteString getIdFromBundle(Bundle bundle, String key) {
    Intrinsics.checkNotNullParameter(bundle, "<this>");
    Intrinsics.checkNotNullParameter(key, "key");
    // getString gives null when the key is missing or not a string, so checkNotNull then throws
    // NullPointerException.
    String idText = bundle.getString(key);
    Intrinsics.checkNotNull(idText);
    return StringProtos.toByteString(idText).unwrap();
  }
  
  public static final void putIdInBundle(Bundle bundle, String key, ByteString id) {
    Intrinsics.checkNotNullParameter(bundle, "<this>");
    Intrinsics.checkNotNullParameter(key, "key");
    Intrinsics.checkNotNullParameter(id, "id");
    // Stored as text under key so getIdFromBundle can read it back with the same key.
    bundle.putString(key, id.toStringUtf8());
  }
  
  /**
   * Fills a fresh Bundle with block, sets it as the fragment's arguments in place of any earlier
   * ones, and returns the same fragment for chaining.
   */
  public static final Fragment withArguments(Fragment fragment, Function1<? super Bundle, Unit> block) {
    Intrinsics.checkNotNullParameter(fragment, "<this>");
    Intrinsics.checkNotNullParameter(block, "block");
    Bundle bundle = new Bundle();
    block.invoke(bundle);
    fragment.setArguments(bundle);
    return fragment;
  }
}
