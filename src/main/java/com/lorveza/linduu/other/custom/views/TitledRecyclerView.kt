/*
 * A ConstraintLayout that inflates its own layout into itself, keeps references to its title text,
 * list and slide-menu click area, and can take the title from an XML attribute. The menu-button
 * and list visibility toggles look their views up by id on each call, so they work only after
 * initLayout has inflated the layout.
 */
package com.lorveza.linduu.other.custom.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.lorveza.linduu.R
import com.bravodex.mvvm.common.extensions.gone
import com.bravodex.mvvm.common.extensions.visible

class TitledRecyclerView : ConstraintLayout {

    private var textTitle: String? = null

    lateinit var tvTitle: AppCompatTextView
    lateinit var recyclerView: RecyclerView
    lateinit var vSlideMenuClickArea: View

    /**
     * Created from code there are no attributes, so the title stays unset until setTitle is
     * called.
     */
    constructor(context: Context) : super(context) {
        initLayout(context, null)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initLayout(context, attrs)
    }

    private fun initLayout(context: Context, attrs: AttributeSet?) {
        // Passing this as the root attaches the inflated children directly to this view, which the
        // findViewById lookups below rely on, so inflation must come first.
        LayoutInflater.from(context).inflate(R.layout.custom_titled_recycler_view, this)
        tvTitle = findViewById(R.id.tvTitle)
        recyclerView = findViewById(R.id.recycler)
        vSlideMenuClickArea = findViewById(R.id.vSlideMenuClickArea)
        if (attrs != null) {
            val array = context.obtainStyledAttributes(attrs, R.styleable.TitledRecyclerView)
            // first attribute of the TitledRecyclerView styleable holds the title text
            if (array.hasValue(0)) {
                textTitle = array.getString(0)
            }
            // This runs whenever attributes exist, even without the title value, in which case
            // textTitle is null and the text view shows an empty title.
            tvTitle.text = textTitle
            // The typed array is recycled only after the last read; reading from it after this is
            // not allowed.
            array.recycle()
        }
    }

    /**
     * Method to show or hide hamburger menu
     */
    fun hasHamburgerMenu(hasHamburgerMenu: Boolean) {
        if (hasHamburgerMenu) {
            // The menu button is not held in a field, so it is looked up by id on every call.
            findViewById<AppCompatImageView>(R.id.btnSlideMenu).visible()
        } else {
            findViewById<AppCompatImageView>(R.id.btnSlideMenu).gone()
        }
    }

    /**
     * Method to set title to the view
     */
    fun setTitle(title: String) {
        // Overrides any XML title shown by the text view, but does not update textTitle.
        tvTitle.text = title
    }

    /**
     * Method to show or hide recycler view
     */
    fun showRecyclerView(show: Boolean) {
        if (show) {
            // This id is the same one bound to the recyclerView field, so this toggles that same
            // list.
            findViewById<RecyclerView>(R.id.recycler).visible()
        } else {
            findViewById<RecyclerView>(R.id.recycler).gone()
        }
    }
}
