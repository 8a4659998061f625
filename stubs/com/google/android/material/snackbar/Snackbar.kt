// Stand-in for Material Components' Snackbar, which this build does not link. It holds only what Util
// calls, and shows the text in a plain TextView laid over the bottom of the given view for a while.
package com.google.android.material.snackbar

import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

class Snackbar private constructor(
    private val parent: ViewGroup,
    private val text: CharSequence,
    private val duration: Int
) {

    fun show() {
        val bar = TextView(parent.context)
        bar.text = text
        bar.setTextColor(Color.WHITE)
        bar.setBackgroundColor(Color.DKGRAY)
        bar.setPadding(48, 36, 48, 36)
        parent.addView(
            bar,
            FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM
            )
        )
        bar.postDelayed({ parent.removeView(bar) }, duration.toLong())
    }

    companion object {
        /** How long a short snackbar stays, in milliseconds. */
        const val LENGTH_SHORT = 1500

        fun make(view: View, text: CharSequence, duration: Int) = Snackbar(view as ViewGroup, text, duration)
    }
}
