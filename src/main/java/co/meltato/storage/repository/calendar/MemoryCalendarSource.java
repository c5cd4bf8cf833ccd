/*
 * Holds the calendar list and the selected calendar, saves the selected id through
 * CachePreferences, and publishes the list on a PublishSubject. The list object is created once
 * and changed in place, so the reference returned by get() or sent on the stream stays current.
 * set, add and delete change the list and the selection together and then emit; update and
 * markAsDefault emit only when they find a match; clear never emits.
 */
package co.meltato.storage.repository.calendar;

import co.meltato.model.calendar.Calendar;
import co.meltato.storage.preference.CachePreferences;

import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class MemoryCalendarSource {

    private final Subject<List<Calendar>> stream = PublishSubject.create();
    private final CachePreferences preferences;
    /**
     * Null when the list is empty or has been cleared; setSelected saves -1 for null.
     */
    private Calendar selected;
    private List<Calendar> calendars = new ArrayList<>();

    @Inject
    public MemoryCalendarSource(CachePreferences preferences) {
        this.preferences = preferences;
    }

    public Subject<List<Calendar>> getStream() {
        return stream;
    }

    public List<Calendar> get() {
        return calendars;
    }

    /**
     * Restores the saved selection by id. If that id is not in the new list, the first calendar is
     * chosen, or null for an empty list. For example, a saved id of 7 with calendars [3, 5]
     * selects 3 and saves 3.
     */
    public void set(List<Calendar> calendars) {
        this.calendars.clear();
        this.calendars.addAll(calendars);

        Calendar selectedCalendar = getCalendar(preferences.getSelectedCalendar());
        if(selectedCalendar == null) {
            selectedCalendar = this.calendars.isEmpty() ? null : this.calendars.get(0);
        }
        setSelected(selectedCalendar);
        this.stream.onNext(this.calendars);
    }

    public Calendar getSelected() {
        return selected;
    }

    public void setSelected(Calendar selected) {
        this.selected = selected;
        preferences.setSelectedCalendar(selected == null ? -1 : selected.id);
    }

    /**
     * Linear search by id; returns null when no calendar matches, including for -1.
     */
    public Calendar getCalendar(int calendarId) {
        for(Calendar calendar : this.calendars) {
            if(calendar.id == calendarId) {
                return calendar;
            }
        }
        return null;
    }

    /**
     * A newly added calendar always becomes the selection.
     */
    public void add(Calendar calendar) {
        calendars.add(calendar);
        setSelected(calendar);
        stream.onNext(calendars);
    }

    /**
     * Finds the entry with Calendar.equals and copies only name and permissions onto it, so other
     * references to that object, such as the selection, see the change.
     */
    public void update(Calendar calendar) {
        int indexofCalendar = calendars.indexOf(calendar);
        if(indexofCalendar != -1) {
            calendars.get(indexofCalendar).name = calendar.name;
            calendars.get(indexofCalendar).permissions = calendar.permissions;
            stream.onNext(calendars);
        }
    }

    public void delete() {
        calendars.remove(selected);
        if(!calendars.isEmpty()) {
            setSelected(calendars.get(0));
        } else {
            setSelected(null);
        }
        stream.onNext(calendars);
    }

    /**
     * Marks the stored entry that equals the selection and makes that list object the selection,
     * without saving the preferences again.
     */
    public void markAsDefault() {
        int indexToSet = calendars.indexOf(selected);
        if(indexToSet != -1) {
            calendars.get(indexToSet).isDefault = true;
            selected = calendars.get(indexToSet);
            stream.onNext(calendars);
        }

    }

    /**
     * Resets the list and the selection without touching the saved preference or the stream.
     */
    public void clear() {
        calendars.clear();
        selected = null;
    }
}
