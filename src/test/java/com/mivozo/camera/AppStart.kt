/*
 * Runs the app inside Robolectric as one long test. It starts the launcher activity, then reads
 * commands from standard input. After each command it settles the main looper, plays the system's
 * part in starting and finishing activities, and prints the views visible on top. A list of Screen
 * records serves as the back stack: settle pushes new starts onto it and closes finishing
 * activities, delivering results to the screen that started them. Permission prompts, SMS login
 * codes and toasts are printed as lines. The allow, deny, location and picture commands feed the
 * device's answers back. Gallery serves MediaStore, and DeviceGeocoder answers Geocoder lookups.
 */
package com.mivozo.camera

import android.app.Activity
import android.app.Dialog
import android.app.NotificationManager
import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.PackageManager
import android.database.Cursor
import android.database.MatrixCursor
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Looper
import android.os.ParcelFileDescriptor
import android.os.SystemClock
import android.provider.MediaStore
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Checkable
import android.widget.EditText
import android.widget.TextView
import app.config.AppConfig
import device.WeChat
import java.io.File
import java.time.Duration
import java.util.Locale
import kotlin.system.exitProcess
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowToast
import replacement.ReplacementServer

/**
 * Starts the app as a device would (App, then the launcher activity), fresh as a first install, with the replacement
 * server on this machine, and follows the lines typed on standard input (README). Not a test: it asserts nothing.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp", shadows = [AppStart.DeviceGeocoder::class])
class AppStart {
    /**
     * One stack entry: its controller, the request code it was started with (-1 for a plain start)
     * and the screen that started it, which close uses to route the result. stopped records that
     * the controller's stop has already run.
     */
    private class Screen(val controller: ActivityController<out Activity>, val requestCode: Int, val caller: Screen?) {
        val activity: Activity get() = controller.get()
        var stopped = false
    }

    private val app = RuntimeEnvironment.getApplication()
    private val screens = mutableListOf<Screen>()
    /**
     * The permission request already announced, compared by identity so that one request is
     * printed only once.
     */
    private var permissionAsked: ShadowActivity.PermissionsRequest? = null
    /**
     * The request that awaits an allow or deny line, with the activity to receive the answer;
     * cleared when answered.
     */
    private var permissionPending: Pair<Activity, ShadowActivity.PermissionsRequest>? = null
    /**
     * Set by the location command; settle sends it to both providers on every pass.
     */
    private var fix: Location? = null
    /**
     * How many toasts have been printed, so each settle prints only a toast shown since.
     */
    private var toasts = 0
    private lateinit var server: ReplacementServer
    /**
     * SMS codes already printed, so each code is announced once.
     */
    private val texts = mutableSetOf<String>()

    @Test
    fun run() {
        server = ReplacementServer.start()
        AppConfig.serverUrl = server.url()
        AppConfig.wxAppId = "wx_device_app"
        WeChat.install(app)
        val network = app.getSystemService(ConnectivityManager::class.java)
        shadowOf(network).setNetworkCapabilities(network.activeNetwork, ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        })
        // Registers Gallery under MediaStore's authority, so the app's media queries and inserts,
        // and addPicture, reach it.
        Robolectric.setupContentProvider(Gallery::class.java, MediaStore.AUTHORITY)
        // as on Android 13 and later, a new app's notifications are off until the user allows them
        shadowOf(app.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        // Request code -1, as for a plain start, so closing the first screen delivers no result.
        open(ShadowActivity.IntentForResult(launch, -1))
        settle()
        show()
        // Reads until end of input or a quit line. An exception from one command is printed, and
        // the loop continues with the next line.
        for (line in generateSequence { readLine() }) {
            try {
                if (!act(line.trim())) break
            } catch (e: Exception) {
                println("! ${e.javaClass.simpleName}: ${e.message}")
                e.printStackTrace()
            }
        }
        server.stop()
    }

    private fun act(line: String): Boolean {
        // At most three words: the command, its first argument and the rest of the line intact, so
        // a typed text or a place list may contain spaces. Example: "location 31.2 121.4 A;B"
        // gives arg 31.2 and third word "121.4 A;B", split below into longitude 121.4 and places
        // "A;B".
        val words = line.split(Regex("\\s+"), limit = 3)
        // Empty when the line is only the command.
        val arg = words.getOrElse(1) { "" }
        when (words[0]) {
            "quit" -> return false
            "show", "" -> {}
            "tap" -> line.substringAfter(' ').let { target ->
                // a last word that is a number picks the N-th view, unless the whole line names one
                val n = target.substringAfterLast(' ', "").toIntOrNull()
                // Example: "tap OK 2" first looks for a view named "OK 2". When there is none,
                // find throws IllegalArgumentException and the retry taps the second "OK". Without
                // a trailing number, the original exception is rethrown.
                try {
                    tap(target, 1)
                } catch (e: IllegalArgumentException) {
                    tap(target.substringBeforeLast(' ').takeIf { n != null } ?: throw e, n ?: 1)
                }
            }
            "type" -> (find(arg, 1) as EditText).apply { requestFocus(); setText(words.getOrElse(2) { "" }) }
            "back" -> dialogs().lastOrNull()?.onBackPressed() ?: top().onBackPressed()
            "wait" -> {
                // Fractional seconds are allowed: 1.5 gives 1500 ms, spent in 50 ms settle steps
                // that move the looper clock and real time together.
                val end = System.currentTimeMillis() + (arg.toDouble() * 1000).toLong()
                while (System.currentTimeMillis() < end) settle(Duration.ofMillis(50))
            }
            "shot" -> { shot(File(arg)); println("saved $arg") }
            "allow", "deny" -> answerPermission(words[0] == "allow")
            "location" -> place(arg.toDouble(), words[2].substringBefore(' ').toDouble(), words[2].substringAfter(' ', ""))
            "picture" -> addPicture(File(arg))
            else -> println("? show, tap ID [N], type ID TEXT, back, wait SECONDS, shot FILE.png, allow, deny, " +
                "location LAT LON PLACE;PLACE, picture FILE, quit")
        }
        // Every command except quit ends with a settle, so starts, dialogs and messages are
        // handled before the screen is printed; a shot skips the printing.
        settle()
        if (words[0] != "shot") show()
        return true
    }

    /**
     * Throws NoSuchElementException once the stack is empty.
     */
    private fun top() = screens.last().activity

    /** The dialogs shown over the top activity. */
    private fun dialogs(): List<Dialog> = ShadowDialog.getShownDialogs().filter { dialog ->
        dialog.isShowing && generateSequence(dialog.context) { (it as? ContextWrapper)?.baseContext }.any { it === top() }
    }

    /** Runs the main looper, and starts and finishes activities as the system would, until nothing is left to do. */
    private fun settle(time: Duration = Duration.ZERO) {
        // For a timed settle, the looper clock is moved forward by the same amount as the sleep,
        // so posted delays and wall-clock timers stay in step.
        shadowOf(Looper.getMainLooper()).idleFor(time)
        if (time > Duration.ZERO) Thread.sleep(time.toMillis())
        // Repeats until a pass neither starts nor finishes an activity, since opening or closing
        // one can post work that starts more. It stops at once if the stack is empty.
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            // Sending the fix on every pass lets listeners that a newly opened screen registers
            // receive a location too.
            fix?.let { give(it) }
            val any = shadowOf(screens.lastOrNull()?.activity ?: break)
            // Robolectric keeps the starts newest first
            val started = generateSequence { any.nextStartedActivityForResult }.toList().reversed()
            shadowOf(app).clearNextStartedActivities()
            started.forEach(::open)
            // Only the highest finishing screen is closed per pass; the loop returns for any
            // others.
            val finished = screens.lastOrNull { it.activity.isFinishing }
            if (finished != null) close(finished) else if (started.isEmpty()) break
        }
        // Only the top screen's latest request is looked at; it becomes pending until an allow or
        // deny line.
        val asked = screens.lastOrNull()?.let { shadowOf(it.activity).lastRequestedPermission }
        if (asked != null && asked !== permissionAsked) {
            permissionAsked = asked
            permissionPending = top() to asked
            println("the system asks to grant ${asked.requestedPermissions.joinToString()}: allow or deny")
        }
        // the device's messages: the login codes that the server sends by SMS
        for (code in server.pay.smsCodes.values) if (texts.add(code)) println("an SMS arrives: your login code is $code")
        if (ShadowToast.shownToastCount() > toasts) {
            toasts = ShadowToast.shownToastCount()
            println("toast: ${ShadowToast.getTextOfLatestToast()}")
        }
    }

    private fun open(started: ShadowActivity.IntentForResult) {
        val intent = started.intent
        // A WeChat intent is not opened itself; WeChat.answer gives the reply, which is opened
        // instead as a plain start.
        WeChat.answer(app, intent)?.let { return open(ShadowActivity.IntentForResult(it, -1)) }
        // An explicit component is used as it is; otherwise the package manager resolves the
        // intent. A target outside this app's package leaves component null.
        val component = (intent.component ?: app.packageManager.resolveActivity(intent, 0)
            ?.activityInfo?.let { android.content.ComponentName(it.packageName, it.name) })?.takeIf { it.packageName == app.packageName }
        if (component == null) {
            // the system's permission dialog is the allow and deny lines
            if (intent.action != PackageManager.ACTION_REQUEST_PERMISSIONS) println("handed to another app: $intent")
            return
        }
        // The old top is paused and stopped and marked stopped before the new screen is set up, so
        // close will not stop it a second time.
        screens.lastOrNull()?.controller?.pause()
        // an activity-alias starts its target
        val info = app.packageManager.getActivityInfo(component, 0)
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(info.targetActivity ?: info.name) as Class<Activity>
        // The caller is whichever screen is on top at start time; close compares it with the
        // screen uncovered below.
        val screen = Screen(Robolectric.buildActivity(type, intent.setComponent(component)), started.requestCode, screens.lastOrNull())
        screens.lastOrNull()?.let { it.controller.stop(); it.stopped = true }
        screens += screen
        screen.controller.setup()
    }

    private fun close(screen: Screen) {
        // Only closing the top uncovers another screen; a screen lower down is just removed,
        // stopped if needed and destroyed.
        val wasTop = screen === screens.last()
        screens -= screen
        // A covered screen was paused and stopped when it was covered, so those steps run only for
        // one that is not stopped.
        if (!screen.stopped) screen.controller.pause()
        if (wasTop) screens.lastOrNull()?.let { below ->
            below.controller.restart()
            below.stopped = false
            val caller = screen.caller
            // A result goes back only for a start with a request code of 0 or more, and only to
            // the caller if it is the screen now uncovered. Example: A starts B with code 7 and B
            // finishes, so A gets onActivityResult with 7, B's result code and B's result intent.
            if (screen.requestCode >= 0 && caller != null && caller.activity === below.activity) {
                val shadow = shadowOf(screen.activity)
                shadowOf(below.activity).callOnActivityResult(screen.requestCode, shadow.resultCode, shadow.resultIntent)
            }
            // After resuming, the uncovered screen also gets the top-resumed callback.
            below.controller.resume().topActivityResumed(true)
        }
        if (!screen.stopped) screen.controller.stop()
        // Destroyed only after the screen below has resumed.
        screen.controller.destroy()
    }

    private fun answerPermission(allow: Boolean) {
        // With nothing pending, prints a note and does nothing else.
        val (activity, request) = permissionPending ?: return println("no permission is asked for")
        permissionPending = null
        // The grant or denial is recorded before the callback, so permission checks made inside
        // onRequestPermissionsResult match the answer.
        if (allow) shadowOf(app).grantPermissions(*request.requestedPermissions) else shadowOf(app).denyPermissions(*request.requestedPermissions)
        val result = if (allow) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
        // Every requested permission gets the same answer.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, IntArray(request.requestedPermissions.size) { result })
    }

    /**
     * The activity's decor view first, then each shown dialog's in the order ShadowDialog lists
     * them; show, find and tap treat the last root as the frontmost.
     */
    private fun roots(): List<View> = listOf(top().window.decorView) + dialogs().map { it.window!!.decorView }

    private fun views(root: View): List<View> =
        listOf(root) + ((root as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it)) } } ?: emptyList())

    /**
     * "-" for a view without an id; otherwise the id's resource entry name, or "#" plus the number
     * when the id has no resource name.
     */
    private fun name(view: View) = if (view.id == View.NO_ID || view.id == 0) "-" else runCatching { view.resources.getResourceEntryName(view.id) }.getOrDefault("#${view.id}")

    /**
     * An EditText with empty text shows its hint, and a view without text shows its content
     * description; the result is an empty string when there is none.
     */
    private fun text(view: View) = ((view as? EditText)?.text?.ifEmpty { view.hint } ?: (view as? TextView)?.text ?: view.contentDescription)?.toString() ?: ""

    private fun show() {
        if (screens.isEmpty()) return println("== the app has closed")
        println("== ${top().javaClass.simpleName}" + dialogs().joinToString("") { " | dialog ${it.javaClass.simpleName}" })
        // Only the frontmost root is listed, so with a dialog open the activity beneath is not
        // printed.
        for (view in views(roots().last()).filter { it.isShown }) {
            val text = text(view)
            // A view is skipped only when it has no id, no text and no click handling.
            if (view.id == View.NO_ID && text.isEmpty() && !view.isClickable) continue
            val state = (if (view is Checkable) if (view.isChecked) " [on]" else " [off]" else "") +
                (if (view.isSelected) " [selected]" else "") + (if (view.isClickable) " [tap]" else "") + (if (!view.isEnabled) " [disabled]" else "")
            // One line per view: its name, its quoted text with line breaks flattened, its state
            // flags and its size in pixels, for example: confirmOkBtn "OK" [tap] 200x48.
            println("  ${name(view)}${if (text.isEmpty()) "" else " \"${text.replace('\n', ' ')}\""}$state ${view.width}x${view.height}")
        }
    }

    /** The [n]-th shown view whose id name or text is [target], on the top dialog first, else the activity. */
    private fun find(target: String, n: Int): View = roots().reversed().firstNotNullOfOrNull { root ->
        views(root).filter { it.isShown && (name(it) == target || text(it) == target) }.getOrNull(n - 1)
    } ?: throw IllegalArgumentException("no view $target")

    private fun tap(target: String, n: Int) {
        // Links are tried first. A ClickableSpan whose covered text equals target, in any shown
        // TextView of any root, is clicked directly, because a span is no view that find could
        // return.
        val link = roots().flatMap(::views).filterIsInstance<TextView>().filter { it.isShown }.firstNotNullOfOrNull { view ->
            (view.text as? Spanned)?.let { text ->
                text.getSpans(0, text.length, ClickableSpan::class.java)
                    .firstOrNull { text.substring(text.getSpanStart(it), text.getSpanEnd(it)) == target }?.let { view to it }
            }
        }
        if (link != null) return link.second.onClick(link.first)
        // find throws IllegalArgumentException when no shown view matches, which is what makes the
        // numbered retry in act work.
        var view: View? = find(target, n)
        // A real touch at the view's centre comes first, so touch listeners and whatever view
        // actually lies under that point respond as they would to a finger.
        if (touch(view!!)) return
        // When the view is off screen or has no size, the nearest clickable view from it upward
        // gets performClick instead.
        while (view != null && !view.isClickable) view = view.parent as? View
        view?.performClick() ?: println("$target takes no tap")
    }

    /** A finger's tap on the middle of [view], through its window, when it lies on the screen. */
    private fun touch(view: View): Boolean {
        val root = view.rootView
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val x = at[0] + view.width / 2f
        val y = at[1] + view.height / 2f
        // The centre must lie inside the root's bounds. Example: a 200x48 view at (80, 700) has
        // its centre at (180, 724), inside a 360x760 root, so it is touched.
        if (view.width == 0 || view.height == 0 || x !in 0f..root.width.toFloat() || y !in 0f..root.height.toFloat()) return false
        // DOWN and UP carry the same timestamp, so the gesture is a quick tap and never a long
        // press.
        val time = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            val event = MotionEvent.obtain(time, time, action, x, y, 0)
            root.dispatchTouchEvent(event)
            event.recycle()
        }
        return true
    }

    private fun shot(file: File) {
        val decor = top().window.decorView
        // The bitmap has the size of the activity window; each dialog is then painted onto it in
        // turn.
        val bitmap = Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        decor.draw(canvas)
        for (dialog in dialogs()) {
            val window = dialog.window!!
            // A dialog with dim-behind first darkens everything drawn so far with black at alpha
            // 150 of 255.
            if (window.attributes.flags and WindowManager.LayoutParams.FLAG_DIM_BEHIND != 0) canvas.drawColor(Color.argb(150, 0, 0, 0))
            val view = window.decorView
            val gravity = window.attributes.gravity and Gravity.VERTICAL_GRAVITY_MASK
            // Dialogs are centred horizontally and placed by their vertical gravity. Example: a
            // 400 px dialog without TOP or BOTTOM gravity over a 1520 px window is drawn from y =
            // (1520 - 400) / 2 = 560.
            val y = when (gravity) { Gravity.TOP -> 0; Gravity.BOTTOM -> decor.height - view.height; else -> (decor.height - view.height) / 2 }
            canvas.save()
            canvas.translate((decor.width - view.width) / 2f, y.toFloat())
            view.draw(canvas)
            canvas.restore()
        }
        // Creates the destination folder first; PNG output is lossless, so the quality value of
        // 100 has no effect.
        file.absoluteFile.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    /** The device's position from now on; its geocoder names [places] (separated by ';') around it. */
    private fun place(latitude: Double, longitude: Double, places: String) {
        val manager = app.getSystemService(LocationManager::class.java)
        shadowOf(manager).setLocationEnabled(true)
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(manager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true)
        // Each trimmed, non-empty name becomes an Address at the given coordinates; "Park;
        // Station;" gives two addresses.
        DeviceGeocoder.places = places.split(';').map(String::trim).filter(String::isNotEmpty).map { name ->
            Address(Locale.getDefault()).apply { featureName = name; setAddressLine(0, name); this.latitude = latitude; this.longitude = longitude }
        }
        // Kept in fix with 10 m accuracy rather than sent once, so settle can deliver it on every
        // pass.
        fix = Location(LocationManager.GPS_PROVIDER).apply { this.latitude = latitude; this.longitude = longitude; accuracy = 10f }
        println("located at $latitude, $longitude")
    }

    private fun give(location: Location) {
        val manager = shadowOf(app.getSystemService(LocationManager::class.java))
        for (provider in listOf(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER)) {
            // Each provider gets its own copy stamped with the current time, so both GPS and
            // network report a fresh fix.
            manager.simulateLocation(Location(location).apply { this.provider = provider; time = System.currentTimeMillis() })
        }
    }

    private fun addPicture(file: File) {
        val values = ContentValues().apply {
            put(MediaStore.Images.Media.DISPLAY_NAME, file.name)
            // The MIME type comes from the extension: "jpg" and "JPG" both give image/jpeg, and
            // "png" gives image/png.
            put(MediaStore.Images.Media.MIME_TYPE, "image/" + file.extension.lowercase().replace("jpg", "jpeg"))
            put(MediaStore.Images.Media.RELATIVE_PATH, "DCIM/Camera")
        }
        // The insert reaches Gallery, which creates the row and chooses the file path; the bytes
        // are then copied in through Gallery's openFile.
        val uri = app.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)!!
        app.contentResolver.openOutputStream(uri)!!.use { out -> file.inputStream().use { it.copyTo(out) } }
        println("added $uri")
    }

    /** The device's media store: it keeps what is saved to it (pictures and videos), each row with its file. */
    class Gallery : ContentProvider() {
        /**
         * Rows in insertion order, each holding the caller's values plus _ID, kind, DATA, bucket
         * and DATE_ADDED; they live only in memory.
         */
        private val rows = mutableListOf<ContentValues>()

        override fun onCreate() = true

        override fun getType(uri: Uri) = row(uri)?.getAsString(MediaStore.MediaColumns.MIME_TYPE)

        private fun kind(uri: Uri) = uri.pathSegments.getOrNull(1)

        private fun row(uri: Uri) = rows.firstOrNull { it.getAsLong(MediaStore.MediaColumns._ID) == ContentUris.parseId(uri) }

        /**
         * A uri with more than three segments ends with a row id and selects that one row;
         * otherwise every row of the same kind matches. selection and its arguments are not used.
         */
        private fun matching(uri: Uri) = if (uri.pathSegments.size > 3) listOfNotNull(row(uri)) else rows.filter { it.getAsString("kind") == kind(uri) }

        override fun insert(uri: Uri, values: ContentValues?): Uri {
            // An id is the row count plus one, so after three inserts the next id is 4.
            val id = rows.size + 1L
            // Without RELATIVE_PATH the file goes under Pictures; "DCIM/Camera/" becomes the
            // folder "DCIM/Camera" with the bucket name "Camera".
            val folder = values?.getAsString(MediaStore.MediaColumns.RELATIVE_PATH)?.trimEnd('/') ?: "Pictures"
            val name = values?.getAsString(MediaStore.MediaColumns.DISPLAY_NAME) ?: "$id"
            // The file sits in the app's external files directory under folder and name. Only its
            // parent folders are made here; the file appears when something writes through
            // openFile.
            val file = File(context!!.getExternalFilesDir(null), "$folder/$name").apply { parentFile!!.mkdirs() }
            rows += ContentValues(values ?: ContentValues()).apply {
                put(MediaStore.MediaColumns._ID, id)
                put("kind", kind(uri))
                put(MediaStore.MediaColumns.DATA, file.path)
                put(MediaStore.MediaColumns.BUCKET_DISPLAY_NAME, folder.substringAfterLast('/'))
                // The folder string's hashCode, as text, so every row in one folder shares a
                // bucket id.
                put(MediaStore.MediaColumns.BUCKET_ID, folder.hashCode().toString())
                put(MediaStore.MediaColumns.DATE_ADDED, System.currentTimeMillis() / 1000)
            }
            // The insert uri plus the id, which row() and matching() recognise later.
            return ContentUris.withAppendedId(uri, id)
        }

        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, order: String?): Cursor {
            // Newest first: DATE_ADDED in seconds is scaled by 1000 and the id added as a
            // tie-break. Two pictures added in the same second therefore list the higher id first.
            val found = matching(uri).sortedByDescending { it.getAsLong(MediaStore.MediaColumns.DATE_ADDED) * 1000 + it.getAsLong(MediaStore.MediaColumns._ID) }
            // Without a projection, the first row's keys become the columns, including the kind
            // column; with no rows either, the cursor has only _ID.
            val columns = projection ?: found.firstOrNull()?.keySet()?.toTypedArray() ?: arrayOf(MediaStore.MediaColumns._ID)
            return MatrixCursor(columns).apply { found.forEach { row -> addRow(columns.map { row.get(it) }) } }
        }

        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?): Int {
            val found = matching(uri)
            // Merges the given values into every matched row and returns how many matched.
            found.forEach { it.putAll(values ?: ContentValues()) }
            return found.size
        }

        override fun delete(uri: Uri, selection: String?, args: Array<String>?): Int {
            val found = matching(uri)
            // Removes the matched rows from memory; their files stay on disk.
            rows -= found.toSet()
            return found.size
        }

        /**
         * Opens the row's DATA file in the requested mode, such as "w" for the copy that
         * addPicture makes; the !! fails when no row has the uri's id.
         */
        override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
            ParcelFileDescriptor.open(File(row(uri)!!.getAsString(MediaStore.MediaColumns.DATA)), ParcelFileDescriptor.parseMode(mode))
    }

    /** The device's geocoder: it names the places that the `location` line gave. */
    @Implements(Geocoder::class)
    class DeviceGeocoder {
        companion object {
            /**
             * Kept in the companion because Robolectric creates shadow instances itself; place()
             * replaces the list.
             */
            var places = listOf<Address>()
        }

        /**
         * The coordinates are ignored: up to max of the places are returned, in the order the
         * location line gave them.
         */
        @Implementation
        fun getFromLocation(latitude: Double, longitude: Double, max: Int): List<Address> = places.take(max)
    }

    companion object {
        @JvmStatic
        fun main(args: Array<String>) {
            // Runs this class through JUnit, so the driver can be launched from a main method.
            // Failures are printed with their stack traces, and exitProcess ends the JVM along
            // with any threads still running.
            JUnitCore.runClasses(AppStart::class.java).failures.forEach { println(it.trace) }
            exitProcess(0)
        }
    }
}
