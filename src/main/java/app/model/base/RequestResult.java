package app.model.base;

/**
 * What BaseRequest.buildResult returns; nothing in the app reads it.
 */
public class RequestResult {
}
