/*
 * Base binding for a layout that has no variables and no views referenced beyond its root. It only
 * forwards the constructor arguments to ViewDataBinding.
 */
package com.syrovio.quip.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class MentionUnknownBinding extends ViewDataBinding {
  protected MentionUnknownBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
