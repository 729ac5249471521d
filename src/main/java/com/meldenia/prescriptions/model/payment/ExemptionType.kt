/*
 * Maps each exemption to a one-letter code, a string resource id for its title, and the kind of
 * supporting detail it asks for. findByCode turns a code back into its entry, so the codes must
 * stay distinct for the lookup to give a single answer.
 */
package com.meldenia.prescriptions.model.payment

import com.meldenia.prescriptions.StringResourceIds
import com.meldenia.prescriptions.model.payment.ExemptionDetailType.NI_NUMBER
import com.meldenia.prescriptions.model.payment.ExemptionDetailType.NONE
import com.meldenia.prescriptions.model.payment.ExemptionDetailType.NUMBER_CERT_AND_EXPIRY
import com.meldenia.prescriptions.model.payment.ExemptionDetailType.TEXT_CERT_AND_EXPIRY

enum class ExemptionType(val code: String, val title: Int, val detailType: ExemptionDetailType) {
    UNDER_16("A", StringResourceIds.exemptionUnder16, NONE),
    FULL_TIME_STUDENT("B", StringResourceIds.exemptionFullTimeStudent, NONE),
    MATERNITY("D", StringResourceIds.exemptionMaternity, NUMBER_CERT_AND_EXPIRY),
    MEDICAL_EXEMPTION("E", StringResourceIds.exemptionMedicalExemption, NUMBER_CERT_AND_EXPIRY),
    PRE_PAYMENT("F", StringResourceIds.exemptionPrePayment, NUMBER_CERT_AND_EXPIRY),
    /**
     * HRT is the only entry tagged TEXT_CERT_AND_EXPIRY.
     */
    HRT("W", StringResourceIds.exemptionHrt, TEXT_CERT_AND_EXPIRY),
    WAR_PENSION("G", StringResourceIds.exemptionWarPension, NONE),
    HC2("L", StringResourceIds.exemptionHc2, NUMBER_CERT_AND_EXPIRY),
    INCOME_SUPPORT("H", StringResourceIds.exemptionIncomeSupport, NI_NUMBER),
    JSA_OR_UC("K", StringResourceIds.exemptionJsaOrUc, NI_NUMBER),
    TAX_CREDIT("M", StringResourceIds.exemptionTaxCredit, NUMBER_CERT_AND_EXPIRY),
    PENSION_CREDIT("S", StringResourceIds.exemptionPensionCredit, NI_NUMBER),
    UNIVERSAL_CREDIT("U", StringResourceIds.exemptionUniversalCredit, NI_NUMBER);

    companion object {
        /**
         * Scans the entries in declared order and matches the code exactly, so an unknown or
         * lower-case code such as "a" gives null.
         */
        fun findByCode(code: String): ExemptionType? = ExemptionType.values().find { it.code == code }
    }
}
