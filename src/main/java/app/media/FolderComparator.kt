/*
 * Example: counts 5 and 9 put the folder of 9 first; equal counts fall back to name order, which
 * is case-sensitive.
 */
package app.media

import app.media.model.FolderInfo

/** Fuller folders first, then by name. */
class FolderComparator : Comparator<FolderInfo> {
    override fun compare(a: FolderInfo, b: FolderInfo): Int =
        if (a.count != b.count) b.count - a.count else a.name.compareTo(b.name)
}
