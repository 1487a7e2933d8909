/*
 * Span helpers for text. Each finds every literal occurrence of a target and sets a new colour,
 * size or underline span on it, returning a SpannableString; highLight's vararg form applies one
 * target after another.
 */
package com.renrarel.youjiang.utils

import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import com.blankj.utilcode.util.Utils
import java.util.regex.Pattern

/**
 * Spans every occurrence of target, keeping the spans already set.
 */
private fun CharSequence.spanEvery(target: String, createSpan: () -> Any): SpannableString {
    val spannableString = SpannableString(this)
    Pattern.compile(target.transformSpecialChar()).matcher(spannableString).apply {
        while (find()) {
            // createSpan runs once per match, because setting one span object again only moves it,
            // so a shared object would mark only the last match.
            spannableString.setSpan(createSpan(), start(), end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }
    return spannableString
}

fun CharSequence.highLight(highlightString: String, highlighColor: Int) =
    spanEvery(highlightString) { ForegroundColorSpan(highlighColor) }

fun CharSequence.highLight(highlighColor: Int, vararg highlightStrings: String) =
    highlightStrings.fold(SpannableString(this)) { text, highlightString -> text.highLight(highlightString, highlighColor) }

fun CharSequence.changeSize(target: String, dimenRes: Int) =
    spanEvery(target) { AbsoluteSizeSpan(Utils.getApp().resources.getDimensionPixelSize(dimenRes)) }

fun CharSequence.underline(target: String) = spanEvery(target) { UnderlineSpan() }

/**
 * 转义正则特殊字符，让Pattern按原文匹配
 */
fun String.transformSpecialChar() = replace(Regex("[\\\\^$.|?*+()\\[\\]{}]")) { "\\" + it.value }
