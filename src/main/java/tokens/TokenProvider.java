package tokens;

import com.google.android.gms.tasks.Task;

/**
 * Supplies a token and an identifier as asynchronous tasks.
 */
public interface TokenProvider {

    /**
     * Both methods return at once; the result arrives through the Task.
     */
    Task getToken(boolean forceRefresh);

    Task getId();
}
