/*
 * Wraps the one-time code sent as otp in JSON, a required non-null Int, with value-based equality.
 */
package org.openapitools.client.models

import java.io.Serializable
import com.google.gson.annotations.SerializedName

class OtpVerify(

  @SerializedName(value = "otp")
  @get:JvmName("getOtp")
  private val otp: kotlin.Int
) : Serializable {



  override fun equals(o: Any?): Boolean {
    if (this === o) return true
    if (o !is OtpVerify) return false
    val requestRequestedOrderWithEscriptWithDateStart = o as OtpVerify
    return (otp == requestRequestedOrderWithEscriptWithDateStart.otp)
  }

  /**
   * Int.hashCode() is the value itself, so returning otp agrees with equals; otp 4821 hashes to
   * 4821.
   */
  override fun hashCode(): Int {
    return otp
  }

  override fun toString(): String {
    return "OtpVerify(otp=" + otp +
            ")"
  }

  companion object {
    private const val serialVersionUID = 123L
  }
}
