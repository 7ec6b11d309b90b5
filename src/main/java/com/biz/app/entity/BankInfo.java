package com.biz.app.entity;

/**
 * 银行卡号校验结果
 */
public class BankInfo {
    /**
     * 开户银行
     */
    public String bankName;
}
