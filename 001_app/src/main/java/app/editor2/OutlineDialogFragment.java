/*
 * Shows a document's outline as a full-screen dialog list, taking the rows from the sections of a
 * MentionViewModel shared with the host activity. The section id and document id come from the
 * arguments written by Factory.create and are read lazily on first use. onCreate fetches the
 * DocumentSyncer that each metric path later needs, so opening, clicking a row and cancelling each
 * record a metric tagged with the document id. A row click also selects that section in the shared
 * view model and dismisses; any dismissal calls dismiss on the view model.
 */
package app.editor2;
import dagger.internal.Factory;

import app.proto.ExportProto;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.recyclerview.widget.RecyclerView;

import app.config.IdResources;
import app.config.ResourceIds;
import app.config.StyleResources;
import app.ui.binding.MainScreenBinding;
import app.ui2.BundleExtensionsKt;

import com.syrovio.model.DocumentSyncer;
import com.syrovio.model.Metrics;
import com.syrovio.model.ModelStore;
import com.syrovio.quip.BR;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.IndexedValue;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.NoSuchElementException;

public final class OutlineDialogFragment extends DialogFragment {

   /**
    * Holder for the create method that stores the two ids in a new fragment's arguments.
    */
   public static final Factory Companion = new Factory(null);
   /**
    * Set in onCreate; reading it before then throws an uninitialized-property exception, as the
    * metric methods below do.
    */
   private DocumentSyncer syncer;
   private final Lazy sectionId;
   private final Lazy docId;
   private final Lazy viewModel;

   public static final class Factory {
      private Factory() {
      }

      /**
       * Writes sectionId and docId into the arguments bundle under the keys the lazy readers use;
       * either value may be null.
       */
      public final OutlineDialogFragment create(final String sectionId, final String docId) {
         return (OutlineDialogFragment) BundleExtensionsKt.withArguments(new OutlineDialogFragment(), new Function1() {
            @Override
            public Object invoke(Object arguments) {
               putArguments((Bundle) arguments);
               return Unit.INSTANCE;
            }

            public final void putArguments(Bundle withArguments) {
               Intrinsics.checkNotNullParameter(withArguments, "$this$withArguments");
               withArguments.putString("sectionId", sectionId);
               withArguments.putString("docId", docId);
            }
         });
      }

      public Factory(DefaultConstructorMarker marker) {
         this();
      }
   }

