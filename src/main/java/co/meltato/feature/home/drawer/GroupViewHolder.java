/*
 * Renders one expandable calendar group row: bind shows the group's name and shows the divider
 * only while expanded, setExpanded snaps the arrow to 180° or 0° with no animation, and
 * onExpansionToggled plays a 200 ms spin that ends at 0° on top of the arrow's set rotation.
 */
package co.meltato.feature.home.drawer;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import co.meltato.R;
import co.meltato.model.calendar.Calendar;
import co.meltato.model.calendar.Group;

import com.bignerdranch.expandablerecyclerview.ParentViewHolder;

public class GroupViewHolder extends ParentViewHolder<Group, Calendar> {
    private static final float INITIAL_POSITION = 0.0f;
    private static final float ROTATED_POSITION = 180f;

    private final View divider;
    private final ImageView arrow;
    private final TextView name;

    GroupViewHolder(View itemView) {
        super(itemView);
        divider = itemView.findViewById(R.id.divider);
        arrow = itemView.findViewById(R.id.arrow);
        name = itemView.findViewById(R.id.name);
    }

    /**
     * A collapsed group hides its divider with GONE, so the divider takes no layout space.
     */
    public void bind(Group childList, boolean expanded) {
        divider.setVisibility(expanded ? View.VISIBLE : View.GONE);
        name.setText(childList.name);
    }

    @Override
    public void setExpanded(boolean expanded) {
        super.setExpanded(expanded);
        arrow.setRotation(expanded ? ROTATED_POSITION : INITIAL_POSITION);
    }

    @Override
    public void onExpansionToggled(boolean expanded) {
        super.onExpansionToggled(expanded);

        RotateAnimation rotateAnimation;
        int direction = expanded ? -1 : 1;

        // Rotates about the arrow's centre from -180° when expanded is true, or +180° otherwise,
        // back to 0°; fill-after keeps the end frame drawn once the animation finishes.
        rotateAnimation = new RotateAnimation(
            direction * ROTATED_POSITION,
            INITIAL_POSITION,
            Animation.RELATIVE_TO_SELF,
            0.5f,
            Animation.RELATIVE_TO_SELF,
            0.5f
        );

        rotateAnimation.setDuration(200);
        rotateAnimation.setFillAfter(true);
        arrow.startAnimation(rotateAnimation);
    }
}
