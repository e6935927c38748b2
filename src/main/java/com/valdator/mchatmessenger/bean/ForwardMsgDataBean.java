/*
 * Summary of a merged forward, built from a time range and a nested BodyBean. start_time and
 * end_time are primitive longs, so they read 0 rather than null when never set.
 */
package com.valdator.mchatmessenger.bean;

import java.util.List;

/**
 * The summary of a merged forward: the time span of the messages and a body with the title and
 * one line per message.
 */
public class ForwardMsgDataBean {
    private long start_time;
    private long end_time;
    private BodyBean body;

    public long getStart_time() {
        return start_time;
    }

    public void setStart_time(long start_time) {
        this.start_time = start_time;
    }

    public long getEnd_time() {
        return end_time;
    }

    public void setEnd_time(long end_time) {
        this.end_time = end_time;
    }

    public BodyBean getBody() {
        return body;
    }

    public void setBody(BodyBean body) {
        this.body = body;
    }

    /**
     * A title plus a list of lines. The list is kept by reference and stays null until set, so an
     * empty list and a missing one are different states.
     */
    public static class BodyBean {
        private String title;
        private List<String> content;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public List<String> getContent() {
            return content;
        }

        public void setContent(List<String> content) {
            this.content = content;
        }
    }
}
