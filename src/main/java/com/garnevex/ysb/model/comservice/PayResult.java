/*
 * Lombok adds getters only. Both fields are set once, in the constructor.
 */
package com.garnevex.ysb.model.comservice;

import java.util.Map;

import lombok.Getter;

/**
 * The Alipay client's answer, read from the map it returns: resultStatus ("9000" is paid) and
 * result.
 */
@Getter
public class PayResult {

    public String resultStatus;
    public String result;

    public PayResult(Map<String, String> rawResult) {
        // A key missing from the map leaves its field null; "resultStatus" is then null, which
        // does not equal "9000".
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
    }
}
