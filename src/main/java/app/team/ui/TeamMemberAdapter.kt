/*
 * Binds a team screen list whose first row is a header, whose second is a name/option row, and
 * whose later rows are team members. getItemViewType picks the type by position alone, and
 * onCreateViewHolder inflates a layout for that type and wraps it in the matching holder.
 * onBindViewHolder then reads items at the same position, so items[0] and items[1] must hold the
 * header and name data. Clicks and dialog confirmations go back through the shared optionListener,
 * and isManager reaches the option and member holders as their expanded flag.
 */
package app.team.ui

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.subscribe.ui2.FragmentClickListener
import app.subscribe.ui2.HolderClickListener
import com.bumptech.glide.Glide
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import subscribe.ui.DispatchClickListener

/**
 * items is indexed directly by adapter position and changed in place by updateName. Any other
 * change to the list must be followed by an adapter notify call, as RecyclerView requires.
 */
class TeamMemberAdapter(
    val optionListener: OptionListener,
    val isManager: Boolean,
    val items: MutableList<TeamMemberItem>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Position alone decides the type, whatever the item holds. For example, a three-item list
     * yields HEADER, NAME, MEMBER, and an empty list asks for no types.
     */
    override fun getItemViewType(position: Int): Int = when (position) {
        0 -> ViewType.HEADER.code
        1 -> ViewType.NAME.code
        else -> ViewType.MEMBER.code
    }

    /**
     * NONE is only the fallback for an unrecognised code in onCreateViewHolder; getItemViewType
     * never returns it.
     */
    enum class ViewType(val code: Int) {
        NONE(-1),
        HEADER(0),
        NAME(1),
        MEMBER(2);
    }

    /**
     * The branch is chosen by holder class, which onCreateViewHolder fixed from the view type, so
     * each position always takes the same branch.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is NameItemHolder -> {
                val item = items[position]
                val info = item.info
                val member = item.member

                holder.binding.countText.text = member?.teamName

                // -1 marks a membership without expiry date
                val time = info?.createdTime ?: 0L
                // A null info yields 0 here, so it falls into the dated branch rather than the
                // no-expiry text.
                if (time == -1L) {
                    holder.binding.nameText.text = holder.itemView.context
                        .getString(R.string.Manage_text7)
                } else {
                    // Re-reads the nullable value so that a missing info shows "--" instead of
                    // formatting 0 as a date. For example, a null createdTime gives "--", while a
                    // millisecond timestamp is formatted as yyyy/MM/dd in the default locale.
                    val time = info?.createdTime
                    var simpleDateFormat =
                        if (time != null) SimpleDateFormat("yyyy/MM/dd", Locale.getDefault()).format(Date(time)) else null
                    if (simpleDateFormat == null) {
                        simpleDateFormat = "--"
                    }

                    val text = holder.itemView.context.getString(R.string.Manage_text7_, simpleDateFormat)
                    val spannableStringBuilder = SpannableStringBuilder(text)
                    // The colour span covers only the date text found inside the formatted string.
                    // If the resource text does not contain it, indexOf returns -1, no span is set
                    // and the text stays plain.
                    val spanTextStartIndex = text.indexOf(simpleDateFormat, 0)
                    val spanTextEndIndex = spanTextStartIndex + simpleDateFormat.length
                    val colorSpan = ForegroundColorSpan(
                        holder.itemView.context.resources.getColor(
                            R.color.greenColor
                        )
                    )
                    if (spanTextStartIndex >= 0) {
                        spannableStringBuilder.setSpan(colorSpan, spanTextStartIndex, spanTextEndIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                    holder.binding.nameText.text = spannableStringBuilder
                }

                Glide.with(holder.itemView).load(member?.headerUrl.orEmpty())
                    .into(holder.binding.avatar)

                // A null member counts as non-admin, which selects the second label style and the
                // leave-team dialog below.
                val isAdmin = member?.isAdmin == true

                if (isAdmin) {
                    // For an admin, the label is hidden when the membership has no expiry
                    // (createdTime -1) and shown otherwise.
                    if (info?.createdTime == -1L) {
                        holder.binding.dateText.visibility = View.GONE
                    } else {
                        holder.binding.dateText.visibility = View.VISIBLE
                    }

                    holder.binding.titleText.text = holder.itemView.context.getText(R.string.app_text)

                    holder.binding.dateText.text = holder.itemView.context.getText(R.string.Team_text5)
                    holder.binding.dateText.setTextColor(holder.itemView.context.getColor(R.color.greenColor))
                    holder.binding.dateText.background = holder.itemView.context.getDrawable(R.drawable.team_info_item_label)
                } else {
                    holder.binding.titleText.text = holder.itemView.context.getText(R.string.Manager_text2)

                    holder.binding.dateText.text = holder.itemView.context.getText(R.string.Personal_text8)
                    holder.binding.dateText.setTextColor(holder.itemView.context.getColor(R.color.mainColor))
                    holder.binding.dateText.background = holder.itemView.context.getDrawable(R.drawable.team_info_item_label1)
                }

                // The listener reads item.member at tap time to choose the dialog. Admins confirm
                // through MembershipCancelCallback, which calls onRefresh; others confirm through
                // LogoutCallback, which calls logout. Cancel passes no action.
                holder.binding.dateText.setOnClickListener {
                    if (item.member?.isAdmin == true) {
                        HorizontalDialog.Builder(holder.itemView.context)
                            .setMessage(holder.itemView.context.getString(R.string.Manage_text4))
                            .setCancelable(true)
                            .setRightOnClickListener(R.string.confirm, MembershipCancelCallback(holder))
                            .setLeftOnClickListener(R.string.cancel, null)
                            .show()
                    } else {
                        HorizontalDialog.Builder(holder.itemView.context)
                            .setTitle(holder.itemView.context.getString(R.string.Set_text9))
                            .setMessage(holder.itemView.context.getString(R.string.Team_text4_))
                            .setCancelable(true)
                            .setRightOnClickListener(R.string.confirm, LogoutCallback(holder))
                            .setLeftOnClickListener(R.string.cancel, null)
                            .show()
                    }
                }

                // imageView and avatar clicks are handed to listeners built from a fixed numeric
                // code and this holder; their handling lives in those listener classes.
                holder.binding.imageView.setOnClickListener(DispatchClickListener(6, holder))
                // the membership line: the owner renews, a member leaves the team
                holder.binding.nameText.setOnClickListener(DeleteClickListener(item, holder))

                holder.binding.avatar.setOnClickListener(FragmentClickListener(5, holder))

            }
            is OptionViewHolder -> {
                // The label shows the item's info name; a null info leaves the label empty.
                val item = items[position]
                val info = item.info

                holder.binding.value.label.text = info?.name

                val arrow = holder.binding.value.icon
                // The arrow shows only when the holder's multiSelect is set. INVISIBLE, rather
                // than GONE, keeps its layout space.
                arrow.visibility = if (holder.multiSelect) View.VISIBLE else View.INVISIBLE
                arrow.setOnClickListener(
                    HolderClickListener(
                        4,
                        holder
                    )
                )
            }
            is ItemOptionViewHolder -> {
                val item = items[position]
                val member = item.member

                val labelView: TextView = holder.binding.dateText
                // The page and photo count label is shown only for owner rows. Its text is still
                // set for other rows, with missing counts shown as 0.
                if (member?.isOwner == true) {
                    labelView.visibility = View.VISIBLE
                } else {
                    labelView.visibility = View.GONE
                }

                labelView.text = holder.itemView.context.getString(
                    R.string.Manage_text2_,
                    (item.info?.pageNum ?: 0).toString(),
                    (item.info?.photoCount ?: 0).toString()
                )

                val textView = holder.binding.nameText
                textView.text = member?.teamName

                Glide.with(holder.itemView).load(member?.headerUrl.orEmpty())
                    .into(holder.binding.imageView)

                val isAdmin = member?.isAdmin ?: false

                if (isAdmin) {
                    holder.binding.titleText.text = holder.itemView.context.getText(R.string.app_text)
                } else {
                    holder.binding.titleText.text = holder.itemView.context.getText(R.string.Manager_text2)
                }

                // The avatar view carrying the option listener is shown only when the holder is
                // selectable and the member is not an admin; while GONE it receives no clicks.
                if (holder.selectable && !isAdmin) {
                    holder.binding.avatar.visibility = View.VISIBLE
                } else {
                    holder.binding.avatar.visibility = View.GONE
                }

                holder.binding.avatar.setOnClickListener(
                    MemberOptionClickListener(
                        item,
                        holder
                    )
                )
            }
        }
    }

    /**
     * Assumes at least two items. When items[1] has no info the new name is dropped, but row 1 is
     * still redrawn.
     */
    fun updateName(name: String) {
        items[1].info?.name = name
        notifyItemChanged(1)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewCode = viewType
        // Maps the code back to the enum. An unknown code becomes NONE, which then gets the member
        // layout and an ItemOptionViewHolder.
        val type = ViewType.values().find { it.code == viewCode } ?: ViewType.NONE

        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(
            when(type) {
                ViewType.HEADER -> R.layout.fragment_album_item
                ViewType.NAME -> R.layout.fragment_select_layout
                ViewType.MEMBER -> R.layout.fragment_member_item
                else -> R.layout.fragment_member_item
            }, parent, false
        )

        // ViewTypeHolder only gathers type, manager flag, view and listener so the concrete holder
        // can be chosen. It is never returned, and the NAME and MEMBER holders receive isManager
        // as expanded.
        val holder = ViewTypeHolder(type, isManager, view, optionListener)

        return when (holder.viewType) {
            ViewType.HEADER -> NameItemHolder(holder.itemView, holder.optionListener)
            ViewType.NAME -> OptionViewHolder(holder.expanded, holder.itemView, holder.optionListener)
            else -> ItemOptionViewHolder(holder.expanded, holder.itemView, holder.optionListener)
        }
    }
}
