package presets

import app.filter.FilterType

/** The filters the camera offers, in the order of its filter name and icon arrays. */
val filterTypes: List<FilterType> = FilterType.entries
