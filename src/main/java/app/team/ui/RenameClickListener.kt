/*
 * Reads the name typed into the dialog's input. An empty name shows an error toast and leaves the
 * dialog open. Any other name goes to the owner's optionListener.onDelete, and then the dialog
 * closes.
 */
package app.team.ui

import android.content.Context
import android.view.View
import android.widget.Toast
import app.team.ConfirmDialog as EditNameDialog
import app.ui.binding.CodeInputBinding
import com.mivozo.camera.R

class RenameClickListener(
    private val editBinding: CodeInputBinding,
    private val context: Context,
    private val owner: NameItemHolder,
    private val dialog: EditNameDialog
) : View.OnClickListener {

    /** 点击事件 应用重命名 */
    override fun onClick(view: View?) {
        val name = editBinding.input.text.toString()
        // Only a zero-length string is refused, so a name made only of spaces passes.
        if (name.isEmpty()) {
            Toast.makeText(context, R.string.error_team_name, Toast.LENGTH_SHORT).show()
        } else {
            owner.optionListener.onDelete(name)
            dialog.dismiss()
        }
    }

}
