package com.obnonor.common.util;

import java.util.Timer;

/**
 * The one timer that the server's periodic tasks share. It runs on a daemon thread; the server
 * cancels it at shutdown.
 */
public interface SharedTimer
{
    public static final Timer TIMER = new Timer( "SharedTimer", true );
}
