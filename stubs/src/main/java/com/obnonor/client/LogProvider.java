// Stand-in for the client runtime host (not rebuilt here): see the class comment.
package com.obnonor.client;

import com.obnonor.util.Log;
import com.obnonor.util.LogFactory;

/**
 * Stand-in for the client runtime host (not rebuilt here): the session's named logs.
 */
public class LogProvider
{
    public Log getLog(String name)
    {
        return LogFactory.getLog(name);
    }
}
