/*
 * Adapts Glide's CustomTarget so subclasses implement a single-argument onResourceReady and ignore
 * the transition.
 */
package target

import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

/** A Glide target that hands the loaded resource to [onResourceReady]. */
abstract class ViewTarget<T : Any> : CustomTarget<T>() {
    abstract fun onResourceReady(resource: T)

    /**
     * Drops the transition and passes only the resource on, so no transition animation is applied
     * here.
     */
    override fun onResourceReady(resource: T, transition: Transition<in T>?) = onResourceReady(resource)

    /**
     * Left empty: this class holds no resource that would need releasing when the load is cleared.
     */
    override fun onLoadCleared(placeholder: Drawable?) {}
}
