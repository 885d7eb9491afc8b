/*
 * Final class with no members, so it carries no state or behavior.
 */
package app.model.base;

public final class EmptyMarker {
}
