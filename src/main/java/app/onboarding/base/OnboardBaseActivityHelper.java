/*
 * Empty abstract subclass of BaseActivity adding no members.
 */
package app.onboarding.base;

import app.base.BaseActivity;

public abstract class OnboardBaseActivityHelper extends BaseActivity {
}
