// Stands in for Fabric's io.fabric.sdk.android.Kit (not served).
package io.fabric.sdk.android;

public abstract class Kit {
}
