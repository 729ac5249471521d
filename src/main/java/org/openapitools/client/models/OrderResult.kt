/*
 * Carries the single optional redirect_url from JSON, and bases equality, hashing and text on that
 * one value.
 */
package org.openapitools.client.models

import java.io.Serializable
import com.google.gson.annotations.SerializedName

class OrderResult(
  @SerializedName(value = "redirect_url")
  @get:JvmName("getRedirectUrl")
  val redirectUrl: kotlin.String? = null
) : Serializable {

  override fun equals(o: Any?): Boolean {
    if (this === o) return true
    if (o !is OrderResult) return false
    val requestRequestedOrderWithEscriptWithDateStart = o as OrderResult
    return (redirectUrl == requestRequestedOrderWithEscriptWithDateStart.redirectUrl)
  }

  /**
   * A null redirectUrl hashes to 0, otherwise to its String hash, so "a" gives 97.
   */
  override fun hashCode(): Int {
    val result = (if (redirectUrl == null) 0 else redirectUrl.hashCode())
    return result
  }

  override fun toString(): String {
    return "OrderResult(redirectUrl=" + redirectUrl +
            ")"
  }

  companion object {
    private const val serialVersionUID = 123L
  }
}
