package com.obnonor.server.util;

/**
 * A running measurement handed out by {@link PerformanceMeter#start(String)}. The token takes
 * the time when it is made; {@link #stop()} takes the time again, and the meter records the
 * elapsed milliseconds under the token's name.
 */
public class Token
{
    private String _name = null;
    private long _startTime = 0;
    private long _stopTime = -1;

    public Token(String name)
    {
        _name = name;
        _startTime = System.currentTimeMillis();
    }

    public String getName()
    {
        return _name;
    }

    /**
     * Renames the token before it is recorded, so that it is counted under another operation.
     */
    public void setName(String name)
    {
        _name = name;
    }

    /**
     * Ends the measurement. A token stopped twice keeps the first stop time.
     */
    public void stop()
    {
        if (_stopTime < 0)
        {
            _stopTime = System.currentTimeMillis();
        }
    }

    public boolean isRunning()
    {
        return _stopTime < 0;
    }

    /**
     * @return the milliseconds from start to stop, or to now while the token is running.
     */
    public long getElapsedTime()
    {
        long end = (_stopTime < 0) ? System.currentTimeMillis() : _stopTime;
        return end - _startTime;
    }
}
