package app.core;

/** The install-permission result ({@link InstallPermissionRequired}) under the update task's name. */
public interface NeedsPermission {
}
