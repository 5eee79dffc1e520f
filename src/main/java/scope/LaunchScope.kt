package scope

import kotlinx.coroutines.CoroutineScope

/** The scope a launched block runs in (its receiver). */
typealias LaunchScope = CoroutineScope
