package app.json

typealias SerializedName2 = com.google.gson.annotations.SerializedName
