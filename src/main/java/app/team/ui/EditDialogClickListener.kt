/*
 * Click handler for a rename dialog that reads the input text and shows a short toast if it is
 * empty. Otherwise it passes the text to the host listener's onRename and then dismisses the
 * dialog.
 */
package app.team.ui

import android.content.Context
import android.view.View
import android.widget.Toast
import app.team.ConfirmDialog
import app.ui.binding.CodeInputBinding

class EditDialogClickListener(
    private val editViewBinding: CodeInputBinding,
    private val context: Context,
    private val host: OptionViewHolder,
    private val dialog: ConfirmDialog
) : View.OnClickListener {
    override fun onClick(view: View?) {
        val text = editViewBinding.input.text.toString()
        // Only zero-length text is rejected, so text made only of spaces is passed on.
        if (text.isEmpty()) Toast.makeText(context, R.string.team_name_empty, Toast.LENGTH_SHORT).show()
        else {
            host.optionListener.onRename(text)
            dialog.dismiss()
        }
    }
}
