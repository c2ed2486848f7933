/*
 * Checks that a programmatic selectColor reaches the listener with its third argument false and a
 * performed tap with it true, in that order, and that the tapped colour then becomes the group's
 * checked colour.
 */
package com.syrovio.docs;

import static org.junit.Assert.assertEquals;

import app.config.ResourceIds;
import app.proto.HighlightColor;
import com.syrovio.proto.folders;
import java.util.ArrayList;
import java.util.List;
import host.HostRunner;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

/** The folder screens save a colour only on a user's tap, never on a programmatic check. */
@RunWith(HostRunner.class)
public class FolderColorsRadioGroupTest {
  @Test
  public void userFlagIsSetOnlyForATap() {
    FolderColorsRadioGroup group = new FolderColorsRadioGroup(RuntimeEnvironment.getApplication(), null);
    // Each call is recorded as "colour flag", so one list comparison checks both calls and their
    // order.
    List<String> calls = new ArrayList<>();
    group.setOnCheckedChangeListener(
        (FolderColorsRadioGroup.OnCheckedChangeListener) (g, color, checked) -> calls.add(color + " " + checked));

    group.selectColor(HighlightColor.RED);
    group.findViewById(ResourceIds.colorBlue).performClick();

    assertEquals(List.of("RED false", "BLUE true"), calls);
    assertEquals(folders.FolderEnum.Color.BLUE, group.getCheckedFolderColor());
    assertEquals(false, ((android.widget.CompoundButton) group.findViewById(ResourceIds.colorRed)).isChecked());
  }
}
