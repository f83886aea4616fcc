package com.obnonor.server.pushconnection;

import com.obnonor.util.XmlUtils;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.WeakHashMap;

/**
 * Counts the data sent over one push connection: the messages and their bytes, and apart from
 * them the flush messages and their bytes. All live instances can be reported together.
 */
public class ConnectionStatistics {

    /**
     * Wraps the reports of all the instances.
     */
    private static final MessageFormat ALL_INSTANCES_XML =
        new MessageFormat("{0}<ConnectionStatistics>\n{1}\n{0}</ConnectionStatistics>");

    /**
     * The report of one instance.
     */
    private static final MessageFormat INSTANCE_XML =
        new MessageFormat(
            "{0}<connection sessionId=\"{1}\"\n" +
            "{0}            created=\"{2}\"\n" +
            "{0}            lastDataFlow=\"{3}\"\n" +
            "{0}            messages=\"{4}\"\n" +
            "{0}            messageBytes=\"{5}\"\n" +
            "{0}            flushes=\"{6}\"\n" +
            "{0}            flushBytes=\"{7}\" />");

    /**
     * All the instances; the keys are weak so ended connections drop out, the values are null.
     */
    private static final WeakHashMap s_instances = new WeakHashMap();

    /**
     * @return the reports of all the live instances, wrapped in one element
     */
    public static String getReportForAllInstancesAsXml() {
        List instances = null;
        synchronized (s_instances) {
            instances = new ArrayList(s_instances.keySet());
        }

        StringBuffer buff = new StringBuffer();
        for (Iterator i = instances.iterator(); i.hasNext();) {
            buff.append(((ConnectionStatistics)i.next()).toXml(1));
            if (i.hasNext()) {
                buff.append("\n");
            }
        }
        return ALL_INSTANCES_XML.format(new String[] {XmlUtils.getIndentation(0), buff.toString()});
    }

    private String _sessionId = null;
    private long _created = System.currentTimeMillis();
    private long _lastDataFlow = -1;
    private long _messages = 0;
    private long _messageBytes = 0;
    private long _flushes = 0;
    private long _flushBytes = 0;

    public ConnectionStatistics(String sessionId) {
        _sessionId = sessionId;
        synchronized (s_instances) {
            s_instances.put(this, null);
        }
    }

    /**
     * Records bytes written to the connection.
     *
     * @param numBytes the number of bytes written
     * @param isFlush true when the bytes were a flush message rather than content
     */
    public synchronized void onDataFlow(int numBytes, boolean isFlush) {
        if (isFlush) {
            _flushes++;
            _flushBytes += numBytes;
        } else {
            _messages++;
            _messageBytes += numBytes;
        }
        _lastDataFlow = System.currentTimeMillis();
    }

    /**
     * @param indentationLevel how far the element is indented
     * @return this instance's counts as one XML element
     */
    public synchronized String toXml(int indentationLevel) {
        return INSTANCE_XML.format(new String[] {
            XmlUtils.getIndentation(indentationLevel),
            XmlUtils.encode(String.valueOf(_sessionId)),
            String.valueOf(_created),
            String.valueOf(_lastDataFlow),
            String.valueOf(_messages),
            String.valueOf(_messageBytes),
            String.valueOf(_flushes),
            String.valueOf(_flushBytes)});
    }
}
