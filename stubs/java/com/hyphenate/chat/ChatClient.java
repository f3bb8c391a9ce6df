// Stand-in for Easemob's ChatClient (com.hyphenate.chat), which no registry here serves. Plain
// stand-in: the customer-service chat is not rebuilt. Never logged in; its chatManager() reports
// every request as failed.
package com.hyphenate.chat;

public final class ChatClient {
    private static final ChatClient INSTANCE = new ChatClient();
    private final ChatManager chatManager = new ChatManager();

    private ChatClient() {
    }

    public static ChatClient getInstance() {
        return INSTANCE;
    }

    public boolean isLoggedInBefore() {
        return false;
    }

    public ChatManager chatManager() {
        return chatManager;
    }
}
