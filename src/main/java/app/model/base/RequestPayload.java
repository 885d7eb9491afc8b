package app.model.base;

/**
 * The payload a BaseRequest carries; nothing in the app reads it.
 */
public class RequestPayload {
}
