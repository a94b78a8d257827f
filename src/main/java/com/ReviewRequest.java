/*
 * Immutable request body holding a client id, an integer rating and the review text.
 */
package com;

public final class ReviewRequest {
    public final String clientId;
    public final int rating;
    public final String review;

    public ReviewRequest(String clientId, int rating, String review) {
        this.clientId = clientId;
        this.rating = rating;
        this.review = review;
    }
}
