/*
 * Record step of the picker. It inflates a record list, binds records, header and empty message
 * from the shared view model, and passes the tapped SfdcRecord itself to selectRecord. The view
 * model is looked up lazily under the SfdcFieldPickerViewModel class in the parent fragment's
 * ViewModelStore and read through RecordPickerViewModel. Its factory only throws, so a missing
 * entry surfaces as IllegalStateException on the first access in onCreateView. A static DiffUtil
 * callback compares records by equals for identity and by name for content.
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
import androidx.recyclerview.widget.DiffUtil;

import app.config.IdResources;
import app.ui.binding.RecordListBinding;
import com.syrovio.core.util.ProducerViewModelFactory;
import com.syrovio.quip.BR;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

/**
 * Record step of the picker; it shares the view model already stored for requireParentFragment()'s fragment and never
 * creates it
 */
public final class RecordPickerFragment2 extends Fragment {
   /**
    * Companion holder with no members.
    */
   public static final RecordPickerFragmentCompanion companion = new RecordPickerFragmentCompanion((DefaultConstructorMarker)null);
   /**
    * One callback serves every instance; it has no fields, so sharing it across fragments keeps no
    * per-list state.
    */
   private static final DiffUtil.ItemCallback recordDiffCallback = new DiffUtil.ItemCallback() {
      @Override
      public boolean areItemsTheSame(Object oldItem, Object newItem) {
         // The casts throw ClassCastException if the list holds anything other than SfdcRecord.
         return this.isSameType((SfdcRecord)oldItem, (SfdcRecord)newItem);
      }

      @Override
      public boolean areContentsTheSame(Object oldItem, Object newItem) {
         return this.hasSameContent((SfdcRecord)oldItem, (SfdcRecord)newItem);
      }

      public boolean isSameType(SfdcRecord oldItem, SfdcRecord newItem) {
         Intrinsics.checkNotNullParameter(oldItem, "oldItem");
         Intrinsics.checkNotNullParameter(newItem, "newItem");
         // Row identity rests entirely on SfdcRecord.equals.
         return Intrinsics.areEqual(oldItem, newItem);
      }

      public boolean hasSameContent(SfdcRecord oldItem, SfdcRecord newItem) {
         Intrinsics.checkNotNullParameter(oldItem, "oldItem");
         Intrinsics.checkNotNullParameter(newItem, "newItem");
         // Only names are compared, so a record that is still equal and keeps its name is not
         // rebound even if its other properties changed. Two null names count as equal.
         return Intrinsics.areEqual((Object)oldItem.getName(), (Object)newItem.getName());
      }
   };
   private final ViewModelLazy viewModel;

   public RecordPickerFragment2() {
      // This is the same key that ObjectTypeFragment and FieldPickerFragment use, so all three
      // steps under one parent get one instance.
      KClass viewModelClass = Reflection.getOrCreateKotlinClass(SfdcFieldPickerViewModel.class);
      Function0 storeProducer = new Function0() {
         @Override
         public final ViewModelStore invoke() {
            // requireParentFragment throws IllegalStateException if the fragment is not nested in
            // a parent fragment.
            ViewModelStore store = RecordPickerFragment2.this.requireParentFragment().getViewModelStore();
            Intrinsics.checkNotNullExpressionValue(store, "getViewModelStore(...)");
            return store;
         }
      };
      Function0 factoryProducer = new Function0() {
         @Override
         public final ViewModelProvider.Factory invoke() {
            // The factory only throws. It runs just when the store lacks the entry, and the
            // message names the class, the parent and its store.
            return (ViewModelProvider.Factory)(new ProducerViewModelFactory(new Function0() {
               @Override
               public final ViewModel invoke() {
                  KClass requestedClass = Reflection.getOrCreateKotlinClass(SfdcFieldPickerViewModel.class);
                  StringBuilder message = new StringBuilder("Expected viewmodel ");
                  message.append(requestedClass);
                  message.append(" to be already created by parent fragment ");
                  Fragment parent = RecordPickerFragment2.this.requireParentFragment();
                  message.append(parent);
                  message.append(" in store ");
                  ViewModelStore store = RecordPickerFragment2.this.requireParentFragment().getViewModelStore();
                  message.append(store);
                  throw new IllegalStateException(message.toString());
               }
            }));
         }
      };
      // Nothing is resolved until the first getValue, so the fragment can be constructed before it
      // is attached.
      this.viewModel = new ViewModelLazy(viewModelClass, storeProducer, factoryProducer);
   }

   private final RecordPickerViewModel getViewModel() {
      // The cast requires SfdcFieldPickerViewModel to implement RecordPickerViewModel; if it does
      // not, the first call throws ClassCastException.
      return (RecordPickerViewModel)this.viewModel.getValue();
   }

   private static final void onRecordSelected(RecordPickerFragment2 fragment, SfdcRecord record) {
      Intrinsics.checkNotNullParameter(fragment, "this$0");
      Intrinsics.checkNotNullParameter(record, "record");
      // Unlike the other steps, which send only a name, this step passes the whole record.
      fragment.getViewModel().selectRecord(record);
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(inflater, "inflater");
      // Inflated without the container; container and savedInstanceState are not used.
      RecordListBinding binding = RecordListBinding.inflate(inflater);
      binding.setLiveData(this.getViewModel().getRecords());
      binding.setOwner(this.getViewModel().getHeader3());
      binding.setItems(this.getViewModel().getEmptyMessage());
      // The view lifecycle owner stops LiveData updates once the view is destroyed.
      binding.setLifecycleOwner(this.getViewLifecycleOwner());
      // The shared recordDiffCallback decides which rows are rebound when the records change.
      binding.setAdapter(recordDiffCallback);
      // Rows use item_record, with the record in BR.salesforceRecord and the click listener in
      // BR.recordClickListener. The lambda captures this fragment.
      binding.setSelection(ItemBinding.of(BR.salesforceRecord, IdResources.item_record).bindExtra(BR.recordClickListener, (RecordClickListener) record -> onRecordSelected(this, record)));
      View root = binding.getRoot();
      Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
      return root;
   }

   public static final class RecordPickerFragmentCompanion {
      private RecordPickerFragmentCompanion() {
      }

      /**
       * Public constructor that takes a marker and delegates to the private one; the static
       * companion field uses it.
       */
      public RecordPickerFragmentCompanion(DefaultConstructorMarker marker) {
         this();
      }
   }

   /**
    * The click lambda in onCreateView implements this interface and routes the tapped record to
    * onRecordSelected.
    */
   public interface RecordClickListener {
      void onRecordClicked(SfdcRecord record);
   }
}
