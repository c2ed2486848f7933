/*
 * Binds one row of a record chooser: the record's display name, its object-type display name and
 * an icon picked from its object type. A click on the whole row reports the record to a handler.
 * Setting either variable sets a dirty bit and requests a rebind, and executeBindings rereads the
 * record only when bit 0x2 or the full-rebind bit 0x4 is set. No observable fields are registered,
 * so later changes inside a SalesforceRecordInfo show only after setSalesforceRecord is called
 * again.
 */
package com.syrovio.quip.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.syrovio.docs.editor.mentions.ChooseRecordFragment;
import com.syrovio.docs.editor.mentions.SalesforceRecordInfo;
import com.syrovio.quip.generated.callback.OnClickListener;

public class SalesforceRecordBindingImpl extends SalesforceRecordBinding implements OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Every child view is located through its tag, so no id map is needed.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  // views
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  private final View.OnClickListener rowClickListener;

  public SalesforceRecordBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Four slots: the root layout, the icon, the name and the type.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private SalesforceRecordBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (android.widget.ImageView) bindings[1],
        (android.widget.TextView) bindings[2],
        (android.widget.TextView) bindings[3]
    );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.salesforceRecordIcon.setTag(null);
    this.salesforceRecordName.setTag(null);
    this.salesforceRecordType.setTag(null);
    setRootTag(root);
    // listeners
    rowClickListener = new OnClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Only the full-rebind bit 0x4 is set, and both view masks, 0x4 and 0x6, include it.
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (33 == variableId) {
      setRecordClickListener(
          (com.syrovio.docs.editor.mentions.ChooseRecordFragment.RecordClickedHandler) variable);
    } else if (37 == variableId) {
      setSalesforceRecord((com.syrovio.docs.editor.mentions.SalesforceRecordInfo) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setRecordClickListener(
      @Nullable ChooseRecordFragment.RecordClickedHandler RecordClickListener) {
    this.mRecordClickListener = RecordClickListener;
    synchronized (this) {
      // Bit 0x1 gates no view update, because the callback reads mRecordClickListener only when a
      // click arrives.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(33);
    super.requestRebind();
  }

  public void setSalesforceRecord(@Nullable SalesforceRecordInfo SalesforceRecord) {
    this.mSalesforceRecord = SalesforceRecord;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(37);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.syrovio.docs.editor.mentions.SalesforceRecordInfo salesforceRecord = mSalesforceRecord;
    java.lang.String salesforceRecordObjectType = null;
    java.lang.String salesforceRecordObjectTypeDisplayName = null;
    java.lang.String salesforceRecordDisplayName = null;

    // With a null record all three strings stay null, so both texts are cleared and the icon
    // adapter receives a null type.
    if ((dirtyFlags & 0x6L) != 0) {


      if (salesforceRecord != null) {
        // read salesforceRecord.getObjectType()
        salesforceRecordObjectType = salesforceRecord.getObjectType();
      }


      if (salesforceRecord != null) {
        // read salesforceRecord.getObjectTypeDisplayName()
        salesforceRecordObjectTypeDisplayName = salesforceRecord.getObjectTypeDisplayName();
      }


      if (salesforceRecord != null) {
        // read salesforceRecord.getDisplayName()
        salesforceRecordDisplayName = salesforceRecord.getDisplayName();
      }
    }
    if ((dirtyFlags & 0x4L) != 0) {

      // The listener never changes, so it is attached only on a full rebind.
      this.rootLayout.setOnClickListener(rowClickListener);
    }
    if ((dirtyFlags & 0x6L) != 0) {

      com.syrovio.docs.editor.BindingAdaptersKt.bindSalesforceObjectTypeIcon(this.salesforceRecordIcon,
          salesforceRecordObjectType);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.salesforceRecordName,
          salesforceRecordDisplayName);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.salesforceRecordType,
          salesforceRecordObjectTypeDisplayName);
    }
  }
  // Listener Stub Implementations
  @Override
  public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
    // recordClickListener
    com.syrovio.docs.editor.mentions.ChooseRecordFragment.RecordClickedHandler recordClickListener = mRecordClickListener;
    // salesforceRecord
    com.syrovio.docs.editor.mentions.SalesforceRecordInfo salesforceRecord = mSalesforceRecord;
    // recordClickListener != null
    boolean recordClickListenerJavaLangObjectNull = false;


    // A click with no handler set is ignored; otherwise the current record, which may be null, is
    // passed to onItemClick.
    recordClickListenerJavaLangObjectNull = (recordClickListener) != (null);
    if (recordClickListenerJavaLangObjectNull) {





      recordClickListener.onItemClick(salesforceRecord);
    }
  }

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): recordClickListener
      flag 1 (0x2L): salesforceRecord
      flag 2 (0x4L): full rebind
  flag mapping end*/
}
