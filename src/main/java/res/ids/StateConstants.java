/*
 * Three distinct state codes, set at class load; compare states against these names.
 */
package res.ids;

public class StateConstants {
    public static final int STATE_LOADING;
    public static final int STATE_ERROR;
    public static final int STATE_DONE;
    static {
        STATE_LOADING = 1;
        STATE_ERROR = 4;
        STATE_DONE = 5;
    }
}
