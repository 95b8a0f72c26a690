/*
 * Static helpers that inspect an Item's API response, looking only at its first result item:
 * whether it exists, whether it has images, and which image URL contains the checked host.
 * hasApiItems supplies the null-safe response check that getApiItemOrThrow and hasApiImages reuse,
 * so callers can test it before fetching the first item.
 */
package app.lookup;

import com.gallemex.barcodescannerforebay.data.Item;

public abstract class ItemUtils {
	/**
	 * TODO: Does not consider other Distributors/Retail Franchises.
	 */
	public static boolean hasWalmartImage(final Item item){
		boolean doesItemHaveWalmartImage = false;
		
		// Each condition short-circuits, so get(0) runs only once the response exists and reports
		// items.
		if (item.getApiResponse() != null && item.getApiResponse().hasItems() && item.getApiResponse().getItems().get(0).hasImages()){
			for (String image : item.getApiResponse().getItems().get(0).getImages()){
				if (image.contains("walmartimages.com")){
					doesItemHaveWalmartImage = true;
					break;
				}
			}
		}
		
		return doesItemHaveWalmartImage;
	}
	
	public static String getWalmartImageUrl(final Item item){
		// An empty string, not null, comes back when nothing matches.
		String walmartImage = "";
		
		if (item.getApiResponse() != null && item.getApiResponse().hasItems() && item.getApiResponse().getItems().get(0).hasImages()){
			for (String image : item.getApiResponse().getItems().get(0).getImages()){
				if (image.contains("walmartimages.com")){
					walmartImage = image;
					break;
				}
			}
		}
		
		return walmartImage;
	}
	
	public static boolean hasApiItems(final Item item){
		if (item.getApiResponse() != null){
			return item.getApiResponse().hasItems();
		}
		
		return false;
	}
	
	/* Throws if !hasApiItems, so take care to check before calling. */
	public static com.gallemex.barcodescannerforebay.data.api.Item getApiItemOrThrow(final Item item){
		if (!hasApiItems(item)){
			throw new NullPointerException("Item " + item.getSearchterm() + " has no ApiResponse first item.");
		}
		else{
			return item.getApiResponse().getItems().get(0);
		}
	}
	
	public static boolean hasApiImages(final Item item){
		if (hasApiItems(item)){
			return item.getApiResponse().getItems().get(0).hasImages();
		}
		
		return false;
	}
}
