/*
 * Object-type step of the picker. It inflates a search layout, binds it through
 * ObjectTypePickerViewModel, and turns taps on object-type rows into selectObjectType calls with
 * the type's name. The view model is read lazily under the SfdcFieldPickerViewModel class from the
 * parent fragment's store and is never created here: the factory only throws
 * IllegalStateException. List changes are diffed with ObjectTypeDiffCallback.instance.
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
import app.ui.binding.RecordSearchBinding;
import com.syrovio.core.util.ProducerViewModelFactory;
import com.syrovio.quip.BR;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

public final class ObjectTypeFragment extends Fragment {
   /**
    * Companion holder with no members, created once when the class is initialized.
    */
   public static final ObjectTypeFragmentCompanion ObjectTypeFragmentCompanion = new ObjectTypeFragmentCompanion((DefaultConstructorMarker)null);
   private final ViewModelLazy viewModel;

   public ObjectTypeFragment() {
      KClass viewModelClass = Reflection.getOrCreateKotlinClass(SfdcFieldPickerViewModel.class);
      Function0 storeProducer = new Function0() {
         @Override
         public final ViewModelStore invoke() {
            // The store comes from the fragment returned by requireParentFragment(), so every fragment using that
            // store shares one instance
            ViewModelStore store = ObjectTypeFragment.this.requireParentFragment().getViewModelStore();
            Intrinsics.checkNotNullExpressionValue(store, "getViewModelStore(...)");
            return store;
         }
      };
      // This factory runs only when the parent's store has no SfdcFieldPickerViewModel. It builds
      // a message naming the class, the parent and the store, then throws instead of constructing
      // one.
      Function0 factoryProducer = new Function0() {
         @Override
         public final ViewModelProvider.Factory invoke() {
            return (ViewModelProvider.Factory)(new ProducerViewModelFactory(new Function0() {
               @Override
               public final ViewModel invoke() {
                  KClass requestedClass = Reflection.getOrCreateKotlinClass(SfdcFieldPickerViewModel.class);
                  StringBuilder message = new StringBuilder("Expected viewmodel ");
                  message.append(requestedClass);
                  message.append(" to be already created by parent fragment ");
                  Fragment parent = ObjectTypeFragment.this.requireParentFragment();
                  message.append(parent);
                  message.append(" in store ");
                  ViewModelStore store = ObjectTypeFragment.this.requireParentFragment().getViewModelStore();
                  message.append(store);
                  throw new IllegalStateException(message.toString());
               }
            }));
         }
      };
      // The lazy defers both producers until the first getValue, which happens in onCreateView,
      // after attachment.
      this.viewModel = new ViewModelLazy(viewModelClass, storeProducer, factoryProducer);
   }

   private final ObjectTypePickerViewModel getViewModel() {
      // The cast assumes SfdcFieldPickerViewModel implements ObjectTypePickerViewModel; if it does
      // not, the first use throws ClassCastException.
      return (ObjectTypePickerViewModel)this.viewModel.getValue();
   }

   private static final void onObjectTypeSelected(ObjectTypeFragment fragment, FieldSummary sfdcObjectType) {
      Intrinsics.checkNotNullParameter(fragment, "this$0");
      Intrinsics.checkNotNullParameter(sfdcObjectType, "sfdcObjectType");
      // Only getName() of the tapped FieldSummary is sent to the view model.
      fragment.getViewModel().selectObjectType(sfdcObjectType.getName());
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(inflater, "inflater");
      // Inflated without the container.
      RecordSearchBinding binding = RecordSearchBinding.inflate(inflater);
      binding.setLoadingState(this.getViewModel().getTitle());
      binding.setOwner(this.getViewModel().getSearchQuery());
      binding.setItems(this.getViewModel().getEmptyText());
      // The view lifecycle owner keeps the bound LiveData in step with this view's lifetime.
      binding.setLifecycleOwner(this.getViewLifecycleOwner());
      // Rows use item_object_type, with the item in BR.salesforceObjectTypeInfo and the click
      // handler in BR.sfdcObjectTypeClickHandler. The lambda captures this fragment.
      binding.setSelection(ItemBinding.of(BR.salesforceObjectTypeInfo, IdResources.item_object_type).bindExtra(BR.sfdcObjectTypeClickHandler, (ObjectTypeListener) objectType -> onObjectTypeSelected(this, objectType)));
      // The shared diff callback decides which rows to rebind when the list changes.
      binding.setAdapter(ObjectTypeDiffCallback.instance);
      View root = binding.getRoot();
      Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
      return root;
   }

   public static final class ObjectTypeFragmentCompanion {
      private ObjectTypeFragmentCompanion() {
      }

      /**
       * Public constructor that takes a marker and delegates to the private one; it is used by the
       * static field above.
       */
      public ObjectTypeFragmentCompanion(DefaultConstructorMarker marker) {
         this();
      }
   }

   /**
    * The click lambda in onCreateView implements this interface and forwards each tapped item to
    * onObjectTypeSelected.
    */
   public interface ObjectTypeListener {
      void onObjectTypeClicked(FieldSummary objectType);
   }
}
