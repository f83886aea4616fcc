package com.obnonor.server.util;

public class IntervalPerformanceMeterImpl
    extends PerformanceMeterImpl
{

    public IntervalPerformanceMeterImpl(String name)
    {
        super(name);
    }

    /**
     * Overriding the register method to do nothing, so this
     * performance impl is never registered.
     */
    @Override
    public void register()
    {
    }

}
