/*
 * Grid adapter for choosing a category color, with one boolean of selection state kept per color.
 * The state starts from whichever colors equal the current color value. A click goes through a
 * wrapping listener that first moves the selection, rebinding the old and new rows, and then
 * forwards the color to the caller's callback.
 */
package co.meltato.feature.category.add;

import co.meltato.R;
import co.meltato.databinding.CategoryCreationItemBinding;
import co.meltato.feature.common.recycler.BaseDataBoundAdapter;
import co.meltato.feature.common.recycler.DataBoundViewHolder;
import co.meltato.model.category.CategoryColor;

import java.util.List;

class ColorAdapter extends BaseDataBoundAdapter<CategoryCreationItemBinding>
{
	private final List<CategoryColor> colors;
	private final boolean[] selectionState;
	private final ColorSelectionListener listener;
	
	ColorAdapter( List<CategoryColor> categoryColors, int currentlySelectedColor, ColorSelectionListener callback )
	{
		colors = categoryColors;
		// Parallel to colors by index, so the color list must not change size after construction.
		selectionState = new boolean[ colors.size() ];
		
		// Every color whose value matches is marked, so duplicate values start with several rows
		// selected.
		for( int i = 0; i < colors.size(); i++ )
		{
			if( colors.get( i ).color == currentlySelectedColor )
			{
				selectionState[ i ] = true;
			}
		}
		
		// The selection is updated before the outer callback runs, so the caller sees the adapter
		// already in its new state.
		listener = categoryColor ->
		{
			selectNewColor( categoryColor );
			callback.onColorSelected( categoryColor );
		};
	}
	
	private void selectNewColor( CategoryColor selected )
	{
		// Only the last selected index is cleared. For example, with state [true, false, true],
		// index 2 is cleared and index 0 stays selected.
		int previousColor = -1;
		
		for( int i = 0; i < selectionState.length; i++ )
		{
			if( selectionState[ i ] )
			{
				previousColor = i;
			}
		}
		
		if( previousColor != -1 )
		{
			selectionState[ previousColor ] = false;
			notifyItemChanged( previousColor );
		}
		
		// indexOf uses equals, so a color not in the list leaves nothing selected.
		final int newColor = colors.indexOf( selected );
		if( newColor != -1 )
		{
			selectionState[ newColor ] = true;
			notifyItemChanged( newColor );
		}
	}
	
	@Override
	protected int getItemLayoutId( int position )
	{
		return R.layout.category_creation_item;
	}
	
	/**
	 * Each bind creates a fresh item view model from the current selection flag, so a
	 * notifyItemChanged is what refreshes a row's highlight.
	 */
	@Override
	protected void bindItem( DataBoundViewHolder<CategoryCreationItemBinding> holder, int position, List<Object> payloads )
	{
		// 66 is the generated binding id of the item view model variable
		holder.binding.setVariable( 66, new ColorItemViewModel( colors.get( position ), selectionState[ position ], listener ) );
	}
	
	@Override
	public int getItemCount()
	{
		return colors.size();
	}
}
