/*
 * Shows mention suggestions in a frameless dialog at the bottom-end of the screen, raised above
 * the keyboard by its current height and kept non-focusable, so key input stays with the window
 * underneath. The list, its items and the selection live in a MentionViewModel that is shared with
 * the host activity. Each keyboard-height change moves and resizes the window and writes the
 * resulting panel height back to the view model. Tapping an entry reports it to the view model and
 * dismisses the dialog, and every dismissal clears the view model's selection.
 */
package sfdc.picker;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.DiffUtil;

import app.ui.binding.ListBinding;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

import app.config.IdResources;
import app.config.StyleResources;

import com.syrovio.quip.BR;
import com.syrovio.ui.WindowKtxKt;

import app.editor2.MentionViewModel;

public final class MentionPickerFragment extends DialogFragment {
   public static final Companion Companion = new Companion((DefaultConstructorMarker)null);
   /**
    * Rows are matched by full value equality, and their contents are compared by id alone. A
    * change in any field therefore shows up as a removal plus an insertion, not as an in-place
    * update.
    */
   private static final DiffUtil.ItemCallback<MentionData> DIFF_CALLBACK = new DiffUtil.ItemCallback<MentionData>() {
      @Override
      public boolean areItemsTheSame(MentionData oldItem, MentionData newItem) {
         Intrinsics.checkNotNullParameter(oldItem, "oldItem");
         Intrinsics.checkNotNullParameter(newItem, "newItem");
         return Intrinsics.areEqual(oldItem, newItem);
      }

      @Override
      public boolean areContentsTheSame(MentionData oldItem, MentionData newItem) {
         Intrinsics.checkNotNullParameter(oldItem, "oldItem");
         Intrinsics.checkNotNullParameter(newItem, "newItem");
         return Intrinsics.areEqual(oldItem.getId(), newItem.getId());
      }
   };
   /**
    * Starts as MATCH_PARENT, so the panel spans the screen width.
    */
   private int dialogWidth;
   private final Lazy viewModel$delegate;

