/*
 * A Token that stands for a disabled performance meter: it has a fixed name, is never running,
 * reports zero elapsed time, and its setName and stop do nothing.
 */
package com.obnonor.server.util;

public class DisabledToken
    extends Token
{
    private DisabledToken()
    {
        super("PERFORMANCE METER DISABLED");
    }

    private static DisabledToken s_token = null;

    /**
     * Created on the first call, then the same instance is returned on every later call.
     */
    public static DisabledToken getInstance()
    {
        if (s_token == null)
        {
            s_token = new DisabledToken();
        }
        return s_token;
    }

    @Override
    public String getName()
    {
        return "PERFORMANCE METER DISABLED";
    }

    @Override
    public void setName(String name)
    {
        //do nothing
    }

    public boolean isRunning()
    {
        return false;
    }

    @Override
    public long getElapsedTime()
    {
        return 0;
    }

    @Override
    public void stop()
    {
    }
}
