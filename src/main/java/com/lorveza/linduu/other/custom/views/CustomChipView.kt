/*
 * Displays one fixed string as a chip. The only constructor stores the text in the read-only value
 * before inflating, because initLayout copies value into the text view.
 */
package com.lorveza.linduu.other.custom.views

import android.content.Context
import android.view.LayoutInflater
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.lorveza.linduu.R

class CustomChipView : ConstraintLayout {

    private lateinit var tvTextChip: AppCompatTextView

    constructor(context: Context, value: String) : super(context) {
        this.value = value
        initLayout(context)
    }

    val value: String

    private fun initLayout(context: Context) {
        LayoutInflater.from(context).inflate(R.layout.custom_interest_layot, this)
        tvTextChip = findViewById(R.id.tvText)
        tvTextChip.text = value
    }
}
