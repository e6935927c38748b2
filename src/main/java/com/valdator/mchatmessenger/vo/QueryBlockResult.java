/*
 * Holds a single stranger string value behind a plain getter and setter.
 */
package com.valdator.mchatmessenger.vo;

public class QueryBlockResult {
    private String stranger;

    public String getStranger() {
        return stranger;
    }

    public void setStranger(String stranger) {
        this.stranger = stranger;
    }
}
