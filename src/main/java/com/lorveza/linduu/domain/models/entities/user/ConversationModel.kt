/*
 * Holds one conversation entry that Gson fills from JSON keys named in the annotations, and lets
 * Android pass it between components as a Parcel. writeToParcel flattens the fields in a fixed
 * order and the Parcel constructor reads them back in that same order. Any change to one side must
 * be mirrored on the other. The optional gift travels behind an int presence flag, and CREATOR is
 * the hook Android uses to rebuild instances.
 */
package com.lorveza.linduu.domain.models.entities.user

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ConversationModel(
    @SerializedName("userid")
    val userId: String,
    @SerializedName("username")
    val userName: String,
    @SerializedName("ismy")
    val isMy: Int,
    @SerializedName("count")
    var count: String,
    @SerializedName("message_id")
    val messageId: String,
    @SerializedName("timestamp")
    val timestamp: String,
    @SerializedName("text")
    val text: String,
    @SerializedName("type")
    val type: String,
    @SerializedName("image")
    val image: String,
    @SerializedName("gift")
    val gift: GiftModel?
): Parcelable {

    /**
     * Each string read is asserted non-null with !!, so a null written into that slot makes this
     * constructor throw.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        if (parcel.readInt() != 0) GiftModel.CREATOR.createFromParcel(parcel) else null
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeString(userId)
            writeString(userName)
            writeInt(isMy)
            writeString(count)
            writeString(messageId)
            writeString(timestamp)
            writeString(text)
            writeString(type)
            writeString(image)
            // The flag tells the reader whether gift fields follow: a message without a gift
            // writes 0, and the constructor then returns null without calling GiftModel.CREATOR.
            if (gift != null) {
                writeInt(1)
                // The gift's fields are appended inline to this same parcel, and the caller's
                // flags are not forwarded.
                gift.writeToParcel(parcel, 0)
            } else {
                writeInt(0)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up a static field named CREATOR on Parcelable classes, so the companion must
     * keep that name.
     */
    companion object CREATOR : Parcelable.Creator<ConversationModel> {
        override fun createFromParcel(parcel: Parcel): ConversationModel {
            return ConversationModel(parcel)
        }

        /**
         * Returns an array of nulls sized for the framework to fill when it unparcels lists.
         */
        override fun newArray(size: Int): Array<ConversationModel?> {
            return arrayOfNulls(size)
        }
    }
}
