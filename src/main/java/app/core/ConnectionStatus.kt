package app.core

/** What the server list is busy with, shown beside it. */
sealed class ConnectionStatus

/** Idle, with no filter running. */
object NoFilterState : ConnectionStatus()

/** Idle while a filtered list is shown. */
object FilterState : ConnectionStatus()

object LoadingState : ConnectionStatus()

/** A test of the listed servers is running. */
object TestingState : ConnectionStatus()
