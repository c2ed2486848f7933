/*
 * Exposes the host activity's ViewModelStore as a zero-argument function, so view models requested
 * through it are kept in the activity's store and shared with it.
 */
package sfdc.picker;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ActivityViewModelStoreGetter extends Lambda implements Function0 {
   final Fragment fragment;

   public ActivityViewModelStoreGetter(Fragment fragment) {
      super(0);
      this.fragment = fragment;
   }

   @Override
   public final ViewModelStore invoke() {
      // Runs lazily on first view model access and throws if the fragment has no activity yet.
      ComponentActivity activity = this.fragment.requireActivity();
      Intrinsics.checkExpressionValueIsNotNull(activity, "requireActivity()");
      ViewModelStore store = activity.getViewModelStore();
      Intrinsics.checkExpressionValueIsNotNull(store, "requireActivity().viewModelStore");
      return store;
   }
}
