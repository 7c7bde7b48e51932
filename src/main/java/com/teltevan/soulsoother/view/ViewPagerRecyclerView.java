/*
 * A RecyclerView that decides, for each gesture, whether its parent may take touch events. When a
 * linked ViewPager is visible it steps aside entirely; otherwise it lets the parent intercept
 * horizontal drags and blocks it for vertical ones. The down position stored in downX and downY
 * links the down and move events.
 */
package com.teltevan.soulsoother.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

public class ViewPagerRecyclerView extends RecyclerView {
  int downX, downY;

  public ViewPagerRecyclerView(Context context) {
    super(context);
  }

  public ViewPagerRecyclerView(Context context,
      @Nullable AttributeSet attrs) {
    super(context, attrs);
  }

  public ViewPagerRecyclerView(Context context,
      @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @Override public boolean onInterceptTouchEvent(MotionEvent e) {
    Log.i("onInterceptTouchEvent", "1111111");
    // With a visible pager linked, the parent may intercept and this view returns false without
    // calling super, so it never intercepts its children's touches.
    if (viewPager != null && viewPager.getVisibility() == View.VISIBLE) {
      getParent().requestDisallowInterceptTouchEvent(false);
      Log.i("onInterceptTouchEvent", "22222222");
      return false;
    }
    if (e.getAction() == MotionEvent.ACTION_DOWN) {
      //获取当前手指的坐标
      downX = (int) e.getRawX();
      downY = (int) e.getRawY();
    } else if (e.getAction() == MotionEvent.ACTION_MOVE) {
      float moveX = e.getRawX();
      float moveY = e.getRawY();
      // Compares horizontal with vertical travel from the down point; for a down at (100, 200) and
      // a move to (160, 220), 60 beats 20, so the parent may intercept.
      if (Math.abs(downX - moveX) > Math.abs(downY - moveY)) {//左右滑动
        getParent().requestDisallowInterceptTouchEvent(false);
      } else {//上下滑动
        getParent().requestDisallowInterceptTouchEvent(true);
      }
    }
    return super.onInterceptTouchEvent(e);
  }

  @Override public boolean onTouchEvent(MotionEvent e) {
    try {
      // An exception thrown by the default touch handling is swallowed, and the event is then
      // reported as unhandled.
      return super.onTouchEvent(e);
    } catch (Exception ex) {
    }
    return false;
  }

  /**
   * This stays null until setViewPager is called, and while it is null the pager check above is
   * skipped.
   */
  private ViewPager viewPager;
  public void setViewPager(ViewPager viewPager) {
    this.viewPager = viewPager;
  }
}
