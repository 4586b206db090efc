package chain

import http.HttpResponse
import http.RequestBuilder
import okhttp3.Interceptor
import okhttp3.Request

/**
 * OkHttp's [Interceptor.Chain] as the bank API's interceptor reads it: its [request] (whose
 * newBuilder gives a [RequestBuilder]) and [proceed].
 */
class InterceptorChain(private val chain: Interceptor.Chain) {
    @JvmField
    val request = Source(chain.request())

    fun proceed(request: Request): HttpResponse = HttpResponse(chain.proceed(request))

    /** The chain's request. */
    class Source(private val request: Request) {
        fun newBuilder() = RequestBuilder(request.newBuilder())
    }
}
