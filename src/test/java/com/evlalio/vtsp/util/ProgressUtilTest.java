/*
 * Checks the pending overlay from R.layout.pending: it starts hidden (GONE), show makes it visible
 * and clickable, and hide makes it GONE and not clickable again. A clickable view consumes
 * touches, so while shown the overlay keeps them from the views behind it.
 */
package com.evlalio.vtsp.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.evlalio.vtsp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ProgressUtilTest {

    @Test
    public void pendingOverlayShownThenHidden() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setContentView(R.layout.pending);
        View pending = activity.findViewById(R.id.pending);
        assertEquals(View.GONE, pending.getVisibility());

        ProgressUtil.show(activity);
        assertEquals(View.VISIBLE, pending.getVisibility());
        assertTrue(pending.isClickable());
        ProgressUtil.hide(activity);
        assertEquals(View.GONE, pending.getVisibility());
        assertFalse(pending.isClickable());
    }
}
