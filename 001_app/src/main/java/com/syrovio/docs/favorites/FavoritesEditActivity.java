/*
 * Opens the favorites edit layout in an activity that returns true from BaseActivity's
 * shouldSkipSession hook.
 */
package com.syrovio.docs.favorites;

import android.os.Bundle;

import com.syrovio.docs.BaseActivity;

import app.config.IdResources;

public final class FavoritesEditActivity extends BaseActivity {
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(IdResources.FAVORITES_EDIT);
  }

  @Override
  protected boolean shouldSkipSession() {
    return true;
  }
}
