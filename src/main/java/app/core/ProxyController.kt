package app.core

/** The per-app list's controller that ProxyListFetcher extends: the per-app screen's model. */
typealias ProxyController = ProxyViewModel
