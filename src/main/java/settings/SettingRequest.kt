package settings

import ee.c_2

data class SettingRequest(
        @field:c_2("type")
        private val type: String,
        @field:c_2("status")
        private val status: String
)
