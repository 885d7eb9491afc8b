package app.model.base;

/**
 * The shared DefaultsHolder instance; the interface declares no members.
 */
public class DefaultsHolderImpl implements DefaultsHolder {
}
