/*
 * Animation helpers for views and activities. Activity transitions use overridePendingTransition
 * with the app's anim resources, a cross-fade swaps two views one after the other, and icon
 * rotations are loaded from the application context.
 */
package com.melrinia.rncbbeta.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.app.App;

public class UI {

    // Анимация открытия активити
    public static void animationOpenActivity(Activity activity) {
        // This must be called right after startActivity or finish so the animations apply to that
        // transition; the close variant works the same way.
        activity.overridePendingTransition(R.anim.screen_in, R.anim.screen_out);
    }

    // Анимация закрытия активити
    public static void animationCloseActivity(Activity activity) {
        activity.overridePendingTransition(R.anim.screen_back_in, R.anim.screen_back_out);
    }

    // Открытие активити без анимации
    public static void openActivityWithoutAnimation(Activity activity) {
        // Zero resource IDs mean no enter or exit animation.
        activity.overridePendingTransition(0, 0);
    }

    // Анимация изменения View
    public static void crossFade(final View inView, final View outView, int duration) {

        // The views fade one after the other, not together, so a swap takes about twice the
        // duration. outView is set to GONE only once it is fully transparent.
        outView.animate()
                .alpha(0f)
                .setDuration(duration)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        outView.setVisibility(View.GONE);
                        inView.setAlpha(0f);
                        inView.setVisibility(View.VISIBLE);
                        // inView may have been the outgoing view of an earlier cross-fade.
                        // Clearing its animator's listener stops that old end handler from hiding
                        // it again.
                        inView.animate()
                                .alpha(1f)
                                .setDuration(duration)
                                .setListener(null);
                    }
                });
    }

    // Анимации поворота
    public static void startRotate180LeftDownAnimation(ImageView imageView) {
        // Loads the animation resource again on each call and starts it on the image.
        Animation rotate180 = AnimationUtils.loadAnimation(App.mInstance, R.anim.rotate_180_deg_left_down);
        imageView.startAnimation(rotate180);
    }

    public static void startRotate180LeftUpAnimation(ImageView imageView) {
        Animation rotate180 = AnimationUtils.loadAnimation(App.mInstance, R.anim.rotate_180_deg_left_up);
        imageView.startAnimation(rotate180);
    }
}
