/*
 * Implements the autocomplete row: an icon, a label TextView and a clickable root. The setters
 * store a value, set one dirty bit, notify the property id and request a rebind. executeBindings
 * then updates only the views whose bits are set. Clicks on the root go through mCallback3 to
 * _internalCallbackOnClick, which passes the current item to the current listener. The item and
 * the listener are never drawn; they are read only when a click happens.
 */
package com.syrovio.quip.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class MentionCommandBindingImpl extends MentionCommandBinding implements com.syrovio.quip.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    // listeners
    private final android.view.View.OnClickListener mCallback3;

    public MentionCommandBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three bound views: the root at 0, the icon at 1 and the label at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private MentionCommandBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: none of the variables is observed for change events.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            );
        this.autocompleteIcon.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new com.syrovio.quip.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-invalidation bit. Each check in executeBindings includes it, so
                // the first pass sets up the icon, the click listener and the label.
                mDirtyFlags = 0x10L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 10, 1, 7 and 6 map to the label, icon, item and listener setters. Any other id
        // returns false.
        if (10 == variableId) {
            setMentionItemLabel((java.lang.String) variable);
        }
        else if (1 == variableId) {
            setAutocompleteIconId((java.lang.Integer) variable);
        }
        else if (7 == variableId) {
            setMentionItem((com.syrovio.docs.editor.mentions.MentionData) variable);
        }
        else if (6 == variableId) {
            setMentionClickListener((com.syrovio.docs.editor.mentions.EditorAutocompleteFragment.MentionClickedListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMentionItemLabel(@Nullable java.lang.String MentionItemLabel) {
        this.mMentionItemLabel = MentionItemLabel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    public void setAutocompleteIconId(@Nullable java.lang.Integer AutocompleteIconId) {
        this.mAutocompleteIconId = AutocompleteIconId;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public void setMentionItem(@Nullable com.syrovio.docs.editor.mentions.MentionData MentionItem) {
        this.mMentionItem = MentionItem;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    public void setMentionClickListener(@Nullable com.syrovio.docs.editor.mentions.EditorAutocompleteFragment.MentionClickedListener MentionClickListener) {
        this.mMentionClickListener = MentionClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field of this binding is observed.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String mentionItemLabel = mMentionItemLabel;
        java.lang.Integer autocompleteIconId = mAutocompleteIconId;
        int autocompleteIconIdInt = 0;

        // 0x12 combines the icon bit 0x2 with 0x10. A null icon id becomes resource 0, which
        // clears the image.
        if ((dirtyFlags & 0x12L) != 0) {

                if (autocompleteIconId != null) {
                    // read autocompleteIconId
                    autocompleteIconIdInt = autocompleteIconId;
                }

            this.autocompleteIcon.setImageResource(autocompleteIconIdInt);
        }
        // The click listener object never changes, so it is attached only on a full invalidation.
        if ((dirtyFlags & 0x10L) != 0) {
            this.mboundView0.setOnClickListener(mCallback3);
        }
        // For example, setMentionItemLabel alone sets 0x1. Only this text update runs, and the
        // icon and listener are left as they are.
        if ((dirtyFlags & 0x11L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, mentionItemLabel);
        }
    }
    /**
     * Both fields are read into locals once, so a setter running at the same moment cannot swap
     * one of them between the null check and the call.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // mentionItem
        com.syrovio.docs.editor.mentions.MentionData mentionItem = mMentionItem;
        // mentionClickListener
        com.syrovio.docs.editor.mentions.EditorAutocompleteFragment.MentionClickedListener mentionClickListener = mMentionClickListener;
        // mentionClickListener != null
        boolean mentionClickListenerJavaLangObjectNull = false;



        mentionClickListenerJavaLangObjectNull = (mentionClickListener) != (null);
        // Without a listener the click is ignored. A null item is passed on unchanged.
        if (mentionClickListenerJavaLangObjectNull) {



            mentionClickListener.onItemClick(mentionItem);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mentionItemLabel
        flag 1 (0x2L): autocompleteIconId
        flag 2 (0x4L): mentionItem
        flag 3 (0x8L): mentionClickListener
        flag 4 (0x10L): null
    flag mapping end*/
}
