package co.meltato.feature.category;

import co.meltato.feature.common.recycler.BaseDataBoundAdapter;
import co.meltato.model.category.Category;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the category lists. It keeps the list it is given and changes it in place, so a
 * subclass holding the same list sees every change. In edit mode the "other" category is left
 * out: it takes the transactions of deleted categories, so it cannot be deleted itself.
 */
public abstract class CategoryListAdapter extends BaseDataBoundAdapter
{
	private final List<Category> categories;
	private final boolean editMode;
	
	protected CategoryListAdapter( List<Category> categories, boolean editMode )
	{
		this.categories = categories;
		this.editMode = editMode;
		removeOtherInEditMode();
	}
	
	protected List<Category> getCategories()
	{
		return categories;
	}
	
	public void refresh( List<Category> newList )
	{
		// Copied first, since newList may be the very list held here.
		final List<Category> copy = new ArrayList<>( newList );
		categories.clear();
		categories.addAll( copy );
		removeOtherInEditMode();
		notifyDataSetChanged();
	}
	
	private void removeOtherInEditMode()
	{
		if( editMode )
		{
			for( int i = categories.size() - 1; i >= 0; i-- )
			{
				if( categories.get( i ).isOther )
				{
					categories.remove( i );
				}
			}
		}
	}
	
	@Override
	public int getItemCount()
	{
		return categories.size();
	}
}
