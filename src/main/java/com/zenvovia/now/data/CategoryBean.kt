/*
 * Holds a category name and makes it Parcelable by writing and reading that single string in
 * matching order.
 */
package com.zenvovia.now.data

import android.os.Parcel
import android.os.Parcelable

data class CategoryBean(val name: String) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
    }

    class Creator : Parcelable.Creator<CategoryBean> {
        override fun createFromParcel(source: Parcel): CategoryBean {
            // The non-null assertion throws if the parcel holds a null string here.
            val name = source.readString()!!
            return CategoryBean(name = name)
        }

        override fun newArray(size: Int): Array<CategoryBean?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CategoryBean> = Creator()
    }
}
