/*
 * Holds a Parcelable set of scheme init entries with an optional scheme type, compared by value.
 * The varargs constructor sorts the entries with this object's compare, while the Parcel
 * constructor keeps them in the order they were written. equals and hashCode use the type and the
 * entries in array order, and the hash is cached.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;
import java.util.Comparator;
import java.util.Objects;
import java.util.UUID;

public final class SchemeInitData implements Comparator<SchemeInit>, Parcelable {
    public static final Parcelable.Creator<SchemeInitData> CREATOR = new TypedCreator(2);

    /**
     * Zero means the hash has not been computed yet; a real hash of 0 is recomputed on every call.
     */
    public int cachedHash;

    public final int schemeCount;

    public final String schemeType;

    public final SchemeInit[] schemeDatas;

    public SchemeInitData(Parcel parcel) {
        this.schemeType = parcel.readString();
        SchemeInit[] created = parcel.createTypedArray(SchemeInit.CREATOR);
        int sdkInt = MediaUtil.sdkInt;
        this.schemeDatas = created;
        this.schemeCount = this.schemeDatas.length;
    }

    public final SchemeInitData copyWithSchemeType(String schemeType) {
        // The same type returns this unchanged. Otherwise the entry array is shared with the new
        // object rather than cloned.
        if (Objects.equals(this.schemeType, schemeType)) {
            return this;
        }
        return new SchemeInitData(schemeType, false, this.schemeDatas);
    }

    // Entries with the trailing UUID sort after all others.
    @Override // java.util.Comparator
    public final int compare(SchemeInit first, SchemeInit second) {
        UUID uuid = UuidConstants.TRAILING_UUID;
        // When neither entry has the trailing UUID, the result is plain natural UUID order.
        return uuid.equals(first.uuid) ? uuid.equals(second.uuid) ? 0 : 1 : first.uuid.compareTo(second.uuid);
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            // Requires an exact class match. Entries are compared element by element, so their
            // order matters.
            if (obj != null && SchemeInitData.class == obj.getClass()) {
                SchemeInitData other = (SchemeInitData) obj;
                return Objects.equals(this.schemeType, other.schemeType) && Arrays.equals(this.schemeDatas, other.schemeDatas);
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        if (this.cachedHash == 0) {
            String str = this.schemeType;
            // A null type counts as 0, giving 0 times 31 plus the array hash.
            this.cachedHash = (str == null ? 0 : str.hashCode()) * 31 + Arrays.hashCode(this.schemeDatas);
        }
        return this.cachedHash;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Writes the type and then the entries, the same order the Parcel constructor reads them.
        parcel.writeString(this.schemeType);
        parcel.writeTypedArray(this.schemeDatas, 0);
    }

    public SchemeInitData(String schemeType, boolean copy, SchemeInit... schemeDatas) {
        this.schemeType = schemeType;
        // With copy false, the caller's array itself is stored and then sorted in place.
        SchemeInit[] datas = copy ? (SchemeInit[]) schemeDatas.clone() : schemeDatas;
        this.schemeDatas = datas;
        this.schemeCount = datas.length;
        Arrays.sort(datas, this);
    }
}
