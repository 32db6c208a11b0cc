package com.garnevex.ysb.model.comservice;

import java.util.Map;

import lombok.Getter;

/**
 * The Alipay client's answer, read from the map it returns: resultStatus ("9000" is paid),
 * result and memo.
 */
@Getter
public class PayResult {

    public String resultStatus;
    public String result;
    public String memo;

    public PayResult(Map<String, String> rawResult) {
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
        memo = rawResult.get("memo");
    }
}
