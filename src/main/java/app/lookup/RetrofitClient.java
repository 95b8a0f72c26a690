package app.lookup;

import android.os.SystemClock;

import java.io.IOException;

import okhttp3.Dispatcher;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import app.keys.RemoteConfigManager;

public abstract class RetrofitClient {
	private static Retrofit retrofit = null;
	private static Retrofit throttledRetrofit = null;
	
	/**
	 * Retrofit client for upcitemdb api.
	 */
	public static Retrofit getRetrofit(final boolean addThrottle) {
		// One client is kept for each value of addThrottle; the check is not synchronized.
		if ((addThrottle ? throttledRetrofit : retrofit) == null) {   
			Dispatcher dispatcher = new Dispatcher();
			// One request at a time, so throttled calls run strictly one after another.
			dispatcher.setMaxRequests(1);

			// Logs request and response headers.
			HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
			httpLoggingInterceptor.level(HttpLoggingInterceptor.Level.HEADERS);
			
			Interceptor throttleInterceptor = new Interceptor(){
				@Override
				public Response intercept(Chain chain) throws IOException {
					// Every request waits three seconds before being sent when throttling is on.
					SystemClock.sleep(3000);
					return chain.proceed(chain.request());
				}
			};
			
			/* Either a throttle or a neutral interceptor is supplied. */
			Interceptor neutralInterceptor = new Interceptor() {
				@Override
				public Response intercept(Chain chain) throws IOException {
					return chain.proceed(chain.request());
				}
			};
			
			Interceptor userKeyInterceptor = new Interceptor() {
				@Override
				public Response intercept(Chain chain) throws IOException {
					// The key is read on each request, so a changed remote value applies without
					// rebuilding the client.
					final Request newRequest = chain.request().newBuilder()
							.addHeader("user_key", RemoteConfigManager.getUpcItemDbUserKey())
							.build();
				
					return chain.proceed(newRequest);
				}
			};

			// Interceptors run in the order added, so the logger sees headers before the user_key
			// is attached.
			OkHttpClient client = new OkHttpClient.Builder()
					.addInterceptor(httpLoggingInterceptor)
					.addInterceptor(addThrottle ? throttleInterceptor : neutralInterceptor)
					.addInterceptor(userKeyInterceptor)
					.dispatcher(dispatcher)
					.build();

			// The base URL ends in a slash, as Retrofit requires for relative endpoint paths. The
			// setting lookup.baseUrl points it at another server, such as the local one of stubs/.
			Retrofit built = new Retrofit.Builder()
					.baseUrl(System.getProperty("lookup.baseUrl", "https://api.upcitemdb.com/prod/v1/"))
					.addConverterFactory(GsonConverterFactory.create())
					.client(client)
					.build();
			if (addThrottle) {
				throttledRetrofit = built;
			} else {
				retrofit = built;
			}
		}
		return addThrottle ? throttledRetrofit : retrofit;
	}
}
