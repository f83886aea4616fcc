package com.obnonor.protocol;

import com.obnonor.exceptions.ObnonorException;
import com.obnonor.util.Log;
import com.obnonor.util.LogFactory;
import com.obnonor.xml.DocumentRegistry;
import com.obnonor.xml.Element;
import com.obnonor.xml.NamespaceHandler;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

/**
 * The handler of the protocol namespace (http://obnonor.com/protocol). It takes command lists:
 * <pre>
 * &lt;csp:command-list sessionId="..." xmlns:csp="http://obnonor.com/protocol"&gt;
 *   &lt;csp:handle-event url="/page.jsp"/&gt; ...
 * &lt;/csp:command-list&gt;
 * </pre>
 * and hands each command of the list, in order, to the ProtocolExecutor of its tag name. The
 * executor classes are named in ProtocolExecutors.properties beside this class (tag name = class
 * name); each is made once, when its command first comes.
 */
public class ProtocolNamespaceHandler extends NamespaceHandler
{
    private static final String COMMAND_LIST_TAG_NAME = "command-list";
    private static final String EXECUTORS_RESOURCE = "ProtocolExecutors.properties";

    private static final Log s_log = LogFactory.getLog("Protocol");

    private static final Properties s_executorClassNames = new Properties();

    static
    {
        InputStream is = ProtocolNamespaceHandler.class.getResourceAsStream(EXECUTORS_RESOURCE);
        if (is != null)
        {
            try
            {
                s_executorClassNames.load(is);
                is.close();
            }
            catch (IOException e)
            {
                s_log.exception(e);
            }
        }
    }

    /**
     * Tag name to its executor.
     */
    private Map _executors = new HashMap();

    public boolean isTagHandled(String tagName)
    {
        return COMMAND_LIST_TAG_NAME.equals(tagName);
    }

    /**
     * Executes the commands of the command list in document order.
     *
     * @param commandList the command-list element
     * @param registry the document registry of the session the commands are for
     */
    public void receiveDispatch(Element commandList, DocumentRegistry registry) throws ObnonorException
    {
        Object[] commands = commandList.getChildren().toArray();
        for (int i = 0; i < commands.length; i++)
        {
            if (commands[i] instanceof Element)
            {
                Element command = (Element)commands[i];
                getExecutor(command.getLocalName()).executeCommand(command, registry);
            }
        }
    }

    private synchronized ProtocolExecutor getExecutor(String tagName) throws ProtocolException
    {
        ProtocolExecutor executor = (ProtocolExecutor)_executors.get(tagName);
        if (executor == null)
        {
            String className = s_executorClassNames.getProperty(tagName);
            if (className == null)
            {
                throw new ProtocolException("unknownElementInHandler",
                    new String[] {tagName, getClass().getName()});
            }
            try
            {
                executor = (ProtocolExecutor)Class.forName(className.trim()).getDeclaredConstructor().newInstance();
            }
            catch (Exception e)
            {
                throw new ProtocolException("executorCreationFailed", new String[] {className, tagName}, e);
            }
            _executors.put(tagName, executor);
        }
        return executor;
    }
}
