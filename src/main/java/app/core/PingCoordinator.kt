package app.core

/** Runs a server's delay measure (an ActionTask kind 8) for RealPingTester; its result is the delay in ms. */
object PingCoordinator {
    @JvmStatic
    fun execute(configType: ConfigType, task: ValueSupplier): Any = task.invoke()!!
}
