/*
 * Loads XAL markup and merges it into the live UI document through the session's XML processing.
 * loadXalFile splits a fetched document into one UI root, with role-based attribute changes
 * already applied, and a fragment document holding everything else. processNonUiElements runs that
 * fragment first; processUiElements then wraps the UI root in an xmodify instruction aimed at a
 * target found by name or id. The two parts travel between these steps in a map under the keys
 * fragDoc and rootUiElement, and findElement locates targets in the UI document.
 */
package com.obnonor.referenceframework.core.page;

import com.obnonor.referenceframework.core.application.AppContext;
import com.obnonor.xml.Document;
import com.obnonor.xml.Element;
import com.obnonor.xml.ParserFactory;
import com.obnonor.xml.xpath.XPath;
import com.obnonor.xml.xpath.XPathFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Vector;

public class PageUtils
{
    public static XPath xpathShortcutFocus = XPathFactory.createXPath("./descendant-or-self::*[@shortcutFocus]");
    /**
     * Each expression matches the context element itself and all of its descendants that carry any
     * of the listed attributes; applyComponentRoles evaluates this one.
     */
    public static XPath xpathComponentRoles = XPathFactory.createXPath("./descendant-or-self::*[@roleVisible or @roleEnabled or @roleReadOnly or @roleMask or @resourceId]");
    public static XPath xpathComponentResources = XPathFactory.createXPath("./descendant-or-self::*[@resourceId]");

    /**
     * Processes the non-UI fragment with no page before appending the UI root as the last child of
     * the element whose name or id equals name; returns the inserted root, or null.
     */
    public static Element loadXalFragment(String name, String xalUrl) throws Exception
    {
        HashMap uiElems = PageUtils.loadXalFile(xalUrl);
        PageUtils.processNonUiElements(null, uiElems);

        Element fragmentElem = PageUtils.processUiElements(uiElems, name, true);

        return fragmentElem;
    }

    /**
     * Same flow as loadXalFragment, except that the UI root replaces the children of the element
     * matched by idToReplace instead of being appended to them.
     */
    public static Element replaceXalFragment(String idToReplace, String xalUrl) throws Exception
    {
        HashMap uiElems = PageUtils.loadXalFile(xalUrl);
        PageUtils.processNonUiElements(null, uiElems);

        Element fragmentElem = PageUtils.processUiElements(uiElems, idToReplace, false);

        return fragmentElem;
    }

    /**
     * Sends a replace-children instruction with no content, so the matched element is emptied but
     * stays in place; if the instruction cannot be parsed, nothing is processed.
     */
    public static void removeXalFragment(String name) throws Exception
    {
        StringBuffer xml = new StringBuffer();
        xml.append("<xm:modifications xmlns:xm=\"http://openxal.org/core/xmodify\"> ");
        xml.append("<xm:replace-children select=\".//[@name='" + name + "' or @id='" + name + "']\"/>");
        xml.append("</xm:modifications>");

        Document modifyDoc = PageUtils.parseDocument(xml.toString());
        if (modifyDoc != null)
        {
            PageUtils.processXalDoc(modifyDoc);
        }
    }

    /**
     * Unlike removeXalFragment, the remove-element instruction takes out the matched element
     * itself.
     */
    public static void removeElement(String name) throws Exception
    {
        StringBuffer xml = new StringBuffer();
        xml.append("<xm:modifications xmlns:xm=\"http://openxal.org/core/xmodify\"> ");
        xml.append("<xm:remove-element select=\".//[@name='" + name + "' or @id='" + name + "']\"/>");
        xml.append("</xm:modifications>");

        Document modifyDoc = PageUtils.parseDocument(xml.toString());
        if (modifyDoc != null)
        {
            PageUtils.processXalDoc(modifyDoc);
        }
    }

