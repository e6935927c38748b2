/*
 * Gives subclasses an onCleared hook that calls cancelRequest, which is empty here.
 */
package com.valdator.mchatmessenger.repository;

public class BaseRepository {

    public void cancelRequest() {

    }

    public void onCleared() {
        cancelRequest();
    }
}
