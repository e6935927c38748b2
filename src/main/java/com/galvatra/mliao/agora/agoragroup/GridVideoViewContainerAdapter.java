/*
 * Declares an empty class with no fields or methods.
 */
package com.galvatra.mliao.agora.agoragroup;

public class GridVideoViewContainerAdapter {
}
