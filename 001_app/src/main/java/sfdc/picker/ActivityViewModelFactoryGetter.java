/*
 * Exposes the host activity's default ViewModelProvider.Factory as a zero-argument function.
 * MentionPickerFragment pairs it with ActivityViewModelStoreGetter so that its lazy view model is
 * created by the activity's factory.
 */
package sfdc.picker;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ActivityViewModelFactoryGetter extends Lambda implements Function0 {
   final Fragment fragment;

   public ActivityViewModelFactoryGetter(Fragment fragment) {
      super(0);
      this.fragment = fragment;
   }

   @Override
   public final ViewModelProvider.Factory invoke() {
      // requireActivity throws IllegalStateException while the fragment is not attached, so invoke
      // may only run after attachment.
      ComponentActivity activity = this.fragment.requireActivity();
      Intrinsics.checkExpressionValueIsNotNull(activity, "requireActivity()");
      ViewModelProvider.Factory factory = activity.getDefaultViewModelProviderFactory();
      Intrinsics.checkExpressionValueIsNotNull(factory, "requireActivity().defaultViewModelProviderFactory");
      return factory;
   }
}
