/*
 * Binds an outline panel made of a RecyclerView of outline sections and a back button. Each of the
 * three setters stores its value, ORs a bit into mDirtyFlags and asks for a rebind.
 * executeBindings later reads and clears those bits and updates only the views they cover. Only
 * the sections LiveData is observed, so a new list value marks its bit again through
 * onFieldChange. The back click goes through one OnClickListener, which looks up the current
 * handler at click time.
 */
package com.syrovio.quip.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.syrovio.docs.editor.OutlineBackClickHandler;
import com.syrovio.docs.editor.OutlineSectionItemCallback;
import com.syrovio.proto.bridge;
import com.syrovio.quip.R;
import com.syrovio.quip.generated.callback.OnClickListener;

import java.util.List;

import me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.OnItemBind;

public class FragmentOutlineSectionsBindingImpl extends FragmentOutlineSectionsBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the two views that have ids but no binding expressions to fixed slots 3 and 4 of the
     * array that mapBindings fills.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.outline_sections_panel, 3);
        sViewsWithIds.put(R.id.outline_sections_header, 4);
    }
    // views
    private final ConstraintLayout mboundView0;
    // listeners
    private final View.OnClickListener mCallback4;

    public FragmentOutlineSectionsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Asks for a five-slot array: slot 0 is the root, 1 and 2 are the back image and the list,
        // and 3 and 4 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentOutlineSectionsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; only the sections LiveData takes one, at
        // slot 0.
        super(bindingComponent, root, 1
            , (ImageView) bindings[1]
            , (TextView) bindings[4]
            , (View) bindings[3]
            , (RecyclerView) bindings[2]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.outlineSectionsBack.setTag(null);
        this.outlineSectionsRecyclerView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new OnClickListener(this, 1);
        // Runs after mCallback4 exists, so the first binding pass can attach it; its source id 1
        // reaches _internalCallbackOnClick, which ignores the id.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value with only the static bit 0x8; this still
                // gives a full first pass because every mask in executeBindings includes 0x8.
                mDirtyFlags = 0x8L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Sends a variable id to the setter that reports the same id to notifyPropertyChanged. Any
        // other id returns false and changes nothing.
        if (31 == variableId) {
            setOutlineSectionItemBinding((OnItemBind<bridge.FromJs.OutlineSectionsDidChange.OutlineSection>) variable);
        }
        else if (32 == variableId) {
            setOutlineSections((MutableLiveData<List<bridge.FromJs.OutlineSectionsDidChange.OutlineSection>>) variable);
        }
        else if (28 == variableId) {
            setOnBack((OutlineBackClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOutlineSectionItemBinding(OnItemBind<bridge.FromJs.OutlineSectionsDidChange.OutlineSection> OutlineSectionItemBinding) {
        this.mOutlineSectionItemBinding = OutlineSectionItemBinding;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }
    @Override
    public void setOutlineSections(MutableLiveData<List<bridge.FromJs.OutlineSectionsDidChange.OutlineSection>> OutlineSections) {
        // Moves observation in slot 0 to the new LiveData, so later value changes arrive in
        // onFieldChange as localFieldId 0.
        updateLiveDataRegistration(0, OutlineSections);
        this.mOutlineSections = OutlineSections;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }
    @Override
    public void setOnBack(OutlineBackClickHandler OnBack) {
        this.mOnBack = OnBack;
        synchronized(this) {
            // No mask in executeBindings tests bit 0x4; the handler is read on each click, so a
            // new one takes effect at once.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeOutlineSections((MutableLiveData<List<bridge.FromJs.OutlineSectionsDidChange.OutlineSection>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeOutlineSections(MutableLiveData<List<bridge.FromJs.OutlineSectionsDidChange.OutlineSection>> OutlineSections, int fieldId) {
        // field id 0 means the whole object changed
        if (fieldId == 0) {
            // Returns true only for fieldId 0, a whole-value change, which tells the base class a
            // rebind is needed.
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock, so a setter that runs during this pass
            // leaves fresh bits for another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OnItemBind<bridge.FromJs.OutlineSectionsDidChange.OutlineSection> outlineSectionItemBinding = mOutlineSectionItemBinding;
        LiveData<List<bridge.FromJs.OutlineSectionsDidChange.OutlineSection>> outlineSections = mOutlineSections;
        List<bridge.FromJs.OutlineSectionsDidChange.OutlineSection> outlineSectionsGet = null;

        // 0xb covers sections 0x1, item binding 0x2 and static 0x8. Example: after
        // setOutlineSections alone, 0x1 & 0xb = 0x1, so the list is read again, while 0x1 & 0x8 =
        // 0 leaves the click listener alone.
        if ((dirtyFlags & 0xbL) != 0) {
            if (outlineSections != null) {
                outlineSectionsGet = outlineSections.getValue();
            }
        }
        if ((dirtyFlags & 0x8L) != 0) {
            this.outlineSectionsBack.setOnClickListener(mCallback4);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            // Rows are diffed on a background thread with OutlineSectionItemCallback, so a new
            // list updates only the changed rows.
            BindingRecyclerViewAdapters.setAdapter(this.outlineSectionsRecyclerView,
                    BindingCollectionAdapters.toItemBinding(outlineSectionItemBinding), outlineSectionsGet, null, null, null,
                    BindingRecyclerViewAdapters.toAsyncDifferConfig(OutlineSectionItemCallback.INSTANCE));
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        // onBack != null
        boolean onBackJavaLangObjectNull = false;
        OutlineBackClickHandler onBack = mOnBack;

        // A null handler turns the click into a no-op.
        onBackJavaLangObjectNull = (onBack) != (null);
        if (onBackJavaLangObjectNull) {
            onBack.onClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: outlineSections
        0x2L: outlineSectionItemBinding
        0x4L: onBack
        0x8L: static bindings
    */
}
