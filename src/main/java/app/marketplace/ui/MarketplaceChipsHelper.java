/*
 * Static helpers for the item screen's marketplace card and pager. addAdditionalMarketplaceChips
 * adds one clickable chip per displayable offer of the first API result and stores the offer link
 * as the chip's tag. A tap logs the click, turns that tag into an affiliate search URI (or the raw
 * offer link if building it fails) and opens it in an outside app. updateAdapter pushes a new
 * marketplace list into a pager, and updateVisibility shows the card only when the item has API
 * results.
 */
package app.marketplace.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.nornebex.amazonbarcodescanner.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.common.base.Preconditions;
import com.gallemex.barcodescannerforebay.data.Item;
import com.gallemex.barcodescannerforebay.data.api.Offer;
import com.gallemex.barcodescannerforebay.util.ConfigValueException;

import app.keys.FirebaseEventLogger;
import app.affiliate.AffiliateLinks;
import logging.AppLog;
import app.lookup.ItemUtils;

import java.util.List;

public abstract class MarketplaceChipsHelper {

    static Uri getMarketplaceUri(View view, Offer offer){
        return buildMarketplaceUri(view, offer);
    }

    public static void addAdditionalMarketplaceChips(final MaterialCardView chipCard, Item item){
        ChipGroup chipGroup = chipCard.findViewById(R.id.chip_group);
        // These checks guard the get(0) below; when any of them fails, the card is left as it is.
        if (item != null && item.getApiResponse() != null && item.getApiResponse().hasItems() && item.getApiResponse().hasAdditionalMarketplaces()){
            List<Offer> offers = item.getApiResponse().getItems().get(0).getOffers();
            for(final Offer offer : offers){
                if(Offer.isElegibleForDisplay(offer)) {
                    Chip chip = new Chip(chipGroup.getContext());
                    chip.setText(offer.getMerchant());
                    chip.setTag(offer.getLink());
                    chip.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Uri uri = MarketplaceChipsHelper.getMarketplaceUri(view, offer);
                            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                            // The start is skipped silently when no installed app can open the
                            // URI, which avoids ActivityNotFoundException.
                            if (intent.resolveActivity(chipGroup.getContext().getPackageManager()) != null) {
                                chipGroup.getContext().startActivity(intent);
                            }
                        }
                    });
                    chipGroup.addView(chip);
                    // Shown from the first eligible chip on; with no eligible offers the card
                    // keeps its previous visibility.
                    chipCard.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    private static Uri buildMarketplaceUri(View view, Offer offer) {
        FirebaseEventLogger.logAdditionalMarketplaceClicked(view.getContext(), true, offer);
        Uri uri;
        try {
            // view is the tapped chip, so its tag is the offer link stored when the chip was made.
            uri = AffiliateLinks.buildSearchUri(offer.getMerchant(), view.getTag().toString());
        } catch (ConfigValueException e) {
            AppLog.e("Error. Additional marketplace without referrer. %s", e.getMessage());
            uri = Uri.parse(offer.getLink());
        }
        return uri;
    }

    public static void updateAdapter(ViewPager2 viewPager2, List items) {
        Preconditions.checkNotNull(viewPager2);
        MarketplacePagerAdapter adapter = (MarketplacePagerAdapter) viewPager2.getAdapter();
        // A pager with no adapter yet, or a null list, leaves the pages unchanged.
        if (adapter != null && items != null)
            adapter.setMarketplaces(items);
    }

    public static void updateVisibility(MaterialCardView cardView, Item item){
        // A null item leaves the card's visibility untouched.
        if (item != null) {
            if (ItemUtils.hasApiItems(item)) {
                cardView.setVisibility(View.VISIBLE);
            } else {
                cardView.setVisibility(View.GONE);
            }
        }
    }
}
