/*
 * Stand-in for io.intercom.android.sdk.UserAttributes (the Intercom SDK, not used here: see
 * Intercom.java): the user's attributes as Intercom stores them.
 */
package io.intercom.android.sdk;

import java.util.HashMap;
import java.util.Map;

public class UserAttributes {
    final Map<String, Object> attributes;

    private UserAttributes(Map<String, Object> attributes) {
        this.attributes = attributes;
    }

    public static class Builder {
        private final Map<String, Object> attributes = new HashMap<>();
        private final Map<String, Object> custom = new HashMap<>();

        public Builder withEmail(String email) {
            attributes.put("email", email);
            return this;
        }

        public Builder withName(String name) {
            attributes.put("name", name);
            return this;
        }

        public Builder withCustomAttribute(String key, Object value) {
            custom.put(key, value);
            return this;
        }

        public UserAttributes build() {
            Map<String, Object> all = new HashMap<>(attributes);
            all.put("custom_attributes", new HashMap<>(custom));
            return new UserAttributes(all);
        }
    }
}
