/*
 * Handles swipe gestures on the transaction list: rows cannot be dragged, sections cannot be
 * swiped, confirmed transactions only swipe toward END, and unconfirmed ones swipe both ways. A
 * completed END swipe asks the listener to remove the row and a START swipe asks it to confirm the
 * row. While a swipe is active, onChildDraw paints a rounded background under the row and an icon
 * that grows and fades in with distance, using getSwipeOffsetPercentage. The icon bitmaps and
 * paints are built once in the constructor and reused on every frame.
 */
package co.meltato.feature.home.list;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import co.meltato.R;
import co.meltato.databinding.HomeListItemBinding;
import co.meltato.feature.common.recycler.DataBoundViewHolder;
import co.meltato.feature.home.list.touch.AdvancedItemTouchHelper;
import co.meltato.model.operation.Transaction;

class ItemCallback extends AdvancedItemTouchHelper.SimpleCallback {
    /**
     * Corner radius for the swipe background, passed to drawRoundRect as raw pixels rather than a
     * dimension resource.
     */
    private static final int ROUNDED_CORNERS = 16;
    /**
     * Lowest alpha and scale fractions the icon keeps once the drag passes the side margin;
     * getSwipeOffsetPercentage raises them toward 1.
     */
    private static final float MINIMUM_ALPHA_PERCENTAGE = 0.4f;
    private static final float MINIMUM_SCALE_PERCENTAGE = 0.7f;

    private final Paint paint;
    private final Paint backgroundPaint;
    private final Bitmap deleteIcon;
    private final int deleteIconColor;
    private final Bitmap confirmIcon;
    private final int confirmIconColor;
    private final int sideMargin;
    private final SwipeCallbacks listener;
    private final int maxItemWidth;

    ItemCallback(Context context, SwipeCallbacks listener, int maxItemWidth) {
        // Zero drag flags disable moving rows; START | END is only the default, since getSwipeDirs
        // overrides it per row.
        super(0, ItemTouchHelper.START | ItemTouchHelper.END);
        this.listener = listener;
        this.maxItemWidth = maxItemWidth;

        paint = new Paint();
        backgroundPaint = new Paint();
        deleteIcon = getVectorBitmap(context, R.drawable.ic_delete);
        deleteIconColor = ContextCompat.getColor(context, R.color.red);
        confirmIcon = getVectorBitmap(context, R.drawable.ic_check);
        confirmIconColor = ContextCompat.getColor(context, R.color.bpWhite);
        sideMargin = context.getResources().getDimensionPixelSize(R.dimen.large_content_padding);
    }

    @Override
    public int getSwipeDirs(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Looks the row up through the adapter's get, which yields null for NO_POSITION or an
        // index past the end, so such a row is not swipeable.
        TransactionsAdapter adapter = (TransactionsAdapter) recyclerView.getAdapter();
        Object item = adapter.get(viewHolder.getAdapterPosition());

        if (item != null && item instanceof Transaction) {
            return ((Transaction) item).confirmed ? ItemTouchHelper.END : ItemTouchHelper.START | ItemTouchHelper.END;
        } else {
            return 0;
        }
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        return false;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        int position = viewHolder.getAdapterPosition();

        if (direction == ItemTouchHelper.END) {
            listener.onRemove(position);
        } else if (direction == ItemTouchHelper.START) {
            listener.onConfirm(position);
        }
    }

