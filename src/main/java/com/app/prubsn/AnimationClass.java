package com.app.prubsn;

import android.app.Activity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

/**
 * Banner transitions for the home page slideshow.
 */
public class AnimationClass {

    /**
     * Slides currentView out to the left while nextView comes in from the right, both over
     * duration ms. As in a ViewAnimator, visibilities are set at once: currentView is GONE and
     * nextView VISIBLE, and the outgoing view is still drawn while its animation runs.
     */
    public static void slideLeft(Activity activity, View currentView, View nextView, int duration) {
        Animation outAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, -1.0f,
                Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 0.0f);
        outAnimation.setDuration(duration);

        Animation inAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_PARENT, 1.0f, Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 0.0f);
        inAnimation.setDuration(duration);

        currentView.startAnimation(outAnimation);
        currentView.setVisibility(View.GONE);
        nextView.setVisibility(View.VISIBLE);
        nextView.startAnimation(inAnimation);
    }
}
