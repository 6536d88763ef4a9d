package app.network

import android.util.JsonReader
import android.util.JsonToken
import app.xtream.XtreamStream
import java.io.InputStream

/** Reads player_api list responses one object at a time. */
class JsonStreamParser {
    /**
     * Adds each live or radio stream of a get_live_streams array to [out]. Rows without a numeric
     * stream_id are skipped; a body that is not an array adds nothing.
     */
    fun readLiveStreams(input: InputStream, out: ArrayList<XtreamStream>) {
        JsonReader(input.reader()).use { reader ->
            reader.isLenient = true
            if (reader.peek() != JsonToken.BEGIN_ARRAY) return
            reader.beginArray()
            val row = HashMap<String, String?>(32)
            while (reader.hasNext()) {
                if (reader.peek() != JsonToken.BEGIN_OBJECT) {
                    reader.skipValue()
                    continue
                }
                row.clear()
                reader.beginObject()
                while (reader.hasNext()) {
                    val key = reader.nextName()
                    when (reader.peek()) {
                        JsonToken.STRING, JsonToken.NUMBER -> row[key] = reader.nextString()
                        JsonToken.BOOLEAN -> row[key] = if (reader.nextBoolean()) "1" else "0"
                        JsonToken.NULL -> {
                            reader.nextNull()
                            row[key] = null
                        }
                        else -> reader.skipValue()
                    }
                }
                reader.endObject()
                liveStream(row)?.let(out::add)
            }
            reader.endArray()
        }
    }

    companion object {
        /** One get_live_streams row; "radio_streams" or "radio" as stream_type marks a radio station. */
        fun liveStream(row: Map<String, String?>): XtreamStream? {
            // Parsing goes through Double, so "12.0" is accepted and truncated to 12.
            val id = row["stream_id"]?.toDoubleOrNull()?.toLong() ?: return null
            val type = row["stream_type"]
            val number = row["num"]?.toDoubleOrNull()?.toInt()
            val name = row["name"]?.trim()?.ifEmpty { null } ?: "Channel $id"
            val icon = row["stream_icon"]?.takeIf { it.isNotBlank() }
            val epgChannelId = row["epg_channel_id"]?.takeIf { it.isNotBlank() }
            val categoryId = row["category_id"]?.takeIf { it.isNotBlank() }
            val isRadio = type.equals("radio_streams", true) || type.equals("radio", true)
            return XtreamStream(id, number, name, icon, epgChannelId, categoryId, isRadio)
        }
    }
}
