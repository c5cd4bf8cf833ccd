/*
 * Gives every RecyclerView item the same top and bottom offset, taken from a dimension resource.
 */
package co.meltato.feature.common;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import co.meltato.R;

public class VerticalSpaceItemDecorator extends RecyclerView.ItemDecoration {
    private final int verticalPadding;

    public VerticalSpaceItemDecorator(Context context) {
        verticalPadding = context.getResources().getDimensionPixelSize(R.dimen.half_content_padding);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Both offsets are set on every item, so the gap between neighbours is twice the padding.
        outRect.top = verticalPadding;
        outRect.bottom = verticalPadding;
    }
}
