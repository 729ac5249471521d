/*
 * Describes one status entry from JSON: a code, a timestamp, display texts and colours, and a
 * Status limited to four constants. All eight constructor parameters default to null, so any key
 * may be absent. description is private while the other seven are public. equals, hashCode and
 * toString walk the eight in declaration order and must be changed together when a property is
 * added.
 */
package org.openapitools.client.models

import java.io.Serializable
import java.time.OffsetDateTime
import com.google.gson.annotations.SerializedName

class OrderStatusGet(
  @SerializedName(value = "code")
  @get:JvmName("getCode")
  val code: kotlin.String? = null,
  @SerializedName(value = "description")
  @get:JvmName("getDescription")
  private val description: kotlin.String? = null,
  @SerializedName(value = "timestamp")
  @get:JvmName("getTimestamp")
  val timestamp: OffsetDateTime? = null,
  @SerializedName(value = "short_description")
  @get:JvmName("getShortDescription")
  val shortDescription: kotlin.String? = null,
  @SerializedName(value = "long_description")
  @get:JvmName("getLongDescription")
  val longDescription: kotlin.String? = null,
  @SerializedName(value = "background_colour")
  @get:JvmName("getBackgroundColour")
  val backgroundColour: kotlin.String? = null,
  @SerializedName(value = "text_colour")
  @get:JvmName("getTextColour")
  val textColour: kotlin.String? = null,
  @SerializedName(value = "status")
  @get:JvmName("getStatus")
  val status: Status? = null
) : Serializable {

  /**
   * Values: CANCELLED,WARNING,REJECTED,OK
   */

  enum class Status(private val value: kotlin.String)
  {
      /**
       * Each constant's SerializedName string, name and value match. Keep them identical, and keep the value
       * list above in step, when adding one.
       */
      @SerializedName("CANCELLED") CANCELLED("CANCELLED"),
      @SerializedName("WARNING") WARNING("WARNING"),
      @SerializedName("REJECTED") REJECTED("REJECTED"),
      /**
       * A status string outside these four, read by Gson, becomes null rather than an error.
       */
      @SerializedName("OK") OK("OK");
  }

  /**
   * The class isn't open, so only OrderStatusGet itself passes the is-check. Each property then
   * compares with null-safe ==, in the order hashCode folds them.
   */
  override fun equals(o: Any?): Boolean {
    if (this === o) return true
    if (o !is OrderStatusGet) return false
    val requestRequestedOrderWithEscriptWithDateStart = o as OrderStatusGet
    return (code == requestRequestedOrderWithEscriptWithDateStart.code &&
        description == requestRequestedOrderWithEscriptWithDateStart.description &&
        timestamp == requestRequestedOrderWithEscriptWithDateStart.timestamp &&
        shortDescription == requestRequestedOrderWithEscriptWithDateStart.shortDescription &&
        longDescription == requestRequestedOrderWithEscriptWithDateStart.longDescription &&
        backgroundColour == requestRequestedOrderWithEscriptWithDateStart.backgroundColour &&
        textColour == requestRequestedOrderWithEscriptWithDateStart.textColour &&
        status == requestRequestedOrderWithEscriptWithDateStart.status)
  }

  /**
   * Each round is result = 31 * result + h, with null as 0, so leading nulls keep result at 0. An
   * entry with only textColour "x" set gives 31 * 120 = 3720, since status adds 0 in the last
   * round.
   */
  override fun hashCode(): Int {
    // Overflow is fine.
    var result = (if (code == null) 0 else code.hashCode())
    result = 31 * result + (if (description == null) 0 else description.hashCode())
    // OffsetDateTime equality also needs the same offset, so one instant written with Z and with
    // +01:00 gives unequal entries.
    result = 31 * result + (if (timestamp == null) 0 else timestamp.hashCode())
    result = 31 * result + (if (shortDescription == null) 0 else shortDescription.hashCode())
    result = 31 * result + (if (longDescription == null) 0 else longDescription.hashCode())
    result = 31 * result + (if (backgroundColour == null) 0 else backgroundColour.hashCode())
    result = 31 * result + (if (textColour == null) 0 else textColour.hashCode())
    // An enum's hashCode is its identity hash, so this total can differ between JVM runs and
    // should not be persisted.
    result = 31 * result + (if (status == null) 0 else status.hashCode())
    return result
  }

  override fun toString(): String {
    return "OrderStatusGet(code=" + code +
            ", description=" + description +
            ", timestamp=" + timestamp +
            ", shortDescription=" + shortDescription +
            ", longDescription=" + longDescription +
            ", backgroundColour=" + backgroundColour +
            ", textColour=" + textColour +
            ", status=" + status +
            ")"
  }

  companion object {
    private const val serialVersionUID = 123L
  }
}
