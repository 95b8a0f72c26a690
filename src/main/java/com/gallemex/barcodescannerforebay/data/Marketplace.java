/*
 * A Parcelable value holding a marketplace name and entry URL so it can be passed between Android
 * components; the nested enum supplies display names for the listed marketplaces.
 */
package com.gallemex.barcodescannerforebay.data;

import android.os.Parcel;
import android.os.Parcelable;

public class Marketplace implements Parcelable {
  /** the display name of the marketplace
   */
  public enum MarketplaceName {
    AMAZON("Amazon"),
    EBAY("eBay"),
    WALMART("Walmart");

    private final String displayName;

    MarketplaceName( String displayName ) {
      this.displayName = displayName;
    }

    /**
     * Returns the display name as given, for example "eBay".
     */
    public String displayName() {return displayName;}
  }

  /**
   * name of the marketplace
   */
  private String name;
  /**
   * entry url of the marketplace
   */
  private String entryUrl;

  public Marketplace( String new_name ) {
    // entryUrl stays null until setEntryUrl is called.
    name = new_name;
  }

  @Override public int describeContents() {
    // 0 because no file descriptors are written.
    return 0;
  }

  @Override public void writeToParcel( Parcel dest, int flags ) {
    // The write order must match the read order in the Parcel constructor: name first, then
    // entryUrl.
    dest.writeString(name);
    dest.writeString(entryUrl);
  }

  protected Marketplace( Parcel in ) {
    name = in.readString();
    entryUrl = in.readString();
  }

  /**
   * Android requires this static CREATOR field to rebuild instances from a Parcel.
   */
  public static final Parcelable.Creator<Marketplace> CREATOR = new Parcelable.Creator<Marketplace>() {
    @Override public Marketplace createFromParcel( Parcel source ) {return new Marketplace(source);}

    @Override public Marketplace[] newArray( int size ) {return new Marketplace[size];}
  };

  public String getEntryUrl() {
    return entryUrl;
  }

  public String getName() {
    return name;
  }

  public void setEntryUrl( String entryUrl ) {
    this.entryUrl = entryUrl;
  }
}
