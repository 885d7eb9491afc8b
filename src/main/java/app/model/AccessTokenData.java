/*
 * Carries a Facebook access token's fields under snake_case JSON keys. fromJson builds one from
 * JSON with Gson, while fromAccessToken fills an existing instance from a live token and returns
 * it for chaining.
 */
package app.model;

import app.model.tracking.JsonModel;

import com.facebook.AccessToken;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.util.Set;

public class AccessTokenData extends JsonModel {

	public static AccessTokenData fromJson(String json) {
		return new Gson().fromJson(json, AccessTokenData.class);
	}


	@SerializedName("token")
	public String token;
	@SerializedName("permissions")
	public Set<String> permissions;
	@SerializedName("declined_permissions")
	public Set<String> declinedPermissions;
	/**
	 * Holds the Date's millisecond value since the epoch. As a boxed Long it stays null when
	 * parsed JSON has no expires_at key.
	 */
	@SerializedName("expires_at")
	public Long expiresAt;
	@SerializedName("user_id")
	public String userId;

	public AccessTokenData fromAccessToken(AccessToken accessToken) {
		this.token = accessToken.getToken();
		this.permissions = accessToken.getPermissions();
		this.declinedPermissions = accessToken.getDeclinedPermissions();
		// Only the long from getTime is stored. A null from getExpires() throws here.
		this.expiresAt = accessToken.getExpires().getTime();
		this.userId = accessToken.getUserId();
		return this;
	}

}
