/*
 * Measures TCP connect latency to a list of hosts and reports the fastest through the abstract
 * fetchBestHost callback. run starts one thread per host, and each host thread starts ten probe
 * threads that each time one socket connect. Probe results for a host collect in a shared list
 * under the instance lock. The tenth result scores that host. When every host has reported, scored
 * or not, the callback fires on whichever probe thread finished last.
 */
package com.valdator.mchatmessenger.util;

import com.valdator.mchatmessenger.vo.HostSpeedBean;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.annotation.Nullable;

/**
 * An instance measures once, since count and hostSpeedBeans are never reset.
 */
public abstract class TestHostSpeedUtil implements Runnable {

    ArrayList<HostSpeedBean> hostSpeedBeans = new ArrayList<>();
    /**
     * Counts hosts reported, with or without a bean; only reaching hosts.size() fires the
     * callback, so an empty host list never fires it.
     */
    int count = 0;
    /**
     * 0 makes run read each entry as "host:port"; a nonzero value is used for every host.
     */
    private int port = 0;
    private List<String> hosts;

    public TestHostSpeedUtil(List<String> hosts) {
        this.hosts = hosts;
    }

    public TestHostSpeedUtil(List<String> hosts, int port) {
        this.hosts = hosts;
        this.port = port;
    }

    @Override
    public void run() {
        if (port != 0) {
            fetchBestCDN(this.hosts, port);
        } else {
            fetchBestCDN(this.hosts);
        }
    }

    /**
     * Scores one host from its ten samples, where 0 marks a failed connect. Example: samples
     * 0,30,40,50,60,70,80,90,0,100 keep eight values; trimming 100 and 30 leaves 40 to 90, which
     * sum to 390, so speed is 390/6 = 65.
     */
    private void putHostCost(List<Long> costs, String host, int port) {
        ArrayList<Long> handleList = new ArrayList<>();
        for (int i = 0; i < costs.size(); i++) {
            if (costs.get(i) != 0) {
                handleList.add(costs.get(i));
            }
        }

        // At least three successful samples are needed, because trimming removes two and one must
        // remain to average; otherwise the host reports no bean.
        if (!handleList.isEmpty() && handleList.size() > 2) {
            // Sort descending, then drop the slowest and the fastest sample
            Collections.sort(handleList,
                    new Comparator<Long>() {
                        @Override
                        public int compare(Long lhs, Long rhs) {

                            return (rhs >= lhs ? (rhs > lhs ? 1 : 0) : -1);
                        }
                    });
            handleList.remove(handleList.size() - 1);
            handleList.remove(0);

            long sum = 0;
            for (int i = 0; i < handleList.size(); i++) {
                sum += handleList.get(i);
            }

            // The divisor is the number of trimmed samples, so failed attempts do not lower the
            // average. For example, six kept samples summing to 300 ms give a speed of 50.
            float validCount = costs.size();

            HostSpeedBean hostSpeedBean = new HostSpeedBean();
            hostSpeedBean.setHost(host);
            hostSpeedBean.setPort(port);
            hostSpeedBean.setSpeed((float) sum / handleList.size());
            // This is costs.size(), which is always 10 here, because callers pass the list only at
            // its tenth entry.
            hostSpeedBean.setValidCount((int) validCount);

            putHostBestBean(hostSpeedBean);
        } else {
            putHostBestBean(null);
        }

    }

    /**
     * Runs under the instance lock held by the probe thread. A null bean still marks the host as
     * done.
     */
    private void putHostBestBean(@Nullable HostSpeedBean bean) {
        if (bean != null) {
            hostSpeedBeans.add(bean);
        }
        count++;
        if (hosts.size() == count) {
            if (!hostSpeedBeans.isEmpty()) {
                // Uses HostSpeedBean's own ordering, and the first element after sorting is
                // reported as the best.
                Collections.sort(hostSpeedBeans);
                this.fetchBestHost(hostSpeedBeans.get(0));
            } else {
                this.fetchBestHost(null);
            }
        }
    }


    private void fetchBestCDN(final List<String> hosts, final int port) {
        for (int i = 0; i < hosts.size(); i++) {
            final int finalI = i;
            new Thread() {

                public void run() {
                    connect(hosts.get(finalI), port);
                }

            }.start();
        }

    }

    private void fetchBestCDN(final List<String> hosts) {
        for (int i = 0; i < hosts.size(); i++) {
            // The split runs on the calling thread and the port parse runs inside the host thread.
            final String[] hostPort = hosts.get(i).split(":");
            new Thread() {

                public void run() {
                    connect(hostPort[0], Integer.valueOf(hostPort[1]));
                }

            }.start();
        }

    }

    /**
     * The ten probes share one costs list, touched only under the outer lock, so the size check
     * sees ten exactly once.
     */
    private void connect(final String host, final int port) {
        final ArrayList<Long> costs = new ArrayList<>();

        for (int i = 0; i < 10; i++) {
            new Thread() {
                public void run() {
                    connect(host, port, costs);
                }

            }.start();
        }

    }

    private void connect(String host, int port, ArrayList<Long> costs) {

        if (port == 0) {
            port = 80;
        }

        Socket socket = new Socket();
        try {

            long t1 = System.currentTimeMillis();
            // Waits up to 500 ms; a timeout throws an IOException and is recorded as a 0 sample.
            socket.connect(new InetSocketAddress(host, port), 500);

            if (socket.isConnected()) {
                // Wall-clock ms; a connect finishing within the same millisecond gives 0, which
                // putHostCost discards like a failure.
                long cost = System.currentTimeMillis() - t1;
                // Locking the outer instance rather than the list also serializes putHostBestBean
                // across hosts.
                synchronized (TestHostSpeedUtil.this) {
                    costs.add(cost);
                    if (costs.size() == 10) {
                        putHostCost(costs, host, port);
                    }
                }
            } else {
                synchronized (TestHostSpeedUtil.this) {
                    costs.add((long) 0);
                    if (costs.size() == 10) {
                        putHostCost(costs, host, port);
                    }
                }
            }

        } catch (IOException localIOException) {
            synchronized (TestHostSpeedUtil.this) {
                costs.add((long) 0);
                if (costs.size() == 10) {
                    putHostCost(costs, host, port);
                }
            }
        } finally {
            try {
                socket.close();
            } catch (IOException localIOException1) {
            }
        }
    }

    /**
     * Receives the best-scored bean, or null when no host had three successful connects.
     */
    public abstract void fetchBestHost(@Nullable HostSpeedBean hostSpeedBean);
}
