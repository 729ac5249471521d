/*
 * Builds NavDirections for three navigation actions from the home screen. Two of them carry only
 * an action id, while the exemption-settings action carries four named arguments.
 * ActionToExemptionSettingsArgs keeps those arguments in a map and exposes typed getters. It turns
 * them into a Bundle for the navigation library and defines value equality over the arguments and
 * the action id.
 */
package com.meldenia.prescriptions.ui.fragments.home;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.meldenia.prescriptions.ViewIds;
import com.meldenia.prescriptions.engine.api.UserExemption;

import java.io.Serializable;
import java.util.HashMap;

public class HomeFragmentDirections {
    /**
     * Action-only directions carry the ViewIds action id and no arguments; the method below works
     * the same way with its own id.
     */
    public static NavDirections actionHomeMedicationsFragmentToOrderRemindersFragment() {
        return new ActionOnlyNavDirections(ViewIds.action_home_to_orders);
    }

    public static NavDirections actionHomeMedicationsFragmentToNavGraphAddAPatient() {
        return new ActionOnlyNavDirections(ViewIds.action_home_to_profiles);
    }

    /**
     * Both object arguments are stored as given; a null linkedPatient or exemption is kept and
     * later written to the Bundle as null.
     */
    public static ActionToExemptionSettingsArgs actionHomeMedicationsFragmentToExemptionSettings(String linkedPatient, UserExemption exemption, boolean isFromBanner, boolean isEdit) {
        return new ActionToExemptionSettingsArgs(linkedPatient, exemption, isFromBanner, isEdit);
    }

    public static class ActionToExemptionSettingsArgs implements NavDirections {
        /**
         * Raw map keyed by argument name. The constructor always fills all four keys, so every
         * containsKey check below is true for instances made through it.
         */
        private final HashMap arguments = new HashMap();

        private ActionToExemptionSettingsArgs(String linkedPatient, UserExemption exemption, boolean isFromBanner, boolean isEdit) {
            this.arguments.put("linkedPatientId", linkedPatient);
            this.arguments.put("exemption", exemption);
            // The booleans are autoboxed on insertion, so the Boolean unboxing in the getters
            // never meets a null.
            this.arguments.put("isFromBanner", isFromBanner);
            this.arguments.put("isEdit", isEdit);
        }

        public String getLinkedPatientId() {
            return ((String)this.arguments.get("linkedPatientId"));
        }

        public UserExemption getExemption() {
            return ((UserExemption)this.arguments.get("exemption"));
        }

        public boolean isFromBanner() {
            return ((Boolean)this.arguments.get("isFromBanner")).booleanValue();
        }

        public boolean isEdit() {
            return ((Boolean)this.arguments.get("isEdit")).booleanValue();
        }

        @Override
        public int getActionId() {
            // The action id is fixed and does not depend on the arguments; equals and hashCode
            // both include it.
            return ViewIds.action_homeMedicationsFragment_to_exemptionSettingsFragment;
        }

        @Override
        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (this.arguments.containsKey("linkedPatientId")) {
                String linkedPatientId = ((String)this.arguments.get("linkedPatientId"));
                __result.putString("linkedPatientId", linkedPatientId);
            }

            if (this.arguments.containsKey("exemption")) {
                UserExemption exemption = (UserExemption)this.arguments.get("exemption");
                // Chooses how the exemption is stored. If UserExemption implements Parcelable, or
                // the value is null, it goes in as a Parcelable, and casting null keeps it null.
                // Otherwise the type must be Serializable, and if it is neither, the method throws
                // UnsupportedOperationException.
                if (Parcelable.class.isAssignableFrom(UserExemption.class) || exemption == null) {
                    __result.putParcelable("exemption", (Parcelable)Parcelable.class.cast(exemption));
                } else {
                    if (!Serializable.class.isAssignableFrom(UserExemption.class)) {
                        throw new UnsupportedOperationException("" + UserExemption.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                    }

                    __result.putSerializable("exemption", (Serializable)Serializable.class.cast(exemption));
                }
            }

            if (this.arguments.containsKey("isFromBanner")) {
                boolean isFromBanner = ((Boolean)this.arguments.get("isFromBanner")).booleanValue();
                __result.putBoolean("isFromBanner", isFromBanner);
            }

            if (this.arguments.containsKey("isEdit")) {
                boolean isEdit = ((Boolean)this.arguments.get("isEdit")).booleanValue();
                __result.putBoolean("isEdit", isEdit);
            }

            return __result;
        }

        @Override
        public boolean equals(Object object) {
            if(this == object) {
                return true;
            } else if(object != null && this.getClass() == object.getClass()) {
                HomeFragmentDirections.ActionToExemptionSettingsArgs that = (HomeFragmentDirections.ActionToExemptionSettingsArgs)object;
                // Each argument is compared first on whether its key is present, then on its
                // value, with null matching null; the action id is compared last.
                if(this.arguments.containsKey("linkedPatientId") != that.arguments.containsKey("linkedPatientId")) {
                    return false;
                } else {
                    if(this.getLinkedPatientId() != null) {
                        if(!this.getLinkedPatientId().equals(that.getLinkedPatientId())) {
                            return false;
                        }
                    } else if(that.getLinkedPatientId() != null) {
                        return false;
                    }

                    if(this.arguments.containsKey("exemption") != that.arguments.containsKey("exemption")) {
                        return false;
                    } else {
                        if(this.getExemption() != null) {
                            if(!this.getExemption().equals(that.getExemption())) {
                                return false;
                            }
                        } else if(that.getExemption() != null) {
                            return false;
                        }

                        if(this.arguments.containsKey("isFromBanner") != that.arguments.containsKey("isFromBanner")) {
                            return false;
                        } else if(this.isFromBanner() != that.isFromBanner()) {
                            return false;
                        } else if(this.arguments.containsKey("isEdit") != that.arguments.containsKey("isEdit")) {
                            return false;
                        } else if(this.isEdit() != that.isEdit()) {
                            return false;
                        } else {
                            return this.getActionId() == that.getActionId();
                        }
                    }
                }
            } else {
                return false;
            }
        }

        @Override
        public int hashCode() {
            // A 31-multiplier hash over the same fields that equals compares, so equal objects
            // hash alike. Example: with both strings null and both flags false, the result is 31^5
            // + actionId = 28629151 + actionId. Setting isFromBanner adds 961, because its 1 is
            // then multiplied by 31 twice.
            int result = 1;
            result = 31 * result + (this.getLinkedPatientId() != null?this.getLinkedPatientId().hashCode():0);
            result = 31 * result + (this.getExemption() != null?this.getExemption().hashCode():0);
            result = 31 * result + (this.isFromBanner()?1:0);
            result = 31 * result + (this.isEdit()?1:0);
            result = 31 * result + this.getActionId();
            return result;
        }

        @Override
        public String toString() {
            // Reads through the getters, so a null patient id or exemption prints as "null".
            return "ActionHomeMedicationsFragmentToExemptionSettingsFragment(actionId=" + this.getActionId() + "){linkedPatientId=" + this.getLinkedPatientId() + ", exemption=" + this.getExemption() + ", isFromBanner=" + this.isFromBanner() + ", isEdit=" + this.isEdit() + "}";
        }
    }
}
