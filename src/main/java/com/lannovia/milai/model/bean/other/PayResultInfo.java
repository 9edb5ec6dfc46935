/*
 * Turns a raw payment-result map into two string fields.
 */
package com.lannovia.milai.model.bean.other;

import java.util.Map;

/**
 * Describe: 支付宝支付结果（PayTask.payV2 返回的 resultStatus、result）
 */
public class PayResultInfo {

    private String resultStatus;
    private String result;

    /**
     * Reads the two keys from the raw map; a missing key gives null, and a null map throws
     * NullPointerException.
     */
    public PayResultInfo(Map<String, String> rawResult) {
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
