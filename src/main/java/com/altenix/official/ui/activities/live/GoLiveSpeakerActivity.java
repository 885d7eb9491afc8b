/*
 * Declares an activity that adds nothing to the onboarding base helper it extends.
 */
package com.altenix.official.ui.activities.live;

import app.onboarding.base.OnboardBaseActivityHelper;

public class GoLiveSpeakerActivity extends OnboardBaseActivityHelper {
}
