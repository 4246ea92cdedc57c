package app.core

/** What a gesture acts on (CfScanCoroutine.startGesture's target). */
interface GestureTarget
