/*
 * Abstract base for requests that keeps a deadline, label, path and payload in public fields with
 * final accessors. Subclasses define how dimensions and key-value pairs are applied and how a
 * RequestResult is built.
 */
package app.model.base;

public abstract class BaseRequest {

	/**
	 * Starts at -1 until setDeadline or a direct write to the public field changes it.
	 */
	public long deadline = -1L;

	public final void setDeadline(long deadline) {
		this.deadline = deadline;
	}

	public final long getDeadline() {
		return this.deadline;
	}

	public String label;

	public String path;

	public RequestPayload payload;

	public abstract void applyDimensions(int width, int height);

	public abstract void bindValue(String key, String value);

	public abstract RequestResult buildResult();

	public final String getPath() {
		return this.path;
	}

	public final RequestPayload getPayload() {
		return this.payload;
	}

	public final void setLabel(String label) {
		this.label = label;
	}

	public final void setPath(String path) {
		this.path = path;
	}

	public final String getLabel() {
		return this.label;
	}

	public final void setPayload(RequestPayload payload) {
		this.payload = payload;
	}
}
