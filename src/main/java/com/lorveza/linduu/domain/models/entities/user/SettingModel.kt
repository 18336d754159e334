package com.lorveza.linduu.domain.models.entities.user

/**
 * The enabled push option codes (100..500); the single column of the settings table.
 */
data class SettingModel(val list: List<Int>)
