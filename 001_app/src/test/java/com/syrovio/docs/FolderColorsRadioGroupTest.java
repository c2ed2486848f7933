package com.syrovio.docs;

import static org.junit.Assert.assertEquals;

import app.config.ResourceIds;
import app.proto.HighlightColor;
import com.syrovio.proto.folders;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The folder screens save a colour only on a user's tap, never on a programmatic check. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class FolderColorsRadioGroupTest {

  /** The swatch colours (model.Colors) need App's instance (set by its constructor) on the host's context. */
  @Before
  public void appInstance() throws Exception {
    java.lang.reflect.Method attach =
        android.content.ContextWrapper.class.getDeclaredMethod("attachBaseContext", android.content.Context.class);
    attach.setAccessible(true);
    attach.invoke(new App(), RuntimeEnvironment.getApplication());
  }

  @Test
  public void userFlagIsSetOnlyForATap() {
    FolderColorsRadioGroup group = new FolderColorsRadioGroup(RuntimeEnvironment.getApplication(), null);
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