   public MentionPickerFragment() {
      // Resolved on first access. Store and factory both come from the activity, so the fragment
      // and the activity share one MentionViewModel instance.
      this.viewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(MentionViewModel.class), new ActivityViewModelStoreGetter(this), new ActivityViewModelFactoryGetter(this));
      this.dialogWidth = WindowManager.LayoutParams.MATCH_PARENT;
   }

   private final MentionViewModel getViewModel() {
      return (MentionViewModel)this.viewModel$delegate.getValue();
   }

   /**
    * The entry is passed to the view model before dismiss triggers onDismiss, which then calls
    * clearSelection.
    */
   private static final void onCreateView$lambda$0(MentionPickerFragment this$0, MentionData mentionItem) {
      Intrinsics.checkNotNullParameter(this$0, "this$0");
      Intrinsics.checkNotNullParameter(mentionItem, "mentionItem");
      this$0.getViewModel().onMention(mentionItem);
      this$0.dismiss();
   }

   /**
    * Adding FLAG_NOT_FOCUSABLE leaves key input with the window below, and passing true removes
    * the flag again. Nothing happens while there is no dialog or window.
    */
   private final void setFocusable(boolean focusable) {
      Dialog dialog = this.getDialog();
      if (dialog != null) {
         Window window = dialog.getWindow();
         if (window != null) {
            if (focusable) {
               window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            } else {
               window.addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            }
         }
      }
   }

   /**
    * Raises the window by offset pixels and gives it half of the remaining screen height. Example:
    * on a 2000-pixel-high display with an 800-pixel keyboard, maxHeight is (2000 - 800) / 2 = 600,
    * y is 800, and the panel height becomes 800 + 600 = 1400.
    */
   private final void applyWindowOffset(final int offset) {
      final int maxHeight = (this.requireContext().getResources().getDisplayMetrics().heightPixels - offset) / 2;
      Dialog dialog = this.getDialog();
      if (dialog != null) {
         Window window = dialog.getWindow();
         if (window != null) {
            final class LayoutParamsUpdater extends Lambda implements Function1 {
               LayoutParamsUpdater() {
                  super(1);
               }

               public final void applyTo(WindowManager.LayoutParams $this$applyAttributes) {
                  Intrinsics.checkNotNullParameter($this$applyAttributes, "$this$applyAttributes");
                  // With bottom gravity, y counts upward from the bottom edge, so the panel sits
                  // directly above the keyboard.
                  $this$applyAttributes.gravity = Gravity.BOTTOM | Gravity.END;
                  $this$applyAttributes.width = MentionPickerFragment.this.dialogWidth;
                  $this$applyAttributes.height = maxHeight;
                  $this$applyAttributes.y = offset;
               }

               @Override
               public Object invoke(Object o) {
                  this.applyTo((WindowManager.LayoutParams)o);
                  return Unit.INSTANCE;
               }
            }
            WindowKtxKt.applyAttributes(window, new LayoutParamsUpdater());
         }
      }

      // Runs even when there is no window, so the view model's panel height is updated in every
      // case.
      this.getViewModel().getPanelHeight().setValue(offset + maxHeight);
   }

   /**
    * Sets the window's enter and exit animation style; skipped when there is no dialog or window.
    */
   @Override
   public void onActivityCreated(Bundle savedInstanceState) {
      super.onActivityCreated(savedInstanceState);
      Dialog dialog = this.getDialog();
      Window window;
      WindowManager.LayoutParams attributes;
      if (dialog != null && (window = dialog.getWindow()) != null) {
         attributes = window.getAttributes();
      } else {
         attributes = null;
      }

      if (attributes != null) {
         attributes.windowAnimations = StyleResources.ANIMATION_STYLE;
      }

   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // The style only takes effect when set before the dialog is created.
      this.setStyle(STYLE_NO_FRAME, StyleResources.DIALOG_THEME);
   }

   /**
    * The window setup here needs the dialog to exist already, and DialogFragment creates it before
    * onCreateView.
    */
   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(inflater, "inflater");
      Dialog dialog = this.getDialog();
      if (dialog != null) {
         dialog.setCanceledOnTouchOutside(true);
      }

      Dialog windowDialog = this.getDialog();
      if (windowDialog != null) {
         Window window = windowDialog.getWindow();
         if (window != null) {
            // ADJUST_RESIZE together with STATE_UNCHANGED leaves the keyboard as it is when the
            // picker appears.
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
            // requestFeature must run before the window's content is set, or the platform throws.
            window.requestFeature(Window.FEATURE_NO_TITLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
            // NOT_TOUCH_MODAL lets touches outside the panel reach the windows behind, while
            // WATCH_OUTSIDE_TOUCH still delivers an outside event to this dialog.
            window.addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
            window.addFlags(WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH);
         }
      }

      // The list binds the view model's entries and diffs them with DIFF_CALLBACK. Each row
      // receives its item and the click listener as binding variables.
      ListBinding binding = ListBinding.inflate(inflater, container, false);
      binding.setLiveData(this.getViewModel().getEntries());
      binding.setAdapter(DIFF_CALLBACK);
      binding.setSelection(ItemBinding.of(BR.mentionItem, IdResources.LIST_ITEM_LAYOUT).bindExtra(BR.mentionClickListener, (MentionClickListener)mentionItem -> onCreateView$lambda$0(this, mentionItem)));
      // Binding to the view lifecycle stops LiveData updates once the view is destroyed, even if
      // the fragment itself lives on.
      binding.setLifecycleOwner(this.getViewLifecycleOwner());
      Intrinsics.checkNotNullExpressionValue(binding, "apply(...)");
      LiveData count = this.getViewModel().getKeyboardHeight();
      LifecycleOwner owner = this.getViewLifecycleOwner();
      final class OffsetUpdater extends Lambda implements Function1 {
         OffsetUpdater() {
            super(1);
         }

         public final void setOffset(int offset) {
            MentionPickerFragment.this.applyWindowOffset(offset);
         }

         @Override
         public Object invoke(Object o) {
            this.setOffset((Integer)o);
            return Unit.INSTANCE;
         }
      }
      Function1 onCountChanged = new OffsetUpdater();
      // Tying the observer to the view lifecycle removes it when the view is destroyed, so a
      // recreated view does not add a second observer.
      count.observe(owner, new FunctionObserver(onCountChanged));
      // Keeps the dialog from taking input focus away from the window below.
      this.setFocusable(false);
      // Applies the current height at once because LiveData delivers to the observer only after
      // the view is started. A null height counts as 0 and puts the panel at the bottom of the
      // screen.
      Integer current = (Integer)this.getViewModel().getKeyboardHeight().getValue();
      this.applyWindowOffset(current != null ? current : 0);
      View root = binding.getRoot();
      Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
      return root;
   }

   @Override
   public void onDismiss(DialogInterface dialog) {
      Intrinsics.checkNotNullParameter(dialog, "dialog");
      super.onDismiss(dialog);
      this.getViewModel().clearSelection();
   }

   public static final class Companion {
      private Companion() {
      }

      public Companion(DefaultConstructorMarker $constructor_marker) {
         this();
      }
   }

   /**
    * Row click callback, passed to each item layout through the binding extras.
    */
   public interface MentionClickListener {
      void onMentionClick(MentionData mentionItem);
   }
}
