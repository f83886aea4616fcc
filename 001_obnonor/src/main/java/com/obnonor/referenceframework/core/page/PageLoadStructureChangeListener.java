/*
 * Watches structure changes in the UI document while a page loads, and passes each added element
 * whose local name is defs (any letter case) to the page given at construction, through addDef.
 * Removals and both before-callbacks do nothing, so no change is ever rejected.
 */
package com.obnonor.referenceframework.core.page;

import com.obnonor.xml.Element;
import com.obnonor.xml.events.ChangeRejectedException;
import com.obnonor.xml.events.StructureChangeEvent;
import com.obnonor.xml.events.StructureChangeListener;

/**
 * <p>Title: PageLoadStructureChangeListener.java</p>
 *
 * <p>Description: Responds to structure changes in the UI Document being made by loading a page.</p>
 */
public class PageLoadStructureChangeListener implements StructureChangeListener
{
    //----- Members -----//
    Page _activePage = null;

    //----- Public Methods -----//
    public PageLoadStructureChangeListener(Page activePage)
    {
        _activePage = activePage;
    }

    public void beforeChildAdded(StructureChangeEvent event) throws ChangeRejectedException
    {
    }

    public void onChildAdded(StructureChangeEvent event)
    {
        Object addedChild = event.getChange();

        switch (event.getType())
        {
            case StructureChangeEvent.ELEMENT:
                // The cast relies on ELEMENT events carrying an Element as their change; every
                // other event type falls to the default branch and is ignored.
                if (((Element)addedChild).getLocalName().equalsIgnoreCase("defs"))
                {
                    _activePage.addDef(addedChild);
                }
                break;
            default:
                break;
        }
    }

    public void beforeChildRemoved(StructureChangeEvent event) throws ChangeRejectedException
    {
    }

    public void onChildRemoved(StructureChangeEvent event)
    {
        Object removedChild = event.getChange();

        switch (event.getType())
        {
            default:
                break;
        }
    }
}