    /**
     * Load the XAL file
     * @param xalUrl String
     * @return HashMap
     */
    public static HashMap loadXalFile(String xalUrl) throws Exception
    {
        Document xalDoc = loadXal(xalUrl);
        HashMap elems = new HashMap();
        Element uiElement = null;
        Element childElem;
        ArrayList nonUiNodes = new ArrayList();
        // A null document or a missing root element yields an empty map.
        Element rootNode = (xalDoc != null) ? xalDoc.getRootElement() : null;

        if (rootNode != null)
        {
            // Iterate over all children of root node and separate UI elements from definition elements.
            int childCount = rootNode.getChildCount();

            for (int i = 0; i < childCount; i++)
            {
                childElem = (Element)rootNode.getChildAt(i);

                // Only the first UI-namespace child becomes the UI root; any later UI child, and
                // every defs or other-namespace child, is collected for the fragment document.
                if ((uiElement == null) && isUiElement(childElem))
                {
                    // A rootPane wrapper is unwrapped to its first child. If that child is not an
                    // Element, the wrapper is dropped, uiElement stays null, and a later UI child
                    // can still be taken.
                    if ("rootPane".equals(childElem.getLocalName()))
                    {
                        Object firstChild = childElem.getChildAt(0);
                        if (firstChild instanceof Element)
                            uiElement = (Element)firstChild;
                    }
                    else
                    {
                        uiElement = childElem;
                    }
                }
                else
                {
                    nonUiNodes.add(childElem);
                }
            }
        }

        // Save the UI element
        if (uiElement != null)
        {
            // Role attributes are resolved before the element is stored, so callers receive
            // already adjusted visible, disabled and mask attributes.
            PageUtils.applyComponentRoles(uiElement);
            elems.put("rootUiElement", uiElement);
        }

        // Process Non-UI elements (defs, service nodes, etc)
        if (nonUiNodes.size() > 0)
        {
            // Collected children are appended under a new xal root in the UI namespace; the
            // fragDoc key is absent when nothing was collected.
            Document fragDoc = ParserFactory.getParser().createEmptyDocument();
            Element rootElem = fragDoc.createElement("xal", "http://openxal.org/ui/java");

            for (int i = 0; i < nonUiNodes.size(); i++)
            {
                rootElem.appendChild((Element)nonUiNodes.get(i));
            }

            fragDoc.setRootElement(rootElem);

            elems.put("fragDoc", fragDoc);
        }

        return elems;
    }

    public static Document loadXal(String xalUrl) throws Exception
    {
        Document doc = null;

        // With caching on, a document already cached for this URL is returned without a new
        // retrieval; a null retrieval is never put in the cache.
        boolean useCaching = AppContext.getAppContext().isCachingEnabled();

        // Look for existing document in cache
        if (useCaching)
        {
            doc = AppContext.getAppContext().getDocumentCache().getDocument(xalUrl);
        }

        // If Cache miss (not in cache, or no caching) then retrieve it from server
        if (doc == null)
        {
            // Load the XAL Document, parse, and process it
            doc = AppContext.getAppContext().getRequestService().retrieve(xalUrl).toDocument();

            if (useCaching && (doc != null))
            {
                AppContext.getAppContext().getDocumentCache().putDocument(xalUrl, doc);
            }
        }

        return doc;
    }

    public static Document parseDocument(String xml)
    {
        Document doc = null;

        try
        {
            doc = ParserFactory.getParser().parseXml(xml);
        }
        catch (Exception e)
        {
            // Parse errors are printed and end as a null return, which every caller in this class
            // checks before processing.
            e.printStackTrace();
        }

        return doc;
    }

    public static void processNonUiElements(Page page, HashMap uiElems) throws Exception
    {
        Document fragDoc = (Document)uiElems.get("fragDoc");

        if (fragDoc != null)
        {
            PageLoadStructureChangeListener fragListener = null;
            // The listener exists only for a non-null page, so defs added while the fragment is
            // processed reach that page; it is removed in finally even when processing throws.
            if (page != null)
                fragListener = new PageLoadStructureChangeListener(page);

            Document uiDoc = AppContext.getAppContext().getUIDocument();
            uiDoc.addStructureChangeListener(fragListener);
            try
            {
                PageUtils.processXalDoc(fragDoc);
            }
            finally
            {
                if (fragListener != null)
                    uiDoc.removeStructureChangeListener(fragListener);
            }
        }
    }

    /**
     * Any exception from the session propagates to the caller, so a value that is returned is
     * always true.
     */
    public static boolean processXalDoc(Document xalDoc) throws Exception
    {
        boolean success = false;

        try
        {
            AppContext.getAppContext().getSession().processXml(xalDoc);
            success = true;
        }
        catch (Exception pe)
        {
            throw pe;
        }

        return success;
    }

    protected static boolean isUiElement(Element elem)
    {
        boolean result = false;
        String nsUri = elem.getNamespaceUri();

        // An element counts as UI when its namespace equals the UI namespace, ignoring case, and
        // its local name is not defs; a null namespace counts as non-UI.
        if ((nsUri != null && nsUri.equalsIgnoreCase("http://openxal.org/ui/java")) && !elem.getLocalName().equalsIgnoreCase("defs"))
        {
            result = true;
        }

        return result;
    }

