/*
 * Describes how a transaction repeats: every frequency units of day, week, month or year, with an
 * optional RepeatEnd, an id and a position index. It can be built from a StoredTransaction,
 * copied, compared, read by Gson, and passed through a Parcel by its five-argument constructor.
 * The Builder makes new rules with only frequency and unit set.
 */
package co.meltato.model.repeat;

import co.meltato.networking.serialize.ExcludeFromSerialization;
import co.meltato.storage.database.entity.transaction.StoredTransaction;
import co.meltato.util.StringUtils;

import com.google.gson.annotations.SerializedName;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import org.parceler.Parcel;
import org.parceler.ParcelConstructor;

@Parcel
public class RepeatInfo {

    @ExcludeFromSerialization
    @SerializedName("id")
    public int id;

    @SerializedName("frequency")
    public int frequency = 1;

    @SerializedName("unit")
    public String unit;

    @SerializedName("end")
    public RepeatEnd end;

    /**
     * Gson maps this field to the key occurrence, not index.
     */
    @ExcludeFromSerialization
    @SerializedName("occurrence")
    public int index;

    @ParcelConstructor
    RepeatInfo(int id, int frequency, String unit, RepeatEnd end, int index) {
        this.id = id;
        this.frequency = frequency;
        this.unit = unit;
        this.end = end;
        this.index = index;
    }

    /**
     * id is not assigned here, so it keeps its default of 0.
     */
    private RepeatInfo(Builder builder) {
        this.frequency = builder.frequency;
        this.unit = builder.unit;
        this.end = null;
        this.index = 0;
    }

    public RepeatInfo(StoredTransaction transaction) {
        // The stored end occurrence and date are used only when repeatHasEnding is true; otherwise
        // end is null.
        this(
                transaction.repeatId,
                transaction.repeatFrequency,
                transaction.repeatUnit,
                transaction.repeatHasEnding ? new RepeatEnd(transaction.repeatEndOccurrence, transaction.repeatEndDate) : null,
                transaction.repeatIndex
        );
    }

    public RepeatInfo(RepeatInfo repeatInfo) {
        // Unlike copy(), this makes a new RepeatEnd, so changes to the copy's end do not reach the
        // original.
        this(repeatInfo.id, repeatInfo.frequency, repeatInfo.unit, repeatInfo.end == null ? null : new RepeatEnd(repeatInfo.end), repeatInfo.index);
    }

    public RepeatInfo copy() {
        // The end object is shared with this instance, so setting end.occurrence on the copy also
        // changes this one.
        return new RepeatInfo(this.id, this.frequency, this.unit, this.end, this.index);
    }

    public boolean isContentTheSame(RepeatInfo repeatInfo) {
        if (repeatInfo == null) return false;

        // This differs from equals only in how end is compared: here a RepeatEnd date must also
        // match in chronology and zone.
        return
                this.id == repeatInfo.id &&
                this.frequency == repeatInfo.frequency &&
                StringUtils.compare(this.unit, repeatInfo.unit) &&
                (this.end == null ? repeatInfo.end == null : this.end.isContentTheSame(repeatInfo.end)) &&
                this.index == repeatInfo.index;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        RepeatInfo that = (RepeatInfo) o;
        return
                this.id == that.id &&
                this.frequency == that.frequency &&
                StringUtils.compare(this.unit, that.unit) &&
                ((this.end != null && this.end.equals(that.end)) || (this.end == null && that.end == null)) &&
                this.index == that.index;
    }

    @Override
    public int hashCode() {
        // Hashing on id alone stays consistent with equals, since equal objects share an id. Every
        // rule made by the Builder hashes to 0.
        return id;
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface Unit {
        public static final String DAY = "day";
        public static final String WEEK = "week";
        public static final String MONTH = "month";
        public static final String YEAR = "year";
    }

    public static class Builder {

        private int frequency = 1;
        /**
         * These defaults give a rule of once a month.
         */
        private String unit = Unit.MONTH;

        public Builder withFrequency(int frequency) {
            this.frequency = frequency;
            return this;
        }

        public Builder withUnit(String unit) {
            this.unit = unit;
            return this;
        }

        public RepeatInfo build() {
            return new RepeatInfo(this);
        }
    }

}
