/*
 * Turns HTML into plain text with three regex passes and can cut the result short.
 */
package com.cl.idaike.webview.utils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class HtmlUtils {

    /**
     * isSomeDes is unboxed, so it must not be null.
     */
    public static String delHTMLTag(String htmlStr, Boolean isSomeDes) {
        String regEx_script = "<script[^>]*?>[\\s\\S]*?<\\/script>"; // 定义script的正则表达式
        String regEx_style = "<style[^>]*?>[\\s\\S]*?<\\/style>"; // 定义style的正则表达式
        String regEx_html = "<[^>]+>"; // 定义HTML标签的正则表达式

        // Script and style blocks are removed first, together with their contents, so the general
        // tag pass below does not leave their code behind as text.
        Pattern p_script = Pattern.compile(regEx_script, Pattern.CASE_INSENSITIVE);
        Matcher m_script = p_script.matcher(htmlStr);
        htmlStr = m_script.replaceAll(""); // 过滤script标签

        Pattern p_style = Pattern.compile(regEx_style, Pattern.CASE_INSENSITIVE);
        Matcher m_style = p_style.matcher(htmlStr);
        htmlStr = m_style.replaceAll(""); // 过滤style标签

        Pattern p_html = Pattern.compile(regEx_html, Pattern.CASE_INSENSITIVE);
        Matcher m_html = p_html.matcher(htmlStr);
        htmlStr = m_html.replaceAll(""); // 过滤html标签

        if (isSomeDes) {
            // Text longer than 100 characters keeps its first 99, so 150 characters become 99,
            // while exactly 100 stay whole; trimming happens after the cut.
            if (htmlStr.length() > 100) {
                htmlStr = htmlStr.substring(0, 99);
            }
        }

        return htmlStr.trim(); // 返回文本字符串
    }
}
