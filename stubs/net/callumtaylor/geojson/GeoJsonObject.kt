// Stand-in for the GeoJSON library, which no registry serves: just the geometry types that the
// coverage overlay draws, read by Gson from GeoJSON's "type" field. Positions are [longitude, latitude].
package net.callumtaylor.geojson

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.google.gson.annotations.JsonAdapter
import java.lang.reflect.Type

@JsonAdapter(GeoJsonObject.Deserializer::class)
abstract class GeoJsonObject {
    class Deserializer : JsonDeserializer<GeoJsonObject> {
        override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): GeoJsonObject =
            when (val type = json.asJsonObject.get("type")?.asString) {
                "Polygon" -> context.deserialize(json, Polygon::class.java)
                "MultiPolygon" -> context.deserialize(json, MultiPolygon::class.java)
                else -> throw JsonParseException("GeoJSON type not drawn: $type")
            }
    }
}

/** Its rings, the outline first and then its holes */
class Polygon(val coordinates: List<List<List<Double>>>) : GeoJsonObject()

class MultiPolygon(val coordinates: List<List<List<List<Double>>>>) : GeoJsonObject()
