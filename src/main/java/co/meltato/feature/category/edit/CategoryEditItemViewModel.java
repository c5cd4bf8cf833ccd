/*
 * Binding model for one category row, forwarding a click on the row to the selection listener with
 * its category.
 */
package co.meltato.feature.category.edit;

import co.meltato.feature.category.CategorySelectionListener;
import co.meltato.model.category.Category;

public class CategoryEditItemViewModel
{
	public final Category category;
	
	private final CategorySelectionListener listener;
	
	public CategoryEditItemViewModel( Category category, CategorySelectionListener selectionListener )
	{
		this.category = category;
		listener = selectionListener;
	}
	
	/**
	 * Lets subclasses reach the listener from their own click handling.
	 */
	protected CategorySelectionListener getListener()
	{
		return this.listener;
	}
	
	public void handleClick()
	{
		listener.onCategorySelected( category );
	}
}
