/*
 * Holds a TreeSet of status panels, set and read through plain accessors.
 */
package com.obnonor.referenceframework.conf.components;

import java.util.TreeSet;

public class StatusPanelDefinition
{
    private TreeSet _statusPanels;

    public void setStatusPanels(TreeSet statusPanels)
    {
        _statusPanels = statusPanels;
    }

    public TreeSet getStatusPanels()
    {
        return _statusPanels;
    }
}
