/*
 * Inflates the record search box into a bare ComponentActivity and wraps it in a hand-built
 * binding to check its two-way search-string binding across the activity's lifecycle. The
 * lifecycle owner is set before the LiveData, so the binding waits for the activity to be started
 * before writing the text. After that, LiveData changes reach the view once the main looper is
 * idled, and text typed into the view goes straight back into the LiveData.
 */
package com.syrovio.quip.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import androidx.activity.ComponentActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.MutableLiveData;
import com.syrovio.quip.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * The Salesforce record search box, bound both ways to its search string: the text follows the
 * LiveData while the owner is started, and typing writes back to it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SfdcSearchTextBoxBindingTest {
  @Test
  public void searchStringBindsBothWays() {
    ActivityController<ComponentActivity> controller =
        Robolectric.buildActivity(ComponentActivity.class).create();
    ComponentActivity activity = controller.get();
    View root = LayoutInflater.from(activity).inflate(R.layout.sfdc_search_text_box, null);
    activity.setContentView(root);
    // Constructing the Impl directly against the inflated root has to register it on that root;
    // the later getBinding check depends on this.
    SfdcSearchTextBoxBinding binding = new SfdcSearchTextBoxBindingImpl(null, root);
    binding.setLifecycleOwner(activity);
    MutableLiveData<String> search = new MutableLiveData<>("acme");
    binding.setSearchString(search);
    binding.setHintText("Search records");
    // Running every queued main-thread task still leaves the field empty, so the text is held back
    // by the lifecycle state and not by tasks waiting in the queue.
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals("", binding.sfdcRecordSearch.getText().toString()); // held until started

    controller.start().resume().visible();
    assertSame(binding, DataBindingUtil.getBinding(root));
    assertEquals("acme", binding.sfdcRecordSearch.getText().toString());
    assertEquals("Search records", binding.sfdcRecordSearch.getHint().toString());

    search.setValue("acme corp");
    // Changing the value may only schedule a rebind, so the looper is idled before the view is
    // read.
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals("acme corp", binding.sfdcRecordSearch.getText().toString());

    // No idle is needed here because the text watcher writes the LiveData as soon as setText runs.
    binding.sfdcRecordSearch.setText("globex");
    assertEquals("globex", search.getValue());
  }
}
