/*
 * Holds one review entry for an ordered item: the order and item ids, a score, text content and an
 * image string. Unlike the other request types here, it is a plain object and not Parcelable.
 */
package com.caltanix.app.model.request;

public class ReviewWineSave
{
    private long orderId;
    private long orderItemId;
    private int score;
    private String content = "";
    /**
     * The constructor never sets image, so it stays the empty string until setImage is called.
     */
    private String image = "";

    public ReviewWineSave(long orderId, long orderItemId, int score, String content)
    {
        this.orderId = orderId;
        this.orderItemId = orderItemId;
        this.score = score;
        // Passing null here replaces the empty-string default with null.
        this.content = content;
    }

    public String getContent()
    {
        return content;
    }

    public String getImage()
    {
        return image;
    }

    public long getOrderId()
    {
        return orderId;
    }

    public long getOrderItemId()
    {
        return orderItemId;
    }

    public int getScore()
    {
        return score;
    }

    public void setContent(String content)
    {
        this.content = content;
    }

    public void setImage(String image)
    {
        this.image = image;
    }

    public void setOrderId(long orderId)
    {
        this.orderId = orderId;
    }

    public void setOrderItemId(long orderItemId)
    {
        this.orderItemId = orderItemId;
    }

    public void setScore(int score)
    {
        this.score = score;
    }
}