    @Override
    public void onChildDraw(
        Canvas canvas,
        RecyclerView recyclerView,
        RecyclerView.ViewHolder viewHolder,
        float dX,
        float dY,
        int actionState,
        boolean isCurrentlyActive
    ) {
        super.onChildDraw(canvas, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);

        // Only a finger-driven swipe draws the overlay; while the row settles after release,
        // isCurrentlyActive is false and only the default translation is drawn.
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE && isCurrentlyActive) {
            View itemView = viewHolder.itemView;

            // A positive dX is the delete side: the icon sits sideMargin in from the left, centred
            // in a slot as wide as the unscaled icon, and centred vertically.
            if (dX > 0) {
                float scalePercentage = getSwipeOffsetPercentage(Math.abs(dX), deleteIcon.getWidth(), MINIMUM_SCALE_PERCENTAGE);
                int alphaPercentage = (int) (255 * getSwipeOffsetPercentage(Math.abs(dX), deleteIcon.getWidth(), MINIMUM_ALPHA_PERCENTAGE));
                int icon_dest_width = (int) (deleteIcon.getWidth() * scalePercentage);
                int icon_dest_height = (int) (deleteIcon.getHeight() * scalePercentage);

                // Below sideMargin the scale fraction is 0, so the scaled size is 0;
                // createScaledBitmap needs positive sizes, so nothing is drawn.
                if (icon_dest_width == 0 || icon_dest_height == 0) {
                    return;
                }

                // SRC_ATOP keeps the icon's shape but paints it in one colour whose alpha tracks
                // the drag, e.g. a fraction of 0.7 gives alpha 178.
                paint.setColorFilter(new PorterDuffColorFilter(
                    ColorUtils.setAlphaComponent(deleteIconColor, alphaPercentage),
                    PorterDuff.Mode.SRC_ATOP)
                );

                RectF rectangle = new RectF(itemView.getLeft(), itemView.getTop(), itemView.getRight(), itemView.getBottom());
                backgroundPaint.setStyle(Paint.Style.FILL);

                backgroundPaint.setColor(ContextCompat.getColor(itemView.getContext(), R.color.red_alpha));
                canvas.drawRoundRect(rectangle, ROUNDED_CORNERS, ROUNDED_CORNERS, backgroundPaint);

                canvas.drawBitmap(
                    Bitmap.createScaledBitmap(deleteIcon, icon_dest_width, icon_dest_height, true),
                    itemView.getLeft() + sideMargin + (deleteIcon.getWidth() - icon_dest_width) / 2,
                    itemView.getTop() + ((itemView.getBottom() - itemView.getTop()) / 2) - icon_dest_height / 2,
                    paint
                );
            } else if (dX < 0) {
                // Negative dX is the confirm side, drawn over the row's own category colour with
                // the icon mirrored to the right edge.
                float scalePercentage = getSwipeOffsetPercentage(Math.abs(dX), confirmIcon.getWidth(), MINIMUM_SCALE_PERCENTAGE);
                int alphaPercentage = (int) (255 * getSwipeOffsetPercentage(Math.abs(dX), confirmIcon.getWidth(), MINIMUM_ALPHA_PERCENTAGE));
                int icon_dest_width = (int) (confirmIcon.getWidth() * scalePercentage);
                int icon_dest_height = (int) (confirmIcon.getHeight() * scalePercentage);

                if (icon_dest_width != 0 && icon_dest_height != 0) {
                    paint.setColorFilter(new PorterDuffColorFilter(
                        ColorUtils.setAlphaComponent(confirmIconColor, alphaPercentage),
                        PorterDuff.Mode.SRC_ATOP)
                    );

                    RectF rectangle = new RectF(itemView.getLeft(), itemView.getTop(), itemView.getRight(), itemView.getBottom());
                    backgroundPaint.setStyle(Paint.Style.FILL);

                    DataBoundViewHolder dataBoundViewHolder = (DataBoundViewHolder) viewHolder;
                    HomeListItemBinding binding = (HomeListItemBinding) dataBoundViewHolder.binding;
                    Transaction item = binding.getViewModel().getTransaction();

                    backgroundPaint.setColor(item.category.color);

                    canvas.drawRoundRect(rectangle, ROUNDED_CORNERS, ROUNDED_CORNERS, backgroundPaint);

                    canvas.drawBitmap(
                        Bitmap.createScaledBitmap(confirmIcon, icon_dest_width, icon_dest_height, true),
                        itemView.getRight() - sideMargin - ((confirmIcon.getWidth() - icon_dest_width) / 2) - icon_dest_width,
                        itemView.getTop() + ((itemView.getBottom() - itemView.getTop()) / 2) - icon_dest_height / 2,
                        paint
                    );
                }

                // Once the drag reaches half the row width the row is pinned at minus half its
                // width, so the confirm side stops there; a 1080 px row stops at -540.
                if (Math.abs(dX) >= itemView.getWidth() / 2) {
                    itemView.setTranslationX(-itemView.getWidth() / 2);
                }
            }
        }
    }

    /**
     * Rasterises a vector resource to an ARGB_8888 bitmap at its intrinsic size so it can be
     * scaled and tinted on each frame.
     */
    private Bitmap getVectorBitmap(Context context, int drawable) {
        Drawable vectorDrawable = VectorDrawableCompat.create(context.getResources(), drawable, context.getTheme());
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            vectorDrawable = DrawableCompat.wrap(vectorDrawable).mutate();
        }
        Bitmap bitmap = Bitmap.createBitmap(vectorDrawable.getIntrinsicWidth(), vectorDrawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(bitmap);
        vectorDrawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        vectorDrawable.draw(canvas);

        return bitmap;
    }

    /**
     * Maps drag distance to a scale or alpha fraction. With maxItemWidth 1080, sideMargin 48, icon
     * width 96 and start 0.7, the zone is (1080 - 96) / 2 = 492: distance 30 gives 0, 100 stays
     * 0.7 since it is within 96 + 67.2, 300 gives 0.7 + 300 * 0.3 / 492 ≈ 0.88, and 500 or a
     * distance of 0 gives 1.
     */
    private float getSwipeOffsetPercentage(float distance, int iconWidth, float startingPercentage) {
        int itemContentWidth = (maxItemWidth - sideMargin * 2) / 2;

        if (distance == 0 || distance > itemContentWidth) {
            startingPercentage = 1.0f;
        } else if (distance < sideMargin) {
            startingPercentage = 0.0f;
        } else if (distance >= sideMargin && distance <= sideMargin * 2 + (iconWidth * startingPercentage)) {
            // Near the margin the starting percentage is kept as is
        } else {
            // The divisor equals itemContentWidth, so the fraction rises linearly and reaches
            // exactly 1 at that distance, matching the clamp above.
            startingPercentage += (distance * (1 - startingPercentage) / ((maxItemWidth - sideMargin * 2)/2));
        }

        return startingPercentage;
    }

    private int getColorWithoutAlpha(int color) {
        return 0xff000000 | color;
    }

    public interface SwipeCallbacks {
        void onRemove(int position);

        void onConfirm(int position);
    }
}
