/*
 * A singly linked node that holds an X5WebView and points back to the node before it.
 */
package com.cl.idaike.webview.node;

import com.evnelin.tbswrap.x5webview.X5WebView;

public class WebViewNode<T extends X5WebView> {

    private WebViewNode mPrevious;

    private T mT;

    public WebViewNode(WebViewNode mPrevious, T t) {
        this.mPrevious = mPrevious;
        mT = t;
    }

    public boolean hasPrevious() {
        return mPrevious != null;
    }

    /**
     * Counts the links behind this node, not the nodes: a chain of three nodes gives 2, and a lone
     * node gives 0.
     */
    public int getSize() {
        int size = 0;
        if (hasPrevious()) {
            WebViewNode webViewNode = this;
            // 递归统计数量

            do {
                size++;
            } while ((webViewNode = webViewNode.mPrevious).hasPrevious());
        }
        return size;

    }

}
