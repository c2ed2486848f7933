/*
 * Tracks an expandable widget's expanded flag and the id of its expanded component, and saves and
 * restores both through a Bundle. When a restored state is expanded, a parent CoordinatorLayout is
 * told that its dependent views changed so they can lay themselves out again.
 */
package app.ui.expandable;

import android.os.Bundle;
import android.view.View;
import android.view.ViewParent;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.expandable.ExpandableWidget;

public final class ExpandableState {
  private final View view;

  private boolean expanded;

  private int expandedComponentId;

  public ExpandableState(ExpandableWidget expandableView) {
    this.expanded = false;
    this.expandedComponentId = 0;
    // The widget must also be a View, or this cast throws ClassCastException.
    this.view = ((View) expandableView);
  }

  private final void notifyParentCoordinator() {
    ViewParent viewParent = this.view.getParent();
    if (viewParent instanceof CoordinatorLayout) {
      ((CoordinatorLayout) viewParent).dispatchDependentViewsChanged(this.view);
    }
  }

  public int getExpandedComponentId() {
    return this.expandedComponentId;
  }

  public boolean isExpanded() {
    return this.expanded;
  }

  public void restoreState(Bundle bundle) {
    // Missing keys fall back to collapsed and id 0, so an empty bundle resets the state.
    this.expanded = bundle.getBoolean("expanded", false);
    this.expandedComponentId = bundle.getInt("expandedComponentIdHint", 0);
    if (this.expanded) {
      this.notifyParentCoordinator();
    }
  }

  /**
   * Uses the same two keys that restoreState reads; renaming a key on only one side would lose
   * that value on restore.
   */
  public Bundle saveState() {
    Bundle bundle = new Bundle();
    bundle.putBoolean("expanded", this.expanded);
    bundle.putInt("expandedComponentIdHint", this.expandedComponentId);
    return bundle;
  }

  public void setExpandedComponentId(int expandedComponentId) {
    this.expandedComponentId = expandedComponentId;
  }
}
