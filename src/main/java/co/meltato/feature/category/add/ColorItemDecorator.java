/*
 * Adds a right gap after each grid item except those in the last column, spreading horizontalSpace
 * evenly over the gaps between columns.
 */
package co.meltato.feature.category.add;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

class ColorItemDecorator extends RecyclerView.ItemDecoration
{
	private final int columns;
	private final int offset;
	
	public ColorItemDecorator( int horizontalSpace, int columns )
	{
		this.columns = columns;
		// For example, 40 px over 5 columns gives four 10 px gaps. A columns value of 1 divides by
		// zero.
		offset = horizontalSpace / ( columns - 1 );
	}
	
	@Override
	public void getItemOffsets( Rect outRect, View view, RecyclerView parent, RecyclerView.State state )
	{
		super.getItemOffsets( outRect, view, parent, state );
		
		// With 3 columns, positions 2, 5 and 8 end a row and get no right gap.
		if( ( parent.getChildAdapterPosition( view ) + 1 ) % columns != 0 )
		{
			outRect.right = offset;
		}
	}
}
