/*
 * Parses a sample error body with Gson into the generated Error model and checks that snake_case
 * JSON keys such as readable_error_message fill the matching camelCase properties.
 */
package org.openapitools.client.models

import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Test

/** The backend's error body reaches the app through the models' JSON names. */
class ErrorJsonTest {
    @Test
    fun errorBodyFieldsAreReadByTheirJsonNames() {
        val error = Gson().fromJson(
            """{"code":423,"message":"locked","readable_error_message":"Your account is locked"}""",
            Error::class.java
        )
        assertEquals(423, error.code)
        assertEquals("locked", error.message)
        assertEquals("Your account is locked", error.readableErrorMessage)
    }
}
