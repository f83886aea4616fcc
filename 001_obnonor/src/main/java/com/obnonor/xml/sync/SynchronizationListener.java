package com.obnonor.xml.sync;

import com.obnonor.xml.Element;
import com.obnonor.xml.NamespaceConstants;
import com.obnonor.xml.events.AttributeChangeEvent;
import com.obnonor.xml.events.AttributeChangeListener;
import com.obnonor.xml.events.StructureChangeEvent;
import com.obnonor.xml.events.StructureChangeListener;
import com.obnonor.util.XmlUtils;

/**
 * Turns each change to a document's tree into an XUpdate directive (of the xmodify namespace, to go
 * inside a &lt;modifications&gt; element) and hands it to onChange. Elements are selected by id, so
 * the other copy of the document must hold the same ids: an added element is written with its
 * auto-assigned ids.
 * <ul>
 * <li>child added: &lt;xm:append select="id('parent')" [index="i"]&gt;child&lt;/xm:append&gt; (index
 * when it does not go last)</li>
 * <li>child removed: &lt;xm:remove-element select="id('child')"/&gt;, for a text
 * select="id('parent')/node()[i+1]"</li>
 * <li>attribute set: &lt;xm:set-attributes select="id('e')"&gt;&lt;xm:attribute name=".." value=".."/&gt;...</li>
 * <li>attribute removed: &lt;xm:remove-attributes select="id('e')"&gt;&lt;xm:attribute name=".."/&gt;...</li>
 * </ul>
 * With enforce-must-exist set, the directives carry mustExist="true": applying one whose selection
 * is empty then fails instead of doing nothing.
 */
public abstract class SynchronizationListener implements StructureChangeListener, AttributeChangeListener
{
    private static final String XMLNS = " xmlns:xm=\"" + NamespaceConstants.XMODIFY_NAMESPACE + "\"";

    private boolean _enforceMustExist = false;

    public SynchronizationListener()
    {
    }

    /**
     * Takes one XUpdate directive.
     */
    public abstract void onChange(String xupdateDirective);

    public void setEnforceMustExist(boolean enforceMustExist)
    {
        _enforceMustExist = enforceMustExist;
    }

    public void beforeChildAdded(StructureChangeEvent event)
    {
    }

    public void beforeChildRemoved(StructureChangeEvent event)
    {
    }

    public void beforeAttributeSet(AttributeChangeEvent event)
    {
    }

    public void beforeAttributeRemoved(AttributeChangeEvent event)
    {
    }

    public void onChildAdded(StructureChangeEvent event)
    {
        Element parent = event.getSourceElement();
        StringBuffer buff = start("append", selectById(parent.getAttribute("id")));
        if (event.getIndex() < parent.getChildCount() - 1)
            buff.append(" index=\"").append(event.getIndex()).append('"');
        buff.append('>');
        Object child = event.getChange();
        if (child instanceof Element)
            buff.append(((Element)child).toXml(false));
        else
            buff.append(XmlUtils.encode((String)child));
        buff.append("</xm:append>");
        onChange(buff.toString());
    }

    public void onChildRemoved(StructureChangeEvent event)
    {
        Object child = event.getChange();
        String select;
        if (child instanceof Element)
            select = selectById(((Element)child).getAttribute("id"));
        else
            select = selectById(event.getSourceElement().getAttribute("id")) + "/node()[" + (event.getIndex() + 1) + "]";
        onChange(start("remove-element", select).append("/>").toString());
    }

    public void onAttributeSet(AttributeChangeEvent event)
    {
        String id = event.getSourceElement().getAttribute("id");
        // a changed id is found on the other side under the old one
        if ("id".equals(event.getName()) && event.getOldValue() != null)
            id = event.getOldValue();
        StringBuffer buff = start("set-attributes", selectById(id)).append("><xm:attribute name=\"");
        buff.append(XmlUtils.encode(event.getName())).append("\" value=\"").append(XmlUtils.encode(event.getNewValue()));
        onChange(buff.append("\"/></xm:set-attributes>").toString());
    }

    public void onAttributeRemoved(AttributeChangeEvent event)
    {
        StringBuffer buff = start("remove-attributes", selectById(event.getSourceElement().getAttribute("id")));
        buff.append("><xm:attribute name=\"").append(XmlUtils.encode(event.getName()));
        onChange(buff.append("\"/></xm:remove-attributes>").toString());
    }

    private StringBuffer start(String directive, String select)
    {
        StringBuffer buff = new StringBuffer("<xm:").append(directive).append(XMLNS);
        buff.append(" select=\"").append(XmlUtils.encode(select)).append('"');
        if (_enforceMustExist)
            buff.append(" mustExist=\"true\"");
        return buff;
    }

    private static String selectById(String id)
    {
        return "id('" + id + "')";
    }
}
