package com.nornebex.amazonbarcodescanner.Checks;

import android.util.Log;

import java.io.IOException;
import java.net.ConnectException;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import net.jodah.failsafe.Failsafe;
import net.jodah.failsafe.RetryPolicy;

import okhttp3.Response;

/**
 * Wraps one HTTP call in a Failsafe retry policy and returns the response body as text.
 */
class Retry {

    // Retries once on connection errors or non-successful responses
    private static final RetryPolicy HTTP_200_RETRY = new RetryPolicy()
            .retryWhen(null)
            .retryOn(ConnectException.class)
            .retryIf((Response response) -> !response.isSuccessful())
            .withMaxRetries(1)
            .withMaxDuration(5, TimeUnit.SECONDS);

    static String retryUntilSuccessfulWithBackoff(Callable<Response> callable) {


        // try-with-resources closes the final response once its body has been read.
        try (Response lastResponse = Failsafe.with(HTTP_200_RETRY)
                .onSuccess(connection -> Log.d("Retry", "Success"))
                // A failed response is closed before the retry so its connection is not left
                // open; the last one stays open for its body to be read.
                .onRetry((Response response, Throwable failure) -> {
                    if (response != null) {
                        response.close();
                    }
                })
                .onFailure(failure -> Log.d("Retry", "Failed"))
                .get(callable)) {
            return lastResponse.body().string();
        } catch (IOException e) {
            throw Exceptions.sneaky(e);
        }
    }
}
