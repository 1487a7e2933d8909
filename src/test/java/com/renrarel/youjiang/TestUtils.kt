package com.renrarel.youjiang

import android.os.Looper
import android.text.Spanned
import android.text.style.CharacterStyle
import android.view.View
import android.widget.TextView
import com.bumptech.glide.R as GlideR
import com.renrarel.youjiang.module.main.MainActivity
import com.renrarel.youjiang.net.netutils.BASE_URL_PROPERTY
import mall.MallBackendStub
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

fun startMallBackend() = MallBackendStub().start().also { System.setProperty(BASE_URL_PROPERTY, it.baseUrl) }

fun startMain() = Robolectric.buildActivity(MainActivity::class.java).setup().get()

/** A second on, so singleClick takes the next click. */
fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

/** Runs the main looper until value is non-null, for up to 5 s. */
fun <T> awaitMain(value: () -> T?): T {
    repeat(1000) {
        shadowOf(Looper.getMainLooper()).idle()
        value()?.let { return it }
        Thread.sleep(5)
    }
    throw AssertionError("no value within 5 s")
}

fun latestToast() = ShadowToast.getLatestToast().view!!.findViewById<TextView>(android.R.id.message).text.toString()

fun glideModel(view: View) = view.getTag(GlideR.id.glide_custom_view_target_tag).toString()

/** The styles set on part of a text view's text. */
fun spans(textView: TextView, part: String) = (textView.text as Spanned).run {
    getSpans(indexOf(part), indexOf(part) + part.length, CharacterStyle::class.java).toList()
}
