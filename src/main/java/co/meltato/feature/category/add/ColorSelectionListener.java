/*
 * Callback for a tapped color, shared by the color adapter and its item view models.
 */
package co.meltato.feature.category.add;

import co.meltato.model.category.CategoryColor;

interface ColorSelectionListener
{
	void onColorSelected( CategoryColor color );
}
