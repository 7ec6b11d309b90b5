/*
 * Wraps a list of ReviewWineSave entries in one object, storing the caller's list reference
 * itself, not a copy.
 */
package com.caltanix.app.model.request;

import java.util.List;

public class ReviewWineSaveRequest
{
    private List<ReviewWineSave> review;

    public ReviewWineSaveRequest(List<ReviewWineSave> review)
    {
        this.review = review;
    }

    public List<ReviewWineSave> getReview()
    {
        return review;
    }

    public void setReview(List<ReviewWineSave> review)
    {
        this.review = review;
    }
}
