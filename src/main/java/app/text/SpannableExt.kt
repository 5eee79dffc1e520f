/*
 * Sets one span, or each span of an Array or List, over start..end, returning the receiver when it
 * is already Spannable and otherwise a new SpannableStringBuilder copy. For each span it looks up
 * the first overlapping span of the same class: none means add it, a different range means replace
 * it, and an identical range keeps the old span and drops the new one.
 */
package app.text

import android.text.Spannable
import android.text.SpannableStringBuilder

/**
 * 扩展函数，将CharSequence转换为Spannable。
 * 如果原CharSequence已经是Spannable，则直接使用；否则，创建一个新的SpannableStringBuilder。
 */
@JvmOverloads
fun CharSequence.applySpans(
    start: Int,
    end: Int,
    spans: Any? = null
): CharSequence {
    // Null spans return the receiver unchanged, not a Spannable copy.
    if (spans == null) return this

    // An existing Spannable is edited in place, so the caller's object changes too.
    val spannable = this as? Spannable ?: SpannableStringBuilder(this)

    when {
        spans is Array<*> -> {
            // Null elements are skipped; the rest go through the same add, replace or keep rule.
            spans.forEach { span ->
                if (span != null) {
                    val existingSpan = spannable.getSpans(start, end, span::class.java).getOrNull(0)
                    // E.g. a StyleSpan already on 0..5 plus a new StyleSpan for 0..5 leaves the
                    // text untouched even if the styles differ; for 0..3 the old span is removed
                    // and the new one set.
                    if (existingSpan == null) {
                        spannable.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    } else if (spannable.getSpanStart(existingSpan) != start || spannable.getSpanEnd(
                            existingSpan
                        ) != end
                    ) {
                        spannable.removeSpan(existingSpan)
                        spannable.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                }
            }
        }
        spans is List<*> -> {
            spans.forEach { span ->
                if (span != null) {
                    val existingSpan = spannable.getSpans(start, end, span::class.java).getOrNull(0)
                    if (existingSpan == null) {
                        spannable.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    } else if (spannable.getSpanStart(existingSpan) != start || spannable.getSpanEnd(
                            existingSpan
                        ) != end
                    ) {
                        spannable.removeSpan(existingSpan)
                        spannable.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                }
            }
        }
        else -> {
            // Any other object is treated as a single span with the same rules.
            val existingSpan =
                spannable.getSpans(start, end, spans::class.java).getOrNull(0)
            if (existingSpan == null) {
                spannable.setSpan(spans, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            } else if (spannable.getSpanStart(existingSpan) != start || spannable.getSpanEnd(
                    existingSpan
                ) != end
            ) {
                spannable.removeSpan(existingSpan)
                spannable.setSpan(spans, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
    }

    return spannable
}
