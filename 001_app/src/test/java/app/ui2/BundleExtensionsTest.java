/*
 * Tests that an id put into a fragment's arguments through withArguments is stored as its UTF-8
 * string and read back as an equal ByteString. Reading a key that was never stored throws.
 */
package app.ui2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import com.google.protobuf.ByteString;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Object ids travel in fragment arguments as strings and come back as the same bytes. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BundleExtensionsTest {
  @Test
  public void idRoundTripsThroughFragmentArguments() {
    // The id mixes a colon, slashes and a non-ASCII letter, so UTF-8 conversion is exercised both
    // ways.
    ByteString id = ByteString.copyFromUtf8("sr-v:001Ab00000CdEfG/layouts/Ü");
    Fragment fragment = new Fragment();

    Fragment result = BundleExtensionsKt.withArguments(fragment, bundle -> {
      BundleExtensionsKt.putIdInBundle(bundle, "recordViewId", id);
      return kotlin.Unit.INSTANCE;
    });

    // withArguments returns the fragment it was given, not a new one.
    assertSame(fragment, result);
    Bundle args = fragment.requireArguments();
    assertEquals(id.toStringUtf8(), args.getString("recordViewId"));
    assertEquals(id, BundleExtensionsKt.getIdFromBundle(args, "recordViewId"));
  }

  /**
   * A missing key is not answered with null; the read throws NullPointerException.
   */
  @Test(expected = NullPointerException.class)
  public void aMissingIdIsAnError() {
    BundleExtensionsKt.getIdFromBundle(new Bundle(), "recordViewId");
  }
}
