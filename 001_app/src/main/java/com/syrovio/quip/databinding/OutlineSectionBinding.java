/*
 * Holds the outline row's public dot and title views and the four bindable variables that the
 * subclass reads when binding: the highlight flag, the click handler, the doc-title flag and the
 * outline section.
 */
package com.syrovio.quip.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.syrovio.docs.editor.OutlineSectionClickHandler;
import com.syrovio.proto.bridge;

public abstract class OutlineSectionBinding extends ViewDataBinding {
  @NonNull
  public final ImageView dot;

  @NonNull
  public final TextView sectionTitle;

  /**
   * The flag is a boxed Boolean, so it may be null; the subclass unboxes it with safeUnbox, which
   * turns null into false.
   */
  @Bindable
  protected Boolean mHighlighted;

  @Bindable
  protected OutlineSectionClickHandler mOutlineSectionClickHandler;

  @Bindable
  protected Boolean mDocTitle;

  @Bindable
  protected bridge.FromJs.OutlineSectionsDidChange.OutlineSection mOutlineSection;

  protected OutlineSectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bottomBorder, ImageView dot, TextView sectionTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dot = dot;
    this.sectionTitle = sectionTitle;
  }
}
