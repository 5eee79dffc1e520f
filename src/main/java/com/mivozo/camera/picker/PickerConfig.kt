/*
 * Holds the picker options as process-wide mutable state that callers set before calling launch.
 * launch hands the two callbacks to MediaPickerActivity through its static fields, since a lambda
 * cannot travel in an Intent. It packs the plain options into a Parcelable PickerParam sent as an
 * extra. reset restores the option defaults so one caller's settings do not carry into the next
 * launch.
 */
package com.mivozo.camera.picker

import android.content.Context
import android.content.Intent
import android.os.Parcel
import android.os.Parcelable
import com.mivozo.camera.home.CameraActivity
import base.BaseActivity
import app.media.model.MediaItem

object PickerConfig {
    /**
     * 要过滤的类型
     */
    var dataType = -1

    /**
     * 最小选择数量
     */
    var minCount = 1

    /**
     * 最大选择数量
     */
    var maxCount: Int = 1

    /**
     * 是否需要裁切操作
     */
    var needCrop: Boolean = true

    /**
     * 裁切后是否返回
     */
    var cropResultReturn = true

    /**
     * 是否为单选
     */
    var singleSelect = true

    /**
     * 数据回调
     */
    var resultCallback: ((Context, List<MediaItem>, MediaItem?, Boolean) -> Boolean)? = null

    /**
     * 传递给Picker页的回调
     */
    var finishCallback: (() -> Unit)? = null

    /**
     * 裁切页面
     */
    var cropPageCls: Class<*> = CameraActivity::class.java

    /**
     * Puts the options back to their declared defaults; finishCallback is left as it is.
     */
    fun reset() {
        dataType = -1
        minCount = 1
        maxCount = 1
        needCrop = true
        cropResultReturn = true
        singleSelect = true
        resultCallback = null
        cropPageCls = CameraActivity::class.java
    }

    /**
     * Reads the fields at call time, so later changes do not reach the PickerParam already sent,
     * while the callbacks are shared by reference.
     */
    fun launch(context: BaseActivity) = with(context) {
        MediaPickerActivity.selectionCallback = resultCallback
        MediaPickerActivity.resumeCallback = finishCallback
        val intent = Intent(context, MediaPickerActivity::class.java)
            .putExtra(
                "extra_picker_param",
                PickerParam(
                    dataType, minCount, maxCount,
                    needCrop, cropResultReturn, singleSelect,
                    cropPageCls = cropPageCls
                )
            )

        startActivity(intent)
    }

    /**
     * Immutable snapshot of the options; launch leaves multiSelect at its false default.
     */
    data class PickerParam(
        val dataType: Int,
        val minCount: Int,
        val maxCount: Int,
        val needCrop: Boolean,
        val cropResultReturn: Boolean,
        val singleSelect: Boolean,
        val multiSelect: Boolean = false,
        val cropPageCls: Class<*>,
    ) : Parcelable {
        /**
         * No-argument form with the same defaults as reset, used when no parameters arrived.
         */
        constructor() : this(-1, 1, 1, true, true, true, false, CameraActivity::class.java)

        /**
         * Reads fields in exactly the order writeToParcel writes them: three ints, then four
         * booleans stored as bytes where any nonzero byte is true, then the crop page class name,
         * which Class.forName loads back.
         */
        constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readByte() != 0.toByte(),
            parcel.readByte() != 0.toByte(),
            parcel.readByte() != 0.toByte(),
            parcel.readByte() != 0.toByte(),
            Class.forName(parcel.readString())
        ) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(dataType)
            parcel.writeInt(minCount)
            parcel.writeInt(maxCount)
            parcel.writeByte(if (needCrop) 1 else 0)
            parcel.writeByte(if (cropResultReturn) 1 else 0)
            parcel.writeByte(if (singleSelect) 1 else 0)
            parcel.writeByte(if (multiSelect) 1 else 0)
            // The class travels as its fully qualified name and must be loadable by that name when
            // read.
            parcel.writeString(cropPageCls.name)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<PickerParam> {
            override fun createFromParcel(parcel: Parcel): PickerParam {
                return PickerParam(parcel)
            }

            override fun newArray(size: Int): Array<PickerParam?> {
                return arrayOfNulls(size)
            }
        }
    }
}
