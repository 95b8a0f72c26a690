package com.gallemex.barcodescannerforebay.data;

import android.text.format.DateFormat;
import android.text.format.DateUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.gallemex.barcodescannerforebay.data.api.ApiResponse;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;
import java.util.UUID;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

/**
 * Room entity for a scanned or searched item; mDatetime is stored as text in dd-MM-yyyy HH:mm:ss
 * form.
 */
@Entity(tableName = "items")
public final class Item implements Comparable<Item> {
    @PrimaryKey
    @NonNull
    @ColumnInfo(name = "_id")
    private String mId;
    @NonNull
    @ColumnInfo(name="searchterm")
    private Searchterm mSearchterm;
    @NonNull
    @ColumnInfo(name="type")
    private SearchType mSearchType;

    @NonNull
    @ColumnInfo(name="datetime")
    private String mDatetime;

    /**
     * The column defaults keep Room migrations consistent with the field initialisers, for example
     * resultcode -1 matching ResultcodeType.NO_VALUE.
     */
    @ColumnInfo(name="favorite", defaultValue = "0")
    @NonNull
    private boolean mFavorite = false;


    @NonNull
    @ColumnInfo(name = "note", defaultValue = "")
    private String mNote = "";


    @Nullable
    @ColumnInfo(name = "image")
    private String mImage;

    @NonNull
    @ColumnInfo(name="resultcode", defaultValue = "-1")
    private ResultcodeType mResultcode = ResultcodeType.NO_VALUE;

    @NonNull
    @ColumnInfo(name="archived", defaultValue = "0")
    private Archived mArchived;

    /**
     * the API response on fetch this information
     * {@link com.gallemex.barcodescannerforebay.data.api.ApiResponse}
     */
    @ColumnInfo(name = "apiresponse", defaultValue = "NULL")
    @Nullable
    private ApiResponse mApiResponse;

    /**
     * the API response code on fetch this information
     */
    @ColumnInfo(name = "apiresponsecode", defaultValue = "NULL")
    @Nullable
    private Integer mApiResponseCode;


    /**
     * Creates an item with a random id, the current datetime and default values.
     */
    @Ignore
    public Item(Searchterm mSearchterm, @NonNull SearchType mSearchType) {
        // The image is stored as "", not null, so hasImage still reports false. The API response
        // code starts at -1 to mean no response yet.
        this(
                UUID.randomUUID().toString(),
                mSearchterm,
                mSearchType,
                "",
                DateFormat.format("dd-MM-yyyy HH:mm:ss", new Date(System.currentTimeMillis())).toString(),
                false,
                "",
                ResultcodeType.NO_VALUE,
                Archived.ACTIVE,
                null,
                -1
        );
    }



    /**
     * Creates an item with a random id, the current datetime, the given image and default values.
     */
    @Ignore
    public Item(Searchterm mSearchterm, @NonNull SearchType mSearchType, @Nullable String mImage) {
        this(
                UUID.randomUUID().toString(),
                mSearchterm,
                mSearchType,
                mImage,
                DateFormat.format("dd-MM-yyyy HH:mm:ss", new Date(System.currentTimeMillis())).toString(),
                false,
                "",
                ResultcodeType.NO_VALUE,
                Archived.ACTIVE,
                null,
                -1
        );
    }


    public Item(@NonNull String mId, @NonNull Searchterm mSearchterm, @NonNull SearchType mSearchType, @Nullable String mImage, @NonNull String mDatetime, boolean mFavorite, @NonNull String mNote, @NonNull ResultcodeType mResultcode, @NonNull Archived mArchived, @Nullable ApiResponse mApiResponse, @NonNull Integer mApiResponseCode) {
        this.mId = mId;
        this.mSearchterm = mSearchterm;
        this.mSearchType = mSearchType;
        this.mImage = mImage;
        this.mDatetime = mDatetime;
        this.mFavorite = mFavorite;
        this.mNote = mNote;
        this.mResultcode = mResultcode;
        this.mArchived = mArchived;
        this.mApiResponse = mApiResponse;
        this.mApiResponseCode = mApiResponseCode;
    }


    /**
     * get the string representation of the datetime of the item.
     * The actual date and time is saved, not only the date.
     * The output format is dd-MM-yyyy HH:mm:ss.
     *
     * @return date and timestamp for creation date as string in the format dd-MM-yyyy HH:mm:ss.
     */
    @NonNull
    public String getDatetime() {
        return mDatetime;
    }

