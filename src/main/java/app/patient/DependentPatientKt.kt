/*
 * A profile counts as dependent when under 16 and not primary.
 */
package app.patient

@Suppress("NestedScopeFunctions")
fun PatientProfile.isDependentPatient(): Boolean = info.let {
    it.under16 && !it.primaryPatient
}
