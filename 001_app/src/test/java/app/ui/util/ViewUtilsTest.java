/*
 * Tests that the two view-tree walks agree, listing each view once with the parent before its
 * children.
 */
package app.ui.util;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.syrovio.view.Views;
import host.HostRunner;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

/** The view tree walks that the spreadsheet keyboards use to route every key's clicks. */
@RunWith(HostRunner.class)
public class ViewUtilsTest {
  @Test
  public void viewTreeListsEachViewOnce() {
    LinearLayout row = new LinearLayout(RuntimeEnvironment.getApplication());
    TextView one = new TextView(row.getContext());
    TextView two = new TextView(row.getContext());
    row.addView(one);
    row.addView(two);
    // A row holding two text views gives three entries: the row first, then one and two in the
    // order they were added.
    assertEquals(Arrays.<View>asList(row, one, two), ViewUtils.getAllDescendants(row));
    assertEquals(Arrays.<View>asList(row, one, two), Views.getAllChildren(row));
  }
}
