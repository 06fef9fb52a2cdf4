package app.contract

typealias SerializedName2 = com.google.gson.annotations.SerializedName
