/*
 * Builds the single navigation request from the exemption settings screen to the saved screen. The
 * request stores isFromBanner in a map and copies it into a new Bundle under the key that
 * ExemptionSavedFragmentArgs.fromBundle requires. equals and hashCode compare that flag together
 * with the action id.
 */
package com.meldenia.prescriptions.ui.fragments.settings.exemption;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.meldenia.prescriptions.ViewIds;

import java.util.HashMap;

public class ExemptionSettingsFragmentDirections {
    /**
     * The flag is the only argument; its value passes through to the saved screen unchanged.
     */
    @NonNull
    public static ActionExemptionSettingsToExemptionSaved actionExemptionSettingsFragmentToExemptionFragment(boolean isFromBanner) {
        return new ActionExemptionSettingsToExemptionSaved(isFromBanner);
    }

    /**
     * Uses a different action id from the select settings screen's request to the same screen, so
     * the two requests never compare equal.
     */
    public static class ActionExemptionSettingsToExemptionSaved implements NavDirections {
        private final HashMap arguments = new HashMap();

        private ActionExemptionSettingsToExemptionSaved(boolean isFromBanner) {
            arguments.put("isFromBanner", isFromBanner);
        }

        @Override
        public int getActionId() {
            return ViewIds.action_exemptionSettingsFragment_to_exemptionSavedFragment;
        }

        @Override
        @NonNull
        public Bundle getArguments() {
            Bundle __outBundle = new Bundle();
            if (arguments.containsKey("isFromBanner")) {
                boolean isFromBanner = (boolean) arguments.get("isFromBanner");
                __outBundle.putBoolean("isFromBanner", isFromBanner);
            }
            return __outBundle;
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
            ActionExemptionSettingsToExemptionSaved that = (ActionExemptionSettingsToExemptionSaved) object;
            if (arguments.containsKey("isFromBanner") != that.arguments.containsKey("isFromBanner")) {
                return false;
            }
            if (getIsFromBanner() != that.getIsFromBanner()) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @SuppressWarnings("unchecked")
        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + (getIsFromBanner() ? 1 : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @SuppressWarnings("unchecked")
        @Override
        public String toString() {
            return "ActionExemptionSettingsFragmentToExemptionSavedFragment(actionId=" + getActionId() + "){" +
                    "isFromBanner=" + getIsFromBanner() +
                    "}";
        }

        /**
         * Unboxes the stored flag, which the constructor always sets.
         */
        public boolean getIsFromBanner() {
            return (boolean) arguments.get("isFromBanner");
        }

    }
}
