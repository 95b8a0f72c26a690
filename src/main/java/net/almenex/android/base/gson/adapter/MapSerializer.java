/*
 * Converts a Map<String, Object> to a JSON object and back, using the same value rules as
 * EventJsonSerializer but with no reserved keys. Integer, Float, Long, String and Double values
 * are added directly, and any other value goes through the context. On reading, primitives are
 * typed by toPrimitive, nested objects become HashMaps, and arrays become Object[] whose elements
 * the context reads as Object.
 */
package net.almenex.android.base.gson.adapter;

import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

import mnetinternal.JsonArray;
import mnetinternal.JsonDeserializationContext;
import mnetinternal.JsonDeserializer;
import mnetinternal.JsonElement;
import mnetinternal.JsonObject;
import mnetinternal.JsonPrimitive;
import mnetinternal.JsonSerializationContext;
import mnetinternal.JsonSerializer;

public class MapSerializer implements JsonDeserializer, JsonSerializer {
  @Override
  public final JsonElement serialize(Object src, JsonSerializationContext context) {
    @SuppressWarnings("unchecked")
    Map<String, Object> map = (Map<String, Object>) src;
    JsonObject obj = new JsonObject();
    for (Map.Entry<String, Object> entry : map.entrySet()) {
      String key = entry.getKey();
      Object keyValue = entry.getValue();
      if (keyValue instanceof Integer) {
        obj.addProperty(key, (Integer) keyValue);
      } else if (keyValue instanceof Float) {
        obj.addProperty(key, (Float) keyValue);
      } else if (keyValue instanceof Long) {
        obj.addProperty(key, (Long) keyValue);
      } else if (keyValue instanceof String) {
        obj.addProperty(key, (String) keyValue);
      } else if (keyValue instanceof Double) {
        obj.addProperty(key, (Double) keyValue);
      } else {
        // Unlike EventJsonSerializer, this does not skip a null value but hands it to
        // context.serialize.
        obj.add(key, context.serialize(keyValue));
      }
    }
    return obj;
  }

  @Override
  public final Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
    @SuppressWarnings("unchecked")
    Map<String, Object> map = new HashMap<>();
    JsonObject jsonObject = json.i();
    for (Map.Entry<String, JsonElement> entry : jsonObject.a.entrySet()) {
      String key = entry.getKey();
      // Values that are not a primitive, object or array are dropped, so the returned map can have
      // fewer keys than the JSON.
      JsonElement value = jsonObject.b(key);
      if (value instanceof JsonPrimitive) {
        map.put(key, toPrimitive((JsonPrimitive) value));
      } else if (value instanceof JsonObject) {
        map.put(key, toObjectMap(value.i(), context));
      } else if (value instanceof JsonArray) {
        map.put(key, toObjectArray(value.j(), context));
      }
    }
    return map;
  }

  private static Object toPrimitive(JsonPrimitive jsonPrimitive) {
    Object primaryPrimitive = jsonPrimitive.a;
    if (primaryPrimitive instanceof Boolean) {
      return jsonPrimitive.h();
    } else if (primaryPrimitive instanceof String) {
      return jsonPrimitive.c();
    } else {
      // For example, 7 becomes Integer 7, and 7.00 also becomes Integer 7. 10000000000 becomes
      // Long, and 0.25 becomes Double.
      BigDecimal decimal = jsonPrimitive.e();
      try {
        decimal.toBigIntegerExact();
        try {
          return decimal.intValueExact();
        } catch (ArithmeticException ignored) {
          // Values past the long range keep only their low 64 bits.
          return decimal.longValue();
        }
      } catch (ArithmeticException ignored) {
        return decimal.doubleValue();
      }
    }
  }

  private static Object toObjectMap(JsonObject jsonObject,
      JsonDeserializationContext context) {
    Map<Object, Object> returnMap = new HashMap<>();
    for (Map.Entry<String, JsonElement> entry : jsonObject.a.entrySet()) {
      // Each nested value is read by the context as Object, not through toPrimitive.
      returnMap.put(entry.getKey(), context.deserialize(entry.getValue(), Object.class));
    }
    return returnMap;
  }

  private static Object toObjectArray(JsonArray jsonArray,
      JsonDeserializationContext context) {
    int size = jsonArray.a();
    Object[] returnArray = new Object[size];
    for (int i = 0; i < size; i++) {
      returnArray[i] = context.deserialize(jsonArray.a(i), Object.class);
    }
    return returnArray;
  }
}
