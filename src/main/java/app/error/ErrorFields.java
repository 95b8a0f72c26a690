/*
 * Flattens a throwable and an optional error code into a key-value array: it collects field pairs
 * in a list, then writes them out as alternating keys and values.
 */
package app.error;

import android.text.TextUtils;
import android.util.Pair;

import app.status.ErrorCoded;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;

public abstract class ErrorFields {

    public static Object[] buildErrorFields(Throwable t, ErrorCoded errorCoded) {
        ArrayList<Pair<String, String>> fieldList = new ArrayList(3);
        fieldList.add(new Pair("exception_name", t.getClass().getSimpleName()));
        // getMessage may be null, and that null is stored as is.
        fieldList.add(new Pair("description", t.getMessage()));

        StringWriter stackTrace = new StringWriter();
        t.printStackTrace(new PrintWriter(stackTrace));
        String stackTraceStr = stackTrace.getBuffer().toString();
        // The trace is added only if non-empty, and the error code only when errorCoded is given.
        if (!TextUtils.isEmpty(stackTraceStr)) {
            fieldList.add(new Pair("stack_trace", stackTraceStr));
        }

        if (errorCoded != null) {
            fieldList.add(new Pair("error_code", errorCoded.getErrorCode()));
        }

        // Pair n lands at indexes 2n and 2n+1; with a trace and a code there are four pairs,
        // giving eight entries that end in error_code and its value.
        Object[] fields = new Object[fieldList.size() * 2];
        int i = 0;
        int j = 1;

        for(int n = 0; n < fieldList.size(); n++) {
            Pair<String, String> field = fieldList.get(n);
            fields[i] = field.first;
            fields[j] = field.second;
            i += 2;
            j += 2;
        }

        return fields;
    }
}
