package permission;

/**
 * The camera permission as the scan screen sees it. States are equal when they are of the same
 * kind.
 */
public abstract class PermissionState {

    @Override
    public boolean equals(Object other) {
        // Equality ignores fields: any two PermissionDenied are equal, so a repeated state
        // compares equal to the last one.
        return other != null && other.getClass() == getClass();
    }

    @Override
    public int hashCode() {
        // Matches equals, with one hash per class.
        return getClass().hashCode();
    }

    public static class PermissionGranted extends PermissionState {
    }

    public static class PermissionDenied extends PermissionState {
    }
}
