/*
 * Small helpers for theme colours and tinted images.
 */
package com.fensanix.framework.util

import android.content.Context
import android.content.res.ColorStateList
import android.util.TypedValue
import android.widget.ImageView
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.core.widget.ImageViewCompat

/** The colour that [attr] has in the context's theme */
@ColorInt
fun resolveColor(@AttrRes attr: Int, context: Context): Int =
    TypedValue().also { context.theme.resolveAttribute(attr, it, true) }.data

/**
 * Wraps one colour as a state list that uses it for every state.
 */
fun Int.asColorStateList(): ColorStateList = ColorStateList.valueOf(this)

/**
 * Sets the drawable and tints it in one step. The tint list stays set on the view after the call.
 */
fun ImageView.setImageResource(@DrawableRes res: Int, @ColorInt tint: Int) {
    setImageResource(res)
    ImageViewCompat.setImageTintList(this, tint.asColorStateList())
}
