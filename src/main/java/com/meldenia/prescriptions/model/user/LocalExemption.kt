/*
 * Copies an API exemption's name and code, storing a null code as an empty string.
 */
package com.meldenia.prescriptions.model.user

import java.io.Serializable

import org.openapitools.client.models.Exemption

class LocalExemption(val name: String, private val code: String) : Serializable {
    constructor(pOPE: Exemption) : this(pOPE.name, pOPE.code ?: "")
}
