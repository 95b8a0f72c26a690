/*
 * Converts an Event to a flat JSON object and back. serialize writes the four fixed keys ifa,
 * event_type, params and event_timestamp, then each additional attribute as its own top-level
 * property. deserialize treats every other top-level key as an additional attribute and rebuilds
 * the Event through Event.Builder and Event.setTimestamp. Top-level primitives are typed by
 * toPrimitive, while nested values are read through the context as Object.
 */
package net.almenex.android.base.gson.adapter;

import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

import mnetinternal.Event;
import mnetinternal.JsonArray;
import mnetinternal.JsonDeserializationContext;
import mnetinternal.JsonDeserializer;
import mnetinternal.JsonElement;
import mnetinternal.JsonObject;
import mnetinternal.JsonPrimitive;
import mnetinternal.JsonSerializationContext;
import mnetinternal.JsonSerializer;
import mnetinternal.JsonUtils;
import mnetinternal.TypeToken;

public class EventJsonSerializer implements JsonDeserializer, JsonSerializer {

  private static final String IFA = "ifa";
  private static final String EVENT_TYPE = "event_type";
  private static final String PARAMETERS = "params";
  private static final String EVENT_TIMESTAMP = "event_timestamp";

  @Override
  public final JsonElement serialize(Object src, JsonSerializationContext context) {
    Event event = (Event) src;
    // Despite its name, this map holds the additional attributes; event.params is written whole
    // under the params key above.
    Map<String, Object> params = event.additionalAttributes;
    JsonObject obj = new JsonObject();
    obj.addProperty(IFA, event.ifa);
    obj.addProperty(EVENT_TYPE, event.eventType);
    obj.add(PARAMETERS, context.serialize(event.params));
    obj.addProperty(EVENT_TIMESTAMP, event.timestamp);
    // Numbers and strings are written as they are, other values such as Boolean, maps and arrays
    // through the context; null values are left out, as reading skips JSON nulls.
    for (Map.Entry<String, Object> entry : params.entrySet()) {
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
      } else if (keyValue != null) {
        obj.add(key, context.serialize(keyValue));
      }

    }
    return obj;
  }

  @Override
  public final Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
    @SuppressWarnings("unchecked")
    Map<String, Object> additionalAttributes = new HashMap<>();
    JsonObject eventJsonObj = json.i();
    for (Map.Entry<String, JsonElement> entry : eventJsonObj.a.entrySet()) {
      String key = entry.getKey();
      // An attribute saved under one of the four fixed names is read back as that field, not as an
      // attribute.
      if (!(IFA.equals(key) || EVENT_TYPE.equals(key) || PARAMETERS.equals(key)
          || EVENT_TIMESTAMP.equals(key))) {
        JsonElement value = eventJsonObj.b(key);
        if (value instanceof JsonPrimitive) {
          additionalAttributes.put(key, toPrimitive((JsonPrimitive) value));
        } else if (value instanceof JsonObject) {
          additionalAttributes.put(key, toObjectMap(value.i(), context));
        } else if (value instanceof JsonArray) {
          additionalAttributes.put(key, toObjectArray(value.j(), context));
        }
      }
    }
    // Missing fields default to an empty ifa and event type, null params and a timestamp of 0.
    String ifa = JsonUtils.hasValue(eventJsonObj, IFA) ? eventJsonObj.b(IFA).c() : "";
    String eventType =
        JsonUtils.hasValue(eventJsonObj, EVENT_TYPE) ? eventJsonObj.b(EVENT_TYPE).c() : "";
    // Params are read as Map<String, Object> through the context, so whatever adapter the context
    // uses for that type decides the value types.
    @SuppressWarnings("unchecked")
    Map<String, Object> parameter = JsonUtils.hasValue(eventJsonObj, PARAMETERS) ?
        (Map<String, Object>) context.deserialize(eventJsonObj.b(PARAMETERS).i(),
            new TypeToken<Map<String, Object>>() {
            }.b)
        : null;
    long timestamp =
        JsonUtils.hasValue(eventJsonObj, EVENT_TIMESTAMP) ? eventJsonObj.b(EVENT_TIMESTAMP).f() : 0;
    Event.Builder eventBuilder =
        new Event.Builder().setIfa(ifa).setEventType(eventType).setParams(parameter)
            .setAdditionalAttributes(additionalAttributes);
    Event.setTimestamp(eventBuilder.event, timestamp);
    return eventBuilder.event;
  }

  private static Object toPrimitive(JsonPrimitive jsonPrimitive) {
    Object primaryPrimitive = jsonPrimitive.a;
    if (primaryPrimitive instanceof Boolean) {
      return jsonPrimitive.h();
    } else if (primaryPrimitive instanceof String) {
      return jsonPrimitive.c();
    } else {
      // Numbers are typed by value. 42 gives Integer 42, and 2.0 also gives Integer 2 because its
      // fraction is zero. 3000000000 gives Long, and 1.5 fails toBigIntegerExact and gives Double
      // 1.5.
      BigDecimal decimal = jsonPrimitive.e();
      try {
        decimal.toBigIntegerExact();

        try {
          return decimal.intValueExact();
        } catch (ArithmeticException ignored) {
          // A whole number beyond the long range keeps only the low 64 bits of its value.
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
      // Nested values are not put through toPrimitive, so their types are left to the context's
      // handling of Object.
      returnMap.put(entry.getKey(), context.deserialize(entry.getValue(), Object.class));
    }
    return returnMap;
  }

  private static Object toObjectArray(JsonArray jsonArray,
      JsonDeserializationContext context) {
    int size = jsonArray.a();
    // JSON arrays come back as Object[], not as a List.
    Object[] returnArray = new Object[size];
    for (int i = 0; i < size; i++) {
      returnArray[i] = context.deserialize(jsonArray.a(i), Object.class);
    }
    return returnArray;
  }

}
