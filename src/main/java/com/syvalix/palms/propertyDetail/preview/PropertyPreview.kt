/*
 * Card view for a property preview that inflates its own layout into itself and caches the
 * like/dislike controls, progress bars, gallery pager and text fields. Only the three-argument
 * constructor does the work; the others pass null attributes and style 0 down to it. It tints the
 * status label's background and keeps the preview-button background as a template. Each like or
 * dislike drawable change builds a fresh mutated copy of that template and swaps in the icon
 * layer.
 */
package com.syvalix.palms.propertyDetail.preview

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ProgressBar
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.viewpager2.widget.ViewPager2
import lib.ui.preview.R

class PropertyPreview : CardView {
    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        // Inflation must come first, because every findViewById below searches the views this
        // attaches to the card.
        LayoutInflater.from(context).inflate(R.layout.view_property_preview, this, true)
        likeContainer = findViewById(R.id.like_button)
        dislikeContainer = findViewById(R.id.dislike_button)
        likeButton = findViewById(R.id.button_like)
        dislikeButton = findViewById(R.id.button_dislike)
        likeProgressBar = findViewById(R.id.progress_bar_like)
        dislikeProgressBar = findViewById(R.id.progress_bar_dislike)
        galleryPager = findViewById(R.id.view_pager_property_gallery)
        statusView = findViewById(R.id.text_view_status)
        providedByView = findViewById(R.id.text_view_provided_by)
        addressView = findViewById(R.id.text_view_address)
        cityStateView = findViewById(R.id.text_view_city_state)
        priceView = findViewById(R.id.text_view_price)
        bedBathView = findViewById(R.id.text_view_bed_bath)
        // With as?, a status background that is not a GradientDrawable is left untinted.
        val statusBackground = statusView.background as? GradientDrawable
        statusBackground?.setColor(ContextCompat.getColor(context, R.color.status_background))
        // The !! makes construction throw if the drawable resource cannot be loaded.
        defaultBackground =
            ContextCompat.getDrawable(context, R.drawable.background_preview_button)!!
    }

    /**
     * These vals have no initializers; Kotlin accepts them because the constructor body assigns
     * every one.
     */
    private val likeContainer: FrameLayout

    private val dislikeContainer: FrameLayout

    private val likeButton: ImageButton

    private val dislikeButton: ImageButton

    private val likeProgressBar: ProgressBar
    private val dislikeProgressBar: ProgressBar
    private val galleryPager: ViewPager2

    private val statusView: TextView
    private val providedByView: TextView
    private val addressView: TextView
    private val cityStateView: TextView
    private val priceView: TextView
    private val bedBathView: TextView

    private lateinit var defaultBackground: Drawable

    private fun setDislikeButtonDrawable(drawable: Drawable) {
        // newDrawable().mutate() yields a copy with its own state, so swapping the icon layer
        // leaves the template and the other button unchanged. The !! throws if there is no
        // constant state or the copy is not a LayerDrawable.
        val layers = (defaultBackground.constantState!!.newDrawable().mutate() as? LayerDrawable)!!
        // If no layer has the button_icon id, nothing is replaced and the copy keeps its original
        // icon.
        layers.setDrawableByLayerId(R.id.button_icon, drawable)
        dislikeButton.background = layers
    }

    private fun setLikeButtonDrawable(drawable: Drawable) {
        // Same copy-and-swap as setDislikeButtonDrawable, applied to the like button.
        val layers = (defaultBackground.constantState!!.newDrawable().mutate() as? LayerDrawable)!!
        layers.setDrawableByLayerId(R.id.button_icon, drawable)
        likeButton.background = layers
    }
}
