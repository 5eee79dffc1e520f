/*
 * Shows PhotoList entries as images loaded by Glide from each entry's url, and reports taps
 * through onItemClick with the tapped position. onCreateViewHolder always builds a
 * PhotoViewHolder, and onBindViewHolder casts it back, so this adapter has to be used only with
 * its own holders.
 */
package app.team.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ImageOnlyBinding
import com.bumptech.glide.Glide
import com.mivozo.camera.R
import com.mivozo.camera.team.PhotoList

class PhotoAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /** 列表 */
    var items: List<PhotoList> = mutableListOf()

    /** 点击监听 */
    var onItemClick: ((Int) -> Unit)? = null

    /** 获取列表长度 */
    override fun getItemCount(): Int {
        return items.size
    }

    /** 绑定列表项 */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val photoItem = holder as PhotoViewHolder
        val data = items[position]
        // The callback is read when the row is bound, so a callback set later only reaches rows
        // bound after that. A null callback gives a listener that does nothing.
        val itemClick = onItemClick
        val binding = photoItem.binding.value
        binding.imageView.setOnClickListener(
            ActionClickListener(
                position, ActionClickListener.LISTENER, itemClick
            )
        )
        // Glide is tied to the image view, so a rebound row loads the new url into the same view.
        Glide.with(binding.imageView).load(data.url).into(binding.imageView)
    }

    /** 构造列表项 */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_photo, parent, false)
        return PhotoViewHolder(view)
    }

    class PhotoViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /** 照片列表项 */
        val binding: Lazy<ImageOnlyBinding> = lazy {
            val rootView = itemView
            ImageOnlyBinding.bind(rootView)
        }
    }

}
