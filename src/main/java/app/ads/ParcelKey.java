/*
 * A Parcelable key made of the key from ParcelKeyBase plus optional tag and value strings, with
 * equality and hashing over all three. The parcel constructor reads key, tag and value in the same
 * order that writeToParcel writes them, so the two must change together.
 */
package app.ads;

import android.os.Parcel;
import android.os.Parcelable;

import util.Hashing;

public final class ParcelKey extends ParcelKeyBase {
   /**
    * The platform finds this Parcelable.Creator through the field name CREATOR when it rebuilds
    * instances from a parcel.
    */
   public static final Parcelable.Creator<ParcelKey> CREATOR = new ParcelKeyCreator();
   public final String tag;
   public final String value;

   public ParcelKey(Parcel parcel) {
      super(parcel.readString());
      this.tag = parcel.readString();
      this.value = parcel.readString();
   }

   public ParcelKey(String key, String value) {
      super(key);
      // Keys built in code carry no tag; only keys read from a parcel can have one.
      this.tag = null;
      this.value = value;
   }

   public final boolean equals(Object other) {
      boolean result = true;
      if(this != other) {
         if(other == null) {
            result = false;
         } else {
            matched: {
               // Only another ParcelKey is compared field by field: key with equals, tag and value
               // through Equality.same.
               if(ParcelKey.class == other.getClass()) {
                  ParcelKey that = (ParcelKey)other;
                  if(this.key.equals(that.key) && Equality.same(this.tag, that.tag) && Equality.same(this.value, that.value)) {
                     break matched;
                  }
               }

               result = false;
            }
         }
      }

      return result;
   }

   public final int hashCode() {
      // A null part adds 0; the result is (combine(key) + tagHash) * 31 + valueHash.
      int hash = Hashing.combine(this.key, 527, 31);
      String part = this.tag;
      int partHash;
      if(part != null) {
         partHash = part.hashCode();
      } else {
         partHash = 0;
      }

      hash = (hash + partHash) * 31;
      part = this.value;
      partHash = 0;
      if(part != null) {
         partHash = part.hashCode();
      }

      return hash + partHash;
   }

   public final void writeToParcel(Parcel parcel, int flags) {
      parcel.writeString(this.key);
      parcel.writeString(this.tag);
      parcel.writeString(this.value);
   }
}
