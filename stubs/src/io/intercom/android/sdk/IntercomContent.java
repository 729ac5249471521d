/*
 * Stand-in for io.intercom.android.sdk.IntercomContent (the Intercom SDK, not used here: see
 * Intercom.java): content the messenger can present, here a help-centre article by id.
 */
package io.intercom.android.sdk;

public abstract class IntercomContent {

    public static final class Article extends IntercomContent {
        public final String articleId;

        public Article(String articleId) {
            this.articleId = articleId;
        }
    }
}
