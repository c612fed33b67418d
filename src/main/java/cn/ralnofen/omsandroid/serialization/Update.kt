/*
 * Carries an update's version number and download link, and can be passed through Intents because
 * it implements Parcelable.
 */
package cn.ralnofen.omsandroid.serialization

import android.os.Parcel
import android.os.Parcelable

data class Update(val version: Int, val link: String) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(version)
        parcel.writeString(link)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Update> {
        override fun createFromParcel(parcel: Parcel): Update {
            // Reads the fields in the order writeToParcel wrote them, version first and then link;
            // a null link throws here.
            return Update(parcel.readInt(), parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<Update?> {
            return arrayOfNulls(size)
        }
    }
}
