package co.meltato.feature.home.list.touch;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;

/**
 * Swipe helper of the home transactions list. Tracking the finger, the swipe threshold, the
 * fly-out and settle animations and the call to onSwiped are those of {@link ItemTouchHelper};
 * the rows' background and icons are drawn by the callback's onChildDraw.
 */
public class AdvancedItemTouchHelper extends ItemTouchHelper {

    public AdvancedItemTouchHelper(@NonNull Callback callback) {
        super(callback);
    }

    /**
     * Callback with fixed default drag and swipe directions, which getSwipeDirs can narrow per
     * row.
     */
    public abstract static class SimpleCallback extends ItemTouchHelper.SimpleCallback {

        public SimpleCallback(int dragDirs, int swipeDirs) {
            super(dragDirs, swipeDirs);
        }
    }
}
