// Stand-in for Easemob's EMTextMessageBody (com.hyphenate.chat), which no registry here serves. Plain
// stand-in: the customer-service chat is not rebuilt. A text message body.
package com.hyphenate.chat;

public class EMTextMessageBody {
    private final String message;

    public EMTextMessageBody(String message) {
        this.message = message;
    }
}
