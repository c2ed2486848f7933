/*
 * Each test builds a new LinkSettingsViewModel, edits at most one of its values through setValue,
 * and checks what hasChanges reports. reset clears what was pending.
 */
package com.syrovio.docs.sharing;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.syrovio.proto.access;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Which pending link-settings edits count as changes (the settings screen saves only then). */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class LinkSettingsViewModelTest {

  @Test
  public void nothingTouchedIsNoChange() {
    LinkSettingsViewModel settings = new LinkSettingsViewModel();
    assertFalse(settings.hasChanges());
  }

  @Test
  public void turningASettingOffIsAChange() {
    LinkSettingsViewModel settings = new LinkSettingsViewModel();
    settings.getAllowComments().setValue(false);
    assertTrue(settings.hasChanges());
    // After reset, the change made above no longer counts.
    settings.reset();
    assertFalse(settings.hasChanges());
  }

  @Test
  public void aNewLinkModeIsAChange() {
    LinkSettingsViewModel settings = new LinkSettingsViewModel();
    // Setting the mode is enough to count as a change on a fresh model.
    settings.getMode().setValue(access.Mode.VIEW);
    assertTrue(settings.hasChanges());
  }
}
