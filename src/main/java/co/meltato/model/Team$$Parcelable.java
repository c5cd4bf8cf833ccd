/*
 * Converts a Team to an Android Parcel and back using Parceler's IdentityCollection. An instance
 * met twice in one graph is written once and later referenced only by its integer key. write emits
 * the fields in a fixed order and passes the calendars, owner and members to their own generated
 * writers, which share the same identity map. read consumes the fields in exactly that order and
 * then calls the seven-argument Team constructor. Both CREATOR and writeToParcel start a fresh
 * identity map, so keys only have meaning within one parcel operation.
 */
package co.meltato.model;

import android.os.Parcel;
import android.os.Parcelable;

import co.meltato.model.calendar.Calendar;
import co.meltato.model.calendar.Calendar$$Parcelable;
import co.meltato.model.user.Member;
import co.meltato.model.user.Member$$Parcelable;
import co.meltato.model.user.User;
import co.meltato.model.user.User$$Parcelable;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

@SuppressWarnings({"unchecked", "deprecation"})
public class Team$$Parcelable
    implements Parcelable, ParcelWrapper<Team>
{

    // The wrapped Team; writeToParcel serializes it and getParcel returns it.
    private Team team$$0;

    public static final Parcelable.Creator<Team$$Parcelable> CREATOR = new Parcelable.Creator<Team$$Parcelable>() {


        @Override
        public Team$$Parcelable createFromParcel(Parcel parcel) {
            return new Team$$Parcelable(Team$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public Team$$Parcelable[] newArray(int size) {
            return new Team$$Parcelable[size] ;
        }

    }
    ;

    public Team$$Parcelable(Team team$$2) {
        team$$0 = team$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(team$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(Team team$$1, Parcel parcel$$1, int flags, IdentityCollection identityMap$$0) {
        // getKey gives -1 for an instance not yet written in this parcel. Any other value means
        // this same object was already emitted, so only its key is written.
        int identity$$0 = identityMap$$0 .getKey(team$$1);
        if (identity$$0!= -1) {
            parcel$$1 .writeInt(identity$$0);
        } else {

            // put assigns a new key, which is written ahead of the fields because read takes the
            // key before anything else.
            identity$$0 = identityMap$$0 .put(team$$1);
            parcel$$1 .writeInt(identity$$0);
            parcel$$1 .writeInt(team$$1.id);
            parcel$$1 .writeString(team$$1.name);
            // A null list is written as length -1, distinct from an empty list's 0, so read can
            // restore null instead of an empty list.
            if (team$$1.calendars == null) {
                parcel$$1 .writeInt(-1);
            } else {
                // For example, two calendars write 2 followed by two calendar records, and read
                // then loops twice.
                parcel$$1 .writeInt(team$$1.calendars.size());
                for (Calendar calendar : team$$1.calendars) {
                    Calendar$$Parcelable.write(calendar, parcel$$1, flags, identityMap$$0);
                }
            }
            // Passing the same identityMap$$0 to every nested writer keeps keys unique across the
            // whole Team graph.
            User$$Parcelable.write(team$$1 .owner, parcel$$1, flags, identityMap$$0);
            parcel$$1 .writeInt(team$$1.permissions);
            parcel$$1 .writeInt(team$$1.maxMemberCount);
            if (team$$1 .members == null) {
                parcel$$1 .writeInt(-1);
            } else {
                parcel$$1 .writeInt(team$$1 .members.size());
                for (Member member : team$$1 .members) {
                    Member$$Parcelable.write(member, parcel$$1, flags, identityMap$$0);
                }
            }
        }
    }

    @Override
    public Team getParcel() {
        return team$$0;
    }

    public static Team read(Parcel parcel$$8, IdentityCollection identityMap$$7) {
        // The first int is the identity key that write emitted.
        int identity$$7 = parcel$$8 .readInt();
        if (identityMap$$7 .containsKey(identity$$7)) {
            // A reserved key belongs to an object that is still being read, meaning the Team
            // refers back to itself. Team is built through its constructor only after all fields
            // are read, so such a loop cannot be resolved.
            if (identityMap$$7 .isReserved(identity$$7)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                // A key that is already built resolves to the same instance, so shared references
                // survive the round trip.
                return ((Team) identityMap$$7 .get(identity$$7));
            }
        } else {
            // Reserving the key before reading the fields marks it as in progress, so a nested
            // reference back to it hits the check above.
            int reservation$$7 = identityMap$$7 .reserve();
            int id = parcel$$8 .readInt();
            String name = parcel$$8 .readString();
            ArrayList<Calendar> calendars;
            int length$$1 = parcel$$8 .readInt();
            // A negative length is the -1 null marker from write.
            if (length$$1 < 0) {
                calendars = null;
            } else {
                calendars = new ArrayList<Calendar>(length$$1);
                for (int i$$7 = 0; i$$7 < length$$1; i$$7 ++) {
                    calendars.add((Calendar$$Parcelable.read(parcel$$8, identityMap$$7)));
                }
            }
            // The fields are read in the same order write emitted them. Reordering either side
            // would shift and corrupt every later value.
            User owner = (User$$Parcelable.read(parcel$$8, identityMap$$7));
            int permissions = parcel$$8.readInt();
            int maxMemberCount = parcel$$8.readInt();
            ArrayList<Member> members;
            int length$$2 = parcel$$8 .readInt();
            if (length$$2 < 0) {
                members = null;
            } else {
                members = new ArrayList<Member>(length$$2);
                for (int i$$8 = 0; i$$8 < length$$2; i$$8 ++) {
                    members.add((Member$$Parcelable.read(parcel$$8, identityMap$$7)));
                }
            }
            Team team$$4;
            team$$4 = new Team(id, name, calendars, owner, permissions, maxMemberCount, members);
            // The finished object is stored under the reservation and under the parcel's key,
            // which replaces the in-progress marker so later references resolve to it.
            identityMap$$7 .put(reservation$$7, team$$4);
            identityMap$$7 .put(identity$$7, team$$4);
            return team$$4;
        }
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

}
