package host

import org.junit.runner.JUnitCore
import kotlin.system.exitProcess

/** The start command: runs [AppHost] (the app under Robolectric) with an optional steps file. */
object Start {
    @JvmStatic
    fun main(args: Array<String>) {
        args.firstOrNull()?.let { System.setProperty("host.steps", it) }
        val result = JUnitCore.runClasses(AppHost::class.java)
        result.failures.forEach { println("host: failed: ${it.message}\n${it.trace}") }
        exitProcess(if (result.wasSuccessful()) 0 else 1)
    }
}
