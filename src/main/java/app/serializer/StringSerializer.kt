package app.serializer

/** Writes a value as a string (ClientInfoJsonSerializer writes its JSON through it). */
interface StringSerializer<T> {
    fun serialize(clientInfo: T): String
}
