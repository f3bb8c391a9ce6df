// Stand-in for SwiftPass's RequestMsg (com.switfpass.pay.bean), which no registry here serves. Plain
// stand-in: SwiftPass payment is not rebuilt. The payment request: token id, trade type, app id.
package com.switfpass.pay.bean;

public class RequestMsg {
    private String tokenId;
    private String tradeType;
    private String appId;

    public String getTokenId() { return tokenId; }

    public void setTokenId(String tokenId) { this.tokenId = tokenId; }

    public void setTradeType(String tradeType) { this.tradeType = tradeType; }

    public void setAppId(String appId) { this.appId = appId; }
}
