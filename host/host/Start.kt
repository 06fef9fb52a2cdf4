package host

import org.junit.runner.JUnitCore
import kotlin.system.exitProcess

/** The start command: runs [AppHost] (the app under Robolectric) with an optional steps file. */
object Start {
    @JvmStatic
    fun main(args: Array<String>) {
        args.firstOrNull()?.let { steps ->
            System.setProperty("host.steps", steps)
            // A steps file may set its run's properties itself: a line "#! -Dname=value ..." (as on the start command).
            java.io.File(steps).takeIf { it.isFile }?.readLines()?.filter { it.startsWith("#!") }?.forEach { line ->
                Regex("""-D([\w.]+)=(\S*)""").findAll(line).forEach { System.setProperty(it.groupValues[1], it.groupValues[2]) }
            }
        }
        val result = JUnitCore.runClasses(AppHost::class.java)
        result.failures.forEach { println("host: failed: ${it.message}\n${it.trace}") }
        exitProcess(if (result.wasSuccessful()) 0 else 1)
    }
}
