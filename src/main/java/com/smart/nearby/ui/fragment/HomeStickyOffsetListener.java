/*
 * Forwards each sticky-offset change reported through OffsetListener straight to the home
 * fragment's consecutiveScroller, so the scroller's sticky offset follows the reported value.
 */
package com.smart.nearby.ui.fragment;

import listener.OffsetListener;

public final class HomeStickyOffsetListener extends OffsetListener {
   public final HomeFragment fragment;

   public HomeStickyOffsetListener(HomeFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onStickyOffsetChanged(int offset) {
      this.fragment.binding.consecutiveScroller.setStickyOffset(offset);
   }
}
