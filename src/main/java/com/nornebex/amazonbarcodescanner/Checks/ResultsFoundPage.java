/*
 * Jspoon fills this target object from a fetched search page; each field takes the text of the
 * element its CSS selector matches.
 */
package com.nornebex.amazonbarcodescanner.Checks;

import pl.droidsonroids.jspoon.annotation.Selector;

public class ResultsFoundPage {

    @Selector("#didYouMean")
    String amazonDidYouMean;

    /**
     * Only this field and amazonDidYouMean decide the result in PreChecksForResults; the other
     * Amazon fields are only logged.
     */
    @Selector("#noResultsTitle")
    String amazonResultsFoundNumber;

    @Selector("#s-result-count")
    String amazonSResultCount;

    @Selector("#s-slick-result-header")
    String amazonSSlickResultHeader;

    @Selector("#quartsBackoutMsgBox")
    String quartsBackoutMsgBox;

    @Selector("div.clt > h1.rsHdr > span.rcnt")
    String eBayResultsFoundNumber; //reference to search results found

}
