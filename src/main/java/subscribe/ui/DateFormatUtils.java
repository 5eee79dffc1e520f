/*
 * Formats timestamps with a SimpleDateFormat cached per thread and per pattern, because one
 * SimpleDateFormat instance must not be shared across threads.
 */
package subscribe.ui;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

public abstract class DateFormatUtils {
    public static final ThreadLocalHashMap threadLocalFormatters = new ThreadLocalHashMap();
    
    public static String formatDate(String pattern, long timestamp) {
        Map localFormatters = (Map) threadLocalFormatters.get();
        DateFormat formatter = (SimpleDateFormat) localFormatters.get(pattern);
        // The first use of a pattern on a thread builds and stores the formatter; later calls on
        // that thread reuse it.
        if (formatter == null) {
            formatter = new SimpleDateFormat(pattern);
            localFormatters.put(pattern, formatter);
        }
        return formatter.format(new Date(timestamp));
    }
}
