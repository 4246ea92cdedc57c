/*
 * Two origins a download can come from: a CDN or standard.
 */
package app.core;

public enum DownloadSource {
   CDN,
   STANDARD;
}
