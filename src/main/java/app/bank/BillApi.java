package app.bank;

import coroutine.SuspendCallback;

import httpapi.HttpGet;
import httpapi.HttpPost;
import httpapi.JsonBody;
import httpapi.QueryParam;

public interface BillApi {
    @HttpGet("banks")
    Object getBanks(@QueryParam("cache") String cache, SuspendCallback callback);

    @HttpPost("bills/callback")
    Object submitAuthCallback(@JsonBody AuthCallbackRequest authCallbackRequest, SuspendCallback callback);

    @HttpPost("bills/batch")
    Object submitBatchBills(@JsonBody BatchBillRequest batchBillRequest, SuspendCallback callback);
}
