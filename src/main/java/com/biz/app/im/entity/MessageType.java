/*
 * Container for a message body with news, order and track sections. The news section holds a list
 * of ArticlesBean entries, and any section left unset stays null.
 */
package com.biz.app.im.entity;

import java.util.List;

public class MessageType {

    /**
     * news : {"articles":[{"title":"资讯类型","description":"","desc":"描述","url":"web4j://访问连接"}]}
     * order : {"title":"订单子标题","desc":"订单详情描述","price":"￥233","url":"web4j://地址连接","img_url":"资源地址"}
     * track : {"title":"评论标题","url":"web4j://地址连接"}
     */

    public NewsBean news;
    public OrderBean order;
    public TrackBean track;

    public static class NewsBean {

        public List<ArticlesBean> articles;

    }

}
