/*
 * Shows the team's categories in a list built and driven by CategoryListViewModel, with this
 * activity acting as its selection and drag listener. In editing mode an ItemTouchHelper with
 * DragItemCallback is attached so rows can be reordered, and drags are started through
 * onStartDrag. Both the add menu action and a tap on a category open CategoryActivity for a
 * result. On success the list scrolls to the returned category. The view model's onStart and
 * onStop follow the activity's own lifecycle calls.
 */
package co.meltato.feature.category;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import co.meltato.R;
import co.meltato.databinding.CategoryListActivityBinding;
import co.meltato.feature.category.add.CategoryActivity;
import co.meltato.feature.category.edit.CategoryEditAdapter;
import co.meltato.feature.category.edit.DragItemCallback;
import co.meltato.feature.common.error.ErrorHandlerActivity;
import co.meltato.model.category.Category;

import org.parceler.Parcels;

public class ManageCategoriesActivity extends ErrorHandlerActivity implements CategorySelectionListener, DragItemCallback.OnStartDragListener
{
	/**
	 * One request code covers both adding and editing, so a single check in onActivityResult
	 * handles both results.
	 */
	private final static int CATEGORY_ADD_UPDATE_REQUEST = 111;
	
	private CategoryListViewModel viewModel;
	private CategoryListActivityBinding binding;
	private ItemTouchHelper itemTouchHelper;
	
	@Override
	protected void onCreate( Bundle savedInstanceState )
	{
		super.onCreate( savedInstanceState );
		
		binding = DataBindingUtil.setContentView( this, R.layout.category_list_activity );
		// The view model must exist before it is bound and before its adapter is read below.
		viewModel = new CategoryListViewModel( null, this, this, this );
		binding.setViewModel( viewModel );
		
		binding.toolbar.setSubtitle( viewModel.getTeamName() );
		setSupportActionBar( binding.toolbar );
		getSupportActionBar().setDisplayHomeAsUpEnabled( true );
		// Editing mode gets a back arrow as the up icon; otherwise a close cross is shown.
		getSupportActionBar().setHomeAsUpIndicator( VectorDrawableCompat.create( getResources(), viewModel.isEditingCategories() ? R.drawable.ic_arrow_back_white_24 : R.drawable.ic_close_white_24, getTheme() ) );
		
		RecyclerView.Adapter adapter = viewModel.getAdapter();
		
		binding.list.setLayoutManager( new LinearLayoutManager( this ) );
		binding.list.setAdapter( adapter );
		
		// itemTouchHelper is assigned only here, so onStartDrag works only in editing mode. The
		// cast assumes the view model hands out a CategoryEditAdapter in this mode.
		if( viewModel.editingCategories )
		{
			ItemTouchHelper.Callback callback = new DragItemCallback( ( CategoryEditAdapter ) adapter );
			itemTouchHelper = new ItemTouchHelper( callback );
			itemTouchHelper.attachToRecyclerView( binding.list );
			
			// Tells the view model the first-use dialog was dismissed, then hides its container
			// locally.
			binding.ftuxDialog.handleButton.setOnClickListener( v ->
			{
				viewModel.dismissClicked();
				binding.ftuxDialog.dialogContainer.setVisibility( View.GONE );
			} );
		}
	}
	
	@Override
	protected void onActivityResult( int requestCode, int resultCode, Intent data )
	{
		if( requestCode == CATEGORY_ADD_UPDATE_REQUEST && resultCode == RESULT_OK )
		{
			// The edited or created category comes back Parceler-wrapped under "category". Its
			// adapter position comes from the view model.
			Category resultCategory = Parcels.unwrap( data.getParcelableExtra( "category" ) );
			binding.list.smoothScrollToPosition( viewModel.getAdapterPositionFor( resultCategory ) );
		}
		else
		{
			super.onActivityResult( requestCode, resultCode, data );
		}
	}
	
	@Override
	protected void onStart()
	{
		super.onStart();
		viewModel.onStart();
	}
	
	@Override
	protected void onStop()
	{
		super.onStop();
		viewModel.onStop();
	}
	
	@Override
	public boolean onCreateOptionsMenu( Menu menu )
	{
		getMenuInflater().inflate( R.menu.add, menu );
		return true;
	}
	
	@Override
	public boolean onOptionsItemSelected( MenuItem item )
	{
		if( item.getItemId() == R.id.action_add )
		{
			// No category is passed, so CategoryActivity opens to create one.
			startActivityForResult( CategoryActivity.getLaunchIntent( this, null, "manage_categories" ), CATEGORY_ADD_UPDATE_REQUEST );
			return true;
		}
		else
		{
			return super.onOptionsItemSelected( item );
		}
	}
	
	@Override
	public boolean onSupportNavigateUp()
	{
		// Up navigation simply closes this screen rather than going to a parent activity.
		finish();
		return true;
	}
	
	@Override
	public void onCategorySelected( Category category )
	{
		// Opens the tapped category for editing; its result is handled the same way as an add.
		startActivityForResult( CategoryActivity.getLaunchIntent( this, category, "teams" ), CATEGORY_ADD_UPDATE_REQUEST );
	}
	
	@Override
	public void onAutomaticSelectionAfterDelete( Category nextSelection )
	{
		// not used here
	}
	
	@Override
	public void onManageCategories()
	{
		// not used here
	}
	
	@Override
	public void onStartDrag( RecyclerView.ViewHolder viewHolder )
	{
		itemTouchHelper.startDrag( viewHolder );
	}
}
