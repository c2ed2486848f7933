/*
 * Binds the record-edit screen: a list of editable fields, a global error text, a submit button
 * shown only when there are edits, a working overlay with a spinner, and back and submit click
 * targets. Four LiveData values are observed in local slots 0 to 3, and each marks its own dirty
 * bit when it changes; the item binding and interactions are plain variables. executeBindings
 * reads and clears the bits, reads only the LiveData values whose bits are set and updates the
 * matching views. Both clicks go through one callback, which picks back or save by source id.
 */
package com.syrovio.quip.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.syrovio.docs.editor.SfdcRecordEditFragment;
import com.syrovio.docs.editor.SfdcRecordEditViewModel;
import com.syrovio.quip.R;
import com.syrovio.quip.generated.callback.OnClickListener;
import com.syrovio.ui.BindingKt;

import java.util.List;

import me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.OnItemBind;

public class FragmentSfdcEditRecordBindingImpl extends FragmentSfdcEditRecordBinding implements OnClickListener.Listener {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Maps three views that have ids but no bindings to slots 7, 8 and 9 of the mapBindings array.
   */
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.sfdc_edit_record_top_panel, 7);
    sViewsWithIds.put(R.id.sfdc_edit_header_barrier, 8);
    sViewsWithIds.put(R.id.sfdc_edit_record_header, 9);
  }

  private final View.OnClickListener mCallback10;

  private final View.OnClickListener mCallback9;

  // views
  private final ConstraintLayout mboundView0;

  public FragmentSfdcEditRecordBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    // Ten slots. Slot 0 is the root. Slots 1 to 6 hold the back and submit images, the error text,
    // the field list, the overlay and the spinner. Slots 7 to 9 hold the views from sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private FragmentSfdcEditRecordBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Four observed local fields, one per LiveData: hasEdits 0, globalErrorMessage 1, working 2,
    // fieldInfos 3.
    super(bindingComponent, root, 4
        , (TextView) bindings[3]
        , (Barrier) bindings[8]
        , (ImageView) bindings[1]
        , (RecyclerView) bindings[4]
        , (TextView) bindings[9]
        , (ImageView) bindings[2]
        , (View) bindings[7]
        , (View) bindings[5]
        , (ProgressBar) bindings[6]
        );
    this.globalError.setTag(null);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.sfdcEditRecordBack.setTag(null);
    this.sfdcEditRecordFields.setTag(null);
    this.sfdcEditRecordSubmit.setTag(null);
    this.workingOverlay.setTag(null);
    this.workingSpinner.setTag(null);
    setRootTag(root);
    // listeners
    mCallback10 = new OnClickListener(this, 2);
    mCallback9 = new OnClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets only the static bit 0x40. Every mask in executeBindings contains 0x40, so the first
        // pass still reads every LiveData and binds every view.
        mDirtyFlags = 0x40L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Sends each variable id to the setter that reports the same id to notifyPropertyChanged.
    // Unknown ids return false, and a value of the wrong class fails the cast.
    boolean variableSet = true;
    if (18 == variableId) {
      setInteractions((SfdcRecordEditFragment.Interactions) variable);
    }
    else if (15 == variableId) {
      setHasEdits((LiveData<Boolean>) variable);
    }
    else if (14 == variableId) {
      setGlobalErrorMessage((LiveData<String>) variable);
    }
    else if (47 == variableId) {
      setWorking((LiveData<Boolean>) variable);
    }
    else if (10 == variableId) {
      setFieldInfoItemBinding((OnItemBind<SfdcRecordEditViewModel.FieldInfo>) variable);
    }
    else if (11 == variableId) {
      setFieldInfos((LiveData<List<SfdcRecordEditViewModel.FieldInfo>>) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setInteractions(SfdcRecordEditFragment.Interactions Interactions) {
    this.mInteractions = Interactions;
    synchronized(this) {
      // No mask in executeBindings tests bit 0x10; the interactions object is read when a click
      // arrives, so replacing it needs no rebind.
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(18);
    super.requestRebind();
  }

  public void setHasEdits(LiveData<Boolean> HasEdits) {
    // Moves observation in slot 0 to the new LiveData before storing it, so later value changes
    // reach onChangeHasEdits.
    updateLiveDataRegistration(0, HasEdits);
    this.mHasEdits = HasEdits;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(15);
    super.requestRebind();
  }

  public void setGlobalErrorMessage(LiveData<String> GlobalErrorMessage) {
    updateLiveDataRegistration(1, GlobalErrorMessage);
    this.mGlobalErrorMessage = GlobalErrorMessage;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(14);
    super.requestRebind();
  }

  public void setWorking(LiveData<Boolean> Working) {
    updateLiveDataRegistration(2, Working);
    this.mWorking = Working;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(47);
    super.requestRebind();
  }

  public void setFieldInfoItemBinding(
      OnItemBind<SfdcRecordEditViewModel.FieldInfo> FieldInfoItemBinding) {
    this.mFieldInfoItemBinding = FieldInfoItemBinding;
    synchronized(this) {
      mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(10);
    super.requestRebind();
  }

  public void setFieldInfos(LiveData<List<SfdcRecordEditViewModel.FieldInfo>> FieldInfos) {
    updateLiveDataRegistration(3, FieldInfos);
    this.mFieldInfos = FieldInfos;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(11);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot given to updateLiveDataRegistration, and each case marks that
    // LiveData's own dirty bit.
    switch (localFieldId) {
      case 0 :
        return onChangeHasEdits((LiveData<Boolean>) object, fieldId);
      case 1 :
        return onChangeGlobalErrorMessage((LiveData<String>) object, fieldId);
      case 2 :
        return onChangeWorking((LiveData<Boolean>) object, fieldId);
      case 3 :
        return onChangeFieldInfos((LiveData<List<SfdcRecordEditViewModel.FieldInfo>>) object, fieldId);
    }
    return false;
  }

  private boolean onChangeHasEdits(LiveData<Boolean> HasEdits, int fieldId) {
    // field id 0 means the whole object changed
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeGlobalErrorMessage(LiveData<String> GlobalErrorMessage, int fieldId) {
    // Same rule as onChangeHasEdits: only a whole-value change, fieldId 0, marks bit 0x2 and asks
    // for a rebind.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeWorking(LiveData<Boolean> Working, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeFieldInfos(LiveData<List<SfdcRecordEditViewModel.FieldInfo>> FieldInfos,
      int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Takes a snapshot and clears the flags under the lock; bits that a setter sets during this
      // pass stay in mDirtyFlags and trigger another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    LiveData<Boolean> hasEdits = mHasEdits;
    LiveData<String> globalErrorMessage = mGlobalErrorMessage;
    LiveData<Boolean> working = mWorking;
    OnItemBind<SfdcRecordEditViewModel.FieldInfo> fieldInfoItemBinding = mFieldInfoItemBinding;
    Boolean hasEditsGetValue = null;
    boolean globalErrorMessageIsNull = false;
    List<SfdcRecordEditViewModel.FieldInfo> fieldInfosGetValue = null;
    LiveData<List<SfdcRecordEditViewModel.FieldInfo>> fieldInfos = mFieldInfos;
    String globalErrorMessageGetValue = null;
    Boolean workingGetValue = null;

    // Each mask pairs a value's bit with the static bit 0x40: 0x41 for hasEdits, 0x42 for
    // globalErrorMessage, 0x44 for working, and 0x68 for both fieldInfos 0x8 and the item binding
    // 0x20.
    if ((dirtyFlags & 0x41L) != 0) {
        if (hasEdits != null) {
          hasEditsGetValue = hasEdits.getValue();
        }
    }
    // globalErrorMessageIsNull ends up true when a message is present, so the error view below is
    // shown only for a non-null message. An unset LiveData counts as no message.
    if ((dirtyFlags & 0x42L) != 0) {
        if (globalErrorMessage != null) {
          globalErrorMessageGetValue = globalErrorMessage.getValue();
        }

        // globalErrorMessage.getValue() != null
        globalErrorMessageIsNull = (globalErrorMessageGetValue) != (null);
    }
    if ((dirtyFlags & 0x44L) != 0) {
        if (working != null) {
          workingGetValue = working.getValue();
        }
    }
    // Example: a new item binding sets 0x20, and 0x20 & 0x68 = 0x20, so the list is read and
    // passed to setAdapter again even though fieldInfos did not change.
    if ((dirtyFlags & 0x68L) != 0) {
        if (fieldInfos != null) {
          fieldInfosGetValue = fieldInfos.getValue();
        }
    }
    if ((dirtyFlags & 0x42L) != 0) {
      // The text is null when there is no message, and the view's presence follows the flag
      // computed above.
      TextViewBindingAdapter.setText(this.globalError, globalErrorMessageGetValue);
      BindingKt.bindPresentWhenVisibility(this.globalError, globalErrorMessageIsNull);
    }
    if ((dirtyFlags & 0x40L) != 0) {
      this.sfdcEditRecordBack.setOnClickListener(mCallback9);
      this.sfdcEditRecordSubmit.setOnClickListener(mCallback10);
    }
    if ((dirtyFlags & 0x68L) != 0) {
      // Field rows are diffed with FieldInfoDiffItemCallback through an async differ, so only the
      // changed rows are updated.
      BindingRecyclerViewAdapters.setAdapter(this.sfdcEditRecordFields,
          BindingCollectionAdapters.toItemBinding(fieldInfoItemBinding), fieldInfosGetValue, null, null, null,
          BindingRecyclerViewAdapters.toAsyncDifferConfig(SfdcRecordEditViewModel.FieldInfoDiffItemCallback.INSTANCE));
    }
    if ((dirtyFlags & 0x41L) != 0) {
      // A null hasEdits value, which comes from an unset or empty LiveData, is passed on as null.
      BindingKt.bindVisibleWhenToVisibility(this.sfdcEditRecordSubmit, hasEditsGetValue);
    }
    if ((dirtyFlags & 0x44L) != 0) {
      // The overlay and the spinner get the same value, so they always appear and disappear
      // together.
      BindingKt.bindPresentWhenVisibility(this.workingOverlay, workingGetValue);
      BindingKt.bindPresentWhenVisibility(this.workingSpinner, workingGetValue);
    }
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId, View view) {
    switch (sourceId) {
      case 1: {
        SfdcRecordEditFragment.Interactions interactions = mInteractions;
        // interactions != null
        boolean interactionsJavaLangObjectNull = false;

        // Reads the current interactions at click time; if none is set, the back click does
        // nothing.
        interactionsJavaLangObjectNull = (interactions) != (null);
        if (interactionsJavaLangObjectNull) {
            interactions.back();
        }
        break;
      }
      case 2: {
        SfdcRecordEditFragment.Interactions interactions = mInteractions;
        // interactions != null
        boolean interactionsJavaLangObjectNull = false;

        // The submit click uses the same null guard and calls save.
        interactionsJavaLangObjectNull = (interactions) != (null);
        if (interactionsJavaLangObjectNull) {
            interactions.save();
        }
        break;
      }
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      0x1L: hasEdits
      0x2L: globalErrorMessage
      0x4L: working
      0x8L: fieldInfos
      0x10L: interactions
      0x20L: fieldInfoItemBinding
      0x40L: static bindings
  */
}
