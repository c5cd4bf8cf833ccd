/*
 * Selection-list row model that adds an observable selected flag to the edit row model and
 * overrides its click handling.
 */
package co.meltato.feature.category.selection;

import androidx.databinding.ObservableBoolean;

import co.meltato.feature.category.CategorySelectionListener;
import co.meltato.feature.category.edit.CategoryEditItemViewModel;
import co.meltato.model.category.Category;

public class CategorySelectionItemViewModel extends CategoryEditItemViewModel
{
	public final ObservableBoolean isSelected = new ObservableBoolean();
	
	CategorySelectionItemViewModel( Category category, boolean isSelected, CategorySelectionListener listener )
	{
		super( category, listener );
		this.isSelected.set( isSelected );
	}
	
	@Override
	public void handleClick()
	{
		// The highlight is set before the listener runs, and the adapter's wrapper then rebinds
		// the previously selected row.
		isSelected.set( true );
		getListener().onCategorySelected( category );
	}
}
