/*
 * Holds icon and alphabet metadata read with Gson and stores it in default preferences. Each new
 * CoreMeta replaces the static instance.
 */
package app.model;

import app.common.DefaultPrefs;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

public class CoreMeta {
	public static CoreMeta instance;
	@SerializedName("icons")
	public String icons;
	@SerializedName("alphabets")
	public String alphabets;

	public CoreMeta () {
		instance = this;
	}

	public String getIcons() {
		return icons;
	}

	public void saveMeta(){
		// Stores the whole object as its Gson JSON from toString.
		DefaultPrefs.putString("core-meta",this.toString());
		// The letter avatar URL template (AlphabetTextWatcher reads it).
		DefaultPrefs.putString("alphabets", alphabets);
	}

	@Override
	public String toString() {
		return new Gson().toJson(this);
	}
}
