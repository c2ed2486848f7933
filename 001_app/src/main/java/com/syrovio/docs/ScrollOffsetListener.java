/*
 * Moves the swipe layout's second child with the header scroll offset, and sets the header's
 * visibility from whether offset plus the owner's offset is nonzero.
 */
package com.syrovio.docs;

import app.ui.util.ViewUtils;

class ScrollOffsetListener implements HeaderOffsetController.OffsetListener {
   final RefreshOffsetPreDrawListener owner;

   ScrollOffsetListener(RefreshOffsetPreDrawListener owner) {
      this.owner = owner;
   }

   @Override
   public void onOffsetChanged(int offset) {
      this.owner.swipeLayout.getChildAt(1).setTranslationY(offset);
      // For example, an offset of -56 with an owner offset of 56 sums to zero.
      this.owner.headerView.setVisibility(ViewUtils.toVisibility(offset + this.owner.offset != 0));
   }
}
