/*
 * Wraps a ProvidersModel as a FastAdapter list row: the adapter inflates item_provider through
 * layoutRes and getViewHolder, bindView fills the image and title from the model, and unbindView
 * clears both so a recycled row shows nothing stale.
 */
package com.lorveza.linduu.other.items

import android.view.View
import com.lorveza.linduu.R
import com.lorveza.linduu.domain.models.entities.user.ProvidersModel
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.items.AbstractItem
import kotlinx.android.synthetic.main.item_provider.view.*

class ProvidersItem(
    val model: ProvidersModel
) : AbstractItem<ProvidersItem.ViewHolder>() {

    class ViewHolder(private val view: View) : FastAdapter.ViewHolder<ProvidersItem>(view) {

        override fun bindView(item: ProvidersItem, payloads: List<Any>) {
            val base_url = view.context.getString(R.string.base_url)
            // A non-empty image path is appended to the base_url string resource and loaded as a
            // URI; an empty path falls back to the model's bundled iconRes drawable.
            if (item.model.image.isNotEmpty()){
                view.ivImage.setImageURI(base_url+item.model.image)
            } else {
                view.ivImage.setImageResource(item.model.iconRes)
            }
            view.tvTitle.text = item.model.title
        }

        override fun unbindView(item: ProvidersItem) {
            view.ivImage.setImageDrawable(null)
            view.tvTitle.text = null
        }
    }

    override val type: Int
        get() = R.id.fastadapter_providers_id

    override val layoutRes: Int
        get() = R.layout.item_provider

    override fun getViewHolder(v: View): ViewHolder =
        ViewHolder(v)

}
