/*
 * Shows every diff group of a thread expanded, one body view per group stacked vertically, with a
 * collapse button overlaid on the frame. Each setDiffGroups call discards the previous bodies and
 * builds new ones.
 */
package com.syrovio.docs;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.syrovio.core.android.Dimens;
import com.syrovio.model.DbThread;
import com.syrovio.proto.threads;
import com.syrovio.quip.R;

import java.util.List;

/**
 * The full diff review ui, which doesn't collapse.
 */
public class DiffGroupsView extends FrameLayout {
  private LinearLayout _groups;
  private ImageButton _collapseButton;

  public DiffGroupsView(Context context) {
    super(context);

    _groups = new LinearLayout(context);
    _groups.setOrientation(LinearLayout.VERTICAL);
    // The collapse button is added after the list, so it draws above it.
    addView(_groups, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

    _collapseButton = (ImageButton)LayoutInflater.from(context).inflate(
        R.layout.diff_stack_collapse_button, this, false);
    addView(_collapseButton);
  }

  public void setDiffGroups(DbThread thread, List<threads.DiffGroup> diffGroups) {
    _groups.removeAllViews();
    LinearLayout.LayoutParams params =
        new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
    // One params object is shared by all bodies, giving each the same bottom margin and no other
    // margin.
    Dimens.margins(getResources(), params, R.dimen.zero, R.dimen.zero, R.dimen.zero,
        R.dimen.oal_activity_log_margin);

    for (threads.DiffGroup group : diffGroups) {
      DiffGroupBodyView body = new DiffGroupBodyView(getContext());
      // Passes false where the collapsed view passes true for the same body type.
      body.setDiffGroup(thread, group, false);
      _groups.addView(body, params);
    }

    _groups.invalidate();
    _groups.requestLayout();
  }

  public ImageButton getCollapseButton() {
    return _collapseButton;
  }
}
