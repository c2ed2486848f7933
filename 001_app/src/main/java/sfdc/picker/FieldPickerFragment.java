/*
 * One step of the picker: it inflates a searchable list of fields, binds it to a view model shared
 * with the other steps, and sends the name of the tapped field back. The view model is looked up
 * lazily under the SfdcFieldPickerViewModel class in the parent fragment's ViewModelStore and used
 * through FieldPickerViewModel. The lazy's factory can only throw. The first read, in
 * onCreateView, therefore succeeds only when the store already holds an entry; otherwise it raises
 * IllegalStateException.
 */
package sfdc.picker;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import app.config.IdResources;
import app.salesforce.field.FieldValue;
import app.ui.binding.SearchTextBoxBinding;
import com.syrovio.core.util.ProducerViewModelFactory;
import com.syrovio.quip.BR;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

/**
 * Field step of the picker; the shared view model must already exist in the store of requireParentFragment()'s
 * fragment
 */
public final class FieldPickerFragment extends Fragment {
   private final ViewModelLazy viewModel;

   public FieldPickerFragment() {
      // The concrete class is the store key, so this step finds the same instance as any sibling
      // step that uses the same key in the same parent.
      KClass viewModelClass = Reflection.getOrCreateKotlinClass(SfdcFieldPickerViewModel.class);
      Function0 storeProducer = new Function0() {
         @Override
         public final ViewModelStore invoke() {
            // requireParentFragment throws IllegalStateException when the fragment has no parent
            // fragment, so the lazy must not be read before the fragment is attached under one.
            ViewModelStore store = FieldPickerFragment.this.requireParentFragment().getViewModelStore();
            Intrinsics.checkNotNullExpressionValue(store, "getViewModelStore(...)");
            return store;
         }
      };
      Function0 factoryProducer = new Function0() {
         @Override
         public final ViewModelProvider.Factory invoke() {
            // ViewModelProvider calls this factory only when the store has no instance, and it
            // then always throws. It works as a guard, not a creator.
            return (ViewModelProvider.Factory)(new ProducerViewModelFactory(new Function0() {
               @Override
               public final ViewModel invoke() {
                  KClass requestedClass = Reflection.getOrCreateKotlinClass(SfdcFieldPickerViewModel.class);
                  // The message names the requested class, the parent fragment and its store,
                  // which helps locate a parent that did not create the view model.
                  StringBuilder message = new StringBuilder("Expected viewmodel ");
                  message.append(requestedClass);
                  message.append(" to be already created by parent fragment ");
                  Fragment parent = FieldPickerFragment.this.requireParentFragment();
                  message.append(parent);
                  message.append(" in store ");
                  ViewModelStore store = FieldPickerFragment.this.requireParentFragment().getViewModelStore();
                  message.append(store);
                  throw new IllegalStateException(message.toString());
               }
            }));
         }
      };
      // Nothing is resolved here. Both producers run on the first getValue, so the fragment can be
      // constructed before it has a parent.
      this.viewModel = new ViewModelLazy(viewModelClass, storeProducer, factoryProducer);
   }

   private final FieldPickerViewModel getViewModel() {
      // The cast to FieldPickerViewModel requires the stored SfdcFieldPickerViewModel to implement
      // that interface; if it does not, the first call throws ClassCastException.
      return (FieldPickerViewModel)this.viewModel.getValue();
   }

   private static final void onFieldSelected(FieldPickerFragment fragment, FieldValue field) {
      Intrinsics.checkNotNullParameter(fragment, "this$0");
      Intrinsics.checkNotNullParameter(field, "field");
      // Only the name from the field's info is sent, not the FieldValue itself.
      fragment.getViewModel().selectField(field.getInfo().getName());
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(inflater, "inflater");
      // Inflated without the container, so container and savedInstanceState are not used.
      SearchTextBoxBinding binding = SearchTextBoxBinding.inflate(inflater);
      binding.setItems(this.getViewModel().getFields());
      binding.setLiveData(this.getViewModel().getHeader());
      // With the view lifecycle owner set, the bound LiveData updates the views only while the
      // view exists.
      binding.setLifecycleOwner(this.getViewLifecycleOwner());
      binding.setOwner(this.getViewModel().getStatus());
      // Each row uses item_field, with the item in BR.field and a click handler in
      // BR.fieldClickHandler. The lambda captures this fragment and routes taps to
      // onFieldSelected.
      binding.setSelection(ItemBinding.of(BR.field, IdResources.item_field).bindExtra(BR.fieldClickHandler, (RecordPickListener) field -> onFieldSelected(this, field)));
      View root = binding.getRoot();
      Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
      return root;
   }
}
