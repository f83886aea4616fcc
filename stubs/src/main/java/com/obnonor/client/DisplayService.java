// Stand-in for the client runtime host (not rebuilt here): see the class comment.
package com.obnonor.client;

import com.obnonor.client.component.NResponseDialog;

import java.awt.event.KeyListener;
import java.util.Vector;

/**
 * Stand-in for the client runtime host (not rebuilt here): the session's display. The stand-in
 * draws nothing; it keeps the display settings and key listeners the application gives it.
 */
public class DisplayService
{
    private ClientSession _session;
    private Vector _keyListeners = new Vector();
    private int _buttonGroupSelectionPolicy = 1;
    private String _applicationMenuBar;
    private String _shortcutContext;
    private NResponseDialog _blockingDialog;
    private int _frozen = 0;
    private int _glassPanes = 0;

    public DisplayService(ClientSession session)
    {
        _session = session;
    }

    public void addKeyListener(KeyListener listener)
    {
        _keyListeners.addElement(listener);
    }

    public void setButtonGroupSelectionPolicy(int policy)
    {
        _buttonGroupSelectionPolicy = policy;
    }

    /**
     * Names the menu bar (by id) whose access keys work across the application.
     */
    public void registerApplicationMenuBar(String menuBarId)
    {
        _applicationMenuBar = menuBarId;
    }

    public void setShortcutContext(String context)
    {
        _shortcutContext = context;
    }

    public NResponseDialog createResponseDialog()
    {
        return new NResponseDialog(_session);
    }

    /**
     * The dialog that blocks input to the rest of the UI while shown, or null.
     */
    public void setBlockingDialog(NResponseDialog dialog)
    {
        _blockingDialog = dialog;
    }

    public synchronized void freezeUiUpdates(boolean freeze)
    {
        _frozen += freeze ? 1 : (_frozen > 0 ? -1 : 0);
    }

    public synchronized void pushGlassPane()
    {
        _glassPanes++;
    }

    public synchronized void popGlassPane()
    {
        if (_glassPanes > 0)
            _glassPanes--;
    }
}
