/*
 * Adds or removes a fragment and runs the transaction at once, doing nothing if either argument is
 * null or the activity is finishing.
 */
package app.ui3;

/**
 * Helper methods for operating on fragments.
 */
public abstract class FragmentUtils {

    public static void removeFragment(androidx.fragment.app.FragmentActivity activity, androidx.fragment.app.Fragment fragment) {

        if (fragment == null || activity == null || activity.isFinishing())
            return;

        androidx.fragment.app.FragmentManager fm = activity.getSupportFragmentManager();
        if (fm != null) {
            // Allows the commit even after the activity has saved its state, at the cost of the
            // change possibly not being restored.
            fm.beginTransaction().remove(fragment).commitAllowingStateLoss();
            // Runs the queued transaction now, so the change has taken effect when this method
            // returns.
            fm.executePendingTransactions();
        }
    }

    public static void addFragment(androidx.fragment.app.FragmentActivity activity, androidx.fragment.app.Fragment fragment, String tag) {

        if (fragment == null || activity == null || activity.isFinishing())
            return;

        androidx.fragment.app.FragmentManager fm = activity.getSupportFragmentManager();
        if (fm != null) {
            fm.beginTransaction().add(fragment, tag)
                       .commitAllowingStateLoss();
            fm.executePendingTransactions();
        }
    }
}
