/*
 * Declares the three dependency fields and passes both view constructors straight through to
 * HiltHelpItemView, which this class extends.
 */
package com.meldenia.prescriptions.ui.util;

import android.content.Context;
import android.util.AttributeSet;

import com.meldenia.prescriptions.engine.analytics.AnalyticsProvider;
import com.meldenia.prescriptions.engine.analytics.NamedAnalytics;
import com.meldenia.prescriptions.engine.intercom.IntercomApi;

/**
 * A help row view. Its analytics and Intercom client are filled in by injection when it is built.
 */
public class HelpItemView extends HiltHelpItemView {
  /**
   * These fields are package-private and start null, so code in this package can assign them.
   */
  AnalyticsProvider analyticsProvider;

  IntercomApi intercomApi;

  NamedAnalytics namedAnalytics;

  public HelpItemView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public HelpItemView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }
}
