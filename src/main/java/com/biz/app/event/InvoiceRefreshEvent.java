/*
 * Event payload carrying the filter request used to reload the invoice history.
 */
package com.biz.app.event;

import com.biz.app.invoice.request.InvoiceRequest;

/**
 * 发票历史按筛选条件刷新
 */
public class InvoiceRefreshEvent {
    public InvoiceRequest request;

    public InvoiceRefreshEvent(InvoiceRequest request) {
        this.request = request;
    }
}
