/*
 * Abstract base for a row that shows one autocomplete entry. It holds the icon view that
 * subclasses receive and the bindable values for the label, the icon resource id, the item and the
 * click listener. Subclasses set these fields and apply them to the views.
 */
package com.syrovio.quip.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.syrovio.docs.editor.mentions.EditorAutocompleteFragment;
import com.syrovio.docs.editor.mentions.MentionData;

public abstract class MentionCommandBinding extends ViewDataBinding {
  @NonNull
  public final ImageView autocompleteIcon;
  /**
   * Protected so that the implementing binding's setters can store values here that its
   * executeBindings and click handler read.
   */
  @Bindable
  protected String mMentionItemLabel;
  @Bindable
  protected EditorAutocompleteFragment.MentionClickedListener mMentionClickListener;
  @Bindable
  protected MentionData mMentionItem;
  @Bindable
  protected Integer mAutocompleteIconId;

  /**
   * _localFieldCount is the number of observable values the subclass watches for changes.
   */
  protected MentionCommandBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  ImageView autocompleteIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.autocompleteIcon = autocompleteIcon;
  }
}
