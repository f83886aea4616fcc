// Stand-in for the client runtime host (not rebuilt here): see the class comment.
package com.obnonor.client.component;

import com.obnonor.client.ClientSession;
import com.obnonor.xml.Element;

import java.awt.Dimension;
import java.awt.event.WindowListener;

/**
 * Stand-in for the client runtime host (not rebuilt here): a modal dialog that shows XAL content
 * and returns a response. Its content lives in the UI document under a &lt;dialog&gt; element
 * appended to the document root; the stand-in does not draw it and showing it does not block.
 */
public class NResponseDialog
{
    private static final String UI_NAMESPACE = "http://openxal.org/ui/java";
    private static final int DEFAULT_WIDTH = 400;
    private static final int DEFAULT_HEIGHT = 300;

    private ClientSession _session;
    private Element _dialogElement;
    private WindowListener _windowListener;

    public NResponseDialog(ClientSession session)
    {
        _session = session;
    }

    /**
     * The dialog's element in the UI document, created on first use.
     */
    public synchronized Element getDialogElement()
    {
        if (_dialogElement == null)
        {
            Element root = _session.getDocumentRegistry().getUiDocument().getRootElement();
            _dialogElement = root.getOwnerDocument().createElement("dialog", UI_NAMESPACE);
            _dialogElement.setAttribute("modal", "true");
            _dialogElement.setAttribute("visible", "false");
            root.appendChild(_dialogElement);
        }
        return _dialogElement;
    }

    /**
     * Puts the content into the dialog in place of the old one and returns it as it now stands in
     * the UI document.
     */
    public Element setContent(Element content)
    {
        Element dialog = getDialogElement();
        for (int i = dialog.getChildCount() - 1; i >= 0; i--)
            dialog.removeChildAt(i);
        dialog.appendChild(content);
        return (Element) dialog.getChildAt(0);
    }

    public void setTitle(String title)
    {
        getDialogElement().setAttribute("title", title);
    }

    public void setVisible(boolean visible)
    {
        getDialogElement().setAttribute("visible", String.valueOf(visible));
    }

    public void setWindowListener(WindowListener listener)
    {
        _windowListener = listener;
    }

    /**
     * The size the dialog asks for: its width and height attributes, else 400 x 300.
     */
    public Dimension getPreferredSize()
    {
        return new Dimension(measure(getDialogElement().getAttribute("width"), DEFAULT_WIDTH),
                             measure(getDialogElement().getAttribute("height"), DEFAULT_HEIGHT));
    }

    public void setSize(int width, int height)
    {
        getDialogElement().setAttribute("width", String.valueOf(width));
        getDialogElement().setAttribute("height", String.valueOf(height));
    }

    /**
     * Takes the dialog out of the UI document.
     */
    public synchronized void cleanup()
    {
        if (_dialogElement != null)
        {
            Element parent = _dialogElement.getParent();
            if (parent != null)
                parent.removeChild(_dialogElement);
            _dialogElement = null;
        }
    }

    private static int measure(String value, int fallback)
    {
        try
        {
            return value == null ? fallback : Integer.parseInt(value.replace("px", "").trim());
        }
        catch (NumberFormatException e)
        {
            return fallback;
        }
    }
}
