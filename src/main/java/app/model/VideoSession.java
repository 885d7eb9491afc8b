/*
 * Holds a video session's ids and source for JSON with Gson. fromPostCard copies the session id,
 * source and video id from a card, and takes the mentor id from the current User.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import com.altenix.official.extras.models.User;
import com.altenix.official.ui.listings.cards.PostCard;

public class VideoSession {

	public static VideoSession fromPostCard(PostCard postCard){
		VideoSession videoSession = new VideoSession();
		videoSession.setSessionId(postCard.getSessionId());
		videoSession.setSource(postCard.getSource());
		videoSession.setVideoId(postCard.getId());
		videoSession.setMentorId(User.getInstance().getId());
		return videoSession;
	}

	@SerializedName("video_id")
	public int videoId;

	@SerializedName("session_id")
	public String sessionId;

	@SerializedName("source")
	public String source;

	@SerializedName("mentor_id")
	public String mentorId;

	public String getSource() {
		return source;
	}

	public int getVideoId() {
		return videoId;
	}

	public void setSource(String source) {
		this.source = source;
	}

	public void setMentorId(String mentorId) {
		this.mentorId = mentorId;
	}

	public void setVideoId(int videoId) {
		this.videoId = videoId;
	}

	public VideoSession() {
	}

	/**
	 * Null, empty and "0" all come back as null, so callers only test for one value meaning no
	 * session.
	 */
	public String getSessionId() {
		if(sessionId!=null && !sessionId.isEmpty() && !this.sessionId.equals("0"))
			return this.sessionId;
		else return null;
	}

	public void setSessionId(Long sessionId) {
		// Zero leaves the field as it was: setSessionId(0L) keeps null, while 42L stores "42". A
		// null argument throws on unboxing.
		if(sessionId!=0L) {
			this.sessionId = String.valueOf(sessionId);
		}
	}

}
