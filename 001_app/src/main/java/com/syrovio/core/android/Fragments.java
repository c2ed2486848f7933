/*
 * Shows or removes a dialog fragment in an activity's support fragment manager, and quietly does
 * nothing if the fragment or activity is null or the activity is finishing. Both methods commit
 * allowing state loss and then run pending transactions, so the change has taken effect before
 * they return.
 */
package com.syrovio.core.android;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

/**
 * Methods for using fragments.
 */
public final class Fragments {

  public static void safeShow(FragmentActivity activity, DialogFragment fragmentToShow, String tag){
    if (fragmentToShow == null) {
      return;
    }
    if (activity == null
        || activity.isFinishing()) {
      // If activity isn't running there's no point in trying to show the dialog.
      return;
    }
    FragmentManager fm = activity.getSupportFragmentManager();
    if(fm == null){
      return;
    }
    FragmentTransaction ft = fm.beginTransaction();
    ft.add(fragmentToShow, tag);
    // Allowing state loss stops the commit from throwing after the activity has saved its state.
    ft.commitAllowingStateLoss();
    // Runs the queued transaction now, so the dialog is added before this method returns.
    fm.executePendingTransactions();
  }

  public static void safeDismiss(FragmentActivity activity, DialogFragment fragmentToDismiss){
    if (fragmentToDismiss == null) {
      return;
    }
    if (activity == null
        || activity.isFinishing()) {
      return;
    }
    FragmentManager fm = activity.getSupportFragmentManager();
    if(fm == null){
      return;
    }
    FragmentTransaction ft = fm.beginTransaction();
    ft.remove(fragmentToDismiss);
    ft.commitAllowingStateLoss();
    // Forces the removal to happen now, so the fragment is gone before this method returns.
    fm.executePendingTransactions();
  }
}
