/*
 * Declares the binding for one autocomplete result row. It has two fixed child views, an icon and
 * a name text view, plus two bindable slots for the mention item and a click listener. Setting and
 * binding those slots is left to subclasses.
 */
package com.syrovio.quip.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.syrovio.docs.editor.mentions.EditorAutocompleteFragment;
import com.syrovio.docs.editor.mentions.MentionData;

public abstract class AutocompleteResultBinding extends ViewDataBinding {
  @NonNull
  public final ImageView autocompleteIcon;

  @NonNull
  public final TextView mentionItemName;

  @Bindable
  protected EditorAutocompleteFragment.MentionClickedListener mMentionClickListener;

  @Bindable
  protected MentionData mMentionItem;

  /**
   * Stores the two child views resolved from the inflated row; the bindable slots stay null until
   * they are set.
   */
  protected AutocompleteResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView autocompleteIcon, TextView mentionItemName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.autocompleteIcon = autocompleteIcon;
    this.mentionItemName = mentionItemName;
  }
}
