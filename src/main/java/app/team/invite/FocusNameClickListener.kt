/*
 * Puts keyboard focus on the invite dialog's name field and opens the soft keyboard on it. The
 * cast to Activity always holds, because the constructor accepts only MyTeamActivity.
 */
package app.team.invite

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.mivozo.camera.team.mine.MyTeamActivity

class FocusNameClickListener(val dialog: InviteDialog, context: MyTeamActivity) :
    View.OnClickListener {

    val context: Context = context

    override fun onClick(v: View?) {
        val ctx = context as Activity
        val name = dialog.binding.name
        // Focusability is switched on before requestFocus, because requestFocus has no effect on a
        // view that cannot take focus.
        name.isFocusable = true
        name.isFocusableInTouchMode = true
        name.requestFocus()
        // Selecting at the text length puts the cursor after the last character, so a
        // five-character name puts the cursor at 5.
        name.setSelection(name.text.length)
        val imm = ctx.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(name, 0)
    }

}
