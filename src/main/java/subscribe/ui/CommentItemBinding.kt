/*
 * Wraps an inflated item_comment view, which must be a TextView, so a list row can reach its text
 * directly.
 */
package subscribe.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import com.base.subscribe.R

/** The view of item_comment: one user's comment. */
class CommentItemBinding(val root: TextView) {
    companion object {
        /**
         * Inflates item_comment and casts the result to TextView; with attach true the inflater
         * returns the parent, so callers pass false.
         */
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean) =
            CommentItemBinding(inflater.inflate(R.layout.item_comment, parent, attach) as TextView)
    }
}
