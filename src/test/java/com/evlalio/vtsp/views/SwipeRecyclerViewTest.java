/*
 * Tests SwipeRecyclerView on a 400 x 400 list of 100 px rows whose touch listeners record the
 * actions they get. A sideways move beyond the touch slop on a row must start a swipe, deliver
 * every event to that row and leave the list unscrolled. A vertical move must scroll instead, and
 * a press below the last row is not a valid press.
 */
package com.evlalio.vtsp.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SwipeRecyclerViewTest {
    private Activity activity;
    /**
     * System touch slop in pixels; the moves below are set just past it so the result does not
     * depend on the device's value.
     */
    private int slop;
    /** Actions that reached each row, by row. */
    private final List<List<Integer>> rowEvents = new ArrayList<>();

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        slop = ViewConfiguration.get(activity).getScaledTouchSlop();
    }

    /** A 400 x 400 list of the given number of 100 px rows, made as a layout would make it. */
    private SwipeRecyclerView list(int rows) {
        SwipeRecyclerView list = new SwipeRecyclerView(activity, Robolectric.buildAttributeSet().build());
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View row = new View(activity);
                row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 100));
                return new RecyclerView.ViewHolder(row) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                // A new list per bind, appended in bind order; with three 100 px rows inside 400
                // px all bind top down, so index 1 is the row spanning y 100 to 200.
                List<Integer> events = new ArrayList<>();
                rowEvents.add(events);
                // List.add always returns true, so the row consumes every event it receives.
                holder.itemView.setOnTouchListener((v, event) -> events.add(event.getAction()));
            }

            @Override
            public int getItemCount() {
                return rows;
            }
        });
        // Gives the list a parent, as inflation from a layout would.
        new FrameLayout(activity).addView(list);
        // Exact measure and layout at 400 x 400 lay out the rows without a window.
        list.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 400, 400);
        return list;
    }

    private static void touch(View view, int action, float x, float y) {
        // Arguments are down time, event time, action, x, y and meta state; both times are 0
        // because only positions matter here.
        MotionEvent event = MotionEvent.obtain(0, 0, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    @Test
    public void sidewaysMoveOnARowIsASwipeForThatRow() {
        SwipeRecyclerView list = list(3);
        // y 150 falls in the second row.
        touch(list, MotionEvent.ACTION_DOWN, 200, 150);
        // Slop plus 10 px to the left with only 2 px downward: horizontal dominates, so a swipe
        // starts.
        touch(list, MotionEvent.ACTION_MOVE, 200 - slop - 10, 152);
        assertTrue(list.isSwiping());
        // The later move also drifts 40 px down, to y 190, yet the swipe goes on and the list must
        // not scroll (offset 0 below).
        touch(list, MotionEvent.ACTION_MOVE, 200 - slop - 60, 190);
        touch(list, MotionEvent.ACTION_UP, 200 - slop - 60, 190);
        assertFalse(list.isSwiping());
        // The pressed row sees down, both moves and up, in order.
        assertEquals(List.of(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE,
                MotionEvent.ACTION_UP), rowEvents.get(1));
        assertEquals(0, list.computeVerticalScrollOffset());
    }

    @Test
    public void verticalMoveScrollsTheList() {
        SwipeRecyclerView list = list(20);
        // Twenty rows make 2000 px of content, so the list can scroll; the moves go up by slop
        // plus 10, then 90 px more, with 2 px sideways each.
        touch(list, MotionEvent.ACTION_DOWN, 200, 350);
        touch(list, MotionEvent.ACTION_MOVE, 202, 340 - slop);
        touch(list, MotionEvent.ACTION_MOVE, 204, 250 - slop);
        assertFalse(list.isSwiping());
        // A positive offset shows the list scrolled instead of swiping.
        assertTrue(list.computeVerticalScrollOffset() > 0);
        touch(list, MotionEvent.ACTION_UP, 204, 250 - slop);
    }

    @Test
    public void pressOutsideAnyRowIsLeftToTheList() {
        SwipeRecyclerView list = list(2);
        // Two rows cover only y 0 to 200, so y 300 hits no row.
        touch(list, MotionEvent.ACTION_DOWN, 200, 300);
        assertFalse(list.isValidPress());
        // Even a sideways move well past the slop must not start a swipe after such a press.
        touch(list, MotionEvent.ACTION_MOVE, 200 - slop - 50, 300);
        assertFalse(list.isSwiping());
    }
}
