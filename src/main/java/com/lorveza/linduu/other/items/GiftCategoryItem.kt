/*
 * Displays a GiftCategoriesModel as a FastAdapter row with a category image and a category name.
 * The image address is the base_url string resource followed by the model's image path. unbindView
 * empties both views so a recycled row shows no stale category.
 */
package com.lorveza.linduu.other.items

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.lorveza.linduu.R
import com.lorveza.linduu.domain.models.entities.user.GiftCategoriesModel
import com.facebook.drawee.view.SimpleDraweeView
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.items.AbstractItem

class GiftCategoryItem(
    val giftCategoriesModel: GiftCategoriesModel
) : AbstractItem<GiftCategoryItem.ViewHolder>() {

    override val type: Int
        get() = R.id.fastadapter_gift_category_item_id

    override val layoutRes: Int
        get() = R.layout.item_gift_category

    override fun getViewHolder(v: View): ViewHolder {
        return ViewHolder(v)
    }

    class ViewHolder(private val view: View) : FastAdapter.ViewHolder<GiftCategoryItem>(view) {

        /**
         * base_url is read on each bind, and no separator is added, so a path of "cat.png" loads
         * base_url immediately followed by "cat.png".
         */
        override fun bindView(item: GiftCategoryItem, payloads: List<Any>) {
            val url = view.context.getString(R.string.base_url)
            view.findViewById<SimpleDraweeView>(R.id.ivImage).apply {
                setImageURI(url + item.giftCategoriesModel.image)
            }
            view.findViewById<AppCompatTextView>(R.id.tvName).apply {
                text = item.giftCategoriesModel.category
            }
        }

        override fun unbindView(item: GiftCategoryItem) {
            view.findViewById<SimpleDraweeView>(R.id.ivImage).apply {
                setImageDrawable(null)
            }
            view.findViewById<AppCompatTextView>(R.id.tvName).apply {
                text = null
            }
        }
    }
}
