/*
 * Reads the exemption settings screen's four arguments back out of a Bundle. fromBundle requires
 * every key and throws IllegalArgumentException for the first one missing, in the order
 * linkedPatientId, exemption, isFromBanner, isEdit. The exemption is read either as Parcelable or
 * as Serializable. The bundle is filled by the requests from the profile list and select settings
 * screens, which write the same keys. The constructor is private, so fromBundle is the only way to
 * obtain an instance.
 */
package com.meldenia.prescriptions.ui.fragments.settings.exemption;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import com.meldenia.prescriptions.engine.api.UserExemption;

import java.io.Serializable;
import java.util.HashMap;

public class ExemptionSettingsFragmentArgs implements NavArgs {
    /**
     * After fromBundle it always holds all four keys, so the getters never unbox a missing
     * boolean.
     */
    private final HashMap arguments = new HashMap();

    private ExemptionSettingsFragmentArgs() {
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public static ExemptionSettingsFragmentArgs fromBundle(@NonNull Bundle bundle) {
        ExemptionSettingsFragmentArgs __result = new ExemptionSettingsFragmentArgs();
        bundle.setClassLoader(ExemptionSettingsFragmentArgs.class.getClassLoader());
        // The key must be present but its value may be null. A null id passes this check and
        // getLinkedPatientId returns it as null.
        if (bundle.containsKey("linkedPatientId")) {
            String linkedPatientId;
            linkedPatientId = bundle.getString("linkedPatientId");
            __result.arguments.put("linkedPatientId", linkedPatientId);
        } else {
            throw new IllegalArgumentException("Required argument \"linkedPatientId\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("exemption")) {
            UserExemption exemption;
            // A plain get works for both storage forms, because the sending side wrote the value
            // with either putParcelable or putSerializable. A null entry written for a null
            // exemption comes back as null and is stored without error.
            if (Parcelable.class.isAssignableFrom(UserExemption.class) || Serializable.class.isAssignableFrom(UserExemption.class)) {
                exemption = (UserExemption) bundle.get("exemption");
            } else {
                // This fires only when the key is present and UserExemption supports neither form,
                // so such a type fails as soon as it is read.
                throw new UnsupportedOperationException(UserExemption.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            __result.arguments.put("exemption", exemption);
        } else {
            // An absent key fails here, but a key that is present with a null value is accepted.
            throw new IllegalArgumentException("Required argument \"exemption\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("isFromBanner")) {
            boolean isFromBanner = bundle.getBoolean("isFromBanner");
            __result.arguments.put("isFromBanner", isFromBanner);
        } else {
            throw new IllegalArgumentException("Required argument \"isFromBanner\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("isEdit")) {
            boolean isEdit = bundle.getBoolean("isEdit");
            __result.arguments.put("isEdit", isEdit);
        } else {
            throw new IllegalArgumentException("Required argument \"isEdit\" is missing and does not have an android:defaultValue");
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
        ExemptionSettingsFragmentArgs that = (ExemptionSettingsFragmentArgs) object;
        if (arguments.containsKey("linkedPatientId") != that.arguments.containsKey("linkedPatientId")) {
            return false;
        }
        if (getLinkedPatientId() != null ? !getLinkedPatientId().equals(that.getLinkedPatientId()) : that.getLinkedPatientId() != null) {
            return false;
        }
        if (arguments.containsKey("exemption") != that.arguments.containsKey("exemption")) {
            return false;
        }
        if (getExemption() != null ? !getExemption().equals(that.getExemption()) : that.getExemption() != null) {
            return false;
        }
        if (arguments.containsKey("isFromBanner") != that.arguments.containsKey("isFromBanner")) {
            return false;
        }
        if (getIsFromBanner() != that.getIsFromBanner()) {
            return false;
        }
        if (arguments.containsKey("isEdit") != that.arguments.containsKey("isEdit")) {
            return false;
        }
        if (getIsEdit() != that.getIsEdit()) {
            return false;
        }
        return true;
    }

    @SuppressWarnings("unchecked")
    @Override
    public int hashCode() {
        int result = 1;
        result = 31 * result + (getLinkedPatientId() != null ? getLinkedPatientId().hashCode() : 0);
        result = 31 * result + (getExemption() != null ? getExemption().hashCode() : 0);
        result = 31 * result + (getIsFromBanner() ? 1 : 0);
        result = 31 * result + (getIsEdit() ? 1 : 0);
        return result;
    }

    @SuppressWarnings("unchecked")
    @Override
    public String toString() {
        return "ExemptionSettingsFragmentArgs{" +
                "linkedPatientId=" + getLinkedPatientId() +
                ", exemption=" + getExemption() +
                ", isFromBanner=" + getIsFromBanner() +
                ", isEdit=" + getIsEdit() +
                "}";
    }

    public String getLinkedPatientId() {
        return (String) arguments.get("linkedPatientId");
    }

    /**
     * May be null when the sender passed no exemption.
     */
    public UserExemption getExemption() {
        return (UserExemption) arguments.get("exemption");
    }

    public boolean getIsFromBanner() {
        return (boolean) arguments.get("isFromBanner");
    }

    /**
     * Gets isEdit argument value.
     */
    public boolean getIsEdit() {
        return (boolean) arguments.get("isEdit");
    }

}
