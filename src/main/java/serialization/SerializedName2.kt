package serialization

typealias SerializedName2 = com.google.gson.annotations.SerializedName
