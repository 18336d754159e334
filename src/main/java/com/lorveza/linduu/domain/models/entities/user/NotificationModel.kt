package com.lorveza.linduu.domain.models.entities.user

/**
 * An event from a push or XMPP message; a key missing from the message leaves its field null.
 */
data class NotificationModel(
    val description: String? = null,
    val countryName: String? = null,
    val gender: String? = null,
    val image1: String? = null,
    val image2: String? = null,
    val imageMain: String? = null,
    val userid: Int? = null,
    val isFriend: Boolean? = null,
    val userName: String? = null,
    val timeStamp: String? = null,
    val age: Int? = null,
    val photoIcon: String? = null,
    val type: String? = null,
    val icon: String? = null,
    val receiverUserId: Int? = null,
    val isFavorite: Boolean? = null,
    val imagesCount: Int? = null,
    val postCode: String? = null,
    val country: String? = null,
    val friendshipState: String? = null
) {
    fun isNotEmpty() = this != NotificationModel()
}
