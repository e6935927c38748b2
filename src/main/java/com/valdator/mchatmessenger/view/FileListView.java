/*
 * File list screen callbacks; adds nothing beyond BaseView.
 */
package com.valdator.mchatmessenger.view;

public interface FileListView extends BaseView {

}
