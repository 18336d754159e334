/*
 * Shows a title and a content line inflated from a layout. The title comes from the XML attribute
 * at index 0 at construction, or later from a string resource through setTitle. Content is set
 * only through setContent.
 */
package com.lorveza.linduu.other.custom.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.lorveza.linduu.R

class CustomUserInfoView : ConstraintLayout {
  private lateinit var tvTitle: AppCompatTextView
  private lateinit var tvContent: AppCompatTextView
  private var textTitle: String? = null

  constructor(context: Context) : super(context) {
    initLayout(context, null)
  }

  constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
    initLayout(context, attrs)
  }

  private fun initLayout(context: Context, attrs: AttributeSet?) {
    LayoutInflater.from(context)
          .inflate(R.layout.custom_user_info_layout, this)

    tvTitle = findViewById(app.linduuus.R.id.tvTitle)
    tvContent = findViewById(app.linduuus.R.id.tvContent)

    if (attrs != null) {
      val typedArray = context.obtainStyledAttributes(
            attrs,
            R.styleable.CustomUserInfoView
      )
      // Without the attribute, textTitle stays null and the title text is cleared. If getString
      // returned null while the attribute is present, the !! assertion would throw.
      if (typedArray.hasValue(0)) {
        textTitle = typedArray.getString(0)!!
      }
      tvTitle.text = textTitle
      typedArray.recycle()
    }
  }

  fun setTitle(text: Int) {
    textTitle = context.getString(text)
    tvTitle.text = textTitle
  }

  fun setContent(text:String){
    tvContent.text = text
  }

}
