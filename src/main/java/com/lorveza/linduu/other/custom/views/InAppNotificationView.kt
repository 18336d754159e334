/*
 * Builds a top-anchored notification banner that a caller adds to a parent ViewGroup through show.
 * show fills the avatar, name and body from a NotificationModel according to its type, attaches
 * the view, slides it in from above on the first pre-draw, and schedules a slide-out after
 * VIEW_LIFETIME. A click and the end of the slide-out both go through removeSelf, which detaches
 * the view and clears its click listener and pending timeout.
 */
package com.lorveza.linduu.other.custom.views

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.os.Build
import android.os.Handler
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.lorveza.linduu.R
import com.lorveza.linduu.domain.models.entities.user.NotificationModel
import com.facebook.drawee.view.SimpleDraweeView

/**
 * Milliseconds the banner stays before its exit animation starts; ANIMATION_DURATION is the length
 * of each slide in milliseconds.
 */
private const val VIEW_LIFETIME = 5000L
private const val ELEVATION = 5f
private const val ANIMATION_DURATION = 1000L

class InAppNotificationView : FrameLayout {

    private lateinit var tvName: AppCompatTextView
    private lateinit var tvContent: AppCompatTextView
    private lateinit var ivIcon: AppCompatImageView
    private lateinit var ivImage: SimpleDraweeView
    private lateinit var tvDate: AppCompatTextView
    /**
     * A Handler built without a Looper binds to the constructing thread's looper, so the view must
     * be created on a thread that has one. Its only job is the exit timeout.
     */
    private val timeoutHandler = Handler()

    constructor(context: Context) : super(context) {
        initLayout(context, null)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initLayout(context, attrs)
    }

    private fun initLayout(context: Context, attrs: AttributeSet?) {
        val lp = LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        // setElevation exists only from Lollipop, so older devices get no shadow.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            elevation = ELEVATION
        }

        val color = ContextCompat.getColor(getContext(), R.color.in_app_notification_screen_bg)
        setBackgroundColor(color)
        lp.gravity = Gravity.TOP

        setLayoutParams(lp)

        LayoutInflater.from(context).inflate(R.layout.in_app_notification_cutom_view, this)

        tvName = findViewById(app.linduuus.R.id.tvName)
        ivImage = findViewById(app.linduuus.R.id.ivImage)
        ivIcon = findViewById(app.linduuus.R.id.ivIcon)
        tvContent = findViewById(app.linduuus.R.id.tvContent)
        tvDate = findViewById(app.linduuus.R.id.tvDate)
    }

    fun show(
        model: NotificationModel, view: ViewGroup,
        onInAppNotificationClickListener: OnInAppNotificationClickListener
    ) {

        val base = view.context.getString(R.string.base_url)
        // model.icon is concatenated to the base URL string, so it must be a path relative to that
        // base.
        ivImage.setImageURI(base + model.icon)
        tvName.text = model.userName

        // Only the listed types change anything, so an unmatched type leaves the body and icon as
        // inflated. "message" sets the body but keeps the layout's icon, "friendship-request"
        // changes only the icon, and "none" clears the body.
        when (model.type) {
            "message" -> {
                val text = context.getString(R.string.message_notification_body_template, model.userName)
                tvContent.text = text
            }
            "visit" -> {
                val text = context.getString(R.string.visit_notification_body_template, model.userName)
                tvContent.text = text
                ivIcon.setImageResource(R.drawable.ic_notification_visit)
            }
            "gift" -> {
                val text = context.getString(R.string.gift_notification_body_template, model.userName)
                tvContent.text = text
                ivIcon.setImageResource(R.drawable.ic_notification_gift)
            }
            "poke" -> {
                val text = context.getString(R.string.poke_notification_body_template, model.userName)
                tvContent.text = text
                ivIcon.setImageResource(R.drawable.ic_notification_poke)
            }
            "friendship" -> {
                val text = context.getString(R.string.friend_request_notification_body_template, model.userName)
                tvContent.text = text
                ivIcon.setImageResource(R.drawable.ic_notification_friend_add)
            }
            "friendship-request" -> {
                ivIcon.setImageResource(R.drawable.ic_notification_friend_accepted)
            }
            "none" -> {
                tvContent.text = null
            }
        }

        view.addView(this)

        // Start above the parent and slide down once the height is known
        viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                // By pre-draw the height is measured, so a 200px banner starts at -200 and
                // animates to 0.
                translationY = -height.toFloat()
                animate().translationY(0f).setDuration(ANIMATION_DURATION).start()
                viewTreeObserver.removeOnPreDrawListener(this)
                // The listener removes itself so it runs once. Returning false cancels this frame,
                // so the banner is never drawn at its resting position before the offset applies.
                return false
            }
        })

        setOnClickListener(object : OnClickListener {
            override fun onClick(v: View) {
                onInAppNotificationClickListener.onInAppNotificationClicked(model)
                // Removing on click also cancels the pending timeout, so the exit animation never
                // starts for a clicked banner.
                removeSelf(view)
            }
        })
        // After VIEW_LIFETIME the view slides up by its own height over ANIMATION_DURATION, then
        // removes itself when the animation ends.
        timeoutHandler.postDelayed(object : Runnable {
            override fun run() {
                animate().translationY(-height.toFloat()).setDuration(ANIMATION_DURATION)
                    .setListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            removeSelf(view)
                        }
                    }).start()
            }
        }, VIEW_LIFETIME)
    }

    /**
     * A null token drops every pending message on timeoutHandler, which means the scheduled exit.
     * An exit animation that is already running is not stopped here.
     */
    internal fun removeSelf(parentView: ViewGroup) {
        parentView.removeView(this)
        setOnClickListener(null)
        timeoutHandler.removeCallbacksAndMessages(null)
    }

    /**
     * A fun interface, so Kotlin callers can pass a lambda; it receives the same model that was
     * given to show.
     */
    fun interface OnInAppNotificationClickListener {
        fun onInAppNotificationClicked(remoteNotificationDataModel: NotificationModel)
    }

    override fun setOnClickListener(l: OnClickListener?) {
        super.setOnClickListener(l)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

    }
}
