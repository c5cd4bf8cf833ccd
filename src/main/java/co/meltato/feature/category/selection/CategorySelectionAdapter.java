/*
 * Single-choice category list with an extra last row holding a manage-categories button. It keeps
 * the selected category and wraps the outer listener so that a tap rebinds the previously selected
 * row before forwarding. refresh reconciles the selection with the incoming list, falling back to
 * a category flagged isOther when there is none or it has disappeared, and then hands the list to
 * the base adapter.
 */
package co.meltato.feature.category.selection;

import co.meltato.R;
import co.meltato.databinding.CategoryManageItemBinding;
import co.meltato.feature.category.CategoryListAdapter;
import co.meltato.feature.category.CategorySelectionListener;
import co.meltato.feature.common.recycler.DataBoundViewHolder;
import co.meltato.model.category.Category;

import java.util.List;

public class CategorySelectionAdapter extends CategoryListAdapter
{
	private Category selectedCategory;
	private final CategorySelectionListener listener;
	
	public CategorySelectionAdapter( List<Category> startingList, Category selection, CategorySelectionListener selectionListener )
	{
		super( startingList, false );
		// A copy is stored; later matches rely on Category.equals rather than identity.
		selectedCategory = new Category( selection );
		
		listener = new CategorySelectionListener()
		{
			@Override
			public void onCategorySelected( Category category )
			{
				updateSelection( category );
				selectionListener.onCategorySelected( category );
			}
			
			@Override
			public void onAutomaticSelectionAfterDelete( Category nextSelection )
			{
				selectionListener.onAutomaticSelectionAfterDelete( nextSelection );
			}
			
			@Override
			public void onManageCategories()
			{
				selectionListener.onManageCategories();
			}
		};
	}
	
	@Override
	public int getItemCount()
	{
		// One extra row for the manage button after all categories.
		return super.getItemCount() + 1;
	}
	
	@Override
	public void refresh( List<Category> newList )
	{
		
		// With no selection yet, the first isOther category becomes selected, without notifying
		// anyone.
		if( selectedCategory == null )
		{
			// no selection yet, fall back to the "other" category
			for( Category category : newList )
			{
				if( category.isOther )
				{
					selectedCategory = category;
					break;
				}
			}
		}
		else if( !newList.contains( selectedCategory ) )
		{
			for( Category category : newList )
			{
				if( category.isOther )
				{
					selectedCategory = category;
					final int indexOfSelectedItem = getCategories().indexOf( selectedCategory );
					if( indexOfSelectedItem != -1 )
					{
						notifyItemChanged( indexOfSelectedItem );
						listener.onAutomaticSelectionAfterDelete( selectedCategory );
					}
				}
			}
		}
		
		super.refresh( newList );
	}
	
	private void updateSelection( Category category )
	{
		if( selectedCategory != null )
		{
			final int oldIndex = getCategories().indexOf( selectedCategory );
			if( oldIndex != -1 )
			{
				// Rebinding the old row clears its highlight; the tapped row has already marked
				// itself selected.
				notifyItemChanged( oldIndex );
			}
			
			selectedCategory = category;
		}
	}
	
	@Override
	protected void bindItem( DataBoundViewHolder holder, int position, List payloads )
	{
		// Category rows get a view model; the final row only wires its button to
		// onManageCategories.
		if( getItemLayoutId( position ) == R.layout.category_selection_item )
		{
			// 66 is the generated binding id of the item view model variable
			holder.binding.setVariable(
					66,
					new CategorySelectionItemViewModel(
							getCategories().get( position ),
							getCategories().get( position ).equals( selectedCategory ),
							listener ) );
		}
		else
		{
			( ( CategoryManageItemBinding ) holder.binding ).button.setOnClickListener( ( v ) -> listener.onManageCategories() );
		}
	}
	
	@Override
	protected int getItemLayoutId( int position )
	{
		// For example, with 3 categories the count is 4 and position 3 is the manage row.
		return position == getItemCount() - 1
				? R.layout.category_manage_item
				: R.layout.category_selection_item;
	}
}
