// Minified names of Gson's annotations (com.google.gson.annotations) as the code imports them,
// joined to the served Gson 2.8.9.
package ee

typealias c_2 = com.google.gson.annotations.SerializedName
typealias SerializedName = com.google.gson.annotations.SerializedName
typealias SerializedName2 = com.google.gson.annotations.SerializedName
