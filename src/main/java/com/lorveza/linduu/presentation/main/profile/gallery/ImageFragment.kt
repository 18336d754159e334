/*
 * Shows one gallery page. It reads the ImagesItem and the type string that GalleryPagerAdapter put
 * into its arguments. From those it either loads the photo into img_profile or shows the
 * groupPlaceholder views. Type "MY_PROFILE_ADAPTER" always gets the photo; for any other type, the
 * item's visible flag picks the branch.
 */
package com.lorveza.linduu.presentation.main.profile.gallery

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.Fragment
import com.lorveza.linduu.R
import com.lorveza.linduu.domain.models.entities.user.ImagesItem
import com.facebook.drawee.view.SimpleDraweeView
import com.bravodex.mvvm.common.extensions.gone
import com.bravodex.mvvm.common.extensions.visible

class ImageFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.profile_image, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // requireArguments throws IllegalStateException if the fragment was created without
        // arguments.
        val path: String? = (requireArguments().getParcelable<ImagesItem>("image_url"))?.path
        val placeholderVisible: String? = (requireArguments().getParcelable<ImagesItem>("PLACEHOLDER_IMAGE_TYPE"))?.visible
        val type: String? = requireArguments().getString("IMAGE_ADAPTER_TYPE")

        // With a null type neither branch runs, so the placeholder group and the image keep the
        // visibility they were inflated with.
        type?.let {
            if (type == "MY_PROFILE_ADAPTER"){
                requireView().findViewById<Group>(R.id.groupPlaceholder).gone()
                requireView().findViewById<SimpleDraweeView>(R.id.img_profile).visible()
                // The URL is the base_url string resource with the item's relative path appended,
                // loaded by Fresco's SimpleDraweeView.
                requireView().findViewById<SimpleDraweeView>(R.id.img_profile).setImageURI(
                        view.context.getString(R.string.base_url) + path
                )
            } else {
                // Private photos of other users show a placeholder instead of the image
                if (placeholderVisible != null && placeholderVisible == "0") {
                    requireView().findViewById<Group>(R.id.groupPlaceholder).visible()
                    requireView().findViewById<SimpleDraweeView>(R.id.img_profile).gone()
                } else {
                    requireView().findViewById<Group>(R.id.groupPlaceholder).gone()
                    requireView().findViewById<SimpleDraweeView>(R.id.img_profile).visible()
                    requireView().findViewById<SimpleDraweeView>(R.id.img_profile).setImageURI(
                        view.context.getString(R.string.base_url) + path
                    )
                }

            }
        }

    }
}
