/*
 * Builds navigation requests that leave the exemption profile list, either for the exemption
 * settings screen or for the exemption select settings screen. Each static factory stores its
 * parameters in a map inside a NavDirections object. When the navigation library asks for the
 * arguments, that object copies them into a Bundle under the same names. The bundle keys match the
 * ones ExemptionSettingsFragmentArgs and ExemptionSelectSettingsFragmentArgs require in
 * fromBundle, so renaming a key here breaks the receiving screen. Each request's equals, hashCode
 * and toString cover its arguments and its action id.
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

public class ExemptionProfileListFragmentDirections {
    /**
     * Every argument is passed straight through. A null linkedPatientId or exemption is allowed
     * and travels as a null bundle entry.
     */
    @NonNull
    public static ActionExemptionProfileListToExemptionSettings actionToExemptionSettings(String linkedPatientId, UserExemption exemption, boolean isFromBanner, boolean isEdit) {
        return new ActionExemptionProfileListToExemptionSettings(linkedPatientId, exemption, isFromBanner, isEdit);
    }

    /**
     * Carries only the patient id and the isFromSettings flag; the destination's argument class
     * requires both keys to be present.
     */
    @NonNull
    public static ActionExemptionProfileListToExemptionSelectSettings actionToExemptionSelectSettings(String linkedPatientId, boolean isFromSettings) {
        return new ActionExemptionProfileListToExemptionSelectSettings(linkedPatientId, isFromSettings);
    }

    /**
     * Request for the route to the exemption settings screen. The constructor always stores all
     * four keys, so the containsKey checks below never skip an argument for objects built through
     * the factory.
     */
    public static class ActionExemptionProfileListToExemptionSettings implements NavDirections {
        /**
         * Raw map from argument name to value. The booleans are stored boxed and unboxed again by
         * the getters.
         */
        private final HashMap arguments = new HashMap();

        private ActionExemptionProfileListToExemptionSettings(String linkedPatientId, UserExemption exemption, boolean isFromBanner, boolean isEdit) {
            arguments.put("linkedPatientId", linkedPatientId);
            arguments.put("exemption", exemption);
            arguments.put("isFromBanner", isFromBanner);
            arguments.put("isEdit", isEdit);
        }

        @Override
        public int getActionId() {
            return ViewIds.action_exemptionProfileListFragment_to_exemptionSettingsFragment;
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
                // The Parcelable branch is also taken for a null exemption.
                // Parcelable.class.cast(null) returns null, so the bundle holds a null value under
                // "exemption". ExemptionSettingsFragmentArgs.fromBundle then reads it back as null
                // instead of failing on the missing key.
                if (Parcelable.class.isAssignableFrom(UserExemption.class) || exemption == null) {
                    __outBundle.putParcelable("exemption", (Parcelable) Parcelable.class.cast(exemption));
                } else if (Serializable.class.isAssignableFrom(UserExemption.class)) {
                    __outBundle.putSerializable("exemption", (Serializable) Serializable.class.cast(exemption));
                } else {
                    // This check runs at call time, so a UserExemption type that is neither
                    // Parcelable nor Serializable fails only when the arguments are first read,
                    // not when the request is built.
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
            ActionExemptionProfileListToExemptionSettings that = (ActionExemptionProfileListToExemptionSettings) object;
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
            // Folds each argument into a running value with multiplier 31, in the same order
            // equals compares them. Example: null id, null exemption, isFromBanner true, isEdit
            // false gives 31, 961, 29792, 923552, then 28630112 plus the action id. The int
            // arithmetic may wrap, which only changes the hash value.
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
            return "ActionExemptionProfileListFragmentToExemptionSettingsFragment(actionId=" + getActionId() + "){" +
                    "linkedPatientId=" + getLinkedPatientId() +
                    ", exemption=" + getExemption() +
                    ", isFromBanner=" + getIsFromBanner() +
                    ", isEdit=" + getIsEdit() +
                    "}";
        }

        /**
         * Reads straight from the map, so a null id passed to the factory comes back as null.
         */
        public String getLinkedPatientId() {
            return (String) arguments.get("linkedPatientId");
        }

        public UserExemption getExemption() {
            return (UserExemption) arguments.get("exemption");
        }

        /**
         * The unboxing cast needs the key to be present; the private constructor always stores it.
         */
        public boolean getIsFromBanner() {
            return (boolean) arguments.get("isFromBanner");
        }

        public boolean getIsEdit() {
            return (boolean) arguments.get("isEdit");
        }

    }

    /**
     * Request for the route to the exemption select settings screen. It stores exactly the two
     * keys that ExemptionSelectSettingsFragmentArgs.fromBundle insists on.
     */
    public static class ActionExemptionProfileListToExemptionSelectSettings implements NavDirections {
        private final HashMap arguments = new HashMap();

        private ActionExemptionProfileListToExemptionSelectSettings(String linkedPatientId, boolean isFromSettings) {
            arguments.put("linkedPatientId", linkedPatientId);
            arguments.put("isFromSettings", isFromSettings);
        }

        @Override
        public int getActionId() {
            return ViewIds.action_exemptionProfileListFragment_to_exemptionSelectSettingsFragment;
        }

        @Override
        @NonNull
        public Bundle getArguments() {
            // Omits a key only if it is missing from the map, which cannot happen for objects made
            // through the factory.
            Bundle __outBundle = new Bundle();
            if (arguments.containsKey("linkedPatientId")) {
                String linkedPatientId = (String) arguments.get("linkedPatientId");
                __outBundle.putString("linkedPatientId", linkedPatientId);
            }
            if (arguments.containsKey("isFromSettings")) {
                boolean isFromSettings = (boolean) arguments.get("isFromSettings");
                __outBundle.putBoolean("isFromSettings", isFromSettings);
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
            ActionExemptionProfileListToExemptionSelectSettings that = (ActionExemptionProfileListToExemptionSelectSettings) object;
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
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @SuppressWarnings("unchecked")
        @Override
        public int hashCode() {
            // Example: a null patient id with isFromSettings true gives 31, then 962, then 29822
            // plus the action id.
            int result = 1;
            result = 31 * result + (getLinkedPatientId() != null ? getLinkedPatientId().hashCode() : 0);
            result = 31 * result + (getIsFromSettings() ? 1 : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @SuppressWarnings("unchecked")
        @Override
        public String toString() {
            return "ActionExemptionProfileListFragmentToExemptionSelectSettingsFragment(actionId=" + getActionId() + "){" +
                    "linkedPatientId=" + getLinkedPatientId() +
                    ", isFromSettings=" + getIsFromSettings() +
                    "}";
        }

        public String getLinkedPatientId() {
            return (String) arguments.get("linkedPatientId");
        }

        /**
         * Unboxes the stored flag; the key is always set by the constructor.
         */
        public boolean getIsFromSettings() {
            return (boolean) arguments.get("isFromSettings");
        }

    }
}
