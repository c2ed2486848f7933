/*
 * Base for settings screens. It forwards each lifecycle call to a shared QuipActivityCore, shows
 * an up arrow in the action bar, and paints every content view with the app's primary background.
 */
package com.syrovio.docs;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.preference.PreferenceActivity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;

import com.syrovio.quip.R;

public abstract class QuipPreferenceActivity extends PreferenceActivity implements View.OnClickListener {
  private final QuipActivityCore _core = new QuipActivityCore(this);

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    _core.onCreate(savedInstanceState);
    // The core's onCreate may finish the activity, so the action bar and window are set up only if
    // it is still running.
    if (!isFinishing()) {
      getActionBar().setDisplayHomeAsUpEnabled(true);
      getWindow().setBackgroundDrawable(new ColorDrawable(0x0));
    }
  }

  @Override
  public void onStart() {
    super.onStart();
    _core.onStart();
  }

  @Override
  public void onStop() {
    super.onStop();
    _core.onStop();
  }

  @Override
  public void onResume() {
    super.onResume();
    _core.onResume();
  }

  @Override
  public void onPause() {
    super.onPause();
    _core.onPause();
  }

  public void startActivityOnClick(Intent intent) {
    // Launches through the app's throttled starter instead of calling startActivity directly.
    App.get().startActivityThrottled(this, intent);
  }

  @Override
  public void onClick(View v) {
    // Any view click this activity listens to acts as back.
    onBackPressed();
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    boolean result;
    switch (item.getItemId()) {
      // The action-bar up arrow behaves exactly like the back key.
      case android.R.id.home:
        onBackPressed();
        result = true;
        break;
      default:
        result = super.onOptionsItemSelected(item);
        break;
    }
    return result;
  }

  @Override
  public void setContentView(int layoutResID) {
    // Inflating without a parent routes layout ids through the View overload below, so the
    // background is applied there as well.
    setContentView(LayoutInflater.from(this).inflate(layoutResID, null));
  }

  @Override
  public void setContentView(View view) {
    super.setContentView(view);
    view.setBackgroundResource(R.color.primary_background);
  }
}
