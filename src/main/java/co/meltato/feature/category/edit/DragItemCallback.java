package co.meltato.feature.category.edit;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Reorders the rows of a list by dragging them up or down. A drag is started by the row itself
 * (OnStartDragListener), not by a long press. Rows cannot be swiped.
 */
public class DragItemCallback extends ItemTouchHelper.Callback
{
	private final ItemTouchHelperAdapter adapter;
	
	public DragItemCallback( ItemTouchHelperAdapter adapter )
	{
		this.adapter = adapter;
	}
	
	@Override
	public int getMovementFlags( RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder )
	{
		return makeMovementFlags( ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0 );
	}
	
	@Override
	public boolean isLongPressDragEnabled()
	{
		return false;
	}
	
	@Override
	public boolean onMove( RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target )
	{
		adapter.onItemMove( viewHolder.getAdapterPosition(), target.getAdapterPosition() );
		return true;
	}
	
	@Override
	public void onSwiped( RecyclerView.ViewHolder viewHolder, int direction )
	{
		adapter.onItemDismiss( viewHolder.getAdapterPosition() );
	}
	
	/**
	 * The list that the dragged rows belong to.
	 */
	public interface ItemTouchHelperAdapter
	{
		void onItemMove( int fromPosition, int toPosition );
		
		void onItemDismiss( int position );
	}
	
	/**
	 * Starts the drag of a row, e.g. when its handle is touched.
	 */
	public interface OnStartDragListener
	{
		void onStartDrag( RecyclerView.ViewHolder viewHolder );
	}
}
