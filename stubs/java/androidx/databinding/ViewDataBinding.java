/*
 * Stand-in for androidx.databinding.ViewDataBinding (data-binding runtime, not served by any
 * registry): the base of the generated *BindingImpl classes. It finds the bound views of an
 * inflated layout by their processed tags, keeps the dirty state's rebinds on the main thread,
 * and re-runs the bindings when an observed LiveData or Observable field changes.
 */
package androidx.databinding;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public abstract class ViewDataBinding extends BaseObservable {
  private static final Handler MAIN = new Handler(Looper.getMainLooper());

  private final View mRoot;
  private final FieldListener[] mLocalFieldObservers;
  private ViewDataBinding mContainingBinding;
  private LifecycleOwner mLifecycleOwner;
  private LifecycleEventObserver mOnStartListener;
  private List<OnRebindCallback> mRebindCallbacks;
  private boolean mPendingRebind;
  private boolean mIsExecutingPendingBindings;
  private boolean mInLiveDataRegisterObserver;

  private final Runnable mRebindRunnable = new Runnable() {
    @Override
    public void run() {
      synchronized (ViewDataBinding.this) {
        mPendingRebind = false;
      }
      if (!mRoot.isAttachedToWindow()) {
        // Bound again once the root is attached.
        mRoot.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
          @Override
          public void onViewAttachedToWindow(View v) {
            v.removeOnAttachStateChangeListener(this);
            executePendingBindings();
          }

          @Override
          public void onViewDetachedFromWindow(View v) {
          }
        });
        return;
      }
      executePendingBindings();
    }
  };

  /**
   * The bindingComponent argument is ignored here. The library keeps it on the binding and throws
   * IllegalArgumentException when a non-null value is not a DataBindingComponent.
   */
  protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
    mRoot = root;
    mLocalFieldObservers = new FieldListener[localFieldCount];
  }

  public abstract void invalidateAll();

  public abstract boolean hasPendingBindings();

  public abstract boolean setVariable(int variableId, Object value);

  protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

  protected abstract void executeBindings();

  public View getRoot() {
    return mRoot;
  }

  public LifecycleOwner getLifecycleOwner() {
    return mLifecycleOwner;
  }

  /** Rebinds run only while the owner is started; LiveData fields are observed with it. */
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    if (mLifecycleOwner == lifecycleOwner) {
      return;
    }
    if (mLifecycleOwner != null) {
      mLifecycleOwner.getLifecycle().removeObserver(mOnStartListener);
    }
    mLifecycleOwner = lifecycleOwner;
    if (lifecycleOwner != null) {
      if (mOnStartListener == null) {
        mOnStartListener = new OnStartListener(this);
      }
      lifecycleOwner.getLifecycle().addObserver(mOnStartListener);
    }
    for (FieldListener listener : mLocalFieldObservers) {
      if (listener != null) {
        listener.setLifecycleOwner(lifecycleOwner);
      }
    }
  }

  public void addOnRebindCallback(OnRebindCallback listener) {
    if (mRebindCallbacks == null) {
      mRebindCallbacks = new ArrayList<>();
    }
    mRebindCallbacks.add(listener);
  }

  public void executePendingBindings() {
    if (mContainingBinding == null) {
      executeBindingsInternal();
    } else {
      mContainingBinding.executePendingBindings();
    }
  }

  @SuppressWarnings("unchecked")
  private void executeBindingsInternal() {
    if (mIsExecutingPendingBindings) {
      requestRebind();
      return;
    }
    if (!hasPendingBindings()) {
      return;
    }
    mIsExecutingPendingBindings = true;
    boolean halted = false;
    if (mRebindCallbacks != null) {
      for (OnRebindCallback callback : new ArrayList<>(mRebindCallbacks)) {
        halted |= !callback.onPreBind(this);
      }
      if (halted) {
        for (OnRebindCallback callback : new ArrayList<>(mRebindCallbacks)) {
          callback.onCanceled(this);
        }
      }
    }
    if (!halted) {
      executeBindings();
      if (mRebindCallbacks != null) {
        for (OnRebindCallback callback : new ArrayList<>(mRebindCallbacks)) {
          callback.onBound(this);
        }
      }
    }
    mIsExecutingPendingBindings = false;
  }

  protected static void executeBindingsOn(ViewDataBinding other) {
    other.executeBindingsInternal();
  }

  /** Schedules executePendingBindings on the main thread (at most once until it runs). */
  protected void requestRebind() {
    if (mContainingBinding != null) {
      mContainingBinding.requestRebind();
      return;
    }
    LifecycleOwner owner = mLifecycleOwner;
    if (owner != null
        && !owner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
      return; // OnStartListener binds when the owner starts
    }
    synchronized (this) {
      if (mPendingRebind) {
        return;
      }
      mPendingRebind = true;
    }
    // On API 16 and up the library schedules the rebind as a Choreographer frame callback. This
    // stub always posts the Runnable to a Handler on the main looper, so the bindings run on a
    // later turn of the message loop rather than with the next frame.
    MAIN.post(mRebindRunnable);
  }

  protected void setContainedBinding(ViewDataBinding included) {
    if (included != null) {
      included.mContainingBinding = this;
    }
  }

  protected void setRootTag(View view) {
    // The library stores the binding under its own tag key (R.id.dataBinding), and getBinding
    // reads that key. This stub uses the view's plain tag for both, so setting the root tag
    // replaces any tag it held, and a view whose plain tag is set elsewhere is not seen as bound.
    view.setTag(this);
  }

  static ViewDataBinding getBinding(View view) {
    Object tag = view == null ? null : view.getTag();
    return tag instanceof ViewDataBinding ? (ViewDataBinding) tag : null;
  }

  private void handleFieldChange(int localFieldId, Object object, int fieldId) {
    if (mInLiveDataRegisterObserver) {
      // LiveData hands its current value on registration: not a change.
      return;
    }
    if (onFieldChange(localFieldId, object, fieldId)) {
      requestRebind();
    }
  }

  protected boolean updateRegistration(int localFieldId, Observable observable) {
    return updateRegistration(localFieldId, observable, false);
  }

  protected boolean updateLiveDataRegistration(int localFieldId, LiveData<?> observable) {
    mInLiveDataRegisterObserver = true;
    try {
      return updateRegistration(localFieldId, observable, true);
    } finally {
      mInLiveDataRegisterObserver = false;
    }
  }

  private boolean updateRegistration(int localFieldId, Object observable, boolean liveData) {
    FieldListener listener = mLocalFieldObservers[localFieldId];
    if (observable == null) {
      if (listener != null) {
        listener.unregister();
        mLocalFieldObservers[localFieldId] = null;
      }
      return false;
    }
    if (listener != null) {
      if (listener.target == observable) {
        return false;
      }
      listener.unregister();
    }
    listener = liveData
        ? new LiveDataListener(this, localFieldId, (LiveData<?>) observable)
        : new PropertyListener(this, localFieldId, (Observable) observable);
    mLocalFieldObservers[localFieldId] = listener;
    listener.setLifecycleOwner(mLifecycleOwner);
    listener.register();
    return true;
  }

  public static boolean safeUnbox(Boolean boxed) {
    return boxed == null ? false : boxed;
  }

  protected static int getColorFromResource(View view, int resourceId) {
    // Context.getColor exists only from API 23, and the library falls back to Resources.getColor
    // below that. This stub always calls the newer method.
    return view.getContext().getColor(resourceId);
  }

  @SuppressWarnings("unchecked")
  protected static <T extends ViewDataBinding> T inflateInternal(LayoutInflater inflater,
      int layoutId, ViewGroup parent, boolean attachToParent, Object bindingComponent) {
    return (T) DataBindingUtil.inflate(inflater, layoutId, parent, attachToParent,
        (DataBindingComponent) bindingComponent);
  }

  /**
   * The views of an inflated layout by slot: the root and children tagged "layout/NAME_0" or
   * "binding_N", views whose id is in viewsWithIds, and included layouts (bound to their own
   * binding) found by their root tag.
   */
  protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root,
      int numBindings, IncludedLayouts includes, SparseIntArray viewsWithIds) {
    Object[] bindings = new Object[numBindings];
    mapBindings(bindingComponent, root, bindings, includes, viewsWithIds, true);
    return bindings;
  }

  private static void mapBindings(DataBindingComponent bindingComponent, View view,
      Object[] bindings, IncludedLayouts includes, SparseIntArray viewsWithIds, boolean isRoot) {
    if (getBinding(view) != null) {
      return;
    }
    Object objTag = view.getTag();
    String tag = objTag instanceof String ? (String) objTag : null;
    int index = -1;
    if (tag != null && tag.startsWith("layout/")) {
      if (isRoot) {
        // The library parses this suffix only when it is all digits and otherwise leaves the view
        // unmapped. Here a non-numeric suffix throws NumberFormatException.
        index = Integer.parseInt(tag.substring(tag.lastIndexOf('_') + 1));
      } else if (includes != null) {
        String name = tag.substring("layout/".length(), tag.lastIndexOf('_'));
        // The library looks an included layout up only in the include list of the tagged view that
        // directly contains it. This stub scans the lists of every slot and binds the first name
        // match.
        for (int i = 0; i < includes.layouts.length; i++) {
          String[] names = includes.layouts[i];
          for (int j = 0; names != null && j < names.length; j++) {
            if (names[j].equals(name)) {
              int slot = includes.indexes[i][j];
              if (bindings[slot] == null) {
                bindings[slot] =
                    DataBindingUtil.bind(bindingComponent, view, includes.layoutIds[i][j]);
              }
              return;
            }
          }
        }
      }
    } else if (tag != null && tag.startsWith("binding_")) {
      index = Integer.parseInt(tag.substring("binding_".length()));
    } else if (viewsWithIds != null && view.getId() != View.NO_ID) {
      index = viewsWithIds.get(view.getId(), -1);
    }
    if (index >= 0 && bindings[index] == null) {
      bindings[index] = view;
    }
    if (view instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) {
        mapBindings(bindingComponent, group.getChildAt(i), bindings, includes, viewsWithIds,
            false);
      }
    }
  }

  /** The layouts included in a binding layout: per parent slot, names, slots and layout ids. */
  protected static class IncludedLayouts {
    public final String[][] layouts;
    public final int[][] indexes;
    public final int[][] layoutIds;

    public IncludedLayouts(int bindingCount) {
      layouts = new String[bindingCount][];
      indexes = new int[bindingCount][];
      layoutIds = new int[bindingCount][];
    }

    public void setIncludes(int index, String[] layouts, int[] indexes, int[] layoutIds) {
      this.layouts[index] = layouts;
      this.indexes[index] = indexes;
      this.layoutIds[index] = layoutIds;
    }
  }

  /** Runs the pending bindings when the lifecycle owner starts. */
  private static class OnStartListener implements LifecycleEventObserver {
    private final WeakReference<ViewDataBinding> mBinding;

    OnStartListener(ViewDataBinding binding) {
      mBinding = new WeakReference<>(binding);
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
      ViewDataBinding binding = mBinding.get();
      if (event == Lifecycle.Event.ON_START && binding != null) {
        binding.executePendingBindings();
      }
    }
  }

  /** Observes one local field for its binding, holding the binding weakly. */
  private abstract static class FieldListener {
    final WeakReference<ViewDataBinding> binder;
    final int localFieldId;
    final Object target;

    FieldListener(ViewDataBinding binder, int localFieldId, Object target) {
      this.binder = new WeakReference<>(binder);
      this.localFieldId = localFieldId;
      this.target = target;
    }

    abstract void register();

    abstract void unregister();

    void setLifecycleOwner(LifecycleOwner owner) {
    }

    void changed(int fieldId) {
      ViewDataBinding binding = binder.get();
      if (binding == null) {
        unregister();
      } else {
        binding.handleFieldChange(localFieldId, target, fieldId);
      }
    }
  }

  private static class PropertyListener extends FieldListener {
    private final Observable.OnPropertyChangedCallback callback =
        new Observable.OnPropertyChangedCallback() {
          @Override
          public void onPropertyChanged(Observable sender, int propertyId) {
            changed(propertyId);
          }
        };

    PropertyListener(ViewDataBinding binder, int localFieldId, Observable target) {
      super(binder, localFieldId, target);
    }

    @Override
    void register() {
      ((Observable) target).addOnPropertyChangedCallback(callback);
    }

    @Override
    void unregister() {
      ((Observable) target).removeOnPropertyChangedCallback(callback);
    }
  }

  private static class LiveDataListener extends FieldListener implements Observer<Object> {
    private LifecycleOwner owner;
    private boolean registered;

    LiveDataListener(ViewDataBinding binder, int localFieldId, LiveData<?> target) {
      super(binder, localFieldId, target);
    }

    @SuppressWarnings("unchecked")
    private LiveData<Object> liveData() {
      return (LiveData<Object>) target;
    }

    @Override
    void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
      if (registered) {
        liveData().removeObserver(this);
      }
      owner = lifecycleOwner;
      if (registered && lifecycleOwner != null) {
        liveData().observe(lifecycleOwner, this);
      }
    }

    @Override
    void register() {
      registered = true;
      if (owner != null) {
        liveData().observe(owner, this);
      }
    }

    @Override
    void unregister() {
      registered = false;
      liveData().removeObserver(this);
    }

    @Override
    public void onChanged(Object value) {
      changed(0);
    }
  }
}
