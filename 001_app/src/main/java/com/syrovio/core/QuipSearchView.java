package com.syrovio.core;

import android.app.SearchableInfo;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.SearchView;

import com.google.common.base.Preconditions;
import com.syrovio.boot.Logging;
import com.syrovio.quip.R;

import java.lang.reflect.Field;

/**
 * This class subclasses SearchView and reaches into its private fields to configure the
 * behavior we want in our app, since SearchView doesn't expose the hooks we need.
 */
public class QuipSearchView extends SearchView {
    private static final String TAG = "QuipSearchView";

    private AutoCompleteTextView mQueryTextView;
    private CharSequence mQueryHint;
    private SearchableInfo mSearchable;
    private boolean mSpelunkingSuccessful;

    public QuipSearchView(Context context) {
        super(context);
        // This runs after the superclass constructor. Overridden setters called during that
        // constructor see mSpelunkingSuccessful as false and do nothing, so the hint is applied at
        // the end of ctorFixup.
        ctorFixup();
    }

    public QuipSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ctorFixup();
    }

    /**
     * A bunch of fixup that occurs in the constructor for the SearchView subclass
     */
    private void ctorFixup() {
        // try to find some private fields we need:
        try {
            // find the query text view so we can set query hints ourselves
            Field f = SearchView.class.getDeclaredField("mQueryTextView");
            // These are private SearchView fields looked up by name. If a platform build lacks
            // them, the catch turns the custom hint handling off.
            f.setAccessible(true);

            mQueryTextView = (AutoCompleteTextView) f.get(this);
            Preconditions.checkNotNull(mQueryTextView);

            // find the voice button icon so we can change it to the inverse version
            f = SearchView.class.getDeclaredField("mVoiceButton");
            f.setAccessible(true);

            ImageView voiceButton = (ImageView) f.get(this);
            Preconditions.checkNotNull(voiceButton);
            voiceButton.setImageResource(R.drawable.button_microphone_inverse);

            // Set only after both fields were found and the voice icon was replaced.
            mSpelunkingSuccessful = true;
        }
        catch (Exception e) {
            // On failure, updateQueryHint never touches the text view, so SearchView's own hint
            // handling stays in effect.
            mSpelunkingSuccessful = false;
            Logging.logException(TAG, e);
        }

        // apply the query hint now that the text view is known
        updateQueryHint();
    }

    // -- state-setting methods --

    @Override
    public void setSearchableInfo(SearchableInfo info) {
        super.setSearchableInfo(info);
        mSearchable = info;
        // A null info is still stored but does not refresh the hint, so the previous hint stays
        // visible.
        if (mSearchable != null) {
            updateQueryHint();
        }
    }

    public AutoCompleteTextView getSearchTextView() {
        return mQueryTextView;
    }

    @Override
    public void setQueryHint(CharSequence hint) {
        super.setQueryHint(hint);
        // An explicit hint takes precedence over the searchable's hint.
        mQueryHint = hint;
        updateQueryHint();
    }

    @Override
    public void setIconifiedByDefault(boolean b) {
        super.setIconifiedByDefault(b);
        // The hint is reapplied after the superclass call, so this class's choice is the last one
        // set.
        updateQueryHint();
    }

    private void updateQueryHint() {
        // update the query hint
        if (mSpelunkingSuccessful && mQueryTextView != null) {
            if (mQueryHint != null) {
                mQueryTextView.setHint(mQueryHint);
            } else if (mSearchable != null) {
                // otherwise use the searchable's hint, if it has one
                CharSequence hint = null;
                int hintId = mSearchable.getHintId();
                // A hint id of 0 means the searchable defines no hint.
                if (hintId != 0) {
                    hint = getContext().getString(hintId);
                }
                if (hint != null) {
                    mQueryTextView.setHint(hint);
                }
            } else {
                // no search-specific hint if we get here
                mQueryTextView.setHint("");
            }
        }
    }

}
