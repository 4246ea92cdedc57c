package app.core

/** Gson's @SerializedName under the name the DTOs use. */
typealias ya4 = com.google.gson.annotations.SerializedName
