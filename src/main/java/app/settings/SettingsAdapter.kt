/*
 * Binds a fixed list of SettingsItem rows into a RecyclerView. Each item's ItemType ordinal
 * becomes its view type, and onCreateViewHolder turns that back into a text or radio holder.
 * onBindViewHolder then hands the item to the holder's bind, which casts it to the matching
 * subclass and attaches a click listener carrying the current position. Clicks go straight to the
 * item's callback. The adapter never changes data or notifies itself, so a callback that changes
 * an item must refresh the adapter before the row redraws.
 */
package app.settings

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.RadioTextBinding
import app.ui.binding.ViewTextBinding

class SettingsAdapter(val data: List<SettingsItem>) : androidx.recyclerview.widget.RecyclerView.Adapter<
        androidx.recyclerview.widget.RecyclerView.ViewHolder>() {

    override fun getItemViewType(position: Int): Int {
        return data[position].type.ordinal
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): androidx.recyclerview.widget.RecyclerView.ViewHolder {
        // Any view type other than TEXT's ordinal gets the radio layout, and with two constants
        // that means Radio.
        return if (viewType == ItemType.TEXT.ordinal) {
            TextViewHolder(
                ViewTextBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        } else {
            RadioViewHolder(
                RadioTextBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }
    }

    override fun onBindViewHolder(
        holder: androidx.recyclerview.widget.RecyclerView.ViewHolder,
        position: Int
    ) {
        // Both holders built in onCreateViewHolder extend BaseViewHolder, so the cast holds for
        // holders this adapter creates.
        val viewHolder = (holder as BaseViewHolder)
        viewHolder.bind(position, data[position])
    }

    override fun getItemCount(): Int {
        return data.size
    }

    // 定义通用的 ViewHolder 抽象类
    abstract class BaseViewHolder(itemView: ConstraintLayout) :
        androidx.recyclerview.widget.RecyclerView.ViewHolder(itemView) {
        val view: View = itemView

        abstract fun <T> bind(position: Int, item: T)
    }


    // 定义文本类型的 ViewHolder
    class TextViewHolder(val binding: ViewTextBinding) : BaseViewHolder(binding.root) {
        override fun <T> bind(position: Int, item: T) {
            // The cast relies on getItemViewType sending only TEXT items here. A SettingsItem of
            // type TEXT that is not a TextItem would throw ClassCastException.
            val textItem = item as TextItem
            binding.textView.text = textItem.title
            // 根据需要，隐藏或显示文本底部的分隔条
            binding.divider.visibility =
                if (textItem.clickable) View.VISIBLE else View.GONE
            // A fresh listener on each bind captures the position at bind time, so a recycled view
            // reports its new row.
            binding.root.setOnClickListener(
                TextItemClickListener(
                    position,
                    textItem
                )
            )
        }
    }


    // 定义单选按钮类型的 ViewHolder
    class RadioViewHolder(val binding: RadioTextBinding) : BaseViewHolder(binding.root) {
        override fun <T> bind(position: Int, item: T) {
            val radioItem = item as RadioItem
            binding.labelText.text = radioItem.title
            // 根据需要，隐藏或显示文本底部的分隔条
            binding.divider.visibility =
                if (radioItem.clickable) View.VISIBLE else View.GONE
            val checked = radioItem.checked
            binding.radioButton.apply {
                // Setting isChecked from the item on every bind keeps a recycled button from
                // showing a previous row's state. The click listener does not update checked, so
                // the callback must do so.
                isChecked = checked
                setOnClickListener(RadioItemClickListener(radioItem, position))
            }
        }
    }


}
