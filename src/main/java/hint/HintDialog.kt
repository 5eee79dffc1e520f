package hint

import android.app.Dialog
import android.content.Context

/** A plain hint dialog; the app only closes it (MultiClickListener). */
class HintDialog(context: Context) : Dialog(context)
