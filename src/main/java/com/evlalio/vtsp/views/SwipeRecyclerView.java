/*
 * Splits each touch gesture on the list into either a horizontal swipe on the touched row or a
 * vertical scroll of the list. The press is judged on ACTION_DOWN, and the gesture is classified
 * on the first move past the touch slop. After that, swipe events go straight to the row's view,
 * while scroll events pass through RecyclerView. The two flags exclude each other and are cleared
 * when the gesture ends.
 */
package com.evlalio.vtsp.views;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

public class SwipeRecyclerView extends RecyclerView {
    /**
     * Scaled touch slop in pixels, which a move must exceed before the gesture is classified.
     */
    private int mTouchSlop;
    private int downX;
    private int downY;
    private boolean mIsSwiping;
    private boolean mIsScrolling;
    private boolean mIsValidPress;

    private View itemView;

    public boolean isSwiping() {
        return mIsSwiping;
    }

    /**
     * Ignored while scrolling, and setScrolling mirrors this, so at most one flag is set at a
     * time.
     */
    public void setSwiping(boolean toSwipe) {
        if (!isScrolling()) {//如果当前不在滑动，才允许改变状态
            mIsSwiping = toSwipe;
        }
    }

    private boolean isScrolling() {
        return mIsScrolling;
    }

    private void setScrolling(boolean toScroll) {
        if (!isSwiping()) {
            mIsScrolling = toScroll;
        }
    }

    public boolean isValidPress() {
        return mIsValidPress;
    }

    public void setValidPress(boolean flagValidPress) {
        mIsValidPress = flagValidPress;
    }

    public void init(Context ctx) {
        mTouchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }

    @Override
    public boolean dispatchTouchEvent(@NonNull MotionEvent event) {
        boolean flag = true;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = (int) event.getX();
                downY = (int) event.getY();
                //记录当前触摸Item的位置
                itemView = findChildViewUnder(downX, downY);
                int slidePosition = getChildAdapterPosition(itemView);
                // No child under the finger or no adapter position (NO_POSITION): the whole gesture
                // goes straight to super.
                flag = !(itemView == null || slidePosition == NO_POSITION);
                setValidPress(flag);

                break;
            case MotionEvent.ACTION_MOVE:
                float dx = Math.abs(event.getX() - downX);
                float dy = Math.abs(event.getY() - downY);

                if (!isValidPress()) {//当前触摸不合理
                    break;
                } else if (isSwiping() || isScrolling()) {//有正在进行的事件
                    if (isSwiping()) {//继续处理按钮事件
                        // The row gets the move directly, skipping RecyclerView's own handling, so
                        // the list does not scroll during a swipe.
                        return itemView.dispatchTouchEvent(event);
                    }//正在处理scrolling事件，交给supper处理吧
                } else {
                    // Example: with a slop of 8, dx 20 and dy 5 start a swipe. This classifying
                    // move still falls through to super.
                    if (dx > dy && dx > mTouchSlop) {//确定是Swiping事件
                        setSwiping(true);
                    } else if (dy > dx && dy > mTouchSlop) {//确定是Scrolling事件
                        setScrolling(true);
                    } else {//无法识别事件
                        // Moves still inside the slop are consumed here and reach neither the list
                        // nor the row.
                        return true;
                    }
                }
                break;
            // Any other action, such as ACTION_UP or ACTION_CANCEL, ends the gesture. A swipe's
            // last event goes only to the row view.
            default:
                if (isSwiping()) {//对于swiping行为，让itemView执行完事件分发
                    setSwiping(false);
                    return itemView.dispatchTouchEvent(event);
                } else if (isScrolling()) {
                    setScrolling(false);
                }
                break;
        }
        return super.dispatchTouchEvent(event);
    }

    public SwipeRecyclerView(Context context) {
        super(context);
        init(context);
    }

    public SwipeRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SwipeRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }
}
