/*
 * Reply that carries only a success flag, with no message.
 */
package com.lorveza.linduu.domain.models.responseModels

data class SetPushDeviceTokenResponseModel(val success: Boolean)
