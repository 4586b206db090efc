/*
 * Retrofit endpoints relative to ApiFactory's base URL: list banks with a cache query, post an
 * auth callback, and post a batch of cards. Each method is a Kotlin suspend function, so the
 * trailing Continuation receives the result, and the Object return is either that result or the
 * suspension marker.
 */
package app.bank;

import kotlin.coroutines.Continuation;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Body;
import retrofit2.http.Query;

import java.util.List;

public interface BillApi {
    @GET("banks")
    Object getBanks(@Query("cache") String cache, Continuation<? super List<BankBillInfo>> callback);

    @POST("bills/callback")
    Object submitAuthCallback(@Body AuthCallbackRequest authCallbackRequest, Continuation<? super CardAuthInfo> callback);

    @POST("bills/batch")
    Object submitBatchBills(@Body BatchBillRequest batchBillRequest, Continuation<? super List<BankBillInfo>> callback);
}
