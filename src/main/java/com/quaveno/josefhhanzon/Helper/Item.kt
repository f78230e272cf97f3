/*
 * Carries an item's four string fields and implements Parcelable so it can be passed through
 * Android Parcels.
 */
package com.quaveno.josefhhanzon.Helper

import android.os.Parcel
import android.os.Parcelable

data class Item(
    val id: String,
    val quantity: String,
    val amount: String,
    val points: String
): Parcelable {

    /**
     * Reads the fields in the same order writeToParcel writes them, and a null string becomes
     * empty.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString().orEmpty(),
        parcel.readString().orEmpty(),
        parcel.readString().orEmpty(),
        parcel.readString().orEmpty()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(quantity)
        parcel.writeString(amount)
        parcel.writeString(points)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The framework looks up this CREATOR to rebuild Items and arrays of them.
     */
    companion object CREATOR : Parcelable.Creator<Item> {
        override fun createFromParcel(parcel: Parcel): Item {
            return Item(parcel)
        }

        override fun newArray(size: Int): Array<Item?> {
            return arrayOfNulls(size)
        }
    }
}
