package co.meltato.feature.category;

import androidx.databinding.BaseObservable;
import androidx.lifecycle.MutableLiveData;

import co.meltato.MeltatoApplication;
import co.meltato.component.analytics.AnalyticsManager;
import co.meltato.feature.category.edit.CategoryEditAdapter;
import co.meltato.feature.category.edit.DragItemCallback;
import co.meltato.feature.category.selection.CategorySelectionAdapter;
import co.meltato.feature.common.error.RequestErrorListener;
import co.meltato.feature.home.calendar.FtuxDialogModel;
import co.meltato.model.Team;
import co.meltato.model.category.Category;
import co.meltato.networking.NetworkStatusMonitor;
import co.meltato.storage.preference.GeneralPreferences;
import co.meltato.storage.repository.category.CategoryRepository;
import co.meltato.storage.repository.team.TeamRepository;
import co.meltato.util.model.CategoryHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * The categories of the selected team. Without a selected category the list is in editing mode
 * (rows open the category and can be dragged into a new order); with one it is a picker that marks
 * the selection and ends with a "manage categories" row.
 */
public class CategoryListViewModel extends BaseObservable {

    @Inject CategoryRepository categoryRepository;
    @Inject TeamRepository teamRepository;
    @Inject CategoryHelper categoryHelper;
    @Inject AnalyticsManager analytics;
    @Inject NetworkStatusMonitor networkStatusMonitor;
    @Inject GeneralPreferences generalPreferences;

    public final boolean editingCategories;

    /**
     * The banner that tells how to reorder; shown in editing mode until dismissed once.
     */
    public final FtuxDialogModel ftuxDialogModel = new FtuxDialogModel(FtuxDialogModel.BannerType.FTUX_REARRANGE);
    public final MutableLiveData<Boolean> isFtuxDialogVisible = new MutableLiveData<>();

    private final RequestErrorListener errorListener;
    private final CategoryListAdapter adapter;
    private final CompositeDisposable disposable = new CompositeDisposable();

    public CategoryListViewModel(Category selectedCategory, CategorySelectionListener selectionListener,
                                 DragItemCallback.OnStartDragListener dragListener, RequestErrorListener errorListener) {
        MeltatoApplication.getComponent().inject(this);
        this.errorListener = errorListener;
        this.editingCategories = selectedCategory == null;

        // The adapter works on its own copy of the cached list, which refresh replaces.
        adapter = editingCategories
                ? new CategoryEditAdapter(new ArrayList<>(categoryRepository.get()), selectionListener, dragListener)
                : new CategorySelectionAdapter(new ArrayList<>(categoryRepository.get()), selectedCategory, selectionListener);

        isFtuxDialogVisible.setValue(editingCategories && generalPreferences.showFtuxForRearrangeList());
    }

    public boolean isEditingCategories() {
        return editingCategories;
    }

    public CategoryListAdapter getAdapter() {
        return adapter;
    }

    public String getTeamName() {
        Team team = teamRepository.getSelectedTeam();
        return team == null ? null : team.name;
    }

    /**
     * Categories match by id, so an edited category is found at its old row. Adding and deleting
     * give back no category: that is the last row, where a new one is appended (0 for an empty
     * list, which the scroll accepts while -1 makes it throw).
     */
    public int getAdapterPositionFor(Category category) {
        if (category == null) {
            return Math.max(0, adapter.getItemCount() - 1);
        }
        return adapter.getCategories().indexOf(category);
    }

    /**
     * Every change of the cached list refreshes the rows while the screen is started. The load
     * brings the stored list first, then the server's.
     */
    public void onStart() {
        disposable.add(categoryRepository.getStream()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(adapter::refresh));

        // A server error is swallowed by the repository; only a failed local read arrives here.
        disposable.add(categoryRepository.load()
                .subscribe(categories -> {}, errorListener::handleRequestError));
    }

    public void onStop() {
        disposable.clear();
    }

    /**
     * The banner is hidden by the screen itself; this keeps it from coming back.
     */
    public void dismissClicked() {
        generalPreferences.setShowFtuxForRearrangeList(false);
        isFtuxDialogVisible.setValue(false);
    }
}
