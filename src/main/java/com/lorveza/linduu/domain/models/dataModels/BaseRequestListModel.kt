/*
 * JSON-RPC 2.0 request envelope whose params is a list of T; method and id start null and jsonrpc
 * defaults to "2.0".
 */
package com.lorveza.linduu.domain.models.dataModels

import com.google.gson.annotations.SerializedName

data class BaseRequestListModel<T>(
    @SerializedName("params")
    var params: List<T>? = null,

    @SerializedName("method")
    var method: String? = null,

    @SerializedName("id")
    var id: String? = null,

    @SerializedName("jsonrpc")
    val jsonrpc: String = "2.0"
)