    /**
     * Generate Date object from the stored string for display.
     *
     * @return the parsed date, or null if the stored string cannot be parsed
     */
    private Date getStringAsDate() {
        // Stays null on a parse failure; callers such as compareTo and
        // getJustTimeForTodayElseDatetime then dereference it.
        Date dtTimeStamp = null;
        try {
            // Uses the default locale for parsing, while the constructors format the datetime with
            // DateFormat.
            dtTimeStamp = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss").parse(mDatetime);
        } catch (ParseException e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        return dtTimeStamp;
    }

    /**
     * Localize the datetime into any kind of string for representation. The datetime will be localized using the short, medium, long or full style of datetimes.
     *
     * @return the localized datetime representation in the given date and time style
     */
    @NonNull
    private String getDatetimeByLocale(String date_style, String time_style) {
        Date date_real = getStringAsDate();

        // Joda style codes are two characters, date then time: "SS" gives short date and time, and
        // "-S" omits the date. A null date_real here means the current time.
        DateTimeFormatter fmt = DateTimeFormat
                .forStyle(date_style +
                        time_style)
                .withLocale(
                        Locale.getDefault());
        return fmt.print(new DateTime(date_real, DateTimeZone.getDefault()));
    }

    /**
     * Give back a datetime string which is localized to the given locale in short style
     * or only the time for today
     *
     * @return the localized time for today, else the localized date and time
     */
    @NonNull
    public String getJustTimeForTodayElseDatetime() {
        // Only the time is shown for items created today, for example "14:05"; older items get the
        // date as well.
        if (DateUtils.isToday(getStringAsDate().getTime())) {
            return getJustTimeByLocale();
        } else {
            return getShortDateShortTimeByLocale();
        }
    }

    /**
     * Give back a datetime string which is localized to the given locale in short style for date and time
     *
     * @return localized date and time
     */
    @NonNull
    public String getShortDateShortTimeByLocale() {
        return getDatetimeByLocale("S", "S");
    }

            /**
             * Give back a time string which is localized to the given locale in short style
             *
             * @return just the localized time
             */
            @NonNull
            public String getJustTimeByLocale() {
                return getDatetimeByLocale("-", "S");
            }

    @Nullable
    public ApiResponse getApiResponse() {
        return mApiResponse;
    }

    @Nullable
    public Integer getApiResponseCode() {
        return mApiResponseCode;
    }

    @NonNull
    public Archived getArchived() {
        return mArchived;
    }

    public boolean getFavorite() {
        return mFavorite;
    }

    @NonNull
    public String getId() {
        return mId;
    }

    @Nullable
    public String getImage() {
        return mImage;
    }

    @NonNull
    public String getNote() {
        return mNote;
    }

    @NonNull
    public ResultcodeType getResultcode() {
        return mResultcode;
    }

    @NonNull
    public SearchType getSearchType() {
        return mSearchType;
    }

    @NonNull
    public Searchterm getSearchterm() {
        return mSearchterm;
    }

    public void setApiResponse(@Nullable ApiResponse mApiResponse) {
        this.mApiResponse = mApiResponse;
    }

    public void setApiResponseCode(@Nullable Integer mApiResponseCode) {
        this.mApiResponseCode = mApiResponseCode;
    }

    /*----------------------Checks-----------------------*/

    public boolean hasApiResponse() {
        return mApiResponse != null;
    }

    /**
     * An empty string counts as having no image, matching the "" default used by the first
     * constructor.
     */
    public boolean hasImage() {
        if (mImage != null) {
            return !mImage.isEmpty();
        } else {
            return false;
        }
    }

    /** check if archived
     * @return true if archived
     */
    @NonNull
    public boolean isArchived(){
        return mArchived == Archived.ARCHIVED;
    }

    /** check if active
     * @return true if active (not archived)
     */
    public boolean isActive(){
        return mArchived == Archived.ACTIVE;
    }

    public boolean isNoteEmpty() {
        return mNote.isEmpty();
    }


    /**
     * Items are equal when id, favorite flag, note, API response and API response code are equal.
     */
    @Override
    public boolean equals( Object o ) {
        // hashCode hashes the same fields, so equal items get equal hashes.
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Item item = (Item) o;
        return Objects.equals(mId, item.mId) && Objects.equals(mFavorite, item.mFavorite) && Objects.equals(mNote, item.mNote) && Objects.equals(mApiResponse, item.mApiResponse) && Objects.equals(mApiResponseCode, item.mApiResponseCode);
    }

    @Override
    public int hashCode() {
        return Objects.hash(mId, mFavorite, mNote, mApiResponse, mApiResponseCode);
    }

    @NonNull
    @Override
    public String toString() {
        return "Item with searchterm " +mSearchterm + " and reference " + this.hashCode();
    }

    @Override
    public int compareTo( Item item ) {
        // Orders items chronologically by parsing mDatetime on every comparison; an unparseable
        // datetime throws a NullPointerException.
        return getStringAsDate().compareTo(item.getStringAsDate());
    }

}
