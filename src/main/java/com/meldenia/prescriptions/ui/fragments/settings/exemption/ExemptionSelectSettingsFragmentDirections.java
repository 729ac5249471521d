/*
 * Builds the two navigation requests that leave the exemption select settings screen. One goes to
 * the saved screen and carries only isFromBanner. The other goes to the exemption settings screen
 * and carries the same four arguments as the profile list's request to that screen, but under its
 * own action id. Each request keeps its arguments in a map and copies them into a new Bundle whose
 * keys match those the receiving screen's fromBundle requires. equals and hashCode compare the
 * stored arguments together with the action id.
 */
package com.meldenia.prescriptions.ui.fragments.settings.exemption;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.meldenia.prescriptions.ViewIds;
import com.meldenia.prescriptions.engine.api.UserExemption;

import java.io.Serializable;
import java.util.HashMap;

public class ExemptionSelectSettingsFragmentDirections {
    /**
     * Passes the flag through unchanged; ExemptionSavedFragmentArgs reads it back under the same
     * key.
     */
    @NonNull
    public static ActionExemptionSelectSettingsToExemptionSaved actionToExemptionSaved(boolean isFromBanner) {
        return new ActionExemptionSelectSettingsToExemptionSaved(isFromBanner);
    }

    /**
     * Any argument may be null except the two booleans. A null exemption is written to the bundle
     * as a null entry.
     */
    @NonNull
    public static ActionExemptionSelectSettingsToExemptionSettings actionToExemptionSettings(String linkedPatientId, UserExemption exemption, boolean isFromBanner, boolean isEdit) {
        return new ActionExemptionSelectSettingsToExemptionSettings(linkedPatientId, exemption, isFromBanner, isEdit);
    }

    /**
     * Request for the route to the saved screen; its single key is always set by the constructor.
     */
    public static class ActionExemptionSelectSettingsToExemptionSaved implements NavDirections {
        private final HashMap arguments = new HashMap();

        private ActionExemptionSelectSettingsToExemptionSaved(boolean isFromBanner) {
            arguments.put("isFromBanner", isFromBanner);
        }

        @Override
        public int getActionId() {
            return ViewIds.action_exemptionSelectSettingsFragment_to_exemptionSavedFragment;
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
            ActionExemptionSelectSettingsToExemptionSaved that = (ActionExemptionSelectSettingsToExemptionSaved) object;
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
            // Example: isFromBanner true gives 31 + 1 = 32, then 992 plus the action id; false
            // gives 961 plus the action id.
            int result = 1;
            result = 31 * result + (getIsFromBanner() ? 1 : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @SuppressWarnings("unchecked")
        @Override
        public String toString() {
            return "ActionExemptionSelectSettingsFragmentToExemptionSavedFragment(actionId=" + getActionId() + "){" +
                    "isFromBanner=" + getIsFromBanner() +
                    "}";
        }

        public boolean getIsFromBanner() {
            return (boolean) arguments.get("isFromBanner");
        }

    }

    /**
     * Request for the route to the exemption settings screen. It differs from the profile list's
     * request to that screen only in its action id, so the two never compare equal.
     */
    public static class ActionExemptionSelectSettingsToExemptionSettings implements NavDirections {
        private final HashMap arguments = new HashMap();

        private ActionExemptionSelectSettingsToExemptionSettings(String linkedPatientId, UserExemption exemption, boolean isFromBanner, boolean isEdit) {
            arguments.put("linkedPatientId", linkedPatientId);
            arguments.put("exemption", exemption);
            arguments.put("isFromBanner", isFromBanner);
            arguments.put("isEdit", isEdit);
        }

        @Override
        public int getActionId() {
            return ViewIds.action_exemptionSelectSettingsFragment_to_exemptionSettingsFragment;
        }

        @Override
        @NonNull
        public Bundle getArguments() {
            Bundle __outBundle = new Bundle();
            if (arguments.containsKey("linkedPatientId")) {
                String linkedPatientId = (String) arguments.get("linkedPatientId");
                __outBundle.putString("linkedPatientId", linkedPatientId);
            }
            if (arguments.containsKey("exemption")) {
                UserExemption exemption = (UserExemption) arguments.get("exemption");
                // A null exemption takes this branch whatever the type supports, so the key is
                // still written and the receiving screen finds it present.
                if (Parcelable.class.isAssignableFrom(UserExemption.class) || exemption == null) {
                    __outBundle.putParcelable("exemption", (Parcelable) Parcelable.class.cast(exemption));
                } else if (Serializable.class.isAssignableFrom(UserExemption.class)) {
                    __outBundle.putSerializable("exemption", (Serializable) Serializable.class.cast(exemption));
                } else {
                    throw new UnsupportedOperationException(UserExemption.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            if (arguments.containsKey("isFromBanner")) {
                boolean isFromBanner = (boolean) arguments.get("isFromBanner");
                __outBundle.putBoolean("isFromBanner", isFromBanner);
            }
            if (arguments.containsKey("isEdit")) {
                boolean isEdit = (boolean) arguments.get("isEdit");
                __outBundle.putBoolean("isEdit", isEdit);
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
            ActionExemptionSelectSettingsToExemptionSettings that = (ActionExemptionSelectSettingsToExemptionSettings) object;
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
            if (getActionId() != that.getActionId()) {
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
            result = 31 * result + getActionId();
            return result;
        }

        @SuppressWarnings("unchecked")
        @Override
        public String toString() {
            return "ActionExemptionSelectSettingsFragmentToExemptionSettingsFragment(actionId=" + getActionId() + "){" +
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
         * Returns the stored reference; no copy is made.
         */
        public UserExemption getExemption() {
            return (UserExemption) arguments.get("exemption");
        }

        public boolean getIsFromBanner() {
            return (boolean) arguments.get("isFromBanner");
        }

        /**
         * Unboxes the flag the constructor always stores.
         */
        public boolean getIsEdit() {
            return (boolean) arguments.get("isEdit");
        }

    }
}
