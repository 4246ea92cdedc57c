package app.core

/** The callback a gesture's updates report to. */
interface GestureCallback
