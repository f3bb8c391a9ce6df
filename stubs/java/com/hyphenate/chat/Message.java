// Stand-in for Easemob's Message (com.hyphenate.chat), which no registry here serves. Plain stand-in:
// the customer-service chat is not rebuilt. Written from this project's callers: a message with a
// body, sender, receiver and id.
package com.hyphenate.chat;

public class Message {
    public enum Type { TXT }

    private EMTextMessageBody body;
    private String from;
    private String to;
    private String msgId;

    private Message() {
    }

    public static Message createReceiveMessage(Type type) {
        return new Message();
    }

    public EMTextMessageBody getBody() { return body; }

    public void setBody(EMTextMessageBody body) { this.body = body; }

    public String getFrom() { return from; }

    public void setFrom(String from) { this.from = from; }

    public String getTo() { return to; }

    public void setTo(String to) { this.to = to; }

    public String getMsgId() { return msgId; }

    public void setMsgId(String msgId) { this.msgId = msgId; }
}
