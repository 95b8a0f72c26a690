/*
 * Static Room converters that let entity fields be stored as plain columns. SearchType,
 * ResultcodeType and Archived become integers through getNumericType and come back through each
 * type's getType. A Searchterm is stored as its toString text and rebuilt from it, and an
 * ApiResponse is written and read as Gson JSON.
 */
package com.gallemex.barcodescannerforebay.data;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gallemex.barcodescannerforebay.data.api.ApiResponse;

import java.lang.reflect.Type;

/**
 * type converter to convert between the entity datatypes and basic datatypes
 */
public abstract class Converters {

  @TypeConverter
  public static Integer intFromSearchType(SearchType type) {
    return type.getNumericType();
  }

  @TypeConverter
  public static SearchType SearchTypeFromInt(Integer int_code) {
    return SearchType.getType(int_code);
  }

  @TypeConverter
  public static String stringFromSearchterm(Searchterm searchterm) {
    return searchterm.toString();
  }

  @TypeConverter
  public static Searchterm SearchtermFromString(String serachterm_string) {
    // Only the stored text is restored; the second constructor argument is always null, so
    // anything toString did not write is not brought back.
    return new Searchterm(serachterm_string, null);
  }

  @TypeConverter
  public static Integer intFromResultcodeType(ResultcodeType resultcode) {
    return resultcode.getNumericType();
  }

  @TypeConverter
  public static ResultcodeType ResultcodeTypeFromInt(Integer resultcode_int) {
    return ResultcodeType.getType(resultcode_int);
  }

  @TypeConverter
  public static Integer intFromArchived(Archived type) {
    return type.getNumericType();
  }

  @TypeConverter
  public static Archived ArchivedFromInt(Integer archived_int) {
    return Archived.getType(archived_int);
  }

  @TypeConverter
  public static String fromAPIResponse(ApiResponse apiResponse) {
    Gson gson = new Gson();
    return gson.toJson(apiResponse);
  }

  @TypeConverter
  public static ApiResponse fromString(String apiResponseString) {
    // The TypeToken supplies the reflective Type for Gson; a null column value gives a null
    // ApiResponse.
    Type type = new TypeToken<ApiResponse>() {}.getType();
    Gson gson = new Gson();
    return gson.fromJson(apiResponseString, type);
  }
}
