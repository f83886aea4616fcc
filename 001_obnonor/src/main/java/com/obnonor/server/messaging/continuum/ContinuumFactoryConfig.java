package com.obnonor.server.messaging.continuum;

import com.obnonor.common.util.Configuration;
import com.obnonor.server.util.PerformanceMeter;
import com.obnonor.xml.Element;
import com.obnonor.xml.xpath.XPath;
import com.obnonor.xml.xpath.XPathFactory;

import java.net.InetAddress;
import java.net.UnknownHostException;

/**
 * The settings of one Continuum factory instance, read from its factory-instance element:
 * <pre>
 * &lt;port&gt;7300&lt;/port&gt;                          required
 * &lt;multicast-address&gt;..&lt;/multicast-address&gt;  multicast group; broadcast when absent
 * &lt;bind-address&gt;..&lt;/bind-address&gt;            the local address; the primary NIC's by default
 * &lt;subnet-mask&gt;255.255.255.0&lt;/subnet-mask&gt;   gives the broadcast address of the bind address
 * &lt;send-buffer-size&gt;64K&lt;/send-buffer-size&gt;
 * &lt;receive-buffer-size&gt;256K&lt;/receive-buffer-size&gt;
 * &lt;receive-thread-priority&gt;6&lt;/receive-thread-priority&gt;
 * &lt;use-old-io&gt;false&lt;/use-old-io&gt;           true forces the java.io socket implementation
 * </pre>
 */
public class ContinuumFactoryConfig
{
    private static final XPath PORT_XPATH = XPathFactory.createXPath("port/text()");
    private static final XPath MULTICAST_ADDRESS_XPATH = XPathFactory.createXPath("multicast-address/text()");
    private static final XPath BIND_ADDRESS_XPATH = XPathFactory.createXPath("bind-address/text()");
    private static final XPath SUBNET_MASK_XPATH = XPathFactory.createXPath("subnet-mask/text()");
    private static final XPath SEND_BUFFER_SIZE_XPATH = XPathFactory.createXPath("send-buffer-size/text()");
    private static final XPath RECEIVE_BUFFER_SIZE_XPATH = XPathFactory.createXPath("receive-buffer-size/text()");
    private static final XPath RECEIVE_THREAD_PRIORITY_XPATH = XPathFactory.createXPath("receive-thread-priority/text()");
    private static final XPath USE_OLD_IO_XPATH = XPathFactory.createXPath("use-old-io/text()");

    private static final String DEFAULT_SUBNET_MASK = "255.255.255.0";
    private static final long DEFAULT_SEND_BUFFER_SIZE = 64 * 1024;
    private static final long DEFAULT_RECEIVE_BUFFER_SIZE = 256 * 1024;
    private static final int DEFAULT_RECEIVE_THREAD_PRIORITY = 6;

    private PerformanceMeter _meter = null;
    private int _port = -1;
    private InetAddress _multicastAddress = null;
    private InetAddress _bindAddress = null;
    private byte[] _subnetMask = null;
    private int _sendBufferSize = (int)DEFAULT_SEND_BUFFER_SIZE;
    private int _receiveBufferSize = (int)DEFAULT_RECEIVE_BUFFER_SIZE;
    private int _receiveThreadPriority = DEFAULT_RECEIVE_THREAD_PRIORITY;
    private boolean _useOldIO = false;

    /**
     * @param instanceElement the factory-instance element
     * @param meter the performance meter of the factory
     * @throws UnknownHostException when an address or the subnet mask cannot be resolved
     * @throws ContinuumComponentCreationException when the port is missing or a value is invalid
     */
    public ContinuumFactoryConfig(Element instanceElement, PerformanceMeter meter)
        throws UnknownHostException
    {
        _meter = meter;

        String port = getText(PORT_XPATH, instanceElement);
        if (port == null)
        {
            throw new ContinuumComponentCreationException("missingPort", instanceElement.toString());
        }
        _port = parseInt(port);

        String multicastAddress = getText(MULTICAST_ADDRESS_XPATH, instanceElement);
        if (multicastAddress != null)
        {
            _multicastAddress = InetAddress.getByName(multicastAddress);
        }

        String bindAddress = getText(BIND_ADDRESS_XPATH, instanceElement);
        _bindAddress = (bindAddress != null)
            ? InetAddress.getByName(bindAddress)
            : ContinuumMessagingFactory.getPrimaryNicAddress();

        String subnetMask = getText(SUBNET_MASK_XPATH, instanceElement);
        _subnetMask = InetAddress.getByName(subnetMask != null ? subnetMask : DEFAULT_SUBNET_MASK).getAddress();

        _sendBufferSize = getSize(SEND_BUFFER_SIZE_XPATH, instanceElement, DEFAULT_SEND_BUFFER_SIZE);
        _receiveBufferSize = getSize(RECEIVE_BUFFER_SIZE_XPATH, instanceElement, DEFAULT_RECEIVE_BUFFER_SIZE);

        String priority = getText(RECEIVE_THREAD_PRIORITY_XPATH, instanceElement);
        if (priority != null)
        {
            _receiveThreadPriority = parseInt(priority);
        }

        _useOldIO = Configuration.parseBoolean(getText(USE_OLD_IO_XPATH, instanceElement));
    }

    public PerformanceMeter getPerformanceMeter()
    {
        return _meter;
    }

    public int getPort()
    {
        return _port;
    }

    /**
     * @return the multicast group, or null when the messages are broadcast
     */
    public InetAddress getMulticastAddress()
    {
        return _multicastAddress;
    }

    public InetAddress getBindAddress()
    {
        return _bindAddress;
    }

    /**
     * @return the four bytes of the subnet mask
     */
    public byte[] getSubnetMask()
    {
        return _subnetMask;
    }

    public int getSendBufferSize()
    {
        return _sendBufferSize;
    }

    public int getReceiveBufferSize()
    {
        return _receiveBufferSize;
    }

    public int getReceiveThreadPriority()
    {
        return _receiveThreadPriority;
    }

    public boolean shouldUseOldIO()
    {
        return _useOldIO;
    }

    /**
     * @return the trimmed text at the xpath, or null when absent or blank
     */
    private static String getText(XPath xpath, Element element)
    {
        String text = xpath.evaluateAsString(element);
        if (text == null || text.trim().length() == 0)
        {
            return null;
        }
        return text.trim();
    }

    private static int parseInt(String value)
    {
        try
        {
            return Integer.parseInt(value);
        }
        catch (NumberFormatException e)
        {
            throw new ContinuumComponentCreationException("invalidValue", value, e);
        }
    }

    private static int getSize(XPath xpath, Element element, long defaultValue)
    {
        String text = getText(xpath, element);
        if (text == null)
        {
            return (int)defaultValue;
        }
        Long size = Configuration.parseSize(text);
        if (size == null)
        {
            throw new ContinuumComponentCreationException("invalidValue", text);
        }
        return (int)size.longValue();
    }
}
