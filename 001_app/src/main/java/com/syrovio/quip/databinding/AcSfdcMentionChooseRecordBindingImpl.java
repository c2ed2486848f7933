/*
 * Implements the record chooser binding by tracking changes in mDirtyFlags and rebinding only the
 * affected views. Each setter stores its value, sets its own bit and requests a rebind. The three
 * LiveData setters also register the value in an observer slot, so later value changes come back
 * through onFieldChange and set the same bit. executeBindings takes and clears the flags under the
 * lock. It then derives extra branch bits while computing the empty-result message, its
 * visibility, the loading state and the list adapter, and finally runs the two included bindings.
 */
package com.syrovio.quip.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.syrovio.docs.editor.mentions.SalesforceRecordInfo;
import com.syrovio.quip.R;
import com.syrovio.ui.BindingKt;

import java.util.List;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class AcSfdcMentionChooseRecordBindingImpl extends AcSfdcMentionChooseRecordBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final TextView mboundView3;

    static {
        // Six entries, matching the count that mapBindings is given.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // The search box layout is included inside view 0 (the root) as binding entry 4, and the
        // loading layout inside view 1 (the list frame) as entry 5; mapBindings uses this to put
        // their bindings into the array.
        sIncludes.setIncludes(0, new String[] {"sfdc_search_text_box"}, new int[] {4}, new int[] {R.layout.sfdc_search_text_box});
        sIncludes.setIncludes(1, new String[] {"sfdc_loading_record"}, new int[] {5}, new int[] {R.layout.sfdc_loading_record});
        sViewsWithIds = null;
    }

    /**
     * Starts with every bit set. The constructor's invalidateAll then narrows it to 0x80, the bit
     * that every block in executeBindings tests, so the first pass binds everything.
     */
    private long mDirtyFlags = -1L;

    public AcSfdcMentionChooseRecordBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private AcSfdcMentionChooseRecordBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // The 5 is the number of observer slots that onFieldChange handles (0 to 4). The array
        // holds views by index: 0 root, 1 list frame, 2 recycler, 3 message text, and 4 and 5 the
        // included search and loading bindings.
        super(bindingComponent, root, 5
            , (FrameLayout) bindings[1]
            , (SfdcLoadingRecordBinding) bindings[5]
            , (SfdcSearchTextBoxBinding) bindings[4]
            , (RecyclerView) bindings[2]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.sfdcRecordList.setTag(null);
        // Marks both included bindings as contained in this one.
        setContainedBinding(this.sfdcRecordLoading);
        setContainedBinding(this.sfdcRecordSearch);
        this.sfdcRecordSuggestions.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are overwritten rather than ORed, because 0x80 alone already makes
                // every block in executeBindings run, so other pending bits add nothing.
                mDirtyFlags = 0x80L;
        }
        // Included bindings keep their own flags, so each is invalidated separately.
        sfdcRecordSearch.invalidateAll();
        sfdcRecordLoading.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Work is pending if this binding or either included binding still has dirty state.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (sfdcRecordSearch.hasPendingBindings()) {
            return true;
        }
        if (sfdcRecordLoading.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Routes a variable id to its typed setter; an id this layout does not declare leaves the
        // state untouched and returns false.
        if (35 == variableId) {
            setRecordSearchString((MutableLiveData<String>) variable);
        }
        else if (43 == variableId) {
            setSfdcRecordDiff((DiffUtil.ItemCallback<SalesforceRecordInfo>) variable);
        }
        else if (12 == variableId) {
            setFieldItemBinding((ItemBinding<SalesforceRecordInfo>) variable);
        }
        else if (19 == variableId) {
            setIsLoading((LiveData<Boolean>) variable);
        }
        else if (44 == variableId) {
            setSfdcRecords((LiveData<List<SalesforceRecordInfo>>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRecordSearchString(@Nullable MutableLiveData<String> RecordSearchString) {
        // Moves observer slot 0 to the new LiveData before storing it, so changes to the old one
        // no longer trigger a rebind. A later value change arrives at onFieldChange case 0 and
        // sets the same 0x1 bit as this setter.
        updateLiveDataRegistration(0, RecordSearchString);
        this.mRecordSearchString = RecordSearchString;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // requestRebind schedules executeBindings rather than running it immediately, so several
        // setter calls in a row share one pass.
        notifyPropertyChanged(35);
        super.requestRebind();
    }
    @Override
    public void setSfdcRecordDiff(@Nullable DiffUtil.ItemCallback<SalesforceRecordInfo> SfdcRecordDiff) {
        // This is a plain value with no observer, so only a new call to this setter marks bit 0x20
        // and refreshes the adapter.
        this.mSfdcRecordDiff = SfdcRecordDiff;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }
    @Override
    public void setFieldItemBinding(@Nullable ItemBinding<SalesforceRecordInfo> FieldItemBinding) {
        this.mFieldItemBinding = FieldItemBinding;
        synchronized(this) {
            // Bit 0x40 is tested only inside the 0xf0 mask, so a new item binding rebuilds the
            // adapter and nothing else.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    @Override
    public void setIsLoading(@Nullable LiveData<Boolean> IsLoading) {
        // Slot 3 and bit 0x8 feed both the loading indicator (mask 0x88) and the empty-message
        // visibility (mask 0x98).
        updateLiveDataRegistration(3, IsLoading);
        this.mIsLoading = IsLoading;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    @Override
    public void setSfdcRecords(@Nullable LiveData<List<SalesforceRecordInfo>> SfdcRecords) {
        // Slot 4 and bit 0x10 feed the adapter (mask 0xf0) and the empty-message visibility (mask
        // 0x98).
        updateLiveDataRegistration(4, SfdcRecords);
        this.mSfdcRecords = SfdcRecords;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // LiveData variables are observed through the lifecycle owner, so the same owner is handed
        // to both included bindings.
        super.setLifecycleOwner(lifecycleOwner);
        sfdcRecordSearch.setLifecycleOwner(lifecycleOwner);
        sfdcRecordLoading.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps observer slots to dirty bits: slot 0 (search string) to 0x1, slots 1 and 2 (the
        // included bindings) to 0x2 and 0x4, slot 3 (loading) to 0x8, and slot 4 (records) to
        // 0x10. Any other slot returns false and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeRecordSearchString((MutableLiveData<String>) object, fieldId);
            case 1 :
                return onChangeSfdcRecordSearch((SfdcSearchTextBoxBinding) object, fieldId);
            case 2 :
                return onChangeSfdcRecordLoading((SfdcLoadingRecordBinding) object, fieldId);
            case 3 :
                return onChangeIsLoading((LiveData<Boolean>) object, fieldId);
            case 4 :
                return onChangeSfdcRecords((LiveData<List<SalesforceRecordInfo>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRecordSearchString(MutableLiveData<String> RecordSearchString, int fieldId) {
        // Only fieldId 0 marks the variable dirty; any other id returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSfdcRecordSearch(SfdcSearchTextBoxBinding SfdcRecordSearch, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSfdcRecordLoading(SfdcLoadingRecordBinding SfdcRecordLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIsLoading(LiveData<Boolean> IsLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSfdcRecords(LiveData<List<SalesforceRecordInfo>> SfdcRecords, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and cleared under the lock, so a change that lands while views are being
        // updated sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are copied to locals so that a setter running during this pass cannot swap values
        // halfway through.
        MutableLiveData<String> recordSearchString = mRecordSearchString;
        DiffUtil.ItemCallback<SalesforceRecordInfo> sfdcRecordDiff = mSfdcRecordDiff;
        ItemBinding<SalesforceRecordInfo> fieldItemBinding = mFieldItemBinding;
        LiveData<Boolean> isLoading = mIsLoading;
        LiveData<List<SalesforceRecordInfo>> sfdcRecords = mSfdcRecords;
        String recordSearchStringGetValue = null;
        int recordSearchStringLength = 0;
        boolean recordSearchStringNotEmpty = false;
        boolean keepTyping = false;
        String noRecordSuggestionsText = null;
        List<SalesforceRecordInfo> sfdcRecordsGetValue = null;
        boolean notLoading = false;
        boolean sfdcRecordsEmpty = false;
        boolean showNoRecordSuggestions = false;

        // Mask 0x81 means the search string changed or everything was invalidated. A null LiveData
        // or a null value counts as length 0. Branch bit 0x800 or 0x400 records whether the text
        // is non-empty.
        if ((dirtyFlags & 0x81L) != 0) {
            if (recordSearchString != null) {
                // read recordSearchString.getValue()
                recordSearchStringGetValue = recordSearchString.getValue();
            }
            if (recordSearchStringGetValue != null) {
                // read recordSearchString.getValue().length()
                recordSearchStringLength = recordSearchStringGetValue.length();
            }
            // read recordSearchString.getValue().length() > 0
            recordSearchStringNotEmpty = recordSearchStringLength > 0;
            if (recordSearchStringNotEmpty) {
                dirtyFlags |= 0x800L;
            }
            else {
                dirtyFlags |= 0x400L;
            }
        }
        // Mask 0xf0 covers the records, the diff callback, the item binding and full invalidation;
        // any of these needs the current list to rebuild the adapter.
        if ((dirtyFlags & 0xf0L) != 0) {
            if (sfdcRecords != null) {
                // read sfdcRecords.getValue()
                sfdcRecordsGetValue = sfdcRecords.getValue();
            }
        }
        if ((dirtyFlags & 0x98L) != 0) {
            // read !safeUnbox(isLoading.getValue())
            notLoading = !ViewDataBinding.safeUnbox(isLoading != null ? isLoading.getValue() : null);
            if (notLoading) {
                dirtyFlags |= 0x2000L;
            }
            else {
                dirtyFlags |= 0x1000L;
            }
        }
        // The list is checked for emptiness only when not loading; a null list leaves
        // sfdcRecordsEmpty false, which keeps the message hidden.
        if ((dirtyFlags & 0x2000L) != 0) {
            if (sfdcRecords != null) {
                // read sfdcRecords.getValue()
                sfdcRecordsGetValue = sfdcRecords.getValue();
            }
            if (sfdcRecordsGetValue != null) {
                // read sfdcRecords.getValue().isEmpty()
                sfdcRecordsEmpty = sfdcRecordsGetValue.isEmpty();
            }
        }
        // Bit 0x800 is set only for non-empty text, so the under-three check runs only in that
        // case.
        if ((dirtyFlags & 0x800L) != 0) {
            // read recordSearchString.getValue().length() < 3
            keepTyping = recordSearchStringLength < 3;
        }
        // Example: length 2 gives notEmpty true and keepTyping true, which selects the keep-typing
        // string. Length 0 skips the 0x800 block, so keepTyping stays false. Length 3 fails the
        // under-three test. Both of those cases pick the plain no-suggestions string.
        if ((dirtyFlags & 0x81L) != 0) {
            // read recordSearchString.getValue().length() > 0 && recordSearchString.getValue().length() < 3
            keepTyping = recordSearchStringNotEmpty && keepTyping;
            if (keepTyping) {
                dirtyFlags |= 0x200L;
            }
            else {
                dirtyFlags |= 0x100L;
            }
            // read @string/search_sfdc_no_record_suggestions_keep_typing or @string/search_sfdc_no_record_suggestions
            noRecordSuggestionsText = mboundView3.getResources().getString(keepTyping ? R.string.search_sfdc_no_record_suggestions_keep_typing : R.string.search_sfdc_no_record_suggestions);
        }
        // Example: a loading value of true hides the message; false with an empty list shows it;
        // false with a null list hides it.
        if ((dirtyFlags & 0x98L) != 0) {
            // read !safeUnbox(isLoading.getValue()) && sfdcRecords.getValue().isEmpty()
            showNoRecordSuggestions = notLoading && sfdcRecordsEmpty;
        }
        if ((dirtyFlags & 0x81L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, noRecordSuggestionsText);
            // The same MutableLiveData instance is handed to the included search box binding, so
            // both share one search string.
            this.sfdcRecordSearch.setSearchString(recordSearchString);
        }
        if ((dirtyFlags & 0x98L) != 0) {
            BindingKt.bindVisibleWhenToVisibility(this.mboundView3, showNoRecordSuggestions);
        }
        // Mask 0x88 means the loading state changed or everything was invalidated; the LiveData
        // itself, not its value, is passed on to the progress binding.
        if ((dirtyFlags & 0x88L) != 0) {
                this.sfdcRecordLoading.setIsProgressBarLoading(isLoading);
        }
        // The hint is a fixed resource, so it is set only on full invalidation (0x80).
        if ((dirtyFlags & 0x80L) != 0) {
                // read @string/search_sfdc_record_hint
                sfdcRecordSearch.setHintText(getRoot().getResources().getString(R.string.search_sfdc_record_hint));
        }
        if ((dirtyFlags & 0xf0L) != 0) {
            // The recycler adapter gets the item binding, the current list and an async differ
            // config built from the diff callback; the three nulls leave the other adapter options
            // unset.
            BindingRecyclerViewAdapters.setAdapter(this.sfdcRecordSuggestions, fieldItemBinding, sfdcRecordsGetValue, null, null, null, BindingRecyclerViewAdapters.toAsyncDifferConfig(sfdcRecordDiff));
        }
        // The included bindings run after this pass has pushed the search string and loading state
        // into them.
        executeBindingsOn(sfdcRecordSearch);
        executeBindingsOn(sfdcRecordLoading);
    }
}
