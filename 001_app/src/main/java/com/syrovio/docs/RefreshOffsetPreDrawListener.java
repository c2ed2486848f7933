/*
 * Runs once just before a tab's list first draws and then unregisters itself. It can hook the
 * tab's header offset controller to the given header view, but only when flag 1068 is off and a
 * header view exists. It then moves the swipe-refresh spinner's start and end positions down by
 * the stored pixel offset.
 */
package com.syrovio.docs;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ListView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.config.FeatureFlags;

class RefreshOffsetPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
   final TabbedInbox inbox;
   final ListView listView;
   final View headerView;
   final int index;
   final SwipeRefreshLayout swipeLayout;
   final int offset;

   RefreshOffsetPreDrawListener(TabbedInbox inbox, ListView listView, View headerView, int index, SwipeRefreshLayout swipeLayout, int offset) {
      this.inbox = inbox;
      this.listView = listView;
      this.headerView = headerView;
      this.index = index;
      this.swipeLayout = swipeLayout;
      this.offset = offset;
   }

   @Override
   public boolean onPreDraw() {
      // Removing the listener first makes the body run once per registration; returning false
      // cancels only this draw pass.
      this.listView.getViewTreeObserver().removeOnPreDrawListener(this);
      if (this.headerView != null && !FeatureFlags.isFlag1068Enabled()) {
         TabbedInbox.getScrollers(this.inbox)[this.index].attachToListView(new ScrollOffsetListener(this), this.headerView);
      }

      int swipeProgressOffset = this.swipeLayout.getProgressViewStartOffset();
      // Worked example: start -40, end offset 64, circle diameter 40 and offset 56 give new
      // positions 16 and 80.
      int swipeProgressTrigger = this.swipeLayout.getProgressViewEndOffset() - this.swipeLayout.getProgressCircleDiameter();
      this.swipeLayout.setProgressViewOffset(false, swipeProgressOffset + this.offset, swipeProgressTrigger + this.offset);
      return false;
   }
}
