/*
 * Edit-mode category adapter. It binds each row to a CategoryEditItemViewModel, and a touch-down
 * on the row's move icon asks the drag listener to start a drag. DragItemCallback then calls
 * onItemMove and onItemDismiss, which reorder or remove entries in the held list and notify the
 * RecyclerView.
 */
package co.meltato.feature.category.edit;

import android.view.MotionEvent;
import android.view.View;

import co.meltato.R;
import co.meltato.databinding.CategoryEditItemBinding;
import co.meltato.feature.category.CategoryListAdapter;
import co.meltato.feature.category.CategorySelectionListener;
import co.meltato.feature.common.recycler.DataBoundViewHolder;
import co.meltato.model.category.Category;

import java.util.Collections;
import java.util.List;

public class CategoryEditAdapter extends CategoryListAdapter implements DragItemCallback.ItemTouchHelperAdapter
{
	private final DragItemCallback.OnStartDragListener dragListener;
	private final CategorySelectionListener listener;
	private List<Category> categories;
	
	public CategoryEditAdapter( List<Category> categories, CategorySelectionListener listener, DragItemCallback.OnStartDragListener dragListener )
	{
		// The list reference is kept here because moves and removals mutate it in place.
		super( categories, true );
		
		this.listener = listener;
		this.dragListener = dragListener;
		this.categories = categories;
	}
	
	@Override
	protected int getItemLayoutId( int position )
	{
		return R.layout.category_edit_item;
	}
	
	@Override
	protected void bindItem( DataBoundViewHolder holder, int position, List payloads )
	{
		// 66 is the generated binding id of the item view model variable
		holder.binding.setVariable( 66, new CategoryEditItemViewModel( getCategories().get( position ), listener ) );
		( ( CategoryEditItemBinding ) holder.binding ).moveIcon.setOnTouchListener( ( View view, MotionEvent motionEvent ) ->
		{
			if( motionEvent.getAction() == MotionEvent.ACTION_DOWN )
			{
				dragListener.onStartDrag( holder );
			}
			
			// Returning false leaves the touch unconsumed, so the view still gets its usual
			// handling.
			return false;
		} );
	}
	
	@Override
	public void onItemMove( int fromPosition, int toPosition )
	{
		// Adjacent swaps shift the dragged item one step at a time and keep the others in order.
		// For a move from 1 to 4, the swaps are (1,2), (2,3) and (3,4), and the items formerly at
		// 2–4 shift up by one.
		if( fromPosition < toPosition )
		{
			for( int i = fromPosition; i < toPosition; i++ )
			{
				Collections.swap( categories, i, i + 1 );
			}
		}
		else
		{
			for( int i = fromPosition; i > toPosition; i-- )
			{
				Collections.swap( categories, i, i - 1 );
			}
		}
		
		// One notifyItemMoved is sent after the whole shift, matching the final positions.
		notifyItemMoved( fromPosition, toPosition );
	}
	
	@Override
	public void onItemDismiss( int position )
	{
		categories.remove( position );
		notifyItemRemoved( position );
	}
}
