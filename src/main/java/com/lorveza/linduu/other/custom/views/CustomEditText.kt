/*
 * Wraps an inflated edit field and title label in one ConstraintLayout, filling the title and hint
 * from XML attributes at construction. Its methods change the field's text, input type, tint and
 * text color. areTextsValidate compares the current entry with another string and colors the text
 * as error or normal to match the result.
 */
package com.lorveza.linduu.other.custom.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.lorveza.linduu.R

class CustomEditText : ConstraintLayout {
    lateinit var etText: AppCompatEditText
    private var title: String? = null
    private var hint: String? = null
    lateinit var tvTitle: AppCompatTextView

    constructor(context: Context) : super(context) {
        initLayout(context, null)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initLayout(context, attrs)
    }

    private fun initLayout(context: Context, attrs: AttributeSet?) {
        LayoutInflater.from(context).inflate(R.layout.custom_edit_text, this)
        etText = findViewById(R.id.etText)
        tvTitle = findViewById(R.id.tvEnterTextTitle)

        if (attrs != null) {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.CustomEditText)
            // The hint at index 0 is read only when the title at index 1 is present. Without a
            // title, both stay null, so the title text and hint are both cleared.
            if (typedArray.hasValue(1)) {
                title = typedArray.getString(1)
                hint = typedArray.getString(0)
            }
            tvTitle.text = title
            etText.hint = hint
            typedArray.recycle()
        }
    }

    fun getText(): String {
        return etText.text.toString()
    }

    fun changeLineColor() {
        etText.backgroundTintList = resources.getColorStateList(R.color.custom_edit_text_tint_color)
    }

    fun setInputType(type: Int) {
        etText.inputType = type
    }


    fun invalidText() {
        etText.setTextColor(resources.getColor(R.color.custom_edit_text_error_text_color))
    }

    fun changeTextColor() {
        etText.setTextColor(resources.getColor(R.color.custom_edit_text_tint_color))
    }

    /**
     * Replaces the field's content through setText, not its hint.
     */
    fun setHintText(text: String){
        etText.setText(text)
    }

    /**
     * Exact, case-sensitive comparison: "abc" against "abc" returns true and uses the enter-text
     * color, while "abc" against "ABC" returns false and turns the text the error color.
     */
    fun areTextsValidate(text: String): Boolean {
        return if (etText.text.toString() != text) {
            etText.setTextColor(resources.getColor(R.color.custom_edit_text_error_text_color))
            false
        } else {
            etText.setTextColor(resources.getColor(R.color.custom_edit_text_enter_text_color))
            true
        }
    }
}
