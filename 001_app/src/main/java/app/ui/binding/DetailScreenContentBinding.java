/*
 * Binds the detail screen layout to four LiveData inputs, an item-binding model and a save
 * handler, and turns their changes into view updates. Each setter or LiveData emission ORs a bit
 * into mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits and
 * updates only the views whose mask matches. The title sets the title text and visibility, visible
 * shows or hides the action icon, and enabled drives the right button and progress bar. Items plus
 * model rebuild the list adapter. Clicks on the image and action icon reach the handler through
 * numbered callbacks.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.config.IdResources;
import app.editor2.RecordEditorViewModel;
import app.editor2.RecordFragment;
import app.ui2.ViewBindingsKt;
import com.syrovio.quip.BR;
import com.syrovio.quip.generated.callback.OnClickListener;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.OnItemBind;

public class DetailScreenContentBinding extends DetailScreenBinding implements OnClickListener.Listener {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array: leftButton to 7, barrier to 8, subtitleView to
     * 9. These views are found by id rather than by binding tag.
     */
    private static final SparseIntArray sViewsWithIds;
    private final View.OnClickListener mCallback6;
    private final View.OnClickListener mCallback7;
    // bits: 1 = visible, 2 = title, 4 = enabled, 8 = items, 16 = handler, 32 = model, 64 = full rebind
    private long mDirtyFlags = -1L;
    private final ConstraintLayout mboundView0;

    static {
        SparseIntArray viewsWithIds = new SparseIntArray();
        sViewsWithIds = viewsWithIds;
        viewsWithIds.put(IdResources.leftButton, 7);
        sViewsWithIds.put(IdResources.barrier, 8);
        sViewsWithIds.put(IdResources.subtitleView, 9);
    }

    public DetailScreenContentBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a 10-slot array (indices 0 to 9) with the root, the tagged views and
        // the id-mapped views listed in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private DetailScreenContentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 4 reserves LiveData slots 0 to 3, used as 0 visible, 1 title, 2 enabled
        // and 3 items. The array slots feed the constructor in its own parameter order; for
        // example, titleView is slot 3 and imageView is slot 1.
        super(bindingComponent, root, 4, (TextView)bindings[3], (Barrier)bindings[8], (ImageView)bindings[1], (RecyclerView)bindings[4], (TextView)bindings[9], (ImageView)bindings[2], (View)bindings[7], (View)bindings[5], (ProgressBar)bindings[6]);
        // Clears the tag that each tagged view was located by. leftButton, barrier and
        // subtitleView are skipped because they were found by id.
        this.titleView.setTag((Object)null);
        this.mboundView0 = (ConstraintLayout)bindings[0];
        this.mboundView0.setTag((Object)null);
        this.imageView.setTag((Object)null);
        this.recyclerView.setTag((Object)null);
        this.actionIcon.setTag((Object)null);
        this.rightButton.setTag((Object)null);
        this.progressBar.setTag((Object)null);
        // Associates the root view with this binding so the binding can be looked up from the view
        // later.
        this.setRootTag(root);
        // The source ids 2 and 1 given here are what _internalCallbackOnClick switches on. The
        // listeners are attached to actionIcon and imageView only on a full rebind.
        this.mCallback7 = new OnClickListener(this, 2);
        this.mCallback6 = new OnClickListener(this, 1);
        // Replaces the initial -1 with the single full-rebind bit 64 and schedules the first
        // executeBindings.
        this.invalidateAll();
    }

    private boolean onChangeEnabled(LiveData enabled, int fieldId) {
        // Only _all, a new LiveData value, marks the slot dirty.
        if (fieldId == BR._all) {
            synchronized (this) {
                // Bit 4 is picked up by mask 68 in executeBindings.
                this.mDirtyFlags |= 4L;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Reached from onFieldChange slot 3 when the items LiveData emits. Bit 8 falls under mask 104,
     * which rebuilds the adapter.
     */
    private boolean onChangeItems(LiveData items, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 8L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeTitle(LiveData title, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                // Bit 2 is picked up by mask 66, which refreshes the title text and visibility.
                this.mDirtyFlags |= 2L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeVisible(LiveData visible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                // Bit 1 is picked up by mask 65, which refreshes the action icon visibility.
                this.mDirtyFlags |= 1L;
            }

            return true;
        } else {
            return false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed;
        // localFieldId is the slot number given to updateLiveDataRegistration. Returning true
        // tells the base class to schedule a rebind, and unknown slots return false so nothing
        // happens.
        switch (localFieldId) {
            case 0:
                changed = this.onChangeVisible((LiveData) object, fieldId);
                break;
            case 1:
                changed = this.onChangeTitle((LiveData) object, fieldId);
                break;
            case 2:
                changed = this.onChangeEnabled((LiveData) object, fieldId);
                break;
            case 3:
                changed = this.onChangeItems((LiveData) object, fieldId);
                break;
            default:
                changed = false;
        }

        return changed;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Unknown ids return false.
        if (BR.interactions == variableId) {
            // Pairs each BR id with a setter: interactions with handler, hasEdits with visible,
            // globalErrorMessage with title, working with enabled, fieldInfoItemBinding with model
            // and fieldInfos with items. A value of the wrong type throws ClassCastException.
            this.setHandler((RecordFragment.SaveActions) variable);
        } else if (BR.hasEdits == variableId) {
            this.setVisible((LiveData) variable);
        } else if (BR.globalErrorMessage == variableId) {
            this.setTitle((LiveData) variable);
        } else if (BR.working == variableId) {
            this.setEnabled((LiveData) variable);
        } else if (BR.fieldInfoItemBinding == variableId) {
            this.setModel((OnItemBind) variable);
        } else {
            if (BR.fieldInfos != variableId) {
                return false;
            }

            this.setItems((LiveData) variable);
        }

        return true;
    }

    @Override
    public void setModel(OnItemBind model) {
        // The model is not observed, so a change reaches the views only through bit 32, which
        // falls under mask 104.
        this.model = model;
        synchronized (this) {
            this.mDirtyFlags |= 32L;
        }

        this.notifyPropertyChanged(BR.fieldInfoItemBinding);
        super.requestRebind();
    }

    @Override
    public void setItems(LiveData items) {
        // Moves observation in slot 3 from the previous LiveData to this one, so later emissions
        // reach onChangeItems. A null argument leaves the slot unobserved.
        this.updateLiveDataRegistration(3, items);
        this.items = items;
        synchronized (this) {
            this.mDirtyFlags |= 8L;
        }

        // Notifies property listeners of this binding under the BR id that setVariable uses for
        // this input.
        this.notifyPropertyChanged(BR.fieldInfos);
        super.requestRebind();
    }

    @Override
    public void setTitle(LiveData title) {
        this.updateLiveDataRegistration(1, title);
        this.title = title;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(BR.globalErrorMessage);
        super.requestRebind();
    }

    @Override
    public void setVisible(LiveData visible) {
        this.updateLiveDataRegistration(0, visible);
        this.visible = visible;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(BR.hasEdits);
        super.requestRebind();
    }

    @Override
    public void setHandler(RecordFragment.SaveActions handler) {
        // Bit 16 is not read by executeBindings. The click callback reads this field when a click
        // happens, so a new handler takes effect without rebinding any view.
        this.handler = handler;
        synchronized (this) {
            this.mDirtyFlags |= 16L;
        }

        this.notifyPropertyChanged(BR.interactions);
        super.requestRebind();
    }

    @Override
    public void setEnabled(LiveData enabled) {
        this.updateLiveDataRegistration(2, enabled);
        this.enabled = enabled;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }

        this.notifyPropertyChanged(BR.working);
        super.requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        // Source 1 is imageView's callback and calls onSaveRequested, and source 2 is actionIcon's
        // and calls showSaveDialog. Any other id, or a null handler, does nothing.
        if (sourceId != 1) {
            if (sourceId == 2) {
                RecordFragment.SaveActions save = super.handler;
                boolean hasHandler;
                if (save != null) {
                    hasHandler = true;
                } else {
                    hasHandler = false;
                }

                if (hasHandler) {
                    save.showSaveDialog();
                }
            }
        } else {
            RecordFragment.SaveActions save = super.handler;
            boolean hasHandler;
            if (save != null) {
                hasHandler = true;
            } else {
                hasHandler = false;
            }

            if (hasHandler) {
                save.onSaveRequested();
            }
        }

    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Takes and clears the bits under the lock, so a setter running during this pass sets
        // fresh bits for the next pass instead of having them wiped.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        // Each input is read once into a local, so the whole pass uses one consistent set of
        // references.
        LiveData visibleData = super.visible;
        LiveData titleData = super.title;
        LiveData enabledData = super.enabled;
        OnItemBind model = super.model;
        LiveData itemsData = super.items;
        boolean hasTitle = false;
        Boolean visibleValue = null;
        String titleValue = null;
        Boolean enabledValue = null;
        List itemsValue = null;
        long titleFlags;
        // Mask 65 is 64 plus 1, meaning a full rebind or a visible change. A null LiveData leaves
        // visibleValue null.
        if ((dirtyFlags & 65L) != 0L && visibleData != null) {
            visibleValue = (Boolean) visibleData.getValue();
        }

        // Mask 66 is 64 plus 2. For example, after setTitle alone the dirty value is 2, and 2 & 66
        // = 2, so the title is read. After setVisible alone the value is 1 and the title is
        // skipped.
        titleFlags = dirtyFlags & 66L;
        if (titleFlags != 0L) {
            if (titleData != null) {
                titleValue = (String) titleData.getValue();
            }

            // A null title, from a null LiveData or a null value, leaves hasTitle false, so the
            // title view gets null text and is passed false for visibility.
            if (titleValue != null) {
                hasTitle = true;
            }
        }

        if ((dirtyFlags & 68L) != 0L && enabledData != null) {
            enabledValue = (Boolean) enabledData.getValue();
        }

        // Mask 104 is 64 + 32 + 8, meaning a full rebind, a model change or an items change. For
        // example, setModel alone gives 32, and 32 & 104 = 32, so the current items are reread.
        if ((dirtyFlags & 104L) != 0L && itemsData != null) {
            itemsValue = (List) itemsData.getValue();
        }

        if (titleFlags != 0L) {
            TextViewBindingAdapter.setText(this.titleView, titleValue);
            ViewBindingsKt.setVisibleOrInvisible(this.titleView, hasTitle);
        }

        // The listeners are final fields that never change, so they are attached only on the full
        // rebind.
        if ((dirtyFlags & 64L) != 0L) {
            this.imageView.setOnClickListener(this.mCallback6);
            this.actionIcon.setOnClickListener(this.mCallback7);
        }

        if ((dirtyFlags & 104L) != 0L) {
            // The adapter is rebuilt from the OnItemBind wrapped by ItemBinding.of and the current
            // list. It uses a differ config built from FieldInfoDiffCallback.INSTANCE.
            BindingRecyclerViewAdapters.setAdapter(this.recyclerView, ItemBinding.of(model), itemsValue, null, null, null, BindingRecyclerViewAdapters.toAsyncDifferConfig(RecordEditorViewModel.FieldInfoDiffCallback.INSTANCE));
        }

        if ((dirtyFlags & 65L) != 0L) {
            ViewBindingsKt.setVisibleOrGone(this.actionIcon, visibleValue);
        }

        if ((dirtyFlags & 68L) != 0L) {
            // The right button and the progress bar receive the same enabledValue.
            ViewBindingsKt.setVisibleOrInvisible(this.rightButton, enabledValue);
            ViewBindingsKt.setVisibleOrInvisible(this.progressBar, enabledValue);
        }

    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true while any bit is set, including the initial 64 before the first pass.
        synchronized (this) {
            boolean pending;
            if (this.mDirtyFlags != 0L) {
                pending = true;
            } else {
                pending = false;
            }

            return pending;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the flags rather than ORing them. Bit 64 alone is enough because every
            // mask tested in executeBindings includes 64.
            this.mDirtyFlags = 64L;
        }

        this.requestRebind();
    }
}
