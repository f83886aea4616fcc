// Stand-in for the client runtime host (not rebuilt here): see the class comment.
package com.obnonor.client.macro;

import com.obnonor.client.ClientSession;
import com.obnonor.util.XmlUtils;
import com.obnonor.xml.Document;
import com.obnonor.xml.Element;
import com.obnonor.xml.ParserException;
import com.obnonor.xml.ParserFactory;

import java.text.MessageFormat;
import java.text.ParseException;
import java.util.Vector;

/**
 * Stand-in for the client runtime host (not rebuilt here): a macro defined by a
 * &lt;macro:macro name=".."&gt; tag. Its body is XAL (typically xmodify modifications) in which
 * {0}, {1}, ... stand for the arguments; running it fills them in and processes the result.
 */
public class Macro
{
    private ClientSession _session;
    private String _name;
    private Vector _body = new Vector();
    private boolean _useMessageFormat;

    /**
     * @param macroElement the macro tag; its element children are the body
     */
    public Macro(ClientSession session, Element macroElement)
    {
        _session = session;
        _name = macroElement.getAttribute("name");
        _useMessageFormat = "true".equals(macroElement.getAttribute("useMessageFormat"));
        for (int i = 0; i < macroElement.getChildCount(); i++)
        {
            Object child = macroElement.getChildAt(i);
            if (child instanceof Element)
                _body.addElement(((Element) child).toXmlWithoutAutoAssignedIds(false));
        }
    }

    public String getName()
    {
        return _name;
    }

    public void execute() throws ParserException
    {
        run(new Object[0]);
    }

    /**
     * @throws ParseException when the body, filled in through MessageFormat, is not a valid pattern
     */
    public void execute(Object[] args) throws ParserException, ParseException
    {
        try
        {
            run(args == null ? new Object[0] : args);
        }
        catch (IllegalArgumentException e)
        {
            ParseException pe = new ParseException("Macro " + _name + ": " + e.getMessage(), 0);
            pe.initCause(e);
            throw pe;
        }
    }

    private void run(Object[] args) throws ParserException
    {
        Object[] encoded = new Object[args.length];
        for (int i = 0; i < args.length; i++)
            encoded[i] = args[i] == null ? "" : XmlUtils.encode(args[i].toString());

        for (int i = 0; i < _body.size(); i++)
        {
            String xml = (String) _body.elementAt(i);
            if (_useMessageFormat)
            {
                xml = MessageFormat.format(xml, encoded);
            }
            else
            {
                for (int j = 0; j < encoded.length; j++)
                    xml = xml.replace("{" + j + "}", (String) encoded[j]);
            }
            Document doc = ParserFactory.getParser().parseXml(xml);
            _session.processXml(doc);
        }
    }
}
