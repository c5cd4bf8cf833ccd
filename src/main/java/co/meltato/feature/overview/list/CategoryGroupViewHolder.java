/*
 * Binds one expandable category-group row and turns its arrow icon to match the expansion state.
 * bind pushes CategoryGroup data into a data-binding view model that the holder keeps and reuses.
 * The expandable-recyclerview parent holder drives two callbacks: setExpanded snaps the arrow to
 * its final angle, and onExpansionToggled plays a 200 ms rotation. The listener gets the row view
 * only after a collapse animation finishes.
 */
package co.meltato.feature.overview.list;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;

import co.meltato.databinding.OverviewCategoryGroupItemBinding;
import co.meltato.feature.overview.OverviewViewModel;
import co.meltato.model.overview.CategoryGroup;
import co.meltato.model.overview.LabelGroup;

import com.bignerdranch.expandablerecyclerview.ParentViewHolder;

public class CategoryGroupViewHolder extends ParentViewHolder<CategoryGroup, LabelGroup> {

    private final OverviewCategoryGroupItemBinding binding;
    /**
     * Created on the first bind and reused afterwards, so rebinding a recycled holder updates the
     * same observable instead of replacing the binding's view model.
     */
    private CategoryGroupViewModel viewModel;

    private static final float INITIAL_POSITION = 0.0f;
    private static final float ROTATED_POSITION = 180f;

    private final OverviewViewModel.ItemExpandedListener itemExpandedListener;

    public CategoryGroupViewHolder(OverviewCategoryGroupItemBinding binding,
                                   OverviewViewModel.ItemExpandedListener itemExpandedListener) {
        super(binding.getRoot());
        this.binding = binding;
        this.itemExpandedListener = itemExpandedListener;
    }

    public void bind(CategoryGroup categoryGroup, boolean hideDivider) {
        if (viewModel == null) {
            viewModel = new CategoryGroupViewModel(categoryGroup);
            binding.setViewModel(viewModel);
        } else {
            viewModel.setStats(categoryGroup);
        }
        // executePendingBindings applies the new values right away, so the row shows current data
        // in this frame rather than on a later binding pass.
        binding.executePendingBindings();
        binding.divider.setVisibility(hideDivider ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setExpanded(boolean expanded) {
        super.setExpanded(expanded);
        // 180 degrees marks expanded and 0 collapsed; setting the rotation directly covers states
        // applied without a toggle animation.
        if (expanded) {
            binding.arrow.setRotation(ROTATED_POSITION);
        } else {
            binding.arrow.setRotation(INITIAL_POSITION);
        }
    }

    @Override
    public void onExpansionToggled(boolean expanded) {
        super.onExpansionToggled(expanded);

        RotateAnimation rotateAnimation;
        if (expanded) { // rotate clockwise
            // Expanding animates from -180 to 0 degrees and collapsing from 180 to 0, both
            // pivoting on the arrow's centre (0.5 of its own width and height).
            rotateAnimation = new RotateAnimation(-1 * ROTATED_POSITION,
                    INITIAL_POSITION,
                    RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                    RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        } else { // rotate counterclockwise
            rotateAnimation = new RotateAnimation(ROTATED_POSITION,
                    INITIAL_POSITION,
                    RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                    RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        }

        rotateAnimation.setDuration(200);
        // setFillAfter keeps the final animated transform after the 200 ms run instead of snapping
        // back to the starting frame.
        rotateAnimation.setFillAfter(true);
        rotateAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Fires only on collapse and only once the arrow has stopped, passing the whole
                // row view; expansions and a null listener do nothing here.
                if (!expanded && itemExpandedListener != null) {
                    itemExpandedListener.onItemExpanded(itemView);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        binding.arrow.startAnimation(rotateAnimation);
    }
}
