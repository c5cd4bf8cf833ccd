package co.meltato.feature.category;

import co.meltato.model.category.Category;

/**
 * Receives the clicks of a category list.
 */
public interface CategorySelectionListener
{
	void onCategorySelected( Category category );
	
	/**
	 * The selected category was deleted and the list moved the selection to nextSelection.
	 */
	void onAutomaticSelectionAfterDelete( Category nextSelection );
	
	void onManageCategories();
}
