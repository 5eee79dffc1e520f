/*
 * On click, shows a confirmation dialog about quitting the team. Its OK button hands the same item
 * and view holder to OkClickListener.
 */
package app.team.ui

import android.view.View
import app.ui.ConfirmDialog
import com.mivozo.camera.R

class ClickListener(
  private val data: TeamMemberItem,
  private val owner: ItemOptionViewHolder
) : View.OnClickListener {
  override fun onClick(view: View): Unit {
        ConfirmDialog(view.context).apply {
          setMessage(R.string.team_quit_confirm)
          setCancelText(R.string.cancel)
          setOkText(R.string.confirm_quit_team)
          onOkClick = OkClickListener(data, owner)
        }.show()
      }
    }
