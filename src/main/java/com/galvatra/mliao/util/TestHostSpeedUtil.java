/*
 * Measures how fast each host in a list accepts a TCP connection and reports the fastest one
 * through the abstract fetchBestHost callback. run() starts one thread per host; each host then
 * starts ten probe threads that share one list of timings, and the probe that adds the tenth entry
 * scores the host. Scoring drops failed probes plus the highest and lowest times and averages the
 * rest. The scored results and a host counter are shared under the instance lock, and
 * fetchBestHost is called once, when every host has reported.
 */
package com.galvatra.mliao.util;

import com.galvatra.mliao.vo.HostSpeedBean;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.annotation.Nullable;

/**
 * 测试连接时间
 */

public abstract class TestHostSpeedUtil implements Runnable {
    /**
     * Scored hosts collected from all host threads; it is only touched while holding the instance
     * lock.
     */
    ArrayList<HostSpeedBean> hostSpeedBeans = new ArrayList<>();


    private List<String> hosts;
    /**
     * Zero selects the "host:port" parsing path in run(); any other value is used for every host.
     */
    private int port = 0;
    /**
     * Number of hosts that have finished all ten probes, scored or not; reaching hosts.size()
     * triggers the final report.
     */
    int count = 0;


    /**
     * 多个hostName测试，每项格式为 host:port
     *
     * @param hosts
     */
    public TestHostSpeedUtil(List<String> hosts) {
        this.hosts = hosts;
    }

    /**
     * 多个hostName，同一个port
     *
     * @param hosts
     * @param port
     */
    public TestHostSpeedUtil(List<String> hosts, int port) {
        this.hosts = hosts;
        this.port = port;
    }

    @Override
    public void run() {
        if (port != 0) {
            fetchBestCDN(hosts, port);
        } else {
            fetchBestCDN(hosts);
        }
    }

    /**
     * Runs under the instance lock once a host has ten entries; a 0 entry marks a failed probe and
     * is dropped before scoring.
     */
    private void putHostCost(List<Long> speeds, String host, int port) {
        ArrayList<Long> validSpeeds = new ArrayList<>();
        for (int i = 0; i < speeds.size(); i++) {
            if (speeds.get(i) != 0) {
                validSpeeds.add(speeds.get(i));
            }
        }
        // With two or fewer successes, nothing would remain after trimming, so the host is counted
        // as finished with no result.
        if (validSpeeds.isEmpty() || validSpeeds.size() <= 2) {
            putHostBestBean(null);
        } else {
            // The comparator sorts in descending order, so index 0 holds the largest time and the
            // last index the smallest.
            Collections.sort(validSpeeds, new Comparator<Long>() {
                @Override
                public int compare(Long l1, Long l2) {
                    if (l2 >= l1) {
                        if (l2 > l1) {
                            return +1;
                        }
                        return 0;
                    } else {
                        return -1;
                    }
                }
            });
            //去掉一个最大值,去掉一个最小值
            validSpeeds.remove(validSpeeds.size() - 1);
            validSpeeds.remove(0);
            long cost = 0;
            for (int i = 0; i < validSpeeds.size(); i++) {
                cost += validSpeeds.get(i);
            }
            // The average divides by the kept probes only, so failed probes do not lower
            // the value. Example: 5 successes of 10, 20, 30, 40 and 50 ms give 20+30+40 = 90, and
            // 90 / 3 = 30.0.
            float totalCount = speeds.size();
            float speed = cost / (float) validSpeeds.size();
            HostSpeedBean hostSpeedBean = new HostSpeedBean();
            hostSpeedBean.setHost(host);
            hostSpeedBean.setPort(port);
            hostSpeedBean.setSpeed(speed);
            // The stored count is the total number of probes (ten), not the number of successes.
            int validCount = (int) totalCount;
            hostSpeedBean.setValidCount(validCount);
            putHostBestBean(hostSpeedBean);
        }
    }

    /**
     * Every host reaches this method exactly once, so count equals hosts.size() only after the
     * last host finishes.
     */
    private void putHostBestBean(@Nullable HostSpeedBean hostSpeedBean) {
        if (hostSpeedBean != null) {
            hostSpeedBeans.add(hostSpeedBean);
        }
        count++;
        if (hosts.size() == count) {
            if (!hostSpeedBeans.isEmpty()) {
                // Ordering relies on HostSpeedBean's own natural ordering, and the first element
                // after sorting is reported.
                Collections.sort(hostSpeedBeans);
                fetchBestHost(hostSpeedBeans.get(0));
            } else {
                // Reports null when no host had more than two successful probes.
                fetchBestHost(null);
            }
        }
    }

    public abstract void fetchBestHost(@Nullable HostSpeedBean hostSpeedBean);

    /**
     * 测试hosts的连接速度
     *
     * @param hosts
     * @param port
     */
    private void fetchBestCDN(List<String> hosts, int port) {
        // finalI is a final copy of the loop index, made so the anonymous thread can capture it.
        for (int i = 0; i < hosts.size(); i++) {
            final int finalI = i;
            Thread t = new Thread() {
                public void run() {
                    connect(hosts.get(finalI), port);
                }
            };
            t.start();
        }
    }

    /**
     * @param hosts
     */
    private void fetchBestCDN(List<String> hosts) {
        for (int i = 0; i < hosts.size(); i++) {
            // Each entry must be "host:port" with a numeric port; the parse happens on the
            // caller's thread and the connect happens on a new one.
            String hostPort[] = hosts.get(i).split(":");
            Thread t = new Thread() {
                public void run() {
                    connect(hostPort[0], Integer.valueOf(hostPort[1]));
                }
            };
            t.start();
        }
    }

    /**
     * Starts ten concurrent probes for one host, all sharing this speeds list; each probe adds
     * exactly one entry.
     */
    private void connect(String host, int port) {
        final int port1 = port;
        final String host1 = host;
        final ArrayList<Long> speeds = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            Thread t = new Thread() {
                public void run() {
                    connect(host1, port1, speeds);
                }
            };
            t.start();
        }
    }

    //测试连接速度
    private void connect(String host, int port, ArrayList<Long> speeds) {
        // A port of 0 (for example from a "host:0" entry) falls back to 80.
        if (port == 0) {
            port = 80;
        }
        Socket socket = new Socket();
        try {
            long start = System.currentTimeMillis();
            // Blocks for at most 500 ms; a timeout throws and is recorded as a failed probe in the
            // catch block.
            socket.connect(new InetSocketAddress(host, port), 500);
            //连接成功则记录耗时
            if (socket.isConnected()) {
                long end = System.currentTimeMillis();
                long speed = end - start;
                // Locks the util instance rather than the list, so the size check and the scoring
                // of every host are serialised together.
                synchronized (this) {
                    speeds.add(speed);
                    if (speeds.size() == 10) {
                        putHostCost(speeds, host, port);
                    }
                }
            } else {
                // Any probe that ends without a connection still adds a 0, so the list always
                // reaches ten entries and the host is always counted.
                synchronized (this) {
                    speeds.add(0L);
                    if (speeds.size() == 10) {
                        putHostCost(speeds, host, port);
                    }
                }
            }
        } catch (IOException e) {
            synchronized (this) {
                speeds.add(0L);
                if (speeds.size() == 10) {
                    putHostCost(speeds, host, port);
                }
            }
        } finally {
            try {
                socket.close();
            } catch (IOException e) {

            }
        }


    }
}
