/*
 * A field-less singleton, so every reference is the same instance with no data.
 */
package com.lorveza.linduu.domain.models.dataModels

object EnableOrDisableAllPushOptionsDataModel
