/*
 * Binding model for one color swatch: it holds the color, an observable selected flag and the
 * listener that a click reports to.
 */
package co.meltato.feature.category.add;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;
import androidx.databinding.ObservableBoolean;

import co.meltato.model.category.CategoryColor;

public class ColorItemViewModel extends BaseObservable
{
	public final ObservableBoolean isSelected = new ObservableBoolean();
	public final CategoryColor color;
	
	private final ColorSelectionListener callback;
	
	ColorItemViewModel( CategoryColor color, boolean selected, ColorSelectionListener callback )
	{
		this.color = color;
		isSelected.set( selected );
		this.callback = callback;
	}
	
	public void handleClick()
	{
		callback.onColorSelected( color );
		// Marks itself selected right away; the adapter's listener has already cleared the
		// previous row.
		isSelected.set( true );
	}
	
	/**
	 * The "used" marker appears only on used colors that are not the current selection.
	 */
	@Bindable
	public boolean isUsedCircleShown()
	{
		return color.used && !isSelected.get();
	}
}
