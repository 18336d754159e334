package com.lorveza.linduu.domain.models.logging

/**
 * Body of the logging endpoint: who did what.
 */
data class LoggingDataModel(val userId: String, val message: String)
