package com.lorveza.linduu.domain.models.responseModels.common

/**
 * JSON-RPC response envelope whose result is a list.
 */
data class BaseResponseResultListModel<T>(val result: List<T>)
