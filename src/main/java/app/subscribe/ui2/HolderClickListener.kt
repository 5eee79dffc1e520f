/*
 * Handles a click by the row kind given at construction; only kind 4 is handled, and any other
 * kind does nothing.
 */
package app.subscribe.ui2

import android.view.LayoutInflater
import android.view.View
import app.team.ConfirmDialog
import app.team.ui.EditDialogClickListener
import app.team.ui.OptionViewHolder
import app.ui.binding.CodeInputBinding
import com.mivozo.camera.R

/** Clicks on list rows; kind picks the row type that target is. */
class HolderClickListener(private val kind: Int, private val target: Any) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            4 -> {
                // The team name row: a rename dialog with the current name to edit.
                val holder = target as OptionViewHolder
                val context = holder.itemView.context
                val dialog = ConfirmDialog(context)
                // The one-field input is inflated without a parent, filled with the row's current
                // label text and then placed in the dialog's content frame.
                val edit = CodeInputBinding.inflate(LayoutInflater.from(context))
                edit.input.setText(holder.binding.value.label.text)
                dialog.binding.contentContainer.addView(edit.root)
                dialog.setDescription(context.getString(R.string.team_rename_title))
                // The left button (title) reads cancel and the right one (subtitle) reads confirm;
                // only the right button gets a listener here, EditDialogClickListener, which
                // receives the input, the row and the dialog.
                dialog.setTitle(context.getString(R.string.cancel))
                dialog.setSubtitle(context.getString(R.string.confirm))
                dialog.binding.subtitle.setOnClickListener(EditDialogClickListener(edit, context, holder, dialog))
                dialog.show()
            }
        }
    }
}
