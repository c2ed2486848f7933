/*
 * Checks the data-binding layouts under the app's theme. Each listed layout name is resolved
 * through IdResources and inflated with DataBindingUtil. Failures are collected instead of
 * stopping at the first, so one run reports every broken layout. The second test inflates through
 * the generated bindings' own inflate methods and the list row layouts, and each must give a
 * non-null result. A plain Application is used, so nothing signs in.
 */
package com.syrovio.quip;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import app.config.IdResources;
import app.ui.binding.DetailScreenBinding;
import app.ui.binding.ListBinding;
import app.ui.binding.MainScreenBinding;
import app.ui.binding.ProfileScreenBinding;
import app.ui.binding.RecordListBinding;
import app.ui.binding.RecordSearchBinding;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The data-binding layouts: each layout that the app's DataBinderMapperImpl knows inflates into its
 * binding class (the root and the tagged views of the types that class reads), and the bindings'
 * own inflate methods reach a layout that the mapper binds.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DataBindingLayoutsTest {
  /**
   * Inflation runs under Theme_Quip wrapped around the application, so theme attributes that the
   * layouts reference resolve.
   */
  private final Context context =
      new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_Quip);
  private final LayoutInflater inflater = LayoutInflater.from(context);

  @Test
  public void everyMappedLayoutBinds() throws Exception {
    String[] layouts = {"ac_sfdc_mention_choose_field", "ac_sfdc_mention_choose_record",
        "autocomplete_result", "favorites_edit_view_item", "fragment_autocomplete",
        "fragment_choose_object_type", "fragment_favorites_edit", "fragment_outline_sections",
        "fragment_sfdc_edit_record", "fragment_sfdc_record", "outline_section", "salesforce_record",
        "sfdc_loading_record", "sfdc_object_type", "sfdc_record_edit_field_readonly",
        "sfdc_record_edit_field_string", "sfdc_record_view_field", "sfdc_search_text_box"};
    List<String> failed = new ArrayList<>();
    for (String layout : layouts) {
      // Each name must match an IdResources field exactly. An unknown name makes getField throw,
      // which fails the test outright instead of adding to failed.
      int id = IdResources.class.getField(layout).getInt(null);
      try {
        // attachToParent is false, so the FrameLayout only supplies layout parameters.
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, id, new FrameLayout(context), false);
        // A null binding means the mapper does not bind that layout id.
        if (binding == null) {
          failed.add(layout + ": no binding");
        }
      } catch (RuntimeException e) {
        // Recorded rather than rethrown, so the remaining layouts are still tried.
        failed.add(layout + ": " + e);
      }
    }
    // The failure message lists every collected entry, one per line; the test passes only when
    // none was collected.
    assertTrue(String.join("\n", failed), failed.isEmpty());
  }

  @Test
  public void bindingsInflateTheirOwnLayouts() {
    ViewGroup parent = new FrameLayout(context);
    assertNotNull(MainScreenBinding.inflate(inflater));
    assertNotNull(DetailScreenBinding.inflate(inflater));
    assertNotNull(ProfileScreenBinding.inflate(inflater));
    assertNotNull(RecordListBinding.inflate(inflater));
    assertNotNull(RecordSearchBinding.inflate(inflater));
    // ListBinding's inflate takes a parent; the screen bindings need only the inflater.
    assertNotNull(ListBinding.inflate(inflater, parent, false));
    // the rows that the lists' ItemBindings name
    for (int row : new int[] {IdResources.outline_item, IdResources.fieldListItem,
        IdResources.item_field, IdResources.LIST_ITEM_LAYOUT, IdResources.item_record,
        IdResources.item_object_type}) {
      // Each row layout must come back as a binding; the parent is not attached to.
      assertNotNull(DataBindingUtil.inflate(inflater, row, parent, false));
    }
  }
}
