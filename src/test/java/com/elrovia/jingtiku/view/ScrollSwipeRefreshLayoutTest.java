/*
 * Checks that ScrollSwipeRefreshLayout reports its child as able to scroll up only after the view
 * passed to setViewGroup leaves its top, here a FrameLayout scrolled down 40 pixels.
 */
package com.elrovia.jingtiku.view;

import static org.junit.Assert.*;

import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class ScrollSwipeRefreshLayoutTest {
	@Test
	public void refreshStartsOnlyWhenTheScrollingChildIsAtItsTop() {
		ScrollSwipeRefreshLayout layout = new ScrollSwipeRefreshLayout(RuntimeEnvironment.getApplication());
		FrameLayout scrolling = new FrameLayout(layout.getContext());
		layout.addView(scrolling);
		layout.setViewGroup(scrolling);
		assertFalse(layout.canChildScrollUp());
		scrolling.scrollTo(0, 40);
		assertTrue(layout.canChildScrollUp());
	}
}
