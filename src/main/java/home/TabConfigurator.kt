/*
 * Configures each tab of a TabLayoutMediator for MainActivity. It inflates custom_tab_layout and
 * checks that the layout has icon and text1 children. It sets the tab's text and icon from the
 * i-th triple and pads the view by 50 dp on its inner side. A missing child throws
 * NullPointerException naming the missing resource id.
 */
package home

import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import app.util.DensityUtils
import app.ui.binding.TabBinding
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.mivozo.camera.R
import com.mivozo.camera.home.MainActivity

class TabConfigurator(
    private val activity: MainActivity,
    private val tabInfoAndFragments: List<Triple<Int, Int, *>>
) : TabLayoutMediator.TabConfigurationStrategy {
 override fun onConfigureTab(tab: TabLayout.Tab, i: Int) {
     // The long-click listener is attached before inflation, so every tab gets it even if a
     // missing view makes this method throw later.
     tab.view.setOnLongClickListener(TabLongClickListener())

     val inflater = activity.getLayoutInflater()
     // Inflated with no parent; setCustomView attaches it to the tab later.
     val inflate = inflater.inflate(R.layout.custom_tab_layout, null, false)
     val imageView = ViewBindings.findChildViewById<ImageView>(inflate, android.R.id.icon)
     if (imageView != null) {
         val textView = ViewBindings.findChildViewById<TextView>(inflate, android.R.id.text1)
         if (textView != null) {
            val tabBinding = TabBinding(inflate as LinearLayout)
            // The first and second triple elements are used as string and drawable resource ids.
            // An index i outside the list throws before the custom view is set.
            tab.setText((tabInfoAndFragments.get(i).first))
            tab.setIcon(tabInfoAndFragments.get(i).second)
            val dpToPx = DensityUtils.dpToPx(activity, 50F)
            // The first tab gets its spacing on the right, the others on the left
            if (i == 0) {
                // Only the right padding changes here; the other three keep their inflated values.
                inflate.setPadding(
                    (inflate.getPaddingLeft()),
                    inflate.getPaddingTop(),
                    dpToPx,
                    inflate.getPaddingBottom()
                )
            } else {
                inflate.setPadding(
                    dpToPx,
                    inflate.getPaddingTop(),
                    inflate.getPaddingRight(),
                    inflate.getPaddingBottom()
                )
            }
            tab.setCustomView(inflate)
         } else {
             // The message names the resource through getResourceName, so it shows the readable id
             // rather than the raw number.
             throw NullPointerException(
                 "Missing required view with ID: "
                     .plus(inflate.getResources().getResourceName(android.R.id.text1))
             )
         }
     } else {
         throw NullPointerException(
             "Missing required view with ID: "
                 .plus(inflate.getResources().getResourceName(android.R.id.icon))
         )
     }
 }
}
