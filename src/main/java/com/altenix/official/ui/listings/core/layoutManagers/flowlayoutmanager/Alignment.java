/*
 * Two horizontal alignment values, LEFT and RIGHT, for the flow layout manager package.
 */
package com.altenix.official.ui.listings.core.layoutManagers.flowlayoutmanager;

public enum Alignment {
    LEFT, RIGHT
}
