/*
 * Outcome codes for a search, each with a fixed integer persisted through Converters; NO_VALUE is
 * -1, matching the Item column default "-1".
 */
package com.gallemex.barcodescannerforebay.data;

import androidx.annotation.NonNull;

/** Datatyp to save which kind of result was there
 */
public enum ResultcodeType implements Typed {
  RESULTS(0),
  NO_RESULTS(1),
  PROBLEMS(2),
  NO_CONNECTION(3),


  NO_VALUE(-1);

  private final int type;

  ResultcodeType( int new_type ) {
    type = new_type;
  }


  @Override
  public int getNumericType() {
    return type;
  }


  public static ResultcodeType getType( int number ) {
    return Typed.getType(values(), number);
  }

  @NonNull @Override
  public String toString() {
    return "ResultcodeType{" +
           "type=" + type +
           '}';
  }
}
