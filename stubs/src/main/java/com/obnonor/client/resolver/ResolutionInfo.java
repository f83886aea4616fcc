// Stand-in for the client runtime host (not rebuilt here): see the class comment.
package com.obnonor.client.resolver;

import com.obnonor.xml.Element;

/**
 * Stand-in for the client runtime host (not rebuilt here): where a "{...}" expression being
 * resolved sits: in an attribute (type 1) or in a text node (type 2) of the source element. The
 * event handler puts it on the ClientEvent as attribute "resolverInfo".
 */
public class ResolutionInfo
{
    public static final int ATTRIBUTE = 1;
    public static final int TEXT = 2;

    private int _type;
    private Element _sourceElement;
    private String _attributeName;
    private String _textNode;
    private int _nodeIndex;

    public ResolutionInfo(Element sourceElement, String attributeName)
    {
        _type = ATTRIBUTE;
        _sourceElement = sourceElement;
        _attributeName = attributeName;
    }

    public ResolutionInfo(Element sourceElement, String textNode, int nodeIndex)
    {
        _type = TEXT;
        _sourceElement = sourceElement;
        _textNode = textNode;
        _nodeIndex = nodeIndex;
    }

    public int getResolutionType()
    {
        return _type;
    }

    public Element getSourceElement()
    {
        return _sourceElement;
    }

    public String getAttributeName()
    {
        return _attributeName;
    }

    public String getTextNode()
    {
        return _textNode;
    }

    public int getNodeIndex()
    {
        return _nodeIndex;
    }
}
