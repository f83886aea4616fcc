package com.obnonor.referenceframework.core.page;

/**
 * Page lifecycle callbacks.
 *
 *  - Notification to cleanup the page
 *  - Notification of the page closing and of the page having closed
 *  - Notification that the page is being activated
 *  - Notification that the page is being deactivated
 */
public interface PageWindowListener 
{
    public void cleanup();
    
    /**
     * Sent while the page is closing, ahead of pageClosed, which reports that closing has
     * finished.
     */
    public boolean pageClosing();
    public void pageClosed();
    
    public void activate();
    public void deactivate();
}
