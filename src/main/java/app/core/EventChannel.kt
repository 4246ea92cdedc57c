package app.core

import kotlinx.coroutines.channels.Channel

/** One-off events from the server list's view model to its screen, each read once. */
class EventChannel : Channel<ServersEvent> by Channel(Channel.BUFFERED)
