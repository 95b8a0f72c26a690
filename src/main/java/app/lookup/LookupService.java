package app.lookup;

import com.gallemex.barcodescannerforebay.data.api.ApiResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The product lookup service: finds the products for a UPC or EAN code.
 */
public interface LookupService {

	/**
	 * The path is resolved against the Retrofit base URL. A null code leaves the upc parameter
	 * out.
	 */
	@GET("lookup")
	Call<ApiResponse> lookup(@Query("upc") String upc);
}
