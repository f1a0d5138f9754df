/*
 * SwipeRefreshLayout whose pull-to-refresh check can follow a scrolling view given through
 * setViewGroup instead of its direct child.
 */
package com.elrovia.jingtiku.view;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.ViewGroup;

public class ScrollSwipeRefreshLayout extends SwipeRefreshLayout{
    private ViewGroup mChildViewGroup; //子视图, 就是能滚动的view,可能是ScrollView,也可能是ListView等

    public ScrollSwipeRefreshLayout(Context context) {
        super(context);
    }

    public ScrollSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ViewGroup getViewGroup() {
        return mChildViewGroup;
    }

    public void setViewGroup(ViewGroup viewGroup) {
        this.mChildViewGroup = viewGroup;
    }

    @Override
    public boolean canChildScrollUp() {
        // The refresh gesture starts only when this returns false. A set view at scrollY 0 returns
        // false, so refresh is allowed. At scrollY 120 it returns true, and the drag scrolls the
        // content instead.
        if (mChildViewGroup != null) {
            return mChildViewGroup.getScrollY() > 0;
        }
        //其他情况都调用父类处理
        return super.canChildScrollUp();
    }
}
