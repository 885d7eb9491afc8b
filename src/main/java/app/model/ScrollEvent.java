package app.model;

/**
 * Posted on the EventBus at every scroll of a paginated list; it carries nothing.
 */
public class ScrollEvent {
}