    /**
     * For each matched element: failing roleVisible sets visible=false, failing roleEnabled sets
     * disabled=true, and roleMask adds or removes a mask. Elements matched only through resourceId
     * are left unchanged. Example: roleEnabled="admin" for a user who lacks admin gives
     * disabled="true".
     */
    protected static void applyComponentRoles(Element elem)
    {
        Vector nodes = xpathComponentRoles.evaluate(elem);
        if (nodes != null)
        {
            int size = nodes.size();
            if (size > 0)
            {
                int j = 0;
                Element child = null;
                Element resElem = null;
                com.obnonor.referenceframework.core.security.SecurityManager secMgr = AppContext.getAppContext().getSecurityManager();

                for (int i = 0; i < size; i++)
                {
                    child = (Element)nodes.get(i);

                    if (child != null)
                    {
                        String visible = child.getAttribute("roleVisible");
                        if ((visible != null) && (!secMgr.validateRole(visible)))
                        {
                            child.setAttribute("visible", "false");
                        }
                        String enabled = child.getAttribute("roleEnabled");
                        if ((enabled != null) && (!secMgr.validateRole(enabled)))
                        {
                            child.setAttribute("disabled", "true");
                        }

                        String readOnly = child.getAttribute("roleReadOnly");
                        // Here the test is positive: the element is disabled when the user does
                        // hold the read-only role.
                        if ((readOnly != null) && (secMgr.validateRole(readOnly)))
                        {
                            child.setAttribute("disabled", "true");
                        }

                        String secureRole = child.getAttribute("roleMask");
                        if (secureRole != null)
                        {
                            if (secMgr.validateRole(secureRole))
                            {
                                // An existing mask value is kept, and "*" is set only when none
                                // exists; without the role, the mask attribute is removed.
                                if (child.getAttribute("mask") == null)
                                    child.setAttribute("mask", "*");
                            }
                            else
                            {
                                child.removeAttribute("mask");
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds a modifications document with one instruction, either append or replace-children on
     * the element with a matching name or id. It then places the UI root inside that instruction
     * and lets the session apply it.
     */
    protected static Element processUiElements(HashMap uiElems, String id, boolean append) throws Exception
    {
        Element uiElem = (Element)uiElems.get("rootUiElement");
        StringBuffer xml = new StringBuffer();
        xml.append("<xm:modifications xmlns:xm=\"http://openxal.org/core/xmodify\"> ");
        if (append)
            xml.append("<xm:append select=\".//[@name='" + id + "' or @id='" + id + "']\"/>");
        else
            xml.append("<xm:replace-children select=\".//[@name='" + id + "' or @id='" + id + "']\"/>");

        xml.append("</xm:modifications>");

        Element insertedNode = null;
        Document modifyDoc = PageUtils.parseDocument(xml.toString());

        if (modifyDoc != null)
        {
            // The instruction is the first child of the parsed root, and the UI root becomes its
            // content.
            Element childNode = (Element)modifyDoc.getRootElement().getChildAt(0);

            if (childNode != null)
            {
                childNode.appendChild(uiElem);

                if (PageUtils.processXalDoc(modifyDoc))
                {
                    // Returns the target's last child after an append, otherwise its first child.
                    // Returns null when parsing fails or the target is not found.
                    Element insertedUI = PageUtils.findElement(id);
                    if (insertedUI != null)
                        insertedNode = (Element)insertedUI.getChildAt(append ? insertedUI.getChildCount() - 1 : 0);
                }
            }
        }

        return insertedNode;
    }

    public static Element findElement(String uiElemId)
    {
        Element uiElem = null;
        Document uiDoc = AppContext.getAppContext().getUIDocument();

        // With context support, the session object registered as "obj:" plus the id (for example
        // "obj:main") is tried first, and the document's id lookup is the fallback.
        if (AppContext.getAppContext().getClientConfig().isContextSupportEnabled())
        {
            uiElem = (Element)AppContext.getAppContext().getSession().findObject("obj:" + uiElemId);

            if (uiElem == null)
                uiElem = uiDoc.getElementById(uiElemId);
        }
        else
        {
            uiElem = uiDoc.getElementById(uiElemId);
        }

        return uiElem;
    }

    public static Element findElement(String uiElemId, Element startElem)
    {
        Element uiElem = null;

        // Construct the XPath
        boolean contextSupport = AppContext.getAppContext().getClientConfig().isContextSupportEnabled();
        // With context support, the search matches name or id anywhere below startElem; otherwise
        // it uses the XPath id() function on the id alone.
        String xPath = ".//[@name='" + uiElemId + "' or @id='" + uiElemId + "']";

        if (!contextSupport)
            xPath = "id('" + uiElemId + "')";

        // Evaluate the XPath
        Vector selectedNodes = XPathFactory.createXPath(xPath).evaluate(startElem);

        // Zero matches and several matches both give null, so a name shared by more than one
        // element counts as not found.
        if ((selectedNodes != null) && (selectedNodes.size() == 1))
        {
            uiElem = (Element)selectedNodes.get(0);
        }

        return uiElem;
    }
}
