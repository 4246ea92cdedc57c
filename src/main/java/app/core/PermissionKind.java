package app.core;

/** AppPermission's members under the name the scanner's lambdas use. */
public final class PermissionKind {
    public static final AppPermission CAMERA = AppPermission.CAMERA;

    private PermissionKind() {
    }
}
