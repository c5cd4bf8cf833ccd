/*
 * Extends BaseTeam with calendars, an owner and members, each bound to a JSON key by
 * @SerializedName. calendars and owner also carry the app's ExcludeFromSerialization marker. The
 * two convenience constructors start with empty lists. The @ParcelConstructor stores whatever
 * lists it receives, including null, which is how Team$$Parcelable restores a null list.
 */
package co.meltato.model;

import co.meltato.model.base.BaseTeam;
import co.meltato.model.calendar.Calendar;
import co.meltato.model.user.Member;
import co.meltato.model.user.User;
import co.meltato.networking.serialize.ExcludeFromSerialization;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcel;
import org.parceler.ParcelConstructor;

@Parcel
public class Team extends BaseTeam {

    @SerializedName("calendars")
    @ExcludeFromSerialization
    public List<Calendar> calendars;

    @SerializedName("owner")
    @ExcludeFromSerialization
    public User owner;

    @SerializedName("members")
    public List<Member> members;

    public Team(User owner) {
        this.calendars = new ArrayList<>();
        this.owner = owner;
        this.members = new ArrayList<>();
    }

    public Team(BaseTeam baseTeam, User owner) {
        super(baseTeam);
        this.calendars = new ArrayList<>();
        this.owner = owner;
        this.members = new ArrayList<>();
    }

    /**
     * The parameter order must match the argument order in Team$$Parcelable.read.
     */
    @ParcelConstructor
    public Team(int id, String name, List<Calendar> calendars, User owner, int permissions, int maxMemberCount, List<Member> members) {
        super(id, name, permissions, maxMemberCount);
        this.calendars = calendars;
        this.owner = owner;
        this.members = members;
    }
}
