package app.core

/** Compose's Path under the scan indicator's name: an [nc] over an android Path. */
class PathShape(path: android.graphics.Path) : nc(path)
