/*
 * Carries an optional FilterDataModel into the search screen and converts it to and from a Bundle
 * under the "filterModel" key. toBundle stores the value as a Parcelable or a Serializable,
 * depending on which interface FilterDataModel implements. fromBundle reads the value back from
 * the same key.
 */
package com.lorveza.linduu.presentation.main.search

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.lorveza.linduu.domain.models.dataModels.FilterDataModel
import java.io.Serializable

data class SearchFragmentArgs(
    val filterModel: FilterDataModel? = null,
) : NavArgs {
    fun toBundle(): Bundle = Bundle().apply {
        // If FilterDataModel implements neither interface, nothing is written, so fromBundle later
        // sees no key and yields a null filter instead of throwing.
        if (Parcelable::class.java.isAssignableFrom(FilterDataModel::class.java)) {
            putParcelable("filterModel", this@SearchFragmentArgs.filterModel as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(FilterDataModel::class.java)) {
            putSerializable("filterModel", this@SearchFragmentArgs.filterModel as Serializable?)
        }
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SearchFragmentArgs {
            // Uses this class's loader so the Bundle can rebuild app classes such as
            // FilterDataModel when it unparcels.
            bundle.classLoader = SearchFragmentArgs::class.java.classLoader
            val __filterModel : FilterDataModel?
            if (bundle.containsKey("filterModel")) {
                if (Parcelable::class.java.isAssignableFrom(FilterDataModel::class.java) ||
                    Serializable::class.java.isAssignableFrom(FilterDataModel::class.java)) {
                    __filterModel = bundle.get("filterModel") as FilterDataModel?
                } else {
                    // Thrown only when the key is present but the type implements neither
                    // interface.
                    throw UnsupportedOperationException(FilterDataModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // A missing key gives the same result as the constructor's default.
                __filterModel = null
            }
            return SearchFragmentArgs(__filterModel)
        }
    }
}
