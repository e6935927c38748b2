/*
 * Declares an empty class with no fields or methods of its own.
 */
package com.valdator.mchatmessenger.agora.agoragroup;

public class  GridVideoViewContainerAdapter {
}
