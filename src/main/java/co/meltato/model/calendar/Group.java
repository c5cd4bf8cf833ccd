/*
 * Groups calendars under a name as a parent row for an expandable RecyclerView, optionally
 * followed by an add entry.
 */
package co.meltato.model.calendar;

import com.bignerdranch.expandablerecyclerview.model.Parent;

import java.util.ArrayList;
import java.util.List;

public class Group
        implements Parent<Calendar> {

    public String name;

    public boolean isAddEnabled;

    public List<Calendar> calendars;

    public Group(final String name, final List<Calendar> calendars, final boolean isAddEnabled) {
        this.name = name;
        this.calendars = calendars;
        this.isAddEnabled = isAddEnabled;
    }

    @Override
    public List<Calendar> getChildList() {
        // A new list is built on each call, so the stored calendars list never gains the null.
        // When add is disabled, the stored list itself is returned.
        if (isAddEnabled) {
            // A trailing null child stands for the "add" entry
            final List<Calendar> list = new ArrayList<>();
            list.addAll(calendars);
            list.add(null);

            return list;
        }
        return calendars;
    }

    @Override
    public boolean isInitiallyExpanded() {
        // Groups always start collapsed.
        return false;
    }
}
