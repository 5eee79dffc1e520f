/*
 * Feeds a banner carousel with image pages, one per drawable resource id in the list.
 * onCreateViewHolder inflates the page layout and builds its binding by hand. bindItem then loads
 * the id at the position into that binding's image view with Glide, and getRealCount gives the
 * list size to the banner base class.
 */
package home

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.ui.binding.ImageRootBinding
import com.bumptech.glide.Glide
import com.mivozo.camera.R
import com.lib.banner.BannerAdapter

class ImageBannerAdapter(private val list: List<Int>) : BannerAdapter<RecyclerView.ViewHolder>() {

    override fun bindItem(holder: RecyclerView.ViewHolder, position: Int) {
        // The position indexes the list directly, so it must lie in 0 until list.size.
        val imageResId = list[position]
        // Holds only because onCreateViewHolder creates nothing but BannerViewHolder; any other
        // holder throws ClassCastException.
        holder as BannerViewHolder
        Glide.with(holder.itemView.context).load(imageResId).into(holder.viewBinding.imageView)
    }

    override fun getRealCount(): Int {
        return list.size
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        // Parent supplies layout params while attachToRoot is false, since RecyclerView attaches
        // the view itself.
        val v =
            LayoutInflater.from(parent.context).inflate(R.layout.app_ui_image_root, parent, false)
        // Fails at once, naming the resource, when the layout lacks imageView.
        val imageView = ViewBindings.findChildViewById<AppCompatImageView>(v, R.id.imageView)
            ?: throw NullPointerException("Missing required view with ID: " + v.resources.getResourceName(R.id.imageView))
        // The root is cast to ConstraintLayout, so the layout's root element must be one.
        return BannerViewHolder(ImageRootBinding(v as ConstraintLayout, imageView))
    }

    class BannerViewHolder(val viewBinding: ImageRootBinding) :
        RecyclerView.ViewHolder(viewBinding.root)
}
