package model

import app.filter.FilterType

/** One filter as the filter list shows it. */
data class DisplayFilterModel(val filterType: FilterType, val iconResId: Int, val title: String)
