/*
 * Package-private callback interface with a single onResumed method.
 */
package com.valdator.mchatmessenger.agora.floatWindow;

interface ResumedListener {
    void onResumed();
}
