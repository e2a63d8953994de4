/*
 * Carries a user id as screen arguments in a Parcelable, writing it as one string and rebuilding
 * it through the CREATOR field.
 */
package com.norrivia.user.navigation.model

import android.os.Parcel
import android.os.Parcelable

data class UserMySocialProfileArgsData(
	val userId: String,
) : Parcelable {

	override fun describeContents() = 0

	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.writeString(userId)
	}

	companion object {

		@JvmField
		val CREATOR: Parcelable.Creator<UserMySocialProfileArgsData> = ArgsDataCreator()
	}

	class ArgsDataCreator : Parcelable.Creator<UserMySocialProfileArgsData> {

		/**
		 * A null read throws here, since userId cannot be null.
		 */
		override fun createFromParcel(parcel: Parcel) =
			UserMySocialProfileArgsData(
				userId = parcel.readString()!!,
			)

		override fun newArray(size: Int) = arrayOfNulls<UserMySocialProfileArgsData?>(size)
	}
}
