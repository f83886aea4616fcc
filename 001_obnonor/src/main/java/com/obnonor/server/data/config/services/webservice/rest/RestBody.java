package com.obnonor.server.data.config.services.webservice.rest;

import com.obnonor.server.data.config.DataServiceComponent;
import com.obnonor.server.data.exceptions.DataServiceException;
import com.obnonor.xml.Element;

import java.text.MessageFormat;

public class RestBody extends DataServiceComponent {

    private static final String REST_BODY_ELEMENT = "bodyElement".intern();
    protected static final String NAME_ATTRIBUTE = "name".intern();
    protected static final String NAMESPACE_ATTRIBUTE = "nameSpace".intern();

    private String _body;

    public RestBody(Element definitionElement) throws DataServiceException {
        // Only the first child element decides the format; text before it is skipped. If it is
        // bodyElement, only that element is used and later siblings are ignored. Any other element
        // serializes the whole definition element. With no child element, _body is left null.
        Object elementsDef = definitionElement.getChildAt(0);
        for (int i=1; !(elementsDef instanceof Element) && i < definitionElement.getChildCount(); i++) {
            elementsDef = definitionElement.getChildAt(i);
        }
        if (elementsDef != null && (elementsDef instanceof Element)) {
            String strLocalName = ((Element)elementsDef).getLocalName();
            if (strLocalName.intern() == REST_BODY_ELEMENT) {
                _body = parseRestBodyElement((Element)elementsDef);
            }
            else {
                _body = parseFreeFormRestBody(definitionElement);
            }
        }
    }


    /**
     * _body is a MessageFormat pattern, so {0}, {1} and so on take args. For example, "<q>{0}</q>"
     * with {"x"} gives "<q>x</q>". Literal single quotes and braces in the body are format syntax.
     * With no body (no child element in the definition) it gives null.
     */
    public String getRestBody(Object[] args) {
        return _body != null ? MessageFormat.format(_body, args) : null;
    }


    protected String parseRestBodyElement(Element definitionElement) {
        StringBuffer contentBuffer = new StringBuffer();
        parseRestBodyElements(contentBuffer, definitionElement);

        return contentBuffer.toString();
    }


    /**
     * Writes <name xmlns="ns">…</name> recursively. If the first child is text, only the first
     * text child is emitted and child elements are dropped. Otherwise text children are dropped
     * and child elements recurse in order.
     */
    protected void parseRestBodyElements(StringBuffer contentBuffer, Element definitionElement) {
        String strName = definitionElement.getAttribute(NAME_ATTRIBUTE);
        String strNamespace = definitionElement.getAttribute(NAMESPACE_ATTRIBUTE);

        contentBuffer.append("<");
        contentBuffer.append(strName);
        // A missing or empty nameSpace omits the xmlns attribute entirely.
        if (strNamespace != null && strNamespace.length() >0) {
            contentBuffer.append(" xmlns=\"");
            contentBuffer.append(strNamespace);
            contentBuffer.append("\"");
        }
        contentBuffer.append(">");

        int childCount = definitionElement.getChildCount();
        if (childCount > 0) {
            Object elementDef = definitionElement.getChildAt(0);
            if (elementDef != null && !(elementDef instanceof Element)) {
                String strValue = definitionElement.getFirstTextChild();
                contentBuffer.append(strValue);
            }
            else {
                for (int i=0; i < childCount; i++) {
                    elementDef = definitionElement.getChildAt(i);
                    if (elementDef != null && (elementDef instanceof Element)) {
                        parseRestBodyElements(contentBuffer, (Element)elementDef);
                    }
                }
            }
        }

        contentBuffer.append("</");
        contentBuffer.append(strName);
        contentBuffer.append(">");
    }


    protected String parseFreeFormRestBody(Element definitionElement) {
        return definitionElement.toXmlWithoutAutoAssignedIds(false);
    }
}