   /**
    * Each Lazy reads the arguments only on first access, which needs the fragment to have
    * arguments, so the getters must not be used before the arguments are set.
    */
   public OutlineDialogFragment() {
      final class SectionIdReader extends Lambda implements Function0 {
         SectionIdReader() {
            super(0);
         }

         @Override
         public final String invoke() {
            return OutlineDialogFragment.this.requireArguments().getString("sectionId");
         }
      }

      Lazy lazySectionId = LazyKt.lazy(new SectionIdReader());
      this.sectionId = lazySectionId;

      final class DocIdReader extends Lambda implements Function0 {
         DocIdReader() {
            super(0);
         }

         @Override
         public final String invoke() {
            return OutlineDialogFragment.this.requireArguments().getString("docId");
         }
      }

      Lazy lazyDocId = LazyKt.lazy(new DocIdReader());
      this.docId = lazyDocId;
      // The view model is shared with the hosting activity.
      this.viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(MentionViewModel.class), new Function0() {
         @Override
         public final ViewModelStore invoke() {
            ComponentActivity activity = OutlineDialogFragment.this.requireActivity();
            Intrinsics.checkExpressionValueIsNotNull(activity, "requireActivity()");
            ViewModelStore store = activity.getViewModelStore();
            Intrinsics.checkExpressionValueIsNotNull(store, "requireActivity().viewModelStore");
            return store;
         }
      }, new Function0() {
         @Override
         public final ViewModelProvider.Factory invoke() {
            ComponentActivity activity = OutlineDialogFragment.this.requireActivity();
            Intrinsics.checkExpressionValueIsNotNull(activity, "requireActivity()");
            ViewModelProvider.Factory factory = activity.getDefaultViewModelProviderFactory();
            Intrinsics.checkExpressionValueIsNotNull(factory, "requireActivity().defaultViewModelProviderFactory");
            return factory;
         }
      });
   }

   public static final OutlineDialogFragment newInstance(String sectionId, String docId) {
      return Companion.create(sectionId, docId);
   }

   /**
    * May return null when no docId was passed; metric code substitutes an empty string.
    */
   private final String getDocId() {
      return (String) this.docId.getValue();
   }

   private final String getSectionId() {
      return (String) this.sectionId.getValue();
   }

   private final MentionViewModel getViewModel() {
      return (MentionViewModel) this.viewModel.getValue();
   }

   /**
    * The click handler captures this row's position, which later picks the title style or a
    * heading style for the click event.
    */
   private static final void bindOutlineItem(final OutlineDialogFragment this$0, final me.tatarka.bindingcollectionadapter2.ItemBinding itemBinding, final int position, final ExportProto.Envelope.EntryList.Entry section) {
      Intrinsics.checkNotNullParameter(this$0, "this$0");
      Intrinsics.checkNotNullParameter(itemBinding, "itemBinding");
      // Binds each row to the outline_item layout with the section as its variable.
      itemBinding.set(BR.outlineSection, IdResources.outline_item);
      itemBinding.bindExtra(BR.outlineSection, section);
      // Case-sensitive comparison; StringsKt.equals accepts null on either side, so a null
      // sectionId argument highlights no row.
      itemBinding.bindExtra(BR.highlighted, kotlin.text.StringsKt.equals(this$0.getSectionId(), section.getSectionId(), false));
      // The first entry is the document title.
      itemBinding.bindExtra(BR.docTitle, position == 0);
      // The lambda captures position, so the style chosen on click depends on where the row sits
      // in the list.
      itemBinding.bindExtra(BR.outlineSectionClickHandler, (SelectionListener) entry -> onSectionClicked(position, this$0, entry));
   }

   /**
    * Records an outline-click metric, selects the clicked section in the shared view model and
    * closes the dialog.
    */
   private static final void onSectionClicked(final int position, final OutlineDialogFragment this$0, final ExportProto.Envelope.EntryList.Entry outlineSection) {
      Intrinsics.checkNotNullParameter(this$0, "this$0");
      Intrinsics.checkNotNullParameter(outlineSection, "outlineSection");
      Map params = new HashMap();
      String sectionId = outlineSection.getSectionId();
      Intrinsics.checkNotNullExpressionValue(sectionId, "getSectionId(...)");
      params.put("section_id", sectionId);

      String sectionStyle = "doc_title";
      // Non-title rows map to a heading style: level + offset + 1, e.g. level 1 with offset 0
      // gives "h2", with offset 1 gives "h3". The offset LiveData must already hold a value or
      // checkNotNull throws.
      if (position != 0) {
         int level = outlineSection.getLevel();
         Object value = this$0.getViewModel().getOffset().getValue();
         Intrinsics.checkNotNull(value);
         sectionStyle = "h" + (level + ((Number) value).intValue() + 1);
      }
      params.put("section_style", sectionStyle);

      String objectId = "";

      if (this$0.getDocId() != null) {
         objectId = this$0.getDocId();
         Intrinsics.checkNotNull(objectId);
      }
      params.put("document_id", objectId);

      DocumentSyncer syncer = this$0.syncer;
      // Throws if onCreate has not run; the null assignment after it is never reached.
      if (syncer == null) {
         Intrinsics.throwUninitializedPropertyAccessException("syncer");
         syncer = null;
      }
      com.google.protobuf.ByteString userId = syncer.getRootObjectIdValue();
      // The metric is recorded before the selection and dismissal, so it reflects the click even
      // though the dialog closes right after.
      new Metrics.Recorder(userId).recordMetric("document_outline_click", params);
      MentionViewModel viewModel = this$0.getViewModel();
      String id = outlineSection.getSectionId();
      Intrinsics.checkNotNullExpressionValue(id, "getSectionId(...)");
      // Selection goes through the activity-scoped view model, letting the host react after this
      // dialog is gone.
      viewModel.selectSection(id);
      this$0.dismiss();
   }

   /**
    * Records an outline-cancel metric with the document id, or an empty string if none, then
    * dismisses.
    */
   private static final void onCancelClicked(OutlineDialogFragment this$0) {
      Intrinsics.checkNotNullParameter(this$0, "this$0");
      DocumentSyncer syncer = this$0.syncer;
      if (syncer == null) {
         Intrinsics.throwUninitializedPropertyAccessException("syncer");
         syncer = null;
      }
      com.google.protobuf.ByteString userId = syncer.getRootObjectIdValue();
      Metrics.Recorder accountMetrics = new Metrics.Recorder(userId);
      Pair[] pairs = new Pair[1];
      String documentId = "";

      if (this$0.getDocId() != null) {
         documentId = this$0.getDocId();
         Intrinsics.checkNotNull(documentId);
      }
      pairs[0] = TuplesKt.to("document_id", documentId);
      accountMetrics.recordMetric("document_outline_cancel", MapsKt.mapOf(pairs));
      this$0.dismiss();
   }

   /**
    * Runs after the dialog exists, so its window can take the outline animation; each step is
    * null-guarded in case there is no dialog or window.
    */
   @Override
   public void onActivityCreated(Bundle savedInstanceState) {
      super.onActivityCreated(savedInstanceState);
      Dialog dialog = getDialog();

      Window window = dialog != null ? dialog.getWindow() : null;
      WindowManager.LayoutParams attributes = window != null ? window.getAttributes() : null;
      if (attributes != null) {
         attributes.windowAnimations = StyleResources.outline_animation;
      }
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // setStyle must run before the dialog is created, hence onCreate rather than a later
      // callback.
      setStyle(STYLE_NORMAL, android.R.style.Theme_Material_Light_NoActionBar);

      // The syncer for this context provides the root object id used as the metrics recorder's
      // key.
      DocumentSyncer documentSyncer = ModelStore.getSyncerForContext(requireContext());
      Intrinsics.checkNotNullExpressionValue(documentSyncer, "get(...)");
      this.syncer = documentSyncer;
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(inflater, "inflater");
      OutlineDialogFragment this$0 = this;
      // The binding observes the view model's sections with the view lifecycle, so the list
      // refreshes while the view exists.
      MainScreenBinding binding = MainScreenBinding.inflate(inflater);
      binding.setLifecycleOwner(getViewLifecycleOwner());
      binding.setData(getViewModel().getSections());
      // Each row's layout, extras and click handler are set per position by bindOutlineItem.
      binding.setModel((itemBinding, position, item) -> bindOutlineItem(this, itemBinding, position, (ExportProto.Envelope.EntryList.Entry) item));
      // The presenter action is the cancel path: metric, then dismiss.
      binding.setPresenter(() -> onCancelClicked(this$0));
      Intrinsics.checkNotNullExpressionValue(binding, "apply(...)");
      View root = binding.getRoot();
      Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
      return root;
   }

   /**
    * Each start records an outline-open metric, then scrolls to the row of the current section.
    */
   @Override
   public void onStart() {
      super.onStart();
      DocumentSyncer syncer = this.syncer;
      if (syncer == null) {
         Intrinsics.throwUninitializedPropertyAccessException("syncer");
         syncer = null;
      }
      com.google.protobuf.ByteString userId = syncer.getRootObjectIdValue();
      Metrics.Recorder accountMetrics = new Metrics.Recorder(userId);
      Pair[] pairs = new Pair[1];
      String documentId = "";

      if (getDocId() != null) {
         documentId = getDocId();
         Intrinsics.checkNotNull(documentId);
      }

      pairs[0] = TuplesKt.to("document_id", documentId);
      accountMetrics.recordMetric("document_outline_open", MapsKt.mapOf(pairs));
      // The sections LiveData must hold a list by now; a null value throws here.
      Object value = getViewModel().getSections().getValue();
      Intrinsics.checkNotNull(value);
      // Scroll the list to the currently selected section.
      Iterator<IndexedValue> it = CollectionsKt.withIndex((Iterable) value).iterator();
      // Finds the first entry whose section id equals sectionId and scrolls to its index. If
      // nothing matches, including an empty list, this returns without scrolling.
      while (true) {
         if (it.hasNext()) {
            IndexedValue indexed = it.next();
            if (Intrinsics.areEqual(((ExportProto.Envelope.EntryList.Entry) indexed.getValue()).getSectionId(), getSectionId())) {
               int position = indexed.getIndex();
               ExportProto.Envelope.EntryList.Entry entry = (ExportProto.Envelope.EntryList.Entry) indexed.getValue();
               View root = getView();
               // If the view is gone or lacks the outline_list view, the matching row is found but
               // no scroll happens.
               RecyclerView recyclerView = root != null ? (RecyclerView) root.findViewById(ResourceIds.outline_list) : null;
               if (recyclerView != null) {
                  recyclerView.scrollToPosition(position);
                  return;
               }
               return;
            }
         } else {
            return;
         }
      }
   }

   @Override
   public void onDismiss(DialogInterface dialog) {
      Intrinsics.checkNotNullParameter(dialog, "dialog");
      super.onDismiss(dialog);
      // Runs on every dismissal, including row clicks and cancel, so the shared view model is told
      // the outline closed.
      getViewModel().dismiss();
   }
}
