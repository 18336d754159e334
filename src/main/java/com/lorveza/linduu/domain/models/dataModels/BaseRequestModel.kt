/*
 * JSON-RPC 2.0 request envelope carrying a single T as params, unlike BaseRequestListModel, which
 * sends a list; jsonrpc defaults to "2.0".
 */
package com.lorveza.linduu.domain.models.dataModels

import com.google.gson.annotations.SerializedName

data class BaseRequestModel<T>(
    @SerializedName("params")
    var params: T? = null,

    @SerializedName("method")
    var method: String? = null,

    @SerializedName("id")
    var id: String? = null,

    @SerializedName("jsonrpc")
    val jsonrpc: String = "2.0"
)
