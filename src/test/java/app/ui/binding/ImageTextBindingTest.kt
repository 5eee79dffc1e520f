package app.ui.binding

import android.view.LayoutInflater
import android.widget.FrameLayout
import org.robolectric.RuntimeEnvironment
import com.mivozo.camera.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ImageTextBindingTest {
    @Test
    fun bindsTheViewsOfTheInflatedLayoutByTheirFixedIds() {
        val context = RuntimeEnvironment.getApplication()
        context.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light)
        val view = LayoutInflater.from(context).inflate(R.layout.item_mark_list, FrameLayout(context), false)
        val binding = ImageTextBinding.bind(view)
        assertEquals(R.id.iv_image, binding.imageView.id)
        assertEquals(R.id.tv_name, binding.textView.id)
        assertEquals("com.mivozo.camera:id/tv_name", context.resources.getResourceName(binding.textView.id))
    }

    @Test
    fun reportsAMissingViewByItsResourceName() {
        val context = RuntimeEnvironment.getApplication()
        val root = androidx.constraintlayout.widget.ConstraintLayout(context)
        root.addView(androidx.appcompat.widget.AppCompatImageView(context).apply { id = R.id.iv_image })
        val error = runCatching { ImageTextBinding.bind(root) }.exceptionOrNull()
        assertEquals("Missing required view with ID: com.mivozo.camera:id/tv_name", error?.message)
    }
}
