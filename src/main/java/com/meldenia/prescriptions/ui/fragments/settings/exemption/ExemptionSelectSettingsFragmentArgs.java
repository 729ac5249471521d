/*
 * Rebuilds the select settings screen's arguments from a Bundle. fromBundle requires both
 * linkedPatientId and isFromSettings and throws IllegalArgumentException naming the first one it
 * finds missing. An instance can only come from that method, so both keys are always present in
 * the map. The bundle is filled by the profile list's request to this screen, which uses the same
 * key names.
 */
package com.meldenia.prescriptions.ui.fragments.settings.exemption;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class ExemptionSelectSettingsFragmentArgs implements NavArgs {
    private final HashMap arguments = new HashMap();

    private ExemptionSelectSettingsFragmentArgs() {
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public static ExemptionSelectSettingsFragmentArgs fromBundle(@NonNull Bundle bundle) {
        ExemptionSelectSettingsFragmentArgs __result = new ExemptionSelectSettingsFragmentArgs();
        bundle.setClassLoader(ExemptionSelectSettingsFragmentArgs.class.getClassLoader());
        // Only the key's presence is checked. A key present with a null value is accepted, and
        // getLinkedPatientId then returns null.
        if (bundle.containsKey("linkedPatientId")) {
            String linkedPatientId;
            linkedPatientId = bundle.getString("linkedPatientId");
            __result.arguments.put("linkedPatientId", linkedPatientId);
        } else {
            throw new IllegalArgumentException("Required argument \"linkedPatientId\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("isFromSettings")) {
            boolean isFromSettings = bundle.getBoolean("isFromSettings");
            __result.arguments.put("isFromSettings", isFromSettings);
        } else {
            throw new IllegalArgumentException("Required argument \"isFromSettings\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        ExemptionSelectSettingsFragmentArgs that = (ExemptionSelectSettingsFragmentArgs) object;
        if (arguments.containsKey("linkedPatientId") != that.arguments.containsKey("linkedPatientId")) {
            return false;
        }
        if (getLinkedPatientId() != null ? !getLinkedPatientId().equals(that.getLinkedPatientId()) : that.getLinkedPatientId() != null) {
            return false;
        }
        if (arguments.containsKey("isFromSettings") != that.arguments.containsKey("isFromSettings")) {
            return false;
        }
        if (getIsFromSettings() != that.getIsFromSettings()) {
            return false;
        }
        return true;
    }

    @SuppressWarnings("unchecked")
    @Override
    public int hashCode() {
        int result = 1;
        result = 31 * result + (getLinkedPatientId() != null ? getLinkedPatientId().hashCode() : 0);
        result = 31 * result + (getIsFromSettings() ? 1 : 0);
        return result;
    }

    @SuppressWarnings("unchecked")
    @Override
    public String toString() {
        return "ExemptionSelectSettingsFragmentArgs{" +
                "linkedPatientId=" + getLinkedPatientId() +
                ", isFromSettings=" + getIsFromSettings() +
                "}";
    }

    /**
     * May return null when the bundle carried a null id; callers must handle that case.
     */
    public String getLinkedPatientId() {
        return (String) arguments.get("linkedPatientId");
    }

    /**
     * Unboxing is safe because fromBundle refuses bundles without this flag.
     */
    public boolean getIsFromSettings() {
        return (boolean) arguments.get("isFromSettings");
    }

}
