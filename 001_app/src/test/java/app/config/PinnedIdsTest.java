/*
 * Checks that numeric resource ids kept in holder classes still resolve to resources of the
 * expected type. The first test asks Resources for each id's type name. The second walks a fixed
 * range of ids and loads each one as a drawable, both through an android.resource URI and
 * directly.
 */
package app.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Numeric resource ids written in the code resolve to resources of the type their use needs. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PinnedIdsTest {
  /**
   * Both tests share the Robolectric application's resources.
   */
  private final Resources res = RuntimeEnvironment.getApplication().getResources();

  @Test
  public void holderValuesHaveTheirTypes() {
    // getResourceTypeName throws Resources.NotFoundException for an id that no longer resolves, so
    // a missing id fails the test with an error rather than a mismatch.
    assertEquals("id", res.getResourceTypeName(ResourceIds.id0061));
    assertEquals("layout", res.getResourceTypeName(IdResources.idA));
    assertEquals("string", res.getResourceTypeName(StringResources.stringA));
    assertEquals("color", res.getResourceTypeName(StringIds.id_7f060138));
    assertEquals("dimen", res.getResourceTypeName(DimenIds.id_7f0700f6));
    assertEquals("menu", res.getResourceTypeName(ColorResources.colorA));
    assertEquals("plurals", res.getResourceTypeName(BoolResources.boolA));
    assertEquals("style", res.getResourceTypeName(StyleResources.styleA));
    assertEquals("style", res.getResourceTypeName(app.resources.ResourceIds.themeId));
    // A null theme loads the drawable without theme attributes applied.
    Drawable d = res.getDrawable(DrawableIds.id_7f080099, null);
    assertNotNull(d);
  }

  @Test
  public void searchResultIconUrisLoad() throws Exception {
    // Both bounds are included: 2130837805 - 2130837798 + 1 = 8 ids.
    for (int id = 2130837798; id <= 2130837805; id++) {
      Uri uri = Uri.parse("android.resource://com.syrovio.quip/" + id);
      // The URI string is the failure message, so a failing assertion names the id that did not
      // open.
      assertNotNull(uri.toString(), RuntimeEnvironment.getApplication().getContentResolver()
          .openInputStream(uri));
      assertNotNull(res.getDrawable(id, null));
    }
  }
}
