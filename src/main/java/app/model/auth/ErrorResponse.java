/*
 * Reads the detail message of an error body from JSON. An empty or null body is replaced by a
 * generic message, so parse never returns null.
 */
package app.model.auth;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

public class ErrorResponse {
    @SerializedName("detail")
    public String detail;

    public ErrorResponse(String detail) {
        this.detail = detail;
    }

    public static ErrorResponse parse(String json) {
        ErrorResponse errorResponse = new Gson().fromJson(json, ErrorResponse.class);
        return errorResponse == null ? new ErrorResponse("Some problem occured!") : errorResponse;
    }

    public String getDetail() {
        return detail;
    }
}
