/*
 * Switches a background color with an animation. Both public overloads find a screen-space center
 * and hand it to animate: either the middle of the revealed view with a zero start radius, or the
 * middle of a button with a start radius of half its width. On Lollipop and later, animate runs a
 * 300 ms circular reveal of the new color over a view holding the old one. On older versions it
 * fades the revealed view's background through ARGB interpolation.
 */
package co.meltato.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.View;
import android.view.ViewAnimationUtils;

public class ViewUtils {
    @SuppressWarnings("unused")
    public static void animateBetweenColors(final View revealView, final View hideView, int colorFrom, final int colorTo) {
        int[] coordinates = getCenter(revealView);
        animate(revealView, hideView, coordinates[0], coordinates[1], 0, revealView.getWidth(), colorFrom, colorTo);
    }

    @SuppressWarnings("unused")
    public static void animateBetweenColors(final View revealView, final View hideView,
                                            final View fabButton, int colorFrom, final int colorTo) {
        int[] coordinates = getCenter(fabButton);
        animate(revealView, hideView, coordinates[0], coordinates[1], fabButton.getWidth() / 2, revealView.getWidth(), colorFrom, colorTo);
    }

    private static void animate(final View revealView, final View hideView,
                                int cx, int cy, float startRadius, float finalRadius,
                                final int colorFrom, final int colorTo) {

        // Equal colors start no animation at all.
        if (colorFrom != colorTo) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // On API LOLLIPOP or greater - use the circle reveal animation
                // The reveal center is relative to revealView, so its screen position is subtracted.
                final int[] origin = new int[2];
                revealView.getLocationOnScreen(origin);
                Animator anim = ViewAnimationUtils.createCircularReveal(revealView, cx - origin[0], cy - origin[1],
                        startRadius, finalRadius);
                // revealView takes the new color when the reveal begins, while hideView behind it
                // shows the old color.
                anim.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        revealView.setBackgroundColor(colorTo);
                    }
                });

                hideView.setBackgroundColor(colorFrom);
                anim.setDuration(300);
                anim.start();
            } else {
                // Otherwise - animate the background color from one value to the other
                ValueAnimator anim = ValueAnimator.ofObject(new ArgbEvaluator(), colorFrom, colorTo);
                anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

                    // One drawable is made per animation and recolored on every frame, not
                    // allocated per update.
                    final ColorDrawable colorDrawable = new ColorDrawable(colorFrom);

                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        colorDrawable.setColor((int) animation.getAnimatedValue());
                        revealView.setBackground(colorDrawable);
                    }
                });
                anim.setDuration(300);
                anim.start();
            }
        }
    }

    /**
     * Gives the screen coordinates of the view's middle using integer halves, e.g. left 10 and
     * width 101 give x 60.
     */
    private static int[] getCenter(View view) {
        final int[] coordinates = new int[2];
        view.getLocationOnScreen(coordinates);
        coordinates[0] += view.getWidth() / 2;
        coordinates[1] += view.getHeight() / 2;
        return coordinates;
    }
}
