/*
 * Pages through a list of ImagesItem by creating one ImageFragment per position. Each fragment
 * gets the item and the adapter type string, which ImageFragment uses to choose between the photo
 * and a placeholder. The isMain, isVerified and isPrivate helpers read flags of the item at a
 * given position.
 */
package com.lorveza.linduu.presentation.main.profile.gallery

import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.lorveza.linduu.domain.models.entities.user.ImagesItem

class GalleryPagerAdapter(
    fm: FragmentManager,
    private val imgUrls: List<ImagesItem>,
    private val type: String,
) : FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    /**
     * The same item goes under both keys because ImageFragment reads path from one key and visible
     * from the other.
     */
    override fun getItem(position: Int): Fragment {
        val fragment = ImageFragment()
        fragment.arguments = Bundle().apply {
            putParcelable("image_url", imgUrls[position])
            putParcelable("PLACEHOLDER_IMAGE_TYPE", imgUrls[position])
            putString("IMAGE_ADAPTER_TYPE", type)
        }
        return fragment
    }

    override fun getCount(): Int = imgUrls.size
    /**
     * Any exception thrown while restoring saved page state is caught and dropped, so the pager
     * does not crash and keeps running without that restored state.
     */
    override fun restoreState(state: Parcelable?, loader: ClassLoader?) {
        try {
            super.restoreState(state, loader)
        } catch (e: Exception) {
        }
    }

    /**
     * Position must lie in 0 until getCount(), or indexing throws; for example, main == "1" marks
     * the main photo.
     */
    fun isMain(position: Int): Boolean {
        return imgUrls[position].main == MAIN_PHOTO
    }

    fun isVerified(position: Int): Boolean {
        return imgUrls[position].verified
    }

    fun isPrivate(position: Int): Boolean{
        return imgUrls[position].visible == PRIVATE_PHOTO
    }
}

private const val MAIN_PHOTO = "1"
const val PRIVATE_PHOTO = "0"
