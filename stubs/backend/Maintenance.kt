// Part of the backend stand-in (see BackendStandIn.kt): the backend's maintenance mode. While it is on
// (-Dbackend.maintenance=on for a run, or `maintenance.on = true` in a test) every request is answered
// 403 with the middleware status (code 9999 and the notice in Thai and English) that the app's error
// adapter routes to the middleware screen.
package backend

import com.google.gson.JsonElement
import com.google.gson.JsonParser

class Maintenance {

    @Volatile var on: Boolean = System.getProperty("backend.maintenance") == "on"

    fun answer(): Pair<Int, JsonElement>? = if (on) 403 to JsonParser.parseString(NOTICE) else null

    private companion object {
        const val NOTICE = """{"code":9999,
            "th":{"header":"ปิดปรับปรุงระบบ","description":"ขออภัย ระบบปิดปรับปรุงชั่วคราว"},
            "en":{"header":"Under maintenance","description":"We are improving our service. Please try again later."}}"""
    }
}
