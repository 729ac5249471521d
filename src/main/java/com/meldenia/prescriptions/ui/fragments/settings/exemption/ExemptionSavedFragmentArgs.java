/*
 * Reads the saved screen's only argument back out of a Bundle. fromBundle is the only way to
 * obtain an instance, because the constructor is private. It rejects a bundle that lacks
 * isFromBanner, so the getter's unboxing always finds a value. equals and hashCode depend only on
 * that flag.
 */
package com.meldenia.prescriptions.ui.fragments.settings.exemption;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class ExemptionSavedFragmentArgs implements NavArgs {
    private final HashMap arguments = new HashMap();

    private ExemptionSavedFragmentArgs() {
    }

    @SuppressWarnings("unchecked")

    @NonNull
    public static ExemptionSavedFragmentArgs fromBundle(@NonNull Bundle bundle) {
        ExemptionSavedFragmentArgs __result = new ExemptionSavedFragmentArgs();
        bundle.setClassLoader(ExemptionSavedFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("isFromBanner")) {
            boolean isFromBanner = bundle.getBoolean("isFromBanner");
            __result.arguments.put("isFromBanner", isFromBanner);
        } else {
            throw new IllegalArgumentException("Required argument \"isFromBanner\" is missing and does not have an android:defaultValue");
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
        ExemptionSavedFragmentArgs that = (ExemptionSavedFragmentArgs) object;
        if (arguments.containsKey("isFromBanner") != that.arguments.containsKey("isFromBanner")) {
            return false;
        }
        if (getIsFromBanner() != that.getIsFromBanner()) {
            return false;
        }
        return true;
    }

    @SuppressWarnings("unchecked")
    @Override
    public int hashCode() {
        int result = 1;
        result = 31 * result + (getIsFromBanner() ? 1 : 0);
        return result;
    }

    @SuppressWarnings("unchecked")
    @Override
    public String toString() {
        return "ExemptionSavedFragmentArgs{" +
                "isFromBanner=" + getIsFromBanner() +
                "}";
    }

    /**
     * Unboxes the flag that fromBundle always stores.
     */
    public boolean getIsFromBanner() {
        return (boolean) arguments.get("isFromBanner");
    }

}
