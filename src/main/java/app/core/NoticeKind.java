/*
 * Lists four notice categories as enum constants.
 */
package app.core;

public enum NoticeKind {
    MANDATORY_SECURITY,
    UPDATE_INFO,
    SECURITY_NOTICE,
    INFO
}
