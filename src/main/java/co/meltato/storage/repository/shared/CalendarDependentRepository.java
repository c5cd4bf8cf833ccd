/*
 * Base for repositories keyed by a calendar id, where an unset id falls back to the calendar saved
 * in preferences.
 */
package co.meltato.storage.repository.shared;

import co.meltato.model.calendar.Calendar;
import co.meltato.storage.preference.CachePreferences;

public abstract class CalendarDependentRepository extends IdDependentRepository {
	protected final CachePreferences preferences;

	protected CalendarDependentRepository(CachePreferences preferences) {
		this.preferences = preferences;
	}

	public void setSelectedCalendar(Calendar calendar) {
		// A null calendar resets the id to INVALID_ID, so later reads use the preference value.
		setIdentifier(calendar == null ? IdDependentRepository.INVALID_ID : calendar.id);
	}

	@Override
	public int getIdentifier() {
		return super.getIdentifier() == INVALID_ID ? preferences.getSelectedCalendar() : super.getIdentifier();
	}
}
