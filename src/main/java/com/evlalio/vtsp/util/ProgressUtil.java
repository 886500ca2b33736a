/*
 * Shows or hides the view with id pending in the given Activity, which must contain that view;
 * while visible it is clickable, so it takes touches meant for the views beneath it.
 */
package com.evlalio.vtsp.util;

import android.app.Activity;
import android.view.View;

import com.evlalio.vtsp.R;

public class ProgressUtil {
    public static void show(Activity ctx) {
        final View shadow = ctx.findViewById(R.id.pending);
        shadow.setClickable(true);
        shadow.setVisibility(View.VISIBLE);
    }

    public static void hide(Activity ctx) {
        final View shadow = ctx.findViewById(R.id.pending);
        shadow.setClickable(false);
        shadow.setVisibility(View.GONE);
    }
}
