/*
 * Tests TouchEventModule on a 480 x 100 FrameLayout row whose clickable button sits at x 400 to
 * 480. A long enough left drag must scroll the row by FLIP and show the buttons, and a right drag
 * must close them. A short drag must spring back, and a tap on the button must count as a click. A
 * press on another row must close the one last shown, and no touch is taken while the supplied
 * check returns false.
 */
package com.evlalio.vtsp.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TouchEventModuleTest {
    /**
     * Passed as the module's second argument; a shown row's scrollX equals it.
     */
    private static final int FLIP = 300;
    private Activity activity;
    private boolean touchable;
    private int clicks;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        touchable = true;
        // The static sLastShown is shared by all modules, so it is cleared before each test so
        // that no row from an earlier test counts as open.
        TouchEventModule.sLastShown = null;
    }

    /** A 480 x 100 row whose clickable button stands at its right end, x 400 to 480. */
    private TouchEventModule module(FrameLayout row) {
        Button button = new Button(activity);
        button.setOnClickListener(v -> clicks++);
        // Gravity.END puts the 80 px button at the right end, x 400 to 480.
        row.addView(button, new FrameLayout.LayoutParams(80, 100, Gravity.END));
        row.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        row.layout(0, 0, 480, 100);
        TouchEventModule module = new TouchEventModule(row, FLIP, button);
        // The lambda reads the field on each call, so setting touchable to false later takes
        // effect on the next touch.
        module.setBasicLis(() -> touchable);
        return module;
    }

    private static boolean touch(View view, int action, float x) {
        MotionEvent event = MotionEvent.obtain(0, 0, action, x, 50, 0);
        // dispatchTouchEvent returns whether the row consumed the event.
        boolean taken = view.dispatchTouchEvent(event);
        event.recycle();
        return taken;
    }

    /** A press at from, one move to to, and the release there; then the snapping animation runs out. */
    private static void drag(View row, float from, float to) {
        touch(row, MotionEvent.ACTION_DOWN, from);
        touch(row, MotionEvent.ACTION_MOVE, to);
        touch(row, MotionEvent.ACTION_UP, to);
        // Idling for a second lets the posted animation frames run to the end, so scrollX holds
        // its final value.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void dragLeftShowsTheButtonsAndDragRightClosesThem() {
        FrameLayout row = new FrameLayout(activity);
        TouchEventModule module = module(row);
        // A 250 px drag left must open the row to scrollX = FLIP, 300.
        drag(row, 300, 50);
        assertTrue(module.isBtnShown());
        assertEquals(FLIP, row.getScrollX());

        // A 350 px drag right must close it back to 0.
        drag(row, 50, 400);
        assertFalse(module.isBtnShown());
        assertEquals(0, row.getScrollX());
    }

    @Test
    public void shortDragSpringsBack() {
        FrameLayout row = new FrameLayout(activity);
        TouchEventModule module = module(row);
        // A 100 px drag left is expected to snap back: nothing shown and scrollX 0.
        drag(row, 300, 200);
        assertFalse(module.isBtnShown());
        assertEquals(0, row.getScrollX());
    }

    @Test
    public void tapOnTheButtonIsAClick() {
        FrameLayout row = new FrameLayout(activity);
        module(row);
        // Down at 440 is inside the button; the release 1 px away keeps this a tap, so it counts
        // as one click and the row does not scroll.
        touch(row, MotionEvent.ACTION_DOWN, 440);
        touch(row, MotionEvent.ACTION_UP, 441);
        assertEquals(1, clicks);
        assertEquals(0, row.getScrollX());
    }

    @Test
    public void pressOnAnotherRowClosesTheLastShown() {
        FrameLayout first = new FrameLayout(activity);
        TouchEventModule shown = module(first);
        drag(first, 300, 50);
        FrameLayout second = new FrameLayout(activity);
        module(second);
        // A down event on the second row alone must close the first row once the animation has
        // run.
        touch(second, MotionEvent.ACTION_DOWN, 200);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(shown.isBtnShown());
        assertEquals(0, first.getScrollX());
    }

    @Test
    public void touchIsNotTakenWhileTheCallerSaysNo() {
        FrameLayout row = new FrameLayout(activity);
        module(row);
        touchable = false;
        // With the check false, the row must not consume even the down event.
        assertFalse(touch(row, MotionEvent.ACTION_DOWN, 300));
    }
}
