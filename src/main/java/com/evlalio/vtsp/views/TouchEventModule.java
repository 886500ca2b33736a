/*
 * Lets a row's content slide left to reveal buttons, then snap open or closed. The same listener
 * sits on the target ViewGroup and on each given clickable child. It follows horizontal finger
 * travel and scrolls the target by half of it. On release it animates scrollX to mFlipDistance or
 * back to 0. The static sLastShown lets a press on another row close the one left open. The
 * listener calls iBasic on every event and handles nothing while it returns false, so setBasicLis
 * has to run before touches arrive.
 */
package com.evlalio.vtsp.views;

import android.animation.ObjectAnimator;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.evlalio.vtsp._entry.ApplicationInstance;
import com.evlalio.vtsp.itfc.IBasic;

public class TouchEventModule {
    /**
     * Finger travel is divided by this before it scrolls the target or is judged at release.
     */
    private static final int PARAM_SWIPE_SPEED = 2;
    private static final int PARAM_SWIPE_BACK = 3;

    private ViewGroup mTarget;
    private View[] mClickableChildren;
    public static TouchEventModule sLastShown;
    IBasic iBasic;

    public boolean isBtnShown() {
        return isFlipped;
    }

    public void setBtnShown(boolean isBtnShown) {
        isFlipped = isBtnShown;
        if (isBtnShown) {
            sLastShown = this;
        }
    }

    public void setBasicLis(IBasic iBasic) {
        this.iBasic = iBasic;
    }

    private boolean isFlipped;

    int mFlipDistance;

    public void flipBackward() {
        scrollBack();
    }

    public TouchEventModule(ViewGroup target, int flipDistance, View... clickableChildren) {
        mTarget = target;
        mFlipDistance = flipDistance;
        mClickableChildren = clickableChildren;

        setOnFlipListener();
        initItemTouchListener();
    }

    private float xDown;
    private float xCurr;

    View.OnTouchListener flipListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (!iBasic.getBoolean()) {
                return false;
            } else {
                if (v.isClickable() && event.getAction() == MotionEvent.ACTION_UP) {
                    int mTouchSlop = ViewConfiguration.get(ApplicationInstance.getInstance()).getScaledTouchSlop();
                    // An UP on a clickable view with less than the slop of horizontal travel
                    // counts as a click and skips the snap logic.
                    if (Math.abs(xDown - event.getX()) < mTouchSlop) {
                        return v.callOnClick();
                    }
                }
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        xCurr = xDown = event.getX();
                        if (sLastShown != null && sLastShown != TouchEventModule.this
                                && sLastShown.isBtnShown()) {
                            sLastShown.flipBackward();
                        }
                        break;
                    case MotionEvent.ACTION_MOVE:
                        float dx = xCurr - event.getX();
                        // Ignores rightward moves while closed and leftward moves while open.
                        // xCurr is not updated, so the skipped distance counts toward the next
                        // accepted move.
                        if (dx < 0 && !isBtnShown() || dx > 0 && isBtnShown()) {
                            break;
                        }

                        dx = scrollSlowDown(dx);
                        xCurr = event.getX();
                        mTarget.scrollBy((int) dx, 0);
                        break;
                    default:
                        // Total travel is measured to the last accepted move, not to the release
                        // point.
                        float distanceX = xDown - xCurr;
                        distanceX = scrollSlowDown(distanceX);
                        scroll((int) distanceX);
                        break;
                }
                return true;
            }
        }
    };

    private float scrollSlowDown(float dx) {
        return dx / PARAM_SWIPE_SPEED;
    }

    private void scroll(int dx) {
        // Example: mFlipDistance 300 gives an offset of 100. A 240 px leftward drag halves to 120
        // and opens the buttons, while 180 px halves to 90 and snaps back. Zero travel does
        // nothing.
        int offset = mFlipDistance / PARAM_SWIPE_BACK;
        //正为左边侧滑
        if (dx > 0) {
            if (dx > offset) { //滑动距离超过阈值
                setBtnShown(true);
                doScroll(true);
            } else { //回到原点
                doScroll(false);
            }
            //负数为右边侧滑
        } else if (dx < 0) {
            if (dx < -offset) {
                setBtnShown(false);
                doScroll(false);
            } else {
                doScroll(true);
            }
        }
    }


    private void doScroll(boolean flip) {
        int startX = mTarget.getScrollX();
        int toX = flip ? mFlipDistance : 0;
        // Animates through setScrollX with the default duration, starting from wherever the drag
        // left the target.
        ObjectAnimator.ofInt(mTarget, "scrollX", startX, toX).start();
    }


    private void scrollBack() {
        // Only an open row animates back, so calling this on a closed one has no effect.
        if (isBtnShown()) {
            setBtnShown(false);
            doScroll(false);
        }
    }

    private void initItemTouchListener() {
        if (mClickableChildren != null) {
            for (View view : mClickableChildren) {
                view.setOnTouchListener(flipListener);
            }
        }
    }


    public void setOnFlipListener() {
        mTarget.setOnTouchListener(flipListener);
    }
}
