package com.lorveza.linduu.domain.models.responseModels.common

/**
 * JSON-RPC response envelope; only result is read.
 */
data class BaseResponseResultModel<T>(val result: T)
