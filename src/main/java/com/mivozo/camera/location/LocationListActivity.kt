/*
 * Lets the user pick a place from a list and returns its name to the caller in the "poi" extra
 * with RESULT_OK. initView sets up the toolbar and the list and installs the click handler on the
 * adapter. It then asks PermissionHelper for the location permissions, passing
 * StartLocationAction, HideListOnEmpty and a dialog content factory, each built on this activity.
 */
package com.mivozo.camera.location

import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import base.BaseActivity
import app.ui.binding.RecyclerToolbarBinding
import com.mivozo.camera.R
import com.product.base.ui.AppToolBar
import location.HideListOnEmpty
import location.LocationListAdapter
import location.DialogContentFactory as LocationRequestCallback
import location.StartLocationAction
import app.permission.PermissionHelper
import app.permission.PermissionRequest

class LocationListActivity : BaseActivity() {
    /**
     * A Lazy object, not a delegate, read through value. The adapter is created on first read, and
     * the same instance gets the click handler and is attached to the list.
     */
    val adapterLazy = lazy {
        LocationListAdapter()
    }

    // 1. ViewBinding
    private val bindingLazy by lazy {
        val view = layoutInflater.inflate(R.layout.activity_location_list, null, false)
        // id follows the view being looked up, so the exception names whichever of the two views
        // is missing.
        var id = 2131297086
        val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, 2131297086)
        if (recyclerView != null) {
            id = 2131297325
            val toolbar = ViewBindings.findChildViewById<AppToolBar>(view, 2131297325)
            if (toolbar != null) {
                return@lazy RecyclerToolbarBinding(view as ConstraintLayout, recyclerView, toolbar)
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun inflateLayout(): View = binding.root

    override fun initView() {
        binding.toolbar.run {
            adjustStatusBarHeight()
            setTitleTypeFace(Typeface.defaultFromStyle(Typeface.BOLD))
            setTitle(R.string.select_location_title)
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        // The handler is set before the adapter is attached. A tap stores the place's name as the
        // result and finishes the activity, so only one choice is ever returned.
        adapterLazy.value.onItemClick = { poi ->
            this@LocationListActivity.setResult(
                Activity.RESULT_OK,
                Intent().putExtra("poi", poi.name)
            )
            this@LocationListActivity.finish()
        }
        binding.recyclerView.adapter = adapterLazy.value

        // LocationRequestCallback is an import alias of DialogContentFactory; the final false is
        // passed as it stands.
        PermissionHelper.request(
            this,
            PermissionRequest(
                PermissionHelper.LOCATION_PERMISSIONS,
                StartLocationAction(
                    this
                ),
                HideListOnEmpty(this)
            ),
            LocationRequestCallback(this),
            false
        )
    }

    val binding: RecyclerToolbarBinding
        get() = bindingLazy
}
