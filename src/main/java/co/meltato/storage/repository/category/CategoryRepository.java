/*
 * Keeps one team's categories in three layers and keeps them in step: a memory cache that the UI
 * reads synchronously, a local database, and remote services. load() emits the stored list first
 * and then the server list. It writes the server result into memory and the database and feeds it
 * to the word mapper. add, update and delete call the server first and change the local layers
 * only after it succeeds. Every asynchronous call subscribes on the io scheduler and delivers on
 * the Android main thread, so the doOnNext side effects run off the main thread. The identifier
 * from the base class keys all team-scoped remote and local calls.
 */
package co.meltato.storage.repository.category;

import co.meltato.component.ai.WordMapper;
import co.meltato.feature.category.CategoryIcons;
import co.meltato.model.category.Category;
import co.meltato.model.category.CategoryColor;
import co.meltato.storage.repository.shared.IdDependentRepository;
import co.meltato.storage.repository.team.RemoteTeamSource;
import co.meltato.storage.repository.transaction.TransactionRepository;
import co.meltato.util.StringUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.Subject;

import java.util.List;

import javax.inject.Inject;

public class CategoryRepository extends IdDependentRepository {

    private final RemoteCategorySource remoteSource;
    private final LocalCategorySource localSource;
    private final MemoryCategorySource memorySource;
    private final TransactionRepository eventRepository;
    private final WordMapper wordMapper;
    private final RemoteTeamSource remoteTeamSource;
    private final PaletteService paletteService;

    @Inject
    public CategoryRepository(
            RemoteCategorySource remoteSource,
            LocalCategorySource localSource,
            MemoryCategorySource memorySource,
            TransactionRepository eventRepository,
            WordMapper wordMapper,
            RemoteTeamSource remoteTeamSource,
            PaletteService paletteService) {
        this.remoteSource = remoteSource;
        this.localSource = localSource;
        this.memorySource = memorySource;
        this.eventRepository = eventRepository;
        this.wordMapper = wordMapper;
        this.remoteTeamSource = remoteTeamSource;
        this.paletteService = paletteService;
    }

    /**
     * Resets only the memory cache and the word mapper; rows already written to the local database
     * are kept.
     */
    @Override
    public void clear() { memorySource.clear(); wordMapper.clear(); }

    public Category getUncategorized() {
        return memorySource.getUncategorized();
    }

    public Category getBalanceUpdate() {
        return memorySource.getBalanceUpdate();
    }

    public Category getTransfer() {
        return memorySource.getTransfer();
    }

    public List<Category> get() {
        return memorySource.get();
    }

    /**
     * An id not in the cache yields the uncategorized category rather than null.
     */
    public Category get(int categoryId) {
        return memorySource.get(categoryId);
    }

    /**
     * The stream is backed by a PublishSubject, so subscribers see only changes pushed after they
     * subscribe, and each value is the cache's live list.
     */
    public Subject<List<Category>> getStream() {
        return memorySource.getStream();
    }

    public Observable<List<Category>> load() {

        Observable<List<Category>> storedStream = loadFromLocal();

        // Remote failures are swallowed, so the subscriber then sees only the stored list followed
        // by a normal completion; an error from the local read is not caught and ends the whole
        // stream.
        Observable<List<Category>> remoteStream = remoteTeamSource.getCategories( getIdentifier())
                .doOnNext(categories -> {
                    memorySource.set(categories);
                    localSource.insert(categories, getIdentifier());
                    wordMapper.setCategories(categories);
                    // The note-to-category map is fetched only after a successful category fetch.
                    loadNoteCategoryMap();
                }).onErrorResumeNext(Observable.empty());

        // concat subscribes to the remote call only after the local read completes, so the stored
        // list always comes first, e.g. cached [A, B] and then server [A, B, C].
        return Observable.concat(storedStream, remoteStream)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<List<Category>> loadFromLocal() {
      // Each stored list also replaces the memory cache, which pushes it to stream subscribers.
      return localSource.getAll(getIdentifier()).doOnNext( memorySource::set);
    }

    public void add(String name, int color, int icon) {

        // The color goes out as a hex string and the icon as its position in CategoryIcons, not as
        // the icon value itself.
        CreateCategoryRequestBody body = new CreateCategoryRequestBody(
                name,
                StringUtils.getHexColor(color),
                CategoryIcons.INSTANCE.getPositionBasedOnIcon(icon));

        // Nothing is returned and errors are dropped; memory and the database get the category the
        // server returns, so any server-assigned fields come from the response.
        remoteTeamSource.addCategory( getIdentifier(), body)
            .doOnNext(category -> {
                memorySource.add(category);
                localSource.insert(category, getIdentifier());
            }).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(category -> {}, throwable -> {});
    }

    public void update(Category category) {

        EditCategoryRequestBody body = new EditCategoryRequestBody(
                category.id,
                category.name,
                StringUtils.getHexColor(category.color),
                CategoryIcons.INSTANCE.getPositionBasedOnIcon(category.icon));

        // The event repository receives the server's version so that transactions reflect the
        // edit.
        remoteSource.edit( category.id, body)
            .doOnNext(updatedCategory -> {
                memorySource.update(category);
                eventRepository.editCategory(updatedCategory);
                localSource.insert(updatedCategory, getIdentifier());
            }).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(updatedCategory -> {}, throwable -> {});
    }

    public void delete(Category category) {

        // Local state changes only when the server confirms; transactions that used the deleted
        // category are moved to whatever uncategorized category memory holds at that moment.
        remoteSource.delete(category.id).doOnComplete(() -> {
            memorySource.delete(category);
            localSource.delete(category.id);
            eventRepository.replaceCategory(category, memorySource.getUncategorized());

        }).subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(() -> {}, throwable -> {});
    }

    private void loadNoteCategoryMap() {
        // Errors are swallowed and the subscription is not kept, so a failure emits nothing and
        // the request cannot be cancelled.
        remoteTeamSource.getNoteCategoryMap(getIdentifier())
            .doOnNext(wordMapper::setNoteCategoryMap)
            .onErrorResumeNext(Observable.empty())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe();
    }

    public Observable<List<CategoryColor>> loadColors() {

        // The emptiness check runs at call time, not at subscription. The palette is fetched once
        // and reused afterwards. A failed fetch reaches the subscriber and leaves the cache empty,
        // so the next call fetches again.
        Observable<List<CategoryColor>> colorObservable = memorySource.getColors().isEmpty() ?

            paletteService.getCategoryColors().map(colors -> {
                memorySource.setColorCodes(colors);
                return memorySource.getColors();})

             : Observable.just(memorySource.getColors());

            // subscribeOn io also moves the palette request and the parsing in setColorCodes off
            // the main thread.
            return colorObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
