package com.syrovio.docs;

import android.app.SearchableInfo;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.SearchView;

import com.google.common.base.Preconditions;
import com.syrovio.boot.Logging;
import com.syrovio.quip_dev.R;

import java.lang.reflect.Field;

/**
 * A customized {@link android.widget.SearchView}. It uses reflection to reach the private query
 * text view and voice button of the platform search view, replaces the microphone icon, and
 * applies the query hint to the text view itself.
 */
public class QuipSearchView extends SearchView {
  private static final String TAG = "QuipSearchView";

  private SearchableInfo mSearchable;
  private CharSequence mQueryHint;
  private AutoCompleteTextView mQueryTextView;

  private boolean mSpelunkingSuccessful;

  public QuipSearchView(Context context) {
    super(context);
    ctorFixup();
  }

  public QuipSearchView(Context context, AttributeSet attrs) {
    super(context, attrs);
    ctorFixup();
  }

  private void ctorFixup() {
    try {
      // Look up the platform's private query text view.
      Field querytextViewField = SearchView.class.getDeclaredField("mQueryTextView");
      querytextViewField.setAccessible(true);
      mQueryTextView = (AutoCompleteTextView) querytextViewField.get(this);
      // A null field counts as failure, the same as a missing one.
      Preconditions.checkNotNull(mQueryTextView);

      // Fetch the voice button, which is necessary to replace the microphone icon.
      Field voiceButtonField = SearchView.class.getDeclaredField("mVoiceButton");
      voiceButtonField.setAccessible(true);
      ImageView voiceButton = (ImageView) voiceButtonField.get(this);

      Preconditions.checkNotNull(voiceButton);

      // Replace the microphone icon.
      voiceButton.setImageResource(R.drawable.button_microphone_inverse);
      // This is set only after both fields were found non-null. updateQueryHint does nothing while
      // it is false.
      mSpelunkingSuccessful = true;
    } catch (Exception e) {
      // If anything goes wrong, leave the default search view behaviour in place.
      mSpelunkingSuccessful = false;
      Logging.e(TAG, "" + e);
    }
    // Runs at construction so a hint is applied before any setter is called. With no hint and no
    // searchable, the hint is blanked.
    updateQueryHint();
  }

  @Override
  public void setSearchableInfo(SearchableInfo searchable) {
    super.setSearchableInfo(searchable);
    mSearchable = searchable;
    // A null searchable leaves the current hint unchanged.
    if (mSearchable != null) {
      updateQueryHint();
    }
  }

  /**
   * Sets a query hint string to be displayed in the query text field.
   *
   * @param hint A query hint string to display in the query text field.
   *
   * @see #getQueryHint()
   *
   * @attr ref android.R.styleable#SearchView_queryHint
   */
  @Override
  public void setQueryHint(CharSequence hint) {
    super.setQueryHint(hint);
    mQueryHint = hint;
    updateQueryHint();
  }

  @Override
  public void setIconifiedByDefault(boolean iconify) {
    super.setIconifiedByDefault(iconify);
    updateQueryHint();
  }

  public AutoCompleteTextView getSearchTextView() {
    return mQueryTextView;
  }

  /**
   * Applies the query hint, or else the searchable's hint, to the auto-complete text view.
   */
  private void updateQueryHint() {
    if (mSpelunkingSuccessful && mQueryTextView != null) {
      // An explicit hint wins over the searchable's. A hintId of 0 means none, which leaves the
      // current hint untouched.
      if (mQueryHint != null) {
        mQueryTextView.setHint(mQueryHint);
      } else if (mSearchable != null) {
        CharSequence hint = null;
        int hintId = mSearchable.getHintId();
        if (hintId != 0) {
          hint = getContext().getString(hintId);
        }
        if (hint != null) {
          mQueryTextView.setHint(hint);
        }
      } else {
        mQueryTextView.setHint("");
      }
    }
  }
}
