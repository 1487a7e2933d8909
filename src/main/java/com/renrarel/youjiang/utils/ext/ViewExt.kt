/*
 * Toggle visibility: GONE gives up the view's layout space, INVISIBLE keeps it.
 */
package com.renrarel.youjiang.utils.ext

import android.view.View

fun View.visibleOrGone(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

fun View.visibleOrInvisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.INVISIBLE
}
