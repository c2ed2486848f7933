/*
 * Stand-in for androidx.databinding.OnRebindCallback (data-binding runtime, not served): told
 * before a binding rebinds (and may hold it back), when it was held back, and after it bound.
 */
package androidx.databinding;

public abstract class OnRebindCallback<T extends ViewDataBinding> {
  public boolean onPreBind(T binding) {
    return true;
  }

  public void onCanceled(T binding) {
  }

  public void onBound(T binding) {
  }
}
