/*
 * Shows a nearby profile as a FastAdapter row with a username, an age and a remote image. On bind,
 * the image address is built from the base_url string resource followed by the model's image path.
 * Unbind clears all three views. The click hook covers the whole row and forwards the position and
 * the full profile model to a callback.
 */
package com.lorveza.linduu.other.items

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.lorveza.linduu.R
import com.lorveza.linduu.domain.models.entities.user.NearbyProfileModel
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.items.AbstractItem
import com.mikepenz.fastadapter.listeners.ClickEventHook
import kotlinx.android.synthetic.main.item_near_me.view.*

class NearMeItem(
    val model: NearbyProfileModel,
) : AbstractItem<NearMeItem.ViewHolder>() {

    override val type: Int
        get() = R.id.fastadapter_near_me_item_id

    override val layoutRes: Int
        get() = R.layout.item_near_me

    override fun getViewHolder(v: View): ViewHolder = ViewHolder(v)

    class ViewHolder constructor(
        private val view: View
    ) : FastAdapter.ViewHolder<NearMeItem>(view) {

        override fun bindView(item: NearMeItem, payloads: List<Any>) {
            view.tvNearMeTitle.text = item.model.username

            val url = view.context.getString(R.string.base_url)
            // The path is appended directly with no separator, so either the base_url value or the
            // image path must supply any slash between them.
            view.ivNearMeImage.setImageURI(url + item.model.image)

            // The Int age has to become a CharSequence before it can be assigned to the text
            // property.
            view.tvAge.text = item.model.age.toString()
        }

        override fun unbindView(item: NearMeItem) {
            view.ivNearMeImage.setImageDrawable(null)
            view.tvNearMeTitle.text = null
            view.tvAge.text = null
        }
    }

    class NearMeItemClickEvent constructor(
        private val onSwitcherClickListener: (Int, NearbyProfileModel) -> Unit
    ) : ClickEventHook<NearMeItem>() {

        override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
            if (viewHolder is ViewHolder) {
                return viewHolder.itemView
            }

            return null
        }

        override fun onClick(
            v: View,
            position: Int,
            fastAdapter: FastAdapter<NearMeItem>,
            item: NearMeItem
        ) {
            onSwitcherClickListener(position, item.model)
        }

    }
}
