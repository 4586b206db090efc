/*
 * Lets OkHttp find trust roots by reflectively calling a supplied lookup method on an
 * X509TrustManager and returning the matched TrustAnchor's certificate.
 */
package app.net.tls

import okhttp3.internal.tls.TrustRootIndex
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.security.cert.TrustAnchor
import java.security.cert.X509Certificate
import javax.net.ssl.X509TrustManager

data class CustomTrustRootIndex(
  private val trustManager: X509TrustManager,
  private val findByIssuerAndSignatureMethod: Method
) : TrustRootIndex {

  override fun findByIssuerAndSignature(cert: X509Certificate): X509Certificate? {
    return try {
      val trustAnchor = findByIssuerAndSignatureMethod.invoke(trustManager, cert) as TrustAnchor
      trustAnchor.trustedCert
    } catch (e: IllegalAccessException) {
      throw AssertionError("unable to get issues and signature", e)
    } catch (e: InvocationTargetException) {
      // A failure inside the invoked method is reported as no matching trusted root.
      null
    }
  }

}
