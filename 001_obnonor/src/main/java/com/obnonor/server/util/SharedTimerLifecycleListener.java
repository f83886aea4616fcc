/*
 * Ties the shared timer to the server lifecycle: initialization does nothing, and destroy cancels
 * the timer.
 */
package com.obnonor.server.util;

import com.obnonor.common.util.SharedTimer;

import jakarta.servlet.ServletContext;

public class SharedTimerLifecycleListener implements ObnonorServerLifecycleListener
{
    /* (non-Javadoc)
     * @see com.obnonor.server.util.ObnonorServerLifecycleListener#onInitialize(jakarta.servlet.ServletContext)
     */
    public void onInitialize( ServletContext context )
    {
    }

    /* (non-Javadoc)
     * @see com.obnonor.server.util.ObnonorServerLifecycleListener#onDestroy(jakarta.servlet.ServletContext)
     */
    public void onDestroy( ServletContext context )
    {
        // The cancel happens only on destroy, so the shared timer stays usable for the whole time
        // the server is running.
        SharedTimer.TIMER.cancel();
    }

}
