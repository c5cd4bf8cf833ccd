/*
 * Spaces drawer rows by adding content padding below every row except the last one.
 */
package co.meltato.feature.home.drawer;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import co.meltato.R;

public class HomeDrawerDecorator extends RecyclerView.ItemDecoration {

    private final int padding;

    public HomeDrawerDecorator(Context context) {
        padding = context.getResources().getDimensionPixelSize(R.dimen.content_padding);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        final int position = parent.getChildAdapterPosition(view);
        // Views with NO_POSITION, such as ones animating out, and the final adapter row get no
        // bottom offset; with 5 items, positions 0 to 3 get padding.
        if (position != RecyclerView.NO_POSITION && position < parent.getAdapter().getItemCount() - 1) {
            outRect.bottom = padding;
        }
    }
}
