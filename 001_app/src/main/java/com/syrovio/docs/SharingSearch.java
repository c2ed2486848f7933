/*
 * An activity that calls finish right after its superclass setup, so it closes at once.
 */
package com.syrovio.docs;

import android.os.Bundle;

/**
 * Closes immediately after being created.
 */
public class SharingSearch extends QuipActivity {
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    finish();
  }
}
