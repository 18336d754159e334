/*
 * Presents a SearchProfilesModel as a tappable row showing username, photo and age. FastAdapter
 * inflates item_search_profile and builds a ViewHolder whose bindView fills the three views and
 * whose unbindView clears them for reuse. SearchProfileItemClickEvent, once added to the adapter,
 * makes the whole row clickable and hands the row position and profile model to its callback.
 */
package com.lorveza.linduu.other.items

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.lorveza.linduu.R
import com.lorveza.linduu.domain.models.entities.user.SearchProfilesModel
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.items.AbstractItem
import com.mikepenz.fastadapter.listeners.ClickEventHook
import kotlinx.android.synthetic.main.item_search_profile.view.*

class SearchProfileItem(
    val model: SearchProfilesModel
) : AbstractItem<SearchProfileItem.ViewHolder>() {

    class ViewHolder(private val view: View) : FastAdapter.ViewHolder<SearchProfileItem>(view) {

        override fun bindView(item: SearchProfileItem, payloads: List<Any>) {
            view.tvTitle.text = item.model.username
            val base_url = view.context.getString(R.string.base_url)
            // The photo is always loaded as the base_url string resource followed by the model's
            // image path; there is no drawable fallback here.
            view.ivImage.setImageURI(base_url+item.model.image)
            // The age is shown as a plain number; for example, 27 appears as "27".
            view.tvAge.text = item.model.age.toString()
        }

        override fun unbindView(item: SearchProfileItem) {
            view.ivImage.setImageDrawable(null)
            view.tvTitle.text = null
            view.tvAge.text = null
        }
    }

    override val type: Int
        get() = R.id.fastadapter_search_profile_item_id

    override val layoutRes: Int
        get() = R.layout.item_search_profile

    override fun getViewHolder(v: View): ViewHolder =
        ViewHolder(v)

    class SearchProfileItemClickEvent(
        private val onClickListener: (
            position: Int,
            dataModel: SearchProfilesModel
        ) -> Unit
    ) : ClickEventHook<SearchProfileItem>() {

        // The whole row view is the click target, so a tap anywhere on it reports the profile.
        override fun onBind(viewHolder: RecyclerView.ViewHolder): View? =
            if (viewHolder is ViewHolder) viewHolder.itemView else null

        override fun onClick(
            v: View,
            position: Int,
            fastAdapter: FastAdapter<SearchProfileItem>,
            item: SearchProfileItem
        ) {
            onClickListener(position, item.model)
        }
    }
}
