package com.syrovio.docs;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.common.base.Preconditions;

/**
 * Base class for controllers of a View that belongs to either an activity
 * or a fragment (exactly one of the two).
 */
public abstract class ViewController<V extends View> {

    private final FragmentActivity _activity;
    private final Fragment _fragment;
    private final V _view;

    protected ViewController(FragmentActivity activity, Fragment fragment, V view) {
        // Exactly one of activity and fragment must be non-null.
        Preconditions.checkState(activity == null ^ fragment == null);
        Preconditions.checkNotNull(view);

        _activity = activity;
        _fragment = fragment;
        _view = view;
    }

    protected FragmentActivity getActivity() {
        // Looked up on each call; for a fragment this is null while it isn't attached.
        return _activity == null ? _fragment.getActivity() : _activity;
    }

    protected V getView() {
        return _view;
    }

}
