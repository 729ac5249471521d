/*
 * Builds navigation actions for the Jetpack Navigation library. Two static factories return
 * NavDirections objects whose action id comes from ViewIds. Each action keeps its arguments in a
 * private map until getArguments copies them into a Bundle. DeepLinkLoadingAction needs a non-null
 * string when it is built, while PinEntryAction starts empty and takes an optional boolean through
 * a chained setter. Both compare equal when argument presence, argument values and action id all
 * match.
 */
package com.meldenia.prescriptions;

import android.os.Bundle;

import androidx.annotation.NonNull;

import androidx.navigation.NavDirections;

import java.util.HashMap;

public class CoopNavDirections {
    /**
     * A null argument fails inside the private constructor with IllegalArgumentException.
     */
    @NonNull
    public static DeepLinkLoadingAction actionGlobalDeepLinkLoadingFragment(@NonNull String deepLinkValue) {
        return new DeepLinkLoadingAction(deepLinkValue);
    }

    @NonNull
    public static PinEntryAction actionGlobalPinEntryFragment() {
        return new PinEntryAction();
    }

    public static class DeepLinkLoadingAction implements NavDirections {
        private final HashMap arguments = new HashMap();

        private DeepLinkLoadingAction(@NonNull String deepLinkValue) {
            // @NonNull is only an annotation, so this runtime check is what rejects a null passed
            // from Java.
            if (deepLinkValue == null) {
                throw new IllegalArgumentException("Argument \"deepLinkValue\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("deepLinkValue", deepLinkValue);
        }

        @Override // androidx.navigation.NavDirections
        public int getActionId() {
            return ViewIds.actionGlobalDeepLinkLoadingFragment;
        }

        @Override // androidx.navigation.NavDirections
        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            // The constructor always stores this key and nothing removes it, so an instance built
            // here always passes this test.
            if (this.arguments.containsKey("deepLinkValue")) {
                __result.putString("deepLinkValue", (String) this.arguments.get("deepLinkValue"));
            }
            return __result;
        }

        @NonNull
        public String getDeepLinkValue() {
            return (String) this.arguments.get("deepLinkValue");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            DeepLinkLoadingAction that = (DeepLinkLoadingAction) object;
            if (this.arguments.containsKey("deepLinkValue") != that.arguments.containsKey("deepLinkValue")) {
                return false;
            }
            if (getDeepLinkValue() != null) {
                if (!getDeepLinkValue().equals(that.getDeepLinkValue())) {
                    return false;
                }
            } else if (that.getDeepLinkValue() != null) {
                return false;
            }
            if (getActionId() == that.getActionId()) {
                return true;
            }
            return false;
        }

        @Override
        public int hashCode() {
            // With a null value the sum is (0 + 31) * 31 + actionId, which is 961 + actionId.
            return (((getDeepLinkValue() != null ? getDeepLinkValue().hashCode() : 0) + 31) * 31) + getActionId();
        }

        @Override
        public String toString() {
            return "ActionGlobalDeepLinkLoadingFragment(actionId=" + getActionId() + "){deepLinkValue=" + getDeepLinkValue() + "}";
        }
    }

    public static class PinEntryAction implements NavDirections {
        private final HashMap arguments = new HashMap();

        private PinEntryAction() {
        }

        @NonNull
        public PinEntryAction setDoesNotFinishActivity(boolean doesNotFinishActivity) {
            // A second call overwrites the first, and returning this allows
            // actionGlobalPinEntryFragment().setDoesNotFinishActivity(true).
            this.arguments.put("doesNotFinishActivity", Boolean.valueOf(doesNotFinishActivity));
            return this;
        }

        @Override // androidx.navigation.NavDirections
        public int getActionId() {
            return ViewIds.actionGlobalPinEntryFragment2;
        }

        @Override // androidx.navigation.NavDirections
        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (this.arguments.containsKey("doesNotFinishActivity")) {
                __result.putBoolean("doesNotFinishActivity", ((Boolean) this.arguments.get("doesNotFinishActivity")).booleanValue());
            } else {
                // When the setter was never called, the Bundle still carries the key with false,
                // matching what getDoesNotFinishActivity returns.
                __result.putBoolean("doesNotFinishActivity", false);
            }
            return __result;
        }

        public boolean getDoesNotFinishActivity() {
            // Comparing against Boolean.TRUE yields false for a missing key, where unboxing a
            // missing value would throw a NullPointerException.
            return Boolean.TRUE.equals(this.arguments.get("doesNotFinishActivity"));
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            PinEntryAction that = (PinEntryAction) object;
            // Presence is compared as well as value. An action with false set explicitly is
            // therefore not equal to one never set, although both getters return false.
            if (this.arguments.containsKey("doesNotFinishActivity") != that.arguments.containsKey("doesNotFinishActivity") || getDoesNotFinishActivity() != that.getDoesNotFinishActivity() || getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // true gives (1 + 31) * 31 + actionId = 992 + actionId, and false or unset gives 961 +
            // actionId.
            return (((getDoesNotFinishActivity() ? 1 : 0) + 31) * 31) + getActionId();
        }

        @Override
        public String toString() {
            return "ActionGlobalPinEntryFragment2(actionId=" + getActionId() + "){doesNotFinishActivity=" + getDoesNotFinishActivity() + "}";
        }
    }
}
