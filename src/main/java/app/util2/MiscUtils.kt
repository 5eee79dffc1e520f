/*
 * Groups stateless helpers: SHA-1 hex hashing, encrypted storage of a token, quiet closing, value
 * lookup, parsing of key=value lines, finding the dividers around one grid cell, and a reflective
 * translucency check. None calls another, so they can be used in any order. saveUmidToken is the
 * only synchronized member.
 */
package app.util2

import android.app.Activity
import android.content.Context
import android.content.pm.ActivityInfo
import android.content.res.TypedArray
import android.text.TextUtils
import crypto.AddressResolver
import grid.DividerSide
import grid.GridDivider
import grid.GridEdges
import grid.GridLayout
import lookup.ValueLookup
import java.io.Closeable
import java.io.IOException
import java.lang.reflect.Method
import java.security.MessageDigest
import java.util.EnumMap

object MiscUtils {

    /**
     * Returns the SHA-1 digest of the UTF-8 bytes as lowercase hex, so 20 bytes give 40
     * characters. %02x pads each byte to two digits, and a negative byte such as -1 prints as ff.
     * Null or empty input, or any exception, yields null.
     */
    fun sha1(input: String?): String? {
        try {
            if (input.isNullOrEmpty()) {
                return null
            }
            val messageDigest = MessageDigest.getInstance("SHA-1")
            messageDigest.update(input.toByteArray(Charsets.UTF_8))
            val resultByteArray = messageDigest.digest()

            val resultSb = StringBuilder()
            for (b in resultByteArray) {
                resultSb.append(String.format("%02x", b))
            }
            return resultSb.toString()
        } catch (e: Exception) {
        }
        return null
    }


    /**
     * Synchronized on MiscUtils, so concurrent saves run one at a time. The literal checks are
     * never empty, so only a null context returns early. The token is encrypted with
     * AddressResolver's default key and stored under umidtk in the xxxwww_v2 store, and any
     * Throwable is ignored.
     */
    @Synchronized
    fun saveUmidToken(context: Context?, token: String) {
        if ("xxxwww_v2".isNullOrEmpty() || "umidtk".isNullOrEmpty() || context == null) {
            return
        }
        try {
            val encripStr: String = AddressResolver.encrypt(AddressResolver.defaultKey(), token)
            val map = HashMap<String, String>()
            map["umidtk"] = encripStr
            DataSaver.save(context, "xxxwww_v2", map)
        } catch (e: Throwable) {
            /* 忽略 */
        }
    }


    /**
     * Null is a no-op. Only IOException is swallowed; other exceptions from close still propagate.
     */
    fun closeQuietly(closeable: Closeable?) {
        if (closeable != null) {
            try {
                closeable.close()
            } catch (e: IOException) {
                /* 忽略 */
            }
        }
    }

    /**
     * Looks s up through ValueLookup and turns a null or empty result into null.
     */
    fun nonEmptyOrNull(s: String?): String? {
        val value = ValueLookup.get(s)
        return if (TextUtils.isEmpty(value)) null else value
    }

    /**
     * Examples: key="abc" gives abc, key= gives null, and a=b=c gives b while later parts are
     * ignored. Every double quote in the value is removed, not only the surrounding ones.
     */
    fun parseQuotedValue(line: String): String? {
        // Like Java's String.split, trailing empty parts are dropped
        val arr = line.split("=").dropLastWhile { it.isEmpty() }
        var value: String? = null
        if (arr.size > 1) {
            value = arr[1]
            if (value.contains("\"")) {
                value = value.replace("\"", "")
            }
        }
        return value
    }

    /**
     * Walks the rows, adding up item counts until they pass itemIndex, then maps each side to a
     * GridDivider. Example: with row sizes 3 and 2 and itemIndex 4, row 0 brings the total to 3,
     * which is not past 4. Row 1 gives column 4-3=1 and a total of 5, so the item is at row 1,
     * column 1. Rows with no items never match. An index at or beyond the total item count throws.
     */
    fun getDividersForItem(
        grid: GridLayout,
        itemIndex: Int
    ): EnumMap<DividerSide, GridDivider> {
        // Determine at which row the specified item is located.
        var itemsBeforeRows = 0
        for ((rowIndex, row) in grid.rows.withIndex()) {
            // Find the column inside the row by subtracting the number of items in the fully preceding
            // rows from the index of the requested item.
            val columnIndex = itemIndex - itemsBeforeRows
            itemsBeforeRows += row.items.size
            if (itemsBeforeRows > itemIndex) {
                val dividers: EnumMap<DividerSide, GridDivider> = EnumMap(
                    DividerSide::class.java
                )

                // The item is found in the row specified by rowIndex at the column specified by columnIndex.
                // Now we can request all dividers around this cell.
                if (grid.direction.isRtl) {
                    // In this branch the column index is passed before the row index. END adds one
                    // to the column and BOTTOM adds one to the row.
                    dividers[DividerSide.START] = GridDivider(
                        grid,
                        columnIndex,
                        rowIndex,
                        GridEdges.VERTICAL
                    )
                    dividers[DividerSide.TOP] =
                        GridDivider(grid, columnIndex, rowIndex, GridEdges.HORIZONTAL)
                    dividers[DividerSide.END] = GridDivider(
                        grid,
                        columnIndex + 1,
                        rowIndex,
                        GridEdges.VERTICAL
                    )
                    dividers[DividerSide.BOTTOM] =
                        GridDivider(grid, columnIndex, rowIndex + 1, GridEdges.HORIZONTAL)
                } else {
                    // Here the row index comes first. END adds one to the row index and BOTTOM
                    // adds one to the column index.
                    dividers[DividerSide.START] = GridDivider(
                        grid,
                        rowIndex,
                        columnIndex,
                        GridEdges.VERTICAL
                    )
                    dividers[DividerSide.TOP] =
                        GridDivider(grid, rowIndex, columnIndex, GridEdges.HORIZONTAL)
                    dividers[DividerSide.END] = GridDivider(
                        grid,
                        rowIndex + 1,
                        columnIndex,
                        GridEdges.VERTICAL
                    )
                    dividers[DividerSide.BOTTOM] =
                        GridDivider(grid, rowIndex, columnIndex + 1, GridEdges.HORIZONTAL)
                }
                return dividers
            }
        }
        throw IndexOutOfBoundsException(
            "The grid doesn't contain the item at position $itemIndex."
        )
    }

    /**
     * Through reflection, reads the platform's internal Window styleable array and calls the
     * static ActivityInfo.isTranslucentOrFloating on the activity's attributes. If any lookup or
     * call throws an Exception, it is printed and false is returned, so false can also mean the
     * check failed.
     */
    fun isActivityTranslucent(activity: Activity): Boolean {
        var isTranslucent = false
        try {
            val r: Class<*> = Class.forName("com.android.internal.R\$styleable")
            val Window = r.getField("Window")
            val wField = Window[null] as IntArray
            val ta = activity.obtainStyledAttributes(wField)
            val m: Method = ActivityInfo::class.java.getMethod(
                "isTranslucentOrFloating",
                TypedArray::class.java
            )
            m.setAccessible(true)
            // The receiver is null because the method is static.
            isTranslucent = (m.invoke(null, ta) as Boolean)
            m.setAccessible(false)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return isTranslucent
    }


}
