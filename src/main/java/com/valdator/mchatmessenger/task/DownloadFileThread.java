/*
 * Downloads a URL with HttpURLConnection on its own thread. It writes to fileName plus "_temp"
 * under downPath and then renames that to fileName. Start, percent progress, success and failure
 * go to the callback, called on this download thread. An existing file at downPath plus fileName
 * is deleted first, so nothing is resumed. cancel(true) from another thread stops the read loop at
 * its next check; the rename still happens, but onSuccess is skipped.
 */
package com.valdator.mchatmessenger.task;

import android.os.Environment;


import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownloadFileThread extends Thread {
    private String m_downloadPath = "";    // 存储路径
    private String m_url = "";
    private String m_fileName = "";
    private boolean m_bCancelUpdate = false;
    private DownloadFileCallBack callBack = null;

    public interface DownloadFileCallBack {
        void onProcess(int precent);

        void onStart();

        void onSuccess(String filePath);

        void onFail();
    }

    public DownloadFileThread(String strUrl, String fileName,String downPath, DownloadFileCallBack callBack) {
        m_url = strUrl;
        m_fileName = fileName;
        this.callBack = callBack;
        m_downloadPath = downPath;
    }

    @Override
    public void run() {
        try
        {
            // Reset at the start of every run, so a cancel called before the thread starts has no
            // effect.
            m_bCancelUpdate = false;
            if( (m_url == null || m_url.equals("") || m_fileName == null || m_fileName.equals("")) && callBack != null )
            {
                callBack.onFail();
                return;
            }

            // If external storage is not mounted, nothing is downloaded and execution falls
            // through to onFail.
            if(Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED))
            {
                URL url = new URL(m_url);

                HttpURLConnection conn = (HttpURLConnection) url.openConnection();

                // connect
                conn.setConnectTimeout(10 * 1000);
                conn.setReadTimeout(10 * 1000);
                if( callBack != null )
                    callBack.onStart();
                conn.connect();

                // get the file total length
                long t_length = conn.getContentLength();

                InputStream is = conn.getInputStream();

                File fileDir = new File(m_downloadPath);
                if (!fileDir.exists())
                    fileDir.mkdirs();

                // 先把文件删除在下载
                String t_path = m_downloadPath + m_fileName;
                File file = new File( t_path );
                if( file != null && file.exists() && file.isFile() )
                {
                    file.delete();
                }

                File t_tempFile = new File( m_downloadPath, m_fileName + "_temp" );
                FileOutputStream fos = new FileOutputStream( t_tempFile );

                long t_count = 0;
                byte buf[] = new byte[1024];

                int t_numRead = 0;
                do
                {
                    t_numRead = is.read(buf);
                    if( t_numRead > 0 )
                    {
                        t_count += t_numRead;
                        fos.write( buf, 0, t_numRead );
                    }

                    if( callBack != null )
                        callBack.onProcess((int) (t_count*100 / t_length) );

                }while( t_numRead >= 0 && ( t_length < 0 || t_count < t_length ) && m_bCancelUpdate != true );

                fos.close();
                is.close();
                conn.disconnect();


                // rename file
                File newFile = new File( m_downloadPath, m_fileName );
                // If the rename fails, control falls through to onFail.
                if( t_tempFile.renameTo( newFile ) )
                {
                    if( m_bCancelUpdate != true && callBack != null )
                        callBack.onSuccess(m_downloadPath + File.separator + m_fileName);
                    return;
                }

            }
            if( callBack != null )
                callBack.onFail();
        }catch (Exception e)
        {
            e.printStackTrace();
            if( callBack != null )
                callBack.onFail();
        }

    }

    /**
     * Pass true to stop the download loop; it takes effect only while run is in progress.
     */
    public void cancel( boolean cancelUpdate ){
        m_bCancelUpdate = cancelUpdate;
    }
}
