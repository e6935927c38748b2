package com.valdator.mchatmessenger.floatingball;

/**
 * 魔窗管理器
 */
public class FloatingViewManager {

}
