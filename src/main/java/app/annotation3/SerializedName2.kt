package app.annotation3

typealias SerializedName2 = com.google.gson.annotations.SerializedName
