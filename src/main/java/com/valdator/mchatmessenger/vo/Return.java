package com.valdator.mchatmessenger.vo;

/**
 * Base of the web service replies that NetworkBoundResource fetches. Each service's reply maps its
 * own status and payload fields in a subclass; T is the type of the payload.
 */
public class Return<T> {
}
