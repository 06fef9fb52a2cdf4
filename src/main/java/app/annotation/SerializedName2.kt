package app.annotation

typealias SerializedName2 = com.google.gson.annotations.SerializedName
