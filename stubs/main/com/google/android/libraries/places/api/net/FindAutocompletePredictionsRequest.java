// Stands in for Google Places' FindAutocompletePredictionsRequest (Places SDK, not served): the typed query.
package com.google.android.libraries.places.api.net;

public class FindAutocompletePredictionsRequest {

    public final String query;

    public FindAutocompletePredictionsRequest(String query) {
        this.query = query;
    }

    public static Builder builder() {
        return new Builder();
    }

    public String getQuery() {
        return query;
    }

    /**
     * Only a query; there is no session token, location bias or country filter.
     */
    public static class Builder {
        public String query;

        public Builder setQuery(String query) {
            this.query = query;
            return this;
        }

        public FindAutocompletePredictionsRequest build() {
            return new FindAutocompletePredictionsRequest(query);
        }
    }
}
