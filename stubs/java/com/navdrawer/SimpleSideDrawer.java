// Stands in for com.navdrawer.SimpleSideDrawer, the side-drawer library jar that no registry
// serves: the members the activities call, as overlays over the activity's content.
package com.navdrawer;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Each behind view is inflated into a full-screen layer added over android.R.id.content, so
 * activity.findViewById finds its views. The layer starts hidden; a toggle shows or hides it
 * (and hides the other side), and a tap on the dimmed part beside the panel hides it. Call it
 * after setContentView.
 */
public class SimpleSideDrawer {

    private final Activity activity;
    private View left, right;

    public SimpleSideDrawer(Activity activity) {
        this.activity = activity;
    }

    public void setLeftBehindContentView(int layoutId) {
        left = addBehind(layoutId, Gravity.LEFT);
    }

    public void setRightBehindContentView(int layoutId) {
        right = addBehind(layoutId, Gravity.RIGHT);
    }

    public void toggleLeftDrawer() {
        toggle(left, right);
    }

    public void toggleRightDrawer() {
        toggle(right, left);
    }

    private View addBehind(int layoutId, int gravity) {
        final FrameLayout layer = new FrameLayout(activity);
        layer.setBackgroundColor(0x66000000);
        layer.setVisibility(View.GONE);
        layer.setOnClickListener(v -> layer.setVisibility(View.GONE));
        View panel = LayoutInflater.from(activity).inflate(layoutId, layer, false);
        panel.setClickable(true);
        if (panel.getBackground() == null)
            panel.setBackgroundColor(Color.WHITE);
        int width = activity.getResources().getDisplayMetrics().widthPixels * 4 / 5;
        layer.addView(panel, new FrameLayout.LayoutParams(width, ViewGroup.LayoutParams.MATCH_PARENT, gravity));
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(layer,
                new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return layer;
    }

    private void toggle(View drawer, View other) {
        if (other != null)
            other.setVisibility(View.GONE);
        drawer.setVisibility(drawer.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }
}
