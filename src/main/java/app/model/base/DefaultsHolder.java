/*
 * Exposes one shared DefaultsHolderImpl instance, created when the interface is initialized.
 */
package app.model.base;

public interface DefaultsHolder {

	public static DefaultsHolder defaults = new DefaultsHolderImpl();
}
