/*
 * Gson adapter that writes Date values as "yyyy-MM-dd HH:mm:ss" strings and reads them back with
 * the same pattern, wrapping parse failures in JsonParseException. One SimpleDateFormat serves
 * both directions; it is not thread-safe, so one adapter instance should not be used from several
 * threads at once.
 */
package com.valdator.mchatmessenger.util;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateTimeTypeAdapter implements JsonSerializer<Date>, JsonDeserializer<Date> {
     /**
      * Uses the default time zone and locale, so the written string carries no zone and is read
      * back in the zone of the reading device.
      */
     private final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    @Override
    public Date deserialize(JsonElement json, Type typeOfT,
                            JsonDeserializationContext context) throws JsonParseException {
        try {
            // Objects and arrays are rejected here; a numeric primitive passes this check but
            // fails to parse as a date string.
            if (!(json instanceof JsonPrimitive)) {
                throw new JsonParseException("The date should be a string VALUE");
            }

            Date date = format.parse(json.getAsString());
            return new Date(date.getTime());
        } catch (ParseException e) {
            throw new JsonParseException(e);
        }
    }

    @Override
    public JsonElement serialize(Date src, Type typeOfSrc,
                                 JsonSerializationContext context) {
        String dfString = format.format(src);
        return new JsonPrimitive(dfString);
    }
}
